/*
 * Creates a plain wall strip, 11 wide and HEIGHT tall, on the right or left edge, with one static
 * body whose user data is this object. lado records the side: 1 for right, 2 for left.
 */
package com.zenrelia.tleandrix.GrapplingHook.Paredes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.zenrelia.tleandrix.GrapplingHook.Imagen;

public class Normal extends Pared {
    World world;
    public Normal(String lado,float posY, World mundo){
        world=mundo;
        if(lado=="der"){
            img=new Imagen(new Texture(Gdx.files.internal("data/rockder.png")),11,HEIGHT,0);
            img.setPosition(240-img.getWidth(),posY);
            this.lado=1;
        }else{
            img=new Imagen(new Texture(Gdx.files.internal("data/rockizq.png")),11,HEIGHT,0);
            img.setPosition(0,posY);
            this.lado=2;
        }
        crearColision();
    }
    /**
     * The body is centred on the strip's outer edge at posY+80, half of HEIGHT, so it spans posY
     * to posY+160. setAsBox takes half extents, so the box is 22 wide, 11 on each side of that
     * edge. For example, the right side has x=229, which puts the centre at x=240.
     */
    public void crearColision() {
        BodyDef groundBodyDef = new BodyDef();
        if(lado==2){
            groundBodyDef.position.set(new Vector2(img.getX(),img.getY()+80));
        }else{
            groundBodyDef.position.set(new Vector2(img.getX()+img.getWidth(),img.getY()+80));
        }
        pared =  world.createBody(groundBodyDef);
        PolygonShape caja = new PolygonShape();
        caja.setAsBox(img.getWidth(),img.getHeight()/2);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = caja;
        pared.createFixture(fixtureDef);
        setColiData();
        caja.dispose();
    }

}
