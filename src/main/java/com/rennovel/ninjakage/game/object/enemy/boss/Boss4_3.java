/*
 * Drives a stage-4 boss that fights on the ground and then in the air, as a state machine advanced
 * once per tick by attack() and switched on act. The ground phase cycles standing, a run-up, a
 * charge past the ninja and a bouncing weak hop. Once hp is 70 or less it transforms and then
 * loops rising, swooping toward the ninja, hovering, retreating upward and dropping a BulletWolf.
 * The shared fields time and count are timers whose meaning changes per state. destroy() reuses hp
 * as a countdown for its death effects.
 */
package com.rennovel.ninjakage.game.object.enemy.boss;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.rennovel.ninjakage.game.Level.STATESCREEN;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.assets.AssetEnemy.Stage4;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy.ACT;
import com.rennovel.ninjakage.game.object.enemy.Enemy.DIRECTION;
import com.rennovel.ninjakage.game.object.enemy.Enemy.NAME;
import com.rennovel.ninjakage.game.object.enemy.Enemy.TYPE;
import com.rennovel.ninjakage.game.object.enemy.bullet.BulletWolf;
import com.rennovel.ninjakage.game.object.kage.Effects;
import com.rennovel.ninjakage.utils.Audio;
import com.rennovel.ninjakage.utils.Config;

public class Boss4_3 extends AEnemy{

	public Boss4_3(Enemy enemy, NAME name, DIRECTION _direc, ACT _act, Rectangle bound, TYPE _type) {
		super(enemy, name, _direc, _act, bound, _type);
	}
	
	@Override
	public void create() {
		// Starts facing left with a negative x velocity; every later turn negates velocity.x, so
		// its sign always matches direc.
		hp=1;
		isVisi=true;
		position.set(bounds.x-45, bounds.y);
		boundsCollis.set(bounds);
		
		animation=((Stage4)Asset.instance.assetEnemy.astage).aniBoss4_3_Standing;
		
		direc=DIRECTION.LEFT;
		velocity.x=-280;
		
		// Puts the level into its FLASH screen state with this boss's flash id as soon as the boss
		// is created.
		enemy.level.flashId=98;
		enemy.level.currentState=STATESCREEN.FLASH;
	}
	
	@Override
	public void render(SpriteBatch batch) {
		// chieu render nhan vat
		if(animation!=null){
			// Flips the shared key-frame region itself so the drawn image faces direc; the isFlipX
			// check keeps it from flipping back every frame.
			if(direc==DIRECTION.LEFT){
				if(animation.getKeyFrame(time).isFlipX())
					animation.getKeyFrame(time).flip(true, false);
			}else{
				if(!animation.getKeyFrame(time).isFlipX())
					animation.getKeyFrame(time).flip(true, false);
			}
		}	
		super.render(batch);
	}
	
