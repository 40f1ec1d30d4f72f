/*
 * A stage-4 enemy that waits inside a battle zone, jumps, and then charges the ninja and fires a
 * thorn when it gets close. The constructor turns two numeric strings into that zone. attack()
 * runs a state machine: NONE leads to JUMP, JUMP leads to RUN or NONE on landing, RUN leads to
 * ATTACK or NONE, and ATTACK leads back to NONE. The state machine runs only while timeWeak is not
 * above zero. render() mirrors the current frame to match direc before the superclass draws it.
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
import com.rennovel.ninjakage.utils.Func;

public class PorcupineCyclone extends AEnemy {

	/**
	 * Area in which the ninja must stand for this enemy to jump and charge; it is fixed at
	 * construction.
	 */
	public Rectangle boundBattle;

	public PorcupineCyclone(Enemy e, Enemy.NAME n, Enemy.DIRECTION d, Enemy.ACT a, Rectangle r, Enemy.TYPE t,
			String leftF, String rightF) {
		super(e, n, d, a, r, t);

		// Float.parseFloat throws a NumberFormatException on text that is not a number, so both
		// strings must be numeric.
		float fLeft = Float.parseFloat(leftF);
		float fRight = Float.parseFloat(rightF);

		// The zone is widened by 68 units per step on each side and is two steps tall. For
		// example, r.x=1000, width 68, leftF "2" and rightF "1" give x=864, width 68+204=272 and
		// height 136.
		boundBattle = new Rectangle(r.x - 68 * fLeft, r.y, r.width + 68 * (fLeft + fRight), 68 * 2);

	}

	@Override
	public void create() {
		hp = 7;
		isVisi = true;
		// The drawing position sits 20 units left of the spawn rectangle, while the collision box
		// matches the rectangle exactly.
		position.set(bounds.x - 20, bounds.y);
		boundsCollis.set(bounds);
		this.animation = ((AssetEnemy.Stage4) Asset.instance.assetEnemy.astage).aniPorcupineCyclone_Standing;
		direc = Enemy.DIRECTION.LEFT;
		// The sign of velocity.x always matches direc: negative for LEFT. Every direction change
		// below negates it, which keeps the two in step.
		velocity.x = -450;

	}

	@Override
	public void render(SpriteBatch sb) {
		if (animation != null) {
			if (direc == Enemy.DIRECTION.LEFT) {
				// getKeyFrame returns the region held by the animation, so flip changes that
				// region in place. Checking isFlipX first makes the call settle on the same result
				// however many times it runs.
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
		ninjaWeak();
		if (timeWeak <= 0) {
			switch (act) {
			case NONE:
				if (position.x > enemy.level.ninja.bounds.x) {
					if (direc == Enemy.DIRECTION.RIGHT) {
						direc = Enemy.DIRECTION.LEFT;
						velocity.x *= -1;
					}
				} else if (direc == Enemy.DIRECTION.LEFT) {
					direc = Enemy.DIRECTION.RIGHT;
					velocity.x *= -1;
				}

				if (Func.collisionRectangle(boundBattle, enemy.level.ninja.bounds)) {
					// The jump starts at 22. JUMP takes 80 per second off it while rising, so it
					// peaks after about 0.275 s, and only a third of that while falling, which
					// makes the descent slower.
					velocity.y = 22;
					act = Enemy.ACT.JUMP;
					setAct(((AssetEnemy.Stage4) Asset.instance.assetEnemy.astage).aniPorcupineCyclone_Jump);
				}
				break;
			case JUMP:
				if (velocity.y > 0) {
					velocity.y += -80 * dt;
				} else {
					velocity.y += -80 * dt / 3;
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

				// While rising, the enemy moves freely; ground contact is tested only on the way
				// down.
				if (velocity.y >= 0) {
					move(0, velocity.y * 20, dt);
				} else {
					if (isCollisionWithTileLayer2() || isCollisionWithTileLayer3()) {
						move(0, velocity.y * 20, dt);
					} else {
						move(0, velocity.y * 20, dt);
						// landed: push back out of the ground, then pick the next state
						if (isCollisionWithTileLayer2() || isCollisionWithTileLayer3()) {
							// Steps up one unit at a time until no tile on layer 2 or 3 overlaps,
							// so it ends resting on top of the ground.
							while (true) {
								if (isCollisionWithTileLayer2() || isCollisionWithTileLayer3()) {
									move(0, 1);
								} else {
									break;
								}
							}
							// On landing, it charges only if the ninja is still inside the zone;
							// otherwise it goes back to waiting.
							if (Func.collisionRectangle(boundBattle, enemy.level.ninja.bounds)) {
								act = Enemy.ACT.RUN;
								setAct(((AssetEnemy.Stage4) Asset.instance.assetEnemy.astage).aniPorcupineCyclone_Run);
							} else {
								act = Enemy.ACT.NONE;
								setAct(((AssetEnemy.Stage4) Asset.instance.assetEnemy.astage).aniPorcupineCyclone_Standing);
							}
						}
					}
				}
				break;

			case RUN:
				time += dt;
				move(velocity.x, 0, dt);

				// Undoes the step when it runs into enemy bounds, so the enemy stays put rather
				// than turning around.
				if (isCollisionWithBoundsEnemy()) {
					move(-velocity.x, 0, dt);
				}

				// The 50-unit dead zone stops the enemy from flipping every frame while it is
				// right under the ninja.
				if (position.x - 50 > enemy.level.ninja.bounds.x && direc == Enemy.DIRECTION.RIGHT) {
					direc = Enemy.DIRECTION.LEFT;
					velocity.x *= -1;
				} else if (position.x + 50 < enemy.level.ninja.bounds.x && direc == Enemy.DIRECTION.LEFT) {
					direc = Enemy.DIRECTION.RIGHT;
					velocity.x *= -1;
				}

				// The ninja box is widened by 50 units on each side, so the attack starts once the
				// enemy is within 50 units horizontally.
				if (Func.collisionRectangle(boundsCollis.x, boundsCollis.y, boundsCollis.width, boundsCollis.height,
						enemy.level.ninja.bounds.x - 50, enemy.level.ninja.bounds.y, enemy.level.ninja.bounds.width + 100,
						enemy.level.ninja.bounds.height)) {
					setAct(((AssetEnemy.Stage4) Asset.instance.assetEnemy.astage).aniPorcupineCyclone_Attack);
					act = Enemy.ACT.ATTACK;
					// count acts as a fired flag: 0 means no thorn yet for this attack.
					count = 0;
				}

				// This check comes after the attack test, so if the ninja has left the zone, NONE
				// overrides ATTACK in the same frame.
				if (!Func.collisionRectangle(boundBattle, enemy.level.ninja.bounds)) {
					setAct(((AssetEnemy.Stage4) Asset.instance.assetEnemy.astage).aniPorcupineCyclone_Standing);
					act = Enemy.ACT.NONE;
				}
				break;

			case ATTACK:
				time += dt;
				// Exactly one thorn is fired, after 0.2 s, and the state returns to NONE after
				// 0.75 s.
				if (time > 0.2f && count == 0) {
					count = 1;
					enemy.bullet.aBullets.add(new ThornPorcupine(0, this));
				}

				if (time > 0.75f) {
					setAct(((AssetEnemy.Stage4) Asset.instance.assetEnemy.astage).aniPorcupineCyclone_Standing);
					act = Enemy.ACT.NONE;
				}
				break;
			}
		}
	}

	@Override
	public void destroy() {
		super.destroy();
		hp--;
		// The explosion fires only when hp reaches exactly -5. Starting from 7, with no other
		// change, that happens on the twelfth call.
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
