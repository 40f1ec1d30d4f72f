/*
 * A boss enemy that, once created, disposes the other enemies in the list and switches the level
 * to a flash screen, then fights through a repeating cycle in attack(): NONE (turn toward the
 * ninja and wait), ATTACK (wind-up), RUN toward the ninja, and JUMP to cover the rest of a
 * distance budget, then back to NONE. The fields spacing and spacingCurrent do two jobs. In the
 * fight they hold that distance budget. Once hp is at or below zero, render uses spacing as the
 * explosion animation clock, and destroy uses spacingCurrent as a timer for the explosion sound.
 * Level 1 takes its animations from the Stage1 asset set, and any other level takes them from
 * Stage2.
 */
package com.rennovel.ninjakage.game.object.enemy.boss;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.rennovel.ninjakage.game.Level;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.assets.AssetEnemy;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;
import com.rennovel.ninjakage.utils.Audio;

import java.util.Random;

public class Boss1_1 extends AEnemy {

    /**
     * Set when ATTACK ends to 1.5 times the horizontal gap to the ninja; destroy later advances it
     * by frame time so it drives aniExplore.
     */
    public float spacing = 0;
    /**
     * Remaining budget, reduced by the distance moved in RUN and JUMP; in destroy it counts
     * seconds and resets after passing 1.
     */
    public float spacingCurrent = 0;
    
    /**
     * Seven 85x85 frames cut left to right from one atlas strip, shown 0.15 s each; the
     * constructor sets them to loop.
     */
    public Animation<TextureRegion> aniExplore = new Animation<TextureRegion>(0.15f, new TextureRegion(Asset.instance.atlas.findRegion("bossno2-7-1"), 0, 0, 85, 85), new TextureRegion(Asset.instance.atlas.findRegion("bossno2-7-1"), 85, 0, 85, 85)
            , new TextureRegion(Asset.instance.atlas.findRegion("bossno2-7-1"), 170, 0, 85, 85), new TextureRegion(Asset.instance.atlas.findRegion("bossno2-7-1"), 255, 0, 85, 85)
            , new TextureRegion(Asset.instance.atlas.findRegion("bossno2-7-1"), 340, 0, 85, 85), new TextureRegion(Asset.instance.atlas.findRegion("bossno2-7-1"), 425, 0, 85, 85),
            new TextureRegion(Asset.instance.atlas.findRegion("bossno2-7-1"), 510, 0, 85, 85));

    public Boss1_1(Enemy enemy, Enemy.NAME name, Enemy.DIRECTION direction, Enemy.ACT act, Rectangle mRec, Enemy.TYPE type) {
        super(enemy, name, direction, act, mRec, type);
        aniExplore.setPlayMode(Animation.PlayMode.LOOP);
    }

    @Override
    public void create() {
        hp = 1;
        isVisi = true;
        position.set(bounds.x - 25, bounds.y);
        boundsCollis.set(bounds);
        animation = ((AssetEnemy.Stage1) Asset.instance.assetEnemy.astage).aniBoss1_1_None;
        direc = Enemy.DIRECTION.RIGHT;
        // Positive speed matches the RIGHT facing; attack keeps the sign of velocity.x tied to
        // direc by negating it only when the direction actually changes.
        velocity.x = 280;
        clearMonster();
        enemy.level.flashId = 1;
        enemy.level.currentState = Level.STATESCREEN.FLASH;
    }
    
    @Override
    public void render(SpriteBatch batch) {
        if (animation != null) {
            if (direc == Enemy.DIRECTION.RIGHT) {
                // Key frames are shared and flip() toggles, so the frame is flipped only when its
                // flipX disagrees with the facing.
                if (animation.getKeyFrame(time).isFlipX()) {
                    animation.getKeyFrame(time).flip(true, false);
                }
            } else {
                if (!animation.getKeyFrame(time).isFlipX()) {
                    animation.getKeyFrame(time).flip(true, false);
                }
            }
        }
        
        super.render(batch);
        if (hp <= 0) {
            if (aniExplore != null) {
                // Drawn at a fresh random offset each frame, x from -20 to +80 and y from -10 to
                // +40, so the blasts jitter over the body.
                batch.draw(aniExplore.getKeyFrame(spacing), position.x - 20 + MathUtils.random(100), position.y - 10 + MathUtils.random(50));
            }
        }
    }

