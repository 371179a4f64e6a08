/*
 * Builds a wall strip like Normal plus a resting-ledge image beside it, and gives the ledge a
 * second solid static body. Aux is set so that isAux returns true. Both bodies carry this object
 * as user data, so contact code tells ledge from wall by which body it hit, pared or paredaux.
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

public class Soporte extends Pared{
    World world;
    public Soporte(String lado,float posY, World mundo){
        world=mundo;
        Aux=true;
        if(lado=="der"){
            img=new Imagen(new Texture(Gdx.files.internal("data/rockder.png")),11,HEIGHT,0);
            img.setPosition(240-img.getWidth(),posY);
            this.lado=1;
            imgaux = new Imagen(new Texture(Gdx.files.internal("data/descansoder.png")), 65, 47, 0);
            // The ledge's right edge sits 12 left of x=240, next to the 11-wide wall. On the left
            // the ledge starts at x=11, where the wall ends. On both sides the ledge shares the
            // wall's bottom y.
            imgaux.setPosition(240-imgaux.getWidth()-12,img.getY());


        }else{
            img=new Imagen(new Texture(Gdx.files.internal("data/rockizq.png")),11,HEIGHT,0);
            img.setPosition(0,posY);
            imgaux = new Imagen(new Texture(Gdx.files.internal("data/descansoizq.png")), 65, 47, 0);
            imgaux.setPosition(11,img.getY());
            this.lado=2;
        }
        // Both calls read world and the images, so they must come after the assignments above.
        crearColision();
        crearColisionAux();
    }
    /**
     * This is the same geometry as Normal: the body is centred on the outer edge at posY+80, with
     * a box twice the image width across.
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
    /**
     * The centre is 38 above the ledge image's bottom and 35 (left) or 30 (right) in from its x.
     * Half extents of 30,5 make a 60x10 platform. For example, on the right the ledge image has
     * x=163, which gives a centre of 193 and a span of 163 to 223. On the left, x=11 gives a
     * centre of 46 and a span of 16 to 76.
     */
    private void crearColisionAux(){
        BodyDef groundBodyDef = new BodyDef();
        if(lado==2){
            groundBodyDef.position.set(new Vector2(imgaux.getX()+35,imgaux.getY()+38));
        }else{
            groundBodyDef.position.set(new Vector2(imgaux.getX()+30,imgaux.getY()+38));
        }
        paredaux = world.createBody(groundBodyDef);
        PolygonShape caja = new PolygonShape();
        caja.setAsBox(30,5);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = caja;
        paredaux.createFixture(fixtureDef);
        caja.dispose();
        setColiDataAux();
    }


}
