/*
 * Runs the play screen: a Box2D world with strong downward gravity, a camera that climbs with the
 * player in a 240×320 virtual space, and a column of spawn points stacked upward. A spiked floor
 * starts rising once the score passes 255, and a contact listener decides grabs, deaths, boosts
 * and deletions. render chooses by state: tickRun draws, moves the camera, updates the player and
 * spawners, handles touch and steps physics, while tickPaused shows the pause picture until a tap.
 * The listener only sets flags and state during world.step, and updateGameEnd then switches to
 * GameOverScreen when state is STATE_GAME_END.
 */
package com.zenrelia.tleandrix.GrapplingHook;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.zenrelia.tleandrix.GrapplingHook.Paredes.EventoRocas;
import com.zenrelia.tleandrix.GrapplingHook.Paredes.Pared;

public class GameWorld implements Screen {
	Player player;
	Stage stage;
	String num = "piso";
	Group entidades;
	Group paredes;
	GameMain game;
	int score = 0;
	boolean touch;
	boolean yatouch;
	private static final int VIRTUAL_WIDTH = 240;
	private static final int VIRTUAL_HEIGHT = 320;
	Imagen background;
	Imagen pausaimg;
	Imagen piso;
	Rectangle pause;
	SpriteBatch batch;
	SpriteBatch batch1;
	int random = 0;
	/**
	 * Height handed to the next spawn point. It starts at -160 and grows by 160, or more after an
	 * event spawner, so the first spawners sit at -160, 0 and 160.
	 */
	int spawnery = -160;
	/**
	 * Number of spawn points kept alive; tickRun adds one per frame while fewer exist.
	 */
	int spawnerMax = 6;
	Array<SpawnPoint> spawners;
	int spID = 0;
	private Vector3 touchPoint;
	Body ground = null;
	private boolean userOnColi;
	Body pisob;
	Imagen pisopinche;
	Imagen pisopinche_alerta;
	/**
	 * Units the spiked floor rises per stage update; actPinchePlataforma changes it according to
	 * the player's lead.
	 */
	float speed = 2f;
	/**
	 * Moved each tick to 600 below the camera centre; any spawn point it touches is flagged for
	 * deletion.
	 */
	Body borrador;
	private static final float ASPECT_RATIO = 0.75f;
	OrthographicCamera worldScreen;
	private static final int STATE_GAME_START = 1;
	private static final int STATE_GAME_PAUSE = 2;
	private static final int STATE_GAME_END = 3;
	Body pisopin;
	// se inializa en el constructor
	int state;
	BitmapFont scoretext;
	int diferencia;
	private Rectangle viewport;
	World world;
	Rectangle point;
	
	private Texture PausaImg;
	boolean evento;
	ShapeRenderer shapeRenderer;
	private IActivityRequestHandler controlad;
	int EventoID;
	
	
	
	

	public GameWorld(GameMain game, IActivityRequestHandler controlad) {
		this.controlad = controlad;
		
		if (controlad != null){
		this.controlad.showAds(false);
		}
		state = STATE_GAME_START;
		world = new World(new Vector2(0, -90), true);

		this.game = game;
		worldScreen = new OrthographicCamera();
		worldScreen.setToOrtho(false, VIRTUAL_WIDTH, VIRTUAL_HEIGHT); 
		
		Texture.setEnforcePotImages(false);
		PausaImg = new Texture(Gdx.files.internal("data/pausa.png"));
		point = new Rectangle(0, 0, 10, 10);
		pause = new Rectangle(220, worldScreen.position.y-80, 20, 20);
		stage = new Stage();
		
		paredes = new Group();
		entidades = new Group();
		stage.addActor(paredes);
		stage.addActor(entidades);
		spawners = new Array<SpawnPoint>();
		crearMundo();
		crearEntidades();

		batch = new SpriteBatch();
		batch1 = new SpriteBatch();
		scoretext = new BitmapFont();
		scoretext.setColor(Color.WHITE);
		shapeRenderer = new ShapeRenderer();
		BodyDef bd1 = new BodyDef();
		// setAsBox takes half sizes, so this static floor is 480 wide by 200 high and covers y
		// from -128 to 72. The hook grabs it with side 0.
		bd1.position.set(new Vector2(0,-28));
		pisob = world.createBody(bd1);
		PolygonShape g1 = new PolygonShape();
		g1.setAsBox(worldScreen.viewportWidth,100);
		pisob.createFixture( g1, 0.0f );
		g1.dispose();
		pisob.setUserData("piso");
		
		// body that deletes spawn points left below the camera
		BodyDef bd2 = new BodyDef();
		bd2.position.set(new Vector2(0,worldScreen.position.y - 400));
		// It is dynamic because Box2D reports contacts only when at least one body is dynamic. It
		// is placed by setTransform each tick.
		bd2.type = BodyType.DynamicBody;
		borrador = world.createBody(bd2);
		PolygonShape g2 = new PolygonShape();
		g2.setAsBox(worldScreen.viewportWidth, 10);
		borrador.createFixture( g2, 0.0f );
		g2.dispose();
		// The screen itself is the tag, which the listener tests with instanceof GameWorld.
		borrador.setUserData(this);
		
		BodyDef bd3 = new BodyDef();
		bd3.position.set(new Vector2(0,0));
		bd3.type = BodyType.DynamicBody;
		pisopin = world.createBody(bd3);
		PolygonShape g3 = new PolygonShape();
		// Half sizes give a box 560 by 20. The pincheplano tag ends the game even when the player
		// is invulnerable or boosting, and actPinchePlataforma keeps this body at the spiked
		// image's height.
		g3.setAsBox(280, 10);
		pisopin.createFixture( g3, 0.0f );
		g3.dispose();
		pisopin.setUserData("pincheplano");
		

	}

