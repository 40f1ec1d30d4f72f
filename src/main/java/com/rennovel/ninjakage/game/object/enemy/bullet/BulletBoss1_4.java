/*
 * Throws a small 7x7 boss shot in an arc. create picks one of three launch points and speeds from
 * direc (2, 5, anything else), mirrored by the enemy's facing. update pulls velocity.y down, moves
 * the shot and expires it after 5 s.
 */
package com.rennovel.ninjakage.game.object.enemy.bullet;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;

public class BulletBoss1_4 extends ABullet {
  public int direc;
  public BulletBoss1_4(float delta, AEnemy aenemy, int direc) {
    super(delta, aenemy);
    this.direc = direc;
  }

  @Override
  public void update(float delta) {
    super.update(delta);
    if (created) {
      // Subtracts 40 per second; direc 2 starts at 30, so the shot stops rising after 0.75 s.
      velocity.y += -80 * delta / 2;
      time += delta;
      ninjaWeak();
      // The vertical speed is passed to move scaled by 20, so 30 becomes 600 while x is passed
      // unchanged.
      move(velocity.x, velocity.y*20, delta);
      if (time > 5) {
        animation = null;
      }
    }
  }

  @Override
  public void create() {
    animation = new Animation<TextureRegion>(0.1f,
            new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("danboss")));
    // The launch settings are (±200, 30) for direc 2, (±150, 20) for 5 and (±100, 10) for any
    // other value.
    if (direc == 2) {
      velocity.y = 30;
      if (aenemy.direc == Enemy.DIRECTION.RIGHT) {
        position.set(aenemy.position.x + 28, aenemy.position.y+88);
        velocity.x = 200;
      } else {
        position.set(aenemy.position.x + 62, aenemy.position.y+88);
        velocity.x = -200;
      }
    } else if (direc == 5) {
      velocity.y = 20;
      if (aenemy.direc == Enemy.DIRECTION.RIGHT) {
        position.set(aenemy.position.x + 42, aenemy.position.y+93);
        velocity.x = 150;
      } else {
        position.set(aenemy.position.x + 48, aenemy.position.y+83);
        velocity.x = -150;
      }
    } else {
      velocity.y = 10;
      if (aenemy.direc == Enemy.DIRECTION.RIGHT) {
        position.set(aenemy.position.x + 60, aenemy.position.y+86);
        velocity.x = 100;
      } else {
        position.set(aenemy.position.x + 30, aenemy.position.y+86);
        velocity.x = -100;
      }
    }
    bounds.set(position.x, position.y, 7, 7);
  }
}
