package com.zenrelia.tleandrix.GrapplingHook;

import static com.zenrelia.tleandrix.GrapplingHook.GameHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import org.junit.Test;

import com.badlogic.gdx.graphics.Texture;
import com.zenrelia.tleandrix.GrapplingHook.Paredes.PistonPinche;

public class GameOverTest {
	private void endRound(GameMain game) {
		GameWorld w = (GameWorld) game.getScreen();
		PistonPinche piston = new PistonPinche("izq", 10, w.world, w.worldScreen);
		framesUntilScreenChanges(game, 10);
		// This piston stands in no room, so nothing of the program's holds it.
		piston.aimg.dispose();
		assertTrue(game.getScreen() instanceof GameOverScreen);
		frames(game, 31);
	}

	@Test
	public void gameOverShowsAdsAndItsButtonsStartARoundOrReturnToTheMenu() {
		IActivityRequestHandler ads = mock(IActivityRequestHandler.class);
		GameMain game = start(ads);
		GameWorld first = round(game);
		endRound(game);
		// The menu and the finished round have freed their textures: the game over screen's is left.
		assertEquals(1, Texture.getNumManagedTextures());
		verify(ads).showAds(true);
		touch(200, 280);
		frames(game, 1);
		release();
		assertTrue(game.getScreen() instanceof GameWorld);
		assertNotSame(first, game.getScreen());
		endRound(game);
		touch(20, 40);
		frames(game, 1);
		assertTrue(game.getScreen() instanceof MainMenuScreen);
	}
}
