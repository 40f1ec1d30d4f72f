/*
 * Thrown bomb item: when created it takes a spawn point beside the ninja based on his motion,
 * place and facing, and uses up one mine. After 0.1 seconds it is launched, then moves under
 * gravity for about two seconds, bouncing off walls and floors in tile layers 2 and 3. At two
 * seconds it swaps its looping single-frame animation for a one-shot explosion and plays a sound;
 * while the explosion runs, enemies and closed treasures overlapping its enlarged bounds are hit
 * or opened. timeWait doubles as a phase flag (0 waiting to launch, 1 launched) and the
 * animation's play mode tells the flying bomb from the explosion.
 */
package com.rennovel.ninjakage.game.object.kage.item;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;
import com.rennovel.ninjakage.game.object.kage.Effects;
import com.rennovel.ninjakage.game.object.kage.Ninja;
import com.rennovel.ninjakage.inputprocesser.InputHandle;
import com.rennovel.ninjakage.utils.Audio;
import com.rennovel.ninjakage.utils.Func;

public class Booms extends AItem{
	/**
	 * Explosion clock; stays 0 until the explosion animation has been swapped in, and render uses
	 * that to choose where to draw.
	 */
	public float timeBoom=0;
	
	public Booms(float timeWait, Ninja ninja) {
		super(timeWait, ninja);
	}

	@Override
	public void create() {
		animation=new Animation<>(0.1f, new TextureRegion(Asset.instance.atlas.findRegion("kagebom-1-1")));
		// LOOP marks the flying phase; the explosion animation uses NORMAL, which the update code
		// checks to swap only once.
		animation.setPlayMode(Animation.PlayMode.LOOP);
		// Offsets put the bomb beside the ninja's hand for each pose; any combination not listed
		// leaves position unchanged.
		switch (ninja.motion) {
		case GROUNDED:
			switch (ninja.place) {
			case FLOOR:
			case PLATFORM:
				if(ninja.direc==Ninja.DIRECTION.RIGHT) position.set(ninja.position.x+68, ninja.position.y+45);
				else position.set(ninja.position.x+6, ninja.position.y+45);
				break;
			case WALL:
				if(ninja.direc==Ninja.DIRECTION.RIGHT) position.set(ninja.position.x+62, ninja.position.y+50);
				else position.set(ninja.position.x+12, ninja.position.y+50);
				break;
			case LADDER:
				if(ninja.direc==Ninja.DIRECTION.RIGHT) position.set(ninja.position.x+76, ninja.position.y+50);
				else position.set(ninja.position.x-2, ninja.position.y+50);
				break;
			default:
				break;
			}
			break;
		case AIRBORNE:
		case FALLING:
			if(ninja.direc==Ninja.DIRECTION.RIGHT) position.set(ninja.position.x+68, ninja.position.y+50);
			else position.set(ninja.position.x+6, ninja.position.y+50);
			break;

		case CROUCHING:
			if(ninja.direc==Ninja.DIRECTION.RIGHT) position.set(ninja.position.x+72, ninja.position.y+30);
			else position.set(ninja.position.x+2, ninja.position.y+30);
			break;
		default:
			break;
		}
		if(ninja.direc==Ninja.DIRECTION.RIGHT) {
			velocity.set(1, 0);
		}
		else {
			velocity.set(-1, 0);
		}
		// Hit area extends 14 pixels past each side and 28 pixels above the sprite: a 20x20 frame
		// at x=100 gives bounds from x=86, 48 wide and 48 high.
		bounds.set(position.x-14, position.y, animation.getKeyFrame(time).getRegionWidth()+28, animation.getKeyFrame(time).getRegionHeight()+28);
		ninja.item.numMines--;
		// Clamp keeps the mine count from going negative.
		ninja.item.numMines=Math.max(ninja.item.numMines, 0);
		// Resets the phase flag to "waiting to launch" for the launch check in update.
		timeWait=0;
	}
	
