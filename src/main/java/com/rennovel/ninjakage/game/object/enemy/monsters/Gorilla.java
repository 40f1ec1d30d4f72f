/*
 * Builds a stationary enemy that turns toward the ninja and throws bamboo in a direction chosen
 * from the ninja's relative position. attack alternates between NONE, an idle pose cycle with a
 * wait, and ATTACK, a single throw followed by a return to NONE. Both states are skipped while
 * timeWeak is positive. destroy lowers hp on every call and adds an explosion to the ninja's item
 * effects exactly when hp reaches -5.
 */
package com.rennovel.ninjakage.game.object.enemy.monsters;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.assets.AssetEnemy.Stage5;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy.ACT;
import com.rennovel.ninjakage.game.object.enemy.Enemy.DIRECTION;
import com.rennovel.ninjakage.game.object.enemy.Enemy.NAME;
import com.rennovel.ninjakage.game.object.enemy.Enemy.TYPE;
import com.rennovel.ninjakage.game.object.enemy.bullet.Bamboo;
import com.rennovel.ninjakage.game.object.kage.Effects;

public class Gorilla extends AEnemy {

	public Gorilla(Enemy enemy, NAME name, DIRECTION direc, ACT act, Rectangle bounds, TYPE type) {
		super(enemy, name, direc, act, bounds, type);
	}

	@Override
	public void create() {
		hp = 8;
		isVisi = true;
		position.set(bounds.x - 45, bounds.y);
		boundsCollis.set(bounds);

		animation = ((Stage5) Asset.instance.assetEnemy.astage).aniGorilla;
		// Starts on frame 4, the frame the idle cycle in attack steps back to from frame 3.
		setFrame(4);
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
				// Once count passes 0.1, frames 0 or 1 step to 2, frame 3 steps to 4, and frames 5
				// or 7 step to 6.
				if (count > 0.1f) {
					if (animation.getKeyFrameIndex(time) == 0 || animation.getKeyFrameIndex(time) == 1) {
						setFrame(2);
					} else if (animation.getKeyFrameIndex(time) == 3) {
						setFrame(4);
					} else if (animation.getKeyFrameIndex(time) == 5 || animation.getKeyFrameIndex(time) == 7) {
						setFrame(6);
					}
				} else if (count > 0.5) {
					setFrame(4);
				}

				// Facing compares the ninja against position.x + 30, the same offset used for dx
				// below.
				if (position.x + 30 > enemy.level.ninja.position.x) {
					if (direc == DIRECTION.RIGHT)
						direc = DIRECTION.LEFT;
				} else {
					if (direc == DIRECTION.LEFT)
						direc = DIRECTION.RIGHT;
				}

				// MathUtils.random(65) returns 0 to 65 inclusive, so besides the 2.5 s timeout
				// there is a 1-in-66 chance per frame to throw early.
				if (count > 2.5f || MathUtils.random(65) == 0) {
					act = ACT.ATTACK;
					count = 0;
				}
				break;
			case ATTACK:
				float dx = Math.abs(position.x + 30 - enemy.level.ninja.position.x);
				float dy = Math.abs(position.y - enemy.level.ninja.position.y);
				if (dy == 0) {
					// nếu mà tọa độ Y bằng nhau
					if (direc == DIRECTION.RIGHT) {
						enemy.bullet.aBullets.add(new Bamboo(0.1f, this, 6));
					} else {
						enemy.bullet.aBullets.add(new Bamboo(0.1f, this, 4));
					}
					setFrame(0);
				} else {
					// nếu tọa độ y khác nhau
					float ratio = dx / dy;
					// 0.57735 is tan 30°. With dx = 20 and dy = 50 the ratio is 0.4, giving a
					// vertical throw; dx = 120 and dy = 40 gives 3, a horizontal throw; anything
					// from 0.57735 to 2 gives a diagonal.
					if (ratio < 0.57735f) {
						// nếu góc nhỏ hơn 30 độ, khoảng cách Y xa hơn
						// khoảng cách X
						if (position.y > enemy.level.ninja.position.y) {
							enemy.bullet.aBullets.add(new Bamboo(0.1f, this, 8));
							setFrame(3);
						} else {
							enemy.bullet.aBullets.add(new Bamboo(0.1f, this, 2));
							setFrame(7);
						}
					} else if (ratio > 2) {
						// khoảng cách X xa hơn gấp đôi khoảng cách Y
						if (direc == DIRECTION.RIGHT) {
							enemy.bullet.aBullets.add(new Bamboo(0.1f, this, 6));
						} else {
							enemy.bullet.aBullets.add(new Bamboo(0.1f, this, 4));
						}
						setFrame(0);
					} else if (direc == DIRECTION.RIGHT) {
						// khoảng cách X và Y gần bằng nhau
						if (position.y > enemy.level.ninja.position.y) {
							enemy.bullet.aBullets.add(new Bamboo(0.1f, this, 9));
							setFrame(1);
						} else {
							enemy.bullet.aBullets.add(new Bamboo(0.1f, this, 3));
							setFrame(5);
						}
					} else {
						if (position.y > enemy.level.ninja.position.y) {
							enemy.bullet.aBullets.add(new Bamboo(0.1f, this, 7));
							setFrame(1);
						} else {
							enemy.bullet.aBullets.add(new Bamboo(0.1f, this, 1));
							setFrame(5);
						}
					}
				}
				// Every ATTACK visit throws exactly one bamboo and returns to NONE, where count
				// was already reset when the attack started.
				act = ACT.NONE;
				break;
			}
		}
	}

	@Override
	public void destroy() {
		super.destroy();
		// From the starting hp of 8, thirteen calls reach -5. The explosion test uses equality, so
		// it fires once.
		hp -= 1;
		
		if (hp == -5) {
			Animation animation = aniMonsterBioExplore();
			enemy.level.ninja.item.effects.add(new Effects(animation, new Vector2(boundsCollis.x + (boundsCollis.width / 2),
					boundsCollis.y + (boundsCollis.height / 2))));
		}
	}
}
