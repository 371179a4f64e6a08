/*
 * Builds an animated spiked piston from an Animacion made from a 6*20 by HEIGHT sheet, sets
 * Killer, and adds a static sensor body tagged "piston" instead of this object. Pared.tick later
 * draws the animation and moves that body according to the frame index. The body position set here
 * therefore lasts only until a tick sees frame 0 to 5.
 */
package com.zenrelia.tleandrix.GrapplingHook.Paredes;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.zenrelia.tleandrix.GrapplingHook.Animacion;

public class PistonPinche extends Pared{
    public PistonPinche(String lado, float posY, World mundo, OrthographicCamera worldScreen){
        Killer=true;
        if(lado=="der"){
            aimg=new Animacion(worldScreen,"data/pistonder1.png",6*20,HEIGHT,1,6,0.6f);
            aimg.setPosition(240 -aimg.getWidth(),posY);
            this.lado=1;
            Killer=true;
        }else{
            aimg=new Animacion(worldScreen,"data/pistonizq1.png",6*20,HEIGHT,1,6,0.6f);
            aimg.setPosition(0,posY);
            this.lado=2;
            Killer=true;
        }
        crearColision(mundo);
    }
    /**
     * The starting centre is aimg's x on the right, or x plus width on the left, at posY+80, with
     * half extents of 11 and height/2. As a sensor, the body reports contacts without pushing
     * anything. Its user data is set after the shape is disposed, which is fine because the
     * fixture already holds its own copy of the shape.
     */
    public void crearColision(World world) {
        BodyDef groundBodyDef = new BodyDef();
        groundBodyDef.type = BodyDef.BodyType.StaticBody;
        if(lado==2){
            groundBodyDef.position.set(new Vector2(aimg.getX()+aimg.getWidth(),aimg.getY()+80));
        }else{
            groundBodyDef.position.set(new Vector2(aimg.getX(),aimg.getY()+80));
        }
        pared =  world.createBody(groundBodyDef);
        PolygonShape caja = new PolygonShape();
        caja.setAsBox(11,aimg.getHeight()/2);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = caja;
        fixtureDef.isSensor=true;
        pared.createFixture(fixtureDef);
        caja.dispose();
        setCustomColiData("piston");
    }

}
