/*
 * Runs one play session. show loads game assets and creates the WorldController plus a
 * WorldRenderer bound to it. render clears the frame, advances and draws the world, then acts on
 * one of three request flags. isGotoMenu is checked first, then isGotoNewGame, then
 * isGotoNextGame, so when several are set only the first takes effect. Each of them stops music,
 * disposes this screen and installs a new screen on the game.
 */
package com.rennovel.ninjakage.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.rennovel.ninjakage.NinjaKage;
import com.rennovel.ninjakage.game.WorldController;
import com.rennovel.ninjakage.game.WorldRenderer;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.object.kage.item.Item;
import com.rennovel.ninjakage.utils.Audio;
import com.rennovel.ninjakage.utils.Preferences;

public class GameScreen implements Screen
{
	public WorldController	worldController;
	public WorldRenderer 	worldRenderer;

	public boolean			isPause = false;

	public boolean			isGotoMenu = false;
	public boolean			isGotoNewGame = false;
	public boolean			isGotoNextGame = false;

	public NinjaKage        game;

	public GameScreen(NinjaKage game2)
	{
		 this.game = game2;
	}

	@Override
	public void render(float deltaTime)
	{
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Skip the world update on large frame gaps
		if (deltaTime<0.1f){
			worldController.update(deltaTime);
		}
		// Render game world to screen
		if (this != null) worldRenderer.render();

		// Goto the MenuScreen !
		if (isGotoMenu) {
			Audio.instance.stopMusic();
			Audio.instance.stopMusicAddition();
			this.dispose();
			game.setScreen(new MenuScreen(game));
		// rejouer la Map avec un jeu neuf
		} else {
			if (isGotoNewGame){
					isGotoNewGame = false;
					Audio.instance.stopMusic();
					Audio.instance.stopMusicAddition();
					this.dispose();
					// Starts over with fixed values: 3 lives, 40.0 hp, a sword, normal darts and
					// zero counts, at level 1 stage 1. These are saved before the new screen is
					// built.
					Preferences.instance.prefGame.setValues(3, 40.0f, Item.TYPE.SWORD, Item.TYPEDARTS.NORMAL, 0, 0, 0.0f);
					Preferences.instance.prefGame.setLevel(1, 1);
					Preferences.instance.prefGame.save();
					game.setScreen(new GameScreen(game));
			} else {
				// suivant avec les infos!
				if (isGotoNextGame){
					isGotoNextGame = false;
					Audio.instance.stopMusic();
					Audio.instance.stopMusicAddition();
					// The current life, hp, weapon, dart and mine counts are carried into the
					// saved preferences, together with the reached level and stage.
					Preferences.instance.prefGame.setValues(worldController.level.life, worldController.level.hp,
											worldController.level.ninja.item.type, worldController.level.ninja.item.typeDarts,
											worldController.level.ninja.item.numDarts, worldController.level.ninja.item.numMines,
											worldController.level.ninja.item.plus);
					Preferences.instance.prefGame.save();
					this.dispose();
					Preferences.instance.prefGame.setLevel(worldController.level.level, worldController.level.stage);
					Preferences.instance.prefGame.save();
					game.setScreen(new GameScreen(game));
				}
			}
		}
	}

	@Override
	public void show()
	{
		// supprime ancienne asset
		if (Asset.instance.atlasMenu != null) Asset.instance.unloadMenu();
		// initialise asset kage map enemi etc... du jeu
	    if (Asset.instance.assetManager==null){
	    	Asset.instance.assetManager = game.assetmanager;
	    	Asset.instance.initKage();
	    	Asset.instance.initEnemy();
	    	Asset.instance.initMap();
	    	Asset.instance.initAudio();
	    }

		worldController = new WorldController(game);
		worldRenderer = new WorldRenderer(worldController);
		isPause = false;
		// hide the ads banners
		game.sender.showBannerAds(false);
	}

	@Override
	public void resize(int width, int height)
	{
	}

	@Override
	public void hide()
	{
		pause();
	}
	@Override
	public void pause()
	{
		isPause = true;
	}

	@Override
	public void resume()
	{
		 // Re-registers the TMX loader for TiledMap files on the shared asset manager whenever the
		 // app resumes.
		 game.assetmanager.setLoader(TiledMap.class, new TmxMapLoader(new InternalFileHandleResolver()));
	}

	@Override
	public void dispose()
	{
		// Any exception is swallowed; one thrown by an earlier dispose call skips the later ones.
		try {
			worldController.dispose();
			worldRenderer.dispose();
			Asset.instance.dispose();
		} catch (Exception e) {}
	}
}