	/**
	 * Target point saved when a swoop starts: 45 to the right of the ninja, at the ninja's height.
	 */
	Vector2 pos=new Vector2();
	/**
	 * Makes each hover in ATTACK2 alternate between rising again (ATTACK1) and retreating to shoot
	 * (ATTACK3).
	 */
	boolean attacked;
	@Override
	public void attack(float deltaTime) {
		ninjaWeak();
		switch (act) {
		case NONE:
			time+=deltaTime;
			// Turns to face the ninja, using position.x+30 as the boss's reference point.
			if(position.x+30>enemy.level.ninja.position.x){
				if(direc==DIRECTION.RIGHT){
					velocity.x*=-1;
					direc=DIRECTION.LEFT;
				}
			}else{
				if(direc==DIRECTION.LEFT){
					velocity.x*=-1;
					direc=DIRECTION.RIGHT;
				}
			}
			
			// When hp%6 is 1 (as with the starting hp of 1) the boss makes its weak hop, leaving
			// with upward speed 10.
			if(hp%6==1){
				setAct(((Stage4)Asset.instance.assetEnemy.astage).aniBoss4_3_Weak);
				act=ACT.JUMP;
				velocity.y=10;
				count=0;
			}
			// Checked after the weak test, so if both hold in one tick, ATTACK4 wins because it
			// sets act last.
			if(hp<=70){
				setAct(((Stage4)Asset.instance.assetEnemy.astage).aniBoss4_3_Transform);
				act=ACT.ATTACK4;
				break;
			}
			// Setting time to 5 makes this branch run once; the run starts when time passes 5.5,
			// about half a second later.
			if(time>3 && time<5){
				setAct(((Stage4)Asset.instance.assetEnemy.astage).aniBoss4_3_ReadyRun);
				time=5;
				break;
			}
			if(time>=5 && time>5.5f){
				act=ACT.RUN;
				setAct(((Stage4)Asset.instance.assetEnemy.astage).aniBoss4_3_Run);
			}
			break;
		case RUN:
			time+=deltaTime;
			move(velocity.x, 0, deltaTime);
			
			// The charge ends once the boss has passed the ninja in its own direction; on the
			// right it has to pass position.x+60.
			if((direc==DIRECTION.LEFT && position.x<enemy.level.ninja.position.x)||(direc==DIRECTION.RIGHT && position.x+60>enemy.level.ninja.position.x)){
				setAct(((Stage4)Asset.instance.assetEnemy.astage).aniBoss4_3_Attack);
				act=ACT.ATTACK;
			}
			if(hp<=70){
				setAct(((Stage4)Asset.instance.assetEnemy.astage).aniBoss4_3_Transform);
				act=ACT.ATTACK4;
			}
			break;
		case JUMP:
			if(count==0){
				// Gravity of 40 per second; the y speed is scaled by 20 when applied.
				velocity.y+= -80*deltaTime/2;
				if(velocity.y>0)
					setFrame(0);
				else
					setFrame(1);
				
				// Steps against velocity.x, away from the ninja it faces, and undoes the step if
				// it hits tile layer 2.
				float velJump=velocity.x;
				move(-velJump, 0, deltaTime);
				if(isCollisionWithTileLayer2()){
					move(velJump, 0, deltaTime);
				}
				
				move(0, velocity.y*20, deltaTime);
				if(isCollisionWithTileLayer2()){
					while(isCollisionWithTileLayer2()){
						move(0, 1);
					}
					// On landing it is pushed up one unit at a time until free, then bounces back
					// at 75% speed; count turning nonzero switches to the bounce-only branch.
					velocity.y *= -0.75;
					setFrame(3);
					count+=deltaTime;
				}
			}else{
				velocity.y+= -80*deltaTime/2;
				time+=deltaTime;
				count+=deltaTime;
				
				move(0, velocity.y*20, deltaTime);
				if(isCollisionWithTileLayer2()){
					while(isCollisionWithTileLayer2()){
						move(0, 1);
					}
					velocity.y *= -0.75;
				}
				
				if(animation.isAnimationFinished(time)){
					// Lowers hp from 1 to 0 so the next NONE tick does not start the hop again.
					if(hp%6==1)
						hp-=1;
					setAct(((Stage4)Asset.instance.assetEnemy.astage).aniBoss4_3_Standing);
					// 2.9 is just under the ready-run threshold of 3, so the run-up follows about
					// 0.1 s later.
					time=2.9f;
					// Sinks until touching the ground, then rises one unit, so it stands exactly
					// on the surface.
					while (!isCollisionWithTileLayer2()) {
						move(0, -1);
					}
					move(0, 1);
					act=ACT.NONE;
				}
			}
			break;
		case ATTACK:
			time+=deltaTime;
			if(animation.isAnimationFinished(time)){
				if(hp%6==1)
					hp-=1;
				act=ACT.NONE;
				setAct(((Stage4)Asset.instance.assetEnemy.astage).aniBoss4_3_Standing);
			}
			break;
		case ATTACK1:
			time+=deltaTime;
			if(count==0){
				move(0, 300,deltaTime);
				// Climbs at 300 per second until its top, at position.y+120, rises above the
				// window's top edge.
				if(position.y+120>enemy.level.getOriginWindowY()+Config.SCREEN_HEIGHT){
					count+=deltaTime;
				}
			}else{
				count+=deltaTime;
				if(position.x+30>enemy.level.ninja.position.x){
					if(direc==DIRECTION.RIGHT){
						velocity.x*=-1;
						direc=DIRECTION.LEFT;
					}
				}else{
					if(direc==DIRECTION.LEFT){
						velocity.x*=-1;
						direc=DIRECTION.RIGHT;
					}
				}
				
				//thay doi vi tri va bay qua bay lai
				if(count>=2.5f){
					// Aims from the boss point 30 along each axis at the ninja, at speed 550. For
					// example x=300, y=-400 gives length 500 and velocity (330, -440).
					float x=enemy.level.ninja.position.x-position.x-30;
					float y=enemy.level.ninja.position.y-position.y-30;
					float sqrt=(float)Math.sqrt(x*x+y*y);
					
					velocity.set(550*x/sqrt, 550*y/sqrt);
					
					pos.set(enemy.level.ninja.position.x+45, enemy.level.ninja.position.y);
					
					act=ACT.ATTACK2;
					setAct(((Stage4)Asset.instance.assetEnemy.astage).aniBoss4_3_Move);
					count=0;
				}
			}
			break;
		case ATTACK2:
			if(count==0){
				move(deltaTime);
				// Undoes the horizontal step if the collision box leaves the window's horizontal
				// bounds, so the dive can slide down a side edge.
				if(boundsCollis.x < enemy.level.getOriginWindowX() || 
						boundsCollis.x+boundsCollis.width > enemy.level.getOriginWindowX()+Config.SCREEN_WIDTH){
					move(-velocity.x, 0, deltaTime);
				}
				
				// The dive ends once the boss drops below the ninja's height stored in pos, and
				// the hover timer starts.
				if(position.y<pos.y){
					count+=deltaTime;
					setAct(((Stage4)Asset.instance.assetEnemy.astage).aniBoss4_3_Fly);
				}
			}else{
				count+=deltaTime;
				time+=deltaTime;
				
				if(position.x+30>enemy.level.ninja.position.x){
					if(direc==DIRECTION.RIGHT){
						velocity.x*=-1;
						direc=DIRECTION.LEFT;
					}
				}else{
					if(direc==DIRECTION.LEFT){
						velocity.x*=-1;
						direc=DIRECTION.RIGHT;
					}
				}
				
				if(count>1.5f){
					// Reset to ATTACK1 with count 0, the boss climbs again before its next swoop.
					if(attacked){
						attacked=false;
						count=0;
						act=ACT.ATTACK1;
					}else{
						attacked=true;
						count=0;
						act=ACT.ATTACK3;
						setAct(((Stage4)Asset.instance.assetEnemy.astage).aniBoss4_3_Move);
						float x,y;
						// The boss retreats up to y 430 in the window on the side away from the
						// ninja, at most 400 units sideways and clamped to window x between 100
						// and 550.
						if(enemy.level.ninja.position.x+45>enemy.level.getOriginWindowX()+400){
							y=enemy.level.getOriginWindowY()+430-position.y;
							x=Math.max(enemy.level.getOriginWindowX()+100, position.x-400)-position.x;
						}else{
							y=enemy.level.getOriginWindowY()+430-position.y;
							x=Math.min(enemy.level.getOriginWindowX()+550, position.x+400)-position.x;
						}
						
						// Scales the retreat to speed 500. For example, with window x at 0 and
						// position.x at 300 and the ninja on the right, max(100, -100) gives 100,
						// so x is -200.
						float sqrt=(float)Math.sqrt(x*x+y*y);
						velocity.set(500*x/sqrt, 500*y/sqrt);
					}
				}
			}
			break;
		case ATTACK3:
			if(count==0){
				move(deltaTime);
				// After climbing above the window top, the boss turns toward the ninja once and
				// starts the firing timer at 1.
				if(position.y+120>enemy.level.getOriginWindowY()+Config.SCREEN_HEIGHT){
					count=1;
					if(position.x+30>enemy.level.ninja.position.x){
						if(direc==DIRECTION.RIGHT){
							velocity.x*=-1;
							direc=DIRECTION.LEFT;
						}
					}else{
						if(direc==DIRECTION.LEFT){
							velocity.x*=-1;
							direc=DIRECTION.RIGHT;
						}
					}
				}
			}else if(count>=1 && count<3){
				count+=deltaTime;
				// After about 0.1 s it fires one BulletWolf with zero x speed; jumping count to 3
				// makes this happen once.
				if(count>1.1f){
					count=3;
					
					float velX=0;
					
					enemy.bullet.aBullets.add(new BulletWolf(velX, this));
				}
			}else if(count>=3){
				count+=deltaTime;
				if(count>4){
					act=ACT.ATTACK1;
					// Starting count at deltaTime, not 0, skips ATTACK1's climb and goes straight
					// to the 2.5 s aim wait.
					count=deltaTime;
					setAct(((Stage4)Asset.instance.assetEnemy.astage).aniBoss4_3_Fly);
				}
			}
			break;
		case ATTACK4:
			time+=deltaTime;
			if(animation.isAnimationFinished(time)){
				// count 0 makes ATTACK1 begin with its climb above the window.
				act=ACT.ATTACK1;
				count=0;
				setAct(((Stage4)Asset.instance.assetEnemy.astage).aniBoss4_3_Fly);
			}
			break;
		}
	}

