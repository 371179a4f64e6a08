/*
 * Builds a rock-event wall on the right ("der") or left side: a plain 12-wide wall for tipo
 * "normal", or a 120-wide wall with a rock block and a rope for tipo "evento". In the event case
 * the rock and the rope each get a static sensor body. The rope body carries this object as user
 * data, the rock body carries the string "roca", and the piece is tagged "cuerda" through setTipo.
 * initEvento swaps the rope image for a broken one and raises fallen, which Pared.tick reads to
 * make the rock body dynamic. The constructor ends by calling crearColision in every branch.
 */
package com.zenrelia.tleandrix.GrapplingHook.Paredes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.zenrelia.tleandrix.GrapplingHook.Imagen;

public class EventoRocas extends Pared {
    World world;
    public EventoRocas(String lado,String tipo,float posY, World mundo){
        world=mundo;
        if(lado=="der"){
            if(tipo=="evento"){
                img=new Imagen(new Texture(Gdx.files.internal("data/Eventos/rocas/PARED_DER.png")),120,320,0);
                img.setPosition(240-img.getWidth(),posY);
                this.lado=1;
                imgaux2=new Imagen(new Texture(Gdx.files.internal("data/Eventos/rocas/rocas.png")),98,45,0);
                // The rock image goes at x=124 on the right or x=20 on the left, 274 above the
                // wall's bottom. crearColisionAux2 reads this position, so it must run after it.
                imgaux2.setPosition(114+10,img.getY()+274);
                crearColisionAux2();
                imgaux=new Imagen(new Texture(Gdx.files.internal("data/Eventos/rocas/cuerda_bien.png")),216,17,0);
                // On both sides the rope image starts at x=11 and reaches x=227, 8 above the
                // wall's bottom. crearColisionAux reads this position, so it must run after it.
                imgaux.setPosition(11,img.getY()+8);
                crearColisionAux();
                setTipo("cuerda");
            }else if(tipo=="normal"){
                img=new Imagen(new Texture(Gdx.files.internal("data/Eventos/rocas/PARED_DER1.png")),12,320,0);
                img.setPosition(240-img.getWidth(),posY);
                this.lado=1;
            }

        }else{
            if(tipo=="evento"){
                img=new Imagen(new Texture(Gdx.files.internal("data/Eventos/rocas/PARED_IZQ1.png")),120,320,0);
                img.setPosition(0,posY);
                this.lado=2;
                imgaux2=new Imagen(new Texture(Gdx.files.internal("data/Eventos/rocas/rocas.png")),98,45,0);
                imgaux2.setPosition(10+10,img.getY()+274);
                crearColisionAux2();
                imgaux=new Imagen(new Texture(Gdx.files.internal("data/Eventos/rocas/cuerda_bien.png")),216,17,0);
                imgaux.setPosition(11,img.getY()+8);
                crearColisionAux();
                setTipo("cuerda");
            }else if(tipo=="normal"){
                img=new Imagen(new Texture(Gdx.files.internal("data/Eventos/rocas/PARED_IZQ.png")),12,320,0);
                img.setPosition(0,posY);
                this.lado=2;
            }
        }
        crearColision();
    }

    /**
     * The body is centred on the wall's outer vertical edge: the image x on the left, or x plus
     * width on the right, 160 up, which is mid-height of the 320-tall image. With half extents of
     * 12 and height/2, the box is 24 wide and 320 tall. For example, a right "normal" wall has
     * x=228, which gives a centre x of 240.
     */
    public void crearColision() {
        BodyDef groundBodyDef = new BodyDef();
        if(lado==2){
            groundBodyDef.position.set(new Vector2(img.getX(),img.getY()+160));
        }else{
            groundBodyDef.position.set(new Vector2(img.getX()+img.getWidth(),img.getY()+160));
        }
        pared =  world.createBody(groundBodyDef);
        PolygonShape caja = new PolygonShape();
        caja.setAsBox(12,img.getHeight()/2);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = caja;
        pared.createFixture(fixtureDef);
        setColiData();
        caja.dispose();
    }
    /**
     * The centre is at the rope image's left x and 6 above its y. A half-width of 216 makes the
     * sensor reach 216 to either side of that x. As a sensor it reports contacts without blocking
     * anything, and its user data is this object, so contact code can get the wall back.
     */
    private void crearColisionAux(){
        BodyDef groundBodyDef = new BodyDef();
        groundBodyDef.type = BodyDef.BodyType.StaticBody;
        groundBodyDef.position.set(new Vector2(imgaux.getX(),imgaux.getY()+6));
        paredaux =  world.createBody(groundBodyDef);
        PolygonShape caja = new PolygonShape();
        caja.setAsBox(216,6);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = caja;
        fixtureDef.isSensor=true;
        paredaux.createFixture(fixtureDef);
        paredaux.setUserData(this);
        caja.dispose();
    }
    /**
     * The centre is offset 48 and 22 into the 98x45 rock image, and the half extents 49,22 match
     * that image's size. Density has no effect until tick turns the body dynamic. The user data is
     * the string "roca" rather than this object.
     */
    private void crearColisionAux2(){
        BodyDef groundBodyDef = new BodyDef();
        groundBodyDef.type = BodyDef.BodyType.StaticBody;
        groundBodyDef.position.set(new Vector2(imgaux2.getX()+48,imgaux2.getY()+22));
        paredaux2 =  world.createBody(groundBodyDef);
        PolygonShape caja = new PolygonShape();
        caja.setAsBox(49,22);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = caja;
        fixtureDef.isSensor=true;
        fixtureDef.density=10;
        paredaux2.createFixture(fixtureDef);
        setCustomColiDataAux2("roca");
        caja.dispose();
    }
    /**
     * This needs the "evento" variant, because romperCuerda reads imgaux. The rope breaks first,
     * then fallen is set. On the next Pared.tick the rock body turns dynamic and the flag clears,
     * and imgaux2 keeps following the body after that.
     */
    public void initEvento(Stage stage) {
        romperCuerda(stage);
        fallen=true;
    }
    /**
     * The intact rope is only hidden, and its sensor body stays in place. The 246-wide broken rope
     * starts at x=-14 at the same height and is added to the given stage.
     */
    public void romperCuerda(Stage stage){
        imgaux.setVisible(false);
        Imagen cuerda_rota=new Imagen(new Texture(Gdx.files.internal("data/Eventos/rocas/cuerda_rota.png")),246,17,0);
        cuerda_rota.setPosition(-14,imgaux.getY());
        stage.addActor(cuerda_rota);
    }
}
