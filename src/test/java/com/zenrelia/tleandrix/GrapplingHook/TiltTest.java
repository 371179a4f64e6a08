/*
 * Checks how the accelerometer's X reading steers the player. A reading of 2 sets the sideways
 * speed to −60 and −2 sets it to 60, while a reading of 1 leaves the speed as it was. While the
 * player hangs after a grab, tilt has no effect.
 */
package com.zenrelia.tleandrix.GrapplingHook;

import static com.zenrelia.tleandrix.GrapplingHook.GameHarness.*;
import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;

import org.junit.Test;

public class TiltTest {
	@Test
	public void tiltPastOneAndAHalfSetsTheSidewaysSpeed() {
		GameMain game = start(mock(IActivityRequestHandler.class));
		GameWorld w = round(game);
		// The player is still falling onto the floor, so no friction acts on it yet.
		accelX = 2;
		frames(game, 1);
		assertEquals(-60, w.player.body.getLinearVelocity().x, 0.001);
		// A reading of 1 keeps the −60 from the frame before.
		accelX = 1;
		frames(game, 1);
		assertEquals(-60, w.player.body.getLinearVelocity().x, 0.001);
		accelX = -2;
		frames(game, 1);
		assertEquals(60, w.player.body.getLinearVelocity().x, 0.001);
	}

	@Test
	public void tiltDoesNothingWhileThePlayerHangsAfterAGrab() {
		GameMain game = start(mock(IActivityRequestHandler.class));
		GameWorld w = round(game);
		frames(game, 40);
		touchWorld(w, 5, 160);
		frames(game, 30);
		release();
		assertEquals(true, w.player.pjgrabbed);
		accelX = 2;
		frames(game, 10);
		assertEquals(0, w.player.body.getLinearVelocity().x, 0.001);
	}
}
