/*
 * Loads the game's two bitmap fonts from internal files and sets linear filtering on their page
 * textures.
 */
package com.rennovel.ninjakage.game.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class AssetFont {
	public final BitmapFont papyrusFont;
	public final BitmapFont androidfontFont;
	
	public AssetFont() {
		// The false argument leaves glyphs unflipped on the y axis.
		papyrusFont =  new BitmapFont(Gdx.files.internal("data/font/papyrus.fnt"),false);
		androidfontFont = new BitmapFont(Gdx.files.internal("data/font/androidfontFont.fnt"), false);
		// Linear filtering keeps the text smooth when the fonts are scaled.
		papyrusFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		androidfontFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
	}
}
