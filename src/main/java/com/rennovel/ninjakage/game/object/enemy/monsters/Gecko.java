/*
 * Runs a ground enemy back and forth between enemy bounds and shoots a tongue bullet when the
 * ninja comes close. attack cycles NONE → RUN → ATTACK → RUN, and it only does so while timeWeak
 * is not positive after ninjaWeak() has run. destroy is called again and again and uses hp as a
 * phase counter: hits down to -3, then the death animation, a falling slide, a fractional
 * countdown and finally one explosion effect. render flips the current frame to match direc before
 * drawing.
 */
package com.rennovel.ninjakage.game.object.enemy.monsters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.assets.AssetEnemy.Stage4;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy.ACT;
import com.rennovel.ninjakage.game.object.enemy.Enemy.DIRECTION;
import com.rennovel.ninjakage.game.object.enemy.Enemy.NAME;
import com.rennovel.ninjakage.game.object.enemy.Enemy.TYPE;
import com.rennovel.ninjakage.game.object.enemy.bullet.TongueGecko;
import com.rennovel.ninjakage.game.object.kage.Effects;
import com.rennovel.ninjakage.utils.Func;

public class Gecko extends AEnemy {

	/**
	 * Set on each hit while hp is above -3: 1 when the ninja stands on the side the gecko faces
	 * away from, -1 otherwise. In the hp -4 phase, 1 doubles the horizontal slide speed and -1
	 * halves it.
	 */
	public int direcDie;

	public Gecko(Enemy enemy, NAME name, DIRECTION direc, ACT act, Rectangle bounds, TYPE type) {
		super(enemy, name, direc, act, bounds, type);
	}

	@Override
	public void create() {
		hp = 6;
		isVisi = true;
		// While facing left, the draw position sits 50 units left of the bounds, and attack sets
		// this offset again on every turn.
		position.set(bounds.x - 50, bounds.y);
		boundsCollis.set(bounds);

		animation = ((Stage4) Asset.instance.assetEnemy.astage).aniGecko_Run;
		direc = DIRECTION.LEFT;
		velocity.x = -250;
	}

	@Override
	public void render(SpriteBatch batch) {
		if (animation != null) {
			if (direc == DIRECTION.LEFT) {
				// getKeyFrame returns the animation's own region and flip changes it in place, so
				// it is flipped only when its flip state disagrees with direc. Flipping on every
				// draw would make the frame alternate.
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
				act = ACT.RUN;
				break;
			case RUN:
				time += delta;

				move(delta);
				// After hitting a bound, velocity is reversed and the same delta is applied again,
				// stepping back out so the next frame does not register the same collision.
				if (isCollisionWithBoundsEnemy()) {
					velocity.x *= -1;
					move(delta);

					if (direc == DIRECTION.LEFT) {
						direc = DIRECTION.RIGHT;
					} else {
						direc = DIRECTION.LEFT;
					}

					if (direc == DIRECTION.LEFT) {
						position.set(boundsCollis.x - 50, boundsCollis.y);
					} else {
						position.set(boundsCollis.x, boundsCollis.y);
					}
				} else if (Func.collisionRectangle(position.x, position.y, 90, 90,
						enemy.level.ninja.bounds.x, enemy.level.ninja.bounds.y, enemy.level.ninja.bounds.width, enemy.level.ninja.bounds.height)) {
					setAct(((Stage4) Asset.instance.assetEnemy.astage).aniGecko_Attack);
					act = ACT.ATTACK;

					// Only one tongue is spawned per attack, because act switches to ATTACK in the
					// same step.
					enemy.bullet.aBullets.add(new TongueGecko(0.05f, this));
				}
				break;
			case ATTACK:
				time += delta;
				if (animation.isAnimationFinished(time)) {
					setAct(((Stage4) Asset.instance.assetEnemy.astage).aniGecko_Run);
					act = ACT.RUN;
				}
				break;
			}
		}
	}

	@Override
	public void destroy() {
		super.destroy();
		// Each hit while hp is above -3 costs one point, so from the starting 6 it takes nine
		// calls to reach -3.
		if (hp > -3) {
			hp -= 1;
			if ((enemy.level.ninja.position.x < position.x && direc == DIRECTION.RIGHT)
					|| (enemy.level.ninja.position.x > position.x && direc == DIRECTION.LEFT)) {
				direcDie = 1;
			} else {
				direcDie = -1;
			}
		} else if (hp == -3) {
			setAct(((Stage4) Asset.instance.assetEnemy.astage).aniGecko_Die);
			// Once dying, the collision box is moved 25 units right of the draw position.
			boundsCollis.setPosition(position.x + 25, position.y);
			hp -= 1;
		} else if (hp == -4) {
			// destroy receives no delta, so this phase advances time from the frame's own delta.
			time += Gdx.graphics.getDeltaTime();

			if (isCollisionWithTileLayer2() || isCollisionWithTileLayer3()) {
				velocity.y = 0;
			} else {
				// Gravity lowers velocity.y by 80 per second off tile layers 2 and 3, and move
				// scales it by 20. After 0.5 s in the air, vy = -40 and the body moves at -800 per
				// second.
				velocity.y += -80 * Gdx.graphics.getDeltaTime();
			}

			if (direcDie == 1) {
				move(velocity.x * 2, velocity.y * 20, Gdx.graphics.getDeltaTime());
			} else {
				move(velocity.x / 2, velocity.y * 20, Gdx.graphics.getDeltaTime());
			}

			if (this.animation.isAnimationFinished(time)) {
				// When the death animation ends, hp -5 starts the fractional phase below.
				hp = -5;
			}
		} else if (hp < -4 && hp > -6) {
			// hp falls by the frame delta here, so the drop from -5 to -6 takes about one second
			// while the body keeps falling until it lands.
			hp -= Gdx.graphics.getDeltaTime();

			if (isCollisionWithTileLayer2() || isCollisionWithTileLayer3()) {
				velocity.y = 0;
			} else {
				velocity.y += -80 * Gdx.graphics.getDeltaTime();
			}

			if (velocity.y != 0) {
				move(velocity.x, velocity.y * 20, Gdx.graphics.getDeltaTime());
			}
		} else if (hp <= -6 && hp > -10) {

			Animation animation = aniMonsterBioExplore();
			enemy.effects.add(new Effects(animation, new Vector2(boundsCollis.x + (boundsCollis.width / 2),
					boundsCollis.y + (boundsCollis.height / 2))));
			// The jump to -10 makes the explosion spawn once, because this branch needs hp above
			// -10.
			hp = -10;

		} else if (hp <= -10) {
			hp -= 1;
		}

	}

	@Override
	public void dispose() {
		super.dispose();
	}
}
