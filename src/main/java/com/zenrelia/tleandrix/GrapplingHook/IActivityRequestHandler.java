/*
 * Single callback screens use to switch ad display on or off.
 */
package com.zenrelia.tleandrix.GrapplingHook;

public interface IActivityRequestHandler {
	public void showAds(boolean show);
}
