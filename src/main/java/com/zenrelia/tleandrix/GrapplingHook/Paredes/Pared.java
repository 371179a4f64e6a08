/*
 * Base for wall segments. Each subclass fills img or aimg and creates a main Box2D body in pared,
 * sometimes with extra bodies in paredaux, paredaux2 or the paredesaux list. Each body stores
 * either this object or a string key as user data, so contact code can tell what it hit. tick
 * keeps the falling-rock image on its body and releases that body once fallen is set. For animated
 * pieces, tick also draws the animation and slides the main body to match the current frame.
 * Killer, Aux, Aux2 and getTipo expose each piece's behaviour to callers.
 */
package com.zenrelia.tleandrix.GrapplingHook.Paredes;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.zenrelia.tleandrix.GrapplingHook.Animacion;
import com.zenrelia.tleandrix.GrapplingHook.Imagen;

public abstract class Pared  {
    public Body pared;
    public Body paredaux;
    public Body paredaux2;
    public Imagen img;
    public Imagen imgaux;
    public Imagen imgaux2;
    public Animacion aimg;
    /**
     * The default is the string "null", not a null reference.
     */
    private String tipo="null";
    /**
     * Stays 0 until a subclass sets it to 1 (right) or 2 (left). With 0, the animation branch in
     * tick neither draws nor moves anything.
     */
    int lado=0;
    boolean Killer=false;
    protected boolean Aux=false;
    protected boolean Aux2=false;
    public  boolean destroy=false;
    boolean fallen=false;
    /**
     * Segment height shared by Normal, Pinche, Soporte, SoportePinche, SoportePincheAbajo and
     * PistonPinche, whose bodies are centred at y+80.
     */
    public static final int HEIGHT=160;
    /**
     * Holds the bodies made by EventoMiniRocas.crearColis, where a body's index is the id passed
     * to setColiDataAuxs.
     */
    public Array<Body>paredesaux=new Array<>();

    public void tick(OrthographicCamera worldScreen) {

        // The rock image is drawn at the body's position minus 50 and 20, so it follows the body
        // once the body becomes dynamic.
        if(paredaux2!=null){
            imgaux2.setPosition(paredaux2.getPosition().x-50,paredaux2.getPosition().y-20);
        }
        // This switch happens once: the flag is cleared right after setType, so each initEvento
        // causes a single switch.
        if(fallen&&paredaux2!=null){
            paredaux2.setType(BodyDef.BodyType.DynamicBody);
            fallen=false;
        }
        if(aimg!=null){
            if(lado==1){
                drawAnim( aimg.getX(), aimg.getY());
            }
            if(lado==2){
                drawAnim( aimg.getX(), aimg.getY());
            }
            // mueve la colision del piston segun el fotograma actual
            if(lado==1){
                // On the right side, frames 0 to 5 move the body's x from 230 down to 130 in steps
                // of 20, so it pushes leftward while y stays at the animation's y+80. A frame
                // index outside 0 to 5 leaves the body where it last was.
                if(aimg.Animacion.getKeyFrameIndex(aimg.stateTime)==0){pared.setTransform(230, aimg.getY()+80, 0);}
                if(aimg.Animacion.getKeyFrameIndex(aimg.stateTime)==1){pared.setTransform(210, aimg.getY()+80, 0);}
                if(aimg.Animacion.getKeyFrameIndex(aimg.stateTime)==2){pared.setTransform(190, aimg.getY()+80, 0);}
                if(aimg.Animacion.getKeyFrameIndex(aimg.stateTime)==3){pared.setTransform(170, aimg.getY()+80, 0);}
                if(aimg.Animacion.getKeyFrameIndex(aimg.stateTime)==4){pared.setTransform(150, aimg.getY()+80, 0);}
                if(aimg.Animacion.getKeyFrameIndex(aimg.stateTime)==5){pared.setTransform(130, aimg.getY()+80, 0);}
            }else if(lado==2){
                // On the left side, frame 0 puts the body at x=0, then frames 1 to 5 put it at 28,
                // 48, 68, 88 and 108, so it pushes rightward.
                if(aimg.Animacion.getKeyFrameIndex(aimg.stateTime)==0){pared.setTransform(0, aimg.getY()+80, 0);}
                if(aimg.Animacion.getKeyFrameIndex(aimg.stateTime)==1){pared.setTransform(28, aimg.getY()+80, 0);}
                if(aimg.Animacion.getKeyFrameIndex(aimg.stateTime)==2){pared.setTransform(48, aimg.getY()+80, 0);}
                if(aimg.Animacion.getKeyFrameIndex(aimg.stateTime)==3){pared.setTransform(68, aimg.getY()+80, 0);}
                if(aimg.Animacion.getKeyFrameIndex(aimg.stateTime)==4){pared.setTransform(88, aimg.getY()+80, 0);}
                if(aimg.Animacion.getKeyFrameIndex(aimg.stateTime)==5){pared.setTransform(108, aimg.getY()+80, 0);}
            }
        }
    }
    public void drawAnim( float x, float y) {
        aimg.Draw(x, y);
    }
    /**
     * The setColiData methods store this object in the chosen body's user data, while the
     * setCustom methods store a string key instead. Contact code must therefore handle both kinds.
     * Each method needs its body to exist already.
     */
    public void setColiData(){
        pared.setUserData(this);
    }
    public void setColiDataAux(){
        paredaux.setUserData(this);
    }
    public void setColiDataAux2(){
        paredaux2.setUserData(this);
    }
    /**
     * id indexes paredesaux, so the body must already have been appended at that position.
     */
    public void setColiDataAuxs(int id){
        paredesaux.get(id).setUserData(this);
    }
    public void setCustomColiData(String key){
        pared.setUserData(key);
    }
    public void setCustomColiDataAux(String key){
        paredaux.setUserData(key);
    }
    public void setCustomColiDataAux2(String key){
        paredaux2.setUserData(key);
    }
    public void setCustomColiDataAuxs(int id,String key){
        paredesaux.get(id).setUserData(key);
    }
    public int getLado() {return lado;}
    public boolean isKiller() {return Killer;}
    public boolean isAux() {
        return Aux;
    }
    public boolean isAux2() {
        return Aux2;
    }
    public String getTipo() {return tipo;}
    public void setTipo(String t){tipo=t;}
    /**
     * Only id 1 does anything: it destroys every body in paredesaux in the given world and empties
     * the list. Other ids are ignored. Box2D does not allow bodies to be destroyed while the world
     * is stepping.
     */
    public void borrarAuxColis(World world,int id){
        if(id==1){
            for(int f=0;f<paredesaux.size;f++){
                world.destroyBody(paredesaux.get(f));
            }
            paredesaux.clear();
        }
    }
}
