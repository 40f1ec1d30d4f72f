/*
 * Launches a 90 by 20 spray from the owning enemy's collision box at 600 units per second toward
 * its facing side. After creation, each update calls ninjaWeak, moves the spray and clears the
 * animation once 0.2 s have passed.
 */
package com.rennovel.ninjakage.game.object.enemy.bullet;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;

public class ToxicFlower extends ABullet {

    public ToxicFlower(float delaytime, AEnemy aEnemy){
        super(delaytime, aEnemy);
    }

    @Override
    public void update(float dT) {
        super.update(dT);
        if(created){
            time += dT;
            ninjaWeak();
            move(dT);
            if(time > 0.2f){
                animation = null;
            }
        }
    }

    @Override
    public void create() {
        animation = new Animation(0.1f, new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("hoa-phun-doc")));
        if(aenemy.direc == Enemy.DIRECTION.LEFT) {
            velocity.x = -600;
            // Offsets are measured from the owner's boundsCollis, not its position, and are raised
            // 25 units. Right-facing spawns start 20 units further left.
            position.set(aenemy.boundsCollis.x - 00, aenemy.boundsCollis.y + 25);
            bounds.set(position.x, position.y, 90, 20);
        }else {
            velocity.x = 600;
            position.set(aenemy.boundsCollis.x - 20, aenemy.boundsCollis.y + 25);
            // Only the right-facing case flips, and only this bullet's own TextureRegion copy.
            animation.getKeyFrame(0).flip(true, false);
            bounds.set(position.x, position.y, 90, 20);
        }
    }
}
