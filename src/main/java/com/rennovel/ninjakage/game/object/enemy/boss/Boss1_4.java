/*
 * Runs one stage boss as a state machine keyed on act: attack is called each frame with the frame
 * time and advances whichever branch act selects, render mirrors the current frame to match direc,
 * and destroy plays a timed chain of explosions. The inherited fields count and time act as
 * per-state timers, and are reset or jumped to marker values to move between phases. The main loop
 * runs NONE, ATTACK, RUN, ATTACK1, ATTACK2 and back to NONE, while JUMP is a separate phased
 * sequence that ends in NONE. velocity.x is negated together with every facing change, so its sign
 * follows direc.
 */
package com.rennovel.ninjakage.game.object.enemy.boss;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.rennovel.ninjakage.game.Level;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.assets.AssetEnemy;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;
import com.rennovel.ninjakage.game.object.enemy.bullet.BulletBoss1_4;
import com.rennovel.ninjakage.game.object.kage.Effects;
import com.rennovel.ninjakage.utils.Audio;

public class Boss1_4 extends AEnemy {

	public Boss1_4(Enemy enemy, Enemy.NAME name, Enemy.DIRECTION direction,
			Enemy.ACT act, Rectangle bounds, Enemy.TYPE type) {
		super(enemy, name, direction, act, bounds, type);
	}

	@Override
	public void create() {
		hp = 1;
		isVisi = true;
		// The sprite is placed 30 units left of the rectangle passed in, while the collision
		// bounds keep that rectangle exactly.
		this.position.set(bounds.x - 30, bounds.y);
		this.boundsCollis.set(bounds);
		
		this.animation = ((AssetEnemy.Stage1) Asset.instance.assetEnemy.astage).aniBoss1_4_Standing;
		this.direc = Enemy.DIRECTION.RIGHT;
		// Positive to match the RIGHT facing set above; each later facing change negates it,
		// keeping the two in step.
		this.velocity.x = 200;
		
		this.enemy.level.flashId = 96;
		this.enemy.level.currentState = Level.STATESCREEN.FLASH;
	}

