package com.zenrelia.tleandrix.GrapplingHook;

import com.badlogic.gdx.Game;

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
}
