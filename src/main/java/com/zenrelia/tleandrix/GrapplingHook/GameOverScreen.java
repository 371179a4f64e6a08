/*
 * Shows the game-over picture over the whole screen and turns touches into navigation. A touch on
 * the restart box starts a new GameWorld, and a touch on the exit box goes to MainMenuScreen. Both
 * boxes are written in a 240×320 virtual layout and scaled once to screen pixels by resizar in the
 * constructor. Touches only count after half a second, tracked by time and yaclick across render
 * calls. Ads are switched on as the screen is built.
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

public class GameOverScreen implements Screen {
	int VIRTUAL_W = 240;
	int VIRTUAL_H = 320;
	private OrthographicCamera camera;
	GameMain game;
	private IActivityRequestHandler controlad;
	private Imagen background;
	private SpriteBatch batch;
	private ShapeRenderer shapeRenderer;
	private Rectangle start;
	private Rectangle exit;
	private Rectangle point;
	float gdxmX;
	float gdxmY;
	float time = 0;
	boolean yaclick = false;
	

	

		
		public GameOverScreen (GameMain game, IActivityRequestHandler controlad){
			controlad.showAds(true);
			this.controlad = controlad;
			this.game= game;
			Texture.setEnforcePotImages(false);
			camera = new OrthographicCamera(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
			camera.setToOrtho(false);
			background = new Imagen(new Texture(Gdx.files.internal("data/GameOver.png")), Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), 0);
			background.setPosition(0,0);
			batch = new SpriteBatch();
			shapeRenderer = new ShapeRenderer();
			// These boxes use the 240×320 layout with y measured up from the bottom, matching the
			// y-up camera from setToOrtho(false).
			start = new Rectangle(89, 171, 82, 26);
			exit = new Rectangle(0, 290, 30, 30);
			point = new Rectangle(0,0, 10, 10);
			resizar();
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
			gdxmX = Gdx.input.getX();
			gdxmY = Gdx.input.getY();
			time += Gdx.graphics.getDeltaTime();
			
			// buttons only react after half a second
			if ((time >= 0.5) & (!yaclick)){
				// The latch is never cleared, so the half-second delay applies only once, when the
				// screen first appears.
				yaclick = true;
				time = 0;
			}
			if (Gdx.input.isTouched()){
				
				Vector3 mouseps = new Vector3(gdxmX, gdxmY, 0);
				// Turns window pixels, with y pointing down, into the camera's y-up coordinates so
				// they line up with the scaled boxes.
				camera.unproject(mouseps);
				point.set(mouseps.x, mouseps.y, 10, 10);
				
				if (Intersector.overlaps(point, start)){
					if (yaclick){
						game.setScreen(new GameWorld(game, controlad));
					}
				}
				if (Intersector.overlaps(point, exit)){
					if (yaclick){
						game.setScreen(new MainMenuScreen(game, controlad));
					}
				}
				
				
			}

		}
		
		public void resizar(){
			int width = Gdx.app.getGraphics().getWidth();
			int height = Gdx.graphics.getHeight();
			
			// scale the button rectangles from the virtual size to the screen size
			start.setPosition((width * start.getX()) / VIRTUAL_W, (height * start.getY()) / VIRTUAL_H);
			// On a 480×640 screen, start moves from (89, 171) to (178, 342) and grows from 82×26
			// to 164×52. Each line reads the box's current values, so a second call would scale it
			// again.
			start.setHeight((height * start.getHeight()) / VIRTUAL_H);
			start.setWidth((width * start.getWidth()) / VIRTUAL_W);
			
			exit.setPosition((width * exit.getX()) / VIRTUAL_W, (height * exit.getY()) / VIRTUAL_H);
			exit.setHeight((height * exit.getHeight()) / VIRTUAL_H);
			exit.setWidth((width * exit.getWidth()) / VIRTUAL_W);
			
			
			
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
			shapeRenderer.dispose();
			
		}
	}