	public void crearEntidades() {
		player = new Player(worldScreen, world);
		entidades.addActor(player.boostimg);
		entidades.addActor(player.getImg());
		entidades.addActor(player.escudo);
		entidades.addActor(player.getHook().getHook());
		score -= player.getImg().getY();

	}

	public void crearMundo() {
		
		
		background = new Imagen(new Texture(Gdx.files.internal("data/background.png")), VIRTUAL_WIDTH, 640,0);
		background.setPosition(0, 0);
		stage.addActor(background);
		piso = new Imagen(new Texture(Gdx.files.internal("data/piso.png")), VIRTUAL_WIDTH, 180, 0);
		piso.setPosition(0, 0 - piso.getTop()/1.7f);
		entidades.addActor(piso);
		
		pisopinche = new Imagen(new Texture(Gdx.files.internal("data/pisopinche.png")), VIRTUAL_WIDTH, 20, 0);
		pisopinche.setPosition(0, -200);
		entidades.addActor(pisopinche);
		
		pausaimg = new Imagen(new Texture(Gdx.files.internal("data/botonpausa.png")), 8, 12, 0);
		pausaimg.setPosition(228, 312);
		entidades.addActor(pausaimg);
		
		pisopinche_alerta = new Imagen(new Texture(Gdx.files.internal("data/pisopinche_alerta.png")), 25, 25, 0);
		pisopinche_alerta.setPosition(215, 15);
		pisopinche_alerta.setVisible(false);
		entidades.addActor(pisopinche_alerta);
		// The world already exists here because the constructor builds it before calling
		// crearMundo.
		createCollisionListener();
		

	}

	/**
	 * One running frame. world.step runs last, so a state it sets is read by updateGameEnd in the
	 * same render, and delete flags are handled on the next tick.
	 */
	public void tickRun() {

		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		stage.setCamera(worldScreen);
		
		batch.begin();
		batch.setProjectionMatrix(worldScreen.combined);

		paredes.draw(batch, 1.0f);
		entidades.draw(batch, 2.0f);
		
		// Drawn at the camera centre plus 160, which is the top edge of the 320-high view.
		scoretext.draw(batch,
				"score:" + String.valueOf(getScore()), 2,
				worldScreen.position.y + 160);
		batch.end();
		// World move
				
			worldScreen.position.set(worldScreen.position.x, player.getImg().getY() + 100,
					worldScreen.position.z);
		// The camera centre stays 100 above the player's image. The 640-high background starts 320
		// below the player, so it covers the whole view.
		background.setPosition(0, player.getImg().getY() - 320);
				

		player.tick(); // y aca se actualiza

		// Spawner tick

		for (int i = 0; i < spawners.size; i++) {
			spawners.get(i).tick();

		}

		Vector3 mouseps = new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0);
		worldScreen.unproject(mouseps);
		point.set(mouseps.x, mouseps.y, 10, 10);
		// The pause box and icon are pinned to the top right of the view, from camera y + 140
		// upward.
		pause.set(220, worldScreen.position.y + 140, 20, 20);
		pausaimg.setPosition(228, worldScreen.position.y + 144);

