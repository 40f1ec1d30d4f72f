/*
 * Stage 2 frog enemy that swims past the ninja and leaps out of the water spinning. It lands and
 * fires two tongue bullets, then drops back into the water and leaps again. attack runs a state
 * machine over act. NONE aims it, RUN swims until it has passed the ninja, and JUMP handles the
 * arc and landing. ATTACK plays the attack animation, and ATTACK1 waits, then falls until it
 * touches the background's water box. count times the standing phase, rotation holds the spin that
 * render applies, and aniWater builds the splash effect added at each leap.
 */
package com.rennovel.ninjakage.game.object.enemy.monsters;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.assets.AssetEnemy;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;
import com.rennovel.ninjakage.game.object.enemy.bullet.TongueFrog;
import com.rennovel.ninjakage.game.object.kage.Effects;
import com.rennovel.ninjakage.game.object.map.Backgrounds;
import com.rennovel.ninjakage.utils.Func;

public class Frog extends AEnemy {
    public float rotation;

    public Frog(Enemy enemy, Enemy.NAME name, Enemy.DIRECTION direc, Enemy.ACT act, Rectangle bounds, Enemy.TYPE type) {
        super(enemy, name, direc, act, bounds, type);
    }

    @Override
    public void create() {
        // The casts here and in attack assume stage 2 enemy assets and, in ATTACK1, a Bg2_1
        // background; any other type fails the cast.
        hp = 4;
        isVisi = true;
        // The 90x90 sprite is drawn from position, offset from the hitbox; bounds at (300, 50)
        // puts the sprite corner at (268, 48).
        position.set(bounds.x - 32, bounds.y - 2);
        boundsCollis.set(bounds);

        animation = ((AssetEnemy.Stage2) Asset.instance.assetEnemy.astage).aniFrogSwim;
        direc = Enemy.DIRECTION.LEFT;

        // x speed starts leftward to match direc; count starts at 0 because later states use it as
        // a timer.
        velocity.x = -400;
        velocity.y = 0;
        count = 0;
    }

    @Override
    public void render(SpriteBatch batch) {
        // Frames are shared regions flipped in place, so each is flipped only when its state
        // disagrees with direc.
        if (animation != null) {
            if (direc == Enemy.DIRECTION.LEFT) {
                if (animation.getKeyFrame(time).isFlipX()) {
                    animation.getKeyFrame(time).flip(true, false);
                }
            } else {
                if (!animation.getKeyFrame(time).isFlipX()) {
                    animation.getKeyFrame(time).flip(true, false);
                }
            }
        }

        if (animation != null) {
            // Unlike the crow, the frog is drawn in every state, spun about its centre (45, 45) by
            // rotation.
            batch.draw(animation.getKeyFrame(time),
                    position.x, position.y,
                    45, 45,
                    90, 90,
                    1, 1, rotation);
        }
    }

