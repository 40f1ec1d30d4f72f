/*
 * Loads rectangle bounds from three Tiled object layers and runs scripted map behaviour each
 * frame, chosen by level.level and level.stage. The constructor calls init, which builds the
 * tile-map renderer and a Backgrounds object, then create, which fills the rectangle lists and
 * finally calls bg.create. Each update runs three steps in order. updateMap sways the camera,
 * plays storm effects, moves platforms and lifts, and carries or pushes the ninja. updateAreaMove
 * then reassigns level.x1, x2, y1 and y2 from how the ninja overlaps rectangles held by bg.aBg,
 * and bg.update runs last. The lists, the level, its ninja and bg.aBg are shared state that both
 * update steps change in place.
 */
package com.rennovel.ninjakage.game.object.map;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.maps.MapObjects;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.rennovel.ninjakage.game.Level;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.assets.AssetAudio;
import com.rennovel.ninjakage.game.object.GameObject;
import com.rennovel.ninjakage.game.object.kage.Ninja;
import com.rennovel.ninjakage.utils.Config;
import com.rennovel.ninjakage.utils.Func;

import java.util.ArrayList;

/**
 * A GameObject whose per-frame work is almost entirely stage-specific scripting. Every branch
 * reaches into Level, its ninja and the Backgrounds subclass instance in bg.aBg, so its methods
 * change shared state rather than return results.
 */
public class Map extends GameObject {

    /**
     * Tile size in world units. Map sizes read in tiles from the "fg" layer are multiplied by
     * these values to get world extents. TILE_WIDTH * 2 and TILE_HEIGHT * 2 (136) also serve as
     * the water-wheel platform offset and radius.
     */
    public static final float TILE_WIDTH = 68.0F;
    public static final float TILE_HEIGHT = 68.0F;

    /**
     * Rectangles from the object layers "boundtl2", "boundtl3" and "boundtl4", kept in the layer's
     * object order. Stage code reads and moves them in place by index: tileLayer2 index 0 and
     * tileLayer3 indexes 0 to 19. Reordering or removing objects in the map therefore changes
     * which rectangle gets which motion, and a missing index throws IndexOutOfBoundsException.
     */
    public ArrayList<Rectangle> tileLayer2, tileLayer3, tileLayer4;

    public Level level;
    /**
     * Frame counter used by level 1. Stage 2 keeps it in 0..199. Stage 1 runs it down through
     * negative values to -220 and up through positive values to 220, and its sign picks the
     * direction of the camera sway.
     */
    public int count;

    /**
     * Built from level.wc.tileMap in init and released in dispose; this class only updates its
     * view.
     */
    public OrthogonalTiledMapRenderer tileMapRenderer;

    public Backgrounds bg;

    /**
     * Read from Asset.instance once, when the Map is created, so the asset singleton must be set
     * up before construction.
     */
    public AssetAudio assetAudio = Asset.instance.assetAudio;

    /**
     * The three lists are created before init is called, because init ends in create, which adds
     * to them.
     */
    public Map(Level level) {
        this.level = level;
        tileLayer2 = new ArrayList<Rectangle>();
        tileLayer3 = new ArrayList<Rectangle>();
        tileLayer4 = new ArrayList<Rectangle>();
        count = 0;
        init();
    }

    public void init() {
        // level.wc.tileMap must already be loaded here, since create reads its layers by name.
        tileMapRenderer = new OrthogonalTiledMapRenderer(level.wc.tileMap);
        // Backgrounds receives this Map before any list is filled; its own create runs only at the
        // very end of create.
        bg = new Backgrounds(this);

        create();
    }

    public void create() {
        // Each layer loads in its own try block. A missing layer (get returns null, so getObjects
        // throws) or an object that is not a RectangleMapObject stops loading for that layer only.
        // Rectangles added before the failure are kept, and the next layer still loads.
        try {
            MapObjects mapObjects = level.wc.tileMap.getLayers().get("boundtl2").getObjects();
            for (int i = 0; i < mapObjects.getCount(); i++) {
                tileLayer2.add(((RectangleMapObject) mapObjects.get(i)).getRectangle());
            }
        } catch (Exception e) {

        }
        try {
            MapObjects mapObjects = level.wc.tileMap.getLayers().get("boundtl3").getObjects();
            for (int i = 0; i < mapObjects.getCount(); i++) {
                tileLayer3.add(((RectangleMapObject) mapObjects.get(i)).getRectangle());
            }
        } catch (Exception e) {

        }
        try {
            MapObjects mapObjects = level.wc.tileMap.getLayers().get("boundtl4").getObjects();
            for (int i = 0; i < mapObjects.getCount(); i++) {
                tileLayer4.add(((RectangleMapObject) mapObjects.get(i)).getRectangle());
            }
        } catch (Exception e){

        }

        bg.create();
    }

