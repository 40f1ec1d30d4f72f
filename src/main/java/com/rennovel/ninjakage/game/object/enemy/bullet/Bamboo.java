/*
 * Spawns a bamboo shaft from the enemy's current position in one of eight keypad directions,
 * chosen when create() runs after the spawn delay. Each shaft flies in a straight line, hits the
 * ninja on overlap and disappears 1.5 s after it appears.
 */
package com.rennovel.ninjakage.game.object.enemy.bullet;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;

public class Bamboo extends ABullet {
    public float rotation;
    public int direction; // 1 2 3 ..
    // 123
    // 4 6
    // 789

    public Bamboo(float time, AEnemy enemy, int direction) {
        super(time, enemy);
        this.direction = direction;
    }

    @Override
    public void update(float delta) {
        super.update(delta);

        if (created) {
            time += delta;
            ninjaWeak();
            move(delta);

            // Removing the animation hides the shaft but does not stop it moving or hitting.
            if (time > 1.5f) animation = null;
        }
    }

    @Override
    public void render(SpriteBatch spriteBatch) {
        if (animation != null) {
            // The frame is rotated about its own center so the shaft points along its flight
            // direction.
            spriteBatch.draw(animation.getKeyFrame(time), position.x, position.y,
                    animation.getKeyFrame(time).getRegionWidth() / 2, animation.getKeyFrame(time).getRegionHeight() / 2,
                    animation.getKeyFrame(time).getRegionWidth(), animation.getKeyFrame(time).getRegionHeight(),
                    1, 1, rotation);
        }
    }

    @Override
    public void create() {
        animation = new Animation(0.1f,
                new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("thanhtruc"))
        );

        // Diagonals use 350 on each axis, about 495 overall, close to the 500 used for straight
        // shots. Any direction without a case, such as 5, leaves velocity and position at their
        // zero start.
        switch (direction) {
            case 1:
                velocity.set(-350, 350);
                position.set(aenemy.position.x + 50, aenemy.position.y + 105);
                rotation = 135;
                break;
            case 2:
                velocity.set(0, 500);
                // Straight-up and straight-down shots start from a different x depending on the
                // enemy's facing.
                if (aenemy.direc == Enemy.DIRECTION.RIGHT) position.set(aenemy.position.x + 60, aenemy.position.y + 115);
                else position.set(aenemy.position.x + 15, aenemy.position.y + 115);
                rotation = 90;
                break;
            case 3:
                velocity.set(350, 350);
                position.set(aenemy.position.x + 28, aenemy.position.y + 105);
                rotation = 45;
                break;
            case 4:
                velocity.set(-500, 0);
                position.set(aenemy.position.x + 30, aenemy.position.y + 65);
                ((TextureRegion) animation.getKeyFrame(time)).flip(true, false);
                break;
            case 6:
                velocity.set(500, 0);
                position.set(aenemy.position.x + 48, aenemy.position.y + 65);
                break;
            case 7:
                velocity.set(-350, -350);
                position.set(aenemy.position.x, aenemy.position.y + 80);
                rotation = 225;
                break;
            case 8:
                velocity.set(0, -500);
                if (aenemy.direc == Enemy.DIRECTION.RIGHT) position.set(aenemy.position.x + 65, aenemy.position.y + 60);
                else position.set(aenemy.position.x + 20, aenemy.position.y + 60);
                rotation = -90;
                break;
            case 9:
                velocity.set(350, -350);
                position.set(aenemy.position.x + 78, aenemy.position.y + 80);
                rotation = -45;
                break;
        }
        // The hit box is an 8x8 square 32 px right of and 4 px above the draw position, far
        // smaller than the image.
        bounds.set(position.x + 32, position.y + 4, 8, 8);
    }
}
