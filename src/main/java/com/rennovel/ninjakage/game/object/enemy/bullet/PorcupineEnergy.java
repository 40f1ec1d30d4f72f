/*
 * Launches an energy ball that travels horizontally at 280 for 1.2 seconds, switches to its second
 * frame, then swells quickly before it is cleared. count, not time, drives the phases; time only
 * steps the frame. render scales the 86 by 86 frame by 1 + count/3 around its centre.
 */
package com.rennovel.ninjakage.game.object.enemy.bullet;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;

public class PorcupineEnergy extends ABullet {
	public float count = 0f;
	public PorcupineEnergy(float dmg, AEnemy aEnemy) {
		super(dmg, aEnemy);
	}
	
	@Override
	public void render(SpriteBatch batch) {
		if(animation == null)
			return;
		batch.draw(animation.getKeyFrame(time), position.x, position.y, 43, 43, 86, 86, 1 + count / 3, 1 + count / 3, 0);
	}
	
	@Override
	public void update(float delta) {
		super.update(delta);
		if(!created)
			return;
		
		ninjaWeak();
		
		count += delta; 
		if(count < 1.2f){
			// The vertical component is passed as 0, so only velocity.x moves the ball.
			move(velocity.x,0,delta);
		}else if(count < 1.5f){
			// The frame duration is 100, so adding it once pushes time past the first frame. The
			// NORMAL play mode, which this animation keeps, then holds the last frame.
			time += animation.getFrameDuration();
		}else if(count < 3f){
			// count gains 3*delta per update here, so this window lasts about 0.5 seconds and the
			// scale grows from 1.5 to 2.
			count += 2 * delta;
		}else{
			animation = null;
		}
		
		
	}
	@Override
	public void create() {
		animation = new Animation<TextureRegion>(100f, 
				new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("bulletdemon-2-1"), 86, 0, 86, 86)
				, new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("bulletdemon-2-1"), 0, 0, 86, 86));

		if(aenemy.direc == Enemy.DIRECTION.LEFT){
			velocity.x = -280;
			
			position.set(aenemy.boundsCollis.x - 38, aenemy.boundsCollis.y - 30);
			bounds.set(position.x + 24, position.y + 24, 38, 38);
		}else{
			velocity.x = 280;
			
			position.set(aenemy.boundsCollis.x + 42, aenemy.boundsCollis.y - 30);
			// Regions are new for each shot, so this flip affects only this instance.
			animation.getKeyFrame(0).flip(true, false);
			bounds.set(position.x + 24, position.y + 24, 38, 38);
		}
	}

}
