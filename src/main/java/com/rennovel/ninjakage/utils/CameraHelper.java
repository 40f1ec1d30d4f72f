/*
 * Keeps a smoothed camera centre that eases toward a target object and stays inside the level
 * bounds, then copies it to an OrthographicCamera in applyTo. setLevel and setTarget must come
 * before update, since update reads the level state and bounds; update does nothing until a target
 * exists.
 */
package com.rennovel.ninjakage.utils;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.rennovel.ninjakage.game.Level;
import com.rennovel.ninjakage.game.object.GameObject;

public class CameraHelper 
{
	private Vector2 position;

	private GameObject target;
	private Level level;
	
	public boolean isLerp = true;
	
	public CameraHelper()
	{
		// Half of the 800 by 480 view size.
		position = new Vector2(400, 240);
	}

	
	public void update(float deltaTime)
	{
		if ( !hasTarget() ) return;
		if ( level.currentState == Level.STATESCREEN.FREE || level.currentState == Level.STATESCREEN.FLASH )
		{
			lerpY(deltaTime);
			// X follows only in FREE state and only while isLerp is true; isLerp is set back to
			// true below, so a caller must clear it every frame to hold X still.
			if ( isLerp && level.currentState != Level.STATESCREEN.FLASH )
			{
				lerpX(deltaTime);
			}
		}
		isLerp = true;
		borderCamera();
	
	}

	
	
	public boolean hasTarget()
	{
		return target != null;
	}
	
	public boolean hasTarget(GameObject target)
	{
		return hasTarget() && this.target.equals(target);
	}
	
	public void applyTo(OrthographicCamera camera) 
	{
		camera.position.x = position.x;
		camera.position.y = position.y;
		camera.update();
	}
	
	public void borderCamera()
	{	
		position.x = MathUtils.clamp(position.x, level.x1 + 400F, level.x2 - 400F);
		position.y = MathUtils.clamp(position.y, level.y1 + 240F, level.y2 - 240F);
	}
	
	public void setTarget(GameObject target)
	{
		this.target = target;
	}
	
	public void lerpX(float deltaTime)
	{
		// Moves a deltaTime fraction toward the target x plus 90: from 100 with the target at 300
		// and deltaTime 0.1, x becomes 90 + 39 = 129.
		position.x = position.x * (1 - deltaTime) + (target.bounds.x + 90) * deltaTime;
	}
	
	public void lerpY(float deltaTime)
	{
		position.y = position.y * (1 - deltaTime) + (target.bounds.y + 90) * deltaTime;
	}
	
	public void setPosition(float x, float y)
	{
		this.position.set(x, y);
	}
	
	public Vector2 getPosition()
	{
		return position;
	}
	
	public GameObject getTarget()
	{
		return target;
	}
	
	public void setLevel(Level level)
	{
		this.level = level;
	}
	
	public void dispose() {
		position = null;
	}
}
