/*
 * Runs a stage boss that transforms in beside the ninja, chases it, and jumps or strikes at close
 * range, then transforms away and reappears. attack() is a state machine: NONE waits, ATTACK2
 * places the boss beside the ninja and plays the transform reversed while it descends, RUN chases,
 * JUMP and ATTACK are the close moves, and ATTACK1 is the transform-out that shifts 1600 px right.
 * render() flips the current frame to match the facing before the parent draws it. destroy() plays
 * the transform-out once more, then keeps shifting the boss away.
 */
package com.rennovel.ninjakage.game.object.enemy.boss;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.rennovel.ninjakage.game.Level;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.assets.AssetEnemy;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;
import com.rennovel.ninjakage.utils.Audio;

public class Boss3_1 extends AEnemy {

    public Boss3_1(Enemy enemy_, Enemy.NAME name_, Enemy.DIRECTION direction_, Enemy.ACT act_, Rectangle rectangle, Enemy.TYPE type) {
	super(enemy_, name_, direction_, act_, rectangle, type);

    }

    @Override
    public void create() {
	hp = 1;
	isVisi = true;
	position.set(bounds.x-22.5f, bounds.y);
	boundsCollis.set(bounds);
	animation = ((AssetEnemy.Stage3) Asset.instance.assetEnemy.astage).aniBoss_Transform;
	direc = Enemy.DIRECTION.LEFT;
	velocity.x = -50;
	velocity.y=30;
	// Disposes every entry of the enemy list except the last one.
	clearMonster();
	 enemy.level.flashId=13;
	 enemy.level.currentState=Level.STATESCREEN.FLASH;
    }

    @Override
    public void render(SpriteBatch batch) {
	if (animation != null) {
                // Frames are flipped in place so that isFlipX is true only when facing right; the
                // flip stays on the region in the shared animation.
                if(direc == Enemy.DIRECTION.LEFT){
                    if(animation.getKeyFrame(time).isFlipX())
                        animation.getKeyFrame(time).flip(true, false);
                }else{
                    if(!animation.getKeyFrame(time).isFlipX())
                        animation.getKeyFrame(time).flip(true, false);
                }
            }
	super.render(batch);
    }

