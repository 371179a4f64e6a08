/*
 * Checks how a round lays out rooms. It keeps six SpawnPoints ahead and drops those left below
 * with the bodies of their walls. After a room that announces an event, it builds that event's
 * walls and raises the next room's height by the event's span. The last test swaps in a rock room
 * to follow the rope, the falling rock and the end of the round.
 */
package com.zenrelia.tleandrix.GrapplingHook;

import static com.zenrelia.tleandrix.GrapplingHook.GameHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import org.junit.Test;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.utils.Array;
import com.zenrelia.tleandrix.GrapplingHook.Paredes.EventoMiniRocas;
import com.zenrelia.tleandrix.GrapplingHook.Paredes.EventoRocas;
import com.zenrelia.tleandrix.GrapplingHook.Paredes.Pared;
import com.zenrelia.tleandrix.GrapplingHook.Paredes.Pinche;

public class RoomsTest {
	@Test
	public void roundKeepsSixRoomsAheadAndRemovesThoseLeftBelowWithTheirWalls() {
		GameMain game = start(mock(IActivityRequestHandler.class));
		GameWorld w = round(game);
		frames(game, 6);
		assertEquals(6, w.spawners.size);
		SpawnPoint first = w.spawners.first();
		// One plain wall a side, built once.
		assertEquals(2, first.paredes.size);
		// The walls and the room are kept before removal, so the check at the end can find any
		// body still pointing at one of them.
		Array<Object> gone = new Array<Object>(first.paredes.items);
		gone.add(first);
		// jumpBoost and 150 frames carry the player high enough that the first room falls below
		// the kept range.
		w.player.jumpBoost();
		framesWithoutFuel(game, w, 150);
		assertEquals(6, w.spawners.size);
		assertFalse(w.spawners.contains(first, true));
		for (SpawnPoint room : w.spawners)
			assertTrue(room.getBody().getPosition().y > w.worldScreen.position.y - 620);
		assertTrue(w.spawners.peek().getPos() > w.player.body.getPosition().y);
		Array<Body> bodies = new Array<Body>();
		w.world.getBodies(bodies);
		for (Body body : bodies)
			assertFalse(body.getUserData() != null && gone.contains(body.getUserData(), true));
	}

	@Test
	public void eventRoomsBuildTheirWallsAndPushTheNextRoomUp() {
		GameMain game = start(mock(IActivityRequestHandler.class));
		// No frame has run yet, so no room that the round picks at random is waiting to be counted.
		GameWorld w = round(game);
		SpawnPoint rocks = announceAndBuild(w, 2, 320);
		assertEquals(2, rocks.paredes.size);
		Pared rope = rocks.paredes.get(0);
		assertEquals("cuerda", rope.getTipo());
		assertEquals(rope, rope.paredaux.getUserData());
		assertEquals("roca", rope.paredaux2.getUserData());
		// The rock room's body sits 160 above its start, half of the 320 push.
		assertEquals(rocks.getPos() + 160, rocks.getBody().getPosition().y, 0.01);

		SpawnPoint mini = announceAndBuild(w, 3, 480);
		assertEquals(7, mini.paredes.size);
		assertEquals(7, ((EventoMiniRocas) mini.paredes.get(0)).paredesaux.size);
		for (int i = 1; i < 7; i++) {
			Pinche spikes = (Pinche) mini.paredes.get(i);
			// Six spike walls in three rows 160 apart: i = 1 and 4 sit at the room's start, and i
			// = 3 and 6 sit at start + 320.
			assertEquals(mini.getPos() + ((i - 1) % 3) * 160, spikes.img.getY(), 0.01);
		}
		assertEquals(mini.getPos() + 320, mini.getBody().getPosition().y, 0.01);
	}

	/** A room that announces event id, then the room the round builds after it. */
	private SpawnPoint announceAndBuild(GameWorld w, int id, int push) {
		SpawnPoint announcing = mock(SpawnPoint.class);
		when(announcing.isEvento()).thenReturn(true);
		when(announcing.getEventoID()).thenReturn(id);
		w.spawners.add(announcing);
		int y = w.spawnery;
		// crearSpawner finds the announcing room, clears its event flag, builds the event room at
		// y and raises spawnery by push.
		w.crearSpawner(y);
		verify(announcing).setEvento(false);
		// The mock is taken back out, leaving only rooms the round built.
		w.spawners.removeValue(announcing, true);
		assertEquals(y + push, w.spawnery);
		SpawnPoint room = w.spawners.peek();
		assertEquals(y, room.getPos(), 0.01);
		return room;
	}

	@Test
	public void crossingTheRopeDropsTheRockAndTheRockEndsTheRound() {
		GameMain game = start(mock(IActivityRequestHandler.class));
		GameWorld w = round(game);
		frames(game, 40);
		// A rock room whose rope lies across the player.
		SpawnPoint room = new SpawnPoint(w.world, 70, 99, w.worldScreen, w.paredes, true, 1);
		// The last room is removed and freed before the rock room is added, so the count stays the
		// same.
		w.spawners.pop().borrar();
		w.spawners.add(room);
		EventoRocas rocks = (EventoRocas) room.paredes.get(1);
		assertEquals(BodyType.StaticBody, rocks.paredaux2.getType());
		frames(game, 2);
		assertFalse(rocks.imgaux.isVisible());
		// Crossing the rope hides its image and turns the rock dynamic, so the rock falls.
		assertEquals(BodyType.DynamicBody, rocks.paredaux2.getType());
		framesUntilScreenChanges(game, 300);
		// The round's world is freed with its screen; the rock's image holds its last place.
		assertTrue(rocks.imgaux2.getY() + 20 < 366);
		assertTrue(game.getScreen() instanceof GameOverScreen);
	}
}
