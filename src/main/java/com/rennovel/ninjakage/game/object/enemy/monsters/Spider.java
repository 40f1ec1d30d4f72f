/*
 * Enemy that pauses, sprays four SilkSpider shots and then leaps toward the ninja under simple
 * gravity. attack runs only when timeWeak is at most 0 after ninjaWeak, and it cycles through
 * NONE, ATTACK and JUMP, returning to NONE on landing. count times each phase and setFrame picks
 * the pose. velocity.x keeps a 220-unit magnitude whose sign follows the facing. render mirrors
 * frames to the facing, and destroy lowers hp and adds an explosion effect at one value.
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
import com.rennovel.ninjakage.game.object.enemy.bullet.SilkSpider;
import com.rennovel.ninjakage.game.object.kage.Effects;

public class Spider extends AEnemy
{

	public Spider(Enemy enemy, Enemy.NAME name, Enemy.DIRECTION direc,
			Enemy.ACT act, Rectangle bounds, Enemy.TYPE type)
	{
		super(enemy, name, direc, act, bounds, type);
	}

	@Override public void create()
	{
		this.hp = 8;
		this.isVisi = true;
		this.position.set((this.bounds.x - 5f), this.bounds.y);
		this.boundsCollis.set(this.bounds);
		
		this.animation = ((AssetEnemy.Stage5) Asset.instance.assetEnemy.astage).aniSpider;
		this.setFrame(3);
		
		this.direc = DIRECTION.LEFT;
		
		this.velocity.x = -220;
		this.count = 0;
	}

	@Override public void render(SpriteBatch batch)
	{
		if (this.animation != null) {
			if (this.direc == DIRECTION.LEFT) {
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
				count += deltaTime;
				
				// After two seconds idle it switches to ATTACK; count is zeroed so JUMP times its
				// own phase from 0.
				if (count > 2) {
					this.act = ACT.ATTACK;
					this.count = 0;
					this.setFrame(4);
				} else {
					if (count > 0.1f) this.setFrame(3);
				}
				break;
				
			case ATTACK:
				// ATTACK lasts one tick, so all four shots are added together before moving to
				// JUMP.
				enemy.bullet.aBullets.add(new SilkSpider(0.1f, this, 1));
				enemy.bullet.aBullets.add(new SilkSpider(0.1f, this, 3));
				enemy.bullet.aBullets.add(new SilkSpider(0.1f, this, 4));
				enemy.bullet.aBullets.add(new SilkSpider(0.1f, this, 6));
			
				this.act = ACT.JUMP;
				break;
				
			case JUMP: 
				count += deltaTime;
				
				// During the first second it keeps facing the ninja, and velocity.y is reset to 32
				// each tick, so gravity starts only after that. velocity.y then falls by 80 per
				// second: from 32 it reaches 0 after 0.4 s, and frame 2 shows only for the first
				// 0.0875 s while it stays above 25.
				if (count < 1f) {
					if (this.position.x > enemy.level.ninja.position.x) {
						if (this.direc == DIRECTION.RIGHT) {
							this.direc = DIRECTION.LEFT;
							this.velocity.x *= -1;
						}
					} else if (this.direc == DIRECTION.LEFT) {
						this.direc = DIRECTION.RIGHT;
						this.velocity.x *= -1;
					}
					
					this.velocity.y = 32;
				} else {
					//set gravity
					this.velocity.y += -80 * deltaTime; 
					
					//falling
					move(this.velocity.x, 0, deltaTime);
					// Horizontal and vertical steps are tried separately, so a wall or another
					// enemy cancels only the sideways step and the spider can still rise or fall.
					if (isCollisionWithBoundsEnemy() || isCollisionWithTileLayer2())
						move(-this.velocity.x, 0, deltaTime);
					move(0, this.velocity.y * 20, deltaTime);
					
					if (this.velocity.y > 25) this.setFrame(2);
					else this.setFrame(1);
					
					//collide wall tile 2
					if (this.velocity.y > 0) {
						// Hitting a tile while rising undoes the vertical step and zeroes
						// velocity.y, so the fall starts at once.
						if (isCollisionWithTileLayer2()) {
							move(0, -this.velocity.y * 20, deltaTime);
							velocity.y = 0f;
						}
							
					} else {
						if (isCollisionWithTileLayer2()) {
							this.setFrame(0);
							this.act = ACT.NONE;
							this.count = 0;
							
							// The spider is lifted one unit at a time until it no longer overlaps,
							// so it rests on top of the tile instead of inside it.
							while (isCollisionWithTileLayer2())
								this.move(0, 1f);
						}
					}
				}
				break;
				
			default:
				break;
			}
		}

	}
	
	@Override public void destroy()
	{
		super.destroy();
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
