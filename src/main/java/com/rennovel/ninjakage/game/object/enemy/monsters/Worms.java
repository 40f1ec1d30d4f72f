/*
 * Enemy that lunges out along a Bezier curve toward the ninja, fires bullets and pulls back,
 * drawing a chain of body segments behind its head. attack waits in NONE until level.flashId is 7.
 * RUN then builds the curve from the bounds to the ninja and moves t from 0 to 1. JUMP fires and
 * holds at the end before running t back to 0, and the cycle returns to RUN. hp is cut by 10000
 * while the worm is out and restored on return, so 10030 becomes 30 during a lunge.
 */
package com.rennovel.ninjakage.game.object.enemy.monsters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.assets.AssetEnemy;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy.ACT;
import com.rennovel.ninjakage.game.object.enemy.Enemy.DIRECTION;
import com.rennovel.ninjakage.game.object.enemy.Enemy.NAME;
import com.rennovel.ninjakage.game.object.enemy.bullet.BulletWorms;
import com.rennovel.ninjakage.game.object.kage.Effects;

public class Worms extends AEnemy
{
	/**
	 * pos4 is the same object handed to bezier.set, so moving it in JUMP moves the end of the
	 * curve.
	 */
	public Vector2 pos1, pos2, pos3, pos4;
	Bezier<Vector2> bezier = new Bezier<Vector2>();
	public double rotation = 0;
	public float t = 0;
	public Vector2 position_before = new Vector2();
	public TextureRegion bodyWorm;
	

	public Worms(Enemy enemy, Enemy.NAME name, Enemy.DIRECTION direc,
			Enemy.ACT act, Rectangle bounds, Enemy.TYPE type)
	{
		super(enemy, name, direc, act, bounds, type);
		this.bodyWorm = new TextureRegion(
				Asset.instance.assetEnemy.atlas.findRegion("thangiun-1-1"));
	}

	@Override public void create()
	{
		this.hp = 10030;
		this.isVisi = true;
		this.position.set((this.bounds.x), this.bounds.y);
		this.boundsCollis.set(this.bounds.x, this.bounds.y, 80, 80);
		
		this.animation = ((AssetEnemy.Stage2) Asset.instance.assetEnemy.astage).aniWorms;
		
		this.direc = DIRECTION.LEFT;
		
		this.velocity.x = -200;
		
		pos1 = new Vector2(); pos2 = new Vector2();
		pos3 = new Vector2(); pos4 = new Vector2();
	}

	@Override public void render(SpriteBatch batch){
		if (this.animation != null) {
			if (this.direc == DIRECTION.LEFT) {
				if (this.animation.getKeyFrame(time).isFlipX())
					this.animation.getKeyFrame(time).flip(true, false);
			} else if (!this.animation.getKeyFrame(time).isFlipX())
				this.animation.getKeyFrame(time).flip(true, false);
		}
		
		
		
		if (this.animation != null && this.act != ACT.NONE) {
			// Nothing is drawn before the curve exists: count passes 3 only after RUN builds it,
			// and JUMP covers the hold and the retreat.
			if (count > 3 || act == ACT.JUMP) {
				renderBodyWorm(batch);
				
				// The head is hidden once destroy has pushed hp below -10, while the body keeps
				// drawing.
				if (hp >= -10)
					batch.draw(this.animation.getKeyFrame(time),
							this.position.x - 40, this.position.y - 40,
							40, 40, 80, 80, 1, 1, (float) rotation - 90f);
				
					
			}
		}
		
	}
	
