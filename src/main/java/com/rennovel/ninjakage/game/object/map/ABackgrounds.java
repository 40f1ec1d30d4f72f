/*
 * Abstract base for map backgrounds: it holds the owning Map and a time value, and subclasses
 * supply the create, render, update and dispose steps.
 */
package com.rennovel.ninjakage.game.object.map;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public abstract class ABackgrounds {
	public Map map;
	public float time;
	
	public abstract void create();
	public abstract void render(SpriteBatch batch);
	public abstract void update(float deltaTime);
	public abstract void dispose();
	
	public ABackgrounds(Map map) {
		this.map = map;
	}
}
