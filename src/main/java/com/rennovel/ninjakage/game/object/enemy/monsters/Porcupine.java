/*
 * Runs a stationary shooter for stages 2 and 3 that keeps facing the ninja and fires a
 * PorcupineEnergy at the end of each attack animation. Nothing happens while timeWeak, updated by
 * ninjaWeak, is above zero. count measures the wait in NONE and time measures the animation in
 * ATTACK, so one cycle is 1.6 s of waiting plus the attack animation.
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
import com.rennovel.ninjakage.game.object.enemy.bullet.PorcupineEnergy;
import com.rennovel.ninjakage.game.object.kage.Effects;

public class Porcupine extends AEnemy {

	public Porcupine(Enemy enemy, Enemy.NAME name, Enemy.DIRECTION direc, Enemy.ACT act, Rectangle bounds, Enemy.TYPE type) {
		super(enemy, name, direc, act, bounds, type);
	}
	
	public void create() {
		hp = 7;
		isVisi = true;
		position.set(bounds.x - 15f, bounds.y);
		boundsCollis.set(bounds);
		// Level 2 uses the stage-2 animation and every other level uses the stage-3 one, so the
		// loaded asset stage must match that cast.
		if (enemy.level.level == 2) animation = ((AssetEnemy.Stage2)Asset.instance.assetEnemy.astage).aniPorcupine;
		else animation = ((AssetEnemy.Stage3)Asset.instance.assetEnemy.astage).aniPorcupine;
		direc = Enemy.DIRECTION.LEFT;
		velocity.x = 0f;
		count = 0;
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
				count += deltaTime;
				// Only direc changes here; velocity stays 0, so turning never moves the enemy.
				if (position.x + 10 > enemy.level.ninja.position.x) {
					if (direc == Enemy.DIRECTION.RIGHT) {
						direc = Enemy.DIRECTION.LEFT;
					}
				}
				else {
					if (direc == Enemy.DIRECTION.LEFT) {
						direc = Enemy.DIRECTION.RIGHT;
					}
				}
				if (count > 1.6f) {
					act = Enemy.ACT.ATTACK;
					count = 0;
				}
				break;
			case ATTACK:
				time += deltaTime;
				if (animation.isAnimationFinished(time)) {
					act = Enemy.ACT.NONE;
					time = 0;
					// The bullet goes into the shared bullet list with this enemy passed in.
					// Because time was reset just above, the next attack replays from the first
					// frame.
					enemy.bullet.aBullets.add(new PorcupineEnergy(0f, this));
				}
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
