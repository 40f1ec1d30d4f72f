/*
 * Draws each GameScreen frame in fixed layers: map and level sprites, then pause, exit, activate
 * and revival dialogs, then a translucent overlay, then the HUD stage. init creates the camera,
 * batch and HUD and hands the camera and HUD to WorldController, which uses both when it updates.
 * Dialog positions are offsets from the level's window origin, so they stay fixed on screen as the
 * camera moves. The shared SpriteBatch is begun and ended separately by each drawing step.
 */
package com.rennovel.ninjakage.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Disposable;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.assets.AssetKage;
import com.rennovel.ninjakage.game.hud.Hud;
import com.rennovel.ninjakage.screen.GameScreen;
import com.rennovel.ninjakage.utils.Config;

public class WorldRenderer implements Disposable {

    private WorldController worldController;

    private SpriteBatch batch;
    public OrthographicCamera camera;
    private Hud hud;
    
    /**
     * Scale of the pause dialog. It grows toward 1 while the dialog is open, and nothing here
     * resets it.
     */
    public float count;
    public float deltaTime;
    /**
     * Read once at construction, so the kage assets must already be loaded when a WorldRenderer is
     * built.
     */
    AssetKage assetKage = Asset.instance.assetKage;
    
    public WorldRenderer(WorldController worldController) {
        this.worldController = worldController;
       
        init();
    }

    public void init() {
        // Centring at half the screen size puts world (0,0) at the bottom-left corner of the
        // initial view.
        camera = new OrthographicCamera(Config.SCREEN_WIDTH, Config.SCREEN_HEIGHT); //KEY Camera Size
        camera.position.set((Config.SCREEN_WIDTH/2), (Config.SCREEN_HEIGHT/2), 0); //KEY Camera Position
        camera.update();
        worldController.camera = camera;
        
        batch = new SpriteBatch();
        hud = new Hud(batch, worldController.level);
        worldController.hud = hud;
    }
    
    /**
     * Each stage is wrapped separately so an exception in one skips only that stage; its batch is
     * ended, so dialogs and HUD still draw over a broken world.
     */
    public void render() {
    	try {
        renderWorld();
    	}
    	catch(Exception e)
    	{
    		if (batch.isDrawing()) batch.end();
    	}
    	
    	try {
        renderDialogPause();
        renderDialogExit();
        renderDialogActive();
        renderDialogRevival();
    	}
    	catch(Exception e)
    	{
    		if (batch.isDrawing()) batch.end();
    	}
       
    	try {	
        renderClause();
    	}
    	catch(Exception e)
    	{
    		if (batch.isDrawing()) batch.end();
    	}
    	try {
        hud.render();
    	}
    	catch(Exception e)
    	{
    		// The HUD stage draws with its own batch, so that batch is the one closed here.
    		if (hud.stage.getBatch().isDrawing()) hud.stage.getBatch().end();
    	}

    }
    
    public void renderWorld() {
        
    	
    	// The map is drawn before the batch begins, so the level's sprites land on top of it.
    	worldController.level.map.render(batch, camera);
    	
        batch.setProjectionMatrix(camera.combined);
        camera.update();
        
        batch.begin();
        worldController.level.render(batch, camera);
        batch.end();
        
        // Draws one tile layer again over the sprites in two places: layer 3 on level 4 stage 1,
        // and layer 2 on level 5 stage 2.
        renderMap(batch);
    }
    
    public void renderMap(SpriteBatch batch)
    {
    	switch(worldController.level.level)
        {
        case 4:
        	if(worldController.level.stage==1)
        		worldController.level.map.tileMapRenderer.render(new int[]{3});
       
        	break;
        case 5:
        	if(worldController.level.stage==2)
        		worldController.level.map.tileMapRenderer.render(new int[]{2});
        	break;
         
        }
    }

