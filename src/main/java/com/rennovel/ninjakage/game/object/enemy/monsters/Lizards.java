/*
 * Runs an enemy back and forth between enemy bounds at 300 units per second, flipping its frame to
 * match direc when drawn. It has no attack state and moves every frame, since timeWeak is not
 * checked. destroy lowers hp on every call and adds an explosion to enemy.effects at exactly -5.
 */
package com.rennovel.ninjakage.game.object.enemy.monsters;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.assets.AssetEnemy.Stage2;
import com.rennovel.ninjakage.game.assets.AssetEnemy.Stage3;
import com.rennovel.ninjakage.game.assets.AssetEnemy.Stage4;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy.ACT;
import com.rennovel.ninjakage.game.object.enemy.Enemy.DIRECTION;
import com.rennovel.ninjakage.game.object.enemy.Enemy.NAME;
import com.rennovel.ninjakage.game.object.enemy.Enemy.TYPE;
import com.rennovel.ninjakage.game.object.kage.Effects;

public class Lizards extends AEnemy {

	public Lizards(Enemy enemy, NAME name, DIRECTION direc, ACT act, Rectangle bounds, TYPE type) {
		super(enemy, name, direc, act, bounds, type);

	}

	@Override
	public void create() {
		hp = 6;
		isVisi = true;
		position.set(bounds.x - 5, bounds.y);
		boundsCollis.set(bounds);
		
		// Only levels 2, 3 and 4 assign an animation here. Otherwise animation keeps its prior
		// value, and render skips flipping when it is null.
		if (enemy.level.level == 2) {
			animation = ((Stage2) Asset.instance.assetEnemy.astage).aniLizards;
		} else if (enemy.level.level == 3) {
			animation = ((Stage3) Asset.instance.assetEnemy.astage).aniLizards;
		} else if (enemy.level.level == 4) {
			animation = ((Stage4) Asset.instance.assetEnemy.astage).aniLizards;
		}

		direc = DIRECTION.LEFT;
		velocity.x = -300;
		count = 0;
	}

	@Override
	public void render(SpriteBatch batch) {
		if (animation != null) {
			if (direc == DIRECTION.LEFT) {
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
		move(delta);	time += delta;
		
		// On hitting a bound, direction and velocity are reversed and a second move with the same
		// delta steps back out, so the next frame does not collide again.
		if (isCollisionWithBoundsEnemy()) {
			if (direc == DIRECTION.RIGHT) {
				direc = DIRECTION.LEFT;
			} else {
				direc = DIRECTION.RIGHT;
			}
			velocity.x *= -1;
			move(delta);
		}
	}

	@Override
	public void destroy() {
		super.destroy();
		// From the starting hp of 6, eleven calls reach -5. The explosion test uses equality, so
		// it spawns once.
		hp -= 1;
		
		if (hp == -5) {
			Animation animation = aniMonsterBioExplore();
			enemy.effects.add(new Effects(animation, new Vector2(boundsCollis.x + (boundsCollis.width / 2),
					boundsCollis.y + (boundsCollis.height / 2))));
		}
	}

	@Override
	public void dispose() {
		super.dispose();
	}
}