	@Override
	public void render(SpriteBatch batch) {
		// The current key frame is flipped only when its flip state disagrees with direc, so
		// frames end up flipped when facing right and unflipped when facing left; flip toggles
		// rather than sets, so flipping every frame would make the image alternate.
		if (animation != null) {
			if (direc == Enemy.DIRECTION.LEFT) {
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
	public void attack(float deltaTime) {
		ninjaWeak();
		switch (act) {
		case NONE:
			count += deltaTime;
			time += deltaTime;
			// Faces left whenever position.x + 5 exceeds the ninja's x, so a boss at x 100 turns
			// left even with the ninja at x 103. velocity.x is negated only on an actual change of
			// direc. RUN, ATTACK1 and the last JUMP phase repeat this block.
			if (this.position.x + 5 > enemy.level.ninja.position.x) {
				if (direc == Enemy.DIRECTION.RIGHT) {
					direc = Enemy.DIRECTION.LEFT;
					velocity.x *= -1;
				}
			} else {
				if (direc == Enemy.DIRECTION.LEFT) {
					direc = Enemy.DIRECTION.RIGHT;
					velocity.x *= -1;
				}
			}
			// After more than two seconds of facing the ninja the volley starts; count is cleared
			// so ATTACK times its delay from zero.
			if (count > 2) {
				act = Enemy.ACT.ATTACK;
				this.setAct(((AssetEnemy.Stage1) Asset.instance.assetEnemy.astage).aniBoss1_4_Attack);
				count = 0;
			}
			break;
		case RUN:
			time += deltaTime;
			if (this.position.x + 5 > enemy.level.ninja.position.x) {
				if (direc == Enemy.DIRECTION.RIGHT) {
					direc = Enemy.DIRECTION.LEFT;
					velocity.x *= -1;
				}
			} else {
				if (direc == Enemy.DIRECTION.LEFT) {
					direc = Enemy.DIRECTION.RIGHT;
					velocity.x *= -1;
				}
			}
			// RUN moves only vertically by velocity.y, which ATTACK set to 150. The step that ends
			// inside a tile is undone, leaving the boss beside that tile before ATTACK1 begins.
			this.move(0, velocity.y, deltaTime);
			if (this.isCollisionWithTileLayer2()) {
				this.move(0, -velocity.y, deltaTime);
				act = Enemy.ACT.ATTACK1;
				this.setAct(((AssetEnemy.Stage1) Asset.instance.assetEnemy.astage).aniBoss1_4_Fly);
			}
			break;
		// JUMP runs in phases chosen by time, position and count: idle until time reaches 2, move
		// right until x reaches 56, pause, follow an arc, then wait for the ninja.
		case JUMP:
			time += deltaTime;
			if (time < 2) {
				// wait before entering the scene
			} else if (position.x < 56) {
				this.move(100, 0, deltaTime);
			} else if (count < 3) {
				count += deltaTime;
				if (count > 1.5f) {
					count = 3;
					this.setAct(((AssetEnemy.Stage1) Asset.instance.assetEnemy.astage).aniBoss1_4_Jump);
				}
			} else if (count < 10) {
				// velocity.y loses 8 per second and the vertical speed given to move is twenty
				// times that, so it falls by 160 per second; horizontal speed is velocity.x + 50,
				// which is 250 if velocity.x is still the 200 set in create.
				velocity.y += -80 * deltaTime / 10;
				this.move(velocity.x + 50, velocity.y * 20, deltaTime);
				// A landing counts only once velocity.y is below -10, so touching a tile early in
				// the arc does not end it. The boss is then lifted clear one unit at a time, and
				// count 10 opens the last phase.
				if (velocity.y < -10 && this.isCollisionWithTileLayer2()) {
					while (this.isCollisionWithTileLayer2())
						this.move(0, 1);
					count = 10;
					this.setAct(((AssetEnemy.Stage1) Asset.instance.assetEnemy.astage).aniBoss1_4_Standing);
				}
			} else {
				if (this.position.x + 5 > enemy.level.ninja.position.x) {
					if (direc == Enemy.DIRECTION.RIGHT) {
						direc = Enemy.DIRECTION.LEFT;
						velocity.x *= -1;
					}
				} else {
					if (direc == Enemy.DIRECTION.LEFT) {
						direc = Enemy.DIRECTION.RIGHT;
						velocity.x *= -1;
					}
				}
				// Once the ninja's y is below 272 (two rows of 136), the boss goes to NONE and the
				// height of the last rectangle in tileLayer2 grows by 136. Leaving JUMP means this
				// runs once for each pass through the sequence.
				if (enemy.level.ninja.position.y < 136*2) {
					act = Enemy.ACT.NONE;
					count = 0;
					enemy.level.map.tileLayer2
							.get(enemy.level.map.tileLayer2.size() - 1).height += 136;
				}
			}
			break;
		case ATTACK:
			count += deltaTime;
			// Fires only once: after one second the nine bullets are queued and count jumps to 3,
			// outside this window, so later frames skip it. The first constructor argument rises
			// by 0.2 from 0 to 1.6, and the third repeats 8, 5, 2 three times. Unlike other
			// states, ATTACK does not advance time.
			if (count > 1 && count < 3) {
				
				enemy.bullet.aBullets.add(new BulletBoss1_4(0, this, 8));
				enemy.bullet.aBullets.add(new BulletBoss1_4(0.2f, this, 5));
				enemy.bullet.aBullets.add(new BulletBoss1_4(0.4f, this, 2));
				enemy.bullet.aBullets.add(new BulletBoss1_4(0.6f, this, 8));
				enemy.bullet.aBullets.add(new BulletBoss1_4(0.8f, this, 5));
				enemy.bullet.aBullets.add(new BulletBoss1_4(1f, this, 2));
				enemy.bullet.aBullets.add(new BulletBoss1_4(1.2f, this, 8));
				enemy.bullet.aBullets.add(new BulletBoss1_4(1.4f, this, 5));
				enemy.bullet.aBullets.add(new BulletBoss1_4(1.6f, this, 2));
				count = 3;
			}
			// Because count restarted at 3, leaving takes another 2.5 seconds (3 to 5.5);
			// velocity.y 150 drives RUN's vertical move.
			if (count >= 5.5f) {
				act = Enemy.ACT.RUN;
				this.setAct(((AssetEnemy.Stage1) Asset.instance.assetEnemy.astage).aniBoss1_4_Jump);
				count = 0;
				velocity.y = 150;
			}
			break;
		case ATTACK1:
			time += deltaTime;
			if (this.position.x + 5 > enemy.level.ninja.position.x) {
				if (direc == Enemy.DIRECTION.RIGHT) {
					direc = Enemy.DIRECTION.LEFT;
					velocity.x *= -1;
				}
			} else {
				if (direc == Enemy.DIRECTION.LEFT) {
					direc = Enemy.DIRECTION.RIGHT;
					velocity.x *= -1;
				}
			}
			// time is not reset on entering ATTACK1, so the wait counts on from its current value,
			// the same counter the animation frames read. Past 2.5, velocity.y becomes -75 for
			// ATTACK2's descent.
			if (time > 2.5f) {
				this.setAct(((AssetEnemy.Stage1) Asset.instance.assetEnemy.astage).aniBoss1_4_Jump);	
				act = Enemy.ACT.ATTACK2;
				velocity.y = -75;
			}
			break;
		case ATTACK2:
			time+= deltaTime;
			// The turn thresholds differ from the other states. With the ninja at x 200, a
			// right-moving boss keeps going until its x passes 235, and a left-moving one until
			// its x drops below 155, so it sweeps past the ninja instead of stopping on it.
			if (this.position.x -35 > enemy.level.ninja.position.x
					&& direc == Enemy.DIRECTION.RIGHT) {
				direc = Enemy.DIRECTION.LEFT;
				velocity.x *= -1;
			} else if (this.position.x +45 < enemy.level.ninja.position.x
					&& direc == Enemy.DIRECTION.LEFT) {
				direc = Enemy.DIRECTION.RIGHT;
				velocity.x *= -1;
			}
			// Horizontal and vertical steps are made and tested separately, so a wall reverses
			// only the horizontal motion and does not stop the descent.
			this.move(velocity.x, 0, deltaTime);
			if (isCollisionWithTileLayer2()) {
				this.move(-velocity.x, 0, deltaTime);
				velocity.x *= -1;
				if (direc == Enemy.DIRECTION.LEFT)
					direc = Enemy.DIRECTION.RIGHT;
				else
					direc = Enemy.DIRECTION.LEFT;
			}
			this.move(0, velocity.y, deltaTime);
			// On touching a tile the boss is lifted one unit per pass until clear, so it rests on
			// top of the tile; NONE with count 0 then restarts the loop.
			if (isCollisionWithTileLayer2()) {
				while(isCollisionWithTileLayer2())
					this.move(0, 1);
				act = Enemy.ACT.NONE;
				this.setAct(((AssetEnemy.Stage1) Asset.instance.assetEnemy.astage).aniBoss1_4_Standing);
				count = 0;
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Builds a new 12-frame animation at 0.1 seconds per frame (1.2 seconds) from 64x64 cells of
	 * one region, reading rows at y 64, 128 and 192 with four columns each; the row at y 0 is not
	 * read.
	 */
	public Animation explode() {
		return new Animation(0.1f,
				new TextureRegion(
						Asset.instance.assetEnemy.atlas.findRegion("quaino-4-4"), 0, 64,
						64, 64), new TextureRegion(
						Asset.instance.assetEnemy.atlas.findRegion("quaino-4-4"), 64,
						64, 64, 64), new TextureRegion(
						Asset.instance.assetEnemy.atlas.findRegion("quaino-4-4"), 128,
						64, 64, 64), new TextureRegion(
						Asset.instance.assetEnemy.atlas.findRegion("quaino-4-4"), 192,
						64, 64, 64), new TextureRegion(
						Asset.instance.assetEnemy.atlas.findRegion("quaino-4-4"), 0,
						128, 64, 64), new TextureRegion(
						Asset.instance.assetEnemy.atlas.findRegion("quaino-4-4"), 64,
						128, 64, 64), new TextureRegion(
						Asset.instance.assetEnemy.atlas.findRegion("quaino-4-4"), 128,
						128, 64, 64), new TextureRegion(
						Asset.instance.assetEnemy.atlas.findRegion("quaino-4-4"), 192,
						128, 64, 64), new TextureRegion(
						Asset.instance.assetEnemy.atlas.findRegion("quaino-4-4"), 0,
						192, 64, 64), new TextureRegion(
						Asset.instance.assetEnemy.atlas.findRegion("quaino-4-4"), 64,
						192, 64, 64), new TextureRegion(
						Asset.instance.assetEnemy.atlas.findRegion("quaino-4-4"), 128,
						192, 64, 64), new TextureRegion(
						Asset.instance.assetEnemy.atlas.findRegion("quaino-4-4"), 192,
						192, 64, 64));
	}
	
	/**
	 * Seven 85x85 frames along the top row of a region, x 0 to 510, at 0.15 seconds each, about
	 * 1.05 seconds in all; this one reads Asset.instance.atlas rather than the enemy atlas.
	 */
	public Animation explode_() {
		return new Animation(0.15f,
							new TextureRegion(Asset.instance.atlas.findRegion("bossno2-7-1"), 0, 0, 85, 85),
							new TextureRegion(Asset.instance.atlas.findRegion("bossno2-7-1"), 85, 0, 85, 85),
							new TextureRegion(Asset.instance.atlas.findRegion("bossno2-7-1"), 170, 0, 85, 85),
							new TextureRegion(Asset.instance.atlas.findRegion("bossno2-7-1"), 255, 0, 85, 85),
							new TextureRegion(Asset.instance.atlas.findRegion("bossno2-7-1"), 340, 0, 85, 85),
							new TextureRegion(Asset.instance.atlas.findRegion("bossno2-7-1"), 425, 0, 85, 85),
							new TextureRegion(Asset.instance.atlas.findRegion("bossno2-7-1"), 510, 0, 85, 85));
	}

	/**
	 * Called repeatedly after death, with hp reused as a falling timer driven by
	 * Gdx.graphics.getDeltaTime instead of a passed-in delta. Each band fires one burst and then
	 * sets hp to the top of the next band, so the else-if chain moves forward.
	 */
	@Override
	public void destroy() {
		super.destroy();
		// The first band fires at once: five effects with offsets from 0 to 0.6 in steps of 0.15,
		// each at position plus 50 and moving by (250, -250). Setting hp to -1 sends the next call
		// into the following band.
		if (hp > -1) {
			hp -= Gdx.graphics.getDeltaTime();
			enemy.effects.add(new Effects(this.explode(),
					new Vector2(position.x + 50, position.y + 50), 0,
					new Vector2(250, -250), -135f));
			enemy.effects.add(new Effects(this.explode(),
					new Vector2(position.x + 50, position.y + 50), 0.15f,
					new Vector2(250, -250), -135f));
			enemy.effects.add(new Effects(this.explode(),
					new Vector2(position.x + 50, position.y + 50), 0.3f,
					new Vector2(250, -250), -135f));
			enemy.effects.add(new Effects(this.explode(),
					new Vector2(position.x + 50, position.y + 50), 0.45f,
					new Vector2(250, -250), -135f));
			enemy.effects.add(new Effects(this.explode(),
					new Vector2(position.x + 50, position.y + 50), 0.6f,
					new Vector2(250, -250), -135f));
			Audio.instance.play(Asset.instance.assetAudio.sExplosion);
			hp = -1;
		} else if (hp > -4) {
			hp -= Gdx.graphics.getDeltaTime();
			// Example: hp is -1 after the first burst, passes -2.5 about 1.5 seconds of frame time
			// later, fires five effects moving by (-250, -250), and is set to -4 so the hp > -7
			// band takes over. The next four bands repeat this with (250, 250), (-250, 250), (350,
			// 0) and (-350, 0), each about 1.5 seconds apart.
			if (hp < -2.5f) {
				enemy.effects.add(new Effects(this.explode(),
						new Vector2(position.x + 50, position.y + 50), 0,
						new Vector2(-250, -250), 135f));
				enemy.effects.add(new Effects(this.explode(),
						new Vector2(position.x + 50, position.y + 50), 0.15f,
						new Vector2(-250, -250), 135f));
				enemy.effects.add(new Effects(this.explode(),
						new Vector2(position.x + 50, position.y + 50), 0.3f,
						new Vector2(-250, -250), 135f));
				enemy.effects.add(new Effects(this.explode(),
						new Vector2(position.x + 50, position.y + 50), 0.45f,
						new Vector2(-250, -250), 135f));
				enemy.effects.add(new Effects(this.explode(),
						new Vector2(position.x + 50, position.y + 50), 0.6f,
						new Vector2(-250, -250), 135f));
				Audio.instance.play(Asset.instance.assetAudio.sExplosion);
				hp = -4;
			}
		} else if (hp > -7) {
			hp -= Gdx.graphics.getDeltaTime();
			if (hp < -5.5f) {
				enemy.effects.add(new Effects(this.explode(),
						new Vector2(position.x + 50, position.y + 50), 0,
						new Vector2(250, 250), -45f));
				enemy.effects.add(new Effects(this.explode(),
						new Vector2(position.x + 50, position.y + 50), 0.15f,
						new Vector2(250, 250), -45f));
				enemy.effects.add(new Effects(this.explode(),
						new Vector2(position.x + 50, position.y + 50), 0.3f,
						new Vector2(250, 250), -45f));
				enemy.effects.add(new Effects(this.explode(),
						new Vector2(position.x + 50, position.y + 50), 0.45f,
						new Vector2(250, 250), -45f));
				enemy.effects.add(new Effects(this.explode(),
						new Vector2(position.x + 50, position.y + 50), 0.6f,
						new Vector2(250, 250), -45f));
				Audio.instance.play(Asset.instance.assetAudio.sExplosion);
				hp = -7;
			}
		} else if (hp > -10) {
			hp -= Gdx.graphics.getDeltaTime();
			if (hp < -8.5f) {
				enemy.effects.add(new Effects(this.explode(),
						new Vector2(position.x + 50, position.y + 50), 0,
						new Vector2(-250, 250), 45f));
				enemy.effects.add(new Effects(this.explode(),
						new Vector2(position.x + 50, position.y + 50), 0.15f,
						new Vector2(-250, 250), 45f));
				enemy.effects.add(new Effects(this.explode(),
						new Vector2(position.x + 50, position.y + 50), 0.3f,
						new Vector2(-250, 250), 45f));
				enemy.effects.add(new Effects(this.explode(),
						new Vector2(position.x + 50, position.y + 50), 0.45f,
						new Vector2(-250, 250), 45f));
				enemy.effects.add(new Effects(this.explode(),
						new Vector2(position.x + 50, position.y + 50), 0.6f,
						new Vector2(-250, 250), 45f));
				Audio.instance.play(Asset.instance.assetAudio.sExplosion);
				hp = -10;
			}
		} else if (hp > -13) {
			hp -= Gdx.graphics.getDeltaTime();
			if (hp < -11.5f) {
				enemy.effects.add(new Effects(this.explode(),
						new Vector2(position.x + 50, position.y + 50), 0,
						new Vector2(350, 0), -90f));
				enemy.effects.add(new Effects(this.explode(),
						new Vector2(position.x + 50, position.y + 50), 0.15f,
						new Vector2(350, 0), -90f));
				enemy.effects.add(new Effects(this.explode(),
						new Vector2(position.x + 50, position.y + 50), 0.3f,
						new Vector2(350, 0), -90f));
				enemy.effects.add(new Effects(this.explode(),
						new Vector2(position.x + 50, position.y + 50), 0.45f,
						new Vector2(350, 0), -90f));
				enemy.effects.add(new Effects(this.explode(),
						new Vector2(position.x + 50, position.y + 50), 0.6f,
						new Vector2(350, 0), -90f));
				Audio.instance.play(Asset.instance.assetAudio.sExplosion);
				hp = -13;
			}
		} else if (hp > -16) {
			hp -= Gdx.graphics.getDeltaTime();
			if (hp < -14.5f) {
				enemy.effects.add(new Effects(this.explode(),
						new Vector2(position.x + 50, position.y + 50), 0,
						new Vector2(-350, 0), 90f));
				enemy.effects.add(new Effects(this.explode(),
						new Vector2(position.x + 50, position.y + 50), 0.15f,
						new Vector2(-350, 0), 90f));
				enemy.effects.add(new Effects(this.explode(),
						new Vector2(position.x + 50, position.y + 50), 0.3f,
						new Vector2(-350, 0), 90f));
				enemy.effects.add(new Effects(this.explode(),
						new Vector2(position.x + 50, position.y + 50), 0.45f,
						new Vector2(-350, 0), 90f));
				enemy.effects.add(new Effects(this.explode(),
						new Vector2(position.x + 50, position.y + 50), 0.6f,
						new Vector2(-350, 0), 90f));
				Audio.instance.play(Asset.instance.assetAudio.sExplosion);
				hp = -16;
			}
		}  else if (hp > -18) {
			hp -= Gdx.graphics.getDeltaTime();
			// The last band waits about one second from -16, then shows the single explode_
			// effect; hp is set to -19.5, below -18, so each later call only keeps lowering hp.
			if (hp < -17) {
				enemy.effects.add(new Effects(this.explode_(),
						new Vector2(position.x + 50, position.y + 50)));
				Audio.instance.play(Asset.instance.assetAudio.sExplosion);
				hp = -19.5f;
			}
		}  else
			hp -= Gdx.graphics.getDeltaTime(); 
	}	
}
