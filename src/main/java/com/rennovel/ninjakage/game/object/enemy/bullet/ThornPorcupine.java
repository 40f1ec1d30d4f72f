/*
 * Shoots a single porcupine quill from the shooter's collision box with velocity (±400, 300). The
 * shooter's direction chooses the side and whether the fresh region is flipped. update advances
 * time, checks a hit on the ninja, moves, and clears the animation after one second.
 */
package com.rennovel.ninjakage.game.object.enemy.bullet;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;

public class ThornPorcupine extends ABullet {
	public ThornPorcupine(float dmg, AEnemy aEnemy) {
		super(dmg, aEnemy);
	}

	@Override
	public void create() {
		animation = new Animation<TextureRegion>(0.1f, 
				new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("gai-nhim"))
				);

		if(aenemy.direc == Enemy.DIRECTION.LEFT){
			velocity.x = -400;
			velocity.y = 300;
			position.set(aenemy.boundsCollis.x - 10, aenemy.boundsCollis.y);
			// The hit box takes the region's own pixel width and height.
			bounds.set(position.x, position.y, animation.getKeyFrame(time).getRegionWidth(),animation.getKeyFrame(time).getRegionHeight());
		}else{
			velocity.x = 400;
			velocity.y = 300;
			position.set(aenemy.boundsCollis.x + 50, aenemy.boundsCollis.y );
			// The region is new for each shot, so the flip affects only this one.
			animation.getKeyFrame(0).flip(true, false);
			bounds.set(position.x, position.y, animation.getKeyFrame(time).getRegionWidth(),animation.getKeyFrame(time).getRegionHeight());
		}
	}
	@Override
	public void update(float delta) {
		super.update(delta);
		if(!created)
			return;
		time += delta;
		
		ninjaWeak();
		move(delta);
		
		// The lifetime is one second.
		if(time > 1 ){
			animation = null;
		}
	}
	
}
