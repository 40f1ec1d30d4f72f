/*
 * Throws a sword slash that slides sideways from the ninja, hitting enemies and opening treasures
 * it overlaps until its lifetime ends. create picks a start position from the ninja's motion,
 * place and facing and mirrors the sprite for left. It also sets a speed and a 100x19 hit box.
 * Each update tests that box, then moves the position and box and clears animation once timeWait
 * passes a limit that grows with ninja.item.plus. Drawing is left to the base class.
 */
package com.rennovel.ninjakage.game.object.kage.item;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;
import com.rennovel.ninjakage.game.object.kage.Effects;
import com.rennovel.ninjakage.game.object.kage.Ninja;
import com.rennovel.ninjakage.utils.Audio;
import com.rennovel.ninjakage.utils.Func;

public class Swords extends AItem {

    public Swords(float ani, Ninja ninja) {
        super(ani, ninja);
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);
        // Nothing below runs until the inherited created flag is set.
        if (!created) {
            return;
        }
        // Same hit rules as Leashes: the enemy needs an animation, overlap, hp above 0 and below
        // 10000, and timeWeak at zero or below. Strong enemies here get 0.25 s of timeWeak and a
        // strike sound.
        for (AEnemy enemy : ninja.level.enemy.enemys) {
            if (enemy.animation != null && Func.collisionRectangle(bounds, enemy.boundsCollis)
                    && enemy.hp > 0 && enemy.timeWeak <= 0 && enemy.hp < 10000) {
                // Enemies under 1500 hp lose one hp; enemies with more lose nothing and only get
                // the strike sound and timeWeak.
                if (enemy.hp < 1500) {
                    enemy.timeWeak = 0.3f;
                    enemy.hp--;
                } else {
                    ninja.audio.play(ninja.assetAudio.sStrike);
                    enemy.timeWeak = 0.25f;
                }
                // Stays null for enemy types other than BIO and MECH.
                Animation<TextureRegion> aniBlood = null;
                if (enemy.type == Enemy.TYPE.BIO) {
                    // Four 40x40 frames cut from one strip at x = 0, 40, 80 and 120; each frame is
                    // its own TextureRegion object, so flipping for left-facing enemies leaves the
                    // atlas region alone.
                    aniBlood = new Animation<>(0.1f, new TextureRegion(Asset.instance.atlas.findRegion("blood1-4-1"), 0, 0, 40, 40), new TextureRegion(Asset.instance.atlas.findRegion("blood1-4-1"), 40, 0, 40, 40), new TextureRegion(Asset.instance.atlas.findRegion("blood1-4-1"), 80, 0, 40, 40), new TextureRegion(Asset.instance.atlas.findRegion("blood1-4-1"), 120, 0, 40, 40));
                    if (enemy.direc == Enemy.DIRECTION.LEFT) {
                        aniBlood.getKeyFrame(0).flip(true, false);
                        aniBlood.getKeyFrame(0.1f).flip(true, false);
                        aniBlood.getKeyFrame(0.2f).flip(true, false);
                        aniBlood.getKeyFrame(0.3f).flip(true, false);
                    }
                } else if (enemy.type == Enemy.TYPE.MECH) {
                    aniBlood = new Animation<>(0.1f, new TextureRegion(Asset.instance.atlas.findRegion("blood2-4-1"), 0, 0, 40, 40), new TextureRegion(Asset.instance.atlas.findRegion("blood2-4-1"), 40, 0, 40, 40), new TextureRegion(Asset.instance.atlas.findRegion("blood2-4-1"), 80, 0, 40, 40), new TextureRegion(Asset.instance.atlas.findRegion("blood2-4-1"), 120, 0, 40, 40));
                    if (enemy.direc == Enemy.DIRECTION.LEFT) {
                        aniBlood.getKeyFrame(0).flip(true, false);
                        aniBlood.getKeyFrame(0.1f).flip(true, false);
                        aniBlood.getKeyFrame(0.2f).flip(true, false);
                        aniBlood.getKeyFrame(0.3f).flip(true, false);
                    }
                }

                // Contact point: x is the midpoint of the two box centres clamped into the enemy
                // box, and y is the unclamped midpoint.
                float x = (bounds.x + bounds.width / 2 + enemy.boundsCollis.x + enemy.boundsCollis.width / 2) / 2;
                if (x < enemy.boundsCollis.x) {
                    x = enemy.boundsCollis.x;
                } else if (x > enemy.boundsCollis.x + enemy.boundsCollis.width) {
                    x = enemy.boundsCollis.x + enemy.boundsCollis.width;
                }

                float y = (bounds.y + bounds.height / 2 + enemy.boundsCollis.y + enemy.boundsCollis.height / 2) / 2;

                ninja.item.effects.add(new Effects(aniBlood, new Vector2(x, y)));
            }
        }

