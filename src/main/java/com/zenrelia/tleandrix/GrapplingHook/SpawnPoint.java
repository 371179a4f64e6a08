package com.zenrelia.tleandrix.GrapplingHook;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.zenrelia.tleandrix.GrapplingHook.Paredes.EventoMiniRocas;
import com.zenrelia.tleandrix.GrapplingHook.Paredes.EventoRocas;
import com.zenrelia.tleandrix.GrapplingHook.Paredes.Normal;
import com.zenrelia.tleandrix.GrapplingHook.Paredes.Pared;
import com.zenrelia.tleandrix.GrapplingHook.Paredes.Pinche;
import com.zenrelia.tleandrix.GrapplingHook.Paredes.PistonPinche;
import com.zenrelia.tleandrix.GrapplingHook.Paredes.Soporte;
import com.zenrelia.tleandrix.GrapplingHook.Paredes.SoportePinche;
import com.zenrelia.tleandrix.GrapplingHook.Paredes.SoportePincheAbajo;

/**
 * One room of the climb: a static marker body at height pos plus the walls built for it, all torn
 * down together by borrar.
 */
public class SpawnPoint {
    float pos;
    World world;
    OrthographicCamera worldScreen;
    Group stage;
    boolean delete=false, sinbody=false, active=true;
    int ID;
    Array<Pared> paredes;
    Body spawn;
    int gencode, random;
    private int EventoID;
    private boolean EVENTO = false;

    public SpawnPoint(World world, float pos, int id, OrthographicCamera worldScreen, Group stage, boolean finishEvent, int eventoID) {
        this.pos=pos;
        this.world=world;
        this.worldScreen=worldScreen;
        this.stage = stage;
        ID=id;
        paredes=new Array<Pared>();
        if(!finishEvent){
            genCode();
        }
        // The marker body must exist before any wall is built, because both wall builders read
        // their height from its position.
        final BodyDef bd2 = new BodyDef();
        bd2.position.set(new Vector2(0,pos));
        spawn = world.createBody(bd2);
        final PolygonShape g2 = new PolygonShape();
        // Half extents of 10 make the marker a 20 by 20 box centred on (0, pos).
        g2.setAsBox(10,10);
        spawn.createFixture(g2, 0.0f);
        g2.dispose();
        // Lets code that holds only the Body get back to this SpawnPoint through getUserData.
        spawn.setUserData(this);
        if (!finishEvent){
            generarParedes();
        }else{
            generarParedEvento(eventoID);
            // Desplaza el punto de spawn por encima de la altura del evento
            if (eventoID==3){
                spawn.setTransform(spawn.getPosition().x,(spawn.getPosition().y+320),0);
            }else{
                spawn.setTransform(spawn.getPosition().x,(spawn.getPosition().y+(160)),0);
            }
        }
        // random is 0..99, so only 0 to 4 place fuel, about a 5% chance per room.
        random = (int) (Math.random() * 100);
        if (gencode<100){
            if (random<5){
            // The cast covers random*width-20 before the 10 is added, so x runs from 10 below the
            // marker to width-10 past it; with a width of 480 that is -10 to 469.
            Nafta nafta = new Nafta(spawn.getPosition().x+10+(int) (Math.random() * Gdx.app.getGraphics().getWidth()-20),spawn.getPosition().y+180,world);
                stage.addActor(nafta.img);
            }
        }

    }

    /**
     * Passes the camera to every wall each frame; an empty list does nothing.
     */
    public void tick() {
        if(paredes.size!=0) {
            for(int f=0; f<paredes.size;f++) {
                paredes.get(f).tick(worldScreen);
            }
        }
    }

