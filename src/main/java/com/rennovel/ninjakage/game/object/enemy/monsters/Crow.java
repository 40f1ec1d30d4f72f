/*
 * Crow enemy that stays hidden until an active PANTHERCROW overlaps it; it then rises, homes in on
 * the ninja's height and swoops across in repeated passes. attack runs a state machine over act.
 * NONE waits for the trigger, JUMP rises and hovers while facing the ninja, and RUN accelerates
 * vertically toward the ninja's height. ATTACK dives sideways with a tilted sprite until it
 * overshoots, then returns to JUMP. render flips and rotates the shared key frame to match direc
 * and rotation, and destroy counts hits down to a one-time explosion.
 */
package com.rennovel.ninjakage.game.object.enemy.monsters;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.assets.AssetEnemy;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;
import com.rennovel.ninjakage.game.object.kage.Effects;
import com.rennovel.ninjakage.utils.Func;

public class Crow extends AEnemy {
    /**
     * Tilt in degrees used by render; it is set only during ATTACK from the velocity ratio and
     * reset to 0 when a pass ends.
     */
    public float rotation;

    public Crow(Enemy enemy, Enemy.NAME name, Enemy.DIRECTION direc, Enemy.ACT act, Rectangle bounds, Enemy.TYPE type) {
        super(enemy, name, direc, act, bounds, type);
    }

    @Override
    public void create() {
        hp = 4;
        isVisi = true;
        // The 200x80 sprite is drawn from position, offset from the bounds hitbox; bounds at (500,
        // 300) puts the sprite corner at (420, 275).
        position.set(bounds.x - 80, bounds.y - 25);
        boundsCollis.set(bounds);

        // Only levels 2 and 3 supply crow frames; on any other level animation is left as it was,
        // and render draws nothing while it is null.
        if (enemy.level.level == 2)
            animation = ((AssetEnemy.Stage2) Asset.instance.assetEnemy.astage).aniCrow_Fly;
        else if (enemy.level.level == 3)
            animation = ((AssetEnemy.Stage3) Asset.instance.assetEnemy.astage).aniCrow_Fly;

        direc = Enemy.DIRECTION.LEFT;

        // Negative x matches the initial LEFT facing; later turns negate velocity.x together with
        // changing direc, so sign and facing stay paired.
        velocity.x = -400;
    }

    @Override
    public void render(SpriteBatch batch) {
        if (animation != null) {
            if (direc == Enemy.DIRECTION.LEFT) {
                // Key frames are TextureRegion objects held by the animation, and flip changes
                // them in place. Checking isFlipX first flips a frame only when its stored state
                // disagrees with direc, so repeated draws do not toggle it back and forth.
                if (animation.getKeyFrame(time).isFlipX()) {
                    animation.getKeyFrame(time).flip(true, false);
                }
            } else {
                if (!animation.getKeyFrame(time).isFlipX()) {
                    animation.getKeyFrame(time).flip(true, false);
                }
            }
        }

        // Nothing is drawn in NONE, so the crow is invisible until triggered.
        if (act != Enemy.ACT.NONE && animation != null) {
            batch.draw(animation.getKeyFrame(time),
                    position.x, position.y,
                    100, 40,
                    200, 80,
                    1, 1, rotation);
        }
    }