	@Override
	public void destroy() {
		super.destroy();
		// hp serves as a death timer: the first call spawns a 14-frame explosion (the 7-frame
		// strip played twice at 0.1 s) and plays the sound, then holds hp at -2.
		if(hp>-2){
			enemy.effects.add(new Effects(new Animation<TextureRegion>(0.1f, 
					new TextureRegion(Asset.instance.atlas.findRegion("bossno2-7-1"),0,0,85,85),
					new TextureRegion(Asset.instance.atlas.findRegion("bossno2-7-1"),85,0,85,85),
					new TextureRegion(Asset.instance.atlas.findRegion("bossno2-7-1"),170,0,85,85),
					new TextureRegion(Asset.instance.atlas.findRegion("bossno2-7-1"),255,0,85,85),
					new TextureRegion(Asset.instance.atlas.findRegion("bossno2-7-1"),340,0,85,85),
					new TextureRegion(Asset.instance.atlas.findRegion("bossno2-7-1"),425,0,85,85),
					new TextureRegion(Asset.instance.atlas.findRegion("bossno2-7-1"),510,0,85,85),
					new TextureRegion(Asset.instance.atlas.findRegion("bossno2-7-1"),0,0,85,85),
					new TextureRegion(Asset.instance.atlas.findRegion("bossno2-7-1"),85,0,85,85),
					new TextureRegion(Asset.instance.atlas.findRegion("bossno2-7-1"),170,0,85,85),
					new TextureRegion(Asset.instance.atlas.findRegion("bossno2-7-1"),255,0,85,85),
					new TextureRegion(Asset.instance.atlas.findRegion("bossno2-7-1"),340,0,85,85),
					new TextureRegion(Asset.instance.atlas.findRegion("bossno2-7-1"),425,0,85,85),
					new TextureRegion(Asset.instance.atlas.findRegion("bossno2-7-1"),510,0,85,85)),
					new Vector2(position.x+75, position.y+65)));
			Audio.instance.play(Asset.instance.assetAudio.sExplosion);
			hp=-2;
		}else if(hp>-5){
			// Counts down in real time; after about 1 s (below -3) it scatters 100 smoke sprites
			// within 90 units of the boss, then moves to -5.
			hp-=Gdx.graphics.getDeltaTime();
			if(hp<-3){
				for(int i=0;i<100;i++){
					enemy.effects.add(new Effects(new Animation<TextureRegion>(2, 
							new TextureRegion(Asset.instance.atlas.findRegion("cuckhoi-1-1"))), new Vector2(position.x+MathUtils.random(90), position.y+MathUtils.random(90)), 0, new Vector2(0,15)));
				}
				hp=-5;
			}
		}else{
			hp-=Gdx.graphics.getDeltaTime()*2;
			// Counting down at double rate, after another 1.5 s it switches to the die animation
			// and moves up at 100 per second on each call.
			if(hp<-8){
				setAct(((Stage4)Asset.instance.assetEnemy.astage).aniBoss4_3_Die);
				move(0, 100, Gdx.graphics.getDeltaTime());
			}
		}
	}
}
