/*
 * Draws the on-screen status panel for the player: a health bar filled with point sprites, the
 * life count with its icon, and a two-digit counter for the current throwable item. The point
 * count is derived from the level's hp in the constructor and again in update, so update should
 * run before render each frame for the bar to match the current hp. render opens and closes the
 * batch itself, so it must be called while the batch is not already drawing.
 */
package com.rennovel.ninjakage.game.object.kage;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.rennovel.ninjakage.game.Level;
import com.rennovel.ninjakage.game.assets.Asset;

public class Parameters {
	TextureRegion kageHPBar = new TextureRegion(Asset.instance.atlas.findRegion("KageHP-1-1"));
	TextureRegion kageHPPoint = new TextureRegion(Asset.instance.atlas.findRegion("KageHPPoint-1-1"));
	TextureRegion kageLife= new TextureRegion(Asset.instance.atlas.findRegion("lifeicon-1-1"));
	public int numPoints=0;
	public BitmapFont font = Asset.instance.assetFont.papyrusFont;
	Stage stage;
	Skin skin;
	Level level;
	public Parameters(Stage stage, Skin skin, Level level){
		this.stage=stage;
		this.skin=skin;
		this.level=level;
		// Each point stands for two hp, rounded up: hp 5 gives (5+1)/2 = 3 points, hp 4 gives 2.
		numPoints= (int)((level.hp+1)/2);
	}

	public void render(Batch batch){
		// Keeps the stage batch's RGB tint but forces its alpha to 1 so the panel is drawn fully
		// opaque.
		stage.getBatch().setColor(stage.getBatch().getColor().r, stage.getBatch().getColor().g, stage.getBatch().getColor().b, 1);
		batch.begin();
		batch.draw(kageHPBar, 25, 280);
		for(int i=0;i<numPoints;i++){
			// Points stack upward from the bar's base, 7 pixels apart.
			batch.draw(kageHPPoint, 28, 283+i*7);
		}
		font.draw(batch, ""+level.life, 100, 415);
		batch.draw(kageLife, 65, 375);
		// Mines take priority: their count is shown while any remain, otherwise the dart count;
		// values below 10 get a leading zero, so 7 shows as "07".
		if(level.ninja.item.numMines>0){
			if(level.ninja.item.numMines<10) font.draw(batch, "0"+level.ninja.item.numMines, 50, 415);
			else font.draw(batch, ""+level.ninja.item.numMines, 50, 415);
		}else{
			if(level.ninja.item.numDarts<10) font.draw(batch, "0"+level.ninja.item.numDarts, 50, 415);
			else font.draw(batch, ""+level.ninja.item.numDarts, 50, 415);
		}
		batch.end();
	}
	
	public void update(float delta){
		numPoints= (int)((level.hp+1)/2);
	}
	
	public void dispose(){
		stage=null;
		skin=null;
		level=null;
		kageHPBar=null;
		kageHPPoint=null;
		kageLife=null;
	}
}
