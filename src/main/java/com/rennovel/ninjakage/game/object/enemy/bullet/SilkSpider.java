/*
 * Shoots a web in one of four directions given by direc and plays its nine frames up to 0.75
 * seconds. When it hits the ninja, it zeroes his horizontal speed and stun timer, switches to the
 * frame at 0.8, and is moved by the offset to his position on each update. It is cleared once the
 * ninja's timeStun passes 2.5 after a hit, or when it leaves the horizontal window.
 */
package com.rennovel.ninjakage.game.object.enemy.bullet;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.utils.Config;

public class SilkSpider extends ABullet {
	/**
	 * These are degrees passed to draw, turning the frame around 45,45. create sets them for each
	 * direc, and a hit resets them to 0.
	 */
	public float rotation;
	public boolean isCollis = false;
	/**
	 * create handles only 1, 3, 4 and 6; any other value leaves velocity, position and rotation as
	 * they were.
	 */
	public int direc;

	public SilkSpider(float dmg, AEnemy aEnemy, int direc) {
		super(dmg, aEnemy);
		this.direc = direc;
	}

	@Override
	public void render(SpriteBatch batch) {
		if (animation == null)
			return;
		batch.draw(animation.getKeyFrame(time), position.x, position.y, 45, 45, 90, 90, 1, 1, rotation);
	}

	@Override
	public void update(float delta) {
		super.update(delta);
		if (!created)
			return;

		if (!isCollis) {
			time += delta;
			// Clamping at 0.75 stops the flight frames short of the frame used after a hit.
			time = Math.min(time, 0.75f);
			
			move(delta);
			// The boolean from ninjaWeak marks the hit. After that, move is passed the offset from
			// the web to the ninja's position.
			if (ninjaWeak()) {
				isCollis = true;
				time = 0.8f;
				rotation = 0;
				aenemy.enemy.level.ninja.velocity.x = 0;
				// The check below clears a stuck web once timeStun passes 2.5, so zeroing it here
				// ties that limit to this hit.
				aenemy.enemy.level.ninja.timeStun = 0;
				// Directions 3 and 6 travel right, so the stuck frame is flipped. The Animation is
				// built new in create, so this affects only this shot.
				if(direc == 3 || direc == 6)animation.getKeyFrame(0.8f).flip(true, false);
				move(
						aenemy.enemy.level.ninja.position.x - position.x,
						aenemy.enemy.level.ninja.position.y - position.y);
			}
		} else {
			move(
					aenemy.enemy.level.ninja.position.x - position.x,
					aenemy.enemy.level.ninja.position.y - position.y);
		}

		// The stun limit applies only after a hit; a flying web is limited by the window test
		// instead.
		if (aenemy.enemy.level.ninja.timeStun > 2.5f && isCollis) {
			animation = null;
		} else if (position.x + 100 < aenemy.enemy.level.getOriginWindowX()
				|| position.x > aenemy.enemy.level.getOriginWindowX()
						+ Config.SCREEN_WIDTH) {
			// The web is cleared when x + 100 falls left of the window origin or x passes origin +
			// SCREEN_WIDTH. For example, with origin 0, x = -101 clears it.
			animation = null;
		}
	}

	@Override
	public void create() {
		animation = new Animation<TextureRegion>(0.1f, new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("to-nhen"), 720, 0, 90, 90)
				, new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("to-nhen"), 630, 0, 90, 90)
				, new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("to-nhen"), 540, 0, 90, 90)
				, new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("to-nhen"), 450, 0, 90, 90)
				, new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("to-nhen"), 360, 0, 90, 90)
				, new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("to-nhen"), 270, 0, 90, 90)
				, new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("to-nhen"), 180, 0, 90, 90)
				, new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("to-nhen"), 90, 0, 90, 90)
				, new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("to-nhen"), 0, 0, 90, 90));

		switch (direc) {
		case 1:
			velocity.set(-300, 300);
			position.set(aenemy.position.x - 15, aenemy.position.y + 30);
			rotation = -55;
			break;
		case 3:
			velocity.set(300, 300);
			position.set(aenemy.position.x + 10, aenemy.position.y + 30);
			rotation = -125;
			break;
		case 4:
			velocity.set(-450, 0);
			position.set(aenemy.position.x - 30, aenemy.position.y + 10);
			rotation = 0;
			break;
		case 6:
			velocity.set(450, 0);
			position.set(aenemy.position.x + 20, aenemy.position.y + 10);
			rotation = -180;
			break;
		}
		bounds.set(position.x + 20, position.y + 20, 50, 50);
	}

}
