/*
 * Keeps one enemy's bullets: update steps each one and drops those that are created but have a
 * null animation, render draws them all, and dispose releases and clears the list.
 */
package com.rennovel.ninjakage.game.object.enemy.bullet;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.rennovel.ninjakage.game.object.enemy.Enemy;

import java.util.ArrayList;

public class BulletEnemy {
  public ArrayList<ABullet> aBullets = new ArrayList<ABullet>();
  public Enemy enemy;

  public BulletEnemy(Enemy enemy) {
    this.enemy = enemy;
    init();
  }

  public void update(float delta) {
    // Any exception ends this pass without a trace; the remaining bullets wait for the next
    // update.
    try {
      for (int i = 0; i < aBullets.size(); i++) {
        ABullet abullet = aBullets.get(i);
        abullet.update(delta);
        if (abullet.getAnimation() == null && abullet.created) {
          abullet.dispose();
          aBullets.remove(abullet);
          // Removing shifts the next bullet into slot i, so i-- keeps it from being skipped.
          i--;
        }
      }
    } catch (Exception e) {

    }
  }

  public void render(SpriteBatch sb) {
    for (ABullet abullet:aBullets) {
      abullet.render(sb);
    }
  }

  public void dispose() {
    for (ABullet abullet:aBullets) abullet.dispose();
    aBullets.clear();
  }

  public void init() {}
}
