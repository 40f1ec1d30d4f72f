/*
 * Throws a boomerang fireball with three timed phases. For two seconds it flies out horizontally
 * at 250, slowing by 50 per second. It then holds still for one second and reverses. After that it
 * flies back, speeding up for two seconds, until it is cleared at five seconds. The three looped
 * frames are fresh regions, flipped to match the heading and flipped again at the turn.
 */
package com.rennovel.ninjakage.game.object.enemy.bullet;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;

public class FireScorpion extends ABullet {
	/**
	 * Set at the turn so the reversal and the flip happen only on the first update inside the 2 to
	 * 3 second window.
	 */
	public boolean isBack;

	public FireScorpion(float dmg, AEnemy aEnemy) {
		super(dmg, aEnemy);
	}

	@Override
	public void create() {

		animation = new Animation<TextureRegion>(0.1f, new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("lua-bocap"), 0, 0, 35,
				35), new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("lua-bocap"), 35, 0, 35, 35), new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion(
				"lua-bocap"), 70, 0, 35, 35));
		animation.setPlayMode(Animation.PlayMode.LOOP);

		if (aenemy.direc == Enemy.DIRECTION.LEFT) {
			velocity.x = -250;
			position.set(aenemy.boundsCollis.x + 0f, aenemy.boundsCollis.y + 45);
			bounds.set(position.x + 5, position.y + 10, 25, 15);
			animation.getKeyFrame(0).flip(true, false);
			// With a 0.1 frame duration, keys 0, 0.1 and 0.2 reach the first, second and third
			// regions, so all three get flipped.
			animation.getKeyFrame(0.1f).flip(true, false);
			animation.getKeyFrame(0.2f).flip(true, false);
		} else {
			velocity.x = 250;
			position.set(aenemy.boundsCollis.x + 35, aenemy.boundsCollis.y + 45);
			bounds.set(position.x + 5, position.y + 10, 25, 15);
		}
	}

	@Override
	public void update(float delta) {
		super.update(delta);
		if (!created)
			return;

		time += delta;

		ninjaWeak();
		if (time < 2) {
			move(delta);
			// Speed decays toward zero: over 2 seconds at 50 per second it falls from 250 to about
			// 150.
			if (velocity.x > 0)
				velocity.x -= delta * 50;
			else
				velocity.x += delta * 50;
		} else if (time < 3) {
			if (!isBack) {
				isBack = true;
				// The reversal keeps the magnitude, so the return leg starts at about 150 in the
				// opposite direction.
				velocity.x *= -1;
				animation.getKeyFrame(0).flip(true, false);
				animation.getKeyFrame(0.1f).flip(true, false);
				animation.getKeyFrame(0.2f).flip(true, false);
			}
		} else if (time < 5) {
			move(delta);
			// Speed now grows by 50 per second in the new direction, reaching about 250 after two
			// more seconds.
			if (velocity.x > 0)
				velocity.x += delta * 50;
			else
				velocity.x -= delta * 50;
		} else {
			animation = null;
		}
	}

}
