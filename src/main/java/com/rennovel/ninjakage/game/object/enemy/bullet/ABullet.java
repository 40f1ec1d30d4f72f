/*
 * Provides a base for enemy projectiles that appear after a delay. update() counts timeWait down
 * and calls the subclass's create() once, when it reaches zero. Subclasses check created before
 * they advance time or move. Movement keeps bounds and position in step, and ninjaWeak() applies a
 * hit to the level and spawns a blood effect. A null animation means nothing is drawn, which
 * subclasses use to end a bullet.
 */
package com.rennovel.ninjakage.game.object.enemy.bullet;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.kage.Effects;
import com.rennovel.ninjakage.game.object.kage.Ninja;
import com.rennovel.ninjakage.utils.Func;

public abstract class ABullet {
    protected Animation<TextureRegion> animation;
    protected Vector2 position = new Vector2();
    protected Vector2 velocity = new Vector2();
    protected float time = 0;
    /**
     * Spawn delay in seconds, counted down by update() until create() runs.
     */
    protected float timeWait = 0;
    public boolean created = false;
    public Rectangle bounds = new Rectangle();

    public AEnemy aenemy;

    public ABullet(float time, AEnemy enemy) {
        this.timeWait = time;
        aenemy = enemy;
    }

    public void update(float delta) {
        if (!created) {
            timeWait -= delta;
            // If create() throws, created stays false and animation is nulled, so the bullet is
            // not drawn; because timeWait stays at or below zero, create() is tried again on later
            // updates.
            if (timeWait <= 0) {
                try {
                    create();
                    created = true;
                } catch (Exception e) {
                    animation = null;
                }
            }
        }
    }

    public void render(SpriteBatch spriteBatch) {
        if (animation != null) {
            spriteBatch.draw(animation.getKeyFrame(time), position.x, position.y);
        }
    }

    public abstract void create();

    public Animation getAnimation() {
        return animation;
    }

    public Vector2 getPosition() {
        return position;
    }

    public Vector2 getVelocity() {
        return velocity;
    }

    public void setPosition(Vector2 position) {
        this.position = position;
    }

    public void setVelocity(Vector2 velocity) {
        this.velocity = velocity;
    }

    /**
     * Moves both rectangles by the same offset so the hit box keeps its offset from the drawn
     * position.
     */
    public void move(float x, float y) {
        bounds.x += x;
        bounds.y += y;
        position.x += x;
        position.y += y;
    }

    public void move(float delta) {
        bounds.x += velocity.x * delta;
        bounds.y += velocity.y * delta;
        position.x += velocity.x * delta;
        position.y += velocity.y * delta;
    }

    public void move(float valueX, float valueY, float delta) {
        bounds.x += valueX * delta;
        bounds.y += valueY * delta;
        position.x += valueX * delta;
        position.y += valueY * delta;
    }

    public boolean isCollisionWithTileLayer2() {
        for (Rectangle tileRegion : aenemy.enemy.level.map.tileLayer2) {
            if (Func.collisionRectangle(bounds, tileRegion)) return true;
        }
        return false;
    }

    public boolean isCollisionWithTileLayer3() {
        for (Rectangle tileRegion : aenemy.enemy.level.map.tileLayer3) {
            if (Func.collisionRectangle(bounds, tileRegion)) return true;
        }
        return false;
    }


    public boolean ninjaWeak() {
        if (Func.collisionRectangle(bounds, aenemy.enemy.level.ninja.bounds)) {
            // A hit counts only while hpLoss is 0. Setting it to 0.05 stops this check from
            // hitting again until something else resets it to 0.
            if (aenemy.enemy.level.ninja.hpLoss == 0) {
                aenemy.enemy.level.hp--;
                aenemy.enemy.level.ninja.hpLoss = 0.05f;

                // Four 40x40 frames are cut from one strip, 0.1 s each, so key times 0 to 0.3 each
                // select one frame to flip when the ninja faces left.
                Animation blood = new Animation(0.1f,
                        new TextureRegion(Asset.instance.atlas.findRegion("blood1-4-1"), 0, 0, 40, 40),
                        new TextureRegion(Asset.instance.atlas.findRegion("blood1-4-1"), 40, 0, 40, 40),
                        new TextureRegion(Asset.instance.atlas.findRegion("blood1-4-1"), 80, 0, 40, 40),
                        new TextureRegion(Asset.instance.atlas.findRegion("blood1-4-1"), 120, 0, 40, 40)
                );
                if (aenemy.enemy.level.ninja.direc == Ninja.DIRECTION.LEFT) {
                    ((TextureRegion) blood.getKeyFrame(0)).flip(true, false);
                    ((TextureRegion) blood.getKeyFrame(0.1f)).flip(true, false);
                    ((TextureRegion) blood.getKeyFrame(0.2f)).flip(true, false);
                    ((TextureRegion) blood.getKeyFrame(0.3f)).flip(true, false);
                }
                // The blood spot is the midpoint of the bullet's center and the ninja's center,
                // clamped inside the ninja's box. A bullet center at x=100 and a ninja at x=200
                // with width 40 gives (100+220)/2=160, clamped to 200.
                float valueX = Math.min(
                        Math.max((bounds.x + bounds.width / 2 + aenemy.enemy.level.ninja.bounds.x + aenemy.enemy.level.ninja.bounds.width / 2) / 2,
                                aenemy.enemy.level.ninja.bounds.x),
                        aenemy.enemy.level.ninja.bounds.x + aenemy.enemy.level.ninja.bounds.width);
                float valueY = Math.min(
                        Math.max((bounds.y + bounds.height * 3 / 4 + aenemy.enemy.level.ninja.bounds.y + aenemy.enemy.level.ninja.bounds.height / 2) / 2,
                                aenemy.enemy.level.ninja.bounds.y),
                        aenemy.enemy.level.ninja.bounds.y + aenemy.enemy.level.ninja.bounds.height);
                aenemy.enemy.level.ninja.item.effects.add(new Effects(blood, new Vector2(valueX, valueY)));
                return true;
            }
        }
        return false;
    }

    /**
     * Nulls all fields; the bullet must not be updated or moved after this.
     */
    public void dispose() {
        animation = null;
        position = null;
        velocity = null;
        bounds = null;
    }
}