    /**
     * Builds the two side walls for gencode 1 to 12 at the marker's current height; any other
     * value adds nothing. Each wall is both staged for drawing and kept in paredes so tick and
     * borrar can reach it.
     */
    public void generarParedes() {
        float y=spawn.getPosition().y;

        //Pared normal derecha - normal izquierda
        if (gencode==1){
            Normal paredder = new Normal("der",y,world);
            stage.addActor(paredder.img);
            paredes.add(paredder);
            Normal paredizq = new Normal("izq", y,world);
            stage.addActor(paredizq.img);
            paredes.add(paredizq);
        }
        //Pared normal derecha - pared con pincho izquierda
        if(gencode==2){
            Normal paredder = new Normal("der",y,world);
            stage.addActor(paredder.img);
            paredes.add(paredder);
            Pinche paredizq = new Pinche("izq", y,world);
            stage.addActor(paredizq.img);
            paredes.add(paredizq);
        }
        //Pared pincho derecha - Pared normal izquierda
        if(gencode==3){
            Pinche paredder = new Pinche("der", y,world);
            stage.addActor(paredder.img);
            paredes.add(paredder);
            Normal paredizq = new Normal("izq",y,world);
            stage.addActor(paredizq.img);
            paredes.add(paredizq);
        }
        //Pared piston derecha - Pared normal izquierda
        if(gencode==4){
            // The piston wall goes into paredes only; its image is not put on the stage here.
            PistonPinche paredder = new PistonPinche("der", y,world, worldScreen);
            paredes.add(paredder);
            Normal paredizq = new Normal("izq",y,world);
            stage.addActor(paredizq.img);
            paredes.add(paredizq);
        }
        //Pared normal derecha - Pared piston izquierda
        if(gencode==5){
            Normal paredder = new Normal("der", y,world);
            stage.addActor(paredder.img);
            paredes.add(paredder);
            PistonPinche paredizq = new PistonPinche("izq",y,world, worldScreen);
            paredes.add(paredizq);
        }
        //Pared soporte derecha - Pared normal izquierda
        if(gencode==6){
            // Support walls carry a second image, imgaux, which must be staged too and is hidden
            // again in borrar.
            Soporte paredder = new Soporte("der", y,world);
            stage.addActor(paredder.img);
            stage.addActor(paredder.imgaux);
            paredes.add(paredder);
            Normal paredizq = new Normal("izq",y,world);
            stage.addActor(paredizq.img);
            paredes.add(paredizq);
        }
        //Pared normal derecha - Pared soporte izquierda
        if(gencode==7){
            Normal paredder = new Normal("der", y,world);
            stage.addActor(paredder.img);
            paredes.add(paredder);
            Soporte paredizq = new Soporte("izq",y,world);
            stage.addActor(paredizq.img);
            stage.addActor(paredizq.imgaux);
            paredes.add(paredizq);
        }
        //Pared soporte derecha - Pared soporte izquierda
        if(gencode==8){
            Soporte paredder = new Soporte("der", y,world);
            stage.addActor(paredder.img);
            stage.addActor(paredder.imgaux);
            paredes.add(paredder);
            Soporte paredizq = new Soporte("izq",y,world);
            stage.addActor(paredizq.img);
            stage.addActor(paredizq.imgaux);
            paredes.add(paredizq);
        }
        //Pared normal derecha - Pared Soporte Pincho izquierda
        if(gencode==9){
            Normal paredder = new Normal("der", y,world);
            stage.addActor(paredder.img);
            paredes.add(paredder);
            SoportePinche paredizq = new SoportePinche("izq",y,world);
            stage.addActor(paredizq.img);
            stage.addActor(paredizq.imgaux);
            paredes.add(paredizq);
        }
        //Pared Soporte Pincho derecha - Pared normal izquierda
        if(gencode==10){
            SoportePinche paredder = new SoportePinche("der", y,world);
            stage.addActor(paredder.img);
            stage.addActor(paredder.imgaux);
            paredes.add(paredder);
            Normal paredizq = new Normal("izq",y,world);
            stage.addActor(paredizq.img);
            paredes.add(paredizq);
        }
        //Pared Soporte Pincho Abajo derecha - Pared normal izquierda
        if(gencode==11){
            SoportePincheAbajo paredder = new SoportePincheAbajo("der", y,world);
            stage.addActor(paredder.img);
            stage.addActor(paredder.imgaux);
            paredes.add(paredder);
            Normal paredizq = new Normal("izq",y,world);
            stage.addActor(paredizq.img);
            paredes.add(paredizq);
        }
        //Pared normal derecha - Pared Soporte Pincho Abajo izquierda
        if(gencode==12){
            Normal paredder = new Normal("der", y,world);
            stage.addActor(paredder.img);
            paredes.add(paredder);
            SoportePincheAbajo paredizq = new SoportePincheAbajo("izq",y,world);
            stage.addActor(paredizq.img);
            stage.addActor(paredizq.imgaux);
            paredes.add(paredizq);
        }
    }

