/*
 * Keeps one shared set of game assets behind an AssetManager and loads or unloads them for the
 * level and stage stored in Preferences. initMenu must run first, because it is the only method
 * that sets assetManager, and every other init and unload method uses it. Each init method queues
 * files, blocks on finishLoading, then wraps the result in a helper object. Each unload method
 * repeats the level and stage checks of its init method, so the level and stage must not change
 * between loading and unloading, or the unloaded paths will not match the loaded ones.
 */
package com.rennovel.ninjakage.game.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.utils.Disposable;
import com.rennovel.ninjakage.utils.Preferences;

public class Asset implements Disposable {
	/**
	 * The single shared instance that the rest of the game reads assets from.
	 */
	public static final Asset instance = new Asset();
	public  AssetKage assetKage;
	public  AssetEnemy assetEnemy;
	public AssetMenu assetMenu;
	/**
	 * Declared as AssetMenu but never assigned in this class.
	 */
	public AssetMenu assetMap;
	public AssetAudio assetAudio;
	public AssetFont assetFont;
	public TextureAtlas atlas;
	public TextureAtlas atlasEnemy;
	public TextureAtlas atlasMenu;
	public AssetManager assetManager;
	/**
	 * Holds the preference object taken when the instance is built; initAudio and unloadAudio read
	 * level and stage through it.
	 */
	Preferences.PrefGame prefGame = Preferences.instance.prefGame;

	public void  initFont(){
		assetFont = new AssetFont();
	}
	
	/**
	 * Stores the manager for all later calls, then loads the menu atlas synchronously so it can be
	 * read from the manager at once.
	 */
	public void initMenu(AssetManager am) {
		assetManager = am;
		assetManager.load("data/menu/menu.pack", TextureAtlas.class);
		assetManager.finishLoading();
		atlasMenu = assetManager.get("data/menu/menu.pack", TextureAtlas.class);
		// Linear filtering on every atlas page smooths sprites when they are scaled; the kage and
		// enemy atlases get the same treatment.
		for (Texture t : atlasMenu.getTextures()) {
			t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}
		assetMenu = new AssetMenu(atlasMenu);
	}

	/**
	 * Queues the music and sounds for the current level and stage. For example, level 1 stage 1
	 * adds rain, storm and demo; level 2 stage 3 adds demo2; level 3 stage 1 adds demo and danqua.
	 */
	public void initAudio() {
		if (prefGame.level == 1 && (prefGame.stage == 1 || prefGame.stage == 2)) {
			assetManager.load("data/audio/rain.mp3", Music.class);
			assetManager.load("data/audio/storm.mp3", Sound.class);
		}
		
		if(prefGame.level == 5 && prefGame.stage == 1){
			assetManager.load("data/audio/bip.mp3", Music.class);
		}

		// Exactly one background track is chosen: demo2 for these four level and stage pairs,
		// otherwise demo3 for levels 2 and 4, otherwise demo.
		if ((prefGame.level == 1 && prefGame.stage == 4) || (prefGame.level == 2 && prefGame.stage == 3)
				|| (prefGame.level == 4 && prefGame.stage == 3) || (prefGame.level == 5 && prefGame.stage==3)) {
			assetManager.load("data/audio/demo2.mp3", Music.class);
		} else if (prefGame.level == 2 || prefGame.level==4){
			assetManager.load("data/audio/demo3.mp3", Music.class);
		}else{
			assetManager.load("data/audio/demo.mp3", Music.class);
		}
		
		if(prefGame.level == 3){
			assetManager.load("data/audio/danqua.mp3", Sound.class);
		}
		

		assetManager.load("data/audio/appear.mp3", Music.class);
		assetManager.load("data/audio/dinhdon.mp3", Sound.class);
		assetManager.load("data/audio/getitem.mp3", Sound.class);
		assetManager.load("data/audio/phitieu.mp3", Sound.class);
		assetManager.load("data/audio/swordslash.mp3", Sound.class);
		assetManager.load("data/audio/strike.mp3", Sound.class);
		assetManager.load("data/audio/xich.mp3", Sound.class);
		assetManager.load("data/audio/explosion.mp3", Sound.class);
		
		// AssetAudio fetches its handles straight from the manager, so everything must be loaded
		// before it is built.
		assetManager.finishLoading();
		assetAudio = new AssetAudio(assetManager);
	}

