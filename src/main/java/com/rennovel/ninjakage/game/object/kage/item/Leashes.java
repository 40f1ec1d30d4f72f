/*
 * Spins a head sprite on a wire around a pivot near the ninja for half a second, hitting enemies
 * and opening treasures it touches. create picks the pivot from the ninja's motion, place and
 * facing. It takes the radius from the wire region's height and stores the spin direction in
 * velocity.x. Each update moves the pivot to follow the ninja, advances the angle, puts a 35x35
 * head box on the circle and tests it against the level's enemies and the item list's treasures.
 * render draws head and wire at one shared angle until update clears animation.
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

public class Leashes extends AItem {
    /**
     * Single-frame wire sprite; its region height also sets the circle's radius in create.
     */
    public Animation<TextureRegion> aniWireLeashaes = new Animation<>(0.1f, new TextureRegion(Asset.instance.atlas.findRegion("dayxichkage-1-1")));
    public Vector2 origin = new Vector2();
    /**
     * Angle in degrees, shared by the head position, the head sprite and the wire sprite; it
     * starts at -120 so the first frame sits off to the side of the pivot.
     */
    public float rotation = -120f;
    /**
     * Radius in pixels from the pivot to the head's centre.
     */
    public float length = 0;

    public Leashes(float ani, Ninja ninja) {
        super(ani, ninja);
    }

    @Override
    public void create() {

        ninja.audio.play(ninja.assetAudio.sLeashes);

        length = aniWireLeashaes.getKeyFrame(0).getRegionHeight();
        animation = new Animation<>(0.1f, new TextureRegion(Asset.instance.atlas.findRegion("xichkage-1-1")));
        // Each pivot pair is mirrored about position.x + 45 (67 and 23, 70 and 20, 80 and 10, 65
        // and 25 each sum to 90), so facing left flips the pivot across the ninja. A motion or
        // place with no case leaves origin unchanged. The same table is repeated in
        // updatePosition, so change both together.
        switch (ninja.motion) {
            case GROUNDED:
                switch (ninja.place) {
                    case FLOOR:
                    case PLATFORM:
                        if (ninja.direc == Ninja.DIRECTION.RIGHT) {
                            origin.set(ninja.position.x + 67, ninja.position.y + 55);
                        } else {
                            origin.set(ninja.position.x + 23, ninja.position.y + 55);
                        }
                        break;
                    case WALL:
                        if (ninja.direc == Ninja.DIRECTION.RIGHT) {
                            origin.set(ninja.position.x + 70, ninja.position.y + 59);
                        } else {
                            origin.set(ninja.position.x + 20, ninja.position.y + 59);
                        }
                        break;
                    case LADDER:
                        if (ninja.direc == Ninja.DIRECTION.RIGHT) {
                            origin.set(ninja.position.x + 70, ninja.position.y + 62);
                        } else {
                            origin.set(ninja.position.x + 20, ninja.position.y + 62);
                        }
                        break;
                }
                break;
            case AIRBORNE:
            case FALLING:
                if (ninja.direc == Ninja.DIRECTION.RIGHT) {
                    origin.set(ninja.position.x + 80, ninja.position.y + 64);
                } else {
                    origin.set(ninja.position.x + 10, ninja.position.y + 64);
                }
                break;
            case CROUCHING:
                if (ninja.direc == Ninja.DIRECTION.RIGHT) {
                    origin.set(ninja.position.x + 65, ninja.position.y + 40);
                } else {
                    origin.set(ninja.position.x + 25, ninja.position.y + 40);
                }
                break;
        }
        // This first box covers the whole circle, radius plus 8 on each side, until the first
        // update shrinks it to the 35x35 head.
        bounds.set(origin.x - length - 8, origin.y - length - 8, length * 2 + 16, length * 2 + 16);

        // velocity.x is only a direction flag read by update to pick the spin sign; the item is
        // never moved by it.
        if (ninja.direc == Ninja.DIRECTION.LEFT) {
            velocity.x = -1;
        } else {
            velocity.x = 1;
        }
    }

    @Override
    public void render(SpriteBatch renderer) {
        if (animation != null) {
            // Head drawn 35x35 and rotated about its own centre (17.5, 17.5).
            renderer.draw(animation.getKeyFrame(time), position.x, position.y, 35 / 2f, 35 / 2f, 35, 35, 1, 1, rotation);
            // Wire drawn 3x76 from the pivot and rotated about its bottom-left corner, so at
            // rotation 0 it points straight up.
            renderer.draw(aniWireLeashaes.getKeyFrame(time), origin.x, origin.y, 0, 0, 3, 76, 1, 1, rotation);
        }
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);
        // Nothing below runs until the inherited created flag is set.
        if (!created) {
            return;
        }
        time += deltaTime;

        // 2340 degrees per second: at 60 frames per second that is 39 degrees a frame. Over the
        // 0.5 s lifetime it is 1170 degrees, about 3.25 turns, clockwise when velocity.x is 1.
        if (velocity.x == 1) {
            rotation += deltaTime * 2340;
        } else {
            rotation -= deltaTime * 2340;
        }

        // The pivot is refreshed before the head is placed, so the circle follows the ninja within
        // the same frame.
        updatePosition();

        // Adding 90 degrees makes rotation 0 point up, matching the wire. At the start rotation is
        // -120, giving -30 degrees: cos 0.866, sin -0.5. The head centre is origin + (0.866 *
        // length, -0.5 * length), and 17.5 is subtracted to reach the bottom-left corner.
        position.set(
                (float) (origin.x + Math.cos(rotation * Math.PI / 180 + Math.PI / 2) * length) - 35 / 2f,
                (float) (origin.y + Math.sin(Math.PI * rotation / 180 + Math.PI / 2) * length) - 35 / 2f);
        // Replaces the large box from create with the 35x35 head box used for every hit test
        // below.
        bounds.set(position.x, position.y, 35, 35);

        // An enemy is hit only if it has an animation, overlaps the head, has hp above 0 and below
        // 10000, and its timeWeak is back to zero or below. The timeWeak set here then blocks
        // repeat hits until it runs out.
        for (AEnemy enemy : ninja.level.enemy.enemys) {
            if (enemy.animation != null && Func.collisionRectangle(bounds, enemy.boundsCollis)
                    && enemy.hp > 0 && enemy.timeWeak <= 0 && enemy.hp < 10000) {
                // Enemies under 1500 hp lose one hp and get 0.3 s of timeWeak. Others lose nothing
                // and only get 0.2 s.
                if (enemy.hp < 1500) {
                    enemy.timeWeak = 0.3f;
                    enemy.hp--;
                } else {
                    enemy.timeWeak = 0.2f;
                }
                // Stays null for enemy types other than BIO and MECH, and the Effects entry is
                // then built with a null animation.
                Animation<TextureRegion> aniBlood = null;
                if (enemy.type == Enemy.TYPE.BIO) {
                    // Four 40x40 frames cut side by side from one strip at x = 0, 40, 80 and 120,
                    // each shown for 0.1 s.
                    aniBlood = new Animation<>(0.1f, new TextureRegion(Asset.instance.atlas.findRegion("blood1-4-1"), 0, 0, 40, 40), new TextureRegion(Asset.instance.atlas.findRegion("blood1-4-1"), 40, 0, 40, 40), new TextureRegion(Asset.instance.atlas.findRegion("blood1-4-1"), 80, 0, 40, 40), new TextureRegion(Asset.instance.atlas.findRegion("blood1-4-1"), 120, 0, 40, 40));
                    if (enemy.direc == Enemy.DIRECTION.LEFT) {
                        // Frames are picked by state time at 0.1 s steps, one per strip frame, and
                        // mirrored for left-facing enemies. Each frame is its own TextureRegion
                        // object, so the flip doesn't touch the atlas region.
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

                // Midpoint of the head centre and the enemy centre, clamped into the enemy box.
                // Example: head centre 100 and enemy box x 150 wide 20 (centre 160) give 130,
                // which is clamped up to 150.
                float x = (bounds.x + bounds.width / 2 + enemy.boundsCollis.x + enemy.boundsCollis.width / 2) / 2;
                if (x < enemy.boundsCollis.x) {
                    x = enemy.boundsCollis.x;
                } else if (x > enemy.boundsCollis.x + enemy.boundsCollis.width) {
                    x = enemy.boundsCollis.x + enemy.boundsCollis.width;
                }

                // Only x is clamped; y stays the plain midpoint of the two centres.
                float y = (bounds.y + bounds.height / 2 + enemy.boundsCollis.y + enemy.boundsCollis.height / 2) / 2;

                ninja.item.effects.add(new Effects(aniBlood, new Vector2(x, y)));
            }
        }

        // Any closed treasure the head overlaps is opened once and plays the explosion sound.
        for (Treasures treasure : ninja.item.treasures) {
            if (!treasure.isOpen && Func.collisionRectangle(bounds, treasure.bounds)) {
                treasure.isOpen = true;
                Audio.instance.play(Asset.instance.assetAudio.sExplosion);
            }
        }

        // After 0.5 s the animation is cleared, so render draws nothing more.
        if (time > 0.5f) {
            animation = null;
        }
    }

    /**
     * Same pivot table as create, rerun every frame so the pivot tracks the ninja's current
     * position and pose.
     */
    public void updatePosition() {
        switch (ninja.motion) {
            case GROUNDED:
                switch (ninja.place) {
                    case FLOOR:
                    case PLATFORM:
                        if (ninja.direc == Ninja.DIRECTION.RIGHT) {
                            origin.set(ninja.position.x + 67, ninja.position.y + 55);
                        } else {
                            origin.set(ninja.position.x + 23, ninja.position.y + 55);
                        }
                        break;
                    case WALL:
                        if (ninja.direc == Ninja.DIRECTION.RIGHT) {
                            origin.set(ninja.position.x + 70, ninja.position.y + 59);
                        } else {
                            origin.set(ninja.position.x + 20, ninja.position.y + 59);
                        }
                        break;
                    case LADDER:
                        if (ninja.direc == Ninja.DIRECTION.RIGHT) {
                            origin.set(ninja.position.x + 70, ninja.position.y + 62);
                        } else {
                            origin.set(ninja.position.x + 20, ninja.position.y + 62);
                        }
                        break;
                }
                break;
            case AIRBORNE:
            case FALLING:
                if (ninja.direc == Ninja.DIRECTION.RIGHT) {
                    origin.set(ninja.position.x + 80, ninja.position.y + 64);
                } else {
                    origin.set(ninja.position.x + 10, ninja.position.y + 64);
                }
                break;
            case CROUCHING:
                if (ninja.direc == Ninja.DIRECTION.RIGHT) {
                    origin.set(ninja.position.x + 65, ninja.position.y + 40);
                } else {
                    origin.set(ninja.position.x + 25, ninja.position.y + 40);
                }
                break;
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        origin = null;
        aniWireLeashaes = null;
    }
}
