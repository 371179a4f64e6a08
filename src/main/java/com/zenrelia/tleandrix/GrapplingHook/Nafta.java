/*
 * Places a fuel pickup: a 23x22 image plus a static Box2D body with a sensor box, so contacts are
 * reported without any collision response. The body holds this object as user data so contact
 * handling can map a body back to its pickup.
 */
package com.zenrelia.tleandrix.GrapplingHook;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class Nafta {
	World world;
	Imagen img;
	Body body;

	public Nafta(float x, float y, World world) {
		this.world = world;

		img = new Imagen(new Texture(Gdx.files.internal("data/fuel.png")), 23,
				22, 0);
		img.setPosition(x, y);

		BodyDef bodyDef;

		bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.StaticBody;
		bodyDef.position.set(img.getX(), img.getY());

		body = world.createBody(bodyDef);

		// create a Rectangle shape and set its boundaries to the object
		// boundaries
		final PolygonShape rec = new PolygonShape();
		// Half extents, so the sensor covers 24x24 units.
		rec.setAsBox(12, 12);

		// create a Fixture for this body using the shape
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = rec;
		fixtureDef.isSensor = true;
		body.createFixture(fixtureDef);

		rec.dispose();

		body.setUserData(this);
		// Moves the body from the image's corner to roughly its center, half of 23x22 rounded up,
		// since Box2D places a box around the body position.
		body.setTransform(img.getX() + 12, img.getY() + 13, 0);

	}

}