	public void initKage() {
		assetManager.load("data/kage/kage.pack", TextureAtlas.class);
		assetManager.finishLoading();
		atlas = assetManager.get("data/kage/kage.pack", TextureAtlas.class);
		for (Texture t : atlas.getTextures()) {
			t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}
		assetKage = new AssetKage(atlas);
	}

	/**
	 * The level picks one stage atlas. If the level is outside 1 to 5, nothing is queued and
	 * atlasEnemy keeps whatever it held before.
	 */
	public void initEnemy() {
		switch (Preferences.instance.prefGame.level) {
		case 1:
			assetManager.load("data/stage1/st1.pack", TextureAtlas.class);
			break;
		case 2:
			assetManager.load("data/stage2/st2.pack", TextureAtlas.class);
			break;
		case 3:
			assetManager.load("data/stage3/st3.pack", TextureAtlas.class);
			break;
		case 4:
			assetManager.load("data/stage4/st4.pack", TextureAtlas.class);
			break;
		case 5:
			assetManager.load("data/stage5/st5.pack", TextureAtlas.class);
			break;
		}
		assetManager.finishLoading();
		// The second switch repeats the first with the same paths, because get only works once
		// finishLoading has completed.
		switch (Preferences.instance.prefGame.level) {
		case 1:
			atlasEnemy = assetManager.get("data/stage1/st1.pack", TextureAtlas.class);
			break;
		case 2:
			atlasEnemy = assetManager.get("data/stage2/st2.pack", TextureAtlas.class);
			break;
		case 3:
			atlasEnemy = assetManager.get("data/stage3/st3.pack", TextureAtlas.class);
			break;
		case 4:
			atlasEnemy = assetManager.get("data/stage4/st4.pack", TextureAtlas.class);
			break;
		case 5:
			atlasEnemy = assetManager.get("data/stage5/st5.pack", TextureAtlas.class);
			break;
		}
		for (Texture t : atlasEnemy.getTextures()) {
			t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}
		assetEnemy = new AssetEnemy(atlasEnemy);
	}

	/**
	 * The TMX loader has to be registered before any .tmx path is queued, because the manager
	 * chooses a loader by asset type when a file is loaded.
	 */
	public void initMap() {
		assetManager.setLoader(TiledMap.class, new TmxMapLoader(new InternalFileHandleResolver()));
		switch (Preferences.instance.prefGame.level) {
		case 1:
			init1();
			break;
		case 2:
			init2();
			break;
		case 3:
			init3();
			break;
		case 4:
			init4();
			break;
		case 5:
			init5();
			break;
		}
		
		
	}

	/**
	 * Loads all four level 1 maps at once. The maps stay in the manager under their paths, and
	 * nothing in this class fetches them.
	 */
	public void init1() {
		assetManager.load("data/maps/stage1-1.tmx", TiledMap.class);
		assetManager.load("data/maps/stage1-2.tmx", TiledMap.class);
		assetManager.load("data/maps/stage1-3.tmx", TiledMap.class);
		assetManager.load("data/maps/stage1-4.tmx", TiledMap.class);
		assetManager.finishLoading();
	}

	public void init2() {
		assetManager.load("data/maps/stage2-1.tmx", TiledMap.class);
		assetManager.load("data/maps/stage2-2.tmx", TiledMap.class);
		assetManager.load("data/maps/stage2-3.tmx", TiledMap.class);
		assetManager.finishLoading();
	}

	/**
	 * Level 3 has a single map, while levels 2, 4 and 5 have three each.
	 */
	public void init3() {
		assetManager.load("data/maps/stage3-1.tmx", TiledMap.class);
		assetManager.finishLoading();
	}

	public void init4() {
		assetManager.load("data/maps/stage4-1.tmx", TiledMap.class);
		assetManager.load("data/maps/stage4-2.tmx", TiledMap.class);
		assetManager.load("data/maps/stage4-3.tmx", TiledMap.class);
		assetManager.finishLoading();
	}
	
	public void init5() {
		assetManager.load("data/maps/stage5-1.tmx", TiledMap.class);
		assetManager.load("data/maps/stage5-2.tmx", TiledMap.class);
		assetManager.load("data/maps/stage5-3.tmx", TiledMap.class);
		assetManager.finishLoading();
	}

	public void unloadKage() {
		assetManager.unload("data/kage/kage.pack");
	}

