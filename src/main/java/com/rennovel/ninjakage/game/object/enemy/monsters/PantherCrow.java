/*
 * Runs a leaping enemy for stages 2 and 3 that waits, then repeatedly turns toward the ninja and
 * jumps at 210 units per second. The state machine is frozen while timeWeak, updated by ninjaWeak,
 * stays above zero. RUN is a one-call turn step that always leads to JUMP, and JUMP returns to RUN
 * when its animation ends, so after the first wait the enemy leaps without pause.
 */
package com.rennovel.ninjakage.game.object.enemy.monsters;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.assets.AssetEnemy;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;
import com.rennovel.ninjakage.game.object.kage.Effects;

public class PantherCrow extends AEnemy {
	
	public PantherCrow(Enemy enemy, Enemy.NAME name, Enemy.DIRECTION direc, Enemy.ACT act, Rectangle bounds, Enemy.TYPE type) {
		super(enemy, name, direc, act, bounds, type);
	}
	
	public void create() {
		hp = 6;
		isVisi = true;
		position.set(bounds.x - 45f, bounds.y);
		boundsCollis.set(bounds);
		// Only levels 2 and 3 pick an animation here; any other level leaves animation as it was.
		if (enemy.level.level == 2) animation = ((AssetEnemy.Stage2)Asset.instance.assetEnemy.astage).aniPantherCrow_None;
		else if (enemy.level.level == 3) animation = ((AssetEnemy.Stage3)Asset.instance.assetEnemy.astage).aniPantherCrow_None;
		direc = Enemy.DIRECTION.LEFT;
		velocity.x = -210f;
	}
	
	public void render(SpriteBatch spriteBatch) {
		if (animation != null) {
			if (direc == Enemy.DIRECTION.LEFT) {
				if (animation.getKeyFrame(time).isFlipX()) animation.getKeyFrame(time).flip(true, false);
			}
			else {
				if (!animation.getKeyFrame(time).isFlipX()) animation.getKeyFrame(time).flip(true, false);
			}
		}
		super.render(spriteBatch);
	}
	
	public void attack(float deltaTime) {
		ninjaWeak();
		if (timeWeak <= 0) {
			switch (act) {
			case NONE:
				time += deltaTime;
				// The opening wait in NONE lasts until time exceeds 2 seconds.
				if (time > 2) {
					if (enemy.level.level == 2) setAct(((AssetEnemy.Stage2)Asset.instance.assetEnemy.astage).aniPantherCrow_Jump);
					else if (enemy.level.level == 3) setAct(((AssetEnemy.Stage3)Asset.instance.assetEnemy.astage).aniPantherCrow_Jump);
					act = Enemy.ACT.RUN;
				}
				break;
			case JUMP:
				time += deltaTime;
				move(velocity.x, 0, deltaTime);
				// A horizontal step into enemy bounds is undone, so the leap halts at that edge
				// while the animation keeps playing.
				if (isCollisionWithBoundsEnemy()) {
					move(-velocity.x, 0, deltaTime);
				}
				if (animation.isAnimationFinished(time)) {
					// RUN resets time to 0 on the next call, so this value lasts only until then.
					time = 100;
					act = Enemy.ACT.RUN;
				}
				break;
			case RUN:
				// With the 55-unit margin the enemy faces left unless the ninja is at least 55
				// units to the right of position.x.
				if (position.x + 55 > enemy.level.ninja.position.x) {
					if (direc == Enemy.DIRECTION.RIGHT) {
						direc = Enemy.DIRECTION.LEFT;
						velocity.x *= -1;
					}
				}
				else {
					if (direc == Enemy.DIRECTION.LEFT) {
						direc = Enemy.DIRECTION.RIGHT;
						velocity.x *= -1;
					}
				}
				act = Enemy.ACT.JUMP;
				time = 0;
				break;
			default:
				break;
			}
		}
	}
	
	public void destroy() {
		super.destroy();
		hp -= 1;
		if (hp == -5) {
			Animation anidestroy = aniMonsterBioExplore();
			enemy.effects.add(new Effects(anidestroy, new Vector2(boundsCollis.x + boundsCollis.width/2, boundsCollis.y + boundsCollis.height/2)));
		}
	}
	
	public void dispose() {
		super.dispose();
	}

}
