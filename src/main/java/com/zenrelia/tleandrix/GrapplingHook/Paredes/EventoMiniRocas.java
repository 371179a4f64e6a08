/*
 * Builds a 240x480 background image aligned so its right edge is at x=240, starting at the given
 * height, and places seven small static boxes at fixed offsets inside it. Each box is appended to
 * the inherited paredesaux list and given this object as user data. A separate small box body at
 * the origin fills the main pared slot. The world is stored first because both helpers read that
 * field.
 */
package com.zenrelia.tleandrix.GrapplingHook.Paredes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.zenrelia.tleandrix.GrapplingHook.Imagen;

public class EventoMiniRocas extends Pared  {
    World world;
    /**
     * The image x is 240 minus its width, so a 240-wide image lands at x=0. Each box offset is
     * added to that x and to posY, so the boxes follow the image wherever it is placed. lado=1 is
     * the same value the other walls use for the right side.
     */
    public EventoMiniRocas(float posY, World mundo){
        world=mundo;
        img=new Imagen(new Texture(Gdx.files.internal("data/Eventos/minirocas/fondo.png")),240,480,0);
        img.setPosition(240-img.getWidth(),posY);
        lado=1;
        // Ids must run 0, 1, 2 and so on in call order, because crearColis appends each body and
        // then looks it up by that id in paredesaux.
        crearColis(0,168+img.getX(),22+img.getY(),10,10);
        crearColis(1,img.getX()+64,22+img.getY(),10,10);
        crearColis(2,162+img.getX(),86+img.getY(),10,10);
        crearColis(3,116+img.getX(),170+img.getY(),10,10);
        crearColis(4,60+img.getX(),230+img.getY(),10,10);
        crearColis(5,173+img.getX(),330+img.getY(),10,10);
        crearColis(6,95+img.getX(),428+img.getY(),10,10);
        crearColision();
    }
    public void crearColision() {
        BodyDef groundBodyDef = new BodyDef();
        groundBodyDef.position.set(new Vector2(0,0));
        pared =  world.createBody(groundBodyDef);
        PolygonShape caja = new PolygonShape();
        caja.setAsBox(1,1);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = caja;
        pared.createFixture(fixtureDef);
        setColiData();
        caja.dispose();
    }
    /**
     * setAsBox takes half extents, so 10,10 gives a 20x20 box centred on (x,y). The body is
     * appended before setColiDataAuxs(id) indexes the list, so id must equal its list position.
     */
    public void crearColis(int id ,float x,float y,float x2,float y2){
        BodyDef groundBodyDef = new BodyDef();
        groundBodyDef.position.set(new Vector2(x,y));
        Body cuerpo = world.createBody(groundBodyDef);
        PolygonShape caja = new PolygonShape();
        caja.setAsBox(x2,y2);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = caja;
        cuerpo.createFixture(fixtureDef);
        caja.dispose();
        paredesaux.add(cuerpo);
        setColiDataAuxs(id);
    }

}
