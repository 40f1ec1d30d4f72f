/*
 * Drives a charging enemy that runs at 320 units per second, steps up low ledges, stays inside the
 * camera window and shoves the ninja aside on contact. attack steps a state machine over act: NONE
 * starts RUN, RUN charges and re-aims at the ninja, and touching enemy bounds switches to JUMP,
 * which returns to RUN on landing. Solid tiles and the rectangles read in the constructor are the
 * landing surfaces, and count serves as the RUN timer.
 */
package com.rennovel.ninjakage.game.object.enemy.monsters;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.maps.MapObjects;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.assets.AssetEnemy;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;
import com.rennovel.ninjakage.game.object.kage.Effects;
import com.rennovel.ninjakage.utils.Config;
import com.rennovel.ninjakage.utils.Func;

public class Monster3 extends AEnemy{

	/**
	 * Rectangles of the map layer "boundsquai3"; during JUMP they act as floors in addition to
	 * solid tiles.
	 */
	public Rectangle[] boundsMonster3;
	
	public Monster3(Enemy enemy, Enemy.NAME name, Enemy.DIRECTION direc, Enemy.ACT act, Rectangle bounds, Enemy.TYPE type) {
		super(enemy, name, direc, act, bounds, type);
		// The map must contain this layer and each of its objects must be a RectangleMapObject,
		// otherwise the lookup or the cast below throws.
		MapObjects mos = enemy.level.wc.tileMap.getLayers().get("boundsquai3").getObjects();
		boundsMonster3 = new Rectangle[mos.getCount()];
		for (int i = 0; i < mos.getCount(); i++) {
			boundsMonster3[i] = ((RectangleMapObject)mos.get(i)).getRectangle();
		}
	}
	
	public void create() {
		hp = 10;
		isVisi = true;
		isRevival = true;
		position.set(bounds.x - 20f, bounds.y);
		boundsCollis.set(bounds);
		animation = ((AssetEnemy.Stage1)Asset.instance.assetEnemy.astage).aniMonster3;
		direc = Enemy.DIRECTION.LEFT;
		velocity.x = -320f;
		count = 0;
	}
	
	public void render(SpriteBatch spriteBatch) {
		if (animation != null) {
			// Key frames come from the shared asset instance, so orientation is checked and set
			// before every draw: frames facing right end up unflipped and frames facing left end
			// up flipped.
			if (direc == Enemy.DIRECTION.RIGHT) {
				if (animation.getKeyFrame(time).isFlipX()) animation.getKeyFrame(time).flip(true, false);
			}
			else {
				if (!animation.getKeyFrame(time).isFlipX()) animation.getKeyFrame(time).flip(true, false);
			}
		}
		super.render(spriteBatch);
	}
	
