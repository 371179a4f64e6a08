package com.zenrelia.tleandrix.GrapplingHook;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.nio.IntBuffer;
import java.util.HashSet;
import java.util.Set;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL11;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxNativesLoader;

/**
 * Runs the game headless: real natives and files, a mocked GL and a scripted input, 480x640 at
 * 1/60 s a frame. Touch coordinates are window pixels, y down.
 */
public class GameHarness {
	public static boolean touched, wasTouched;
	public static int touchX, touchY;
	public static float accelX;
	public static final Set<Integer> keys = new HashSet<Integer>();

	public static GameMain start(IActivityRequestHandler ads) {
		GdxNativesLoader.load();
		Gdx.files = new LwjglFiles();
		GL11 gl = mock(GL11.class);
		Gdx.gl = gl;
		Gdx.gl10 = gl;
		Gdx.gl11 = gl;
		// Hands out texture handles, without which a texture's dispose does nothing.
		int[] handles = { 0 };
		doAnswer(i -> ((IntBuffer) i.getArgument(1)).put(0, ++handles[0])).when(gl).glGenTextures(anyInt(), any(IntBuffer.class));
		Graphics graphics = mock(Graphics.class);
		when(graphics.getWidth()).thenReturn(480);
		when(graphics.getHeight()).thenReturn(640);
		when(graphics.getDeltaTime()).thenReturn(1 / 60f);
		Gdx.graphics = graphics;
		Application app = mock(Application.class);
		when(app.getGraphics()).thenReturn(graphics);
		when(app.getType()).thenReturn(Application.ApplicationType.Desktop);
		Gdx.app = app;
		Audio audio = mock(Audio.class);
		Sound sound = mock(Sound.class);
		when(audio.newSound(any(FileHandle.class))).thenReturn(sound);
		Gdx.audio = audio;
		Input input = mock(Input.class);
		when(input.isTouched()).thenAnswer(i -> touched);
		when(input.justTouched()).thenAnswer(i -> touched && !wasTouched);
		when(input.getX()).thenAnswer(i -> touchX);
		when(input.getY()).thenAnswer(i -> touchY);
		when(input.getAccelerometerX()).thenAnswer(i -> accelX);
		when(input.isKeyPressed(anyInt())).thenAnswer(i -> keys.contains(i.getArgument(0)));
		Gdx.input = input;
		touched = wasTouched = false;
		accelX = 0;
		keys.clear();
		GameMain game = new GameMain(ads);
		game.create();
		return game;
	}

	/** Opens a round from the menu's start button, once the menu's delay has passed. */
	public static GameWorld round(GameMain game) {
		frames(game, 31);
		touch(100, 640 - 250);
		frames(game, 1);
		release();
		return (GameWorld) game.getScreen();
	}

	public static void frames(GameMain game, int n) {
		for (int i = 0; i < n; i++) {
			game.render();
			wasTouched = touched;
		}
	}

	/** Frames in which the fuel cans that rooms place at random are taken away first. */
	public static void framesWithoutFuel(GameMain game, GameWorld w, int n) {
		Array<Body> bodies = new Array<Body>();
		for (int i = 0; i < n; i++) {
			w.world.getBodies(bodies);
			for (Body body : bodies)
				if (body.getUserData() instanceof Nafta)
					w.world.destroyBody(body);
			frames(game, 1);
		}
	}

	/** Renders until the screen changes, at most n frames. */
	public static void framesUntilScreenChanges(GameMain game, int n) {
		Screen screen = game.getScreen();
		for (int i = 0; i < n && game.getScreen() == screen; i++)
			frames(game, 1);
	}

	public static void touch(int x, int y) {
		touched = true;
		touchX = x;
		touchY = y;
	}

	/** Touches a point of the round's 240x320 world, as the window shows it now. */
	public static void touchWorld(GameWorld w, float x, float y) {
		touch((int) (x * 2), (int) (320 - (y - w.worldScreen.position.y) * 2));
	}

	public static void release() {
		touched = false;
	}
}
