/*
 * Drops a bone near an enemy and leaves it lying on the ground for a while. create picks the
 * sprite and velocity from direc and places the bone at a random offset from the enemy, 400 higher
 * when pos is not 0. update lets it fall until it touches tile layer 2, then sets it on top, adds
 * three smoke puffs and starts the ground timer in count. The bone ends by setting animation to
 * null, which BulletEnemy treats as finished.
 */
package com.rennovel.ninjakage.game.object.enemy.bullet;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.kage.Effects;

public class BonesLion extends ABullet {
  /**
   * Zero while falling; the landing step makes it positive, so the landing block runs once and
   * later frames only add elapsed seconds.
   */
  float count;
  int direc;
  public int pos;
  public BonesLion(float delta, AEnemy aenemy, int direc) {
    super(delta, aenemy);
    this.direc = direc;
  }
  public BonesLion(float delta, AEnemy aenemy, int direc, int pos) {
    super(delta, aenemy);
    this.direc = direc;
    this.pos = pos;
  }

  @Override
  public void update(float delta) {
    super.update(delta);
    if (created) {
      if (pos==0) {
        // Only pos 0 bones call ninjaWeak, and they do so both while falling and while lying on
        // the ground.
        ninjaWeak();
      }
      if (count == 0) {
        move(delta);

        if (isCollisionWithTileLayer2()) {

          // Raises the bone one unit at a time until it no longer overlaps, so it rests on the
          // tile's top edge.
          while (isCollisionWithTileLayer2()) {
            move(0, 1);
          }
          time += animation.getFrameDuration();// smoke puffs where the bone lands
          aenemy.enemy.effects.add(new Effects(new Animation<TextureRegion>(0.5f, Asset.instance.atlas.findRegions("cuckhoi-1-1")),
                  new Vector2(position.x, position.y + 10)));
          aenemy.enemy.effects.add(new Effects(new Animation<TextureRegion>(0.10f, Asset.instance.atlas.findRegions("cuckhoi-1-1")),
                  new Vector2(position.x - 40, position.y + 20)));
          aenemy.enemy.effects.add(new Effects(new Animation<TextureRegion>(0.10f, Asset.instance.atlas.findRegions("cuckhoi-1-1")),
                  new Vector2(position.x - 20, position.y + 5)));
          count += delta;
        }
      }
      else {
        count += delta;
        // A pos 0 bone lasts 3 s on the ground, any other bone 100 s.
        if (pos==0) {
          if (count>3) {
            animation = null;
          }
        }
        else {
          if (count>100) {
            animation = null;
          }
        }
      }
    }
  }

  @Override
  public void create() {
    if (direc == 0) {
      animation = new Animation<TextureRegion>(0.10f, new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("xuongboss"), 0, 0, 23, 93),
              new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("xuongboss"), 23, 0, 23, 93)
      );
      velocity.y = -800;
    }
    else {
      if (direc == -1) {
        animation = new Animation<TextureRegion>(0.10f, new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("xuongboss-cheo"), 0, 0, 36, 90),
                new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("xuongboss-cheo"), 36, 0, 36, 90)
        );
        // With 0.10 s frames, state times 0 and 0.1 select frames 0 and 1, so both diagonal frames
        // are mirrored to face left.
        animation.getKeyFrame(0).flip(true, false);
        animation.getKeyFrame(0.1f).flip(true, false);
        velocity.x = -250;
        velocity.y = -750;
      } else {
        animation = new Animation<TextureRegion>(0.10f, new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("xuongboss-cheo"), 0, 0, 36, 90),
                new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("xuongboss-cheo"), 36, 0, 36, 90)
        );
        velocity.x = 250;
        velocity.y = -750;
      }
    }

    if (pos==0) {
      // MathUtils.random(100) returns an integer from 0 to 100, so x lands 50 to 150 past the
      // enemy and y 0 to 100 above it.
      position.set(aenemy.position.x + 50 + MathUtils.random(100), aenemy.position.y + MathUtils.random(100));
      bounds.set(position.x, position.y, animation.getKeyFrame(0).getRegionWidth(), animation.getKeyFrame(0).getRegionHeight());
    }
    else {
      position.set(aenemy.position.x + 50 + MathUtils.random(100), aenemy.position.y + MathUtils.random(100)+400);
      bounds.set(position.x, position.y, animation.getKeyFrame(0).getRegionWidth(), animation.getKeyFrame(0).getRegionHeight());
      // Halves the diagonal speed, e.g. 250 becomes 125; a straight bone keeps 0.
      velocity.x/=2;
    }
  }
}
