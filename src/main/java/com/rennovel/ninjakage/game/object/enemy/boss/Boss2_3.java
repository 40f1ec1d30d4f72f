/*
 * Runs a stage boss made of an elephant body, a rotating cannon with a fuse sprite and a horn,
 * which drives left across the screen, pauses, drives back right past the edge and repeats while
 * firing. attack() is the per-frame state machine (NONE wait, RUN left, JUMP pause then return
 * right) and also ticks the gun and cannon timers. render() draws each part at position plus a
 * per-part offset that attack() and cannonAttack() adjust every frame. Both move overloads shift
 * the map's tileLayer2 rectangles from index 2 onward with the boss, so those rectangles act as
 * the body's platform and wall for the ninja. destroy() runs a timed death sequence keyed on
 * negative hp values.
 */
package com.rennovel.ninjakage.game.object.enemy.boss;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.rennovel.ninjakage.game.Level;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.assets.AssetEnemy;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;
import com.rennovel.ninjakage.game.object.enemy.bullet.BulletCannon;
import com.rennovel.ninjakage.game.object.enemy.bullet.BulletGun;
import com.rennovel.ninjakage.game.object.kage.Effects;
import com.rennovel.ninjakage.game.object.kage.Ninja;
import com.rennovel.ninjakage.utils.Config;
import com.rennovel.ninjakage.utils.Func;

public class Boss2_3 extends AEnemy {
    public Animation<TextureRegion> aniCannon;

    public float rotationCannon;
    /**
     * Starts at 2 rather than 0, so the first cannon shot comes 2.5 s after creation instead of
     * 4.5 s.
     */
    public float timeAttackCannon = 2;
    public float timeAttackGun;
    public Animation<TextureRegion> aniDetonators;

    public Vector2 offsetBodyElephant, offsetCannon, offsetHorn;
    public Animation<TextureRegion> aniBodyElephant;
    public float timeBody;
    
    /**
     * Toggled on each NONE to RUN switch; when 1 the RUN timer advances at half rate, so alternate
     * runs last 7.7 s and 15.4 s of frame time.
     */
    public int spacing;

    public Boss2_3(Enemy enemy_, Enemy.NAME name_, Enemy.DIRECTION direction_, Enemy.ACT act_, Rectangle rectangle, Enemy.TYPE type) {
        super(enemy_, name_, direction_, act_, rectangle, type);

    }

    @Override
    public void create() {
        hp = 1;
        isVisi = true;
        position.set(bounds.x, bounds.y);
        // The collision box is a 25 px wide strip starting 20 px right of bounds.x, at full bounds
        // height.
        boundsCollis.set(bounds.x+20, bounds.y, 25, bounds.height);
        offsetBodyElephant = new Vector2(-107, -250);
        offsetCannon = new Vector2(66, -102);
        offsetHorn = new Vector2();
        
        animation = ((AssetEnemy.Stage2) Asset.instance.assetEnemy.astage).aniBoss2_3_Horn;
        direc = Enemy.DIRECTION.LEFT;
        velocity.x = -50;

        aniBodyElephant = ((AssetEnemy.Stage2) Asset.instance.assetEnemy.astage).aniBoss2_3_Run;
        aniCannon = new Animation<TextureRegion>(0.4f, new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("daibac")));
        // Frames are cut right to left from the strip (x 180, 120, 60, 0), so the strip plays in
        // reverse; in the default non-looping mode the last frame is held once time passes the
        // end.
        aniDetonators = new Animation<TextureRegion>(0.3f, new TextureRegion(
                Asset.instance.assetEnemy.atlas.findRegion("moilua"), 180, 0, 60, 60), new TextureRegion(
                Asset.instance.assetEnemy.atlas.findRegion("moilua"), 120, 0, 60, 60), new TextureRegion(
                Asset.instance.assetEnemy.atlas.findRegion("moilua"), 60, 0, 60, 60), new TextureRegion(
                Asset.instance.assetEnemy.atlas.findRegion("moilua"), 0, 0, 60, 60));