    @Override
    public void attack(float dt) {
	switch (act) {
	case NONE:
	    count += dt;
	    if (count > 1.5f) {
		act = Enemy.ACT.ATTACK2;
		Audio.instance.play(Asset.instance.assetAudio.sCrows);
		count = 0;
		animation.setPlayMode(Animation.PlayMode.REVERSED);
		// Facing is chosen by where the ninja is: more than 400 px from the window's left edge
		// means right. velocity.x is negated only on an actual change, so its sign keeps matching
		// direc.
		if(enemy.level.ninja.bounds.x+20 > enemy.level.getOriginWindowX() + 400){
			if(direc==Enemy.DIRECTION.LEFT){
				direc=Enemy.DIRECTION.RIGHT;
				velocity.x*=-1;
			}
		}
		else{
			if(direc==Enemy.DIRECTION.RIGHT){
				direc=Enemy.DIRECTION.LEFT;
				velocity.x*=-1;
			}
		}
		// The boss appears facing the ninja, 175 px to its left when facing right or 65 px to its
		// right when facing left, 24 px above bounds.y.
		if (direc == Enemy.DIRECTION.RIGHT) {
		    boundsCollis.x =enemy.level.ninja.bounds.x -100-75;
		    boundsCollis.y = bounds.y+24;
		    position.set(boundsCollis.x-10, boundsCollis.y);
		} else {
		    boundsCollis.x = enemy.level.ninja.bounds.x  - 10 + 75;
		    boundsCollis.y = bounds.y + 24;
		    position.set(boundsCollis.x-10, boundsCollis.y);
		}
	    }
	    break;
	case RUN:
		ninjaWeak();
	    time += dt;
	    count += dt;
	    // Turning uses a gap between 15 and 45 px so the boss does not reverse every frame while
	    // over the ninja.
	    if(position.x + 15 > enemy.level.ninja.position.x && direc == Enemy.DIRECTION.RIGHT){
		direc = Enemy.DIRECTION.LEFT;
		velocity.x *= -1;
	    }else if(position.x + 45 < enemy.level.ninja.position.x && direc == Enemy.DIRECTION.LEFT){
		direc = Enemy.DIRECTION.RIGHT;
		velocity.x *= -1;
	    }
	    move(velocity.x, 0, dt);
	    // After 2.5 s of running, distance from position.x + 30 is checked every frame: under 75
	    // px strikes, under 200 px jumps, otherwise the chase goes on.
	    if (count >= 2.5f) {
		if(Math.abs(position.x+30-enemy.level.ninja.position.x) < 75){
		    act = Enemy.ACT.ATTACK;
		    setAct(((AssetEnemy.Stage3) Asset.instance.assetEnemy.astage).aniBoss_Attack);
		    animation.setPlayMode(Animation.PlayMode.NORMAL);
		    count = 0;
		}else if(Math.abs(position.x+30-enemy.level.ninja.position.x) < 200){
		    act = Enemy.ACT.JUMP;
		    setAct(((AssetEnemy.Stage3) Asset.instance.assetEnemy.astage).aniBoss_Jump);
		    animation.setPlayMode(Animation.PlayMode.NORMAL);
		    count = 0;
		}
	    }
	    // When hp + 5 is a multiple of 15 (e.g. hp 10 or 25) the boss transforms out; hp drops by
	    // 1 so the same value does not trigger again.
	    if((hp+5)%15 == 0){
		hp -=1;
		count=0;
		act = Enemy.ACT.ATTACK1;
		setAct(((AssetEnemy.Stage3) Asset.instance.assetEnemy.astage).aniBoss_Transform);
		animation.setPlayMode(Animation.PlayMode.NORMAL);
		Audio.instance.play(Asset.instance.assetAudio.sCrows);
	    }
	    break;
	case JUMP:
		ninjaWeak();
	    time += dt;
	    move(velocity.x*6, 0, dt);
	    if (animation.isAnimationFinished(time)) {
		act = Enemy.ACT.ATTACK;
		setAct(((AssetEnemy.Stage3) Asset.instance.assetEnemy.astage).aniBoss_Attack);
		animation.setPlayMode(Animation.PlayMode.NORMAL);
	    }
	    if((hp+5)%15 == 0){
		hp -=1;
		count=0;
		act = Enemy.ACT.ATTACK1;
		setAct(((AssetEnemy.Stage3) Asset.instance.assetEnemy.astage).aniBoss_Transform);
		animation.setPlayMode(Animation.PlayMode.NORMAL);
		Audio.instance.play(Asset.instance.assetAudio.sCrows);
	    }
	    break;
	case ATTACK:
		ninjaWeak();
	    time += dt;
	    if (animation.isAnimationFinished(time)) {
		act = Enemy.ACT.RUN;
		setAct(((AssetEnemy.Stage3) Asset.instance.assetEnemy.astage).aniBoss_Run);
		animation.setPlayMode(Animation.PlayMode.LOOP);
	    }
	    break;
	case ATTACK1:
		ninjaWeak();
	    time += dt;
	    // After 6 frame durations the boss moves against its facing and upward until the animation
	    // ends, then shifts 1600 px right and waits in NONE.
	    if(time > 6*animation.getFrameDuration()){
		move(-velocity.x, velocity.y, dt);
	    }
	    if (animation.isAnimationFinished(time)) {
		count = 0;
		move(1600, 0);
		act = Enemy.ACT.NONE;
		setAct(((AssetEnemy.Stage3) Asset.instance.assetEnemy.astage).aniBoss_Transform);
	    }
	    break;
	case ATTACK2:
		ninjaWeak();
	    time += dt;
	    // The boss descends at velocity.y during the first 6 frames of the reversed transform.
	    if(time < 6*animation.getFrameDuration()){
		move(velocity.x, -velocity.y, dt);
	    }
	    if (animation.isAnimationFinished(time)) {
		act = Enemy.ACT.RUN;
		setAct(((AssetEnemy.Stage3) Asset.instance.assetEnemy.astage).aniBoss_Run);
	    }
	    break;
	default:
	    break;
	}
    }
    

    public void clearMonster() {
	for(int i = 0;i<enemy.enemys.size()-1;i++){
	    enemy.enemys.get(i).dispose();
	}
    }
    
    @Override
    public void destroy() {
	super.destroy();
	// The first call starts the transform-out with a sound and sets hp to -3, so later calls take
	// the else branch, which repeats the ATTACK1 rise and shifts 1600 px right on each call once
	// the animation ends.
	if(hp > -3){
	    hp -= Gdx.graphics.getDeltaTime()*5;
	    setAct(((AssetEnemy.Stage3) Asset.instance.assetEnemy.astage).aniBoss_Transform);
	    Audio.instance.play(Asset.instance.assetAudio.sCrows);
	    hp = -3;
	}else{
	    time += Gdx.graphics.getDeltaTime();
	    if(time > 6*animation.getFrameDuration()){
		move(-velocity.x, velocity.y, Gdx.graphics.getDeltaTime());
	    }
	    if (animation.isAnimationFinished(time)) {
		move(1600, 0);
	    }
	}
    }
}
