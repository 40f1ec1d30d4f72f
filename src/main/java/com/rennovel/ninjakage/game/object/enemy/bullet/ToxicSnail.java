/*
 * Fires a slowing slime shot whose launch angle follows the owning enemy's current animation
 * frame. create builds a four-frame ping-pong animation and picks velocity, rotation and spawn
 * offset. After creation, update calls ninjaWeak and slows the ninja while the hit box overlaps
 * it. It then moves the shot, and after 5 s restores the ninja's speed and clears the animation.
 * render draws the current frame rotated by rotation.
 */
package com.rennovel.ninjakage.game.object.enemy.bullet;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;
import com.rennovel.ninjakage.utils.Func;

public class ToxicSnail extends ABullet {

    /**
     * Degrees passed to the draw call: 45 or -45 for diagonal shots, 0 otherwise.
     */
    public float rotation;

    public ToxicSnail(float delaytime, AEnemy aEnemy){
        super(delaytime, aEnemy);
    }

    @Override
    public void render(SpriteBatch spriteBatch) {
        if(animation != null){
            // The frame rotates about the point 20, 10 inside the 40 by 21 frame, near its centre,
            // at unit scale.
            spriteBatch.draw(animation.getKeyFrame(time), position.x, position.y, 20, 10, 40, 21, 1, 1, rotation);
        }
    }

    @Override
    public void update(float dT) {
        super.update(dT);
        if(created){
            time += dT;
            ninjaWeak();
            // While the shot overlaps the ninja, each update sets the ninja's timeSlow to 0 and
            // its horizontal velocity to 100.
            if(Func.collisionRectangle(bounds, aenemy.enemy.level.ninja.bounds)){
                aenemy.enemy.level.ninja.timeSlow = 0;
                aenemy.enemy.level.ninja.velocity.x = 100;
            }
            move(dT);
            if(time > 5f){
                // The 5 s timeout writes 200 back to the ninja's velocity.x whether or not the
                // shot ever touched it.
                aenemy.enemy.level.ninja.velocity.x = 200;
                animation = null;
            }
        }
    }

    @Override
    public void create() {
        // If the owner has no animation, this method sets no animation, velocity or bounds.
        if(aenemy.animation != null){
            // Four 40 by 21 frames are cut side by side from one region at x 0, 40, 80 and 120,
            // each a new TextureRegion owned by this shot.
            animation  = new Animation(0.15f, new TextureRegion(Asset.instance.atlasEnemy.findRegion("doc-oc-sen"), 0, 0, 40, 21),
                    new TextureRegion(Asset.instance.atlasEnemy.findRegion("doc-oc-sen"), 40, 0, 40, 21),
                    new TextureRegion(Asset.instance.atlasEnemy.findRegion("doc-oc-sen"), 80, 0, 40, 21),
                    new TextureRegion(Asset.instance.atlasEnemy.findRegion("doc-oc-sen"), 120, 0, 40, 21));
            animation.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);
            if(aenemy.direc == Enemy.DIRECTION.LEFT) {
                // The owner's time divided by its frame duration selects the shot: 0 fires
                // straight, 1 angles downward and 2 angles upward. Any other ratio fires straight
                // from a lower point. For example, time 0.2 with frame duration 0.1 gives 2, so
                // velocity becomes -180, 180 with rotation -45.
                if ((aenemy.time / aenemy.animation.getFrameDuration()) == 0) {
                    velocity.x = -250;
                    position.set(aenemy.position.x + 15, aenemy.position.y + 40);
                    bounds.set(position.x, position.y, 40, 20);
                } else if ((aenemy.time / aenemy.animation.getFrameDuration()) == 1) {
                    velocity.x = -180;
                    velocity.y = -180;
                    rotation = 45;
                    position.set(aenemy.position.x + 15, aenemy.position.y + 25);
                    bounds.set(position.x, position.y, 40, 20);
                } else if ((aenemy.time / aenemy.animation.getFrameDuration()) == 2) {
                    velocity.x = -180;
                    velocity.y = 180;
                    rotation = -45;
                    position.set(aenemy.position.x + 25, aenemy.position.y + 50);
                    bounds.set(position.x, position.y, 40, 20);
                } else {
                    velocity.x = -250;
                    position.set(aenemy.position.x + 20, aenemy.position.y + 12);
                    bounds.set(position.x, position.y, 40, 20);
                }
            }else {
                animation.getKeyFrame(0).flip(true, false);
                // For the right-facing shot, frames are looked up at times 0 through three frame
                // durations and each is flipped.
                animation.getKeyFrame(animation.getFrameDuration()).flip(true, false);
                animation.getKeyFrame(animation.getFrameDuration()*2).flip(true, false);
                animation.getKeyFrame(animation.getFrameDuration()*3).flip(true, false);
                if ((aenemy.time / aenemy.animation.getFrameDuration()) == 0) {
                    velocity.x = 250;
                    position.set(aenemy.position.x + 120, aenemy.position.y + 40);
                    bounds.set(position.x, position.y, 40, 20);
                } else if ((aenemy.time / aenemy.animation.getFrameDuration()) == 1){
                    velocity.x = 180;
                    velocity.y = -180;
                    // The rotation signs mirror the left-facing cases because the frames are
                    // flipped.
                    rotation = -45;
                    position.set(aenemy.position.x + 120, aenemy.position.y + 25);
                    bounds.set(position.x, position.y, 40, 20);
                } else if ((aenemy.time / aenemy.animation.getFrameDuration()) == 2){
                    velocity.x = 180;
                    velocity.y = 180;
                    rotation = 45;
                    position.set(aenemy.position.x + 110, aenemy.position.y + 50);
                    bounds.set(position.x, position.y, 40, 20);
                }else {
                    velocity.x = 250;
                    position.set(aenemy.position.x + 115, aenemy.position.y + 12);
                    bounds.set(position.x, position.y, 40, 20);
                }
            }
        }
    }
}