	// draws one body segment roughly every 30 units of curve length, walking back from t to 0
	public void renderBodyWorm(SpriteBatch batch) {
		float t3 = t;
		Vector2 pos3_before = new Vector2();
		Vector2 pos3 = new Vector2();
		Vector2 u = new Vector2();
		float at = 0;
		
		bezier.valueAt(pos3_before, t3);
		
		while (t3 > 0) {
			at = 0f;
			// Steps t down by 0.015 and sums chord lengths until about 30 units of curve are
			// covered; the whole curve from t=1 is at most 67 steps.
			while (t3 > 0) {
				bezier.valueAt(u, t3);
				t3 -= 0.015f;
				bezier.valueAt(pos3, t3);
				
				at += Math.sqrt((u.x - pos3.x) * (u.x - pos3.x) + (u.y - pos3.y)
					* (u.y - pos3.y));
				if (at >= 30 || t3 <= 0) break;
			}
			
			// atan gives an angle only within ±90°, so segments on a leftward stretch get the 180°
			// correction the head gets; a vertical step divides by zero and gives ±90.
			float angle = (float) (Math.atan((pos3.y - pos3_before.y)/(pos3.x - pos3_before.x)) * 180/Math.PI);
			if (pos3_before.x < pos3.x) angle += 180;
			batch.draw(bodyWorm, pos3_before.x - 15.5f, pos3_before.y - 22.5f, 
					15.5f, 22.5f, 31f, 45f, 1, 1, angle - 90f);
			
			pos3_before.set(pos3);
			
			if (t3 <= 0) break;
		}
	}
	
