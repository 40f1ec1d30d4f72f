/*
 * Runs a stationary cactus that watches the ninja and fires thorns; attack does nothing while
 * timeWeak is positive. NONE turns toward the ninja, passes 1 or 3 to setFrame depending on
 * whether the ninja's bounds start at or above the cactus's position.y, and after 0.5 s calls
 * nextFrame and enters ATTACK. ATTACK spawns two ThornCactus bullets once and returns to NONE
 * after 2.6 s. render keeps the frame's flip matching direc, and destroy counts hp down and adds
 * an explosion at -5.
 */
package com.rennovel.ninjakage.game.object.enemy.monsters;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.assets.AssetEnemy;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;
import com.rennovel.ninjakage.game.object.enemy.bullet.ThornCactus;
import com.rennovel.ninjakage.game.object.kage.Effects;

public class Cactus extends AEnemy {

    public Cactus(Enemy enemy, Enemy.NAME name, Enemy.DIRECTION direc, Enemy.ACT act, Rectangle bounds, Enemy.TYPE type) {
        super(enemy, name, direc, act, bounds, type);
    }

    public void create() {
        hp = 8;
        isVisi = true;
        position.set(bounds.x - 20, bounds.y);
        boundsCollis.set(bounds);
        animation = ((AssetEnemy.Stage5) Asset.instance.assetEnemy.astage).aniCactus;
        direc = Enemy.DIRECTION.LEFT;
        velocity.x = 0;
    }

    @Override
    public void render(SpriteBatch spriteBatch) {
        if(animation != null) {
            if(direc == Enemy.DIRECTION.LEFT){
                if(animation.getKeyFrame(time).isFlipX()){
                    animation.getKeyFrame(time).flip(true,false);
                }
            }else {
                if(!animation.getKeyFrame(time).isFlipX()) {
                    animation.getKeyFrame(time).flip(true, false);
                }
            }
        }
        super.render(spriteBatch);
    }

    @Override
    public void attack(float dT) {
        ninjaWeak();
        if(timeWeak <= 0) {
            switch (act) {
                case NONE:
                    count += dT;
                    // Turning uses a dead zone. With position.x 100, the cactus faces left only if
                    // the ninja is left of 85 and right only if it is right of 125; in between it
                    // keeps its direction.
                    if (position.x - 15 > enemy.level.ninja.position.x) {
                        if (direc == Enemy.DIRECTION.RIGHT) {
                            direc = Enemy.DIRECTION.LEFT;
                        }
                    } else if(position.x  + 25 < enemy.level.ninja.position.x){
                        if (direc == Enemy.DIRECTION.LEFT) {
                            direc = Enemy.DIRECTION.RIGHT;
                        }
                    }
                    if(position.y <= enemy.level.ninja.bounds.y){
                        setFrame(1);
                    }else {
                        setFrame(3);
                    }
                    if (count > 0.5f) {
                        act = Enemy.ACT.ATTACK;
                        nextFrame();
                        count = 0;
                    }
                    break;
                case ATTACK:
                    count += dT;
                    // count is reset to 0 before ATTACK starts, so it equals dT only on the first
                    // ATTACK update. The two thorns get delays of 0.02 and 0.22, and time is wound
                    // back one frame duration.
                    if (count == dT) {
                        time -= animation.getFrameDuration();
                        enemy.bullet.aBullets.add(new ThornCactus(0.02f, this));
                        enemy.bullet.aBullets.add(new ThornCactus(0.22f, this));
                        break;
                    }
                    // 13 * 0.2 is 2.6 s measured from the start of ATTACK.
                    if (count > 13*0.2) {
                        count = 0;
                        act = Enemy.ACT.NONE;
                    }
                    break;
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        hp -= 1;
        // The effect is added once, on the destroy call that brings hp from -4 to -5.
        if(hp == -5f){
            Animation ani = aniMonsterMechExplore();
            enemy.effects.add(new Effects(ani, new Vector2(boundsCollis.x + boundsCollis.width/2,
                    boundsCollis.y + boundsCollis.height/2)));
        }
    }

    @Override
    public void dispose() {
        super.dispose();
    }
}
