/*
 * A stage-1 runner that chases the ninja, climbs small steps, hops off edges and attacks while
 * overlapping the ninja. attack does nothing while timeWeak is positive. Otherwise it switches
 * between RUN, JUMP and ATTACK, setting each state's animation through setAct. render keeps the
 * shared frames facing direc, and destroy adds an explosion to enemy.effects.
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
import com.rennovel.ninjakage.game.object.enemy.Enemy.NAME;
import com.rennovel.ninjakage.game.object.enemy.Enemy.TYPE;
import com.rennovel.ninjakage.game.object.kage.Effects;
import com.rennovel.ninjakage.utils.Func;

public class Monster1 extends AEnemy {
	
	public Monster1 (Enemy e,NAME name,DIRECTION direc,ACT act,Rectangle pos,TYPE type) {
		super(e, name, direc, act, pos,type);
	}

	@Override
	public void create () {
		hp = 2;
		isVisi = true;
		position.set(bounds.x - 22,bounds.y);
		boundsCollis.set(bounds);
		animation = ((AssetEnemy.Stage1)Asset.instance.assetEnemy.astage).aniMonster1_Run;
		this.direc = DIRECTION.LEFT;
		velocity.x = - 200;
	}
	
	@Override
	public void render(SpriteBatch batch) {
		if(this.animation != null){
			if(direc == DIRECTION.LEFT){
				if(this.animation.getKeyFrame(time).isFlipX())
					this.animation.getKeyFrame(time).flip(true, false);
			}
			else if(!this.animation.getKeyFrame(time).isFlipX())
				this.animation.getKeyFrame(time).flip(true, false);
		}
		super.render(batch);
	}

	@Override
	public void attack (float deltaTime) {
		if (timeWeak <= 0) {
			switch (act) {
			case NONE:
				act = ACT.RUN;
				break;
			case RUN :
				time +=deltaTime;
				// Contact switches to ATTACK, but the rest of RUN still executes this frame, so
				// the monster moves once more.
				if(Func.collisionRectangle(boundsCollis, enemy.level.ninja.bounds)){
					act = ACT.ATTACK;
					setAct(((AssetEnemy.Stage1)Asset.instance.assetEnemy.astage).aniMonster1_Attack);

				}
				// Turning has a 100 px dead zone: the monster reverses only once the ninja is more
				// than 100 px behind it, so it overshoots before coming back.
				if ((position.x - 100 > enemy.level.ninja.position.x)  && direc == DIRECTION.RIGHT ) {
					velocity.x *= -1;
					direc = DIRECTION.LEFT;
				} else if ((position.x + 100 < enemy.level.ninja.position.x) && direc == DIRECTION.LEFT){
					velocity.x *= -1;
					direc = DIRECTION.RIGHT;
				}
				
				
				move(velocity.x, 0, deltaTime);
				// If raising 40 px clears layer 2, the hit is a step. The monster returns to its
				// old height and is pushed up 2 px at a time until clear, ending within 2 px of
				// the step top. Otherwise it turns round and moves away.
				if (isCollisionWithTileLayer2()) {
					move(0, 40);
					if (isCollisionWithTileLayer2()) {
						if (direc == DIRECTION.RIGHT) {
							velocity.x *= -1;
							direc = DIRECTION.LEFT;
						} else {
							velocity.x *= -1;
							direc = DIRECTION.RIGHT;
						}
						move(0, -40);
						move(velocity.x, 0,deltaTime);
						
					} else {
						move(0, -40);
						while(true){
							if(!isCollisionWithTileLayer2())
								break;
							move(0, 2);
						}
						
						
					}
				} else {
					
					// The edge probe looks velocity.x / 6 ahead (about 33 px at speed 200) and 5
					// px down. If neither layer 2 nor layer 3 is there, the monster hops off with
					// upward speed 4. The probe is undone either way.
					move(velocity.x / 6, -5);
					if(!isCollisionWithTileLayer2() && !isCollisionWithTileLayer3()){
						setAct(((AssetEnemy.Stage1)Asset.instance.assetEnemy.astage).aniMonster1_Jump);
						velocity.y = 4;
						act = ACT.JUMP;
					}
					move(-velocity.x / 6, 5);
				}

				break;
			case JUMP :
				time +=deltaTime;
				// Gravity takes 40 per second off velocity.y. A sideways move into layer 2 is
				// cancelled, and touching layer 2 vertically returns the monster to RUN.
				velocity.y += -80 * deltaTime / 2;
				move(velocity.x, 0,deltaTime);
				if(isCollisionWithTileLayer2()){
					move(-velocity.x, 0, deltaTime);
				}
				move(0, velocity.y * 20,deltaTime);
				if(isCollisionWithTileLayer2()){
					setAct(((AssetEnemy.Stage1)Asset.instance.assetEnemy.astage).aniMonster1_Run);
					act = ACT.RUN;
					velocity.y = 0;
					while(true){
						if(!isCollisionWithTileLayer2()){
							break;
						}
						move(0, 1);
					}
					
					break;
				}
				if(velocity.y < 0){
					// land on layer 3 only when falling onto it from above
					move(0, -velocity.y * 20, deltaTime);
					// If the monster already overlapped layer 3 before this fall step, it keeps
					// falling through, so layer 3 can be entered from below or from the side.
					if(!isCollisionWithTileLayer3()){
						move(0, velocity.y * 20, deltaTime);
						if(isCollisionWithTileLayer3()){
							setAct(((AssetEnemy.Stage1)Asset.instance.assetEnemy.astage).aniMonster1_Run);
							act = ACT.RUN;
							velocity.y = 0;
							while(true){
								if(!isCollisionWithTileLayer2()){
									break;
								}
								move(0, 1);
							}
						}
						
					}else{
						move(0, velocity.y * 20, deltaTime);
					}
				}
				break;
			case ATTACK : 
				time +=deltaTime;
				// While attacking, the dead zone shrinks to 10 px, keeping the monster turned
				// toward the ninja during contact.
				if(position.x - 10 > enemy.level.ninja.position.x && direc == DIRECTION.RIGHT){
					velocity.x *= -1;
					direc = DIRECTION.LEFT;
				}
				else if(position.x + 10 < enemy.level.ninja.position.x && direc == DIRECTION.LEFT){
					velocity.x *= -1;
					direc = DIRECTION.RIGHT;
				}

				// Leaving contact ends the attack, so ninjaWeak is called only while the bounds
				// overlap.
				if(!Func.collisionRectangle(boundsCollis, enemy.level.ninja.bounds)){
					act = ACT.RUN;
					setAct(((AssetEnemy.Stage1)Asset.instance.assetEnemy.astage).aniMonster1_Run);
					break;
				}
				ninjaWeak();
				break;
			}
		}
	}
	
	@Override
	public void destroy () {
		super.destroy();
		hp -= 1;
		// hp falls by one per call here, so the explosion is added once, on the call that reaches
		// −5.
		if(hp == -5){
			Animation animation = aniMonsterBioExplore();
			enemy.effects.add(new Effects(animation, new Vector2(boundsCollis.x + boundsCollis.width / 2, boundsCollis.y + boundsCollis.height / 2)));
		}
	}
	
	@Override
	public void dispose() {
		super.dispose();
	}


}