        enemy.level.flashId=97;
        enemy.level.currentState=Level.STATESCREEN.FLASH;
        // The two-argument move also shifts the tileLayer2 rectangles from index 2 onward 100 px
        // right together with the boss.
        move(100, 0);
    }

    @Override
    public void render(SpriteBatch batch) {
        if (animation != null) {
            batch.draw(aniBodyElephant.getKeyFrame(timeBody), position.x + offsetBodyElephant.x, position.y + offsetBodyElephant.y);
            // The fuse stays on its first frame until the cannon timer passes 3.3 s, then steps
            // every 0.3 s and reaches its last frame at 4.2 s, just before the 4.5 s shot resets
            // the timer. It is drawn 260 px right with origin -130, so its pivot sits at
            // offsetCannon.x + 130, the same point the barrel turns around, and both rotate
            // together by rotationCannon.
            batch.draw(aniDetonators.getKeyFrame(Math.max(0,timeAttackCannon-3.3f)), position.x + offsetCannon.x + 260, position.y + offsetCannon.y, -130, 30, 60, 60, 1, 1,
                    rotationCannon);
            // The 260x60 barrel rotates about its centre (130, 30); the horn is drawn after it so
            // it overlaps the cannon and body.
            batch.draw(aniCannon.getKeyFrame(time), position.x + offsetCannon.x, position.y + offsetCannon.y, 130, 30, 260, 60, 1, 1, rotationCannon);
            
            batch.draw(animation.getKeyFrame(time), position.x+offsetHorn.x, position.y+offsetHorn.y);
        }

    }

    @Override
    public void attack(float dt) {
        ninjaWeak();
        switch (act) {
        case NONE:

            // Idle pause: after 3 s a new leftward run starts.
            count += dt;
            if (count > 3) {
                act = Enemy.ACT.RUN;
                aniBodyElephant.setPlayMode(Animation.PlayMode.LOOP);
                time = 0;// reset time for deserve delay time of model
                count=0;
                if (spacing == 0) {
                    spacing=1;
                } else {
                    spacing = 0;
                }
            }
            break;
        case RUN:
            if (spacing == 0) {
                count += dt;
            }
            else {
                count+=dt/2;
            }
            timeBody += dt;
            move(velocity.x, 0, dt);
            // If the moving body rectangles now overlap the ninja, the ninja is pushed left one
            // pixel at a time until the check turns false, so the body acts as a wall.
            if (enemy.level.ninja.collision.isCollisionWithTileLayer2()) {
                while (enemy.level.ninja.collision.isCollisionWithTileLayer2()) {
                    enemy.level.ninja.act.move(-1, 0);
                }
            }
            else if (enemy.level.ninja.place == Ninja.Place.FLOOR) {
                if (ninjaCollisWithBodyElephant()) {
                    // A ninja standing (FLOOR) on the body is carried along at the boss speed.
                    enemy.level.ninja.act.move(velocity.x, 0, dt);
                }
            }

            // After the run time the boss stops, shows the standing animation and reverses
            // velocity (-50 becomes +50) for the return trip.
            if (count > 7.7) {
                act = Enemy.ACT.JUMP;
                aniBodyElephant = ((AssetEnemy.Stage2) Asset.instance.assetEnemy.astage).aniBoss2_3_Standing;
                velocity.x *= -1;
                count = 0;
            }
            break;
        case JUMP:
            count += dt;
            // Counts below 5 are the standing pause: once count passes 1.5 s it is set to 5 so the
            // next frame skips this block, and the run animation plays reversed for the rightward
            // drive. Example: with dt 0.016, after about 94 frames count exceeds 1.5, becomes 5,
            // and the next frame's 5.016 lets movement begin.
            if (count < 5) {
                if (count >1.5f) {
                    count=5;
                    aniBodyElephant = ((AssetEnemy.Stage2) Asset.instance.assetEnemy.astage).aniBoss2_3_Run;
                    aniBodyElephant.setPlayMode(Animation.PlayMode.LOOP_REVERSED);
                }
                break;

            }
            timeBody += dt;
            move(velocity.x, 0, dt);
            if (enemy.level.ninja.place == Ninja.Place.FLOOR) {
                // The ninja is carried only if its right edge after this frame's shift stays
                // inside the right edge of the window, so it is not pushed off screen.
                if (ninjaCollisWithBodyElephant() && enemy.level.ninja.bounds.x + enemy.level.ninja.bounds.width + velocity.x * dt < enemy.level.getOriginWindowX()
                        + Config.SCREEN_WIDTH) {
                    enemy.level.ninja.act.move(velocity.x, 0, dt);

                }

            }
            // Once 100 px past the right edge of the view, the boss goes back to idle and velocity
            // flips to leftward for the next run.
            if (position.x > (enemy.level.getOriginWindowX() + Config.SCREEN_WIDTH + 100)) {
                act = Enemy.ACT.NONE;
                velocity.x *= -1;
                count = 0;
            }
            break;
            
        
        default:
            break;

        }

        // The horn shifts by (1, -1) on body frames 0 and 2, so it bobs with the gait.
        if(aniBodyElephant.getKeyFrameIndex(timeBody)==2||aniBodyElephant.getKeyFrameIndex(timeBody)==0)
        {
            offsetHorn.y=-1;
            offsetHorn.x=1;
        }
        else{
            offsetHorn.y=offsetHorn.x=0;
        }

        // Gun and cannon timers run in every state.
        gunAttack(dt);

        cannonAttack(dt);
    }
    
    @Override
    public void move(float dx, float dy, float dt) {

	super.move(dx, dy, dt);

	// Indexes 0 and 1 stay in place; index 0 is used in destroy() as the floor the falling cannon
	// bounces on. The rectangles move by dx·dt and dy·dt.
	for (int i = 2; i < enemy.level.map.tileLayer2.size(); i++) {

	    Rectangle r = enemy.level.map.tileLayer2.get(i);
	    r.x += dt * dx;
	    r.y += dt * dy;
	}
    }

    @Override
    public void move(float dx, float dy) {

	super.move(dx, dy);

	// Same shift as the timed overload, but by raw pixel amounts.
	for (int i = 2; i < enemy.level.map.tileLayer2.size(); i++) {

	    Rectangle r = enemy.level.map.tileLayer2.get(i);
	    r.x += dx;
	    r.y += dy;
	}
    }

    public void gunAttack(float dt) {
        timeAttackGun += dt;
        // Every 4 s adds a burst of three BulletGun objects, created with first arguments 0, 0.2f
        // and 0.4f and indexes 1, 2 and 3.
        if (timeAttackGun > 4) {
            enemy.bullet.aBullets.add(new BulletGun(0, this, 1));
            enemy.bullet.aBullets.add(new BulletGun(0.2f, this, 2));
            enemy.bullet.aBullets.add(new BulletGun(0.4f, this, 3));
            timeAttackGun = 0;
        }
    }

    public void cannonAttack(float dt) {
        timeAttackCannon += dt;

        // dx and dy run from the ninja's centre to the barrel pivot (offsetCannon plus 130, 30).
        float dx = (position.x + offsetCannon.x + 130 - enemy.level.ninja.bounds.x - (enemy.level.ninja.bounds.width / 2));
        float dy = (position.y + offsetCannon.y + 30 - enemy.level.ninja.bounds.y - (enemy.level.ninja.bounds.height / 2));
        // When the pivot is at or below the ninja's centre the barrel stays level; otherwise the
        // angle is atan(dy/dx) in degrees, e.g. dx 200 and dy 200 give 45. With dx 0, float
        // division gives infinity and atan returns 90, so nothing throws.
        if (dy <= 0) {
            rotationCannon = 0;
        } else {
            rotationCannon = (float) (Math.atan(dy / dx) * 180d / Math.PI);
        }
        // From 0.2 s after a shot the cannon returns to its rest offset, with y at -100 on body
        // frames 0 and 3 and -107 otherwise so it rides the gait; this also undoes the recoil
        // shift applied at firing.
        if (timeAttackCannon > 0.2f) {
            if(aniBodyElephant.getKeyFrameIndex(timeBody)==0||aniBodyElephant.getKeyFrameIndex(timeBody)==3)
            {
                offsetCannon.y=-100;
            }
            else{
               offsetCannon.y=-107; 
            }
            offsetCannon.x=66;
            
        }
        if (timeAttackCannon > 4.5) {
            
            enemy.bullet.aBullets.add(new BulletCannon(0, this));
            timeAttackCannon = 0;
            // update cannon position when shoot
            offsetCannon.x=(float) (offsetCannon.x+ 30*Math.cos(rotationCannon*Math.PI/180));
            offsetCannon.y=(float) (offsetCannon.y+ 30*Math.sin(rotationCannon*Math.PI/180));
        }

    }
    
    public boolean ninjaCollisWithBodyElephant()
    {
        // Starts at index 2, the body rectangles; their height is extended by 1 so a ninja
        // standing exactly on top still counts as touching.
        for(int i=2;i<enemy.level.map.tileLayer2.size();i++)
        {
            Rectangle r= enemy.level.map.tileLayer2.get(i);
            if (Func.collisionRectangle(enemy.level.ninja.bounds.x, enemy.level.ninja.bounds.y, 
                enemy.level.ninja.bounds.width,  enemy.level.ninja.bounds.height,r.x, r.y,r.width,r.height+1)) {
                return true;
            }
        }
        return false;
    }
    
    public void addEffects(Vector2 vec,float  t)
    {
         TextureAtlas.AtlasRegion region = Asset.instance.atlas.findRegion("quaino-4-4");
         // 17 frames at 0.15 s: one frame from the enemy atlas, then the 16 64x64 cells of a
         // 256x256 region read row by row. New regions are built on every call.
         Animation<TextureRegion> ani = new Animation<TextureRegion>(0.15f, new TextureRegion(
                 Asset.instance.assetEnemy.atlas.findRegion("tankdanto-1-1")), new TextureRegion(
                 region, 0, 0, 64, 64), new TextureRegion(region, 64, 0, 64, 64), new TextureRegion(region,
                 128, 0, 64, 64), new TextureRegion(region, 192, 0, 64, 64), new TextureRegion(region, 0, 64,
                 64, 64), new TextureRegion(region, 64, 64, 64, 64), new TextureRegion(region, 128, 64, 64,
                 64), new TextureRegion(region, 192, 64, 64, 64), new TextureRegion(region, 0, 128, 64,
                 64), new TextureRegion(region, 64, 128, 64, 64), new TextureRegion(region, 128, 128, 64,
                 64), new TextureRegion(region, 192, 128, 64, 64), new TextureRegion(region, 0, 192, 64,
                 64), new TextureRegion(region, 64, 192, 64, 64), new TextureRegion(region, 128, 192, 64,
                 64), new TextureRegion(region, 192, 192, 64, 64));
         enemy.effects.add(new Effects(ani, new Vector2(vec.x, vec.y), t, new Vector2(0, 10)));
    }
  
    @Override
    public void destroy() {
        super.destroy();
        // hp drives the death phases. If hp is above -1 after this frame's decrement, five
        // explosions are spawned along the cannon (x 0 to 240, t 0 to 0.4) and hp is set to -1. hp
        // then falls by frame time until it is below -3, about 2 s, when the horn and body switch
        // to their destroy and die animations and hp is set to -6. From then on the else branch
        // runs on every call.
        if(hp>-5)
        {
            hp-=Gdx.graphics.getDeltaTime();
            if(hp>-1)
            {
                addEffects(new Vector2( position.x+offsetCannon.x,position.y+offsetCannon.y+10), 0);
                addEffects(new Vector2(position.x+offsetCannon.x+60,position.y+offsetCannon.y+10), 0.1f);
                addEffects(new Vector2(position.x+offsetCannon.x+120,position.y+offsetCannon.y+10), 0.2f);
                addEffects(new Vector2(position.x+offsetCannon.x+190,position.y+offsetCannon.y+10), 0.3f);
                addEffects(new Vector2(position.x+offsetCannon.x+240,position.y+offsetCannon.y+10), 0.4f);
               
                hp=-1;
            }
            else
            if(hp<-3)
            {
                setAct(((AssetEnemy.Stage2) Asset.instance.assetEnemy.astage).aniBoss2_3_HornDestroy);
                // The two-argument move drops the body rectangles together with the boss.
                move(-15,-20);
               
               aniBodyElephant = ((AssetEnemy.Stage2) Asset.instance.assetEnemy.astage).aniBoss2_3_Die;
               timeBody=0.3f;
               count=0;
               hp=-6;
               enemy.level.y2+=20;
            }
        }
        else{
            time+=Gdx.graphics.getDeltaTime();
            // The body die animation advances only once time is 0.5 s past the end of the horn
            // destroy animation.
            if(animation.isAnimationFinished(time-0.5f))
            {
                timeBody+=Gdx.graphics.getDeltaTime();
            }
           
            // On die frame 3 every map rectangle from index 1 onward is moved to x 1000, and the
            // ninja is told to jump once per rectangle.
            if(aniBodyElephant.getKeyFrameIndex(timeBody)==3)
            {
                for(int i=1;i<enemy.level.map.tileLayer2.size();i++)
                {
                    enemy.level.map.tileLayer2.get(i).x=1000;
                    enemy.level.ninja.act.jump();
                }
                offsetBodyElephant.y=-280;
            }
            else
            if(aniBodyElephant.getKeyFrameIndex(timeBody)==5&&!aniBodyElephant.isAnimationFinished(timeBody))
            {
                for(int i=0;i<5;i++)
                {
                    enemy.effects.add(new Effects(new Animation<TextureRegion>(0.5F, new TextureRegion(Asset.instance.atlas.findRegion("cuckhoi-1-1"))) 
                        , new Vector2(position.x+offsetBodyElephant.x+50+MathUtils.random(400),position.y+offsetBodyElephant.y+60+MathUtils.random(50)), 0,
                        new Vector2(0,100)));
                }
                offsetBodyElephant.y=-310;
                if(enemy.level.wc.cameraHelper.getPosition().y<0)
                {
                    enemy.level.wc.cameraHelper.getPosition().y=0;
                }
                else
                enemy.level.wc.cameraHelper.getPosition().y=-20;
            }
            // count drops by 20 times frame time on each call and is added to offsetCannon.y as a
            // per-call step, so the cannon falls faster and faster. When its bottom passes the top
            // of tileLayer2 index 0, the step is undone and count is reversed at 75%, e.g. -5
            // becomes 3.75, so each bounce is lower.
            count+=-80*Gdx.graphics.getDeltaTime()/4;
             offsetCannon.y+=count;
            if(position.y+offsetCannon.y<enemy.level.map.tileLayer2.get(0).y+enemy.level.map.tileLayer2.get(0).height)
            {
                offsetCannon.y-=count;
                count*=-0.75f;
            }
        }
        
    }
    
    @Override
    public void dispose() {
        super.dispose();
        // The animation references are cleared after the parent's cleanup.
        aniBodyElephant=null;
        aniCannon=null;
    }
}
