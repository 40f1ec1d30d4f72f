/*
 * Builds the menu screen's static images and its two animated dialog buttons from a TextureAtlas,
 * all inside the constructor, into public final fields that callers read directly. Regions are
 * copied whole, except the buttons, which are cut into two 45x45 cells side by side and looped.
 */
package com.rennovel.ninjakage.game.assets;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AssetMenu
{
	public final Animation<TextureRegion> aniBtnYes, aniBtnNo;
	
	public final TextureRegion backgroundDialog, backgroundDialogNewGame;

	public final TextureRegion backgroundMenuTR, continueTR, newGameTR;

	public final TextureRegion optionsTR, moreGameTR, touchScreen, sound, music, on, off, splash, logo, backTR;
	

	/**
	 * Each named region must be present: findRegion returns null for a missing name, and the copy
	 * constructor then fails.
	 */
	public AssetMenu(TextureAtlas atlas)
	{
		backgroundMenuTR = new TextureRegion(atlas.findRegion("menu"));

		continueTR = new TextureRegion(atlas.findRegion("continueen-1-1"));

		newGameTR = new TextureRegion(atlas.findRegion("newgameen-1-1"));

		optionsTR = new TextureRegion(atlas.findRegion("optionsen-1-1"));

		moreGameTR = new TextureRegion(atlas.findRegion("moregamesen-1-1"));

		touchScreen = new TextureRegion(atlas.findRegion("touchscreen-1-1"));

		sound = new TextureRegion(atlas.findRegion("sound-1-1"));

		music = new TextureRegion(atlas.findRegion("music1-1"));

		on = new TextureRegion(atlas.findRegion("on-1-1"));

		off = new TextureRegion(atlas.findRegion("off-1-1"));

		splash = new TextureRegion(atlas.findRegion("splash-1-1"));

		logo = new TextureRegion(atlas.findRegion("kagelogo-1-1"));

		backgroundDialog = new TextureRegion(atlas.findRegion("exit"));

		backgroundDialogNewGame = new TextureRegion(atlas.findRegion("dialognewgame"));


		// At 0.1 s per frame this button loops every 0.2 s, while the 1 s frames of aniBtnNo make
		// a 2 s loop.
		aniBtnYes = new Animation<TextureRegion>(0.1f, new TextureRegion(atlas.findRegion("button-yes"), 0, 0, 45, 45),
							new TextureRegion(atlas.findRegion("button-yes"), 45, 0, 45, 45));
		aniBtnYes.setPlayMode(PlayMode.LOOP);

		aniBtnNo = new Animation<TextureRegion>(1, new TextureRegion(atlas.findRegion("button-no"), 0, 0, 45, 45),
							new TextureRegion(atlas.findRegion("button-no"), 45, 0, 45, 45));
		aniBtnNo.setPlayMode(PlayMode.LOOP);

		backTR = new TextureRegion(atlas.findRegion("back"));
	}


	
}
