/*
 * Creates a short claw swipe that leaves the lion's side diagonally at 110 on each axis and lasts
 * 0.3 seconds. create picks the side, start point and flip from the shooter's direction. update
 * advances time, checks a hit on the ninja and moves.
 */
package com.rennovel.ninjakage.game.object.enemy.bullet;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;

public class ClawsLion extends ABullet {
	public ClawsLion(float dmg, AEnemy aEnemy) {
		super(dmg, aEnemy);
	}

	@Override
	public void update(float delta) {
		super.update(delta);
		if (!created)
			return;

		time += delta;

		ninjaWeak();
		move(delta);

		// After 0.3 seconds the animation is cleared.
		if (time > 0.3f) {
			animation = null;
	    }
	}

	@Override
	public void create() {
		animation = new Animation<TextureRegion>(0.1f,
				new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("don skill")));

		if (aenemy.direc == Enemy.DIRECTION.LEFT) {
			velocity.x = -110;
			velocity.y = -110;
			position.set(aenemy.position.x + 15, aenemy.position.y + 90);
			bounds.set(position.x, position.y, 55, 30);
		} else {
			velocity.x = 110;
			velocity.y = -110;
			position.set(aenemy.position.x + 125, aenemy.position.y + 90);
			// The region was created new in this call, so the flip touches only this shot.
			animation.getKeyFrame(0).flip(true, false);
			bounds.set(position.x, position.y, 55, 30);
		}
	}

}
