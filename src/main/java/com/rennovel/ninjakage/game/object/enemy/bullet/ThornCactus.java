/*
 * Throws a cactus thorn along a closed cubic Bezier loop that starts and ends at the cactus's
 * side, swings out about 300 units and returns within two seconds. create builds the curve from
 * the shooter's bounds and direction. The shooter's current frame index picks whether the loop
 * goes up or down first. update advances t by half the elapsed time, moves position and bounds
 * onto the curve, and turns the thorn along its path.
 */
package com.rennovel.ninjakage.game.object.enemy.bullet;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Vector2;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;

public class ThornCactus extends ABullet {
	Bezier<Vector2> bezier;
	public double rotation = 0;
	/**
	 * This is the curve parameter from 0 to 1; at delta/2 per update it reaches 1 after two
	 * seconds.
	 */
	public float t = 0;
	/**
	 * This holds the curve point at the previous t and is used only to get the heading.
	 */
	public Vector2 position_before = new Vector2();
	public ThornCactus(float dmg, AEnemy aEnemy) {
		super(dmg, aEnemy);
	}

	@Override
	public void create() {
		animation = new Animation<TextureRegion>(0.1f, 
				new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("gai-cactus"))
				);

		if(aenemy.direc == Enemy.DIRECTION.LEFT){
			// A cubic Bezier leaves its start toward the second control point. So frame index 1
			// sends the thorn up (y + 350) first, and other frames send it down (y - 250) first.
			if(aenemy.animation.getKeyFrameIndex(aenemy.time) == 1){
			bezier = new Bezier<Vector2>(new Vector2(aenemy.bounds.x, aenemy.bounds.y + 40)
					, new Vector2(aenemy.bounds.x - 300, aenemy.bounds.y + 350)
					, new Vector2(aenemy.bounds.x - 300, aenemy.bounds.y - 250)
					, new Vector2(aenemy.bounds.x, aenemy.bounds.y + 40));
			}else{
				bezier = new Bezier<Vector2>(new Vector2(aenemy.bounds.x, aenemy.bounds.y + 40)
						, new Vector2(aenemy.bounds.x - 300, aenemy.bounds.y - 250)
						, new Vector2(aenemy.bounds.x - 300, aenemy.bounds.y + 350)
						, new Vector2(aenemy.bounds.x, aenemy.bounds.y + 40));
			}
		}else{
			if(aenemy.animation.getKeyFrameIndex(aenemy.time) == 1){
			// On the right side the loop starts 15 inside the right edge of the shooter's bounds.
			bezier = new Bezier<Vector2>(new Vector2(aenemy.bounds.x + aenemy.bounds.width - 15, aenemy.bounds.y + 40)
					, new Vector2(aenemy.bounds.x + aenemy.bounds.width + 300 - 15, aenemy.bounds.y + 350)
					, new Vector2(aenemy.bounds.x + aenemy.bounds.width + 300-15, aenemy.bounds.y - 250)
					, new Vector2(aenemy.bounds.x + aenemy.bounds.width-15, aenemy.bounds.y + 40));
			}else{
				bezier = new Bezier<Vector2>(new Vector2(aenemy.bounds.x + aenemy.bounds.width-15, aenemy.bounds.y + 40)
						, new Vector2(aenemy.bounds.x + aenemy.bounds.width + 300-15, aenemy.bounds.y - 250)
						, new Vector2(aenemy.bounds.x + aenemy.bounds.width + 300-15, aenemy.bounds.y + 350)
						, new Vector2(aenemy.bounds.x + aenemy.bounds.width-15, aenemy.bounds.y + 40));
			}
		}
		// t is 0 here, so the thorn starts on the first control point.
		bezier.valueAt(position, t);
		// The hit box matches the 45 by 20 size drawn in render.
		bounds.set(position.x, position.y, 45, 20);
	}
	@Override
	public void render(SpriteBatch batch) {
		if(animation == null)
			return;
		// This class always draws frame 0, since it never advances time.
		TextureRegion region = animation.getKeyFrame(0);
		// Origin 22.5,10 is the centre of the 45 by 20 draw, so the thorn turns around its middle.
		batch.draw(region, position.x, position.y, 22.5f, 10, 45, 20, 1, 1, (float)rotation);
	}
	@Override
	public void update(float delta) {
		super.update(delta);
		if(!created)
			return;
		ninjaWeak();
		bezier.valueAt(position_before, t);
		t += delta / 2 ;
		if(t < 1){
			bezier.valueAt(position, t);
			bounds.setPosition(position);
			try {
				// atan of the slope only spans -90 to 90, so when the thorn moves right, 180 is
				// added. For example, moving right and up with slope 1 gives 45 + 180 = 225. With
				// equal x values the float division gives infinity, and atan returns 90 or -90.
				rotation = Math.atan((position.y - position_before.y) / (position.x - position_before.x)) * 180 / Math.PI;
				if(position.x > position_before.x){
					rotation = 180 + rotation;
				}
			} catch (Exception e) {
				
			}
		}else{
			// At t >= 1 the loop is complete, the animation is cleared and render draws nothing.
			animation = null;
		}
	}
	
}