		// touch
		touch = Gdx.input.isTouched();
		// Fires only on the frame a touch begins, as tracked by yatouch, and not on the pause
		// button.
		if (Gdx.input.isTouched() && (!point.overlaps(pause)) && (!yatouch) &&
				(!player.onBoost)) {
			player.getHook().fire();
		}
		// Remembering this frame's touch makes the hook fire once per press rather than every
		// frame while held.
		yatouch = touch;

		if (spawners.size != spawnerMax) {

			crearSpawner(spawnery);

		}

		for (int f = 0; f < spawners.size; ++f) {
			// Deletion flagged in the contact callback is carried out here, outside world.step.
			if (spawners.get(f).delete) {
				spawners.get(f).borrar();
				spawners.removeIndex(f);
			}

		}
		// The score follows the camera height minus 177 and never goes down: with the camera
		// centre at 400 it becomes 223.
		if (score <= ((int)worldScreen.position.y )-177){
			score = ((int) worldScreen.position.y)-177;
		}
		
		borrador.setTransform(0,worldScreen.position.y - 600, 0);
		
		// The player's lead over the spiked floor, in tens of units and truncated: a player at 500
		// and a floor at 300 give 20.
		diferencia = (int) (player.getImg().getY() - pisopinche.getY()) / 10;
		
