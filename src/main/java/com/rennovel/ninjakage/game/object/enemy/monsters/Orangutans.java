/*
 * Runs a stage-5 enemy that stands guard and chases the ninja when it comes within 500 units to
 * either side. It swipes at close range and walks back to its spawn rectangle when it reaches
 * enemy bounds or loses the ninja. attack calls ninjaWeak first and then steps a state machine
 * over act: NONE (standing) leads to RUN or ATTACK, RUN leads to ATTACK or JUMP, and ATTACK
 * returns to NONE. JUMP, used here as the walk home, returns to NONE once boundsCollis overlaps
 * bounds again.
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
import com.rennovel.ninjakage.utils.Func;

public class Orangutans extends AEnemy {
	
	public Orangutans(Enemy enemy, Enemy.NAME name, Enemy.DIRECTION direc, Enemy.ACT act, Rectangle bounds, Enemy.TYPE type) {
		super(enemy, name, direc, act, bounds, type);
	}
	
	public void create() {
		hp = 10;
		isVisi = true;
		position.set(bounds.x - 22f, bounds.y);
		boundsCollis.set(bounds);
		animation = ((AssetEnemy.Stage5)Asset.instance.assetEnemy.astage).aniOrangutans_Standing;
		direc = Enemy.DIRECTION.LEFT;
		velocity.x = -120f;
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
		switch (act) {
		case NONE:
			time += deltaTime;
			// With the 5-unit margin the enemy faces left unless the ninja is at least 5 units to
			// the right of position.x.
			if (position.x + 5 > enemy.level.ninja.position.x) {
				if (direc == Enemy.DIRECTION.RIGHT) {
					velocity.x *= -1;
					direc = Enemy.DIRECTION.LEFT;
				}
			}
			else {
				if (direc == Enemy.DIRECTION.LEFT) {
					velocity.x *= -1;
					direc = Enemy.DIRECTION.RIGHT;
				}
			}
			// The chase zone is boundsCollis grown by 500 on each side and made 70 taller. Running
			// starts only when the ninja is inside this zone and the enemy is not touching enemy
			// bounds.
			if (Func.collisionRectangle(boundsCollis.x - 500, boundsCollis.y, boundsCollis.width + 1000, boundsCollis.height + 70, 
					enemy.level.ninja.bounds.x, enemy.level.ninja.bounds.y, enemy.level.ninja.bounds.width, enemy.level.ninja.bounds.height)) {
				if (!isCollisionWithBoundsEnemy()) {
					act = Enemy.ACT.RUN;
					setAct(((AssetEnemy.Stage5)Asset.instance.assetEnemy.astage).aniOrangutans_Run);
				}
			}
			if (Func.collisionRectangle(bounds.x - 15, bounds.y, bounds.width + 30, bounds.height, 
					enemy.level.ninja.bounds.x, enemy.level.ninja.bounds.y, enemy.level.ninja.bounds.width, enemy.level.ninja.bounds.height)) {
				if (isCollisionWithBoundsEnemy()) {
					// The hitbox is widened by 15 on each side for the attack. The ATTACK case
					// removes exactly this widening when the animation ends, so the two changes
					// must stay paired.
					boundsCollis.x -= 15;
					boundsCollis.width += 30;
					act = Enemy.ACT.ATTACK;
					setAct(((AssetEnemy.Stage5)Asset.instance.assetEnemy.astage).aniOrangutans_Attack);
				}
			}
			break;
		case RUN:
			time += deltaTime;
			move(deltaTime);
			if (!isCollisionWithBoundsEnemy() && Func.collisionRectangle(boundsCollis.x - 500, boundsCollis.y, boundsCollis.width + 1000, boundsCollis.height + 70, 
					enemy.level.ninja.bounds.x, enemy.level.ninja.bounds.y, enemy.level.ninja.bounds.width, enemy.level.ninja.bounds.height)) {
				if (Func.collisionRectangle(boundsCollis.x - 15, boundsCollis.y, boundsCollis.width + 30, boundsCollis.height, 
						enemy.level.ninja.bounds.x, enemy.level.ninja.bounds.y, enemy.level.ninja.bounds.width, enemy.level.ninja.bounds.height)) {
					boundsCollis.x -= 15;
					boundsCollis.width += 30;
					act = Enemy.ACT.ATTACK;
					setAct(((AssetEnemy.Stage5)Asset.instance.assetEnemy.astage).aniOrangutans_Attack);
				}
			}
			else {
				// out of bounds or ninja out of range: turn around and head back
				act = Enemy.ACT.JUMP;
				velocity.x *= -1;
				if (direc == Enemy.DIRECTION.LEFT) direc = Enemy.DIRECTION.RIGHT;
				else direc = Enemy.DIRECTION.LEFT;
				move(deltaTime);
			}
			break;
		case ATTACK:
			time += deltaTime;
			if (animation.isAnimationFinished(time)) {
				act = Enemy.ACT.NONE;
				setAct(((AssetEnemy.Stage5)Asset.instance.assetEnemy.astage).aniOrangutans_Standing);
				boundsCollis.x += 15;
				boundsCollis.width -= 30;
			}
			break;
		case JUMP:
			time += deltaTime;
			move(deltaTime);
			// The walk home ends as soon as the moving box touches the spawn rectangle bounds.
			if (Func.collisionRectangle(boundsCollis, bounds)) {
				act = Enemy.ACT.NONE;
				setAct(((AssetEnemy.Stage5)Asset.instance.assetEnemy.astage).aniOrangutans_Standing);
			}
			break;
		default:
			break;
		}
	}
	
	public void destroy() {
		super.destroy();
		hp -= 1;
		// Starting from hp 10, the effect is added only on the fifteenth call, to the enemy's own
		// effects list.
		if (hp == -5) {
			Animation anidestroy = aniMonsterBioExplore();
			enemy.effects.add(new Effects(anidestroy, new Vector2(boundsCollis.x + boundsCollis.width/2, boundsCollis.y + boundsCollis.height/2)));
		}
	}
	
	public void dispose() {
		super.dispose();
	}

}
