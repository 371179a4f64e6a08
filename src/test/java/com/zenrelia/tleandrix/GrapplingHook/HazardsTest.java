/*
 * Places hazards straight into a running round's physics world and checks what each does. A spike
 * wall or a piston's sensor ends the round, and removing a spike support's ledge keeps its wall.
 * Fuel lifts and then shields the player, and the spiked floor ends the round whether the player
 * is shielded or boosting. Each test renders frames until the screen changes or a count runs out.
 */
package com.zenrelia.tleandrix.GrapplingHook;

import static com.zenrelia.tleandrix.GrapplingHook.GameHarness.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;

import org.junit.Test;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Array;
import com.zenrelia.tleandrix.GrapplingHook.Paredes.Pared;
import com.zenrelia.tleandrix.GrapplingHook.Paredes.Pinche;
import com.zenrelia.tleandrix.GrapplingHook.Paredes.PistonPinche;
import com.zenrelia.tleandrix.GrapplingHook.Paredes.SoportePinche;
import com.zenrelia.tleandrix.GrapplingHook.Paredes.SoportePincheAbajo;

public class HazardsTest {
	@Test
	public void runningIntoASpikeWallEndsTheRound() {
		GameMain game = start(mock(IActivityRequestHandler.class));
		GameWorld w = round(game);
		frames(game, 40);
		new Pinche("izq", 0, w.world);
		// A tilt reading of 2 sets the player's speed to 60 units a second toward negative x, as
		// TiltTest shows, into the spike wall just placed.
		accelX = 2;
		framesUntilScreenChanges(game, 120);
		// The round's world is freed with its screen; the player's image holds its last place.
		assertTrue(w.player.img.getX() + 15 < 40);
		assertTrue(game.getScreen() instanceof GameOverScreen);
	}

	@Test
	public void aPistonsSensorEndsTheRound() {
		GameMain game = start(mock(IActivityRequestHandler.class));
		GameWorld w = round(game);
		frames(game, 40);
		// The left piston's sensor starts at x 109 to 131, over the player's right side.
		new PistonPinche("izq", 10, w.world, w.worldScreen);
		framesUntilScreenChanges(game, 10);
		assertTrue(game.getScreen() instanceof GameOverScreen);
	}

	@Test
	public void removingASpikeSupportsLedgeLeavesItsSpikeWall() {
		GameMain game = start(mock(IActivityRequestHandler.class));
		GameWorld w = round(game);
		SoportePinche right = new SoportePinche("der", 400, w.world);
		SoportePincheAbajo left = new SoportePincheAbajo("izq", 400, w.world);
		right.borrarSoporte(w.world);
		// Each removal must drop only the ledge, paredaux and imgaux, leaving the wall's body and
		// image in place.
		left.borrarSoporte(w.world);
		Array<Body> bodies = new Array<Body>();
		w.world.getBodies(bodies);
		for (Pared support : new Pared[] { right, left }) {
			assertFalse(support.imgaux.isVisible());
			assertTrue(support.img.isVisible() && bodies.contains(support.pared, true));
			assertFalse(bodies.contains(support.paredaux, true));
		}
	}

	@Test
	public void fuelBoostsThePlayerUpThenShieldsItFromSpikesForThreeSeconds() {
		GameMain game = start(mock(IActivityRequestHandler.class));
		GameWorld w = round(game);
		frames(game, 40);
		float y = w.player.body.getPosition().y;
		// Placed at the player's own image position, so the can is picked up on the next frame.
		new Nafta(w.player.img.getX(), w.player.img.getY(), w.world);
		frames(game, 1);
		assertTrue(w.player.onBoost);
		// framesWithoutFuel clears the randomly placed cans each frame, so no second can restarts
		// the boost; 185 frames is just over 3 s.
		framesWithoutFuel(game, w, 185);
		assertFalse(w.player.onBoost);
		assertTrue(w.player.body.getPosition().y > y + 1900);
		assertTrue(w.player.invulnerable);
		assertTrue(w.player.escudo.isVisible());
		Pinche spikes = new Pinche("izq", 0, w.world);
		spikes.pared.setTransform(w.player.body.getPosition(), 0);
		framesWithoutFuel(game, w, 5);
		assertSame(w, game.getScreen());
		// 5 + 180 = 185 frames since the boost ended, past the three-second shield.
		framesWithoutFuel(game, w, 180);
		assertFalse(w.player.invulnerable);
	}

	@Test
	public void spikedFloorEndsTheRoundEvenWhileShieldedOrBoosting() {
		for (int i = 0; i < 2; i++) {
			GameMain game = start(mock(IActivityRequestHandler.class));
			GameWorld w = round(game);
			frames(game, 40);
			w.player.invulnerable = i == 0;
			w.player.onBoost = i == 1;
			// A score past 255 makes the spiked floor climb, as RoundTest checks.
			w.score = 300;
			framesUntilScreenChanges(game, 150);
			assertTrue(game.getScreen() instanceof GameOverScreen);
		}
	}
}
