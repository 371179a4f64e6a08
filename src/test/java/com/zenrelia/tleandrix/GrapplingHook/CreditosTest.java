/*
 * Drives the credits screen from the menu. 31 frames pass the menu's delay, and a touch 140 px
 * above the window's bottom opens Creditos on the next frame. With that touch still held, the
 * screen stays for 29 frames, about 0.48 s, then becomes a new menu within two more.
 */
package com.zenrelia.tleandrix.GrapplingHook;

import static com.zenrelia.tleandrix.GrapplingHook.GameHarness.*;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;

import org.junit.Test;

import com.badlogic.gdx.Screen;

public class CreditosTest {
	@Test
	public void creditsButtonOpensCreditsAndATouchAfterTheDelayReturnsToTheMenu() {
		GameMain game = start(mock(IActivityRequestHandler.class));
		frames(game, 31);
		touch(100, 640 - 140);
		frames(game, 1);
		Screen credits = game.getScreen();
		assertTrue(credits instanceof Creditos);
		// The touch that opened the credits is still held: before the delay it does nothing.
		frames(game, 29);
		assertSame(credits, game.getScreen());
		frames(game, 2);
		assertTrue(game.getScreen() instanceof MainMenuScreen);
	}
}