	public void unloadEnemy() {
		switch (Preferences.instance.prefGame.level) {
		case 1:
			assetManager.unload("data/stage1/st1.pack");
			break;
		case 2:
			assetManager.unload("data/stage2/st2.pack");
			break;
		case 3:
			assetManager.unload("data/stage3/st3.pack");
			break;
		case 4:
			assetManager.unload("data/stage4/st4.pack");
			break;
		case 5:
			assetManager.unload("data/stage5/st5.pack");
			break;
		}
	}

	public void unloadMap() {
		switch (Preferences.instance.prefGame.level) {
		case 1:
			unload1();
			break;
		case 2:
			unload2();
			break;
		case 3:
			unload3();
			break;
		case 4:
			unload4();
			break;
		case 5: 
			unload5();
			break;
		}
	}
	
	/**
	 * Mirrors the conditions in initAudio branch by branch, so it unloads exactly the files that
	 * initAudio loaded for the same level and stage.
	 */
	public void unloadAudio(){
		if (prefGame.level == 1 && (prefGame.stage == 1 || prefGame.stage == 2)) {
			assetManager.unload("data/audio/rain.mp3");
			assetManager.unload("data/audio/storm.mp3");
		}
		
		if(prefGame.level == 5 && prefGame.stage == 1){
			assetManager.unload("data/audio/bip.mp3");
		}
		
		if ((prefGame.level == 1 && prefGame.stage == 4) || (prefGame.level == 2 && prefGame.stage == 3)
				|| (prefGame.level == 4 && prefGame.stage == 3) || (prefGame.level == 5 && prefGame.stage==3)) {
			assetManager.unload("data/audio/demo2.mp3");
		} else if (prefGame.level == 2 || prefGame.level==4){
			assetManager.unload("data/audio/demo3.mp3");
		}else{
			assetManager.unload("data/audio/demo.mp3");
		}
		
		if(prefGame.level == 3){
			assetManager.unload("data/audio/danqua.mp3");
		}
		

		assetManager.unload("data/audio/appear.mp3");
		assetManager.unload("data/audio/dinhdon.mp3");
		assetManager.unload("data/audio/getitem.mp3");
		assetManager.unload("data/audio/phitieu.mp3");
		assetManager.unload("data/audio/swordslash.mp3");
		assetManager.unload("data/audio/strike.mp3");
		assetManager.unload("data/audio/xich.mp3");
		assetManager.unload("data/audio/explosion.mp3");
	}

	public void unloadMenu() {
		assetManager.unload("data/menu/menu.pack");
	}

	public void unload1() {
		assetManager.unload("data/maps/stage1-1.tmx");
		assetManager.unload("data/maps/stage1-2.tmx");
		assetManager.unload("data/maps/stage1-3.tmx");
		assetManager.unload("data/maps/stage1-4.tmx");
	}

	public void unload2() {
		assetManager.unload("data/maps/stage2-1.tmx");
		assetManager.unload("data/maps/stage2-2.tmx");
		assetManager.unload("data/maps/stage2-3.tmx");
	}

	public void unload3() {
		assetManager.unload("data/maps/stage3-1.tmx");
	}

	public void unload4() {
		assetManager.unload("data/maps/stage4-1.tmx");
		assetManager.unload("data/maps/stage4-2.tmx");
		assetManager.unload("data/maps/stage4-3.tmx");
	}
	
	public void unload5() {
		assetManager.unload("data/maps/stage5-1.tmx");
		assetManager.unload("data/maps/stage5-2.tmx");
		assetManager.unload("data/maps/stage5-3.tmx");
	}

	/**
	 * Passes s on to the enemy helper, so initEnemy must have run first or assetEnemy is still
	 * null.
	 */
	public void load(int s) {
		
		assetEnemy.init(s);
	}

	

	/**
	 * Releases the kage, enemy, map and audio assets for the current level; the menu atlas is left
	 * loaded and is only released by unloadMenu.
	 */
	public void unload() {
		unloadKage();
		unloadEnemy();
		unloadMap();
		unloadAudio();
	}

	

	/**
	 * Unloads the level assets, clears the helper references and disposes all three atlases, so
	 * initMenu, initKage and initEnemy must have run first, otherwise an atlas is still null.
	 */
	@Override
	public void dispose() {
		unload();
		assetEnemy = null;
		assetKage = null;
		assetAudio = null;
		assetManager = null;
		atlas.dispose();
		atlasEnemy.dispose();
		atlasMenu.dispose();
		atlas = null;
		atlasEnemy = null;
		atlasMenu = null;
	}

	
	
}
