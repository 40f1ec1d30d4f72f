/*
 * A stage-4 enemy that pauses, then leaps sideways while spinning, bouncing off enemy bounds and
 * the screen edges. On landing it fires a thorn if the ninja is near, or pauses again. count does
 * double duty: it is the spin angle in JUMP and the fired flag in ATTACK. render() draws the frame
 * itself, rotated by count, instead of calling the superclass.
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
import com.rennovel.ninjakage.game.object.enemy.bullet.ThornPorcupine;
import com.rennovel.ninjakage.game.object.kage.Effects;
import com.rennovel.ninjakage.utils.Config;
import com.rennovel.ninjakage.utils.Func;

public class PorcupineThorn extends AEnemy {

	public PorcupineThorn(Enemy e, Enemy.NAME n, Enemy.DIRECTION d, Enemy.ACT a, Rectangle r, Enemy.TYPE t) {
		super(e, n, d, a, r, t);

	}

	@Override
	public void create() {
		hp = 7;
		isVisi = true;
		position.set(bounds.x - 20, bounds.y);
		boundsCollis.set(bounds);
		this.animation = ((AssetEnemy.Stage4) Asset.instance.assetEnemy.astage).aniPorcupineThorn_Standing;
		direc = Enemy.DIRECTION.LEFT;
		// velocity.x is negative while facing LEFT; every direction change negates it.
		velocity.x = -310;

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
			// The origin (45, 45) is the centre of the 90×90 frame, so the sprite spins about its
			// middle by count degrees.
			sb.draw(animation.getKeyFrame(time), position.x, position.y, 45, 45, 90, 90, 1, 1, count);
		}
	}

	@Override
	public void attack(float dt) {
		ninjaWeak();
		if (timeWeak <= 0) {

			switch (act) {
			case NONE:
				// time measures the pause; the leap starts once it passes 0.5 s.
				time += dt;
				// tim huong ninja
				if (position.x > enemy.level.ninja.bounds.x) {
					if (direc == Enemy.DIRECTION.RIGHT) {
						direc = Enemy.DIRECTION.LEFT;
						velocity.x *= -1;
					}
				} else if (direc == Enemy.DIRECTION.LEFT) {
					direc = Enemy.DIRECTION.RIGHT;
					velocity.x *= -1;
				}
				if (time > 0.5f) {
					setAct(((AssetEnemy.Stage4) Asset.instance.assetEnemy.astage).aniPorcupineThorn_Jump);
					act = Enemy.ACT.JUMP;
					// The leap starts at 45 and falls by 80 per second, so the rise lasts about
					// 0.56 s.
					velocity.y = 45;
				}
				break;

			case JUMP:
				velocity.y += -80 * dt;
				// The spin grows by 500 degrees per second while the enemy is airborne.
				count += 500 * dt;
				move(velocity.x, 0, dt);
				// On hitting enemy bounds, the enemy reverses, steps back out, and turns to face
				// the new way.
				if (isCollisionWithBoundsEnemy()) {
					velocity.x *= -1;
					move(velocity.x, 0, dt);

					if (direc == Enemy.DIRECTION.LEFT) {
						direc = Enemy.DIRECTION.RIGHT;
					} else {
						direc = Enemy.DIRECTION.LEFT;
					}
				} else {
					// Keeps the 90-wide sprite between getOriginWindowX() and that value plus
					// Config.SCREEN_WIDTH by reversing at either edge.
					if (direc == Enemy.DIRECTION.LEFT && position.x < enemy.level.getOriginWindowX()) {
						velocity.x *= -1;
						direc = Enemy.DIRECTION.RIGHT;
						move(velocity.x, 0, dt);
					} else if (direc == Enemy.DIRECTION.RIGHT
							&& (position.x + 90 > enemy.level.getOriginWindowX() + Config.SCREEN_WIDTH)) {
						velocity.x *= -1;
						direc = Enemy.DIRECTION.LEFT;
						move(velocity.x, 0, dt);
					}
				}

				move(0, velocity.y * 20, dt);

				// Only tile layer 2 counts as ground. It is tested after every vertical step,
				// whether rising or falling.
				if (isCollisionWithTileLayer2()) {

					while (true) {
						if (isCollisionWithTileLayer2()) {
							move(0, 1);
						} else {
							break;
						}
					}

					// tim huong ninja
					if (position.x > enemy.level.ninja.bounds.x) {
						if (direc == Enemy.DIRECTION.RIGHT) {
							direc = Enemy.DIRECTION.LEFT;
							velocity.x *= -1;
						}
					} else if (direc == Enemy.DIRECTION.LEFT) {
						direc = Enemy.DIRECTION.RIGHT;
						velocity.x *= -1;
					}

					// The ninja box is widened by 68 units on each side, so the attack starts
					// within 68 units horizontally.
					if (Func.collisionRectangle(boundsCollis.x, boundsCollis.y, boundsCollis.width, boundsCollis.height,
							enemy.level.ninja.bounds.x - 68, enemy.level.ninja.bounds.y,
							enemy.level.ninja.bounds.width + 136, enemy.level.ninja.bounds.height)) {
						setAct(((AssetEnemy.Stage4) Asset.instance.assetEnemy.astage).aniPorcupineThorn_Attack);
						act = Enemy.ACT.ATTACK;
						// Resetting count draws the sprite upright again and marks the thorn as
						// not yet fired.
						count = 0;
					} else {
						setAct(((AssetEnemy.Stage4) Asset.instance.assetEnemy.astage).aniPorcupineThorn_Standing);
						act = Enemy.ACT.NONE;
						count = 0;
					}
				}
				break;

			case ATTACK:
				time += dt;
				if (time > 0.2f && count == 0) {
					count = 1;
					enemy.bullet.aBullets.add(new ThornPorcupine(0, this));
				}

				if (time > 0.75f) {
					setAct(((AssetEnemy.Stage4) Asset.instance.assetEnemy.astage).aniPorcupineThorn_Standing);
					act = Enemy.ACT.NONE;
					// Set after setAct so the next pause lasts only about 0.01 s before the next
					// leap, rather than a full 0.5 s.
					time = 0.49f;
				}
				break;
			}

		}
	}

	@Override
	public void destroy() {
		super.destroy();
		hp--;
		if (hp == -5) {
			Animation<TextureRegion> ani = aniMonsterMechExplore();
			enemy.effects.add(new Effects(ani, new Vector2(boundsCollis.x + boundsCollis.width / 2,
					boundsCollis.y + boundsCollis.height / 2)));
		}
	}

	@Override
	public void dispose() {
		super.dispose();
	}

}
