/*
 * Fires a worm shot that starts at an offset around the shooter, set by the Worms rotation, and
 * flies in a straight line at a fixed speed. It aims at the ninja's centre as it was when the shot
 * was created. create places the shot and sets its bounds and velocity once. update then advances
 * time, checks a hit on the ninja, moves, and clears the animation after 10 seconds.
 */
package com.rennovel.ninjakage.game.object.enemy.bullet;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;
import com.rennovel.ninjakage.game.object.enemy.monsters.Worms;

public class BulletWorms extends ABullet {

    public BulletWorms(float dmg, AEnemy aEnemy) {
        super(dmg, aEnemy);
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        if (!created) {
            return;
        }
        time += delta;

        ninjaWeak();
        move(delta);

        // The lifetime is 10 seconds of update time after creation.
        if (time > 10) {
            animation = null;
        }
    }

    @Override
    public void create() {
        animation = new Animation<TextureRegion>(0.1f, new TextureRegion(
                Asset.instance.assetEnemy.atlas.findRegion("tankdannho-1-1")));
        // The offsets use the rotation turned back by 90 degrees. At rotation 90, sin(0)=0 and
        // cos(0)=1, so width is 0 and height is 40. At rotation 180, width is 40 and height is
        // about 0. Math.abs keeps both non-negative, so the facing direction below picks the sign
        // of the x offset.
        float width = (float) Math.abs(Math.sin((((Worms) aenemy).rotation - 90.0) * Math.PI / 180.0)) * 40;
        float height = (float) Math.abs(Math.cos((((Worms) aenemy).rotation - 90.0) * Math.PI / 180.0)) * 40;

        // Facing LEFT adds width to x, and the other side subtracts it; the 25.5 and 27 minus 40
        // shift is the same on both sides.
        if (aenemy.direc == Enemy.DIRECTION.LEFT) {
            position.set(aenemy.position.x + 25.5f - 40 + width, aenemy.position.y + 27 - 40 + height);

        } else {
            position.set(aenemy.position.x + 25.5f - 40 - width, aenemy.position.y + 27 - 40 + height);

        }
        bounds.set(position.x + 4, position.y + 3, 20, 20);
        // aim at the ninja's centre
        float x = aenemy.enemy.level.ninja.position.x + 35 - position.x;
        float y = aenemy.enemy.level.ninja.position.y + 35 - position.y;
        float spead = 150;
        // Normalising the aim vector fixes the speed at 150. A target 300 right and 400 up gives l
        // = 500 and velocity (90, 120). If the ninja's centre is exactly the start point, l is 0
        // and the float division gives NaN.
        float l = (float) Math.sqrt(x * x + y * y);
        velocity.set(spead * x / l, spead * y / l);
    }

}
