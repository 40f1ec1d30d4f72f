/*
 * Crab enemy that chases the ninja along one axis at a time, which traces a staircase path. create
 * sets its health, its sprite offset and its starting velocity. attack takes a frame time, moves
 * the crab and switches between horizontal and vertical tracking through direcTarget. It also sets
 * direction, which tells render whether to draw the sprite turned a quarter turn. destroy counts
 * hits down and adds an explosion effect.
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

public class Crab extends AEnemy {
    // 2 or 8: moving vertically (sprite rotated), otherwise moving horizontally
    public int direction = 2;
    // 0: follow the ninja horizontally, 1: follow the ninja vertically
    public int direcTarget = 0;

    public Crab(Enemy enemy, Enemy.NAME name, Enemy.DIRECTION direc, Enemy.ACT act, Rectangle bounds, Enemy.TYPE type) {
        super(enemy, name, direc, act, bounds, type);
    }

    @Override
    public void create() {
        // hp is not a death threshold in the shown code: destroy keeps decrementing past zero and
        // reacts only at -5.
        hp = 8;
        isVisi = true;
        // The 68x68 sprite is drawn from position, while bounds stays the hitbox; bounds at (200,
        // 100) puts the sprite corner at (181, 92).
        position.set(bounds.x - 19, bounds.y - 8);
        boundsCollis.set(bounds);

        animation = ((AssetEnemy.Stage4) Asset.instance.assetEnemy.astage).aniCrab;
        direc = Enemy.DIRECTION.LEFT;

        // Both components start negative, so the crab first heads left and, when it turns
        // vertical, down.
        velocity.set(-100, -100);
    }

    @Override
    public void render(SpriteBatch batch) {
        if (animation != null) {
            // Vertical travel draws the frame turned about its centre (origin 34, 34 of the 68x68
            // box), +90 degrees when facing left and -90 otherwise; horizontal travel draws it
            // unrotated.
            if (direction == 2 || direction == 8) {
                if (direc == Enemy.DIRECTION.LEFT) {
                    batch.draw(animation.getKeyFrame(time),
                            position.x, position.y,
                            34, 34,
                            68, 68,
                            1, 1, 90);
                } else {
                    batch.draw(animation.getKeyFrame(time),
                            position.x, position.y,
                            34, 34,
                            68, 68,
                            1, 1, -90);
                }
            } else {
                batch.draw(animation.getKeyFrame(time),
                        position.x, position.y,
                        34, 34,
                        68, 68,
                        1, 1, 0);
            }
        }
    }

    @Override
    public void attack(float deltatime) {
        ninjaWeak();
        switch (act) {
            // The first call only arms the chase; movement starts on the next call.
            case NONE:
                act = Enemy.ACT.ATTACK;
                break;
            case ATTACK:
                time += deltatime;

                // The 11-unit offset compares a point slightly inside the sprite with the ninja.
                // Only horizontal tracking re-aims velocity.x, so a reversal made while tracking
                // vertically lasts until tracking turns horizontal again.
                if (position.x + 11 > enemy.level.ninja.position.x && direcTarget == 0) {
                    direc = Enemy.DIRECTION.LEFT;
                    velocity.x = -100;
                } else if (direcTarget == 0) {
                    direc = Enemy.DIRECTION.RIGHT;
                    velocity.x = 100;
                }

                // Likewise velocity.y is re-aimed only while tracking vertically; in horizontal
                // mode it keeps the sign left by the last bounce.
                if (position.y + 11 > enemy.level.ninja.position.y && direcTarget == 1) {
                    velocity.y = -100;
                } else if (direcTarget == 1) {
                    velocity.y = 100;
                }

                if (direcTarget == 0) {
                    direction = 4;
                    move(velocity.x, 0, deltatime);
                    // When blocked sideways, the crab steps back and moves along the wall
                    // vertically instead. If that step also hits a tile or leaves the range 0 to
                    // y2 minus the 68-unit sprite, it is undone and velocity.y flips, so the next
                    // frame tries the other way.
                    if (isCollisionWithTileLayer2()) {
                        move(-velocity.x, 0, deltatime);
                        move(0, velocity.y, deltatime);
                        direction = 2;
                        if (isCollisionWithTileLayer2() || position.y + 68 > enemy.level.y2 || position.y < 0) {
                            move(0, -velocity.y, deltatime);
                            velocity.y *= -1;
                        }
                    }

                    // Switches to vertical tracking once the crab is just right of the ninja,
                    // within 22 units; ninja at x 100 and crab at 110 sets direcTarget to 1.
                    if (position.x > enemy.level.ninja.position.x &&
                            position.x - 22 < enemy.level.ninja.position.x) {
                        direcTarget = 1;
                    }
                } else {
                    direction = 2;
                    move(0, velocity.y, deltatime);
                    // If the vertical step is blocked or out of range, it is undone and the crab
                    // slides sideways. If that also hits a tile, it is undone, velocity.x reverses
                    // and the facing turns, so render's rotation sign matches.
                    if (isCollisionWithTileLayer2() || position.y + 68 > enemy.level.y2 || position.y < 0) {
                        move(0, -velocity.y, deltatime);
                        move(velocity.x, 0, deltatime);
                        direction = 2;
                        if (isCollisionWithTileLayer2()) {
                            move(-velocity.x, 0, deltatime);
                            velocity.x *= -1;
                            if (direc == Enemy.DIRECTION.LEFT) {
                                direc = Enemy.DIRECTION.RIGHT;
                            } else {
                                direc = Enemy.DIRECTION.LEFT;
                            }
                        }
                    }

                    // Returns to horizontal tracking when the crab is less than 22 units above the
                    // ninja's y.
                    if (position.y > enemy.level.ninja.position.y &&
                            position.y - 22 < enemy.level.ninja.position.y) {
                        direcTarget = 0;
                    }
                }
                break;
            case ATTACK1:
                break;
        }
    }

    @Override
    public void destroy() {
        super.destroy();

        // Only the call that lands hp exactly on -5 adds the explosion, so later calls add no more
        // while hp keeps falling.
        hp -= 1;
        if (hp == -5) {
            Animation animation2 = aniMonsterMechExplore();
            enemy.effects.add(new Effects(
                    animation2,
                    new Vector2(boundsCollis.x + boundsCollis.width / 2,
                            boundsCollis.y + boundsCollis.height / 2)
            ));
        }
    }

    @Override
    public void dispose() {
        super.dispose();
    }
}