    @Override
    public void attack(float deltaTime) {
        ninjaWeak();
        switch (act) {
            case NONE:
                time += deltaTime;
                if (position.x > enemy.level.ninja.position.x) {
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
                // With a 1 in 4 chance time is set to 0.9 after setAct, so ATTACK passes its 1.0
                // threshold after only about 0.1 s more.
                if (time > 1.5f) {
                    if (enemy.level.level == 1) {
                        setAct(((AssetEnemy.Stage1) Asset.instance.assetEnemy.astage).aniBoss1_1_Attack);
                    } else {
                        setAct(((AssetEnemy.Stage2) Asset.instance.assetEnemy.astage).aniLBoss1_1_Attack);
                    }
                    act = Enemy.ACT.ATTACK;
                    Random rand = new Random();
                    if (rand.nextInt(4) == 1) {
                        time = 0.9f;
                    }
                }
                break;
            case ATTACK:
                time += deltaTime;
                if (position.x > enemy.level.ninja.position.x) {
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
                if (time > 1.0f) {
                    if (enemy.level.level == 1) {
                        setAct(((AssetEnemy.Stage1) Asset.instance.assetEnemy.astage).aniBoss1_1_Run);
                    } else {
                        setAct(((AssetEnemy.Stage2) Asset.instance.assetEnemy.astage).aniLBoss1_1_Run);
                    }
                    act = Enemy.ACT.RUN;
                    // Example: a gap of 200 gives spacing 300. RUN ends below 166.7 remaining,
                    // after about 133 units or 0.48 s at 280. RUN and JUMP do not turn toward the
                    // ninja again.
                    spacing = Math.abs(enemy.level.ninja.position.x - position.x) * 3 / 2;
                    spacingCurrent = spacing;
                }
                break;
            case RUN:
                time += deltaTime;
                move(velocity.x, 0, deltaTime);
                // Hitting enemy bounds undoes the step and zeroes the budget, so the JUMP branch
                // starts at once.
                if (isCollisionWithBoundsEnemy()) {
                    move(-velocity.x, 0, deltaTime);
                    spacingCurrent = 0;
                }
                spacingCurrent -= (Math.abs(velocity.x * deltaTime));
                
                if (spacingCurrent < spacing * 5 / 9) {
                    if (enemy.level.level == 1) {
                        setAct(((AssetEnemy.Stage1) Asset.instance.assetEnemy.astage).aniBoss1_1_Jump);
                    } else {
                        setAct(((AssetEnemy.Stage2) Asset.instance.assetEnemy.astage).aniLBoss1_1_Jump);
                    }
                    act = Enemy.ACT.JUMP;
                }
                break;
            case JUMP:
                // The jump travels at 2.5 times the run speed. With spacing 300 it shows frame 0
                // above 100 remaining, frame 1 above 66.7, frame 2 above 0, and then returns to
                // NONE.
                move(velocity.x * 5 / 2, 0, deltaTime);
                spacingCurrent -= (Math.abs(velocity.x * deltaTime * 5 / 2));
                if (spacingCurrent > spacing * 1 / 3) {
                    setFrame(0);
                } else if (spacingCurrent > spacing * 2 / 9) {
                    setFrame(1);
                } else if (spacingCurrent > 0) {
                    setFrame(2);
                } else {
                    if (enemy.level.level == 1) {
                        setAct(((AssetEnemy.Stage1) Asset.instance.assetEnemy.astage).aniBoss1_1_None);
                    } else {
                        setAct(((AssetEnemy.Stage2) Asset.instance.assetEnemy.astage).aniLBoss1_1_None);
                    }
                    act = Enemy.ACT.NONE;
                    Random rand = new Random();
                    // With a 1 in 3 chance time becomes 1.4, so NONE passes its 1.5 threshold
                    // after about 0.1 s.
                    if (rand.nextInt(3) == 1) {
                        time = 1.4f;
                    }
                }
                if (isCollisionWithBoundsEnemy()) {
                    move(-velocity.x * 5 / 2, 0, deltaTime);
                    spacingCurrent = 0;
                }
                break;
            default:
                break;
        }
    }

    // Disposes every enemy in the list except the last one.
    public void clearMonster() {
        // Stops at size - 1, so an empty list or a single entry disposes nothing.
        for (int i = 0; i < enemy.enemys.size() - 1; i++) {
            enemy.enemys.get(i).dispose();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // At 60 fps spacingCurrent passes 1 after about 61 frames; the explosion sound then plays
        // and the timer restarts.
        hp -= Gdx.graphics.getDeltaTime()*5;
        spacing += Gdx.graphics.getDeltaTime();
        spacingCurrent += Gdx.graphics.getDeltaTime();
        if (spacingCurrent > 1) {
            spacingCurrent = 0;
            Audio.instance.play(Asset.instance.assetAudio.sExplosion);
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        // Clearing it makes render skip the explosion drawing after disposal.
        aniExplore = null;
    }
}
