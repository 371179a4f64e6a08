/*
 * Fires and retracts a grappling head using two Box2D bodies: hook1 is snapped to the player body
 * each tick and is the shot origin, while hook2 is the head, moved by setTransform rather than by
 * forces. fire() only picks a direction and starts the shot. tick() must run every frame to read
 * input, step the head, pick its body type and draw the rope line. grab() ends a shot, pulls the
 * player image toward the head and keeps the head static until the next shot.
 */
package com.zenrelia.tleandrix.GrapplingHook;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class Hook {

	private int angulo;
	/**
	 * Head position being stepped; while no shot travels it is reset to the player body's
	 * position, truncated to whole units (100.7 becomes 100).
	 */
	float bx, by;
	int bdist;
	float speed = 8;
	private double radianangulo;
	World world;
	Imagen hook, pj;
	Body hook1, hook2, pjb;
	OrthographicCamera worldScreen;
	boolean move = false;
	/**
	 * bodypos stays true while a scripted move of the player image runs; Player then drives its
	 * body from the image instead of the reverse.
	 */
	boolean grabed = false, bodypos;
	ShapeRenderer shapeRenderer;
	MouseJoint rope;
	WeldJointDef weld;
	float gdxmX, gdxmY, time = 0;
	Sound disparosound, hooksound1, hooksound2, hooksound3;
	/**
	 * yaclick arms fire() after the first half second of ticks and is never cleared here.
	 */
	boolean yaclick = false, touch, yatouch;

	public Hook(Imagen img, OrthographicCamera worldScreen, World world,
			Body pjb) {
		this.world = world;
		hook = new Imagen(new Texture(Gdx.files.internal("data/hook.png")), 14,
				18, 0);
		hook.setPosition(img.getX(), img.getY());
		disparosound = Gdx.audio.newSound(Gdx.files.internal("data/disparo.wav"));
		hooksound1 = Gdx.audio.newSound(Gdx.files.internal("data/hooked1.wav"));
		hooksound2 = Gdx.audio.newSound(Gdx.files.internal("data/hooked2.wav"));
		hooksound3 = Gdx.audio.newSound(Gdx.files.internal("data/hooked3.wav"));

		// No type is set, so hook1 is a static body that tick() repositions by hand.
		BodyDef bd1 = new BodyDef();
		bd1.position.set(new Vector2(pjb.getPosition().x, pjb.getPosition().y));
		shapeRenderer = new ShapeRenderer();
		BodyDef bd2 = new BodyDef();
		bd2.position.set(new Vector2(pjb.getPosition().x, pjb.getPosition().y));
		bd2.type = BodyDef.BodyType.DynamicBody;

		PolygonShape shape = new PolygonShape();
		shape.setAsBox(4f, 5f);

		FixtureDef bdf = new FixtureDef();
		// Negative group -8 is shared with the player's fixture, so Box2D never lets the head and
		// the player collide.
		bdf.filter.groupIndex = -8;
		bdf.filter.categoryBits = 2;
		bdf.shape = shape;

		hook1 = world.createBody(bd1);
		hook1.createFixture(bdf);

		hook2 = world.createBody(bd2);
		hook2.createFixture(bdf);
		// The head carries this Hook as user data so contact code can reach it from the body.
		hook2.setUserData(this);
		hook2.getFixtureList().get(0).setDensity(100f);

		shape.dispose();

		pj = img;
		this.pjb = pjb;
		this.worldScreen = worldScreen;
		weld = new WeldJointDef();

	}

	public void fire() {
		if (!move && yaclick) {
			disparosound.play();
			// The vector points from the touch to the shot origin; tick() subtracts its cosine and
			// sine, so the head travels toward the touch once unproject has turned the downward
			// screen y into world coordinates.
			Vector3 pjpos = new Vector3(hook1.getPosition().x, hook1
					.getPosition().y, 0);
			Vector3 mouseps = new Vector3(gdxmX, gdxmY, 0);
			worldScreen.unproject(mouseps);
			pjpos.sub(mouseps);

			Vector2 pos = new Vector2(pjpos.x, pjpos.y);
			// Degrees, truncated: 45.9 becomes 45, and the radian value inherits that loss.
			angulo = (int) pos.angle();

			radianangulo = Math.toRadians(angulo);

			move = true;
			grabed = false;
		}
	}

	public void tick() {
		gdxmX = Gdx.input.getX();
		gdxmY = Gdx.input.getY();

		time += Gdx.graphics.getDeltaTime();

		if (time >= 0.5 && !yaclick) {
			yaclick = true;
			time = 0;
		}

		// The head moves 8 units per tick for at most 35 ticks, at most 35 * 8 = 280 units.
		if (move && bdist < 35) {
			by = (float) (by - Math.sin(radianangulo) * speed);
			bx = (float) (bx - Math.cos(radianangulo) * speed);
			// Only a travelling head is moved, so a grabbed head stays where it hit.
			hook2.setTransform(bx, by, hook2.getAngle());
			bdist++;
		} else
			resetPos();

		// Re-decided every tick: a grabbed head turns static so the rope holds, any other head is
		// dynamic again.
		if (grabed)
			hook2.setType(BodyDef.BodyType.StaticBody);
		else
			hook2.setType(BodyDef.BodyType.DynamicBody);

		// Runs after the step, so a shot fired this frame already has bdist 1 and is not
		// cancelled.
		if (bdist == 0) {
			move = false;
		}

		hook1.setTransform(pjb.getPosition(), 0);
		// The 14x18 image is offset by half its size to center it on the head body; the rope end
		// adds the same half sizes back.
		hook.setPosition(
				hook2.getPosition().x - 7,
				hook2.getPosition().y - 9);
		hook.setRotation(angulo);

		shapeRenderer.setProjectionMatrix(worldScreen.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
		shapeRenderer.setColor(Color.BLACK);
		shapeRenderer.line(pjb.getPosition().x, pjb.getPosition().y,
				hook.getX() + 7, hook.getY() + 9);
		shapeRenderer.end();

	}

	public void resetPos() {
		bx = (int) pjb.getPosition().x;
		by = (int) pjb.getPosition().y;
		bdist = 0;
		move = false;
	}

	/**
	 * Acts only while a shot travels. lado 1 targets 22 units left of the head, any other value 4
	 * units left; the image eases there in 0.2 s and bodypos clears when the move ends.
	 */
	public void grab(int lado) {
		if (move) {
			bodypos = true;
			if (lado == 1)
				pj.addAction(Actions.sequence(Actions.moveTo(hook2
						.getPosition().x - 22, hook2.getPosition().y, 0.2f,
						Interpolation.sine), Actions.run(new Runnable() {
					public void run() {
						bodypos = false;
					}
				})));
			else
				pj.addAction(Actions.sequence(Actions.moveTo(hook2
						.getPosition().x - 4, hook2.getPosition().y, 0.2f,
						Interpolation.sine), Actions.run(new Runnable() {
					public void run() {
						bodypos = false;
					}
				})));

			// Yields 0, 1 or 2; 1 and 2 pick the first two sounds and 0 falls through to the
			// third.
			int random = (int) (Math.random() * 3);

			if (random == 1)
				hooksound1.play();
			else if (random == 2)
				hooksound2.play();
			else
				hooksound3.play();

			// With move false the next tick only resets bx, by and bdist, leaving the head in
			// place to turn static.
			this.setMove(false);

			grabed = true;
		}
	}

	public boolean getGrabed() {
		return grabed;
	}

	public Imagen getHook() {
		return hook;
	}

	public void setMove(boolean dato) {
		move = dato;
	}
	public boolean getMove() {
		return move;
	}

	/** Frees the sounds and the rope's renderer; the head's image goes with the round's stage. */
	public void dispose() {
		disparosound.dispose();
		hooksound1.dispose();
		hooksound2.dispose();
		hooksound3.dispose();
		shapeRenderer.dispose();
	}

}
