/*
 * A stationary stage-1 shooter that faces the ninja for one second, then plays a short attack that
 * fires one ToxicFlower, and repeats. ninjaWeak runs every frame before the state check. count
 * times both phases and is reset at each switch, so a full cycle lasts a little over 1.35 s.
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
import com.rennovel.ninjakage.game.object.enemy.bullet.ToxicFlower;
import com.rennovel.ninjakage.game.object.kage.Effects;

public class Monster2 extends AEnemy {
	
	
	boolean attacked = false;
	
	public Monster2 (Enemy e,NAME name,DIRECTION direc,ACT act,Rectangle pos,TYPE type) {
		super(e, name, direc, act, pos,type);
	}

	@Override
	public void create () {
		hp = 3;
		isVisi = true;
		position.set(bounds.x - 11,bounds.y);
		boundsCollis.set(bounds);
		animation = ((AssetEnemy.Stage1)Asset.instance.assetEnemy.astage).aniMonster2;
		direc = DIRECTION.LEFT;
		velocity.x = - 20;
		count = 0;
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
		ninjaWeak();
		if (timeWeak <= 0) {
			switch (act) {
			case NONE:
				count += deltaTime;
				if(count > 1){
					act = ACT.ATTACK;
					count = 0;
				}
				// velocity.x is negated on each turn so its sign matches direc.
				if(position.x > enemy.level.ninja.position.x){
					if(direc == DIRECTION.RIGHT){
						velocity.x *= -1;
						direc = DIRECTION.LEFT;
					}
				}
				else{
					if(direc == DIRECTION.LEFT){
						velocity.x *= -1;
						direc = DIRECTION.RIGHT;
					}
				}
				break;
			case ATTACK:
				count += deltaTime;
				// The attack timeline is in seconds of count. Frame 1 shows up to 0.1 s. Frame 2
				// shows up to 0.25 s, with the attacked flag allowing one shot. No frame is set
				// from 0.25 to 0.35 s. At 0.35 s frame 0 and NONE return.
				if(count <= 0.1f){
					setFrame(1);
					break;
				}
				else if(count <= 0.25f){
					setFrame(2);
					if(!attacked){
						enemy.bullet.aBullets.add(new ToxicFlower(0f, this));
						attacked = true;
					}
					break;
				}
				else if(count >= 0.35f){
					attacked = false;
					act = ACT.NONE;
					count = 0;
					setFrame(0);
				}
			}
		}
	}
	
	@Override
	public void destroy () {
		super.destroy();
		hp -= 1;
		// hp falls by one per call here, so the equality fires once, when hp reaches −5, adding
		// the explosion to the ninja's item effects.
		if(hp == -5){
			Animation animation = aniMonsterBioExplore();
			enemy.level.ninja.item.effects.add(new Effects(animation, new Vector2(boundsCollis.x + boundsCollis.width / 2, boundsCollis.y + boundsCollis.height / 2)));
		}
	}

}
