package com.zenrelia.tleandrix.GrapplingHook;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;

/**
 * The program's libGDX Game. It keeps the ad handler it is given and opens the main menu with it.
 */
public class GameMain extends Game {
	private IActivityRequestHandler controlad;

	public GameMain(IActivityRequestHandler controlad) {
		this.controlad = controlad;
	}

	@Override
	public void create() {
		setScreen(new MainMenuScreen(this, controlad));
	}

	/** Each screen is made anew when it opens, so the one it replaces is done with and freed. */
	@Override
	public void setScreen(Screen screen) {
		Screen old = getScreen();
		super.setScreen(screen);
		if (old != null)
			old.dispose();
	}
}
