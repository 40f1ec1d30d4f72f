/*
 * Fires a growing hand-sign projectile that travels horizontally at 450 for two seconds. count
 * grows with elapsed time, and render draws the 90 by 90 frame scaled by 1 + count, so it is about
 * three times its size at the end. update does not resize the 45 by 40 hit box.
 */
package com.rennovel.ninjakage.game.object.enemy.bullet;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.assets.AssetEnemy;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;

public class Mudras extends ABullet {
	float count;

	public Mudras(float dmg, AEnemy aEnemy) {
		super(dmg, aEnemy);
	}

	@Override
	public void update(float delta) {
		super.update(delta);
		if (!created)
			return;

		time += delta;
		count += delta;

		ninjaWeak();
		move(delta);

		if (time > 2) {
			animation = null;
		}
	}

	@Override
	public void render(SpriteBatch batch) {
		if (animation == null)
			return;
		// Origin 45,45 is the centre of the 90 by 90 draw, so the scale grows the image evenly
		// around its middle.
		batch.draw(animation.getKeyFrame(time), position.x, position.y, 45, 45, 90, 90, 1 + count, 1 + count, 0);
	}

	@Override
	public void create() {
		animation = ((AssetEnemy.Stage5) Asset.instance.assetEnemy.astage).aniMudras;

		if (aenemy.direc == Enemy.DIRECTION.LEFT) {
			// aniMudras is a stage asset, not a new instance, so its frames keep whatever flip an
			// earlier shot left. Flipping only when isFlipX disagrees leaves the frames at 0, 0.1
			// and 0.2 unflipped for LEFT and flipped for the other side.
			if (animation.getKeyFrame(0).isFlipX()) {
				animation.getKeyFrame(0).flip(true, false);
				animation.getKeyFrame(0.1f).flip(true, false);
				animation.getKeyFrame(0.2f).flip(true, false);
			}
			velocity.x = -450;
			position.set(aenemy.position.x - 40, aenemy.position.y - 20);
			bounds.set(position.x + 22.5f, position.y + 25, 45, 40);
		} else {
			if (!animation.getKeyFrame(0).isFlipX()) {
				animation.getKeyFrame(0).flip(true, false);
				animation.getKeyFrame(0.1f).flip(true, false);
				animation.getKeyFrame(0.2f).flip(true, false);
			}
			velocity.x = 450;
			position.set(aenemy.position.x + 150, aenemy.position.y - 20);
			bounds.set(position.x + 22.5f, position.y + 25, 45, 40);
		}
	}

}
