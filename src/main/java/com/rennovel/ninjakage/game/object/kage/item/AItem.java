/*
 * Base for items the ninja spawns after a delay. update counts timeWait down and calls the
 * subclass's create exactly once when it reaches zero, setting created so later frames skip the
 * countdown. Subclasses fill animation, position, velocity and bounds in create, then drive
 * movement from their own update; render draws the frame for time at position once an animation
 * exists. The two tile-layer checks test bounds against the ninja's level map, so bounds must be
 * kept in step with position.
 */
package com.rennovel.ninjakage.game.object.kage.item;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.rennovel.ninjakage.game.object.kage.Ninja;
import com.rennovel.ninjakage.utils.Func;

public abstract class AItem{
	protected Animation<TextureRegion> animation;
	protected Animation aniSmoke;
	protected Vector2 position = new Vector2();
	protected Vector2 velocity = new Vector2();
	protected float time=0;
	protected float timeWait=0;
	public boolean created=false;
	public Rectangle bounds = new Rectangle();
	protected Ninja ninja;
	
	public AItem(float timeWait, Ninja ninja) {
		this.timeWait=timeWait;
		this.ninja=ninja;
		// Runs from the base constructor, before any subclass field initializers, so an override
		// must not rely on subclass fields being set yet.
		init();
	}
	
	public void init(){}
	
	public void update(float delta){
		if(!created){
			timeWait-=delta;
			if(timeWait<=0){
				// create runs before created is set, so a subclass's update that calls
				// super.update first sees created true on the same frame.
				create();
				created=true;
			}
		}
	}
	public void render(SpriteBatch batch){
		if(animation!=null){
			batch.draw(animation.getKeyFrame(time),position.x,position.y);
		}
	}
	
	public Animation getAnimation() {
		return animation;
	}

	public Vector2 getPosition() {
		return position;
	}
	
	public Vector2 getVelocity() {
		return velocity;
	}
	
	public void setPosition(Vector2 position) {
		this.position = position;
	}
	
	public void setVelocity(Vector2 velocity) {
		this.velocity = velocity;
	}
	
	public abstract void create();
	
	public boolean isCollisionWithTileLayer2(){
		// Linear scan returning on the first overlap; an empty layer means no collision.
		for(Rectangle rectangle: ninja.level.map.tileLayer2){
			if(Func.collisionRectangle(bounds, rectangle)){
				return true;
			}
		}
		return false;
	}
	
	public boolean isCollisionWithTileLayer3(){
		for(Rectangle rectangle: ninja.level.map.tileLayer3){
			if(Func.collisionRectangle(bounds, rectangle)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Nulls position, velocity and bounds, so the item must not be updated or collision-checked
	 * afterwards.
	 */
	public void dispose(){
		animation=null;
		aniSmoke=null;
		position = null;
		velocity = null;
	    bounds = null;
	}
	
}
