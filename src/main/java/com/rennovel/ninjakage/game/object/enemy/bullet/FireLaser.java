/*
 * Drives a laser that starts at the shooter's collision box and creeps at 6 units per second until
 * its Stage5 animation finishes, then jumps to full speed. The facing direction chooses one of two
 * beams: a vertical beam moving left, with an 18 by 136 hit box, or a horizontal beam moving down,
 * with a 136 by 18 hit box. Each hit box is offset by 8 across the beam.
 */
package com.rennovel.ninjakage.game.object.enemy.bullet;

import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.assets.AssetEnemy;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;

public class FireLaser extends ABullet{

	public FireLaser(float dmg, AEnemy aEnemy) {
		super(dmg, aEnemy);
	}
	
	@Override
	public void create() {
		if(aenemy.direc == Enemy.DIRECTION.LEFT){
			// This animation object comes from the stage assets, not a new instance, and this
			// class does not flip or change it.
			animation = ((AssetEnemy.Stage5 )Asset.instance.assetEnemy.astage).aniLaserVertical;
			velocity.x = -6;
			position.set(aenemy.boundsCollis.x, aenemy.boundsCollis.y);
			bounds.set(position.x + 8, position.y, 18, 136);
		}else{
			animation = ((AssetEnemy.Stage5 )Asset.instance.assetEnemy.astage).aniLaserHorizon;
			velocity.y = -6;
			position.set(aenemy.boundsCollis.x,aenemy.boundsCollis.y);
			bounds.set(position.x,position.y + 8, 136, 18);
		}
	}
	
	@Override
	public void update(float delta) {
		super.update(delta);
		if (!created)
			return;

		time += delta;

		ninjaWeak();
		move(delta);
		
		// After the animation finishes, velocity is multiplied by 100 on each update and capped at
		// -600. So -6 becomes -600 on the first such update and stays there, because -60000 is
		// clamped back; the axis at 0 stays 0.
		if(animation.isAnimationFinished(time)){
			velocity.x *= 100; velocity.y *= 100;
			velocity.x = Math.max(velocity.x, -600);
			velocity.y = Math.max(velocity.y, -600);
		}
		// 3.5 seconds after creation the animation is cleared.
		if(time > 3.5){
			animation = null;
		}
	}
	
}
