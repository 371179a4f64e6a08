/*
 * Starts the game with a mocked ad handler: the menu opens with ads hidden, and its start button
 * leads to a round. A touch at window pixel (400, 100), away from the points that open the round
 * (100, 390) and the credits (100, 500), leaves the menu in place after the delay.
 */
package com.zenrelia.tleandrix.GrapplingHook;

import static com.zenrelia.tleandrix.GrapplingHook.GameHarness.*;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import org.junit.Test;

import com.badlogic.gdx.Screen;

public class StartTest {
	@Test
	public void menuOpensWithAdsHiddenAndStartButtonOpensARound() {
		IActivityRequestHandler ads = mock(IActivityRequestHandler.class);
		GameMain game = start(ads);
		assertTrue(game.getScreen() instanceof MainMenuScreen);
		verify(ads).showAds(false);
		assertTrue(round(game) instanceof GameWorld);
	}

	@Test
	public void touchMissingBothButtonsLeavesTheMenuOpen() {
		GameMain game = start(mock(IActivityRequestHandler.class));
		Screen menu = game.getScreen();
		frames(game, 31);
		touch(400, 100);
		frames(game, 5);
		assertSame(menu, game.getScreen());
	}
}
