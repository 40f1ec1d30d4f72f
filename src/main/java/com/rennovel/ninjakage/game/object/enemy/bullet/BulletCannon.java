/*
 * Fires a cannon ball along the angle of a Boss2_3's cannon and blows it up when it meets tile
 * layer 2. create casts aenemy to Boss2_3, so the owner has to be that boss, and sets a speed of
 * 500 opposite to the angle's cosine and sine. update moves the ball and nulls animation either
 * once it is far enough left of x 0 or on a tile hit, the latter also adding an explosion effect
 * to the enemy.
 */
package com.rennovel.ninjakage.game.object.enemy.bullet;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.boss.Boss2_3;
import com.rennovel.ninjakage.game.object.kage.Effects;
import com.rennovel.ninjakage.utils.Func;

public class BulletCannon extends ABullet {
  public BulletCannon(float delta, AEnemy aenemy) {
    super(delta, aenemy);
  }

  @Override
  public void update(float delta) {
    super.update(delta);
    if (created) {
      ninjaWeak();
      move(delta);
      // The ball is dropped only when x + 100 is below 0, e.g. at x -101.
      if (position.x + 100 < 0) {
        animation = null;
      } else if (Func.collisionRectangle(aenemy.enemy.level.map.tileLayer2.get(0), bounds)) {
        animation = null;
        // The effect plays the shell sprite and then the 16 64x64 cells of quaino-4-4 row by row,
        // 17 frames at 0.1 s each.
        TextureAtlas.AtlasRegion regionEffect = Asset.instance.atlas.findRegion("quaino-4-4");
        aenemy.enemy.effects.add(new Effects(
                new Animation<TextureRegion>(0.1f,
                        new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("tankdanto-1-1")),
                        new TextureRegion(regionEffect, 0, 0, 64, 64),
                        new TextureRegion(regionEffect, 64, 0, 64, 64),
                        new TextureRegion(regionEffect, 128, 0, 64, 64),
                        new TextureRegion(regionEffect, 192, 0, 64, 64),
                        new TextureRegion(regionEffect, 0, 64, 64, 64),
                        new TextureRegion(regionEffect, 64, 64, 64, 64),
                        new TextureRegion(regionEffect, 128, 64, 64, 64),
                        new TextureRegion(regionEffect, 192, 64, 64, 64),
                        new TextureRegion(regionEffect, 0, 128, 64, 64),
                        new TextureRegion(regionEffect, 64, 128, 64, 64),
                        new TextureRegion(regionEffect, 128, 128, 64, 64),
                        new TextureRegion(regionEffect, 192, 128, 64, 64),
                        new TextureRegion(regionEffect, 0, 192, 64, 64),
                        new TextureRegion(regionEffect, 64, 192, 64, 64),
                        new TextureRegion(regionEffect, 128, 192, 64, 64),
                        new TextureRegion(regionEffect, 192, 192, 64, 64)),
                position));
      }
    }
  }

  @Override
  public void create() {
    animation = new Animation<TextureRegion>(0.1f, new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("danboss2-1-1")));
    // For rotationCannon 0 the ball starts 102 below the enemy and moves at (-500, 0); for 45 the
    // tangent is 1, so it starts 232 below and moves at about (-353.6, -353.6).
    position.set(aenemy.position.x + 66,
            (float) (aenemy.position.y - 102 - Math.tan(((Boss2_3)aenemy).rotationCannon*Math.PI/180)*130));
    velocity.set((float)(-Math.cos(((Boss2_3)aenemy).rotationCannon*Math.PI/180)*500),
            (float)(-Math.sin(((Boss2_3)aenemy).rotationCannon*Math.PI/180)*500));
    bounds.set(position.x + 25, position.y + 25, 40, 40);
  }
}
