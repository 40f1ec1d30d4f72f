/*
 * Base for drawable game objects. It holds position, size, origin, scale, rotation, velocity,
 * facing and an animation with its elapsed time. Subclasses must do their own drawing in render,
 * and update does nothing unless a subclass overrides it.
 */
package com.rennovel.ninjakage.game.object;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public abstract class GameObject {

	public Vector2 position;
	public Vector2 dimension;
	public Vector2 origin;
	public Vector2 scale;
	public float rotation;

	public Vector2 velocity;

	public DIRECTION direction;

	public Animation<TextureRegion> animation;
	public Rectangle bounds;

	public float time;

	/**
	 * Dimension and scale start at (1,1), so an object has unit size and no scaling until a
	 * subclass changes them.
	 */
	public GameObject() {
		time = 0;
		position = new Vector2();
		dimension = new Vector2(1, 1);
		origin = new Vector2();
		scale = new Vector2(1, 1);

		velocity = new Vector2();

		rotation = 0;
		bounds = new Rectangle();
	}

	/**
	 * Resetting time makes the new animation start from its first key frame.
	 */
	public void setAnimation(Animation animation) {
		this.animation = animation;
		time = 0f;
	}
	public void setDirecion(DIRECTION direction){
		this.direction = direction;
	}

	public abstract void render(SpriteBatch batch, OrthographicCamera camera);

	public void update(float deltaTime) {
	}

	public enum DIRECTION {
		LEFT, RIGHT;
	}

}