    @Override
    public void attack(float deltatime) {
        ninjaWeak();
        if (timeWeak <= 0) {
            switch (act) {
                case NONE:
                    // Aims once at the ninja, negating velocity.x only when the facing changes,
                    // then starts swimming; the next call moves it.
                    if (position.x > enemy.level.ninja.position.x) {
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
                    act = Enemy.ACT.RUN;
                    count = 0;
                    break;
                case RUN:
                    // The single-argument move uses velocity as set; no tile checks happen while
                    // swimming.
                    move(deltatime);

                    // Triggers once the frog has swum more than 100 units past the ninja in its
                    // travel direction; heading left at x 250 with the ninja at 400 gives 350 <
                    // 400.
                    if ((direc == Enemy.DIRECTION.LEFT && position.x + 100 < enemy.level.ninja.position.x) ||
                            (direc == Enemy.DIRECTION.RIGHT && position.x - 100 > enemy.level.ninja.position.x)) {
                        act = Enemy.ACT.JUMP;
                        velocity.y = 60;

                        setAct(((AssetEnemy.Stage2) Asset.instance.assetEnemy.astage).aniFrogJumpUp);
                        // The leap reverses facing and speed, so the arc carries the frog back
                        // toward the ninja, and a splash is added above it.
                        if (direc == Enemy.DIRECTION.RIGHT) direc = Enemy.DIRECTION.LEFT;
                        else direc = Enemy.DIRECTION.RIGHT;
                        velocity.x *= -1;
                        enemy.effects.add(new Effects(aniWater(),
                                new Vector2(position.x + 50, position.y + 90)));
                        count = 0;
                    }
                    break;
                case JUMP:
                    velocity.y += -80 * deltatime;

                    // Spins 500 degrees per second, in a direction set by facing, until landing
                    // resets rotation.
                    if (direc == Enemy.DIRECTION.LEFT) rotation += 500 * deltatime;
                    else rotation -= 500 * deltatime;

                    // While rising, or while still overlapping tiles, the frog moves at half
                    // horizontal speed without resolving collisions, so it can pass up through
                    // platforms.
                    if (velocity.y > 0 || isCollisionWithTileLayer2() || isCollisionWithTileLayer3()) {
                        move(velocity.x / 2, velocity.y * 20, deltatime);
                        break;
                    }

                    // When descending in open space, the horizontal and vertical steps are tried
                    // separately, so a wall cancels only the sideways step.
                    move(velocity.x, 0, deltatime);
                    if (isCollisionWithTileLayer2() || isCollisionWithTileLayer3()) {
                        move(-velocity.x, 0, deltatime);
                    }
                    move(0, velocity.y * 20, deltatime);
                    // A tile hit after the downward step counts as a landing. The frog switches to
                    // the attack animation, clears spin and timer, and fires two tongue bullets
                    // built with different first arguments. It then repeats move(0, 1) until it is
                    // clear of the tiles, so it rests on top.
                    if (isCollisionWithTileLayer2() || isCollisionWithTileLayer3()) {
                        setAct(((AssetEnemy.Stage2) Asset.instance.assetEnemy.astage).aniFrogAttack);
                        act = Enemy.ACT.ATTACK;
                        rotation = 0;
                        count = 0;
                        enemy.bullet.aBullets.add(new TongueFrog(0.19f, this));
                        enemy.bullet.aBullets.add(new TongueFrog(0.49f, this));
                        while (isCollisionWithTileLayer2() || isCollisionWithTileLayer3()) {
                            move(0, 1);
                        }
                    }
                    break;
                case ATTACK:
                    time += deltatime;
                    if (position.x > enemy.level.ninja.position.x) {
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
                    // Once isAnimationFinished reports the attack done, the frog stands; count is
                    // still 0 from the landing.
                    if (animation.isAnimationFinished(time)) {
                        setAct(((AssetEnemy.Stage2) Asset.instance.assetEnemy.astage).aniFrogStanding);
                        act = Enemy.ACT.ATTACK1;
                        velocity.y = 0;
                    }
                    break;
                case ATTACK1:
                    // count grows with frame time while the frog stands; time advances only inside
                    // this block, so the standing frames animate.
                    count += deltatime;

                    if (count < 3) {
                        time += deltatime;
                        if (position.x > enemy.level.ninja.position.x) {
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

                        // After 1.5 s, count jumps to 5, so later calls skip this block and fall
                        // through to the drop; at 60 frames per second this happens on about the
                        // 91st frame.
                        if (count > 1.5f) {
                            count = 5;
                            setAct(((AssetEnemy.Stage2) Asset.instance.assetEnemy.astage).aniFrogJumpDown);
                            velocity.y = 0;
                        }
                        break;
                    }

                    // The frog falls under gravity with no tile checks until its hitbox meets the
                    // water box.
                    velocity.y += -80 * deltatime;
                    move(0, velocity.y * 20, deltatime);

                    // Touching water starts a new leap at 60 with a splash, so after the first
                    // swim the frog cycles leap, land, attack, stand and drop, and never returns
                    // to RUN.
                    if (Func.collisionRectangle(boundsCollis, ((Backgrounds.Bg2_1) enemy.level.map.bg.aBg).boundsWater)) {
                        act = Enemy.ACT.JUMP;
                        setAct(((AssetEnemy.Stage2) Asset.instance.assetEnemy.astage).aniFrogJumpUp);
                        velocity.y = 60;
                        enemy.effects.add(new Effects(aniWater(),
                                new Vector2(position.x + 50, position.y + 70)));
                    }
                    break;
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Only the call bringing hp to exactly -5 adds the explosion, centred on the hitbox.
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

    /**
     * Each call builds a new animation from four 100x100 frames cut left to right from one atlas
     * region, 0.2 s each for 0.8 s in total; both callers hand it straight to a new Effects.
     */
    public Animation aniWater() {
        return new Animation<TextureRegion>(0.2f,
                new TextureRegion((Asset.instance.assetEnemy.atlas.findRegion("water-4-1")), 0, 0, 100, 100),
                new TextureRegion((Asset.instance.assetEnemy.atlas.findRegion("water-4-1")), 100, 0, 100, 100),
                new TextureRegion((Asset.instance.assetEnemy.atlas.findRegion("water-4-1")), 200, 0, 100, 100),
                new TextureRegion((Asset.instance.assetEnemy.atlas.findRegion("water-4-1")), 300, 0, 100, 100));
    }
}
