/*
 * Drives per-frame camera, level and HUD updates for a GameScreen. The constructor creates the
 * camera helper before the level, because the helper needs the level and the ninja as its target.
 * camera and hud are assigned later by WorldRenderer.init, so a WorldRenderer must exist before
 * update or dispose run.
 */
package com.rennovel.ninjakage.game;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.utils.Disposable;
import com.rennovel.ninjakage.NinjaKage;
import com.rennovel.ninjakage.game.hud.Hud;
import com.rennovel.ninjakage.screen.GameScreen;
import com.rennovel.ninjakage.utils.CameraHelper;

public class WorldController implements Disposable {
	public NinjaKage game;
	public TiledMap tileMap;
	public OrthographicCamera camera;
	public CameraHelper cameraHelper;
	public Level level;
	public Hud hud;
	public WorldController(NinjaKage game)
	{
		this.game = game;
		init();
		initLevel(this);
		initWorld();
	}
	
	public void init()
	{
		cameraHelper = new CameraHelper();
	}
	public void initWorld()
	{
		
	}
	
    public void initLevel(WorldController worldController) {
    	level = new Level(worldController);
    	cameraHelper.setLevel(level);
        cameraHelper.setTarget(level.ninja);
    }
    
    public void update(float deltaTime) {
    	// While the game is paused, the camera and level freeze but the HUD keeps updating so its
    	// controls still respond.
    	if(!((GameScreen)game.getScreen()).isPause) //KEY Di pause
        {
        	cameraHelper.update(deltaTime);
            cameraHelper.applyTo(camera);
        }
    	hud.update(deltaTime);	
        if(!((GameScreen)game.getScreen()).isPause) //KEY Di pause
        {	
        	level.update(deltaTime);
        		
        }	
    }
    
    public void moveCamera(float moveX, float moveY)
    {
    	// Moves by an offset from the current position; for example, (5, 0) from x=100 sets x to
    	// 105.
    	cameraHelper.setPosition(moveX+cameraHelper.getPosition().x, moveY+cameraHelper.getPosition().y);
    	
    }
	@Override
	public void dispose() {
		level.dispose();
		cameraHelper.dispose();
		tileMap.dispose();
		hud.dispose();
		// The camera belongs to WorldRenderer, so only this reference is dropped.
		camera = null;
	}

}
