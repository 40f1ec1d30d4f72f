/*
 * Sets up a hidden, practically unkillable emitter (hp 10000, empty render) that adds a FireLaser
 * bullet every 2.5 s while in NONE. Its direc from level data picks which laser animation it
 * holds.
 */
package com.rennovel.ninjakage.game.object.enemy.monsters;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.assets.AssetEnemy.Stage5;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy.ACT;
import com.rennovel.ninjakage.game.object.enemy.Enemy.DIRECTION;
import com.rennovel.ninjakage.game.object.enemy.Enemy.NAME;
import com.rennovel.ninjakage.game.object.enemy.Enemy.TYPE;
import com.rennovel.ninjakage.game.object.enemy.bullet.FireLaser;

public class Lasers extends AEnemy {

	public Lasers(Enemy enemy, NAME name, DIRECTION direc, ACT act, Rectangle bounds, TYPE type) {
		super(enemy, name, direc, act, bounds, type);
	}

	@Override
	public void create() {
		hp = 10000;
		isVisi = true;
		position.set(bounds.x, bounds.y);
		boundsCollis.set(bounds);
		
		// LEFT selects the vertical laser animation and any other direction the horizontal one.
		if(direc == DIRECTION.LEFT){
			animation = ((Stage5) Asset.instance.assetEnemy.astage).aniLaserVertical;
		}else{
			animation = ((Stage5) Asset.instance.assetEnemy.astage).aniLaserHorizon;
		}
		// Starting time at 2 makes the first laser fire after 0.5 s instead of 2.5 s.
		time = 2;
		velocity.x = -200;
	}

	@Override
	public void render(SpriteBatch batch) {
		
	}

	@Override
	public void attack(float delta) {
		// ninjaWeak runs, but timeWeak is not checked, so lasers keep firing during that period.
		ninjaWeak();
		switch (act) { // ý tưởng là tạo ra 1 đạn cũng chính là tia lase đó
		case NONE:
			time += delta;
			if (time > 2.5f) {
				time = 0;
				enemy.bullet.aBullets.add(new FireLaser(0, this));
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void dispose() {
		super.dispose();
	}
}
