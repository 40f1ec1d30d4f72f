/*
 * Fires a looping bug that first climbs or dives toward the ninja's height, then flies straight
 * sideways. create chooses ±800 horizontally and ±100 vertically from where the ninja stands
 * relative to the enemy's boundsCollis, mirroring all three frames when heading right. update
 * moves only vertically while direc is nonzero, switches to horizontal once aligned, and nulls
 * animation after 10 s.
 */
package com.rennovel.ninjakage.game.object.enemy.bullet;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;

public class BugFlower extends ABullet {
  public int direc = 0;
  public BugFlower(float delta, AEnemy aenemy) {
    super(delta, aenemy);
  }

  @Override
  public void update(float delta) {
    super.update(delta);
    if (created) {
      time += delta;
      ninjaWeak();
      // Rising ends once the bug's bottom is above the ninja's bottom, and falling ends once its
      // top is below the ninja's top; direc 0 then holds for the rest of its life.
      if (direc == 1) {
        move(0, velocity.y, delta);
        if (bounds.y > aenemy.enemy.level.ninja.bounds.y) direc = 0;
      } else if (direc == -1) {
        move(0, velocity.y, delta);
        if (bounds.y + bounds.height < aenemy.enemy.level.ninja.bounds.y + aenemy.enemy.level.ninja.bounds.height)
          direc = 0;
      } else {
        move(velocity.x, 0, delta);
      }
      if (time > 10) {
        animation = null;
      }
    }
  }

  @Override
  public void create() {
    animation = new Animation<TextureRegion>(0.1f,
            new TextureRegion(Asset.instance.atlasEnemy.findRegion("b_"), 0, 0, 30, 30),
            new TextureRegion(Asset.instance.atlasEnemy.findRegion("b_"), 30, 0, 30, 30),
            new TextureRegion(Asset.instance.atlasEnemy.findRegion("b_"), 60, 0, 30, 30)
    );
    animation.setPlayMode(Animation.PlayMode.LOOP);
    if (aenemy.enemy.level.ninja.bounds.x >= aenemy.boundsCollis.x) {
      velocity.x = 800;
      animation.getKeyFrame(0).flip(true, false);
      // Lookups at one and two frame durations, 0.1 and 0.2 s, pick frames 1 and 2.
      animation.getKeyFrame(animation.getFrameDuration()).flip(true, false);
      animation.getKeyFrame(animation.getFrameDuration() * 2).flip(true, false);
      position.set(aenemy.bounds.x + 8, aenemy.bounds.y);
      bounds.set(position.x, position.y, 30, 30);
    } else {
      velocity.x = -800;
      position.set(aenemy.bounds.x + 8, aenemy.bounds.y);
      bounds.set(position.x, position.y, 30, 30);
    }
    // Equal heights count as below, so the bug starts diving.
    if (aenemy.enemy.level.ninja.bounds.y > aenemy.boundsCollis.y) {
      direc = 1;
      velocity.y = 100;
    } else {
      direc = -1;
      velocity.y = -100;
    }
  }
}
