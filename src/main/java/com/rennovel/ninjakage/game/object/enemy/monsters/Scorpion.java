/*
 * Enemy that stays in place, turns to face the ninja and fires a FireScorpion on a fixed cycle.
 * attack runs only when timeWeak is at most 0 after ninjaWeak. It alternates between a 1.5-second
 * NONE phase, which turns the scorpion toward the ninja, and an ATTACK phase, which plays the
 * animation, fires once and waits out a cooldown. render mirrors the frame to match the facing,
 * and destroy lowers hp and adds an explosion effect at one value.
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
import com.rennovel.ninjakage.game.object.enemy.Enemy.ACT;
import com.rennovel.ninjakage.game.object.enemy.Enemy.DIRECTION;
import com.rennovel.ninjakage.game.object.enemy.bullet.FireScorpion;
import com.rennovel.ninjakage.game.object.kage.Effects;

public class Scorpion extends AEnemy
{

	public Scorpion(Enemy enemy, Enemy.NAME name, Enemy.DIRECTION direc,
			Enemy.ACT act, Rectangle bounds, Enemy.TYPE type)
	{
		super(enemy, name, direc, act, bounds, type);
	}

	@Override public void create()
	{
		this.hp = 8;
		this.isVisi = true;
		// The sprite is drawn 17.5 units left of the bounds, while collision uses the bounds
		// unchanged.
		this.position.set((this.bounds.x - 17.5f), this.bounds.y);
		this.boundsCollis.set(this.bounds);
		
		this.animation = ((AssetEnemy.Stage5) Asset.instance.assetEnemy.astage).aniScorpion;
		
		this.direc = DIRECTION.LEFT;
		
		this.velocity.x = 0;
	}

	
	@Override public void render(SpriteBatch batch)
	{
		if (this.animation != null) {
			if (this.direc == DIRECTION.LEFT) {
				// flip toggles the region, so it is called only when the frame's flip state
				// disagrees with the facing; LEFT uses the unflipped frame.
				if (this.animation.getKeyFrame(time).isFlipX())
					this.animation.getKeyFrame(time).flip(true, false);
			} else if (! this.animation.getKeyFrame(time).isFlipX())
				this.animation.getKeyFrame(time).flip(true, false);
		}
		super.render(batch);
	}
	
	@Override public void attack(float deltaTime)
	{
		ninjaWeak();
		if (timeWeak <= 0) {
			switch (this.act) {
			
			case NONE: 
				this.count += deltaTime;
				
				// The 20-unit margin stops it turning back and forth when the ninja stands close:
				// at x=100 facing RIGHT it turns LEFT only once the ninja is below 80.
				if (this.position.x - 20 > enemy.level.ninja.position.x
						&& this.direc == DIRECTION.RIGHT)
					this.direc = DIRECTION.LEFT;
				else if (this.position.x + 20 < enemy.level.ninja.position.x 
						&& this.direc == DIRECTION.LEFT) 
					this.direc = DIRECTION.RIGHT;
				
				if (this.count > 1.5f) {
					this.act = ACT.ATTACK;
					this.count = 0;
				}
				break;
				
			case ATTACK: 
				if (this.animation.isAnimationFinished(this.time)) {
					// count was zeroed on entering ATTACK, so the bullet is added on the first
					// tick after the animation ends, and count then times the cooldown.
					if (this.count == 0)
						enemy.bullet.aBullets.add(new FireScorpion(0, this));
					this.count += deltaTime;
					if (this.count > 5.1f) {
						this.time = 0;
						this.count = 0;
						
						this.setFrame(0);
						this.act = ACT.NONE;
					}
				} else this.time += deltaTime;
				break;
				
			default:
				break;
			}
		
		}
	}
	
	@Override public void destroy()
	{
		super.destroy();
		// hp drops by one each call and the effect is added only when it lands exactly on -5; from
		// the 8 set in create, that is the thirteenth call if nothing else changes hp.
		hp -= 1f;
		if (hp == -5) {
			Animation animation = aniMonsterBioExplore();
			enemy.effects.add(new Effects(animation, new Vector2(
					this.boundsCollis.x + this.boundsCollis.width / 2,
					this.boundsCollis.y + this.boundsCollis.height / 2)));
		}
	}
	

	@Override public void dispose()
	{
		super.dispose();
	}

	
}
