/*
 * A cactus with an optional flower. When direc is RIGHT, attack() moves the flower in a circle
 * around the cactus centre and spins it, and its 23×23 collision box follows. When direc is LEFT,
 * attack() does nothing, only the cactus is drawn, and the collision box is a 1×1 point 30 units
 * inside the cactus. destroy() does not change hp here.
 */
package com.rennovel.ninjakage.game.object.enemy.monsters;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.assets.AssetEnemy;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;

public class RedCactus extends AEnemy {

	public RedCactus(Enemy e, Enemy.NAME n, Enemy.DIRECTION d, Enemy.ACT a, Rectangle r, Enemy.TYPE t) {
		super(e, n, d, a, r, t);
	}

	public Animation<TextureRegion> aniGreenCactus;
	public float rotation;

	@Override
	public void create() {
		hp = 10000;
		isVisi = true;
		position.set(bounds.x - 45, bounds.y);

		if (direc == Enemy.DIRECTION.RIGHT) {
			// The first collision box is built from the position before attack() has moved the
			// flower onto its circle.
			boundsCollis.set(position.x + 22.5f, position.y + 22.5f, 23, 23);
		} else {
			boundsCollis.set(bounds.x + 30, bounds.y + 30, 1, 1);
		}
		this.animation = ((AssetEnemy.Stage4) Asset.instance.assetEnemy.astage).aniRedCactusFlower;
		aniGreenCactus = ((AssetEnemy.Stage4) Asset.instance.assetEnemy.astage).aniGreenCactus;
	}

	@Override
	public void render(SpriteBatch sb) {
		if (animation != null) {
			if (direc == Enemy.DIRECTION.RIGHT) {
				// Drawing 34 units back with a 68-unit size puts position at the flower's centre.
				sb.draw(animation.getKeyFrame(time), position.x - 34, position.y - 34, 34, 34, 68, 68, 1, 1, rotation);
			}
			sb.draw(aniGreenCactus.getKeyFrame(time), bounds.x, bounds.y, 34, 34, 68, 68, 1, 1, 0);
		}
	}

	@Override
	public void attack(float dt) {
		if (direc == Enemy.DIRECTION.RIGHT) {
			ninjaWeak();
			// time is an angle in radians advancing at 2 per second, so one lap takes about 3.14
			// s; the flower spins at 200 degrees per second.
			time += 2 * dt;
			rotation += dt * 200;
			// the flower circles around the cactus centre
			float offsetX = (float) (Math.cos(time + Math.PI)) * 45.5f;
			float offsetY = (float) (Math.sin(time + Math.PI)) * 45.5f;
			position.set(bounds.x + 34 + offsetX, bounds.y + 34 + offsetY);
			// 11.5 is half of 23, which centres the box on the flower.
			boundsCollis.set(position.x - 11.5f, position.y - 11.5f, 23, 23);
		}
	}

	@Override
	public void destroy() {
		super.destroy();
	}

	@Override
	public void dispose() {
		super.dispose();
	}

}
