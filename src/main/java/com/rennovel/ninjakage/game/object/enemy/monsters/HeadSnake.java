/*
 * Sets up a hidden, practically unkillable emitter (hp 10000, empty render) that fires a volley of
 * four BlackFire bullets every 2 seconds of accumulated delta. The volley's first constructor
 * arguments step by 0.23 from 0 to 0.69. Only the NONE act does anything, and ninjaWeak is never
 * called, so volleys continue regardless of timeWeak.
 */
package com.rennovel.ninjakage.game.object.enemy.monsters;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.assets.AssetEnemy.Stage2;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy.ACT;
import com.rennovel.ninjakage.game.object.enemy.Enemy.DIRECTION;
import com.rennovel.ninjakage.game.object.enemy.Enemy.NAME;
import com.rennovel.ninjakage.game.object.enemy.Enemy.TYPE;
import com.rennovel.ninjakage.game.object.enemy.bullet.BlackFire;

public class HeadSnake extends AEnemy {


	public HeadSnake(Enemy enemy, NAME name, DIRECTION direc, ACT act, Rectangle bounds, TYPE type) {
		super(enemy, name, direc, act, bounds, type);
	}

	@Override
	public void create() {
		hp = 10000;
		isVisi = true;
		position.set(bounds.x, bounds.y);
		boundsCollis.set(bounds);
		
		animation = ((Stage2)Asset.instance.assetEnemy.astage ).aniCrow_Attack;
	}

	@Override
	public void render(SpriteBatch batch) {
	}

	@Override
	public void attack(float delta) {

		switch (act) {
		case NONE:
			
			time += delta;
			if(time > 2){
				enemy.bullet.aBullets.add(new BlackFire(0, this));
				enemy.bullet.aBullets.add(new BlackFire(0.23f, this));
				enemy.bullet.aBullets.add(new BlackFire(0.46f, this));
				enemy.bullet.aBullets.add(new BlackFire(0.69f, this));
				// Resetting to 0 instead of subtracting 2 spaces volleys slightly over 2 s apart,
				// by whatever the last delta overshot.
				time = 0;
			}
			
			
		}
	}

	@Override
	public void destroy() {
		super.destroy();
	}
}
