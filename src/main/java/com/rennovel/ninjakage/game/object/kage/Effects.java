/*
 * Plays a one-shot sprite animation as a visual effect. Each constructor centres the effect on the
 * given point. update counts down an optional start delay, then advances the animation clock and
 * moves the effect by its velocity. When the animation finishes, update calls dispose. render
 * draws nothing during the delay or after dispose.
 */
package com.rennovel.ninjakage.game.object.kage;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public class Effects {
	public Animation<TextureRegion> animation;
	public Vector2 position;
	public Vector2 velocity;
	public float time = 0;
	public float timeWait = 0;
	/** Góc quay. */
	public float rotation;
	
	public Effects(Animation<TextureRegion> animation, Vector2 position){
		this.animation = animation;
		this.position = position;
		// Moves the caller's vector in place by half the first frame's size, using integer
		// division: a 33x20 frame shifts it by (-16, -10).
		this.position.add(-this.animation.getKeyFrame(0).getRegionWidth()/2, -this.animation.getKeyFrame(0).getRegionHeight()/2);
	}

	public Effects(Animation<TextureRegion> animation, Vector2 position, float timeWait, Vector2 velocity){
		this.timeWait =timeWait;
		this.animation = animation;
		this.position = position;
		this.velocity = velocity;
		this.position.add(-this.animation.getKeyFrame(0).getRegionWidth()/2, -this.animation.getKeyFrame(0).getRegionHeight()/2);
	}

	public Effects(Animation<TextureRegion> animation, Vector2 position, float timeWait, Vector2 velocity, float rotation){
		this.timeWait =timeWait;
		this.animation = animation;
		this.position = position;
		this.velocity = velocity;
		this.position.add(-this.animation.getKeyFrame(0).getRegionWidth()/2, -this.animation.getKeyFrame(0).getRegionHeight()/2);
		this.rotation = rotation;
	}

	public void update(float dt){
		// During the delay, time stays at 0, so the animation starts from its first frame once the
		// delay ends.
		if (timeWait > 0){
			timeWait -=dt;
		}
		else{
			time += dt;
			//di chuyen
			if (velocity != null)
				position.add(velocity.x*dt, velocity.y*dt);
			if(animation.isAnimationFinished(time)){
				// Clearing animation is what makes render stop drawing this effect.
				dispose();
			}
		}
	}

	public void render(SpriteBatch sb) {
		// Rotation pivots on the centre of the first frame; a rotation of exactly 0 uses the plain
		// draw instead.
		if(animation!= null && timeWait <= 0)
			if (rotation == 0)
				sb.draw(animation.getKeyFrame(time), position.x, position.y);
			else 
				sb.draw(animation.getKeyFrame(time),
						position.x,
						position.y,
						animation.getKeyFrame(0).getRegionWidth()/2,
						animation.getKeyFrame(0).getRegionHeight()/2,
						animation.getKeyFrame(0).getRegionWidth(),
						animation.getKeyFrame(0).getRegionHeight(),
						1, 1,
						rotation);
	}

	public void dispose(){
		position = null;
		velocity = null;
		animation = null;
	}
}