        // Any closed treasure the slash overlaps is opened once with the explosion sound.
        for (Treasures treasure : ninja.item.treasures) {
            if (!treasure.isOpen && Func.collisionRectangle(bounds, treasure.bounds)) {
                treasure.isOpen = true;
                Audio.instance.play(Asset.instance.assetAudio.sExplosion);
            }
        }

        // Movement comes after the hit tests, so each frame tests the box where the previous frame
        // left it.
        timeWait += deltaTime;
        position.add(velocity.x * deltaTime, 0);
        // bounds is not rebuilt from position, so it has to be moved by the same step.
        bounds.x +=  velocity.x * deltaTime;
        // Lifetime in seconds. With plus 0 it is 0.15 s at 400 px/s, about 60 px. With plus 1 it
        // is about 0.179 s at 550 px/s, about 98 px.
        if (timeWait > 0.15f + ninja.item.plus / 35f) {
            animation = null;
        }

    }

    @Override
    public void render(SpriteBatch renderer) {
        super.render(renderer);
    }

    @Override
    public void create() {
        ninja.audio.play(ninja.assetAudio.sSwordSlash);
        // Each create builds a new TextureRegion, so the flips below affect only this slash's
        // frame.
        animation = new Animation<>(0.1f, new TextureRegion(Asset.instance.atlas.findRegion("kagevetchem-1-1")));
        // Horizontal offset is -10 facing right and -26 facing left for every pose; only the
        // height changes with the pose. A motion or place with no case leaves position unchanged.
        switch (ninja.motion) {
            case GROUNDED:
                switch (ninja.place) {
                    case FLOOR:
                    case PLATFORM:
                        if (ninja.direc == Ninja.DIRECTION.RIGHT) {
                            position.set(ninja.position.x - 10, ninja.position.y + 33);
                        } else {
                            animation.getKeyFrame(0).flip(true, false);
                            position.set(ninja.position.x - 26, ninja.position.y + 33);
                        }
                        break;
                    case WALL:
                        if (ninja.direc == Ninja.DIRECTION.RIGHT) {
                            position.set(ninja.position.x - 10, ninja.position.y + 45);
                        } else {
                            animation.getKeyFrame(0).flip(true, false);
                            position.set(ninja.position.x - 26, ninja.position.y + 45);
                        }
                        break;
                    case LADDER:
                        if (ninja.direc == Ninja.DIRECTION.RIGHT) {
                            position.set(ninja.position.x - 10, ninja.position.y + 48);
                        } else {
                            animation.getKeyFrame(0).flip(true, false);
                            position.set(ninja.position.x - 26, ninja.position.y + 48);
                        }
                        break;
                }
                break;
            case AIRBORNE:
            case FALLING:
                if (ninja.direc == Ninja.DIRECTION.RIGHT) {
                    position.set(ninja.position.x - 10, ninja.position.y + 50);
                } else {
                    animation.getKeyFrame(0).flip(true, false);
                    position.set(ninja.position.x - 26, ninja.position.y + 50);
                }
                break;
            case CROUCHING:
                if (ninja.direc == Ninja.DIRECTION.RIGHT) {
                    position.set(ninja.position.x - 10, ninja.position.y + 23);
                } else {
                    animation.getKeyFrame(0).flip(true, false);
                    position.set(ninja.position.x - 26, ninja.position.y + 23);
                }
                break;
        }

        if (ninja.direc == Ninja.DIRECTION.RIGHT) {
            // Speed in pixels per second grows by 150 per point of plus: 400 at 0, 700 at 2, and
            // negated when facing left.
            velocity.set(400 + ninja.item.plus * 150, 0);
            // Facing right, the 100-wide box starts 26 px right of the sprite's x; facing left it
            // starts at the sprite's x.
            bounds.set(position.x + 26, position.y, 100, 19);
        } else {
            velocity.set(-(400 + ninja.item.plus * 150), 0);
            bounds.set(position.x, position.y, 100, 19);
        }
    }
}
