/*
 * Root game object: it loads the font, opens the menu screen, and applies ad results to the
 * running level. handleSuccess and handleFail cast the current screen to GameScreen, so they must
 * only be called while a GameScreen is showing.
 */
package com.rennovel.ninjakage;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.screen.GameScreen;
import com.rennovel.ninjakage.screen.MenuScreen;
import com.rennovel.ninjakage.utils.IMessageSender;
import com.rennovel.ninjakage.utils.Preferences;

public class NinjaKage extends Game {
	public IMessageSender sender;
	public AssetManager assetmanager = new AssetManager();
	
	@Override
	public void create() {
		Asset.instance.initFont();
		// Start game at menu screen
		setScreen(new MenuScreen(this));
	}

	public NinjaKage()
	{
		
	}
	@Override
	public void dispose() {
		super.dispose();
		// Game.dispose only hides the current screen, so the screen is disposed explicitly here.
		getScreen().dispose();
		assetmanager.dispose();
	}

	@Override
	public void render() {
		super.render();
	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
	}

	@Override
	public void pause() {
		super.pause();
	}

	@Override
	public void resume() {
		super.resume();
	}

	public void setMessageSender(IMessageSender sender)
	{
		this.sender = sender;
	}

	
	public void handleSuccess(int requestCode)
	{
		switch(requestCode)
		{
			case 1: //KEY Revival
			{
				// Revival sets 3 lives and 40 HP in both the saved preferences and the live level,
				// then closes the revival dialog.
				Preferences.instance.prefGame.life = 3;
				Preferences.instance.prefGame.hp = 40;
				Preferences.instance.prefGame.save();
				
				((GameScreen)getScreen()).worldController.level.life = 3;
				((GameScreen)getScreen()).worldController.level.hp = 40;
				((GameScreen)getScreen()).worldController.level.revival();
				
				((GameScreen)getScreen()).worldController.hud.isRevival= false;
				
				break;
			}
			case 2: //KEY Active
			{
				// Activation is saved, then the activate dialog is hidden.
				Preferences.instance.prefActive.isActive = true;
				Preferences.instance.prefActive.save();
				((GameScreen)getScreen()).worldController.hud.isActive = false;
				break;
			}
			default:
				// isWait is cleared below for every code, including unknown ones.
				break;
		}
		
		((GameScreen)getScreen()).worldController.hud.isWait = false;
	}
	
	public void handleFail(int requestCode)
	{
		// A failure on either code flags the GameScreen to return to the menu.
		if(requestCode == 1 || requestCode == 2)
		{
			((GameScreen)getScreen()).isGotoMenu = true;
			
		}
	}
	
	public void setFreeGame(boolean isPaid)
	{
	}

}
