/*
 * A monkey for stages 1 and 3 that runs along the ground toward the ninja, hops in place once
 * close, then leaps at the ninja and resumes running. While timeWeak is not positive, attack
 * cycles NONE → RUN → JUMP → ATTACK → RUN, and ninjaWeak is called every frame whatever the state.
 * render keeps the shared frames facing direc, and destroy adds an explosion as hp runs down.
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

public class Monkey extends AEnemy {

	public Monkey (Enemy e,NAME name,DIRECTION direc,ACT act,Rectangle pos,TYPE type) {
		super(e, name, direc, act, pos,type);
		
	}

	@Override
	public void create () {
		hp = 4;
		isVisi = true;
		isRevival = true;
		position.set(bounds.x - 20,bounds.y);
		boundsCollis.set(bounds);
		// Only levels 1 and 3 assign an animation here.
		if(enemy.level.level == 1)
			animation = ((AssetEnemy.Stage1)Asset.instance.assetEnemy.astage).aniMonkey_Run;
		else if(enemy.level.level == 3)
			animation = ((AssetEnemy.Stage3)Asset.instance.assetEnemy.astage).aniMonkey_Run;
		
		direc = DIRECTION.LEFT;
		velocity.x = - 280; 
	}


	@Override
	public void attack (float deltaTime) {
		ninjaWeak();
		if (timeWeak <= 0) {
			switch (act) {
			case NONE:
				act = ACT.RUN;
				break;
			case RUN :
				time += deltaTime;
				// The monkey turns to face the ninja, measured from position.x + 13, and negates
				// velocity.x on each turn so its sign tracks direc.
				if ((position.x + 13) > enemy.level.ninja.position.x) {
					if (direc == DIRECTION.RIGHT) {
						direc = DIRECTION.LEFT;
						velocity.x *= -1;
					}
				} else {
					if (direc == DIRECTION.LEFT) {
						direc = DIRECTION.RIGHT;
						velocity.x *= -1;
					}
				}
				move(velocity.x, 0, deltaTime);
				// A layer-2 hit is a step if lifting 45 px clears it. The monkey then slides down
				// 1 px at a time onto the step and rises 1 px out of it. Otherwise it is a wall,
				// and the monkey turns back.
				if (isCollisionWithTileLayer2()) {
					move(0, 45);
					if (isCollisionWithTileLayer2()) {
						move(0, -45);
						if (direc == DIRECTION.RIGHT) {
							direc = DIRECTION.LEFT;
							velocity.x *= -1;
						} else {
							direc = DIRECTION.RIGHT;
							velocity.x *= -1;
						}
						move(velocity.x, 0, deltaTime);
						
					}else{
						while(true){
							if(!isCollisionWithTileLayer2())
								move(0, -1);
							else
								break;
						}
						move(0, 1);
					}

				} else{
					// If a probe 5 px down is still free there is no ground, so the monkey drops
					// until it touches layer 2, then rises 1 px.
					move(0,-5);
					if (!isCollisionWithTileLayer2()) {
						// Over a pit the drop stops 200 below the window, where the monkey is hidden.
						while(true){
							if(!isCollisionWithTileLayer2() && position.y >= enemy.level.getOriginWindowY() - 200)
								move(0, -1);
							else
								break;
						}
						move(0, 1);
					}else{
						move(0, 5);
					}
				}
				// Within 100 px horizontally of the ninja it starts hopping with upward speed 14.
				if ((float)Math.abs((position.x + 13) - enemy.level.ninja.position.x) < 100) {

					if(enemy.level.level == 1){
						setAct(((AssetEnemy.Stage1)Asset.instance.assetEnemy.astage).aniMonkey_Jump);
					}else if(enemy.level.level == 3){
						setAct(((AssetEnemy.Stage3)Asset.instance.assetEnemy.astage).aniMonkey_Jump);
					}
					act = ACT.JUMP;
					velocity.y = 14;
				}
				break;
			case JUMP :
				// Gravity takes 40 per second off velocity.y, and the vertical step is velocity.y
				// × 20. JUMP never moves sideways; it only turns.
				velocity.y += -80 * deltaTime /2;
				if ((position.x + 13) > enemy.level.ninja.position.x) {
					if (direc == DIRECTION.RIGHT) {
						direc = DIRECTION.LEFT;
						velocity.x *= -1;
					}
				} else {
					if (direc == DIRECTION.LEFT) {
						direc = DIRECTION.RIGHT;
						velocity.x *= -1;
					}
				}
				move(0, velocity.y * 20,deltaTime);
				if (isCollisionWithTileLayer2()) {
					while(true){
						if(!isCollisionWithTileLayer2()){
							break;
						}
						move(0, 1);
					}
					// bounce back up, a little weaker each time
					velocity.y = velocity.y * -1 -1;
					// For example, a landing at −13 gives 12 and keeps hopping. A landing at −12
					// gives 11, which is below 12, so the monkey switches to ATTACK with a fresh
					// speed of 14.
					if(velocity.y < 12){
						velocity.y = 14;
						act = ACT.ATTACK;
						if(enemy.level.level == 1){
							setAct(((AssetEnemy.Stage1)Asset.instance.assetEnemy.astage).aniMonkey_Attack);
						}
						else if(enemy.level.level == 3){
							setAct(((AssetEnemy.Stage3)Asset.instance.assetEnemy.astage).aniMonkey_Attack);
						}
					}
				}
				break;
			case ATTACK : 
				time += deltaTime;
				velocity.y += -80 * deltaTime / 2;
				// In the attack leap a sideways move into layer 2 is undone. Touching down on
				// layer 2 pushes the monkey up until free and returns it to RUN.
				move(velocity.x, 0, deltaTime);
				if(isCollisionWithTileLayer2()){
					move(-velocity.x, 0, deltaTime);
				}
				move(0, velocity.y * 20,deltaTime);
				if (isCollisionWithTileLayer2()) {
					while(true){
						if(!isCollisionWithTileLayer2())
							break;
						move(0, 1);
					}
					act = ACT.RUN;
					if(enemy.level.level == 1){
						setAct(((AssetEnemy.Stage1)Asset.instance.assetEnemy.astage).aniMonkey_Run);
					}else if(enemy.level.level == 3){
						setAct(((AssetEnemy.Stage3)Asset.instance.assetEnemy.astage).aniMonkey_Run);
					}
					
				}
				break;
			}
		}
	}
	
	@Override
	public void render(SpriteBatch batch) {
		if (animation != null) {
			if (direc == DIRECTION.LEFT) {
				// The animation comes from the shared Asset.instance, so its frames are shared
				// objects. Flip state is checked every render: unflipped when facing left, flipped
				// when facing right.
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
	public void destroy () {
		super.destroy();
		hp -= 1;
		// hp falls by one per call here, so the equality fires once, when hp reaches −5, placing
		// the explosion at the centre of boundsCollis.
		if(hp == -5){
			Animation animation = aniMonsterBioExplore();
			enemy.level.ninja.item.effects.add(new Effects(animation, new Vector2(boundsCollis.x + boundsCollis.width / 2, boundsCollis.y + boundsCollis.height / 2)));
		}
	}

}