    /**
     * Releases the renderer and the backgrounds and empties the lists. After this, the indexed
     * lookups in updateMap would throw, so update must not run again.
     */
    public void dispose() {
        tileMapRenderer.dispose();
        tileLayer2.clear();
        tileLayer3.clear();
        tileLayer4.clear();
        bg.dispose();
    }

    @Override
    public void update (float deltaTime) {
        super.update(deltaTime);

        // updateMap runs first so that updateAreaMove tests the ninja's bounds after any carrying
        // or pushing done this frame.
        updateMap(deltaTime);
        updateAreaMove(deltaTime);
        bg.update(deltaTime);
    }

    @Override
    public void render(SpriteBatch batch, OrthographicCamera camera) {

        // Only points the renderer at the camera; no tile layer is drawn here, and only the
        // backgrounds are rendered.
        tileMapRenderer.setView(camera);

        bg.render(batch);
    }

    /**
     * Runs the per-stage scripted motion, chosen first by level.level and then by level.stage.
     * Combinations with no matching case do nothing.
     */
    public void updateMap(float deltaTime) {
        switch (level.level) {
            case 1:
                switch (level.stage) {
                    case 1:
                        // In stage 1 the count reaches exactly 180 once per positive half of the
                        // cycle, so the storm sound fires once per cycle. The rain music stops
                        // looping, so it ends after its current play.
                        if (count == 180) {
                            level.audio.play(Asset.instance.assetAudio.sStorm);
                            assetAudio.mRain.setLooping(false);
                        }
                        // White flash near the end of the positive half. The clear colour rises by
                        // 0.1 per frame, from black at count 207 to white at 217, and stays white
                        // at 218 and 219 before count resets to 0 at 220.
                        if (count >= 207) {
                            Gdx.gl.glClearColor(Math.min(1.0f, (count - 207) / 10.0f), Math.min(1.0f, (count - 207) / 10.0f),
                                    Math.min(1.0f, (count - 207) / 10.0f), 1.0f);
                            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                        }
                        // The sway cycle starts from count 0. The else branch counts from -1 down
                        // to -220 and moves the camera by deltaTime * count / 15, downward and
                        // speeding up, until -200; it then holds the camera, and count jumps to 1.
                        // The positive half holds the camera until 20, then moves it up by
                        // deltaTime * (220 - count) / 15, slowing down, and resets count to 0 at
                        // 220.
                        if (count > 0) {
                            count++;
                            if (count >= 20) {
                                // Both halves apply speeds from 1 to 200 (each divided by 15), so
                                // with a steady deltaTime the rise and the fall cancel out. At
                                // 1/60 s per frame each half moves the camera about 20100 / 900 ≈
                                // 22.3 units.
                                level.wc.cameraHelper.getPosition().y += deltaTime * (220 - count) / 15.0f;
                            }
                            if (count >= 220) {
                                count = 0;
                            }
                        } else {
                            count--;
                            if (count >= -200) {
                                level.wc.cameraHelper.getPosition().y += deltaTime * count / 15.0f;
                            }
                            if (count <= -220) {
                                count = 1;
                            }
                        }
                        // The first boundtl2 rectangle follows the camera 240 units below its
                        // position, so it rises and falls with the sway. The layer must hold at
                        // least one rectangle, or get(0) throws.
                        tileLayer2.get(0).y = level.wc.cameraHelper.getPosition().y - 240;
                        break;
                    case 2:
                        // count cycles through 0..199, so the storm sound and the end of rain
                        // looping repeat once every 200 frames.
                        count = (count + 1) % 200;
                        if (count == 180) {
                            level.audio.play(Asset.instance.assetAudio.sStorm);
                            assetAudio.mRain.setLooping(false);
                        }
                        break;
                    case 3:
                        // platforms ride on the rotating water wheel and carry the ninja standing on them
                        float az = TILE_HEIGHT * 2 * (float) Math.cos(bg.aBg.time);
                        // Because ax = -az and ay2 = -ay, each pair gives opposite points on a
                        // circle of radius 136 around a wheel point plus (136, 136). At time 0, az
                        // = 136, ax = -136 and ay = ay2 = 0. Platform 0 then sits at
                        // vtWaterWheel[1] + (0, 136), and platform 6 at vtWaterWheel[1] + (272,
                        // 136).
                        float ax = TILE_HEIGHT * 2 * (float) Math.cos(bg.aBg.time + Math.PI);
                        float ay = TILE_HEIGHT * 2 * (float) Math.sin(bg.aBg.time);
                        float ay2 = TILE_HEIGHT * 2 * (float) Math.sin(bg.aBg.time + Math.PI);
                        // The ninja's box is widened by 1 above and 1 below, so standing on a
                        // platform counts as a touch. Only WALL and PLATFORM are carried.
                        if (Func.collisionRectangle(level.ninja.bounds.x, level.ninja.bounds.y - 1, level.ninja.bounds.width,
                                level.ninja.bounds.height + 2, tileLayer3.get(0).x, tileLayer3.get(0).y, tileLayer3.get(0).width, tileLayer3.get(0).height)
                                && (level.ninja.place == Ninja.Place.WALL || level.ninja.place == Ninja.Place.PLATFORM)) {
                            // The ninja is tested against the platform's old position and then
                            // shifted by the new position minus the old one, so it moves exactly
                            // as far as the platform does. setPosition must come after this move,
                            // or the difference would be zero.
                            level.ninja.act.move(((Backgrounds.Bg1_3) bg.aBg).vtWaterWheel[1].x
                                    + TILE_WIDTH * 2 + ax - tileLayer3.get(0).x,
                                    ((Backgrounds.Bg1_3) bg.aBg).vtWaterWheel[1].y + TILE_HEIGHT * 2 + ay2 - tileLayer3.get(0).y);
                        }
                        // Platforms 0 to 4 use the offset (ax, ay2) around different wheel points.
                        // Platforms 6 and 7 use (az, ay), which keeps them half a turn from
                        // platforms 0 to 4. Platform 5 uses -ay2 for y, so it turns the other way.
                        tileLayer3.get(0).setPosition(((Backgrounds.Bg1_3) bg.aBg).vtWaterWheel[1].x
                                + TILE_WIDTH * 2 + ax, ((Backgrounds.Bg1_3) bg.aBg).vtWaterWheel[1].y + TILE_HEIGHT * 2 + ay2);
                        if (Func.collisionRectangle(level.ninja.bounds.x, level.ninja.bounds.y - 1, level.ninja.bounds.width,
                                level.ninja.bounds.height + 2, tileLayer3.get(1).x, tileLayer3.get(1).y, tileLayer3.get(1).width, tileLayer3.get(1).height)
                                && (level.ninja.place == Ninja.Place.WALL || level.ninja.place == Ninja.Place.PLATFORM)) {
                            level.ninja.act.move(((Backgrounds.Bg1_3) bg.aBg).vtWaterWheel[3].x
                                    + TILE_WIDTH * 2 + ax - tileLayer3.get(1).x,
                                    ((Backgrounds.Bg1_3) bg.aBg).vtWaterWheel[3].y + TILE_HEIGHT * 2 + ay2 - tileLayer3.get(1).y);
                        }
                        tileLayer3.get(1).setPosition(((Backgrounds.Bg1_3) bg.aBg).vtWaterWheel[3].x
                                + TILE_WIDTH * 2 + ax, ((Backgrounds.Bg1_3) bg.aBg).vtWaterWheel[3].y + TILE_HEIGHT * 2 + ay2);
                        if (Func.collisionRectangle(level.ninja.bounds.x, level.ninja.bounds.y - 1, level.ninja.bounds.width,
                                level.ninja.bounds.height + 2, tileLayer3.get(2).x, tileLayer3.get(2).y, tileLayer3.get(2).width, tileLayer3.get(2).height)
                                && (level.ninja.place == Ninja.Place.WALL || level.ninja.place == Ninja.Place.PLATFORM)) {
                            level.ninja.act.move(((Backgrounds.Bg1_3) bg.aBg).vtWaterWheel[6].x + TILE_WIDTH * 2
                                    + ax - tileLayer3.get(2).x, ((Backgrounds.Bg1_3) bg.aBg).vtWaterWheel[6].y + TILE_HEIGHT * 2 + ay2 - tileLayer3.get(2).y);
                        }
                        tileLayer3.get(2).setPosition(((Backgrounds.Bg1_3) bg.aBg).vtWaterWheel[6].x
                                + TILE_WIDTH * 2 + ax, ((Backgrounds.Bg1_3) bg.aBg).vtWaterWheel[6].y + TILE_HEIGHT * 2 + ay2);
                        if (Func.collisionRectangle(level.ninja.bounds.x, level.ninja.bounds.y - 1, level.ninja.bounds.width,
                                level.ninja.bounds.height + 2, tileLayer3.get(3).x, tileLayer3.get(3).y, tileLayer3.get(3).width, tileLayer3.get(3).height)
                                && (level.ninja.place == Ninja.Place.WALL || level.ninja.place == Ninja.Place.PLATFORM)) {
                            level.ninja.act.move(((Backgrounds.Bg1_3) bg.aBg).vtWaterWheel[7].x
                                    + TILE_WIDTH * 2 + ax - tileLayer3.get(3).x,
                                    ((Backgrounds.Bg1_3) bg.aBg).vtWaterWheel[7].y + TILE_HEIGHT * 2 + ay2 - tileLayer3.get(3).y);
                        }
                        tileLayer3.get(3).setPosition(((Backgrounds.Bg1_3) bg.aBg).vtWaterWheel[7].x
                                + TILE_WIDTH * 2 + ax, ((Backgrounds.Bg1_3) bg.aBg).vtWaterWheel[7].y + TILE_HEIGHT * 2 + ay2);
                        if (Func.collisionRectangle(level.ninja.bounds.x, level.ninja.bounds.y - 1, level.ninja.bounds.width,
                                level.ninja.bounds.height + 2, tileLayer3.get(4).x, tileLayer3.get(4).y, tileLayer3.get(4).width, tileLayer3.get(4).height)
                                && (level.ninja.place == Ninja.Place.WALL || level.ninja.place == Ninja.Place.PLATFORM)) {
                            level.ninja.act.move(((Backgrounds.Bg1_3) bg.aBg).vtWaterWheel[9].x
                                    + TILE_WIDTH * 2 + ax - tileLayer3.get(4).x,
                                    ((Backgrounds.Bg1_3) bg.aBg).vtWaterWheel[9].y + TILE_HEIGHT * 2 + ay2 - tileLayer3.get(4).y);
                        }
                        tileLayer3.get(4).setPosition(((Backgrounds.Bg1_3) bg.aBg).vtWaterWheel[9].x
                                + TILE_WIDTH * 2 + ax, ((Backgrounds.Bg1_3) bg.aBg).vtWaterWheel[9].y + TILE_HEIGHT * 2 + ay2);
                        if (Func.collisionRectangle(level.ninja.bounds.x, level.ninja.bounds.y - 1, level.ninja.bounds.width,
                                level.ninja.bounds.height + 2, tileLayer3.get(5).x, tileLayer3.get(5).y, tileLayer3.get(5).width, tileLayer3.get(5).height)
                                && (level.ninja.place == Ninja.Place.WALL || level.ninja.place == Ninja.Place.PLATFORM)) {
                            // Here the y offset is subtracted. The move and the setPosition below
                            // both use -ay2, so the carry still matches where the platform goes.
                            level.ninja.act.move(((Backgrounds.Bg1_3) bg.aBg).vtWaterWheel[8].x
                                    + TILE_WIDTH * 2 + ax - tileLayer3.get(5).x,
                                    ((Backgrounds.Bg1_3) bg.aBg).vtWaterWheel[8].y + TILE_HEIGHT * 2 - ay2 - tileLayer3.get(5).y);
                        }
                        tileLayer3.get(5).setPosition(((Backgrounds.Bg1_3) bg.aBg).vtWaterWheel[8].x
                                + TILE_WIDTH * 2 + ax, ((Backgrounds.Bg1_3) bg.aBg).vtWaterWheel[8].y + TILE_HEIGHT * 2 - ay2);
                        if (Func.collisionRectangle(level.ninja.bounds.x, level.ninja.bounds.y - 1, level.ninja.bounds.width,
                                level.ninja.bounds.height + 2, tileLayer3.get(6).x, tileLayer3.get(6).y, tileLayer3.get(6).width, tileLayer3.get(6).height)
                                && (level.ninja.place == Ninja.Place.WALL || level.ninja.place == Ninja.Place.PLATFORM)) {
                            level.ninja.act.move(((Backgrounds.Bg1_3) bg.aBg).vtWaterWheel[1].x + TILE_WIDTH * 2
                                    + az - tileLayer3.get(6).x, ((Backgrounds.Bg1_3) bg.aBg).vtWaterWheel[1].y + TILE_HEIGHT * 2 + ay - tileLayer3.get(6).y);
                        }
                        tileLayer3.get(6).setPosition(((Backgrounds.Bg1_3) bg.aBg).vtWaterWheel[1].x
                                + TILE_WIDTH * 2 + az, ((Backgrounds.Bg1_3) bg.aBg).vtWaterWheel[1].y + TILE_HEIGHT * 2 + ay);
                        if (Func.collisionRectangle(level.ninja.bounds.x, level.ninja.bounds.y - 1, level.ninja.bounds.width,
                                level.ninja.bounds.height + 2, tileLayer3.get(7).x, tileLayer3.get(7).y, tileLayer3.get(7).width, tileLayer3.get(7).height)
                                && (level.ninja.place == Ninja.Place.WALL || level.ninja.place == Ninja.Place.PLATFORM)) {
                            level.ninja.act.move(((Backgrounds.Bg1_3) bg.aBg).vtWaterWheel[7].x + TILE_WIDTH * 2
                                    + az - tileLayer3.get(7).x, ((Backgrounds.Bg1_3) bg.aBg).vtWaterWheel[7].y + TILE_HEIGHT * 2 + ay - tileLayer3.get(7).y);
                        }
                        tileLayer3.get(7).setPosition(((Backgrounds.Bg1_3) bg.aBg).vtWaterWheel[7].x
                                + TILE_WIDTH * 2 + az, ((Backgrounds.Bg1_3) bg.aBg).vtWaterWheel[7].y + TILE_HEIGHT * 2 + ay);

                        // push the ninja out of solid tiles, towards the free side
                        if (level.ninja.collision.isCollisionWithTileLayer2()) {
                            // Probes 20 units to the right to find the free side. If the ninja is
                            // still colliding there, the probe is undone and the ninja steps left
                            // 2 units at a time. Otherwise it steps right 2 units at a time.
                            // Either way it stops as soon as isCollisionWithTileLayer2 turns
                            // false, so it ends less than 2 units past the edge.
                            level.ninja.act.move(20, 0);
                            if (level.ninja.collision.isCollisionWithTileLayer2()) {
                                level.ninja.act.move(-20, 0);
                                while (level.ninja.collision.isCollisionWithTileLayer2()) {
                                    level.ninja.act.move(-2, 0);
                                }
                            } else {
                                level.ninja.act.move(-20, 0);
                                while (level.ninja.collision.isCollisionWithTileLayer2()) {
                                    level.ninja.act.move(2, 0);
                                }
                            }
                        }

                }

                break;
            case 4:
                switch (level.stage) {
                    case 2:
                        boolean isCollisionSub = false;
                        // Left rectangles push the ninja left and right ones push it right. The
                        // test rectangle is made 1 unit taller, so standing on top counts as a
                        // touch. Only the first touched rectangle acts, and the right list is
                        // checked only when no left one was touched, so there is at most one push
                        // per frame.
                        for (Rectangle rea : ((Backgrounds.Bg4_2) bg.aBg).boundsGrubLeft) {
                            if (Func.collisionRectangle(level.ninja.bounds.x, level.ninja.bounds.y, level.ninja.bounds.width,
                                    level.ninja.bounds.height, rea.x, rea.y, rea.width, rea.height + 1)) {
                                isCollisionSub = true;
                                level.ninja.act.move(-133.33333f, 0, deltaTime);
                                // If the push leaves the ninja colliding with tile layer 2 or 3,
                                // the same amount is moved back in the opposite direction.
                                if (level.ninja.collision.isCollisionWithTileLayer2()
                                        || level.ninja.collision.isCollisionWithTileLayer3()) {
                                    level.ninja.act.move(133.33333f, 0, deltaTime);
                                }
                                break;
                            }
                        }
                        if (!isCollisionSub) {
                            for (Rectangle rea : ((Backgrounds.Bg4_2) bg.aBg).boundsGrubRight) {
                                if (Func.collisionRectangle(level.ninja.bounds.x, level.ninja.bounds.y, level.ninja.bounds.width,
                                        level.ninja.bounds.height, rea.x, rea.y, rea.width, rea.height + 1)) {
                                    level.ninja.act.move(133.33333f, 0, deltaTime);
                                    if (level.ninja.collision.isCollisionWithTileLayer2()
                                            || level.ninja.collision.isCollisionWithTileLayer3()) {
                                        level.ninja.act.move(-133.33333f, 0, deltaTime);
                                    }
                                    break;
                                }
                            }
                        }

                        // vertically moving platforms; the ninja rides at most one per frame
                        boolean isCollision = false;
                        // Rectangles 8 to 19 of boundtl3 are lifts, and each index's case sets its
                        // direction and speed. Indexes 8, 12, 14, 17, 18 and 19 rise at 80, and 11
                        // rises at 160. Indexes 9 and 13 fall at 220, and 10, 15 and 16 fall at
                        // 80. Indexes past 19 are left alone.
                        for (int i = 8; i < tileLayer3.size(); i++) {
                            Rectangle rea = tileLayer3.get(i);
                            switch (i) {
                                case 8:
                                case 12:
                                case 14:
                                case 17:
                                case 18:
                                case 19:
                                    // The touch is checked before the lift moves, with the lift
                                    // made 1 unit taller so standing on top counts. isCollision
                                    // lets only the first touched lift carry the ninja, and only
                                    // while its place is WALL or PLATFORM. The ninja is moved with
                                    // the same rate and deltaTime that move the lift.
                                    if (!isCollision && (level.ninja.place == Ninja.Place.WALL || level.ninja.place == Ninja.Place.PLATFORM)
                                            && Func.collisionRectangle(level.ninja.bounds.x, level.ninja.bounds.y, level.ninja.bounds.width,
                                            level.ninja.bounds.height, rea.x, rea.y, rea.width, rea.height + 1)) {
                                        isCollision = true;
                                        level.ninja.act.move(0, 80.0f, deltaTime);
                                        if (level.ninja.collision.isCollisionWithTileLayer2()) {
                                            // If the carry runs into tile layer 2, the ninja is
                                            // placed 10 units right of the lift's left edge. For
                                            // example, with rea.x = 500 and the ninja at x = 480,
                                            // the move is 30, which leaves the ninja at x = 510.
                                            level.ninja.act.move(rea.x - level.ninja.bounds.x + 10, 0);
                                        }
                                    }
                                    rea.y += 80.0f * deltaTime;
                                    // A rising lift wraps back to y = -100 once its y minus 100
                                    // passes the top of the window (origin y plus SCREEN_HEIGHT).
                                    if (rea.y - 100.0f > level.getOriginWindowY() + Config.SCREEN_HEIGHT) {
                                        rea.y = -100.0f;
                                    }
                                    break;
                                case 11:
                                    if (!isCollision && (level.ninja.place == Ninja.Place.WALL || level.ninja.place == Ninja.Place.PLATFORM)
                                            && Func.collisionRectangle(level.ninja.bounds.x, level.ninja.bounds.y, level.ninja.bounds.width,
                                            level.ninja.bounds.height, rea.x, rea.y, rea.width, rea.height + 1)) {
                                        isCollision = true;
                                        level.ninja.act.move(0, 160.0f, deltaTime);
                                        if (level.ninja.collision.isCollisionWithTileLayer2()) {
                                            level.ninja.act.move(rea.x - level.ninja.bounds.x + 10, 0);
                                        }
                                    }
                                    rea.y += 160.0f * deltaTime;
                                    if (rea.y - 100.0f > level.getOriginWindowY() + Config.SCREEN_HEIGHT) {
                                        rea.y = -100.0f;
                                    }
                                    break;
                                case 9:
                                case 13:
                                    if (!isCollision && (level.ninja.place == Ninja.Place.WALL || level.ninja.place == Ninja.Place.PLATFORM)
                                            && Func.collisionRectangle(level.ninja.bounds.x, level.ninja.bounds.y, level.ninja.bounds.width,
                                            level.ninja.bounds.height, rea.x, rea.y, rea.width, rea.height + 1)) {
                                        isCollision = true;
                                        level.ninja.act.move(0, -220.0f, deltaTime);
                                        if (level.ninja.collision.isCollisionWithTileLayer2()) {
                                            level.ninja.act.move(rea.x - level.ninja.bounds.x + 10, 0);
                                        }
                                    }
                                    rea.y -= 220.0f * deltaTime;
                                    // A falling lift wraps to level.y2 + 50 once its y + 100 drops
                                    // below the window origin. updateAreaMove sets level.y2 to 544
                                    // in part of this stage, which puts the lift back at 594.
                                    if (rea.y + 100.0f < level.getOriginWindowY()) {
                                        rea.y = level.y2 + 50.0f;
                                    }
                                    break;
                                case 10:
                                case 15:
                                case 16:
                                    if (!isCollision && (level.ninja.place == Ninja.Place.WALL || level.ninja.place == Ninja.Place.PLATFORM)
                                            && Func.collisionRectangle(level.ninja.bounds.x, level.ninja.bounds.y, level.ninja.bounds.width,
                                            level.ninja.bounds.height, rea.x, rea.y, rea.width, rea.height + 1)) {
                                        isCollision = true;
                                        level.ninja.act.move(0, -80.0f, deltaTime);
                                        if (level.ninja.collision.isCollisionWithTileLayer2()) {
                                            level.ninja.act.move(rea.x - level.ninja.bounds.x + 10, 0);
                                        }
                                    }
                                    rea.y -= 80.0f * deltaTime;
                                    if (rea.y + 100.0f < level.getOriginWindowY()) {
                                        rea.y = level.y2 + 50.0f;
                                    }
                                    break;
                            }
                        }
                        break;
                }
                break;
            case 5:
                switch (level.stage) {
                    case 2:
                        // Only in the AUTO state, level.moveCam is called with (0, 25, deltaTime)
                        // on every frame.
                        if (level.currentState == Level.STATESCREEN.AUTO) {
                            level.moveCam(0, 25, deltaTime);
                        }
                }
                break;
        }
    }

