/*
 * Main menu that draws a full-screen background and turns touches into screen changes. Button
 * areas are defined in 240x320 virtual coordinates and scaled once to the real screen in the
 * constructor. Each frame a touch is unprojected into a 10x10 rectangle; overlapping the start
 * area opens GameWorld, overlapping the credits area opens Creditos. Touches are ignored for the
 * first half second, and the ads handler is passed on to whichever screen opens.
 */
package com.zenrelia.tleandrix.GrapplingHook;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class MainMenuScreen implements Screen {

	GameMain game;
	private IActivityRequestHandler controlad;
	private OrthographicCamera camera;

	private SpriteBatch batch;
	private ShapeRenderer shapeRenderer;

	private Imagen background;
	private Rectangle start, credit, point;
	float gdxmX, gdxmY, time = 0;
	boolean yaclick = false;

	int VIRTUAL_W = 240;
	int VIRTUAL_H = 320;

	public MainMenuScreen(final GameMain game,
			IActivityRequestHandler controlad) {

		this.controlad = controlad;
		// Ads are hidden only when a handler is supplied; a null handler is still passed on to the
		// next screens.
		if (controlad != null)
			controlad.showAds(false);

		this.game = game;

		// Allows non-power-of-two textures; set before menu.png is loaded.
		Texture.setEnforcePotImages(false);

		camera = new OrthographicCamera(Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight());
		// y grows upward from the bottom-left, so unproject flips the touch y to match the button
		// areas.
		camera.setToOrtho(false);

		background = new Imagen(new Texture(Gdx.files.internal("data/menu.png")),
				Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), 0);
		background.setPosition(0, 0);

		batch = new SpriteBatch();

		shapeRenderer = new ShapeRenderer();

		// button areas in virtual 240x320 coordinates, scaled to the screen by resizar()

		start = new Rectangle(26,115, 91, 26);
		credit = new Rectangle(26, 64, 120, 18);

		// Its position is overwritten on every touch; only its 10x10 size matters here, and it
		// extends up and right from the touch point.
		point = new Rectangle(0, 0, 10, 10);
		
		resizar();
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0.2f, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.begin();
		batch.setProjectionMatrix(camera.combined);

		background.draw(batch, 1);

		batch.end();

		gdxmX = Gdx.input.getX();
		gdxmY = Gdx.input.getY();

		time += Gdx.graphics.getDeltaTime();

		// After 0.5 s of accumulated frame time the buttons become active; time keeps counting
		// afterward without effect.
		if (time >= 0.5 && !yaclick) {
			yaclick = true;
			time = 0;
		}

		if (Gdx.input.isTouched()) {
			Vector3 mouseps = new Vector3(gdxmX, gdxmY, 0);
			camera.unproject(mouseps);
			point.set(mouseps.x, mouseps.y, 10, 10);

			if (Intersector.overlaps(point, start) && yaclick) {
				game.setScreen(new GameWorld(game, controlad));
			}
			// Not an else: both areas are tested each frame, so overlapping regions could both set
			// a screen.
			if (Intersector.overlaps(point, credit) && yaclick) {
				game.setScreen(new Creditos(game, controlad));
			}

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
		background.dispose();
		batch.dispose();
		shapeRenderer.dispose();
	}

	/**
	 * Scales the rectangles in place, so each call multiplies again; it runs once from the
	 * constructor. For a 480x640 screen, start becomes x 52, y 230, width 182, height 52.
	 */
	public void resizar() {

		// escala los rectangulos desde la resolucion virtual a la de la pantalla, de lo contrario parecera como si tuvieramos menor o mayor resolucion.
		int width = Gdx.app.getGraphics().getWidth();
		int height = Gdx.graphics.getHeight();

		start.setPosition(width * start.getX() / VIRTUAL_W, height
				* start.getY() / VIRTUAL_H);
		start.setHeight(height * start.getHeight() / VIRTUAL_H);
		start.setWidth(width * start.getWidth() / VIRTUAL_W);

		credit.setPosition(width * credit.getX() / VIRTUAL_W, height
				* credit.getY() / VIRTUAL_H);
		credit.setHeight(height * credit.getHeight() / VIRTUAL_H);
		credit.setWidth(width * credit.getWidth() / VIRTUAL_W);

	}

}
