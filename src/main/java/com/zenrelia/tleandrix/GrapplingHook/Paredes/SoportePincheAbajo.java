package com.zenrelia.tleandrix.GrapplingHook.Paredes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.zenrelia.tleandrix.GrapplingHook.Imagen;

public class SoportePincheAbajo extends Pared{
	private int lado;
	/* Parametros del Constructor:
	 1. (String) Indica el lado donde se posicionara el objeto. "der" para derecha, "izq" para izquierda
	 2. (float) Posicion Y del objeto
	 3. (World) Mundo en que se dibuja el objeto, para proceder a crear colision
	*/
	public SoportePincheAbajo(String lado, float y, World world) { 
		super();
		Aux=true;
		Killer=true;
		// Any value other than "der", including null, puts the spike on the left side (lado 2).
		if("der".equals(lado)){ 
			img = new Imagen(new Texture(Gdx.files.internal("data/derpinche.png")),20,HEIGHT,0);
			// The right edge of the image lands on x = 240: 240 - 20 = 220.
			img.setPosition(240 - img.getWidth(), y);
			this.lado=1;	
			
			imgaux=new Imagen(new Texture(Gdx.files.internal("data/abajodescpincheder.png")),65,60,0);
			imgaux.setPosition(240-imgaux.getWidth(), img.getY());
		}else{
			img = new Imagen(new Texture(Gdx.files.internal("data/izqpinche.png")),20,HEIGHT,0);
			img.setPosition(0, y);
			this.lado=2;
			imgaux=new Imagen(new Texture(Gdx.files.internal("data/abajodescpincheizq.png")),65,60,0);
			imgaux.setPosition(0, img.getY());
		}
		
		
		crearColision(world);
	}
	
	public void crearColision(World world){
		// Definimos el tipo Body
		BodyDef groundBodyDef =new BodyDef();
		// Selecionamos el tipo Static para evitar que se mueva
		groundBodyDef.type = BodyDef.BodyType.StaticBody;
		// Situamos el body en el borde exterior de la imagen, a media altura
		if(lado==2){
			groundBodyDef.position.set(new Vector2(img.getX(), img.getY()+80));	
		}else{
		groundBodyDef.position.set(new Vector2(img.getX()+img.getWidth(), img.getY()+80));	
		}//Creamos el Body dentro del World
		pared = world.createBody(groundBodyDef);
		 

		
	    PolygonShape caja = new PolygonShape();
	    // setAsBox takes half extents, so this is a 40x160 box centred on the outer edge of the
	    // image, e.g. x 220..260 on the right. The +80 centre makes it cover the full 160 image
	    // height.
	    caja.setAsBox(img.getWidth(), img.getHeight()/2);
	 
	    FixtureDef fixtureDef = new FixtureDef();
	    fixtureDef.shape = caja;
	    pared.createFixture(fixtureDef);
	    caja.dispose();
	    
	    setColiData();
	    

	    
	    BodyDef groundBodyDef2 =new BodyDef();
		// Selecionamos el tipo Static para evitar que se mueva
	    groundBodyDef2.type = BodyDef.BodyType.StaticBody;
		// Situamos el body del soporte en la parte baja de la imagen auxiliar
		if(lado==2){
			groundBodyDef2.position.set(new Vector2(imgaux.getX()+35, imgaux.getY()+12));	
		}else{			
			groundBodyDef2.position.set(new Vector2(imgaux.getX()+30, imgaux.getY()+12));		
		}//Creamos el Body dentro del World.
		 paredaux = world.createBody(groundBodyDef2);
		 

		 PolygonShape caja2 = new PolygonShape();
		// Half extents 30x8 give a 60x16 ledge near the bottom of imgaux. Its centre is at y+12,
		// so it spans y+4..y+20; on the right it spans x 175..235.
		caja2.setAsBox(30,8 );
		
		 FixtureDef fixtureDef2 = new FixtureDef();
		 fixtureDef2.shape = caja2;
		 paredaux.createFixture(fixtureDef2);
		 caja2.dispose();
		    setColiData();

	}
	/**
	 * Removes the ledge alone: imgaux is hidden and its body paredaux destroyed. The spike wall,
	 * img and pared, stays.
	 */
	public void borrarSoporte(World world){
		imgaux.setVisible(false);
		world.destroyBody(this.paredaux);
	}
}
