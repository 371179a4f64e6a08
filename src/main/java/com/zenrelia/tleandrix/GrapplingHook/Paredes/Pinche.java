/*
 * Builds a spiked wall strip, 20 wide and HEIGHT tall, on the right or left edge. It is marked
 * Killer so that isKiller returns true, and it has one solid static body whose user data is this
 * object. Unlike Normal, it passes the world in as a parameter instead of keeping it in a field.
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

public class Pinche extends Pared {
    //Pared extra que lastima al chico si entra en colision
    public Pinche(String lado, float posY, World mundo){
        Killer=true;
        if(lado=="der"){
            img=new Imagen(new Texture(Gdx.files.internal("data/derpinche.png")),20,HEIGHT,0);
            img.setPosition(240-img.getWidth(),posY);
            this.lado=1;
        }else{
            img=new Imagen(new Texture(Gdx.files.internal("data/izqpinche.png")),20,HEIGHT,0);
            img.setPosition(0,posY);
            this.lado=2;
        }
        crearColision(mundo);
    }
    /**
     * The body is centred on the outer edge at posY+80. Half extents of the image width and
     * HEIGHT/2 make a 40x160 box. For example, the right side has x=220, which puts the centre at
     * 240 and spans the box from 220 to 260.
     */
    public void crearColision(World world) {
        BodyDef groundBodyDef = new BodyDef();
        groundBodyDef.type = BodyDef.BodyType.StaticBody;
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
