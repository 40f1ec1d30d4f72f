/*
 * A small robot that patrols left and right, reversing on enemy bounds. When the ninja comes
 * within a height band and 400 units horizontally, it charges at five times its speed. The robot
 * drops back to patrolling once the ninja leaves that band. The animation depends on the level
 * number. The state machine runs only while timeWeak is not above zero.
 */
package com.rennovel.ninjakage.game.object.enemy.monsters;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.assets.AssetEnemy;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;
import com.rennovel.ninjakage.game.object.kage.Effects;

public class RoBotSmall extends AEnemy {

	public RoBotSmall(Enemy e, Enemy.NAME n, Enemy.DIRECTION d, Enemy.ACT a, Rectangle r, Enemy.TYPE t) {
		super(e, n, d, a, r, t);
	}

	@Override
	public void create() {
		hp = 2;
		isVisi = true;
		position.set(bounds.x - 15, bounds.y);
		boundsCollis.set(bounds);
		// Only levels 1 to 3 assign an animation here; render() skips the flip when animation is
		// null.
		if (enemy.level.level == 1) {
			this.animation = ((AssetEnemy.Stage1) Asset.instance.assetEnemy.astage).aniRobotSmall;
		} else if (enemy.level.level == 2) {
			this.animation = ((AssetEnemy.Stage2) Asset.instance.assetEnemy.astage).aniRobotSmall;
		} else if (enemy.level.level == 3) {
			this.animation = ((AssetEnemy.Stage3) Asset.instance.assetEnemy.astage).aniRobotSmall;
		}
		direc = Enemy.DIRECTION.LEFT;
		velocity.x = -80;
	}

	@Override
	public void render(SpriteBatch sb) {
		if (animation != null) {
			if (direc == Enemy.DIRECTION.LEFT) {
				if (animation.getKeyFrame(time).isFlipX()) {
					animation.getKeyFrame(time).flip(true, false);
				}
			} else {
				if (!animation.getKeyFrame(time).isFlipX()) {
					animation.getKeyFrame(time).flip(true, false);
				}
			}

		}
		super.render(sb);
	}

	@Override
	public void attack(float dt) {

		if (timeWeak <= 0) {

			switch (act) {
			case NONE:

				act = Enemy.ACT.RUN;
				break;
			case RUN:
				time += dt;
				move(velocity.x, 0, dt);

				if (isCollisionWithBoundsEnemy()) {

					if (direc == Enemy.DIRECTION.RIGHT) {
						direc = Enemy.DIRECTION.LEFT;
					} else {
						direc = Enemy.DIRECTION.RIGHT;
					}

					// The robot reverses direction and speed, then steps back out of the bounds.
					velocity.x *= -1;
					move(velocity.x, 0, dt);
				}

				// For a robot at y=100, the ninja's y must lie between 80 and 170, exclusive, and
				// within 400 units horizontally.
				if (enemy.level.ninja.position.y + 20 > position.y
						&& enemy.level.ninja.position.y < position.y + 70
						&& Math.abs(position.x - enemy.level.ninja.position.x) < 400) {
					act = Enemy.ACT.ATTACK;
				}
				break;
			case ATTACK:
				time += dt;

				// The robot charges only when ninjaWeak() returns false.
				if (!ninjaWeak()) {
					move(velocity.x * 5, 0, dt);
					if (isCollisionWithBoundsEnemy()) {

						if (direc == Enemy.DIRECTION.RIGHT) {
							direc = Enemy.DIRECTION.LEFT;
						} else {
							direc = Enemy.DIRECTION.RIGHT;
						}

						velocity.x *= -1;
						move(velocity.x * 5, 0, dt);

					}

				}

				// At exactly y+20 equal to position.y, or exactly 400 units apart, neither the
				// entry nor the exit test holds, so the current state is kept.
				if (enemy.level.ninja.position.y + 20 < position.y
						|| enemy.level.ninja.position.y > position.y + 70
						|| Math.abs(position.x - enemy.level.ninja.position.x) > 400) {
					act = Enemy.ACT.RUN;
					setFrame(0);
				}
				break;
			}

		}

	}

	@Override
	public void destroy() {
		super.destroy();
		hp--;
		// From the starting 2, with no other change to hp, the explosion appears on the seventh
		// call.
		if (hp == -5) {
			Animation<TextureRegion> ani = aniMonsterMechExplore();
			enemy.effects.add(new Effects(ani, new Vector2(boundsCollis.x + boundsCollis.width / 2,
					boundsCollis.y + boundsCollis.height / 2)));
		}
	}

}