    /**
     * Recomputes level.x1, x2, y1 and y2 from whichever stage-specific boundsCamera rectangle the
     * ninja overlaps. Each stage casts level.map.bg.aBg to its own Backgrounds subclass, so aBg
     * must be of that type for the current level and stage.
     */
    public void updateAreaMove(float deltaTime) {
        switch (level.level) {
            case 1:
                switch (level.stage) {
                    case 2:
                        // Inside boundsCamera, x1 is set only once the window origin x has reached
                        // boundsCamera.x, so x1 never lies to the right of the current origin. x2
                        // then becomes the window's right edge. Once the ninja is outside the
                        // rectangle but past boundsCamera.x - 10, x2 opens to the full map width.
                        if (Func.collisionRectangle(level.ninja.bounds, ((Backgrounds.Bg1_2) level.map.bg.aBg).boundsCamera)) {
                            if (level.getOriginWindowX() >= ((Backgrounds.Bg1_2) level.map.bg.aBg).boundsCamera.x) {
                                level.x1 = ((Backgrounds.Bg1_2) level.map.bg.aBg).boundsCamera.x;
                                level.x2 = level.getOriginWindowX() + Config.SCREEN_WIDTH;
                            }
                        } else if (level.ninja.bounds.x > ((Backgrounds.Bg1_2) level.map.bg.aBg).boundsCamera.x - 10) {
                            // Map width in world units is the "fg" layer's width in tiles times
                            // 68; for example, 120 tiles give 8160.
                            level.x2 = ((TiledMapTileLayer) level.wc.tileMap.getLayers().get("fg")).getWidth() * TILE_WIDTH;
                        }
                        break;
                }
                break;
            case 2:
                switch (level.stage) {
                    case 1:
                        // Same pattern as level 1 stage 2, but using the Bg2_1 rectangle.
                        if (Func.collisionRectangle(level.ninja.bounds, ((Backgrounds.Bg2_1) level.map.bg.aBg).boundsCamera)) {
                            if (level.getOriginWindowX() >= ((Backgrounds.Bg2_1) level.map.bg.aBg).boundsCamera.x) {
                                level.x1 = ((Backgrounds.Bg2_1) level.map.bg.aBg).boundsCamera.x;
                                level.x2 = level.getOriginWindowX() + Config.SCREEN_WIDTH;
                            }
                        } else if (level.ninja.bounds.x > ((Backgrounds.Bg2_1) level.map.bg.aBg).boundsCamera.x - 10) {
                            level.x2 = ((TiledMapTileLayer) level.wc.tileMap.getLayers().get("fg")).getWidth() * TILE_WIDTH;
                        }
                        break;
                }
                break;
            case 3:
                switch (level.stage) {
                    case 1:
                        // Six rectangles are tested in order, and the first overlap wins. Even
                        // indexes lock x as above and set y1: to 0 for index 0, and to the y of
                        // rectangle 1 or 3 for indexes 2 and 4. Odd indexes set y1 to their own y
                        // and open x2 to the full width. So region 2 keeps the y1 of region 1, and
                        // region 4 keeps that of region 3.
                        if (Func.collisionRectangle(level.ninja.bounds, ((Backgrounds.Bg3_1) level.map.bg.aBg).boundsCamera[0])) {
                            if (level.getOriginWindowX() >= ((Backgrounds.Bg3_1) level.map.bg.aBg).boundsCamera[0].x) {
                                level.x1 = ((Backgrounds.Bg3_1) level.map.bg.aBg).boundsCamera[0].x;
                                level.x2 = level.getOriginWindowX() + Config.SCREEN_WIDTH;
                            }
                            level.y1 = 0;
                        } else if (Func.collisionRectangle(level.ninja.bounds, ((Backgrounds.Bg3_1) level.map.bg.aBg).boundsCamera[1])) {
                            level.y1 = ((Backgrounds.Bg3_1) level.map.bg.aBg).boundsCamera[1].y;
                            level.x2 = ((TiledMapTileLayer) level.wc.tileMap.getLayers().get("fg")).getWidth() * TILE_WIDTH;
                        } else if (Func.collisionRectangle(level.ninja.bounds, ((Backgrounds.Bg3_1) level.map.bg.aBg).boundsCamera[2])) {
                            if (level.getOriginWindowX() >= ((Backgrounds.Bg3_1) level.map.bg.aBg).boundsCamera[2].x) {
                                level.x1 = ((Backgrounds.Bg3_1) level.map.bg.aBg).boundsCamera[2].x;
                                level.x2 = level.getOriginWindowX() + Config.SCREEN_WIDTH;
                            }
                            level.y1 = ((Backgrounds.Bg3_1) level.map.bg.aBg).boundsCamera[1].y;
                        } else if (Func.collisionRectangle(level.ninja.bounds, ((Backgrounds.Bg3_1) level.map.bg.aBg).boundsCamera[3])) {
                            level.y1 = ((Backgrounds.Bg3_1) level.map.bg.aBg).boundsCamera[3].y;
                            level.x2 = ((TiledMapTileLayer) level.wc.tileMap.getLayers().get("fg")).getWidth() * TILE_WIDTH;
                        } else if (Func.collisionRectangle(level.ninja.bounds, ((Backgrounds.Bg3_1) level.map.bg.aBg).boundsCamera[4])) {
                            if (level.getOriginWindowX() >= ((Backgrounds.Bg3_1) level.map.bg.aBg).boundsCamera[4].x) {
                                level.x1 = ((Backgrounds.Bg3_1) level.map.bg.aBg).boundsCamera[4].x;
                                level.x2 = level.getOriginWindowX() + Config.SCREEN_WIDTH;
                            }
                            level.y1 = ((Backgrounds.Bg3_1) level.map.bg.aBg).boundsCamera[3].y;
                        } else if (Func.collisionRectangle(level.ninja.bounds, ((Backgrounds.Bg3_1) level.map.bg.aBg).boundsCamera[5])) {
                            level.y1 = ((Backgrounds.Bg3_1) level.map.bg.aBg).boundsCamera[5].y;
                            level.x2 = ((TiledMapTileLayer) level.wc.tileMap.getLayers().get("fg")).getWidth() * TILE_WIDTH;
                        }
                        break;
                }
                break;
            case 4:
                switch (level.stage) {
                    case 1:
                        if (Func.collisionRectangle(level.ninja.bounds, ((Backgrounds.Bg4_1) level.map.bg.aBg).boundsCamera[0])) {
                            if (level.getOriginWindowX() >= ((Backgrounds.Bg4_1) level.map.bg.aBg).boundsCamera[0].x) {
                                level.x1 = ((Backgrounds.Bg4_1) level.map.bg.aBg).boundsCamera[0].x;
                                level.x2 = level.getOriginWindowX() + Config.SCREEN_WIDTH;
                            }
                        } else if (level.ninja.bounds.x > ((Backgrounds.Bg4_1) level.map.bg.aBg).boundsCamera[0].x - 10) {
                            // Past boundsCamera[0] but outside it, x2 opens to the full width only
                            // while the ninja is above boundsCamera[0].y. x1 rises to
                            // boundsCamera[1].x once the window origin reaches that x.
                            if (level.ninja.bounds.y > ((Backgrounds.Bg4_1) level.map.bg.aBg).boundsCamera[0].y) {
                                level.x2 = ((TiledMapTileLayer) level.wc.tileMap.getLayers().get("fg")).getWidth() * TILE_WIDTH;
                            }
                            if (level.getOriginWindowX() >= ((Backgrounds.Bg4_1) level.map.bg.aBg).boundsCamera[1].x) {
                                level.x1 = ((Backgrounds.Bg4_1) level.map.bg.aBg).boundsCamera[1].x;
                            }
                        }
                        break;
                    case 2:
                        // While the ninja is inside boundsCamera, y2 is also set to the full map
                        // height: the fg layer's height in tiles times 68.
                        if (Func.collisionRectangle(level.ninja.bounds, ((Backgrounds.Bg4_2) level.map.bg.aBg).boundsCamera)) {
                            if (level.getOriginWindowX() >= ((Backgrounds.Bg4_2) level.map.bg.aBg).boundsCamera.x) {
                                level.x1 = ((Backgrounds.Bg4_2) level.map.bg.aBg).boundsCamera.x;
                                level.x2 = level.getOriginWindowX() + Config.SCREEN_WIDTH;
                            }
                            level.y2 = ((TiledMapTileLayer) level.wc.tileMap.getLayers().get("fg")).getHeight() * TILE_HEIGHT;
                        } else if (level.ninja.bounds.x > ((Backgrounds.Bg4_2) level.map.bg.aBg).boundsCamera.x - 10
                                && level.ninja.bounds.x < ((Backgrounds.Bg4_2) level.map.bg.aBg).boundsCamera.x + 1000) {
                            // Outside the rectangle but within the 1010 units from boundsCamera.x
                            // - 10 to boundsCamera.x + 1000, x2 opens fully and y2 drops to 544.
                            // This also sets where the falling lifts in updateMap reappear.
                            level.x2 = ((TiledMapTileLayer) level.wc.tileMap.getLayers().get("fg")).getWidth() * TILE_WIDTH;
                            level.y2 = 544.0f;
                        }
                        break;
                }
                break;
            case 5:
                switch (level.stage) {
                    case 1:
                        if (Func.collisionRectangle(level.ninja.bounds, ((Backgrounds.Bg5_1) level.map.bg.aBg).boundsCamera[0])) {
                            if (level.getOriginWindowX() >= ((Backgrounds.Bg5_1) level.map.bg.aBg).boundsCamera[0].x) {
                                level.x1 = ((Backgrounds.Bg5_1) level.map.bg.aBg).boundsCamera[0].x;
                                level.x2 = level.getOriginWindowX() + Config.SCREEN_WIDTH;
                            }
                        } else if (Func.collisionRectangle(level.ninja.bounds, ((Backgrounds.Bg5_1) level.map.bg.aBg).boundsCamera[1])) {
                            if (level.getOriginWindowX() >= ((Backgrounds.Bg5_1) level.map.bg.aBg).boundsCamera[1].x) {
                                level.x1 = ((Backgrounds.Bg5_1) level.map.bg.aBg).boundsCamera[1].x;
                                level.x2 = level.getOriginWindowX() + Config.SCREEN_WIDTH;
                            }
                        } else if (level.ninja.bounds.x > ((Backgrounds.Bg5_1) level.map.bg.aBg).boundsCamera[1].x) {
                            // The boundsCamera[1] test comes before the boundsCamera[0] test. So a
                            // ninja past boundsCamera[1].x also gets y1 set one tile below
                            // fortFly[0].y, and the boundsCamera[0] branch, which changes only x2,
                            // runs only otherwise.
                            level.x2 = ((TiledMapTileLayer) level.wc.tileMap.getLayers().get("fg")).getWidth() * TILE_WIDTH;
                            level.y1 = ((Backgrounds.Bg5_1) level.map.bg.aBg).fortFly[0].y - TILE_HEIGHT;
                        } else if (level.ninja.bounds.x > ((Backgrounds.Bg5_1) level.map.bg.aBg).boundsCamera[0].x) {
                            level.x2 = ((TiledMapTileLayer) level.wc.tileMap.getLayers().get("fg")).getWidth() * TILE_WIDTH;
                        }
                        break;
                }
                break;
        }
    }
}
