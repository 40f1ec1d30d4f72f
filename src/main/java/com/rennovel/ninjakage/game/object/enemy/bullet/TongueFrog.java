/*
 * Places a stationary tongue hit box beside the owning enemy on the side it faces. On each update
 * after creation it calls ninjaWeak and clears the animation once more than 0.09 s have passed.
 */
package com.rennovel.ninjakage.game.object.enemy.bullet;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;

public class TongueFrog extends ABullet {

    public TongueFrog(float delaytime, AEnemy aEnemy){
        super(delaytime, aEnemy);
    }

    @Override
    public void update(float dT) {
        super.update(dT);
        if(created){
            time += dT;
            ninjaWeak();
            if(time > 0.09f){
                animation = null;
            }
        }
    }

    @Override
    public void create() {
        // Wrapping the atlas region in a new TextureRegion means the flip for right-facing owners
        // changes only this bullet's copy.
        animation = new Animation(0.1f, new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("luoi-ech")));
        if(aenemy.direc == Enemy.DIRECTION.LEFT) {
            position.set(aenemy.position.x - 72, aenemy.position.y);
            // The hit box is 90 by 15 and sits 40 units above the spawn point. It starts 72 units
            // left of a left-facing owner or 42 units right of a right-facing one.
            bounds.set(position.x, position.y + 40, 90, 15);
        }else {
            animation.getKeyFrame(0).flip(true, false);
            position.set(aenemy.position.x + 42, aenemy.position.y);
            bounds.set(position.x, position.y + 40, 90, 15);
        }
    }
}