    /**
     * Genera evento dependiendo de la id del evento, se setea en genCode
     * @param eventoID id del evento a generar
     */
    public void generarParedEvento(int eventoID) {
        // Only ids 1, 2 and 3 build anything; the rock event side gets two extra images, imgaux
        // and imgaux2, which borrar also hides.
        float y=spawn.getPosition().y;
        //rocas: derecha normal, izquierda evento
        if (eventoID == 1){
            EventoRocas paredder = new EventoRocas("der", "normal",y,world);
            stage.addActor(paredder.img);
            paredes.add(paredder);
            EventoRocas paredizq = new EventoRocas("izq","evento",y,world);
            stage.addActor(paredizq.img);
            stage.addActor(paredizq.imgaux);
            stage.addActor(paredizq.imgaux2);
            paredes.add(paredizq);
        }else
        //rocas: derecha evento, izquierda normal
        if (eventoID == 2){
            EventoRocas paredder = new EventoRocas("der", "evento",y,world);
            stage.addActor(paredder.img);
            stage.addActor(paredder.imgaux);
            stage.addActor(paredder.imgaux2);
            paredes.add(paredder);
            EventoRocas paredizq = new EventoRocas("izq","normal",y,world);
            stage.addActor(paredizq.img);
            paredes.add(paredizq);
        }else
        //Minicuadrado con pinchos independientes
        if (eventoID == 3){
            // Event 3 is a background piece plus three spikes per side, stacked 160 apart from y
            // to y+320.
            EventoMiniRocas fondo = new EventoMiniRocas(y, world);
            stage.addActor(fondo.img);
            paredes.add(fondo);
            Pinche paredder1= new Pinche("der",y,world);
            stage.addActor(paredder1.img);
            paredes.add(paredder1);
            Pinche paredder2= new Pinche("der",y + 160,world);
            stage.addActor(paredder2.img);
            paredes.add(paredder2);
            Pinche paredder3= new Pinche("der",y + 320,world);
            stage.addActor(paredder3.img);
            paredes.add(paredder3);
            Pinche paredizq1= new Pinche("izq",y,world);
            stage.addActor(paredizq1.img);
            paredes.add(paredizq1);
            Pinche paredizq2= new Pinche("izq",y + 160,world);
            stage.addActor(paredizq2.img);
            paredes.add(paredizq2);
            Pinche paredizq3= new Pinche("izq",y + 320,world);
            stage.addActor(paredizq3.img);
            paredes.add(paredizq3);
            
        }
    }

    /**
     * Removes this room: hides each wall image, destroys its bodies, drops invisible actors from
     * the stage, empties paredes and last destroys the marker body, after which getBody returns a
     * destroyed body.
     */
    public void borrar() {
        int f;
        for (f = 0; f < paredes.size; f++) {
            if (paredes.get(f).img != null) {
                paredes.get(f).img.setVisible(false);
                world.destroyBody(paredes.get(f).pared);
            }
            if (paredes.get(f).aimg != null){
                paredes.get(f).aimg.Animacion = null;
                paredes.get(f).aimg.dispose();
                world.destroyBody(paredes.get(f).pared);
            }
            if (paredes.get(f).imgaux != null){
                paredes.get(f).imgaux.setVisible(false);
                world.destroyBody(paredes.get(f).paredaux);
            }
            if (paredes.get(f).imgaux2 != null){
                paredes.get(f).imgaux2.setVisible(false);
                world.destroyBody(paredes.get(f).paredaux2);
            }
            if (paredes.get(f).paredesaux.size != 0) {
                paredes.get(f).borrarAuxColis(world, 1);
            }
        }

        // Walks backwards because removeIndex shifts later children down. Any invisible child of
        // the stage is removed here, not only this room's.
        for (f = stage.getChildren().size - 1; f >= 0; f--) {
            if (!stage.getChildren().get(f).isVisible()) {
                stage.getChildren().removeIndex(f);
            }
        }
        // Same reverse order; empties paredes one index at a time.
        for (f = paredes.size - 1; f >= 0; f--) {
            paredes.removeIndex(f);
        }
        destroyBody();
    }