    public void renderDialogPause()
    {
    	batch.begin();
    	
    	// The pause button uses frame 1 while paused or exiting, and frame 0 otherwise.
    	if(((GameScreen)worldController.game.getScreen()).isPause || hud.isExit)
        {
        	batch.draw(Asset.instance.assetKage.aniBtnPause.getKeyFrame(1), worldController.level.getOriginWindowX()+735, worldController.level.getOriginWindowY()+432);
        	// The 350x250 panel sits at offset (255,115) and scales by count about its centre
        	// (175,125). The two 45x45 buttons sit at +103 and +192 and scale about their own
        	// centres.
        	batch.draw(assetKage.backgroundDialogPause, worldController.level.getOriginWindowX()+255, worldController.level.getOriginWindowY()+115, 350/2, 250/2, 350, 250, count, count, 0);
        	
        	batch.draw(assetKage.aniBtnMenu.getKeyFrame(.1f), worldController.level.getOriginWindowX()+255+103, worldController.level.getOriginWindowY()+115+65,  45/2f, 45/2f, 45, 45, count, count, 0);
        	batch.draw(assetKage.aniBtnResume.getKeyFrame(0), worldController.level.getOriginWindowX()+255+192, worldController.level.getOriginWindowY()+115+65,  45/2f, 45/2f, 45, 45, count, count, 0);
        	
        	// Grow the dialog scale up to 1
        	 count+= Gdx.graphics.getDeltaTime() * 5;
            
            // At 60 fps the delta is about 0.0167, so count rises about 0.083 per frame and
            // reaches 1 from 0 in roughly 12 frames (0.2 s).
            count = Math.min(count, 1);
        }
    	else
    	{
    		batch.draw(Asset.instance.assetKage.aniBtnPause.getKeyFrame(0), worldController.level.getOriginWindowX()+735, worldController.level.getOriginWindowY()+432);
    	}
    	
    	batch.end();
    }
    
    public void renderDialogExit()
    {
    	// Drawn after the pause dialog at the same (255,115) origin, with Yes and No at the same
    	// offsets as the menu and resume buttons, so it covers them.
    	if(hud.isExit)
        {	
        	batch.begin();
        	batch.draw(assetKage.backgroundDialog, worldController.level.getOriginWindowX()+255, worldController.level.getOriginWindowY()+115);
        	batch.draw(assetKage.aniBtnYes.getKeyFrame(.1f), worldController.level.getOriginWindowX()+358, worldController.level.getOriginWindowY()+180);
        	batch.draw(assetKage.aniBtnNo.getKeyFrame(1), worldController.level.getOriginWindowX()+447, worldController.level.getOriginWindowY()+180);
        	batch.end();
        }
    	
    }
    
    public void renderDialogActive()
    {
    	if(hud.isActive)
        {	
        	batch.begin();
        	batch.draw(assetKage.backgroundDialogActive, worldController.level.getOriginWindowX()+255, worldController.level.getOriginWindowY()+115);
        	batch.end();
        }
    	
    }
    
    public void renderDialogRevival()
    {
    	if(hud.isRevival)
        {	
        	batch.begin();
        	batch.draw(assetKage.backgroundDialogBuyLife, worldController.level.getOriginWindowX()+255, worldController.level.getOriginWindowY()+115);
        	batch.end();
        }
    	
    }
    
    public void renderClause()
    {
    	if(hud.isClause)
    	{
    		
    		 batch.begin();
    		 // Only alpha is changed, to 0.75. Alpha is restored to 1 before end so that later
    		 // draws with this batch are opaque.
    		 batch.setColor(batch.getColor().r, batch.getColor().g , batch.getColor().b, 0.75f);
    	     // A 446x274 dimming rectangle placed at offset (207,100) from the window origin.
    	     batch.draw(Asset.instance.assetKage.blackScreen,	worldController.level.getOriginWindowX()+207, worldController.level.getOriginWindowY()+100, 0, 0, 446, 274, 1, 1, 0);
    	     batch.setColor(batch.getColor().r, batch.getColor().g , batch.getColor().b, 1);
    		 batch.end();
    	}
    }
    
    /**
     * Disposes the batch and HUD created in init, and the HUD's stage with the batch it made; the
     * shared camera is only dropped here.
     */
    @Override
    public void dispose() {
    	batch.dispose();
    	hud.stage.dispose();
    	hud.dispose();
    	camera = null;
    }

    
}