    @Override
    public void attack(float deltatime) {
        ninjaWeak();
        // While timeWeak is positive the whole state machine is skipped and the crow freezes.
        if (timeWeak <= 0) {
            switch (act) {
                case NONE:
                    // enemy1 walks the shared enemy list; the trigger needs a PANTHERCROW that is
                    // itself active and whose hitbox overlaps this one.
                    for (AEnemy enemy1 : enemy.enemys) {
                        if (enemy1.name == Enemy.NAME.PANTHERCROW && enemy1.act != Enemy.ACT.NONE &&
                                Func.collisionRectangle(boundsCollis, enemy1.boundsCollis)) {
                            this.time = 0;
                            act = Enemy.ACT.JUMP;

                            velocity.y = 45;
                        }
                    }
                    break;
                case RUN:
                    time += deltatime;
                    // Adds 80 units/s² toward the ninja's height, so the crow overshoots and
                    // oscillates rather than stopping exactly; the move uses velocity.y scaled by
                    // 20.
                    if (position.y > this.enemy.level.ninja.position.y) {
                        velocity.y += -80 * deltatime;
                    } else {
                        velocity.y -= -80 * deltatime;
                    }

                    move(0, velocity.y * 20, deltatime);

                    // The 10000-wide x range makes this a test of vertical overlap only: once the
                    // crow's hitbox band shares any height with the ninja's, the dive starts
                    // whatever the horizontal gap.
                    if (Func.collisionRectangle(0, boundsCollis.y, 10000, boundsCollis.height,
                            0, this.enemy.level.ninja.bounds.y, 10000, this.enemy.level.ninja.bounds.height)) {
                        act = Enemy.ACT.ATTACK;
                        if (this.enemy.level.level == 2)
                            setAct(((AssetEnemy.Stage2) Asset.instance.assetEnemy.astage).aniCrow_Attack);
                        else if (this.enemy.level.level == 3)
                            setAct(((AssetEnemy.Stage3) Asset.instance.assetEnemy.astage).aniCrow_Attack);
                        // A small ±5 start keeps the dive nearly level, angled toward the ninja's
                        // height.
                        if (position.y > this.enemy.level.ninja.position.y) {
                            velocity.y = -5;
                        } else {
                            velocity.y = 5;
                        }
                    }
                    // Facing uses a 55-unit offset into the sprite and negates velocity.x only
                    // when the facing actually changes.
                    if (position.x + 55 > this.enemy.level.ninja.position.x) {
                        if (direc == Enemy.DIRECTION.RIGHT) {
                            direc = Enemy.DIRECTION.LEFT;
                            velocity.x *= -1;
                        }
                    } else {
                        if (direc == Enemy.DIRECTION.LEFT) {
                            direc = Enemy.DIRECTION.RIGHT;
                            velocity.x *= -1;
                        }
                    }
                    break;
                case JUMP:
                    time += deltatime;

                    // Gravity slows the climb, but the clamp at 0 stops it from falling, so it
                    // hovers: from 45 it stops rising after 45/80 ≈ 0.56 s. Nothing moves it
                    // horizontally in this state.
                    velocity.y += -80 * deltatime;
                    velocity.y = Math.max(velocity.y, 0);

                    move(0, velocity.y * 20, deltatime);

                    if (time > 3) {
                        act = Enemy.ACT.RUN;
                    }

                    if (position.x + 55 > this.enemy.level.ninja.position.x) {
                        if (direc == Enemy.DIRECTION.RIGHT) {
                            direc = Enemy.DIRECTION.LEFT;
                            velocity.x *= -1;
                        }
                    } else {
                        if (direc == Enemy.DIRECTION.LEFT) {
                            direc = Enemy.DIRECTION.RIGHT;
                            velocity.x *= -1;
                        }
                    }
                    break;
                case ATTACK:
                    time += deltatime;
                    // Grows the vertical speed by 8 units/s² away from zero, keeping its current
                    // sign.
                    if (velocity.y > 0) {
                        velocity.y += 8 * deltatime;
                    } else {
                        velocity.y -= 8 * deltatime;
                    }

                    // If the crow is entirely below the ninja by more than 10 units and still
                    // descending, or entirely above and still climbing, the sign turns with a tiny
                    // magnitude so it curves back.
                    if (boundsCollis.y + boundsCollis.height + 10 < this.enemy.level.ninja.bounds.y && velocity.y < 0) {
                        velocity.y = 0.01f;
                    } else if (boundsCollis.y > this.enemy.level.ninja.bounds.y + this.enemy.level.ninja.bounds.height + 10 && velocity.y > 0) {
                        velocity.y = -0.01f;
                    }

                    // Tilt follows the velocity ratio with the vertical part weighted by 3: vy 5
                    // against vx -400 gives atan(-0.0375) ≈ -2.1 degrees.
                    rotation = (float) ((float) Math.atan(velocity.y * 3 / velocity.x) * 180 / Math.PI);
                    move(velocity.x, velocity.y * 20, deltatime);

                    // A pass ends after overshooting: more than 100 units past the ninja when
                    // heading right, or more than 250 units past when heading left.
                    if ((direc == Enemy.DIRECTION.RIGHT && position.x - 100 > this.enemy.level.ninja.position.x) ||
                            (direc == Enemy.DIRECTION.LEFT && position.x + 250 < this.enemy.level.ninja.position.x)) {
                        if (this.enemy.level.level == 2)
                            setAct(((AssetEnemy.Stage2) Asset.instance.assetEnemy.astage).aniCrow_Fly);
                        else if (this.enemy.level.level == 3)
                            setAct(((AssetEnemy.Stage3) Asset.instance.assetEnemy.astage).aniCrow_Fly);
                        act = Enemy.ACT.JUMP;
                        rotation = 0;

                        // MathUtils.random(5) returns an int from 0 to 5 inclusive, so the rise
                        // restarts at 40 to 45.
                        velocity.y = 40 + MathUtils.random(5);
                    }
                    break;
                case ATTACK1:
                    break;
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Only the call bringing hp to exactly -5 adds the biological explosion, centred on the
        // hitbox.
        hp -= 1;
        if (hp == -5) {
            Animation animation2 = aniMonsterBioExplore();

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
