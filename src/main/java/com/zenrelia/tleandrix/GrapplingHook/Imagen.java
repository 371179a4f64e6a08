/*
 * A scene2d Image built from a whole texture with a given size and z-index, and its origin at the
 * middle so rotation and scaling pivot there.
 */
package com.zenrelia.tleandrix.GrapplingHook;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Imagen extends Image {
	public Imagen(Texture textura, int ancho, int alto, int index) {
		super(textura);
		this.setWidth(ancho); 
		this.setHeight(alto);
		this.setZIndex(index);
		// Integer division: a 23-wide image gets origin x 11.
		this.setOrigin(ancho/2, alto/2);
	}

	/** Frees the texture this image was made with. */
	public void dispose() {
		((TextureRegionDrawable) getDrawable()).getRegion().getTexture().dispose();
	}
}
