package com.zenrelia.tleandrix.GrapplingHook;

/**
 * Stand-in for the ad service, which is not rebuilt here. It reports each call on standard output
 * and shows no ad.
 */
public class ConsoleAds implements IActivityRequestHandler {
	@Override
	public void showAds(boolean show) {
		System.out.println(show ? "ads: shown" : "ads: hidden");
	}
}
