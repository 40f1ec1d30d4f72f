/*
 * Thrown dart fired by the ninja. create places it at an offset from the ninja that depends on its
 * motion, place and facing, takes one dart from the ninja's Item stock, and picks normal or
 * chasing flight from Item.typeDarts. Each update after creation checks hits on enemies and closed
 * treasures, moves the dart by the chosen flight rule and ends it when it leaves the view. Ending
 * means setting animation to null, which stops render from drawing it.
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
import com.rennovel.ninjakage.utils.Config;
import com.rennovel.ninjakage.utils.Func;

public class Darts extends AItem {

    /**
     * 0 for straight flight, 1 for chasing; copied from Item.typeDarts in create and used by
     * update to choose the flight method.
     */
    public byte typeDart = 0;
    /**
     * Rotation angle in degrees passed to batch.draw; both flight methods add 600 per second.
     */
    public float rotation;

    public Darts(float deltaTime, Ninja k) {
        super(deltaTime, k);
    }

    @Override
    public void create() {
        ninja.audio.play(ninja.assetAudio.sDarts);
        // A single-frame animation, so every key frame is the same region, and that region's size
        // also gives the hit box.
        animation = new Animation<>(0.1f, new TextureRegion(Asset.instance.atlas.findRegion("phitieukage-1-1")));
        // Spawn point is relative to ninja.position and mirrored by facing; e.g. standing on a
        // floor facing right at (100, 200) puts the dart at (168, 240), and facing left at (106,
        // 240).
        switch (ninja.motion) {
            case GROUNDED:
                switch (ninja.place) {
                    case FLOOR:
                        if (ninja.direc == Ninja.DIRECTION.RIGHT)
                            position.set(ninja.position.x + 68, ninja.position.y + 40);
                        else
                            position.set(ninja.position.x + 6, ninja.position.y + 40);
                        break;
                    case WALL:
                        if (ninja.direc == Ninja.DIRECTION.RIGHT)
                            position.set(ninja.position.x + 62, ninja.position.y + 49);
                        else
                            position.set(ninja.position.x + 12, ninja.position.y + 49);
                        break;
                    case PLATFORM:
                        if (ninja.direc == Ninja.DIRECTION.RIGHT)
                            position.set(ninja.position.x + 68, ninja.position.y + 40);
                        else
                            position.set(ninja.position.x + 6, ninja.position.y + 40);
                        break;
                    case LADDER:
                        if (ninja.direc == Ninja.DIRECTION.RIGHT)
                            position.set(ninja.position.x + 76, ninja.position.y + 48);
                        else
                            position.set(ninja.position.x - 2, ninja.position.y + 48);
                        break;
                }
                break;
            case AIRBORNE:
            case FALLING:
                if (ninja.direc == Ninja.DIRECTION.RIGHT)
                    position.set(ninja.position.x + 68, ninja.position.y + 50);
                else
                    position.set(ninja.position.x + 6, ninja.position.y + 50);
                break;
            case CROUCHING:
                if (ninja.direc == Ninja.DIRECTION.RIGHT)
                    position.set(ninja.position.x + 72, ninja.position.y + 31);
                else
                    position.set(ninja.position.x + 2, ninja.position.y + 31);
                break;
        }

        // Start speed is just 1 px/s along the facing; the flight methods raise it to 650 or 1000
        // once time passes 0.1 s, so the dart barely moves before that.
        if (ninja.direc == Ninja.DIRECTION.RIGHT) {
            velocity.set(1f, 0f);
            bounds.set(position.x, position.y, animation.getKeyFrame(time).getRegionWidth(), animation.getKeyFrame(time).getRegionHeight());
        } else {
            velocity.set(-1f, 0f);
            bounds.set(position.x, position.y, animation.getKeyFrame(time).getRegionWidth(), animation.getKeyFrame(time).getRegionHeight());
        }

        // Any dart type other than NORMAL, which here means CHASE, uses chasing flight.
        if (ninja.item.typeDarts == Item.TYPEDARTS.NORMAL)
            typeDart = 0;
        else
            typeDart = 1;

        // The clamp keeps the stock from going negative if a dart is created with none left.
        ninja.item.numDarts--;
        ninja.item.numDarts = Math.max(ninja.item.numDarts, 0);
        // A zero timeWait lets updateDartsChase run its target search.
        timeWait = 0;
    }

    @Override
    public void render(SpriteBatch batch) {
        // Drawn 16x17 with origin (8, 8) so it spins about its centre; nothing is drawn after a
        // hit or after leaving the view.
        if (animation != null)
            batch.draw(animation.getKeyFrame(time), position.x, position.y, 8f, 8f, 16f, 17f, 1f, 1f, rotation);
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);

        // Nothing is tested or moved until the base class marks the item created.
        if (!created)
            return;

        // The break means only the first enemy hit this frame is handled. Enemies with hp of 10000
        // or more, already dead, or still in their weak time after a hit are passed through.
        for (AEnemy e : ninja.level.enemy.enemys)
            if (e.animation != null && Func.collisionRectangle(bounds, e.boundsCollis) && e.hp > 0 && e.timeWeak <= 0 && e.hp < 10000) {
                Animation<TextureRegion> aniBlood = null;

                // Enemies under 1500 hp lose 1 hp and get 0.3 s of weak time; stronger ones take
                // no damage and only get 0.2 s.
                if (e.hp < 1500) {
                    e.timeWeak = 0.3f;
                    e.hp -= 1;
                } else
                    e.timeWeak = 0.2f;

                // Blood sprite: four 40x40 frames cut from one atlas strip, 0.1 s each; BIO and
                // MECH use different strips.
                if (e.type == Enemy.TYPE.BIO) {
                    aniBlood = new Animation<>(0.1f, new TextureRegion(Asset.instance.atlas.findRegion("blood1-4-1"), 0, 0, 40, 40),
                            new TextureRegion(Asset.instance.atlas.findRegion("blood1-4-1"), 40, 0, 40, 40),
                            new TextureRegion(Asset.instance.atlas.findRegion("blood1-4-1"), 80, 0, 40, 40),
                            new TextureRegion(Asset.instance.atlas.findRegion("blood1-4-1"), 120, 0, 40, 40));

                    // Key times 0, 0.1, 0.2 and 0.3 pick frames one to four, so all four frames
                    // get mirrored for a left-facing enemy.
                    if (e.direc == Enemy.DIRECTION.LEFT) {
                        aniBlood.getKeyFrame(0).flip(true, false);
                        aniBlood.getKeyFrame(0.1f).flip(true, false);
                        aniBlood.getKeyFrame(0.2f).flip(true, false);
                        aniBlood.getKeyFrame(0.3f).flip(true, false);
                    }

                } else if (e.type == Enemy.TYPE.MECH) {
                    aniBlood = new Animation<>(0.1f, new TextureRegion(Asset.instance.atlas.findRegion("blood2-4-1"), 0, 0, 40, 40),
                            new TextureRegion(Asset.instance.atlas.findRegion("blood2-4-1"), 40, 0, 40, 40),
                            new TextureRegion(Asset.instance.atlas.findRegion("blood2-4-1"), 80, 0, 40, 40),
                            new TextureRegion(Asset.instance.atlas.findRegion("blood2-4-1"), 120, 0, 40, 40));

                    if (e.direc == Enemy.DIRECTION.LEFT) {
                        aniBlood.getKeyFrame(0).flip(true, false);
                        aniBlood.getKeyFrame(0.1f).flip(true, false);
                        aniBlood.getKeyFrame(0.2f).flip(true, false);
                        aniBlood.getKeyFrame(0.3f).flip(true, false);
                    }
                }

                // Effect x is the midpoint of the two centres, clamped into the enemy box; e.g.
                // dart centre 60 and enemy box x 120 width 40 give (60 + 140) / 2 = 100, which is
                // clamped to 120. The y midpoint is not clamped.
                float x = (bounds.x + bounds.width / 2 + (e.boundsCollis.x + e.boundsCollis.width / 2)) / 2;
                if (x < e.boundsCollis.x)
                    x = e.boundsCollis.x;
                else if (x > e.boundsCollis.x + e.boundsCollis.width)
                    x = e.boundsCollis.x + e.boundsCollis.width;

                float y = (bounds.y + bounds.height / 2 + (e.boundsCollis.y + e.boundsCollis.height / 2)) / 2;
                ninja.item.effects.add(new Effects(aniBlood, new Vector2(x, y)));
                // Ends the dart after a single hit.
                animation = null;
                break;
            }

        // A dart opens the first closed treasure it touches and ends; Item.upgradeItem later lets
        // the ninja collect the opened treasure.
        for (Treasures w : ninja.item.treasures)
            if (!w.isOpen && Func.collisionRectangle(bounds, w.bounds)) {
                w.isOpen = true;
                animation = null;
                Audio.instance.play(Asset.instance.assetAudio.sExplosion);
                break;
            }

        // Movement runs after the hit checks, so this frame's hits use the position from the
        // previous frame.
        if (typeDart == 0)
            updateDartsNormal(deltaTime);
        else
            updateDartsChase(deltaTime);

        // The dart is removed once it leaves the 800x480 view. The 20 allows for the sprite size on
        // the left and bottom edges.
        if (position.x > ninja.level.getOriginWindowX() + Config.SCREEN_WIDTH || position.x + 20 < ninja.level.getOriginWindowX()
                || position.y > ninja.level.getOriginWindowY() + Config.SCREEN_HEIGHT || position.y + 20 < ninja.level.getOriginWindowY())
            animation = null;
    }

    public void updateDartsNormal(float deltaTime) {
        // time drives both the 0.1 s start delay and the animation key frame.
        time += deltaTime;
        // Reapplied each frame past 0.1 s; only the sign of velocity.x is kept, so the speed
        // becomes 650 px/s in the facing direction.
        if (time > 0.1f) {
            if (velocity.x < 0)
                velocity.x = -650;
            else
                velocity.x = 650;
        }

        rotation += 600 * deltaTime;
        // Position and bounds move by the same step so the hit box follows the sprite; y never
        // changes in straight flight.
        position.add(velocity.x * deltaTime, 0);
        bounds.x += velocity.x * deltaTime;
    }

    public void updateDartsChase(float deltaTime) {
        time += deltaTime;

        // The search runs when timeWait is 0 and sets it to 1, so it does not repeat while
        // timeWait stays nonzero.
        if (time > 0.1f && timeWait == 0) {
            timeWait = 1f;

            if (velocity.x < 0)
                velocity.x = -1000;
            else
                velocity.x = 1000;

            // min starts at 1000, so only targets nearer than 1000 px centre to centre can be
            // chosen, and d > 0 skips a target whose centre coincides with the dart's.
            float dstX, dstY, targetX = 0, targetY = 0;
            float min = 1000;
            int i = 0;
            while (i < ninja.level.enemy.enemys.size()) {
                AEnemy e = ninja.level.enemy.enemys.get(i);
                // Candidates are live enemies below 10000 hp whose hit box overlaps the current
                // view.
                if (e.animation != null && e.hp > 0 && e.hp < 10000 && !(e.boundsCollis.x > ninja.level.getOriginWindowX() + Config.SCREEN_WIDTH)
                        && !(e.boundsCollis.x + e.boundsCollis.width < ninja.level.getOriginWindowX())
                        && !(e.boundsCollis.y + e.boundsCollis.height < ninja.level.getOriginWindowY()) && !(e.boundsCollis.y > ninja.level.getOriginWindowY() + Config.SCREEN_HEIGHT)) {
                    dstX = e.boundsCollis.x + e.boundsCollis.width / 2 - bounds.x - bounds.width / 2;
                    dstY = e.boundsCollis.y + e.boundsCollis.height / 2 - bounds.y - bounds.height / 2;
                    float d = (float) Math.sqrt(dstX * dstX + dstY * dstY);
                    if (d < min && d > 0) {
                        // The aim point moves half the enemy width from its centre, to the left
                        // for an enemy facing left and otherwise to the right; e.g. offset 200 and
                        // width 40 give 180 or 220. The distance test still uses the centre.
                        targetX = dstX;
                        if (e.direc == Enemy.DIRECTION.LEFT)
                            targetX = dstX - e.boundsCollis.width / 2;
                        else
                            targetX = dstX + e.boundsCollis.width / 2;

                        targetY = dstY;
                        min = d;
                    }
                }
                i++;
            }

            // Closed treasures in view compete with enemies on the same nearest distance, so a
            // treasure wins only when it is strictly closer than any enemy already chosen.
            for (Treasures w : ninja.item.treasures)
                if (!w.isOpen && !(w.bounds.x > ninja.level.getOriginWindowX() + Config.SCREEN_WIDTH) && !(w.bounds.x + w.bounds.width < ninja.level.getOriginWindowX())
                        && !(w.bounds.y > ninja.level.getOriginWindowY() + Config.SCREEN_HEIGHT) && !(w.bounds.y + w.bounds.height < ninja.level.getOriginWindowY())) {
                    dstX = w.bounds.x + w.bounds.width / 2 - bounds.x - bounds.width / 2;
                    dstY = w.bounds.y + w.bounds.height / 2 - bounds.y - bounds.height / 2;
                    float d = (float) Math.sqrt(dstX * dstX + dstY * dstY);
                    if (d < min && d > 0) {
                        min = d;
                        targetX = dstX;
                        targetY = dstY;
                    }
                }

            // Scale the aim offset to length 1000 so speed stays 1000 px/s. For example, an offset
            // of (300, 400) gives velocity (600, 800). With no target, the dart keeps flying
            // horizontally.
            if (min < 1000) {
                velocity.set(targetX, targetY).nor().scl(1000);
            }
        }

        rotation += 600 * deltaTime;
        // velocity.y stays 0 from create unless a target set it.
        position.add(velocity.x * deltaTime, velocity.y * deltaTime);
        bounds.x += velocity.x * deltaTime;
        bounds.y += velocity.y * deltaTime;
    }
}
