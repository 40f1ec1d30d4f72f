/*
 * Drives a bat that flies at the ninja, lands once badly hurt and then chases the ninja on foot.
 * attack steps a state machine held in act and time, and does nothing while timeWeak is positive.
 * NONE hovers for 2 s and ATTACK homes in until contact. At hp 3 or less either state plays the
 * transform animation, then JUMP falls under gravity to the ground and RUN walks toward the ninja.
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
import com.rennovel.ninjakage.game.object.kage.Effects;
import com.rennovel.ninjakage.utils.Func;

public class Bat extends AEnemy {

    public Bat(Enemy enemy, Enemy.NAME name, Enemy.DIRECTION direc, Enemy.ACT act, Rectangle bounds, Enemy.TYPE type) {
        super(enemy, name, direc, act, bounds, type);
    }

    /**
     * Starts with 8 hp, facing left with velocity -190, 190, drawn 20 units left of and 55 units
     * below its spawn rectangle.
     */
    public void create() {
        hp = 8;
        isVisi = true;
        position.set(bounds.x - 20, bounds.y - 55);
        boundsCollis.set(bounds);
        animation = ((AssetEnemy.Stage2) Asset.instance.assetEnemy.astage).aniBatFly;
        direc = Enemy.DIRECTION.LEFT;
        velocity.x = -190;
        velocity.y = 190;
    }

    @Override
    public void render(SpriteBatch spriteBatch) {
        if(animation != null) {
            if(direc == Enemy.DIRECTION.LEFT){
                // flip toggles the frame, so it is applied only when the frame's flip state
                // disagrees with direc; an unconditional flip would reverse it every frame.
                if(animation.getKeyFrame(time).isFlipX()){
                    animation.getKeyFrame(time).flip(true,false);
                }
            }else {
                if(!animation.getKeyFrame(time).isFlipX()) {
                    animation.getKeyFrame(time).flip(true, false);
                }
            }
        }
        super.render(spriteBatch);
    }

    @Override
    public void attack(float dT) {
        ninjaWeak();
        if(timeWeak <= 0) {
            switch (act) {
                case NONE:
                    time += dT;
                    // Turning reverses velocity.x, so its sign always follows direc.
                    if (position.x + 17 > enemy.level.ninja.position.x) {
                        if (direc == Enemy.DIRECTION.RIGHT) {
                            velocity.x *= -1;
                            direc = Enemy.DIRECTION.LEFT;
                        }
                    } else {
                        if (direc == Enemy.DIRECTION.LEFT) {
                            velocity.x *= -1;
                            direc = Enemy.DIRECTION.RIGHT;
                        }
                    }
                    // This check runs before any attack choice, so the transform takes over from
                    // NONE or ATTACK as soon as hp is 3 or less.
                    if(hp <= 3){
                        setAct(((AssetEnemy.Stage2) Asset.instance.assetEnemy.astage).aniBatTransform);
                        act = Enemy.ACT.ATTACK1;
                        boundsCollis.set(position.x + 35, position.y + 30, 55, 35);
                        velocity.y = 0;
                    }else {
                        if (time >= 2) {
                            act = Enemy.ACT.ATTACK;
                        }
                    }
                    break;
                case ATTACK:
                    time += dT;
                    if (position.x + 17 > enemy.level.ninja.position.x) {
                        if (direc == Enemy.DIRECTION.RIGHT) {
                            velocity.x *= -1;
                            direc = Enemy.DIRECTION.LEFT;
                        }
                    } else {
                        if (direc == Enemy.DIRECTION.LEFT) {
                            velocity.x *= -1;
                            direc = Enemy.DIRECTION.RIGHT;
                        }
                    }
                    // Worked example: tx 30 and ty 40 give r 50, so with speeds of 190 the step is
                    // move(114, 152, dT), heading straight at the ninja. The r check avoids
                    // dividing by zero when the two points coincide.
                    float tx = enemy.level.ninja.position.x - position.x - 17;
                    float ty = enemy.level.ninja.position.y - position.y;
                    float r = (float) Math.sqrt(tx * tx + ty * ty);
                    if(r != 0) {
                        move(Math.abs(velocity.x) * tx / r, Math.abs(velocity.y) * ty / r, dT);
                    }
                    if(hp <= 3){
                        setAct(((AssetEnemy.Stage2) Asset.instance.assetEnemy.astage).aniBatTransform);
                        act = Enemy.ACT.ATTACK1;
                        boundsCollis.set(position.x + 35, position.y + 30, 55, 35);
                        velocity.y = 0;
                    }else {
                        // The bat's box is shrunk by 10 units on every side before the test, so
                        // contact needs real overlap. A touch resets time and sends the bat back
                        // to NONE for another 2 s hover.
                        if (Func.collisionRectangle(enemy.level.ninja.bounds.x, enemy.level.ninja.bounds.y,
                                enemy.level.ninja.bounds.width, enemy.level.ninja.bounds.height, boundsCollis.x + 10, boundsCollis.y + 10, boundsCollis.width - 20, boundsCollis.height - 20)) {
                            time = 0;
                            act = Enemy.ACT.NONE;
                        }
                    }
                    break;
                case ATTACK1:
                    time += dT;
                    // Waits for the transform animation to end before switching to the run
                    // animation and falling.
                    if(animation.isAnimationFinished(time)){
                        setAct(((AssetEnemy.Stage2) Asset.instance.assetEnemy.astage).aniBatRun);
                        act = Enemy.ACT.JUMP;
                    }
                    break;
                case JUMP:
                    time += dT;
                    // Gravity lowers velocity.y by 40 times dT on each update, and the vertical
                    // step is scaled by 20.
                    velocity.y += -80*dT/2;
                    // If the bat already overlaps a tile layer, it just keeps moving. Otherwise
                    // landing is detected on the step that enters a tile; the bat is then pushed
                    // up one unit at a time until clear and starts running.
                    if(isCollisionWithTileLayer2() || isCollisionWithTileLayer3()){
                        move(0, velocity.y*20, dT);
                    }else {
                        move(0, velocity.y*20, dT);
                        if(isCollisionWithTileLayer2() || isCollisionWithTileLayer3()){
                            act = Enemy.ACT.RUN;
                            while (isCollisionWithTileLayer2() || isCollisionWithTileLayer3()){
                                move(0, 1);
                            }
                        }
                    }
                    break;
                case RUN:
                    time += dT;
                    // A dead zone keeps the bat from jittering when level with the ninja. It turns
                    // left only when the ninja is more than 17 units behind position.x, and right
                    // only when more than 51 units ahead.
                    if (position.x - 17 > enemy.level.ninja.position.x && direc == Enemy.DIRECTION.RIGHT) {
                        velocity.x *= -1;
                        direc = Enemy.DIRECTION.LEFT;
                    } else if (position.x + 50 + 1 < enemy.level.ninja.position.x && direc == Enemy.DIRECTION.LEFT) {
                        velocity.x *= -1;
                        direc = Enemy.DIRECTION.RIGHT;
                    }
                    move(velocity.x, 0, dT);
                    if(isCollisionWithTileLayer2() || isCollisionWithTileLayer3()){
                        move(-velocity.x, 0, dT);
                    }else {
                        // Probes 3 units down for ground. With no ground it falls via JUMP from
                        // rest; the probe is undone either way.
                        move(0, -3);
                        if(!(isCollisionWithTileLayer2() || isCollisionWithTileLayer3())){
                            act = Enemy.ACT.JUMP;
                            velocity.y = 0;
                        }
                        move(0, 3);
                    }
                    break;
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        hp -= 1;
        // hp keeps falling on every destroy call, so the explosion is added exactly once, on the
        // call that moves hp from -4 to -5.
        if(hp == -5f){
            Animation ani = aniMonsterBioExplore();
            enemy.effects.add(new Effects(ani, new Vector2(boundsCollis.x + boundsCollis.width/2,
                    boundsCollis.y + boundsCollis.height/2)));
        }
    }

    @Override
    public void dispose() {
        super.dispose();
    }
}
