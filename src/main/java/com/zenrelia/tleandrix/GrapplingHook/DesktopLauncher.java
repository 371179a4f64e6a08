package com.zenrelia.tleandrix.GrapplingHook;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

/**
 * Desktop start: a 480x640 window, the size the screens' layouts are scaled from.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
		cfg.title = "GrapplingHook";
		cfg.width = 480;
		cfg.height = 640;
		new LwjglApplication(new GameMain(new ConsoleAds()), cfg);
	}
}
