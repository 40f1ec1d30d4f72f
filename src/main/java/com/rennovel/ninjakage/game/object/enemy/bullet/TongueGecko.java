/*
 * Fires a fast, undrawn projectile from the owning enemy. create sets a 22 by 22 hit box 25 units
 * above the owner, with a horizontal speed of 500 toward the facing side. Each update after
 * creation calls ninjaWeak, moves the projectile and clears the animation after 0.25 s.
 */
package com.rennovel.ninjakage.game.object.enemy.bullet;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;

public class TongueGecko extends ABullet {

    public TongueGecko(float delaytime, AEnemy aEnemy){
        super(delaytime, aEnemy);
    }

    @Override
    public void update(float dT) {
        super.update(dT);
        if(created){
            time += dT;
            ninjaWeak();
            move(dT);
            if(time > 0.25f){
                animation = null;
            }
        }
    }

    // The tongue is invisible; only its hit bounds matter.
    @Override
    public void render(SpriteBatch spriteBatch) {
    }

    @Override
    public void create() {
        animation = new Animation(0.1f, new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("phitieuquai-1-1")));
        if(aenemy.direc == Enemy.DIRECTION.LEFT) {
            velocity.x = -500;
            // Both sides spawn near the owner's position: 40 units in when facing left and 30
            // units in when facing right, so the start points differ by 10 units.
            position.set(aenemy.position.x + 40, aenemy.position.y + 25);
            bounds.set(position.x, position.y, 22, 22);
        }else {
            velocity.x = 500;
            position.set(aenemy.position.x + 30, aenemy.position.y + 25);
            bounds.set(position.x, position.y, 22, 22);
        }
    }
}
