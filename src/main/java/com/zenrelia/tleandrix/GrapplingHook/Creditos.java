/*
 * Shows one full-window image and returns to the main menu on a touch. render draws the image over
 * a dark blue clear and adds each frame's delta to time. Once time reaches 0.5 it latches yaclick,
 * and only after that latch does a held touch build a new MainMenuScreen with the same game and ad
 * handler. GameMain.setScreen then disposes this screen, which frees its batch and background.
 */
package com.zenrelia.tleandrix.GrapplingHook;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Credits screen. After the half-second delay, a touch anywhere returns to the main menu.
 */
public class Creditos implements Screen {
	private OrthographicCamera camera;
	GameMain game;
	private IActivityRequestHandler controlad;
	private Imagen background;
	private SpriteBatch batch;
	/**
	 * Seconds summed from getDeltaTime; at 1/60 s a frame it reaches 0.5 after about 30 frames.
	 */
	float time = 0;
	boolean yaclick = false;

	public Creditos(GameMain game, IActivityRequestHandler controlad) {
		this.controlad = controlad;
		this.game = game;
		Texture.setEnforcePotImages(false);
		camera = new OrthographicCamera(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		camera.setToOrtho(false);
		background = new Imagen(new Texture(Gdx.files.internal("data/creditos.png")), Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), 0);
		background.setPosition(0, 0);
		batch = new SpriteBatch();
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0.2f, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.begin();
		batch.setProjectionMatrix(camera.combined);
		background.draw(batch, 1.0f);
		batch.end();
		time += Gdx.graphics.getDeltaTime();

		// The 0.5 s delay keeps the touch that opened the credits from closing them at once.
		if ((time >= 0.5) & (!yaclick)) {
			// The latch is never cleared, so time is reset here but not read again.
			yaclick = true;
			time = 0;
		}
		if (Gdx.input.isTouched() && yaclick) {
			game.setScreen(new MainMenuScreen(game, controlad));
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		batch.dispose();
		background.dispose();
	}
}
