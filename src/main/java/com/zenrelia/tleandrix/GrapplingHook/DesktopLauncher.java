package com.zenrelia.tleandrix.GrapplingHook;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

/**
 * Desktop start: a 480x640 window, the size the screens' layouts are scaled from. The arrow keys
 * stand in for the accelerometer's tilt.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
		cfg.title = "GrapplingHook";
		cfg.width = 480;
		cfg.height = 640;
		LwjglApplication app = new LwjglApplication(new GameMain(new ConsoleAds()), cfg);
		Gdx.input = KeyboardTilt.wrap(app.getInput());
	}
}