		if (score > 255){
			actPinchePlataforma();
		}
		
	
		
		
		
		
		// The pause button only pauses while the game is running; the same touch was already kept
		// from firing the hook above.
		if (point.overlaps(pause)) {
			if (Gdx.input.isTouched()) {
				if (state == STATE_GAME_START) {
					pause();
		
				}

			}

		}
		// A fixed 1/60 s step with 6 velocity and 2 position iterations, independent of the real
		// frame time.
		world.step(1/60f, 6, 2);
		world.setContinuousPhysics(true);
	}

	private void actPinchePlataforma() {
		// An instant moveBy runs at the next stage.act, so the body set below takes the image's
		// height from before this move.
		pisopinche.addAction(Actions.moveBy(0, speed));
		pisopin.setTransform(0, pisopinche.getY(), 0);

		
		// The alert shows when the lead is under 20, that is, 200 units.
		if (diferencia < 20){
			pisopinche_alerta.setVisible(true);
			pisopinche_alerta.setPosition(215, worldScreen.position.y - 160);
			
		} else {
			pisopinche_alerta.setVisible(false);
		}
		// Speed has a dead band. Above 80 it becomes 4, below 49 it becomes 2.5, and in between it
		// keeps its last value. Before either threshold is crossed it stays at 2.
		if (diferencia > 80){
			speed = 4f;
		}
		if (diferencia < 49){
			speed = 2.5f;
		}

	}

	public void tickPaused() {

		batch1.begin();
		// batch1 keeps its default projection, so the picture fills the window in screen pixels.
		batch1.draw(PausaImg, 0, 0, Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight());
		batch1.end();
		if (Gdx.input.justTouched()) {

			resume();
		}

	}

	private void createCollisionListener() {
		world.setContactListener(new ContactListener() {

			// Fixture order in a contact is not fixed, so each pair is tested both ways. Deaths
			// only set state; the game-over screen is opened in render after the step.
			@Override
			public void beginContact(Contact contact) {
				Body bodyA = contact.getFixtureA().getBody();
				Body bodyB = contact.getFixtureB().getBody();
				boolean sensorA = contact.getFixtureA().isSensor();
				boolean sensorB = contact.getFixtureB().isSensor();
				
				

					if ((bodyA.getUserData() instanceof Pared)
							&& (bodyB.getUserData() instanceof Hook)) {
						
						// Only the wall's solid fixture grabs; touching its sensor does nothing.
						if (!sensorA){
						Pared p = (Pared) bodyA.getUserData();
						player.getHook().grab(p.getLado());
						player.getHook().grabed = true;
						}
						

					} else if ((bodyA.getUserData() instanceof Hook)
							&& (bodyB.getUserData() instanceof Pared)) {
						if (!sensorB){
						Pared p = (Pared) bodyB.getUserData();
						player.getHook().grab(p.getLado());
						player.getHook().grabed = true;
						}
					}
					if ((bodyA.getUserData() == "piso")
							&& (bodyB.getUserData() instanceof Hook)) {
						player.getHook().grab(0);

					} else if ((bodyA.getUserData() instanceof Hook)
							&& (bodyB.getUserData() == "piso")) {
						player.getHook().grab(0);

					}

					// Killer walls, piston sensors and rocks end the game only while the player is
					// neither invulnerable nor boosting; the spiked floor below kills in every
					// case.
					if ((!player.invulnerable) && (!player.onBoost)) {

						if ((bodyA.getUserData() instanceof Pared)
								&& (bodyB.getUserData() instanceof Player)) {
							Pared p = (Pared) bodyA.getUserData();
							if (p.isKiller()){
								state = STATE_GAME_END;
							}
						} else if ((bodyA.getUserData() instanceof Player)
								&& (bodyB.getUserData() instanceof Pared)) {
							Pared p = (Pared) bodyB.getUserData();
							if (p.isKiller()){
							state = STATE_GAME_END;
							}
						}
						
						if ((bodyA.getUserData() == "piston")
								&& (bodyB.getUserData() instanceof Player) && (sensorA)) {
							state = STATE_GAME_END;
						} else if ((bodyA.getUserData() instanceof Player)
								&& (bodyB.getUserData() == "piston") && (sensorB)) {

							state = STATE_GAME_END;
						}
						if ((bodyA.getUserData() == "roca")
								&& (bodyB.getUserData() instanceof Player)) {

							state = STATE_GAME_END;
						}
						if ((bodyA.getUserData() instanceof Player)
								&& (bodyB.getUserData() == "roca")) {

							state = STATE_GAME_END;
						}
						
					}
					if ((bodyA.getUserData() == "pincheplano")
							&& (bodyB.getUserData() instanceof Player)) {

						state = STATE_GAME_END;
					}
					if ((bodyA.getUserData() instanceof Player)
							&& (bodyB.getUserData() == "pincheplano")) {

						state = STATE_GAME_END;
					}
					
					// The body kept below the camera flags the spawn points it reaches, and
					// tickRun removes them.
					if ((bodyA.getUserData() instanceof SpawnPoint)
							&& (bodyB.getUserData() instanceof GameWorld)) {
						SpawnPoint p = (SpawnPoint) bodyA.getUserData();
						p.delete = true;

					} else if ((bodyA.getUserData() instanceof GameWorld)
							&& (bodyB.getUserData() instanceof SpawnPoint)) {
						SpawnPoint p = (SpawnPoint) bodyB.getUserData();
						p.delete = true;
					}
					// The hook is sent back when it hits a noclip, rock or piston body.
					if ((bodyA.getUserData() == "noclip")
							&& (bodyB.getUserData() instanceof Hook)) {

						player.hook.resetPos();

					} else if ((bodyA.getUserData() instanceof Hook)
							&& (bodyB.getUserData() == "noclip")) {

						player.hook.resetPos();
					}
					if ((bodyA.getUserData() == "roca")
							&& (bodyB.getUserData() instanceof Hook)) {

						player.hook.resetPos();

					} else if ((bodyA.getUserData() instanceof Hook)
							&& (bodyB.getUserData() == "roca")) {

						player.hook.resetPos();
					}
					if ((bodyA.getUserData() == "piston")
							&& (bodyB.getUserData() instanceof Hook)) {

						player.hook.resetPos();

					} else if ((bodyA.getUserData() instanceof Hook)
							&& (bodyB.getUserData() == "piston")) {

						player.hook.resetPos();
					}

					// The player entering an EventoRocas sensor of type cuerda starts that event
					// on the stage.
					if (((sensorA) && (bodyB.getUserData() instanceof Player) && (bodyA.getUserData() instanceof EventoRocas))){
						EventoRocas h = (EventoRocas)  bodyA.getUserData();
						if (h.getTipo() == "cuerda"){
						h.initEvento(stage);
						}
					}
					
					if (((sensorB) && (bodyA.getUserData() instanceof Player) && (bodyB.getUserData() instanceof EventoRocas))){
						EventoRocas h = (EventoRocas)  bodyB.getUserData();
						if (h.getTipo() == "cuerda"){
						h.initEvento(stage);
						}
					}
					
					
					// Touching Nafta gives the player a jump boost.
					if (((bodyA.getUserData() instanceof Player) && (bodyB.getUserData() instanceof Nafta))){
						player.jumpBoost();
					}
					
					
					if (((bodyB.getUserData() instanceof Player) && (bodyA.getUserData() instanceof Nafta))){
						player.jumpBoost();
					}
					
					
						
				}

					



			@Override
			public void endContact(Contact contact) {



			}

			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {



			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {



			}

		});
	}

	public void crearSpawner(float pos) {
		
		// an event spawner leaves extra room before the next one
		for(int f = 0; f < spawners.size; ++f){
			// Finding an event spawner widens the gap: events 1 and 2 add 320 and event 3 adds
			// 480, instead of the usual 160. Its flag is cleared so the extra room is added once.
			if (spawners.get(f).isEvento()){
				if (spawners.get(f).getEventoID() == 1){
				spawnery += 320;
				evento = true;
				spawners.get(f).setEvento(false);
				EventoID = 1;
				}else if (spawners.get(f).getEventoID() == 2){
					spawnery += 320;
					evento = true;
					spawners.get(f).setEvento(false);
					EventoID = 2;
				}else if (spawners.get(f).getEventoID() == 3){
					spawnery += 480;
					evento = true;
					spawners.get(f).setEvento(false);
					EventoID = 3;
				}
				
			}
		}
		if (!evento){
		spawnery += 160;
		}
		

		// The new spawn point is placed at pos, the value before this call's increase. For
		// example, spawnery 320 with no event places this one at 320 and leaves 480 for the next.
		spawners.add(new SpawnPoint(world, pos, spID, worldScreen, paredes, evento, EventoID));
			spID += 1;
			// Cleared so only the spawner created right after an event receives the event flag.
			evento = false;
		

	}

	@Override
	public void render(float delta) {

		worldScreen.update();
		worldScreen.apply(Gdx.gl10);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		
		if (Gdx.input.isKeyPressed(Keys.P)) {
			pause();

		}
		
			if (state == STATE_GAME_START) {
				tickRun();
			} else if (state == STATE_GAME_PAUSE) {
				tickPaused();
			}

		
		// Checked every frame whatever the state, so a death set during this frame's step switches
		// screens at once.
		updateGameEnd();

	}
	
	public int getScore(){
		return score;
	}
	public int getDiferencia(){
		return diferencia;
	}
	public void updateGameEnd() {
		
		if (state == STATE_GAME_END) {
			
			game.setScreen(new GameOverScreen(game, controlad));
			
		}

	}

	@Override
	public void resize(int width, int height) {
		// Letterboxes to the 0.75 aspect of 240×320. On 480×800 the ratio 0.6 is narrower, so
		// scale is 2, the view is 480×640 and crop.y is 80.
		float aspectRatio = (float) width / height;
		float scale = 1f;
		Vector2 crop = new Vector2(0f, 0f);
		stage.setViewport(width, height, true);

		if (aspectRatio > ASPECT_RATIO) {
			scale = (float) height / VIRTUAL_HEIGHT;
			crop.x = (width - VIRTUAL_WIDTH * scale) / 2f;
		} else if (aspectRatio < ASPECT_RATIO) {
			scale = (float) width / VIRTUAL_WIDTH;
			crop.y = (height - VIRTUAL_HEIGHT * scale) / 2f;
		} else {
			scale = (float) width / VIRTUAL_WIDTH;
		}

		float w = VIRTUAL_WIDTH * scale;
		float h = VIRTUAL_HEIGHT * scale;
		viewport = new Rectangle(crop.x, crop.y, w, h);

	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {

		// Leaving the screen pauses it, so on return the pause picture shows until a tap.
		state = STATE_GAME_PAUSE;

	}

	@Override
	public void pause() {
		state = STATE_GAME_PAUSE; //pause

	}

	@Override
	public void resume() {
		state = STATE_GAME_START; //play
		

	}

	@Override
	public void dispose() {
		// The images' textures go first, while the stage and the rooms still hold the images.
		disposeTextures(stage.getRoot());
		// Spawn points are cleared before world.dispose at the end, while their world still
		// exists.
		for (SpawnPoint spawner : spawners)
			spawner.borrar();
		stage.dispose();
		PausaImg.dispose();
		batch.dispose();
		batch1.dispose();
		shapeRenderer.dispose();
		scoretext.dispose();
		player.getHook().dispose();
		player.carga.dispose();
		world.dispose();

	}

	/** Frees the texture of every image in group and in the groups inside it. */
	private void disposeTextures(Group group) {
		for (Actor actor : group.getChildren()) {
			// Any child that is not a Group must be an Imagen, or the cast throws.
			if (actor instanceof Group)
				disposeTextures((Group) actor);
			else
				((Imagen) actor).dispose();
		}
	}
}
