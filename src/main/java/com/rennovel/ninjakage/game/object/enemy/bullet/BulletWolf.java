/*
 * Shoots a sonic wave aimed at the ninja and turned to face its path. create scales the vector
 * from the enemy's point (position + 75) to the ninja's (position + 45) to speed 500, then spawns
 * the wave 105 to the facing side and 70 lower. render draws it turned by rotation; update moves
 * it and nulls animation after 3 s.
 */
package com.rennovel.ninjakage.game.object.enemy.bullet;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;

public class BulletWolf extends ABullet {
  float rotation;
  public BulletWolf(float delta, AEnemy aenemy) {
    super(delta, aenemy);
  }

  @Override
  public void render(SpriteBatch sb) {
    if (animation != null) {

      // Draws each 150x90 frame stretched to 150x150 and turned about its centre (75, 75).
      sb.draw(animation.getKeyFrame(time), position.x, position.y, 75, 75, 150, 150, 1, 1, rotation);
    }
  }

  @Override
  public void update(float delta) {
    super.update(delta);
    if (created) {
      time += delta;
      ninjaWeak();
      move(delta);
      if (time > 3) {
        animation = null;
      }
    }
  }

  @Override
  public void create() {
    animation = new Animation<TextureRegion>(0.1f,
            new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("song sieu am"), 450, 0, 150, 90),
            new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("song sieu am"), 300, 0, 150, 90),
            new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("song sieu am"), 150, 0, 150, 90),
            new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("song sieu am"), 0, 0, 150, 90));

    float dx = aenemy.enemy.level.ninja.position.x + 45 - aenemy.position.x - 75;
    float dy = aenemy.enemy.level.ninja.position.y + 45 - aenemy.position.y - 75;
    float distance = (float) Math.sqrt(dx*dx + dy*dy);
    // A zero distance would divide by zero; 1 leaves velocity at (0, 0).
    if (distance==0) distance = 1;
    velocity.set(500*dx/distance, 500*dy/distance);
    if (dx!=0) {
      // E.g. dx 300 and dy 400 give velocity (300, 400) and 53.13 + 90 = 143.13 degrees; dx -300
      // gives -53.13 + 90 + 180 = 216.87. When dx is 0, rotation keeps its previous value.
      rotation = (float)(Math.atan(dy/dx) * 180 / Math.PI) + 90;
      if (dx<0) {
        rotation += 180;
      }
    }

    if (aenemy.direc == Enemy.DIRECTION.LEFT)
      position.set(aenemy.position.x - 105, aenemy.position.y - 70);
    else
      position.set(aenemy.position.x + 105, aenemy.position.y - 70);
    bounds.set(position.x+30, position.y+40, 90, 90);
  }
}
