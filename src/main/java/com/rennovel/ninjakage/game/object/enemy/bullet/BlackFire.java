/*
 * Fires a short-lived black flame diagonally downward on the enemy's facing side once the spawn
 * delay ends. It hits the ninja on overlap and vanishes after 0.45 s.
 */
package com.rennovel.ninjakage.game.object.enemy.bullet;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;

public class BlackFire extends ABullet {
    public float rotation;

    public BlackFire(float time, AEnemy aenemy) {
        super(time, aenemy);
    }

    @Override
    public void render(SpriteBatch spriteBatch) {
        if (animation != null) {
            // Draws the 40x40 frame rotated about its center, (20, 20).
            spriteBatch.draw(animation.getKeyFrame(time), position.x, position.y,
                    20, 20, 40, 40, 1, 1, rotation);
        }
    }

    @Override
    public void update(float delta) {
        super.update(delta);

        if (created) {
            time += delta;
            ninjaWeak();
            move(delta);

            if (time > 0.45f) animation = null;
        }
    }

    @Override
    public void create() {
        // The four strip frames play right to left, 0.1 s each, so all of them show within the
        // 0.45 s life.
        animation = new Animation<TextureRegion>(0.1f,
                new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("luaden-4-1"), 120, 0, 40, 40),
                new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("luaden-4-1"), 80, 0, 40, 40),
                new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("luaden-4-1"), 40, 0, 40, 40),
                new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("luaden-4-1"), 0, 0, 40, 40)
        );

        // Moves 150 px/s on each axis, down and toward the facing side. It starts at the enemy's
        // bounds corner with a hit box matching the 40x40 frame.
        if (aenemy.direc == Enemy.DIRECTION.LEFT) {
            velocity.set(-150, -150);
            position.set(aenemy.bounds.x, aenemy.bounds.y);
            bounds.set(position.x, position.y, 40, 40);
            rotation = 45;
        } else {
            velocity.set(150, -150);
            position.set(aenemy.bounds.x, aenemy.bounds.y);
            bounds.set(position.x, position.y, 40, 40);
            rotation = -45;
        }
    }
}
