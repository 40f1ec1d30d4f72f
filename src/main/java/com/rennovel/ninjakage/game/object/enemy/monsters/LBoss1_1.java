/*
 * Reuses Boss1_1's behaviour with its own starting state: hp 7, a draw position 25 units left of
 * the bounds, and rightward movement at 280. destroy is replaced so that a hit only lowers hp.
 */
package com.rennovel.ninjakage.game.object.enemy.monsters;

import com.badlogic.gdx.math.Rectangle;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.assets.AssetEnemy.Stage2;
import com.rennovel.ninjakage.game.object.enemy.Enemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy.ACT;
import com.rennovel.ninjakage.game.object.enemy.Enemy.DIRECTION;
import com.rennovel.ninjakage.game.object.enemy.Enemy.NAME;
import com.rennovel.ninjakage.game.object.enemy.Enemy.TYPE;
import com.rennovel.ninjakage.game.object.enemy.boss.Boss1_1;

public class LBoss1_1 extends Boss1_1 {

	public LBoss1_1(Enemy enemy, NAME name, DIRECTION direc, ACT act, Rectangle bounds, TYPE type) {
		super(enemy, name, direc, act, bounds, type);
	}
	
	@Override
	public void create() {
		hp = 7;
		isVisi = true;
		position.set(bounds.x - 25, bounds.y);
		boundsCollis.set(bounds);
		animation = ((Stage2) Asset.instance.assetEnemy.astage).aniLBoss1_1_None;
		direc = DIRECTION.RIGHT;
		velocity.x = 280;
	}



	@Override
	public void destroy() {
		// Boss1_1.destroy is not called, so each call only lowers hp by one.
		hp -= 1;
	}
}