	public void attack(float deltaTime) {
		switch (act) {
		case NONE:
			act = Enemy.ACT.RUN;
			break;
		case RUN:
			time += deltaTime;
			// While count is below 3, the enemy charges and count grows by deltaTime; once count
			// passes 1, the enemy turns toward the ninja and count jumps to 3. In that phase any
			// frame without ninja contact resets count to 0. At 60 frames per second the enemy
			// therefore re-aims about every 61 frames.
			if (count < 3) {
				count += deltaTime;
				move(velocity.x, 0, deltaTime);
				if (isCollisionWithTileLayer2()) {
					// A blocked move is retried 5 units higher. If that is still blocked, the
					// obstacle is a wall and both moves are undone. Otherwise the enemy drops back
					// and rises 1 unit at a time until clear, which climbs steps up to 5 units
					// tall.
					move(0, 5f);
					if (isCollisionWithTileLayer2()) {
						move(0, -5f);
						move(-velocity.x, 0, deltaTime);
					}
					else {
						move(0, -5f);
						while (isCollisionWithTileLayer2()) {
							move(0, 1);
						}
					}
				}
				else {
					if (position.x < enemy.level.getOriginWindowX() && velocity.x < 0) {
						move(-velocity.x, 0, deltaTime);
					}
					else if (position.x + bounds.width > enemy.level.getOriginWindowX() + Config.SCREEN_WIDTH && velocity.x > 0) {
						move(-velocity.x, 0, deltaTime);
					}
				}
				if (count > 1) {
					if (position.x > enemy.level.ninja.position.x) {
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
					count = 3;
				}
				if (isCollisionWithNinja()) {
					count = 3;
					// push the ninja along the movement direction until it is clear, blocked or at the window edge
					while (isCollisionWithNinja()) {
						// velocity.x is always ±320 here, so 10 * velocity.x / |velocity.x| is ±10
						// in the running direction; at -320 each push step uses -10.
						enemy.level.ninja.act.move(10 * velocity.x / Math.abs(velocity.x), 0, deltaTime);
						if (enemy.level.ninja.collision.isCollisionWithTileLayer2() || enemy.level.ninja.collision.isCollisionWithTileLayer3()) break;
						if (enemy.level.ninja.bounds.x + 10 * deltaTime * velocity.x / Math.abs(velocity.x) < enemy.level.getOriginWindowX() 
								|| enemy.level.ninja.bounds.x + enemy.level.ninja.bounds.width + 10 * deltaTime * velocity.x / Math.abs(velocity.x) > enemy.level.getOriginWindowX() + Config.SCREEN_WIDTH) {
							break;
						}
					}
					// Undoes the last push step when it ended inside a tile or at the window edge;
					// a push that cleared the ninja stays.
					if (isCollisionWithNinja())
						enemy.level.ninja.act.move(-10 * velocity.x / Math.abs(velocity.x), 0, deltaTime);
				}
			}
			else {
				move(velocity.x, 0, deltaTime);
				if (isCollisionWithTileLayer2() || (position.x < enemy.level.getOriginWindowX())) {
					move(-velocity.x, 0, deltaTime);
				}
				else {
					if (position.x < enemy.level.getOriginWindowX() && velocity.x < 0) {
						move(-velocity.x, 0, deltaTime);
					}
					else if (position.x + bounds.width > enemy.level.getOriginWindowX() + Config.SCREEN_WIDTH && velocity.x > 0) {
						move(-velocity.x, 0, deltaTime);
					}
				}
				if (isCollisionWithNinja()) {
					while (isCollisionWithNinja()) {
						enemy.level.ninja.act.move(10 * velocity.x / Math.abs(velocity.x), 0, deltaTime);
						if (enemy.level.ninja.collision.isCollisionWithTileLayer2() || enemy.level.ninja.collision.isCollisionWithTileLayer3()) break;
						if (enemy.level.ninja.bounds.x + 10 * deltaTime * velocity.x / Math.abs(velocity.x) < enemy.level.getOriginWindowX() 
								|| enemy.level.ninja.bounds.x + enemy.level.ninja.bounds.width + 10 * deltaTime * velocity.x / Math.abs(velocity.x) > enemy.level.getOriginWindowX() + Config.SCREEN_WIDTH) {
							break;
						}
					}
					if (isCollisionWithNinja())
						enemy.level.ninja.act.move(-10 * velocity.x / Math.abs(velocity.x), 0, deltaTime);
				}
				else {
					count = 0;
				}
			}
			// Touching enemy bounds starts a jump with an upward speed of 7, shown with frame 2.
			if (isCollisionWithBoundsEnemy()) {
				act = Enemy.ACT.JUMP;
				velocity.y = 7f;
				setFrame(2);
			}
			break;
		case JUMP:
			// Gravity subtracts 40 * deltaTime each frame, and the vertical move uses 20 times
			// velocity.y. Starting from 7, the rise ends after 7 / 40 = 0.175 s.
			velocity.y += -80 * deltaTime / 2;
			move(velocity.x, 0, deltaTime);
			if (isCollisionWithTileLayer2()) {
				move(-velocity.x, 0, deltaTime);
			}
			move(0, velocity.y * 20f, deltaTime);
			if (isCollisionWithTileLayer2() || isCollisionWithBoundsMonster3()) {
				// Landing lifts the enemy 1 unit at a time out of the tile or rectangle it fell
				// into, then restarts the RUN timer.
				while (isCollisionWithTileLayer2() || isCollisionWithBoundsMonster3()) {
					move(0, 1);
				}
				act = Enemy.ACT.RUN;
				count = 0;
			}
			break;
		default:
			break;
		}
	}
	
	public boolean isCollisionWithBoundsMonster3() {
		for (Rectangle boundsM3: boundsMonster3) {
			if (Func.collisionRectangle(boundsCollis, boundsM3)) return true;
		}
		return false;
	}
	
	public void destroy() {
		super.destroy();
		hp -= 1;
		// hp starts at 10 and the check is for equality, so the explosion is added only on the
		// fifteenth destroy call. It is centred on boundsCollis.
		if (hp == -5) {
			Animation anidestroy = aniMonsterBioExplore();
			enemy.level.ninja.item.effects.add(new Effects(anidestroy, new Vector2(boundsCollis.x + boundsCollis.width/2, boundsCollis.y + boundsCollis.height/2)));
		}
	}
	
	public void dispose() {
		super.dispose();
	}

}
