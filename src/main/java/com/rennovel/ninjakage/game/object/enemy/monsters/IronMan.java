/*
 * Makes a turret that faces the ninja and, every 1.5 s in NONE, fires a ToxicSnail from a pose
 * chosen by the ninja's relative position and crouching. While firing it switches to TYPE.BIO and
 * removes a 2000 hp buffer for a 2 s ATTACK window. It then restores the buffer and TYPE.MECH.
 * destroy lowers hp on every call and adds an explosion to the ninja's item effects at exactly -5.
 */
package com.rennovel.ninjakage.game.object.enemy.monsters;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.assets.AssetEnemy.Stage1;
import com.rennovel.ninjakage.game.assets.AssetEnemy.Stage3;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy.ACT;
import com.rennovel.ninjakage.game.object.enemy.Enemy.DIRECTION;
import com.rennovel.ninjakage.game.object.enemy.Enemy.NAME;
import com.rennovel.ninjakage.game.object.enemy.Enemy.TYPE;
import com.rennovel.ninjakage.game.object.enemy.bullet.ToxicSnail;
import com.rennovel.ninjakage.game.object.kage.Effects;
import com.rennovel.ninjakage.game.object.kage.Ninja;

public class IronMan extends AEnemy {

	public IronMan(Enemy enemy, NAME name, DIRECTION direc, ACT act, Rectangle bounds, TYPE type) {
		super(enemy, name, direc, act, bounds, type);
	}

	@Override
	public void create() {
		// 2005 is 5 real points plus the 2000 buffer that attack removes only during the firing
		// window.
		hp = 2005;
		isVisi = true;
		position.set(bounds.x - 22, bounds.y);
		boundsCollis.set(bounds);

		// Level 1 uses the Stage1 animation and every other level uses Stage3.
		if (enemy.level.level == 1) {
			animation = ((Stage1) Asset.instance.assetEnemy.astage).aniIronMan;
		} else {
			animation = ((Stage3) Asset.instance.assetEnemy.astage).aniIronMan;
		}

		direc = DIRECTION.LEFT;
		velocity.x = 0;
		count = 0;
	}

	@Override
	public void render(SpriteBatch batch) {
		if (animation != null) {
			if (direc == DIRECTION.LEFT) {
				if (animation.getKeyFrame(time).isFlipX())
					animation.getKeyFrame(time).flip(true, false);
			} else {
				if (!animation.getKeyFrame(time).isFlipX())
					animation.getKeyFrame(time).flip(true, false);
			}
		}
		super.render(batch);
	}

	@Override
	public void attack(float delta) {
		ninjaWeak();
		if (timeWeak <= 0) {
			switch (act) {
			case NONE:

				count += delta;

				// Facing compares bounds.x + 40 against the ninja's bounds.x, the same reference
				// point used for aiming below.
				if (bounds.x + 40 > enemy.level.ninja.bounds.x) {
					if (direc == DIRECTION.RIGHT)
						direc = DIRECTION.LEFT;
				} else {
					if (direc == DIRECTION.LEFT)
						direc = DIRECTION.RIGHT;
				}

				if (count > 1.5f) {
					type = TYPE.BIO;
					hp -= 2000;
					count = 0;
					act = ACT.ATTACK;

					// A zero horizontal distance is handled first, because the ratio test below
					// divides by that same distance.
					if (Math.abs(bounds.x + 40 - enemy.level.ninja.bounds.x) == 0) {
						if (enemy.level.ninja.motion == Ninja.Motion.CROUCHING) {
							setFrame(3);
						} else {
							setFrame(0);
						}
						enemy.bullet.aBullets.add(new ToxicSnail(0.35f, this));
						break;
					}

					// A steep pose is chosen when vertical/horizontal exceeds 0.8 and the
					// horizontal gap exceeds 50. For example, dy = 60 and dx = 70 gives 0.857 and
					// picks frame 1 or 2, while dx = 40 fails the gap test and falls to the crouch
					// or standing pose.
					if (Math.abs(bounds.y + 10 - enemy.level.ninja.bounds.y)
							/ Math.abs(bounds.x + 40 - enemy.level.ninja.bounds.x) > 0.8f
							&& Math.abs(bounds.x + 40 - enemy.level.ninja.bounds.x) > 50) {
						if (bounds.y > enemy.level.ninja.bounds.y) { // Ninja ở dưới còn IronMan ở trên
							setFrame(1);
						} else {
							setFrame(2);
						}
					} else {
						if (enemy.level.ninja.motion == Ninja.Motion.CROUCHING) {
							setFrame(3);
						} else {
							setFrame(0);
						}
					}

					enemy.bullet.aBullets.add(new ToxicSnail(0.35f, this));
				}
				break;
			case ATTACK: // sau khi bắn xong chờ 2s
				count += delta;

				if (count > 2f) {
					count = 0;
					setFrame(4);
					act = ACT.NONE;
					// The buffer is added back as a flat 2000, so any hp lost to destroy during
					// the BIO window stays lost.
					hp += 2000;
					type = TYPE.MECH;
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void destroy() {
		super.destroy();
		hp -= 1;
		
		// The test uses equality, so the explosion spawns once as hp passes -5.
		if (hp == -5) {
			Animation animation = aniMonsterBioExplore();
			enemy.level.ninja.item.effects.add(new Effects(animation, new Vector2(boundsCollis.x + (boundsCollis.width / 2),
					boundsCollis.y + (boundsCollis.height / 2))));
		}

	}
}
