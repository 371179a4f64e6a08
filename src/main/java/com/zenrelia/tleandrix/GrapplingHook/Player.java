/*
 * Builds the player: an image with booster and shield overlays, a charge animation, a dynamic
 * body, a Hook and a rope joint tying the body to the hook head. tick() first advances the hook,
 * then syncs image and body in one direction chosen by hook.bodypos, runs the grab and shield
 * timers, sets the rope length and applies accelerometer steering. jumpBoost() launches the image
 * upward, then ends with a 3 s shield.
 */
package com.zenrelia.tleandrix.GrapplingHook;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RopeJoint;
import com.badlogic.gdx.physics.box2d.joints.RopeJointDef;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class Player {

	boolean onBoost = false, invulnerable = false, pjgrabbed = false;
	/**
	 * timer1 measures a grab's freeze, timer2 the shield; both run on frame delta and reset at 3
	 * s.
	 */
	float timer1 = 0, timer2 = 0;
	/**
	 * 0 until the current grab's freeze has run out; each new shot puts it back to 0.
	 */
	int hist = 0;

	World world;
	Imagen img, boostimg, escudo;
	Animacion carga;
	Body body;
	Hook hook;
	RopeJoint rope;

	public Player(OrthographicCamera worldScreen, World world) {
		this.world = world;

		img = new Imagen(new Texture(Gdx.files.internal("data/pj.png")), 30,
				27, 0);
		img.setPosition(Gdx.graphics.getWidth() / 2, 75);

		boostimg = new Imagen(new Texture(Gdx.files.internal("data/booster.png")),
				30, 50, 0);
		boostimg.setPosition(img.getX() + (img.getWidth() / 2), img.getY()
				+ (img.getHeight() / 2));
		
		escudo = new Imagen(new Texture(Gdx.files.internal("data/escudo.png")),
				60, 54, 0);
		escudo.setPosition(img.getX() + (img.getWidth() / 2), img.getY()
				+ (img.getHeight() / 2));
		

		carga = new Animacion(worldScreen, "data/carga.png", 11, 10, 6, 1, 0.5f);
		carga.setPosition(img.getX() - img.getWidth() - 10, img.getY() + 28);

		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.DynamicBody;
		bodyDef.position.set(100, 90);

		body = world.createBody(bodyDef);

		PolygonShape shape = new PolygonShape();
		shape.setAsBox(14, 14);

		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		fixtureDef.filter.groupIndex = -8;
		fixtureDef.friction = 1;

		body.createFixture(fixtureDef);
		shape.dispose();

		body.setUserData(this);

		// Sets gravity for the whole world, scaled by this body's mass, so it also pulls every
		// other body.
		Vector2 grav = new Vector2(0, -90 * body.getMass());
		world.setGravity(grav);

		hook = new Hook(img, worldScreen, world, body);

		RopeJointDef ropedef = new RopeJointDef();
		ropedef.bodyA = body;
		ropedef.bodyB = hook.hook2;
		// Overridden every tick: 100 while grabbed, 250 otherwise.
		ropedef.maxLength = 100;

		rope = (RopeJoint) world.createJoint(ropedef);

	}

	public void tick() {
		hook.tick();
		
		escudo.setPosition(img.getX() - img.getWidth() / 2, img.getY() - img.getHeight() / 2);
		boostimg.setPosition(img.getX(), img.getY() - img.getHeight());
		
		if (invulnerable)
			escudo.setVisible(true);
		else
			escudo.setVisible(false);

		if (!hook.bodypos) {
			// Offsets are half the 30x27 image, rounded down, and the other branch adds them back,
			// so switching direction does not shift the player.
			img.setPosition(body.getPosition().x - 15, body.getPosition().y - 13);
		} else if (hook.bodypos) {
			body.setTransform(img.getX() + 15, img.getY() + 13, img.getRotation());
		}

		// Freezes the player for 3 s once per grab; hist then becomes 1 and blocks another freeze
		// until a new shot sets it back to 0.
		if (hook.getGrabed() && hist == 0) {
			timer1 += Gdx.graphics.getDeltaTime();
			pjgrabbed = true;

			if (timer1 >= 3) {
				timer1 = 0;
				pjgrabbed = false;
				hist++;
			}
		}

		if (invulnerable) {
			timer2 += Gdx.graphics.getDeltaTime();
			if (timer2 >= 3) {
				invulnerable = false;
				timer2 = 0;
			}
		}

		if (pjgrabbed) {
			body.setLinearVelocity(0, 0);
			carga.Draw(img.getX(), img.getY() + 28);
		}

		// Leaving the grab also ends any running freeze early.
		if (hook.grabed) {
			rope.setMaxLength(100);
		} else {
			rope.setMaxLength(250);
			pjgrabbed = false;
		}

		if (hook.move) {
			hist = 0;
		}

		if (onBoost) {
			img.setVisible(false);
			boostimg.setVisible(true);
		} else {
			boostimg.setVisible(false);
			img.setVisible(true);
		}

		float accelX = Gdx.input.getAccelerometerX();

		// Tilts beyond 1.5 either way set a fixed horizontal speed of 60, mirrored in sign;
		// smaller tilts or a freeze leave velocity x alone.
		if (accelX >= 1.5f && !pjgrabbed) {
			body.setLinearVelocity(-60, body.getLinearVelocity().y);
		}
		if (accelX <= -1.5f && !pjgrabbed) {
			body.setLinearVelocity(60, body.getLinearVelocity().y);
		}

	}

	public void jumpBoost() {
		onBoost = true;

		// Removes from the end so indices stay valid; this drops a pending grab move whose
		// callback would otherwise clear bodypos mid-boost.
		for (int f = img.getActions().size - 1; f >= 0; f--) {
			img.getActions().removeIndex(f);
		}

		hook.bodypos = true;
		hook.move = false;
		hook.grabed = false;

		// With bodypos true the body follows the image 2000 units up over 3 s; the callback then
		// returns control to physics and starts the 3 s shield.
		img.addAction(Actions.sequence(
				Actions.moveBy(0, 2000, 3),
				Actions.run(new Runnable() {
					public void run() {
						hook.bodypos = false;
						onBoost = false;
						invulnerable = true;
					}
				})));
	}

	public Imagen getImg() {
		return img;
	}

	public Hook getHook() {
		return hook;
	}
}
