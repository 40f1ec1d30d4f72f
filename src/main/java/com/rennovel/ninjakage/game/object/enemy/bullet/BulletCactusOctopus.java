package com.rennovel.ninjakage.game.object.enemy.bullet;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;

/**
 * Cactus shot with a 0.15 s phase timer kept in count and a second timer kept in time.
 */
public class BulletCactusOctopus extends ABullet {
  public float count;
  private boolean top;

  public BulletCactusOctopus(float delta, AEnemy aenemy, boolean top) {
    super(delta, aenemy);
    this.top = top;
  }

  @Override
  public void update(float delta) {
    super.update(delta);
    if (created) {
      count += delta;
      ninjaWeak();
      move(delta);
      // When count first falls in [0.15, 0.2) the timer is pinned at exactly 0.15. The impact
      // check relies on that exact value, so it fires only on the first tile contact.
      if (count >= 0.15f && count < 0.2f && time < 0.15f) {
        time = 0.15f;
      }
      if (isCollisionWithTileLayer2() && time == 0.15f) {
        time += delta;
        // Slows the shot to a sixth of its speed on impact.
        velocity.x /= 6;
      }
      // After impact the timer runs at double speed, so it reaches 0.6 about 0.225 s later and the
      // shot is removed.
      if (time > 0.15f) {
        time += delta * 2;
      }
      if (time >= 0.6f)
        animation = null;
    }
  }

  @Override
  public void create() {
    animation = new Animation<TextureRegion>(0.15f,
            new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("dan-xuong-rong"), 250, 200, 250, 200),
            new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("dan-xuong-rong"), 0, 200, 250, 200),
            new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("dan-xuong-rong"), 500, 0, 250, 200),
            new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("dan-xuong-rong"), 250, 0, 250, 200),
            new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("dan-xuong-rong"), 0, 0, 250, 200)
    );
    if (aenemy.direc == Enemy.DIRECTION.LEFT) {
      velocity.x = -300;
      if (top)
        position.set(aenemy.position.x - 40, aenemy.position.y+50);
      else
        position.set(aenemy.position.x - 40, aenemy.position.y);
      // The hit box is a 110x50 part of the 250x200 frame, shifted to the side the shot travels
      // toward.
      bounds.set(position.x + 40, position.y+60, 110, 50);
    } else {
      velocity.x = 300;
      if (top)
        position.set(aenemy.position.x + 40, aenemy.position.y+50);
      else
        position.set(aenemy.position.x + 40, aenemy.position.y);
      bounds.set(position.x + 100, position.y+60, 110, 50);
      // Only the frames from 0 to 0.45 s are flipped, which is four of the five. Each is looked up
      // inside its frame, so float rounding picks no neighbour.
      animation.getKeyFrame(0).flip(true, false);
      animation.getKeyFrame(0.16f).flip(true, false);
      animation.getKeyFrame(0.31f).flip(true, false);
      animation.getKeyFrame(0.46f).flip(true, false);
    }
  }
}
