/*
 * Plays rounds with scripted touches, keys and pauses to check the hook, pausing and the score.
 * touchWorld turns world points into window touches, so the tests can aim at the round's 240x320
 * world while the camera follows the player. w.state reads 1 while playing and 2 while paused. The
 * score and floor tests check the camera and the spiked floor frame by frame.
 */
package com.zenrelia.tleandrix.GrapplingHook;

import static com.zenrelia.tleandrix.GrapplingHook.GameHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;

import org.junit.Test;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

public class RoundTest {
	@Test
	public void touchFiresTheHookTowardItAndItsHeadGrabsTheWall() {
		GameMain game = start(mock(IActivityRequestHandler.class));
		GameWorld w = round(game);
		Hook hook = w.player.getHook();
		frames(game, 40);
		touchWorld(w, 5, 160);
		frames(game, 5);
		assertTrue(hook.getMove());
		// Up and to the left, toward the touch.
		assertTrue(hook.hook2.getPosition().x < 80 && hook.hook2.getPosition().y > 100);
		// Thirteen more frames bring the head to the wall, where it grabs and turns static.
		frames(game, 13);
		assertTrue(hook.getGrabed());
		assertEquals(BodyType.StaticBody, hook.hook2.getType());
		frames(game, 15);
		// Pulled to the left wall and up to the head.
		assertTrue(w.player.body.getPosition().x < 30);
		assertTrue(w.player.body.getPosition().y > hook.hook2.getPosition().y);
	}

	@Test
	public void hookHeadFliesAlongTheAimedLine() {
		GameMain game = start(mock(IActivityRequestHandler.class));
		GameWorld w = round(game);
		Hook hook = w.player.getHook();
		frames(game, 40);
		Vector2 from = new Vector2((int) w.player.body.getPosition().x, (int) w.player.body.getPosition().y);
		// Nearly straight up: each step is about half a unit across and 8 up.
		touchWorld(w, from.x + 10, from.y + 150);
		frames(game, 11);
		// (10, 150) normalised is about (0.066, 0.998); times 80 it gives an offset of about (5.3,
		// 79.8) from the truncated start.
		Vector2 aimed = new Vector2(10, 150).nor().scl(10 * 8).add(from);
		assertEquals(aimed.x, hook.getHook().getX() + 7, 1);
		assertEquals(aimed.y, hook.getHook().getY() + 9, 1);
	}

	@Test
	public void pauseButtonPausesWithoutFiringAndATouchResumes() {
		GameMain game = start(mock(IActivityRequestHandler.class));
		GameWorld w = round(game);
		frames(game, 40);
		touchWorld(w, 5, 160);
		frames(game, 1);
		release();
		frames(game, 60);
		// A tap on the pause button, straight after a tap elsewhere, as on a touch screen.
		touchWorld(w, 230, w.worldScreen.position.y + 150);
		frames(game, 1);
		assertEquals(2, w.state);
		// The touch that hit the button did not fire the hook.
		assertFalse(w.player.getHook().getMove());
		release();
		frames(game, 5);
		assertEquals(2, w.state);
		// A touch away from the button while paused resumes the round.
		touch(200, 300);
		frames(game, 1);
		assertEquals(1, w.state);
	}

	@Test
	public void holdingPOrHidingTheWindowPausesTheRound() {
		GameMain game = start(mock(IActivityRequestHandler.class));
		GameWorld w = round(game);
		frames(game, 2);
		keys.add(Keys.P);
		frames(game, 1);
		assertEquals(2, w.state);
		keys.clear();
		touch(200, 300);
		frames(game, 1);
		assertEquals(1, w.state);
		release();
		// Game.pause passes the call to the round, which reads as paused after one frame.
		game.pause();
		frames(game, 1);
		assertEquals(2, w.state);
	}

	@Test
	public void scoreFollowsTheCameraAndNeverFalls() {
		GameMain game = start(mock(IActivityRequestHandler.class));
		GameWorld w = round(game);
		frames(game, 40);
		assertEquals(0, w.getScore());
		touchWorld(w, 5, 160);
		frames(game, 1);
		release();
		float top = 0;
		// Up to the wall, then the 3 s hold ends and the player drops back on the rope.
		for (int i = 0; i < 240; i++) {
			int before = w.getScore();
			frames(game, 1);
			top = Math.max(top, w.worldScreen.position.y);
			// Each frame the score only holds or rises, and it never falls below the camera's y
			// minus 177.
			assertTrue(w.getScore() >= before && w.getScore() >= (int) w.worldScreen.position.y - 177);
		}
		assertEquals((int) top - 177, w.getScore());
		// The camera dropped more than 20 below its top while the score stayed at top − 177.
		assertTrue(w.worldScreen.position.y < top - 20);
	}

	@Test
	public void pastScore255TheSpikedFloorClimbsAndItsAlertShowsUnderAGapOf20() {
		GameMain game = start(mock(IActivityRequestHandler.class));
		GameWorld w = round(game);
		frames(game, 100);
		// After 100 frames at score 0, the spiked floor is still at its start, y −200.
		assertEquals(-200, w.pisopinche.getY(), 0.01);
		w.score = 300;
		boolean hidden = false, shown = false;
		while (game.getScreen() == w) {
			float floor = w.pisopinche.getY();
			frames(game, 1);
			assertTrue(w.pisopinche.getY() >= floor);
			// The alert shows exactly when getDiferencia is under 20.
			assertEquals(w.getDiferencia() < 20, w.pisopinche_alerta.isVisible());
			hidden |= !w.pisopinche_alerta.isVisible();
			shown |= w.pisopinche_alerta.isVisible();
		}
		assertTrue(hidden && shown);
		assertTrue(w.pisopinche.getY() > 50);
		assertTrue(game.getScreen() instanceof GameOverScreen);
	}
}