	@Override public void attack(float deltaTime)
	{
		ninjaWeak();
		time += deltaTime;
		switch(this.act) {
		
		case NONE:
			if (this.enemy.level.flashId == 7) this.act = Enemy.ACT.RUN;
			break;
			
		case RUN: 
			count += deltaTime;
			if (count < 3) {
				// Between 2 and 3 seconds it reverses facing and builds the curve once; setting
				// count to 3 sends the next tick into the lunge branch.
				if (count > 2) {
					hp -= 10000;
					if (direc == DIRECTION.LEFT) 
						direc = DIRECTION.RIGHT;
					else direc = DIRECTION.LEFT;
					count = 3;
					
					if (direc == DIRECTION.LEFT) {
						float k;
						pos1.set(bounds.x, bounds.y);
						// The control point is 150 units inward and 250 below the start, the end
						// is offset (40, 45) from the ninja, and pos3 sits midway in x at the
						// end's height.
						pos2.set(pos1.x + 150, pos1.y - 250);
						pos4.set(enemy.level.ninja.position.x + 40, enemy.level.ninja.position.y + 45);
						k = (pos2.x + pos4.x) / 2;
						pos3.set(k, pos4.y);
						
						// With the ninja more than 400 units past the window origin, a four-point
						// cubic curve is used, otherwise a three-point one; the right-facing side
						// tests the opposite way.
						if (enemy.level.ninja.position.x > (enemy.level.getOriginWindowX() + 400))
							bezier.set(new Vector2[] { pos1, pos2, pos3, pos4 });
						else bezier.set(new Vector2[] { pos1, pos2, pos4 });
					} else {
						float k;
						pos1.set(bounds.x + bounds.width, bounds.y);
						pos2.set(pos1.x - 150, pos1.y - 250);
						pos4.set(enemy.level.ninja.position.x + 40, enemy.level.ninja.position.y + 45);
						k = (pos2.x + pos4.x) / 2; 
						pos3.set(k, pos4.y);
		
						if (enemy.level.ninja.position.x < (enemy.level.getOriginWindowX() + 400))
							bezier.set(new Vector2[] { pos1, pos2, pos3, pos4 });
						else bezier.set(new Vector2[] { pos1, pos2, pos4 });
					}
				}
				
			} else {
				bezier.valueAt(position_before, t);
				if (t < 1) {
					// t rises by deltaTime/1.2, so the lunge takes 1.2 seconds.
					t += deltaTime / 1.2f;
					bezier.valueAt(this.position, t);
					this.boundsCollis.setPosition(this.position.x - 40, this.position.y - 40);
					
					try {
						// atan covers only ±90°, so 180 is added when the head moves left.
						rotation = Math.atan(
							(position.y - position_before.y)/(position.x - position_before.x)) * 180/Math.PI;
						if (this.position.x < position_before.x) rotation = 180 + rotation; 
					} catch (Exception e) {
					}
				} else {
					this.act = ACT.JUMP;
					count = 0;
				}
			}
			break;
			
		case JUMP:
			count += deltaTime;
			
			if (count < 3) {
				// The first tick past one second fires two BulletWorms and jumps count to 2.5, so
				// they fire once and the worm waits another half second.
				if (count > 1 && count < 2) {
					enemy.bullet.aBullets.add(new BulletWorms(0, this));
					enemy.bullet.aBullets.add(new BulletWorms(0.3f, this));
					count = 2.5f;
				}
				
				// For the cubic curve, the end drifts toward the ninja at 68 units per second and
				// the head follows it; for the three-point curve, count runs at double speed,
				// shortening the wait.
				if (this.bezier.points.size == 4) {
					if (direc == DIRECTION.LEFT 
							&& enemy.level.ninja.position.x > pos4.x) pos4.x += deltaTime * 68;
					else if (direc == DIRECTION.RIGHT 
							&& enemy.level.ninja.position.x < pos4.x) pos4.x -= deltaTime * 68;
					
					bezier.valueAt(this.position, t);
					this.boundsCollis.setPosition(this.position.x - 40, this.position.y - 40);
				} else {
					count += deltaTime;
				}
			} else {
				bezier.valueAt(position_before, t);
				if (t > 0) {
					// The retreat mirrors the lunge: t falls over 1.2 seconds and the rotation is
					// flipped for the reversed motion.
					t -= deltaTime / 1.2f;
					bezier.valueAt(this.position, t);
					this.boundsCollis.setPosition(this.position.x - 40, this.position.y - 40);
					
					try {
						rotation = Math.atan(
							(position.y - position_before.y)/(position.x - position_before.x)) * 180/Math.PI;
						if (this.position.x > position_before.x) rotation = 180 + rotation;
					} catch (Exception e) {
					}
				} else {
					this.act = ACT.RUN;
					count = 0;
					hp += 10000;
				}
			}
			break;
		}
	
	}
	
	
	@Override public void destroy()
	{
		super.destroy();
		hp -= Gdx.graphics.getDeltaTime() * 5;
		// hp falls 5 per second of frame time; the window (-10, -5) is passed once, because hp is
		// pinned to -10, so the explosions are added a single time.
		if (hp < -5 && hp > -10) {
			hp = -10;	
			Animation animation = aniMonsterBioExplore();	
			enemy.effects.add(new Effects(animation, new Vector2(
					this.boundsCollis.x + this.boundsCollis.width / 2,
					this.boundsCollis.y + this.boundsCollis.height / 2)));
			
			// one delayed explosion per body segment along the curve
			Vector2 pos3 = new Vector2();
			Vector2 u = new Vector2();
			Vector2 u1 = new Vector2(this.position.x, this.position.y);
			
			float t3 = t, at;
			int i = 0;
			
			while (t3 > 0) {
				at = 0f;
				while (t3 > 0) {
					bezier.valueAt(u, t3);
					t3 -= 0.015f;
					bezier.valueAt(pos3, t3);
					
					at += Math.sqrt((u.x - pos3.x) * (u.x - pos3.x) + (u.y - pos3.y)
						* (u.y - pos3.y));
					if (at >= 30 || t3 <= 0) break;
				}
				
				// Body explosions use the same 30-unit spacing as the drawn segments and are
				// delayed 0.15 s each, so they ripple from the head back toward the start.
				enemy.effects.add(new Effects(animation, new Vector2(u1.x, u1.y), i * 0.15f, null));
				u1.set(pos3);
				i++;
				if (t3 <= 0) break;
			}
		}
		
		// After that, hp keeps falling at a net 2.5 per second while t shrinks by 0.3 per second,
		// pulling the drawn body back toward its start.
		if (hp < -10) {
			hp += Gdx.graphics.getDeltaTime() * 2.5f;
			t -= Gdx.graphics.getDeltaTime() * 0.3f;
		}
	}
	
	public void clearMonster() {
		// Disposes the leading run of FROG entries, stopping at the first enemy with another name.
		for (int i = 0; i < this.enemy.enemys.size() - 1; i++) {
			AEnemy aenemy = this.enemy.enemys.get(i);
			if (aenemy.name != NAME.FROG) {
				break;
			} else aenemy.dispose();
		}
	}

	@Override public void dispose()
	{
		super.dispose();
	}

	
}