	@Override
	public void render(SpriteBatch batch) {
		if(animation!=null){
			// The flying bomb is drawn at position; explosion frames are drawn at the bounds
			// origin so they cover the widened hit area.
			if(timeBoom==0){
				batch.draw(animation.getKeyFrame(timeBoom),position.x,position.y);
			}
			else batch.draw(animation.getKeyFrame(timeBoom),bounds.x,bounds.y);
		}
	}

	@Override
	public void update(float delta) {
		super.update(delta);
		if(created){
			
			// Damage applies only after two seconds, once the bomb has exploded, and is checked
			// every frame while it lasts.
			if(time>2){
				for(AEnemy enemy: ninja.level.enemy.enemys){
					// Enemies with hp of 10000 or more are skipped, and timeWeak throttles
					// repeated hits from the same explosion.
					if(enemy.animation!=null
						&&Func.collisionRectangle(bounds, enemy.boundsCollis)
						&&enemy.hp>0
						&&enemy.timeWeak<=0
						&&enemy.hp<10000){
						
						// Below 1500 hp the enemy loses 10 hp and is protected for 0.3 s; tougher
						// enemies only get a 0.2 s flinch with no damage.
						if(enemy.hp<1500){
							enemy.timeWeak=0.3f;
							enemy.hp-=10;
						}else{
							enemy.timeWeak=0.2f;
						}
						
						Animation animation=null;
						if(enemy.type==Enemy.TYPE.BIO){
							// Four 40x40 hit frames cut from one strip, 0.1 s each.
							animation = new Animation<>(0.10f, new TextureRegion(Asset.instance.atlas.findRegion("blood1-4-1"),0, 0, 40, 40), new TextureRegion(Asset.instance.atlas.findRegion("blood1-4-1"),40, 0, 40, 40), new TextureRegion(Asset.instance.atlas.findRegion("blood1-4-1"),80, 0, 40, 40), new TextureRegion(Asset.instance.atlas.findRegion("blood1-4-1"),120, 0, 40, 40));
							if(enemy.direc==Enemy.DIRECTION.LEFT){
								((TextureRegion)animation.getKeyFrame(0)).flip(true, false);
								((TextureRegion)animation.getKeyFrame(0.1f)).flip(true, false);
								((TextureRegion)animation.getKeyFrame(0.2f)).flip(true, false);
								((TextureRegion)animation.getKeyFrame(0.3f)).flip(true, false);
							}
						}else if(enemy.type==Enemy.TYPE.MECH){
							animation = new Animation<>(0.10f, new TextureRegion(Asset.instance.atlas.findRegion("blood2-4-1"),0, 0, 40, 40), new TextureRegion(Asset.instance.atlas.findRegion("blood2-4-1"),40, 0, 40, 40), new TextureRegion(Asset.instance.atlas.findRegion("blood2-4-1"),80, 0, 40, 40), new TextureRegion(Asset.instance.atlas.findRegion("blood2-4-1"),120, 0, 40, 40));
							if(enemy.direc==Enemy.DIRECTION.LEFT){
								((TextureRegion)animation.getKeyFrame(0)).flip(true, false);
								((TextureRegion)animation.getKeyFrame(0.1f)).flip(true, false);
								((TextureRegion)animation.getKeyFrame(0.2f)).flip(true, false);
								((TextureRegion)animation.getKeyFrame(0.3f)).flip(true, false);
							}
						}
						// Effect sits midway between the bomb and enemy centres, clamped
						// horizontally into the enemy box: centres at 20 and 140 with the box
						// spanning 130..150 give 80, clamped to 130.
						float effectX=(bounds.x+bounds.width/2+enemy.boundsCollis.x+enemy.boundsCollis.width/2)/2;
						if(effectX<enemy.boundsCollis.x) effectX=enemy.boundsCollis.x;
						else if(effectX>enemy.boundsCollis.x+enemy.boundsCollis.width) 
							effectX=enemy.boundsCollis.x+enemy.boundsCollis.width;
						
						float effectY=(bounds.y+bounds.height/2+enemy.boundsCollis.y+enemy.boundsCollis.height/2)/2;
						// Enemy types other than BIO or MECH leave animation null here, and the
						// effect is queued with it anyway.
						ninja.item.effects.add(new Effects(animation, new Vector2(effectX, effectY)));
					}
				}
				for(Treasures treasures: ninja.item.treasures){
					if(!treasures.isOpen&&Func.collisionRectangle(bounds, treasures.bounds)){
						treasures.isOpen=true;
					}
				}
			}
			time+=delta;
			// At 0.1 s the bomb launches at 250 px/s in its facing direction, with an upward 30 if
			// the up key is held; setting timeWait to 1 makes this run once.
			if(time>0.1f&&timeWait==0){
				timeWait=1;
				if(velocity.x<0) velocity.x=-250f;
				else velocity.x=250f;
				if(InputHandle.getKeyUp()) velocity.y=30f;
			}
			if(timeWait==1){
				if(time<2){
					// Gravity is 80 per second on velocity.y, and vertical movement is scaled by
					// 20, so an upward 30 moves 600 px/s at first.
					velocity.y+=-80*delta;
					position.add(velocity.x*delta, 0);
					bounds.x+=velocity.x*delta;
					// Axes are moved separately so a wall hit only undoes the horizontal step and
					// reverses direction.
					if(isCollisionWithTileLayer2()||isCollisionWithTileLayer3()){
						position.add(-velocity.x*delta, 0);
						bounds.x-=velocity.x*delta;
						velocity.x*=-1;
					}
					position.add(0,velocity.y*20*delta);
					bounds.y+=velocity.y*20*delta;
					if(isCollisionWithTileLayer2()||isCollisionWithTileLayer3()){
						// Rising into a ceiling undoes the step and stops upward motion.
						if(velocity.y>0){
							position.add(0,-velocity.y*20*delta);
							bounds.y-=velocity.y*20*delta;
							velocity.y=0;
						}else{
							// Landing pushes the bomb up one pixel at a time until it no longer
							// overlaps a tile.
							while(isCollisionWithTileLayer2()||isCollisionWithTileLayer3()){
								position.add(0,1);
								bounds.y+=1;
							}
							// Bounce keeps three quarters of the vertical speed reversed and 60%
							// of the horizontal: vy -40 becomes 30, vx 250 becomes 150.
							velocity.y=(-3*velocity.y)/4;
							velocity.x=velocity.x/(5/3f);
						}
					}
				}else{
					// First frame past two seconds swaps in the explosion and plays the sound;
					// later frames advance timeBoom.
					if(animation.getPlayMode()==Animation.PlayMode.LOOP){
						animation=null;
						animation=aniBoomExplode();
						Audio.instance.play(Asset.instance.assetAudio.sExplosion);
					}else{
						timeBoom+=delta;
					}
				}
			}
			// Five frames at 0.1 s finish after 0.5 s, after which the animation is dropped and
			// render draws nothing.
			if(animation.isAnimationFinished(timeBoom)&&timeBoom>0){
				animation=null;
			}
		}
	}
	
	public Animation aniBoomExplode(){
		// Five 45x45 explosion frames cut from one strip, played once.
		Animation animation = new Animation<>(0.10f, new TextureRegion(Asset.instance.atlas.findRegion("bossno3-5-1"),0, 0, 45, 45), new TextureRegion(Asset.instance.atlas.findRegion("bossno3-5-1"),45, 0, 45, 45), new TextureRegion(Asset.instance.atlas.findRegion("bossno3-5-1"),90, 0, 45, 45), new TextureRegion(Asset.instance.atlas.findRegion("bossno3-5-1"),135, 0, 45, 45), new TextureRegion(Asset.instance.atlas.findRegion("bossno3-5-1"),180, 0, 45, 45));
		animation.setPlayMode(Animation.PlayMode.NORMAL);
		return animation;
	}
	
}
