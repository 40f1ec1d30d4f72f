/*
 * Fires a tank shell that arcs, lands on tile layer 2 and then plays an explosion in place. One
 * animation holds the shell as frame 0 and 16 explosion cells after it. update leaves time alone
 * in flight, advances it only after landing and nulls animation once all 17 frames at 0.08 s, 1.36
 * s, have played. stt picks one of three muzzle points and speeds.
 */
package com.rennovel.ninjakage.game.object.enemy.bullet;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;

public class BulletGun extends ABullet {
  public float count;
  /**
   * 1 and 2 select the first two launch settings, any other value the third.
   */
  public int stt;

  public BulletGun(float delta, AEnemy aenemy, int stt) {
    super(delta, aenemy);
    this.stt = stt;
  }

  @Override
  public void update(float delta) {
    super.update(delta);
    if (created) {
      ninjaWeak();
      move(velocity.x, velocity.y*20, delta);
      if (count == 0) {
        // While velocity.y is positive the x speed grows more negative by 560 per second (420*4/3
        // in int arithmetic); once it drops below zero x is set to 0 and the shell falls straight
        // down. E.g. stt 1 starts at vy 50 and turns after 0.625 s, with x near -770.
        velocity.y += -80 * delta;
        if (velocity.y<0)
          velocity.x = 0;
        else
          velocity.x += -420*4/3 * delta;
        // A landing counts only while falling; count becomes delta, so this block runs once.
        if (isCollisionWithTileLayer2() && velocity.y < 0) {
          count += delta;
          // The explosion then drifts up at 3.75, passed to move as 75, after shifting 11 left and
          // being lifted clear of the tile.
          velocity.set(0, 15 / 4f);
          position.x-=11;
          while (isCollisionWithTileLayer2()) {
            move(0, 1);
          }
        }
      } else {
        time += delta;
        if (animation.isAnimationFinished(time)) animation = null;
      }
    }
  }

  @Override
  public void create() {
    TextureAtlas.AtlasRegion regionEffect = Asset.instance.atlas.findRegion("quaino-4-4");
    animation = new Animation<TextureRegion>(0.08f,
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
            new TextureRegion(regionEffect, 192, 192, 64, 64));
      if (stt == 1) {
        position.set(aenemy.position.x + 200, aenemy.position.y+85);
        velocity.set(-420, 50);
      }
      else if (stt == 2) {
        position.set(aenemy.position.x + 212, aenemy.position.y+67);
        velocity.set(-390, 50);
      }
      else {
        position.set(aenemy.position.x + 226, aenemy.position.y+45);
        velocity.set(-360, 50);
      }
    bounds.set(position.x+3.5f, position.y+1, 35, 35);
  }
}
