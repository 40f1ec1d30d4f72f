/*
 * A stationary stage-1 enemy that waits 2.5 s, then plays an attack cycle and fires one BugFlower
 * before waiting again. count is a timer in seconds for both states. attacked ensures a single
 * shot per cycle. The state machine runs whatever the value of timeWeak.
 */
package com.rennovel.ninjakage.game.object.enemy.monsters;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.assets.AssetEnemy;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;
import com.rennovel.ninjakage.game.object.enemy.bullet.BugFlower;

public class RoBotRocket extends AEnemy {

	public RoBotRocket(Enemy e, Enemy.NAME n, Enemy.DIRECTION d, Enemy.ACT a, Rectangle r, Enemy.TYPE t) {
		super(e, n, d, a, r, t);
	}

	@Override
	public void create() {
		hp = 2000;
		isVisi = true;
		position.set(bounds.x, bounds.y);
		boundsCollis.set(bounds);
		this.animation = ((AssetEnemy.Stage1) Asset.instance.assetEnemy.astage).aniRobotRocket;
		direc = Enemy.DIRECTION.RIGHT;
		velocity.x = 150;
		count = 0;

	}

	@Override
	public void render(SpriteBatch sb) {
		super.render(sb);
	}

	boolean attacked = false;

	@Override
	public void attack(float dt) {
		ninjaWeak();
		switch (act) {
		case NONE:
			act = Enemy.ACT.RUN;
			break;
		case RUN:
			count += dt;
			// Once 2.5 s have passed in RUN, the timer resets and the attack cycle begins.
			if (count > 2.5f) {
				act = Enemy.ACT.ATTACK;
				count = 0;
			}
			break;
		case ATTACK:
			count += dt;
			// The frames step through 1, 2, 1, 0 at 0.25, 0.5, 1.25 and 1.5 s; the shot is fired
			// on the first update inside frame 2.
			if (count < 0.250) { // 1
				setFrame(1);
			} else if (count < 0.500) { // 2
				setFrame(2);
				if (!attacked) {
					attacked = true;
					enemy.bullet.aBullets.add(new BugFlower(0, this));
				}
			} else if (count < 1.250) { // 1
				setFrame(1);
			} else if (count < 1.500) { // 0
				setFrame(0);
			} else {
				// Clearing attacked here re-arms the shot for the next cycle.
				count = 0;
				attacked = false;
				act = Enemy.ACT.RUN;
			}

			break;
		}
	}

	@Override
	public void destroy() {
		super.destroy();
		hp--;
	}
}
