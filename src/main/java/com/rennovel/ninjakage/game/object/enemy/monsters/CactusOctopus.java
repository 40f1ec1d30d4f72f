/*
 * Runs a stationary cactus-octopus that alternates between idling and attacking. In NONE, attack
 * turns it toward the ninja and, after more than 2.75 s, switches to the attack animation. ATTACK
 * spawns two BulletCactusOctopus once and returns to the idle animation after 1.15 s. destroy
 * lowers hp to -5, adds an explosion at that point and afterwards switches to the die animation.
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
import com.rennovel.ninjakage.game.object.enemy.bullet.BulletCactusOctopus;
import com.rennovel.ninjakage.game.object.kage.Effects;

public class CactusOctopus extends AEnemy {

    public CactusOctopus(Enemy enemy, Enemy.NAME name, Enemy.DIRECTION direc, Enemy.ACT act, Rectangle bounds, Enemy.TYPE type) {
        super(enemy, name, direc, act, bounds, type);
    }

    public void create() {
        hp = 6;
        isVisi = true;
        // Drawn 96 units left of and one rectangle height below the spawn rectangle. The collision
        // box is widened by 20 units on each side, so a 60-wide rectangle gives a 100-wide box.
        position.set(bounds.x - 96, bounds.y - bounds.height);
        boundsCollis.set(bounds.x - 20, bounds.y, bounds.width + 40, bounds.height);
        animation = ((AssetEnemy.Stage4) Asset.instance.assetEnemy.astage).aniCactusOctopus_None;
        direc = Enemy.DIRECTION.LEFT;
        velocity.x = 0;
    }

    @Override
    public void render(SpriteBatch spriteBatch) {
        if(animation != null) {
            // Flips only when the frame's state disagrees with direc, because flip toggles it.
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
        switch (act) {
            case NONE:
                time += dT;
                // Faces left while the ninja is left of position.x plus 80, otherwise right.
                if (position.x + 50 + 30 > enemy.level.ninja.position.x) {
                    if (direc == Enemy.DIRECTION.RIGHT) {
                        direc = Enemy.DIRECTION.LEFT;
                    }
                } else {
                    if (direc == Enemy.DIRECTION.LEFT) {
                        direc = Enemy.DIRECTION.RIGHT;
                    }
                }
                if (time > 11*0.25f) {
                    setAct(((AssetEnemy.Stage4) Asset.instance.assetEnemy.astage).aniCactusOctopus_Attack);
                    act = Enemy.ACT.ATTACK;
                }
                break;
            case ATTACK:
                time += dT;
                // This holds only on the first ATTACK update, when time starts from zero after
                // setAct. So each attack spawns one bullet with delay 0.15 and flag true and one
                // with delay 1 and flag false.
                if (time == dT) {
                    enemy.bullet.aBullets.add(new BulletCactusOctopus(0.15f, this, true));
                    enemy.bullet.aBullets.add(new BulletCactusOctopus(1f, this, false));
                }
                if(time > 1.15f){
                    setAct(((AssetEnemy.Stage4) Asset.instance.assetEnemy.astage).aniCactusOctopus_None);
                    act = Enemy.ACT.NONE;
                }
                break;
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Every destroy call sets position.y 50 units lower than create placed it.
        position.y = bounds.y - bounds.height - 50;
        // hp decreases down to -5. The call at exactly -5 adds the explosion and moves hp to -6,
        // and every later call shows the die animation.
        if(hp > -5f) {
            hp -= 1;
        }else if(hp == -5f){
            hp -= 1;
            Animation ani = aniMonsterBioExplore();
            enemy.effects.add(new Effects(ani, new Vector2(boundsCollis.x + boundsCollis.width/2,
                    boundsCollis.y + boundsCollis.height/2)));
        }else {
            setAct(((AssetEnemy.Stage4) Asset.instance.assetEnemy.astage).aniCactusOctopus_Die);
        }
    }

    @Override
    public void dispose() {
        super.dispose();
    }
}