    public float getPos() {
        return pos;
    }

    public void destroyBody() {
        world.destroyBody(spawn);
    }

    public int getID() {
        return ID;
    }

    public Body getBody() {
        return spawn;
    }

    /**
     * Genera el codigo con el que se crea la habitacion
     */
    public void genCode() {
        // random is 0..139: 0-45 give plain walls (46 of 140), 46-75 single spikes (30), 76-95
        // pistons (20), 96-120 supports (25) and 121-139 an event (19). The last test always
        // holds.
        random =(int) (Math.random() * 140);
        // IDs up to 2 always get plain walls.
        if (ID>2){
            if (random<=45){ //Pared normal derecha - normal izquierda
                gencode=1;
            }else if (random<=75){ //Paredes con unico pincho en lados opuestos
                paredPinches();
            }else if (random<=95){ //Paredes con pistones
                paredPistonPinches();
            }else if (random<=120){ //paredes con soportes para descansar pincho o saltar entre medio con pincho
                paredTarimaDescanso();
            }else if (random<=140){
                gencode = 100;
                crearEvento();
            }
        }else{
            gencode=1;
        }
    }

    /**
     * Genera una pared normal con un pincho y demas
     */
    public void paredPinches(){
        // 0-50 give gencode 2 (51 of 100) and 51-99 give gencode 3.
        random =(int) (Math.random() * 100);
        if (random<=50){ //Pared normal derecha - pared con pincho izquierda
            gencode=2;
        }else{ //Pared pincho derecha - Pared normal izquierda
            gencode=3;
        }
    }

    /**
     * Genera una pared con un piston y demas
     */
    private void paredPistonPinches() {
        random =(int) (Math.random() * 100);
        if (random<=50){ //Pared Piston derecha - Pared normal izquierda
            gencode=4;
        }else { //Pared normal derecha - Pared Piston izquierda
            gencode=5;
        }
    }

    /**
     * Genera una pared con diferentes soportes ya sea para descansar o para saltar con el pincho entre medio
     */
    private void paredTarimaDescanso() {
        // random is 0..699: the first band 0-100 holds 101 values, the next five hold 100 each,
        // and 601-699 leaves 99 for gencode 12.
        random =(int) (Math.random() * 700);
        if (random<=100){ //Pared Soporte derecha - Pared normal izquierda
            gencode=6;
        }else if (random<=200){ //Pared normal derecha - Pared Soporte izquierda
            gencode=7;
        }else if (random<=300){ //Pared Soporte derecha - Pared Soporte izquierda
            gencode=8;
        }else if (random<=400){ //Pared normal derecha - Pared Soporte Pincho izquierda
            gencode=9;
        }else if (random<=500){ //Pared Soporte Pincho derecha - Pared normal izquierda
            gencode=10;
        }else if (random<=600){  //Pared Soporte Pincho Abajo derecha - Pared normal izquierda
            gencode=11;
        }else{ //Pared normal derecha - Pared Soporte Pincho Abajo izquierda
            gencode=12;
        }
    }

    /**
     * Crea un evento dependiendo del random
     */
    public void crearEvento() {
        // The gencode of 100 set by genCode is replaced by 1 below, so this room still builds
        // plain walls; the event itself is reported through isEvento and getEventoID.
        EVENTO = true;
        // 0-100 give id 1 (101 of 300), 101-200 give id 2 and 201-299 give id 3.
        random =(int) (Math.random() * 300);
        if (random <= 100){
            EventoID = 1;
        }else
        if (random <= 200){
            EventoID = 2;
        }else{
            EventoID = 3;
        }
        gencode = 1;
    }

    public int getGenCode() {
        return gencode;
    }

    public boolean isEvento() {
        return EVENTO;
    }

    public void setEvento(boolean dato) {
        this.EVENTO = dato;
    }

    public int getEventoID() {
        return EventoID;
    }
}
