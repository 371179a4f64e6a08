/*
 * Cuts one sprite sheet into a grid of equal frames and plays them as a looping animation, drawn
 * through the given camera with its own SpriteBatch. Each Draw call advances the elapsed time by
 * the frame delta, picks the frame and draws it. dispose frees the texture and the batch.
 */
package com.zenrelia.tleandrix.GrapplingHook;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Animacion {

	TextureRegion FrameC;
	private static int FRAME_COLUMNAS;
	private static int FRAME_FILAS;
	private int ancho;
	private int alto;
	float x;
	float y;
	
	OrthographicCamera worldScreen;
	
	Texture walkSheet;
	TextureRegion[] walkFrames;
	public Animation Animacion;
	SpriteBatch spriteBatch;
	public float stateTime;


	
	
	

public Animacion(OrthographicCamera worldScreen, String textura, int ancho, int alto, int IMG_C, int IMG_F, float vel){
	TextureRegion[][] tmp;
    this.ancho = ancho;
    this.alto = alto;
	this.worldScreen =  worldScreen;
	
	FRAME_COLUMNAS = IMG_C;
	FRAME_FILAS = IMG_F;
	
	Texture.setEnforcePotImages(false);
	walkSheet = new Texture(textura);
	// Frame size uses integer division: a 256×128 sheet with 4 columns and 2 rows gives 64×64
	// frames.
	tmp = TextureRegion.split(walkSheet, walkSheet.getWidth() / FRAME_COLUMNAS, walkSheet.getHeight() / FRAME_FILAS);
	walkFrames = new TextureRegion[FRAME_COLUMNAS * FRAME_FILAS];
	int index = 0;
	for (int i = 0; i < FRAME_FILAS; i++) {
	for (int j = 0; j < FRAME_COLUMNAS; j++) {
	// Frames are taken row by row, so row i, column j lands at index i * columns + j.
	walkFrames[index++] = tmp[i][j];
	}
	}
	Animacion = new Animation(vel, walkFrames);
	spriteBatch = new SpriteBatch();
	stateTime = 0f;
}

public void Draw(float X, float Y){

	// Restarting after one pass keeps stateTime small; the looping getKeyFrame below would wrap it
	// anyway.
	if (Animacion.isAnimationFinished(stateTime)){
		stateTime = 0f;
	}
	x = X;
	y = Y;
    stateTime += Gdx.graphics.getDeltaTime();

    FrameC = Animacion.getKeyFrame(stateTime, true);
    spriteBatch.begin();
    spriteBatch.setProjectionMatrix(worldScreen.combined);
    // The frame is stretched to ancho × alto in camera units.
    spriteBatch.draw(FrameC, X, Y, ancho, alto);
    spriteBatch.end();
    
   
    
    
}

public void setPosition(float x, float y){
	this.x = x;
	this.y = y;
}
public float getX() {
	
	return x;
}

public float getY(){
	return y;
	
}

public int getWidth(){
	return ancho;
}
public int getHeight(){
	return alto;
}

public void dispose(){
	walkSheet.dispose();
	spriteBatch.dispose();
}

}
