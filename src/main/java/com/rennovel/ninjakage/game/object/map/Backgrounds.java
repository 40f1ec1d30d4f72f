/*
 * Picks and runs the background and tile-map drawing for the current level and stage, using one
 * inner subclass of ABackgrounds for each stage. create reads map.level.level and map.level.stage,
 * builds the matching subclass into aBg and calls its create. After that, render, update and
 * dispose are forwarded to aBg. The subclasses read rectangles from named object layers of
 * map.level.wc.tileMap, swap marked cells of the "fg" layer for animated tiles, and expose bounds
 * such as boundComplete or boundsCamera as public fields. Their render methods mix SpriteBatch
 * drawing with map.tileMapRenderer calls, and that order decides what is drawn under or over which
 * map layers.
 */
package com.rennovel.ninjakage.game.object.map;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.MapObjects;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.tiles.AnimatedTiledMapTile;
import com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.rennovel.ninjakage.game.Level;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.utils.Config;
import com.rennovel.ninjakage.utils.Func;

import java.util.ArrayList;

/**
 * Holds the one active stage background. The inner classes are non-static, so each one is built
 * inside create with this instance as its enclosing object.
 */
public class Backgrounds {
    /**
     * Assigned only by create and null until then, so render, update and dispose must come after
     * create.
     */
    public ABackgrounds aBg;
    /**
     * Supplies the level, tile map, renderer and tile rectangle lists that every stage background
     * reads; cleared in dispose.
     */
    private Map map;

    public Backgrounds(Map map) {
        this.map = map;
    }

    /**
     * Switches on level, then on stage. Only the pairs that reach a constructor call assign aBg,
     * yet aBg.create is called every time afterwards, so the current pair must be one of those.
     * The constructors read tile sets and atlas regions, so the tile map and Asset.instance must
     * already be loaded.
     */
    public void create() {
        switch (map.level.level) {
            case 1:
                switch (map.level.stage) {
                    case 1:
                        aBg = new Bg1_1(map);
                        break;
                    case 2:
                        aBg = new Bg1_2(map);
                        break;
                    case 3:
                        aBg = new Bg1_3(map);
                        break;
                    case 4:
                        aBg = new Bg1_4(map);
                        break;
                }
                break;
            case 2:
                switch (map.level.stage) {
                    case 1:
                        aBg = new Bg2_1(map);
                        break;
                    case 2:
                        aBg = new Bg2_2(map);
                        break;
                    case 3:
                        aBg = new Bg2_3(map);
                        break;
                }
                break;
            case 3:
                switch (map.level.stage) {
                    case 1:
                        aBg = new Bg3_1(map);
                        break;
                    case 2:
                        break;
                }
                break;
            case 4:
                switch (map.level.stage) {
                    case 1:
                        aBg = new Bg4_1(map);
                        break;
                    case 2:
                        aBg = new Bg4_2(map);
                        break;
                    case 3:
                        aBg = new Bg4_3(map);
                        break;
                }
                break;
            case 5:
                switch (map.level.stage) {
                    case 1:
                        aBg = new Bg5_1(map);
                        break;
                    case 2:
                        aBg = new Bg5_2(map);
                        break;
                    case 3:
                        aBg = new Bg5_3(map);
                        break;
                }
                break;
        }
        // Second phase of setup: constructors take texture regions, and create reads object layers
        // and rewrites tiles.
        aBg.create();
    }

    /**
     * The stage background begins and ends the batch itself and calls the tile map renderer in
     * between, so the caller must pass a batch that is not already drawing; libGDX
     * SpriteBatch.begin throws if it is.
     */
    public void render(SpriteBatch batch) {
        aBg.render(batch);
    }

    /**
     * deltaTime in seconds advances the stage's own animation clock, for the stages that keep one.
     */
    public void update(float deltaTime) {
        aBg.update(deltaTime);
    }

    /**
     * Disposes the stage first, then drops map; a later create would then dereference a null map.
     */
    public void dispose() {
        aBg.dispose();
        map = null;
    }

    /**
     * Draws rain across the view, animated flag and wave tiles in the "fg" layer, and static bars
     * from the "thanhden" layer, all under the full tile map.
     */
    public class Bg1_1 extends ABackgrounds {
        /**
         * Single-frame animation wrapping tile id 4 of tile set "map1", so getKeyFrame returns
         * that one frame for any time.
         */
        Animation<TextureRegion> aniBlackBar;
        /**
         * Four 34 by 68 frames cut side by side from atlas region "rain-2-1" at x 0, 34, 68 and
         * 102, shown for 0.1 s each.
         */
        Animation<TextureRegion> aniRain;
        /**
         * World positions of the bars, one per object in "thanhden", in layer order.
         */
        public Vector2[] vtBlackBar;
        /**
         * Rectangle of the last object in the "battlearea" layer; stays null if that layer has no
         * objects.
         */
        public Rectangle battleArea;
        public Vector2[] vtBoxs;
        public Vector2[] vtFlags;
        public Vector2[] vtLeashes;

        public Bg1_1(Map map) {
            super(map);
            aniBlackBar = new Animation<TextureRegion>(0.1f, map.level.wc.tileMap.getTileSets().getTileSet("map1").getTile(4).getTextureRegion());
            aniRain = new Animation<TextureRegion>(0.1f, new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("rain-2-1"), 0, 0, 34, 68),
                    new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("rain-2-1"), 34, 0, 34, 68),
                    new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("rain-2-1"), 68, 0, 34, 68),
                    new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("rain-2-1"), 102, 0, 34, 68));
        }

        @Override
        public void create() {
            // Each object in "thanhden" is cast to RectangleMapObject, and only its bottom-left x
            // and y are kept.
            MapObjects objects = map.level.wc.tileMap.getLayers().get("thanhden").getObjects();
            vtBlackBar = new Vector2[objects.getCount()];
            for (int k = 0; k < vtBlackBar.length; k++) {
                vtBlackBar[k] = new Vector2(((RectangleMapObject) objects.get(k)).getRectangle().x, ((RectangleMapObject) objects.get(k)).getRectangle().y);
            }
            // Reversed looping plays frames 3, 2, 1, 0 and then repeats. The mode is set here, so
            // the rain runs reversed only once create has run.
            aniRain.setPlayMode(Animation.PlayMode.LOOP_REVERSED);
            // Animated flag tiles
            Array<StaticTiledMapTile> arrTiles1 = new Array<StaticTiledMapTile>(3);
            // The three arrays hold the same three tiles, ids 32, 33 and 34 of "map1", in rotated
            // orders, so the animated tiles built from them show different frames at the same
            // moment.
            Array<StaticTiledMapTile> arrTiles2 = new Array<StaticTiledMapTile>(3);
            Array<StaticTiledMapTile> arrTiles3 = new Array<StaticTiledMapTile>(3);

            StaticTiledMapTile tile33 = (StaticTiledMapTile) map.level.wc.tileMap.getTileSets().getTileSet("map1").getTile(32);
            StaticTiledMapTile tile34 = (StaticTiledMapTile) map.level.wc.tileMap.getTileSets().getTileSet("map1").getTile(33);
            StaticTiledMapTile tile35 = (StaticTiledMapTile) map.level.wc.tileMap.getTileSets().getTileSet("map1").getTile(34);

            arrTiles1.add(tile33);
            arrTiles1.add(tile34);
            arrTiles1.add(tile35);

            arrTiles2.add(tile34);
            arrTiles2.add(tile35);
            arrTiles2.add(tile33);

            arrTiles3.add(tile35);
            arrTiles3.add(tile33);
            arrTiles3.add(tile34);


            // 0.1 s per frame. Animated map tiles in libGDX share one base clock, so all three
            // advance together and stay one frame apart.
            AnimatedTiledMapTile aniTiles1 = new AnimatedTiledMapTile(0.1f, arrTiles1);
            AnimatedTiledMapTile aniTiles2 = new AnimatedTiledMapTile(0.1f, arrTiles2);
            AnimatedTiledMapTile aniTiles3 = new AnimatedTiledMapTile(0.1f, arrTiles3);
            // The cell rewrites below change the loaded map in place, so the renderer later draws
            // the animated tiles wherever the map carried the property.
            TiledMapTileLayer layer = (TiledMapTileLayer) map.level.wc.tileMap.getLayers().get("fg");

            // Scans every cell of "fg". getCell returns null for empty cells, so the chained calls
            // throw there and the empty catch moves on to the next cell.
            for (int x = 0; x < layer.getWidth(); x++) {
                for (int y = 0; y < layer.getHeight(); y++) {
                    try {
                        if (layer.getCell(x, y).getTile().getProperties().containsKey("flag")) {
                            // The column number mod 3 picks the phase. Columns 0, 3, 6 get order
                            // 32-33-34, columns 1, 4, 7 get 33-34-32, and columns 2, 5, 8 get
                            // 34-32-33, so neighbouring flag columns ripple instead of moving in
                            // step.
                            if (x % 3 == 0) layer.getCell(x, y).setTile(aniTiles1);
                            else if (x % 3 == 1) layer.getCell(x, y).setTile(aniTiles2);
                            else layer.getCell(x, y).setTile(aniTiles3);
                        }
                    } catch (Exception e) {
                    }
                }
            }

            // A second set of animations for the wave cells: four chains of three tiles, and a
            // fifth that is the first chain rotated by one frame.
            Array<StaticTiledMapTile> arrTiles4 = new Array<StaticTiledMapTile>(3);
            Array<StaticTiledMapTile> arrTiles5 = new Array<StaticTiledMapTile>(3);
            Array<StaticTiledMapTile> arrTiles6 = new Array<StaticTiledMapTile>(3);
            Array<StaticTiledMapTile> arrTiles7 = new Array<StaticTiledMapTile>(3);
            Array<StaticTiledMapTile> arrTiles8 = new Array<StaticTiledMapTile>(3);

            StaticTiledMapTile tile6 = (StaticTiledMapTile) map.level.wc.tileMap.getTileSets().getTileSet("map1").getTile(6);
            StaticTiledMapTile tile36 = (StaticTiledMapTile) map.level.wc.tileMap.getTileSets().getTileSet("map1").getTile(36);
            StaticTiledMapTile tile41 = (StaticTiledMapTile) map.level.wc.tileMap.getTileSets().getTileSet("map1").getTile(41);

            StaticTiledMapTile tile7 = (StaticTiledMapTile) map.level.wc.tileMap.getTileSets().getTileSet("map1").getTile(7);
            StaticTiledMapTile tile37 = (StaticTiledMapTile) map.level.wc.tileMap.getTileSets().getTileSet("map1").getTile(37);
            StaticTiledMapTile tile42 = (StaticTiledMapTile) map.level.wc.tileMap.getTileSets().getTileSet("map1").getTile(42);

            StaticTiledMapTile tile13 = (StaticTiledMapTile) map.level.wc.tileMap.getTileSets().getTileSet("map1").getTile(13);
            StaticTiledMapTile tile38 = (StaticTiledMapTile) map.level.wc.tileMap.getTileSets().getTileSet("map1").getTile(38);
            StaticTiledMapTile tile43 = (StaticTiledMapTile) map.level.wc.tileMap.getTileSets().getTileSet("map1").getTile(43);

            StaticTiledMapTile tile14 = (StaticTiledMapTile) map.level.wc.tileMap.getTileSets().getTileSet("map1").getTile(14);
            StaticTiledMapTile tile39 = (StaticTiledMapTile) map.level.wc.tileMap.getTileSets().getTileSet("map1").getTile(39);
            StaticTiledMapTile tile44 = (StaticTiledMapTile) map.level.wc.tileMap.getTileSets().getTileSet("map1").getTile(44);

            arrTiles4.add(tile6);
            arrTiles4.add(tile36);
            arrTiles4.add(tile41);

            arrTiles5.add(tile7);
            arrTiles5.add(tile37);
            arrTiles5.add(tile42);

            arrTiles6.add(tile13);
            arrTiles6.add(tile38);
            arrTiles6.add(tile43);

            arrTiles7.add(tile14);
            arrTiles7.add(tile39);
            arrTiles7.add(tile44);

            // Same tiles as arrTiles4, starting one frame later, so "wave5" cells run one step
            // ahead of "wave1" cells.
            arrTiles8.add(tile36);
            arrTiles8.add(tile41);
            arrTiles8.add(tile6);

            // 0.125 s per frame, so each three-frame cycle lasts 0.375 s.
            AnimatedTiledMapTile aniTiles4 = new AnimatedTiledMapTile(0.125f, arrTiles4);
            AnimatedTiledMapTile aniTiles5 = new AnimatedTiledMapTile(0.125f, arrTiles5);
            AnimatedTiledMapTile aniTiles6 = new AnimatedTiledMapTile(0.125f, arrTiles6);
            AnimatedTiledMapTile aniTiles7 = new AnimatedTiledMapTile(0.125f, arrTiles7);
            AnimatedTiledMapTile aniTiles8 = new AnimatedTiledMapTile(0.125f, arrTiles8);
            // The property checks run in a fixed order, so a tile that carries more than one wave
            // key takes the first match, wave1 before wave5. Empty cells throw and are skipped, as
            // in the flag scan.
            for (int x = 0; x < layer.getWidth(); x++) {
                for (int y = 0; y < layer.getHeight(); y++) {
                    try {
                        if (layer.getCell(x, y).getTile().getProperties().containsKey("wave1"))
                            layer.getCell(x, y).setTile(aniTiles4);
                        else if (layer.getCell(x, y).getTile().getProperties().containsKey("wave2"))
                            layer.getCell(x, y).setTile(aniTiles5);
                        else if (layer.getCell(x, y).getTile().getProperties().containsKey("wave3"))
                            layer.getCell(x, y).setTile(aniTiles6);
                        else if (layer.getCell(x, y).getTile().getProperties().containsKey("wave4"))
                            layer.getCell(x, y).setTile(aniTiles7);
                        else if (layer.getCell(x, y).getTile().getProperties().containsKey("wave5"))
                            layer.getCell(x, y).setTile(aniTiles8);
                    } catch (Exception e) {
                    }
                }
            }
            // Each pass overwrites battleArea, so only the last object in "battlearea" is kept.
            MapObjects objects2 = map.level.wc.tileMap.getLayers().get("battlearea").getObjects();
            for (int i = 0; i < objects2.getCount(); i++) {
                battleArea = ((RectangleMapObject) objects2.get(i)).getRectangle();
            }


        }

        @Override
        public void update(float deltaTime) {
            // Seconds since start, used as the shared state time for the rain and bar animations.
            time += deltaTime;
        }

        @Override
        public void render(SpriteBatch batch) {
            batch.begin();
            // Converts the window's bottom-left corner into rain cells of 31 by 34 pixels, backed
            // off by 50 pixels so drops start outside the view. Example: window x 700 gives (700 -
            // 50) / 31 = 20.96, truncated to column 20, drawn from x 620. The cast truncates
            // toward zero, so window x 30 also gives column 0.
            int originTileMapX = (int) ((map.level.getOriginWindowX() - 50) / 31);
            int originTileMapY = (int) ((map.level.getOriginWindowY() - 50) / 34);
            // Draws a fixed block of 30 by 18 cells, 930 by 612 pixels, starting at the computed
            // cell.
            for (int x = originTileMapX; x < originTileMapX + 30; x++) {
                for (int y = originTileMapY; y < originTileMapY + 18; y++) {
                    // (x + y) mod 4 puts each drop 0, 2, 1 or 3 frames ahead, varying along
                    // diagonals so neighbouring drops fall out of step. When x + y is negative,
                    // Java's remainder is negative too, and all such cells take the last branch.
                    if ((x + y) % 4 == 0) {
                        batch.draw(aniRain.getKeyFrame(time), x * 31, y * 34);
                    } else if ((x + y) % 4 == 1) {
                        batch.draw(aniRain.getKeyFrame(time + aniRain.getFrameDuration() * 2), x * 31, y * 34);
                    } else if ((x + y) % 4 == 2) {
                        batch.draw(aniRain.getKeyFrame(time + aniRain.getFrameDuration()), x * 31, y * 34);
                    } else {
                        batch.draw(aniRain.getKeyFrame(time + aniRain.getFrameDuration() * 3), x * 31, y * 34);
                    }
                }
            }
            // The bars are drawn after the rain so they cover it.
            for (Vector2 vt : vtBlackBar) {
                batch.draw(aniBlackBar.getKeyFrame(time), vt.x, vt.y);
            }
            // The batch is ended before the tile map renderer runs, so every map layer is drawn on
            // top of the rain and bars.
            batch.end();
            map.tileMapRenderer.render();
        }

        @Override
        public void dispose() {
        }
    }

    /**
     * Draws rain and animated "waves" tiles, and reads completion and camera bounds from object
     * layers.
     */
    public class Bg1_2 extends ABackgrounds {
        public Bg1_2(Map map) {
            super(map);
        }

        @Override
        public void create() {
            // The rain animation is built in create, not in the constructor, so render needs
            // create to have run first.
            aniRain = new Animation<TextureRegion>(0.1f, new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("rain-2-1"), 0, 0, 34, 68),
                    new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("rain-2-1"), 34, 0, 34, 68),
                    new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("rain-2-1"), 68, 0, 34, 68),
                    new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("rain-2-1"), 102, 0, 34, 68));
            aniRain.setPlayMode(Animation.PlayMode.LOOP_REVERSED);

            // Tile ids 16, 17 and 18 of "map2" in three rotated orders. This is the same column
            // phasing as the stage 1-1 flags, but at 0.125 s per frame.
            Array<StaticTiledMapTile> arrTiles1 = new Array<StaticTiledMapTile>(3);
            Array<StaticTiledMapTile> arrTiles2 = new Array<StaticTiledMapTile>(3);
            Array<StaticTiledMapTile> arrTiles3 = new Array<StaticTiledMapTile>(3);

            StaticTiledMapTile tile17 = (StaticTiledMapTile) map.level.wc.tileMap.getTileSets().getTileSet("map2").getTile(16);
            StaticTiledMapTile tile18 = (StaticTiledMapTile) map.level.wc.tileMap.getTileSets().getTileSet("map2").getTile(17);
            StaticTiledMapTile tile19 = (StaticTiledMapTile) map.level.wc.tileMap.getTileSets().getTileSet("map2").getTile(18);

            arrTiles1.add(tile17);
            arrTiles1.add(tile18);
            arrTiles1.add(tile19);

            arrTiles2.add(tile18);
            arrTiles2.add(tile19);
            arrTiles2.add(tile17);

            arrTiles3.add(tile19);
            arrTiles3.add(tile17);
            arrTiles3.add(tile18);


            AnimatedTiledMapTile aniTiles1 = new AnimatedTiledMapTile(0.125f, arrTiles1);
            AnimatedTiledMapTile aniTiles2 = new AnimatedTiledMapTile(0.125f, arrTiles2);
            AnimatedTiledMapTile aniTiles3 = new AnimatedTiledMapTile(0.125f, arrTiles3);
            TiledMapTileLayer layer = (TiledMapTileLayer) map.level.wc.tileMap.getLayers().get("fg");

            for (int x = 0; x < layer.getWidth(); x++) {
                for (int y = 0; y < layer.getHeight(); y++) {
                    try {
                        if (layer.getCell(x, y).getTile().getProperties().containsKey("waves")) {
                            // The column number mod 3 picks which rotated order a "waves" cell
                            // gets; empty cells throw inside the try and are skipped.
                            if (x % 3 == 0) layer.getCell(x, y).setTile(aniTiles1);
                            else if (x % 3 == 1) layer.getCell(x, y).setTile(aniTiles2);
                            else layer.getCell(x, y).setTile(aniTiles3);
                        }
                    } catch (Exception e) {
                    }
                }
            }
            // Only the first object of "complete" and of "camera" is read, so each layer must hold
            // at least one rectangle object.
            MapObjects objects2 = map.level.wc.tileMap.getLayers().get("complete").getObjects();
            boundComplete = ((RectangleMapObject) objects2.get(0)).getRectangle();

            objects2 = map.level.wc.tileMap.getLayers().get("camera").getObjects();
            boundsCamera = ((RectangleMapObject) objects2.get(0)).getRectangle();
        }

        /**
         * Declared after create but assigned there; field order in a class does not affect
         * methods.
         */
        Animation<TextureRegion> aniRain;
        /**
         * Taken from the first object of the "complete" layer.
         */
        public Rectangle boundComplete;
        public Rectangle boundsCamera;

        @Override
        public void update(float deltaTime) {
            time += deltaTime;
        }

        /**
         * The same rain grid and phasing as stage 1-1, without the bars, then every map layer on
         * top.
         */
        @Override
        public void render(SpriteBatch batch) {
            batch.begin();
            int originTileMapX = (int) ((map.level.getOriginWindowX() - 50) / 31);
            int originTileMapY = (int) ((map.level.getOriginWindowY() - 50) / 34);
            for (int x = originTileMapX; x < originTileMapX + 30; x++) {
                for (int y = originTileMapY; y < originTileMapY + 18; y++) {
                    if ((x + y) % 4 == 0) {
                        batch.draw(aniRain.getKeyFrame(time), x * 31, y * 34);
                    } else if ((x + y) % 4 == 1) {
                        batch.draw(aniRain.getKeyFrame(time + aniRain.getFrameDuration() * 2), x * 31, y * 34);
                    } else if ((x + y) % 4 == 2) {
                        batch.draw(aniRain.getKeyFrame(time + aniRain.getFrameDuration()), x * 31, y * 34);
                    } else {
                        batch.draw(aniRain.getKeyFrame(time + aniRain.getFrameDuration() * 3), x * 31, y * 34);
                    }
                }
            }
            batch.end();
            map.tileMapRenderer.render();
        }

        @Override
        public void dispose() {
        }
    }

    /**
     * Spinning water wheels and circles, corridor pieces and swing bars, all drawn between tile
     * layer 0 and tile layer 1.
     */
    public class Bg1_3 extends ABackgrounds {
        /**
         * Tile id 33 of "map3", drawn at each rectangle of map.tileLayer3.
         */
        public TextureRegion swingBarTR;
        public TextureRegion waterWheelTR;
        public Sprite[] spWaterWheel;
        public Vector2[] vtCorridor;
        public Vector2[] vtWaterWheel;
        public TextureRegion circleTR;
        public TextureRegion corridorTR;
        public Sprite[] spCircle;
        public Rectangle boundComplete;

        public Bg1_3(Map map) {
            super(map);
            // The regions come from the loaded tile map's tile sets, so the map must be loaded
            // before construction.
            swingBarTR = map.level.wc.tileMap.getTileSets().getTileSet("map3").getTile(33).getTextureRegion();
            circleTR = map.level.wc.tileMap.getTileSets().getTileSet("circle").getTile(42).getTextureRegion();
            waterWheelTR = map.level.wc.tileMap.getTileSets().getTileSet("catguongnuoc").getTile(41).getTextureRegion();

            corridorTR = map.level.wc.tileMap.getTileSets().getTileSet("map3").getTile(32).getTextureRegion();

        }

        @Override
        public void create() {

            // One wheel, one circle and one position per object in "banhxenuoc"; all three arrays
            // share the index i.
            MapObjects objects = map.level.wc.tileMap.getLayers().get("banhxenuoc").getObjects();
            vtWaterWheel = new Vector2[objects.getCount()];
            spWaterWheel = new Sprite[vtWaterWheel.length];
            spCircle = new Sprite[vtWaterWheel.length];
            for (int i = 0; i < vtWaterWheel.length; i++) {
                vtWaterWheel[i] = new Vector2(((RectangleMapObject) objects.get(i)).getRectangle().x,
                        ((RectangleMapObject) objects.get(i)).getRectangle().y);
                spWaterWheel[i] = new Sprite(waterWheelTR);
                spWaterWheel[i].setPosition(vtWaterWheel[i].x, vtWaterWheel[i].y);
                // A libGDX Sprite built from a region uses its centre as the rotation origin, so
                // each sprite spins in place.
                spCircle[i] = new Sprite(circleTR);
                // The circle sits 132 pixels right of and 132 pixels above the wheel's corner.
                spCircle[i].setPosition(vtWaterWheel[i].x + 132, vtWaterWheel[i].y + 132);
            }
            // Corridor positions follow layer object order. The early break in render expects them
            // to run left to right.
            objects = map.level.wc.tileMap.getLayers().get("lancan").getObjects();
            vtCorridor = new Vector2[objects.getCount()];
            for (int i = 0; i < vtCorridor.length; i++) {
                vtCorridor[i] = new Vector2(((RectangleMapObject) objects.get(i)).getRectangle().x,
                        ((RectangleMapObject) objects.get(i)).getRectangle().y);

            }
            // Only the first object of "complete" is read.
            objects = map.level.wc.tileMap.getLayers().get("complete").getObjects();
            boundComplete = ((RectangleMapObject) objects.get(0)).getRectangle();
        }

        @Override
        public void update(float deltaTime) {
            // time counts down, so rotation angles become negative, which in libGDX turns the
            // sprites clockwise. The wheel turns 60 degrees per second and the circle 200: after
            // 1.5 s the wheel is at -90 and the circle at -300.
            time -= deltaTime;
            for (Sprite sp : spWaterWheel) {
                sp.setRotation(time * 60);
            }
            for (Sprite sp : spCircle) {
                sp.setRotation(time * 200);
            }
        }

        @Override
        public void render(SpriteBatch batch) {
            // Layer 0 is drawn first so the sprites below sit over it; layer 1 is drawn last and
            // covers them.
            map.tileMapRenderer.render(new int[]{0});
            batch.begin();
            for (Vector2 vt : vtCorridor) {
                // A piece whose right edge, vt.x + 68, is left of the window is skipped, and the
                // first piece that starts past the window's right edge ends the loop. Example:
                // with the window at x 1000, a piece at x 900 is skipped because 1000 > 968.
                if (map.level.getOriginWindowX() > vt.x + 68) continue;
                else if (map.level.getOriginWindowX() + Config.SCREEN_WIDTH < vt.x)
                    break;
                batch.draw(corridorTR, vt.x, vt.y);
            }
            for (Sprite sp : spWaterWheel) {
                sp.draw(batch);
            }
            for (Sprite sp : spCircle) {
                sp.draw(batch);
            }
            // One swing bar per rectangle in map.tileLayer3, with no view culling.
            for (Rectangle rect : map.tileLayer3) {
                batch.draw(swingBarTR, rect.x, rect.y);
            }
            batch.end();
            map.tileMapRenderer.render(new int[]{1});
        }

        @Override
        public void dispose() {

        }
    }

    /**
     * Draws the whole tile map and nothing else, and keeps no state.
     */
    public class Bg1_4 extends ABackgrounds {
        public Bg1_4(Map map) {
            super(map);
        }

        @Override
        public void create() {

        }

        @Override
        public void render(SpriteBatch batch) {
            map.tileMapRenderer.render();
        }

        @Override
        public void update(float deltaTime) {
        }

        @Override
        public void dispose() {

        }
    }

    /**
     * Animated water tiles, stones shown in certain flash states, and bounds read for water,
     * worms, completion and camera.
     */
    public class Bg2_1 extends ABackgrounds {
        public Rectangle boundsWater;
        public TextureRegion stone1TR, stone2TR;
        public Rectangle boundComplete;
        public Rectangle boundsCamera;
        /**
         * Exactly two slots, filled from the first two objects of "boundsworm", so that layer must
         * hold at least two objects.
         */
        public Rectangle[] boundsWorms = new Rectangle[2];

        public Bg2_1(Map map) {
            super(map);
            // Tile ids 11 and 18 of "map4", drawn over the last two rectangles of map.tileLayer2.
            stone1TR = map.level.wc.tileMap.getTileSets().getTileSet("map4").getTile(11).getTextureRegion();
            stone2TR = map.level.wc.tileMap.getTileSets().getTileSet("map4").getTile(18).getTextureRegion();
        }

        @Override
        public void create() {
            // Only the first object of the "water" layer is read.
            boundsWater = ((RectangleMapObject) map.level.wc.tileMap.getLayers().get("water").getObjects().get(0)).getRectangle();
            MapObjects objects = map.level.wc.tileMap.getLayers().get("boundsworm").getObjects();
            boundsWorms[0] = ((RectangleMapObject) objects.get(0)).getRectangle();
            boundsWorms[1] = ((RectangleMapObject) objects.get(1)).getRectangle();
            objects = map.level.wc.tileMap.getLayers().get("complete").getObjects();
            boundComplete = ((RectangleMapObject) objects.get(0)).getRectangle();
            objects = map.level.wc.tileMap.getLayers().get("camera").getObjects();
            boundsCamera = ((RectangleMapObject) objects.get(0)).getRectangle();

            // Each array pairs a tile with its alternate (8 with 29, 9 with 30, 10 with 31) to
            // make a two-frame loop at 0.2 s per frame.
            Array<StaticTiledMapTile> arrTileA = new Array<StaticTiledMapTile>(2);
            Array<StaticTiledMapTile> arrTileB = new Array<StaticTiledMapTile>(2);
            Array<StaticTiledMapTile> arrTileC = new Array<StaticTiledMapTile>(2);

            StaticTiledMapTile tile1 = (StaticTiledMapTile) map.level.wc.tileMap.getTileSets().getTileSet("map4").getTile(8);
            StaticTiledMapTile tile1A = (StaticTiledMapTile) map.level.wc.tileMap.getTileSets().getTileSet("map4").getTile(29);

            StaticTiledMapTile tile2 = (StaticTiledMapTile) map.level.wc.tileMap.getTileSets().getTileSet("map4").getTile(9);
            StaticTiledMapTile tile2A = (StaticTiledMapTile) map.level.wc.tileMap.getTileSets().getTileSet("map4").getTile(30);

            StaticTiledMapTile tile3 = (StaticTiledMapTile) map.level.wc.tileMap.getTileSets().getTileSet("map4").getTile(10);
            StaticTiledMapTile tile3A = (StaticTiledMapTile) map.level.wc.tileMap.getTileSets().getTileSet("map4").getTile(31);

            arrTileA.add(tile1);
            arrTileA.add(tile1A);

            arrTileB.add(tile2);
            arrTileB.add(tile2A);

            arrTileC.add(tile3);
            arrTileC.add(tile3A);


            AnimatedTiledMapTile aniTiles1 = new AnimatedTiledMapTile(0.2f, arrTileA);
            AnimatedTiledMapTile aniTiles2 = new AnimatedTiledMapTile(0.2f, arrTileB);
            AnimatedTiledMapTile aniTiles3 = new AnimatedTiledMapTile(0.2f, arrTileC);
            TiledMapTileLayer layer = (TiledMapTileLayer) map.level.wc.tileMap.getLayers().get("fg");

            for (int x = 0; x < layer.getWidth(); x++) {
                for (int y = 0; y < layer.getHeight(); y++) {
                    try {
                        TiledMapTileLayer.Cell cell = layer.getCell(x, y);
                        // The "water" property value picks the animation: "1", "2" or "3". Any
                        // other value leaves the cell unchanged, and empty cells throw and are
                        // skipped by the catch.
                        if ((boolean) cell.getTile().getProperties().containsKey("water")) {
                            if (cell.getTile().getProperties().get("water").equals("1")) cell.setTile(aniTiles1);
                            else if (cell.getTile().getProperties().get("water").equals("2")) cell.setTile(aniTiles2);
                            else if (cell.getTile().getProperties().get("water").equals("3")) cell.setTile(aniTiles3);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }

        /**
         * Empty, because the water tiles run on libGDX's shared animated-tile clock rather than on
         * a time field here.
         */
        @Override
        public void update(float deltaTime) {
        }

        @Override
        public void render(SpriteBatch batch) {
            // The full map is drawn first so the stones, when shown, appear over it.
            map.tileMapRenderer.render();

            // && binds tighter than ||, so the stones show when flashId is 7 outside the FLASH
            // state, or when flashId is 8 during FLASH.
            if (map.level.flashId == 7 && map.level.currentState != Level.STATESCREEN.FLASH
                    || map.level.flashId == 8 && map.level.currentState == Level.STATESCREEN.FLASH) {
                // The last two rectangles of map.tileLayer2 anchor the left and right stone
                // columns, so that list must hold at least two entries.
                Rectangle rectLeft = map.tileLayer2.get(map.tileLayer2.size() - 2);
                Rectangle rectRight = map.tileLayer2.get(map.tileLayer2.size() - 1);
                batch.begin();
                // Three stones per column, stacked 68 pixels apart at y, y + 68 and y + 136.
                for (int i = 0; i < 3; i++) {
                    batch.draw(stone1TR, rectLeft.x, rectLeft.y + i * 68);
                    batch.draw(stone2TR, rectRight.x, rectRight.y + i * 68);
                }
                batch.end();
            }
        }

        @Override
        public void dispose() {

        }
    }

    /**
     * Draws the elevator only during the FLASH state, and exposes elevator and completion
     * rectangles as fields.
     */
    public class Bg2_2 extends ABackgrounds {
        public Rectangle elevator;
        public Rectangle boundComplete;
        /**
         * Field initializers run after super(map) returns. The three regions are tile ids 26, 42
         * and 27 of "map4".
         */
        public TextureRegion elevatorLeftTR = map.level.wc.tileMap.getTileSets().getTileSet("map4").getTile(26).getTextureRegion();
        public TextureRegion elevatorCenterTR = map.level.wc.tileMap.getTileSets().getTileSet("map4").getTile(42).getTextureRegion();
        public TextureRegion elevatorRightTR = map.level.wc.tileMap.getTileSets().getTileSet("map4").getTile(27).getTextureRegion();


        public Bg2_2(Map map) {
            super(map);
        }

        @Override
        public void create() {
            // Only the first object of "thangmay" and the first of "complete" are read.
            elevator = ((RectangleMapObject) map.level.wc.tileMap.getLayers().get("thangmay").getObjects().get(0)).getRectangle();
            boundComplete = ((RectangleMapObject) map.level.wc.tileMap.getLayers().get("complete").getObjects().get(0)).getRectangle();
        }

        @Override
        public void render(SpriteBatch batch) {
            map.tileMapRenderer.render();
            // The elevator is four 68-pixel pieces anchored on the second rectangle of
            // map.tileLayer3 and lowered by 46 pixels: the left end at x, centre pieces at x + 68
            // and x + 136, and the right end at x + 204.
            if (map.level.currentState == Level.STATESCREEN.FLASH) {
                batch.begin();
                batch.draw(elevatorLeftTR, map.tileLayer3.get(1).x, map.tileLayer3.get(1).y - 46);
                batch.draw(elevatorCenterTR, map.tileLayer3.get(1).x + 68, map.tileLayer3.get(1).y - 46);
                batch.draw(elevatorCenterTR, map.tileLayer3.get(1).x + 68 * 2, map.tileLayer3.get(1).y - 46);
                batch.draw(elevatorRightTR, map.tileLayer3.get(1).x + 68 * 3, map.tileLayer3.get(1).y - 46);
                batch.end();
            }
        }

        @Override
        public void update(float deltaTime) {
        }

        @Override
        public void dispose() {

        }
    }

    /**
     * Draws the single atlas image "map2-3" and never calls the tile map renderer.
     */
    public class Bg2_3 extends ABackgrounds {
        public TextureRegion backgroundDeepForestTR;

        public Bg2_3(Map map) {
            super(map);
            backgroundDeepForestTR = new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("map2-3"));
        }

        @Override
        public void create() {

        }

        @Override
        public void render(SpriteBatch batch) {
            batch.begin();
            // Drawn at world position 0, 0 at the region's own size.
            batch.draw(backgroundDeepForestTR, 0, 0);
            batch.end();
        }

        @Override
        public void update(float deltaTime) {

        }

        @Override
        public void dispose() {

        }
    }

    /**
     * Holds battle and camera bounds only, and draws the whole tile map.
     */
    public class Bg3_1 extends ABackgrounds {
        /**
         * Fixed at two entries, filled in order from objects in "boundsboss3-1". That layer must
         * hold at most two objects, and a slot with no object stays null.
         */
        public Rectangle[] battleArea = new Rectangle[2];
        public Rectangle[] boundsCamera;

        public Bg3_1(Map map) {
            super(map);
        }

        @Override
        public void create() {
            MapObjects objects = map.level.wc.tileMap.getLayers().get("boundsboss3-1").getObjects();
            for (int i = 0; i < objects.getCount(); i++) {
                battleArea[i] = ((RectangleMapObject) objects.get(i)).getRectangle();
            }
            objects = map.level.wc.tileMap.getLayers().get("camera").getObjects();
            // Sized to the "camera" layer, with one rectangle per object in order.
            boundsCamera = new Rectangle[objects.getCount()];
            for (int i = 0; i < boundsCamera.length; i++) {
                boundsCamera[i] = ((RectangleMapObject) objects.get(i)).getRectangle();
            }
        }

        @Override
        public void render(SpriteBatch batch) {
            map.tileMapRenderer.render();
        }

        @Override
        public void update(float deltaTime) {

        }

        @Override
        public void dispose() {

        }
    }

    /**
     * Holds completion and camera bounds, and draws tile layers 0, 1 and 2.
     */
    public class Bg4_1 extends ABackgrounds {
        public Rectangle boundComplete;
        public Rectangle[] boundsCamera;

        public Bg4_1(Map map) {
            super(map);
        }

        @Override
        public void create() {
            MapObjects objects = map.level.wc.tileMap.getLayers().get("complete").getObjects();
            boundComplete = ((RectangleMapObject) objects.get(0)).getRectangle();
            objects = map.level.wc.tileMap.getLayers().get("camera").getObjects();
            boundsCamera = new Rectangle[objects.getCount()];
            for (int i = 0; i < boundsCamera.length; i++) {
                boundsCamera[i] = ((RectangleMapObject) objects.get(i)).getRectangle();
            }
        }

        @Override
        public void render(SpriteBatch batch) {
            // Only layers 0 to 2 are drawn; any further layers of this map are not drawn here.
            map.tileMapRenderer.render(new int[]{0, 1, 2});
        }

        @Override
        public void update(float deltaTime) {

        }

        @Override
        public void dispose() {

        }
    }

    /**
     * Crawling grub strips, ladder pieces and extra pieces in the flash state, drawn over tile
     * layers 0 and 1, plus camera, elevator and completion bounds.
     */
    public class Bg4_2 extends ABackgrounds {
        public ArrayList<Rectangle> boundsGrubLeft = new ArrayList<Rectangle>();
        public ArrayList<Rectangle> boundsGrubRight = new ArrayList<Rectangle>();
        public Animation<TextureRegion> aniGrubLeft;
        public Animation<TextureRegion> aniGrubRight;
        /**
         * The top 68 by 15 pixels of tile id 12 of "map8"; like any field initializer, it runs
         * after super(map).
         */
        TextureRegion ladderTR = new TextureRegion(map.level.wc.tileMap.getTileSets().getTileSet("map8").getTile(12).getTextureRegion(), 0, 0, 68, 15);
        public Rectangle boundsCamera;
        public Rectangle elevator;
        public Rectangle boundComplete;
        /**
         * Hides the inherited time field, so update and render here use this one.
         */
        public float time = 0;

        public Bg4_2(Map map) {
            super(map);
        }

        @Override
        public void create() {
            // Three 68 by 17 frames from "con-sau-3-1" at x 0, 68 and 136, shown for 0.1 s each.
            aniGrubLeft = new Animation<TextureRegion>(0.1f, new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("con-sau-3-1"), 0, 0, 68, 17),
                    new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("con-sau-3-1"), 68, 0, 68, 17),
                    new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("con-sau-3-1"), 136, 0, 68, 17));
            aniGrubLeft.setPlayMode(Animation.PlayMode.LOOP);
            // Built from new TextureRegion objects, so flipping them leaves the left-facing frames
            // unchanged.
            aniGrubRight = new Animation<TextureRegion>(0.1f, new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("con-sau-3-1"), 0, 0, 68, 17),
                    new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("con-sau-3-1"), 68, 0, 68, 17),
                    new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("con-sau-3-1"), 136, 0, 68, 17));
            // Flips each frame once by asking for it by time. In the default NORMAL mode, times 0,
            // 0.1 and 0.2 s give frames 0, 1 and 2.
            aniGrubRight.getKeyFrame(0).flip(true, false);
            aniGrubRight.getKeyFrame(0.1f).flip(true, false);
            aniGrubRight.getKeyFrame(0.2f).flip(true, false);
            aniGrubRight.setPlayMode(Animation.PlayMode.LOOP);

            // Objects whose "grub" property reads "left" go into the left list and every other
            // value goes right. toString is called on the property, so each object must carry
            // "grub".
            MapObjects objects = map.level.wc.tileMap.getLayers().get("consau").getObjects();
            for (int i = 0; i < objects.getCount(); i++) {
                if (objects.get(i).getProperties().get("grub").toString().equals("left"))
                    boundsGrubLeft.add(((RectangleMapObject) objects.get(i)).getRectangle());
                else
                    boundsGrubRight.add(((RectangleMapObject) objects.get(i)).getRectangle());
            }
            // Only the first object of each of "camera", "thangmay" and "complete" is read.
            boundsCamera = ((RectangleMapObject) map.level.wc.tileMap.getLayers().get("camera").getObjects().get(0)).getRectangle();
            elevator = ((RectangleMapObject) map.level.wc.tileMap.getLayers().get("thangmay").getObjects().get(0)).getRectangle();
            boundComplete = ((RectangleMapObject) map.level.wc.tileMap.getLayers().get("complete").getObjects().get(0)).getRectangle();
        }

        @Override
        public void update(float deltaTime) {
            // Seconds since start, driving the grub animation.
            time += deltaTime;
        }

        @Override
        public void render(SpriteBatch batch) {
            // Layers 0 and 1 are drawn first, under the grubs and ladders.
            map.tileMapRenderer.render(new int[]{0, 1});
            batch.begin();
            for (Rectangle rectangle : boundsGrubLeft) {
                // Strips that do not overlap the window rectangle are skipped before any drawing.
                if (!Func.collisionRectangle(map.level.getOriginWindowX(), map.level.getOriginWindowY(),
                        map.level.getOriginWindowX() + Config.SCREEN_WIDTH, map.level.getOriginWindowY() + Config.SCREEN_HEIGHT
                        , rectangle.x, rectangle.y, rectangle.width, rectangle.height))
                    continue;
                // A strip is cut into 68-pixel segments, each one frame ahead of the one before,
                // so the grub appears to ripple. The float comparison counts a partial segment:
                // width 204 gives 3 segments, and so does width 200, since 2 < 2.94.
                for (int i = 0; i < rectangle.width / 68; i++) {
                    batch.draw(aniGrubLeft.getKeyFrame(time + aniGrubLeft.getFrameDuration() * i), rectangle.x + 68 * i, rectangle.y);
                }
            }
            for (Rectangle rectangle : boundsGrubRight) {
                if (!Func.collisionRectangle(map.level.getOriginWindowX(), map.level.getOriginWindowY(),
                        map.level.getOriginWindowX() + Config.SCREEN_WIDTH, map.level.getOriginWindowY() + Config.SCREEN_HEIGHT
                        , rectangle.x, rectangle.y, rectangle.width, rectangle.height))
                    continue;
                for (int i = 0; i < rectangle.width / 68; i++) {
                    batch.draw(aniGrubRight.getKeyFrame(time + aniGrubRight.getFrameDuration() * i), rectangle.x + 68 * i, rectangle.y);
                }
            }

            // Ladders start at index 8 of map.tileLayer3; earlier rectangles are not drawn here.
            for (int i = 8; i < map.tileLayer3.size(); i++) {
                batch.draw(ladderTR, map.tileLayer3.get(i).x, map.tileLayer3.get(i).y);
            }

            if (map.level.currentState == Level.STATESCREEN.FLASH) {
                // During FLASH, two ladder pieces are added side by side at the tenth-from-last
                // rectangle of map.tileLayer2, so that list must hold at least ten entries.
                batch.draw(ladderTR, map.tileLayer2.get(map.tileLayer2.size() - 10).x, map.tileLayer2.get(map.tileLayer2.size() - 10).y);
                batch.draw(ladderTR, map.tileLayer2.get(map.tileLayer2.size() - 10).x + 68, map.tileLayer2.get(map.tileLayer2.size() - 10).y);
            }
            batch.end();
        }

        @Override
        public void dispose() {

        }
    }

    /**
     * Draws the single atlas image "map4-3" at world origin, with no tile map drawing.
     */
    public class Bg4_3 extends ABackgrounds {
        public TextureRegion backgroundDeepForestTR;

        public Bg4_3(Map map) {
            super(map);
            backgroundDeepForestTR = new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("map4-3"));
        }

        @Override
        public void create() {

        }

        @Override
        public void render(SpriteBatch batch) {
            batch.begin();
            batch.draw(backgroundDeepForestTR, 0, 0);
            batch.end();
        }

        @Override
        public void update(float deltaTime) {

        }

        @Override
        public void dispose() {

        }
    }

    /**
     * Draws flying forts over the full tile map, and holds completion and camera bounds.
     */
    public class Bg5_1 extends ABackgrounds {
        public Rectangle[] fortFly;
        public Rectangle[] boundsCamera;
        public Rectangle boundComplete;
        TextureRegion fortFlyTR;

        public Bg5_1(Map map) {
            super(map);
            // Atlas region "phaodaibay", drawn at each rectangle of the object layer with the same
            // name.
            fortFlyTR = new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("phaodaibay"));
        }

        @Override
        public void create() {
            MapObjects objects = map.level.wc.tileMap.getLayers().get("complete").getObjects();
            boundComplete = ((RectangleMapObject) objects.get(0)).getRectangle();
            objects = map.level.wc.tileMap.getLayers().get("camera").getObjects();
            boundsCamera = new Rectangle[objects.getCount()];
            for (int i = 0; i < boundsCamera.length; i++) {
                boundsCamera[i] = ((RectangleMapObject) objects.get(i)).getRectangle();
            }
            // One rectangle per object in "phaodaibay", in layer order.
            objects = map.level.wc.tileMap.getLayers().get("phaodaibay").getObjects();
            fortFly = new Rectangle[objects.getCount()];
            for (int i = 0; i < fortFly.length; i++) {
                fortFly[i] = ((RectangleMapObject) objects.get(i)).getRectangle();
            }
        }

        @Override
        public void render(SpriteBatch batch) {
            map.tileMapRenderer.render();
            batch.begin();
            for (Rectangle rect : fortFly) {
                // Culling uses a fixed 476 by 286 box at the object's corner, not the object's own
                // size.
                if (!Func.collisionRectangle(map.level.getOriginWindowX(), map.level.getOriginWindowY(),
                        map.level.getOriginWindowX() + Config.SCREEN_WIDTH, map.level.getOriginWindowY() + Config.SCREEN_HEIGHT,
                        rect.x, rect.y, 476, 286))
                    continue;
                batch.draw(fortFlyTR, rect.x, rect.y);
            }
            batch.end();
        }

        @Override
        public void update(float deltaTime) {

        }

        @Override
        public void dispose() {

        }
    }

    /**
     * Layered scenery behind tile layers 0 and 1, a sky strip that moves slower than the camera
     * vertically, and statues drawn over the map.
     */
    public class Bg5_2 extends ABackgrounds {
        /**
         * One list per "bg" property letter, a to h.
         */
        public ArrayList<Rectangle> bg_a, bg_b, bg_c, bg_d, bg_e, bg_f, bg_g, bg_h;
        /**
         * There is no image field for g; the g rectangles are drawn with the a image.
         */
        public TextureRegion bg_aTR, bg_bTR, bg_cTR, bg_dTR, bg_eTR, bg_fTR, bg_hTR;
        public Rectangle boundsCamera;
        public Rectangle bgSky;
        public TextureRegion bgSkyTR;
        public Rectangle[] statues;
        public TextureRegion statuTR;

        public Bg5_2(Map map) {
            super(map);
        }

        @Override
        public void create() {
            // The lists are new on each create, so a repeated call does not duplicate rectangles.
            bg_a = new ArrayList<Rectangle>();
            bg_b = new ArrayList<Rectangle>();
            bg_c = new ArrayList<Rectangle>();
            bg_d = new ArrayList<Rectangle>();
            bg_e = new ArrayList<Rectangle>();
            bg_f = new ArrayList<Rectangle>();
            bg_g = new ArrayList<Rectangle>();
            bg_h = new ArrayList<Rectangle>();

            // Objects in "bg3" are sorted by their "bg" property, and a letter outside a to h is
            // dropped. toString is called on the property, so every object must carry "bg".
            MapObjects objects = map.level.wc.tileMap.getLayers().get("bg3").getObjects();
            for (int i = 0; i < objects.getCount(); i++) {
                if (objects.get(i).getProperties().get("bg").toString().equals("a"))
                    bg_a.add(((RectangleMapObject) objects.get(i)).getRectangle());
                else if (objects.get(i).getProperties().get("bg").toString().equals("b"))
                    bg_b.add(((RectangleMapObject) objects.get(i)).getRectangle());
                else if (objects.get(i).getProperties().get("bg").toString().equals("c"))
                    bg_c.add(((RectangleMapObject) objects.get(i)).getRectangle());
                else if (objects.get(i).getProperties().get("bg").toString().equals("d"))
                    bg_d.add(((RectangleMapObject) objects.get(i)).getRectangle());
                else if (objects.get(i).getProperties().get("bg").toString().equals("e"))
                    bg_e.add(((RectangleMapObject) objects.get(i)).getRectangle());
                else if (objects.get(i).getProperties().get("bg").toString().equals("f"))
                    bg_f.add(((RectangleMapObject) objects.get(i)).getRectangle());
                else if (objects.get(i).getProperties().get("bg").toString().equals("g"))
                    bg_g.add(((RectangleMapObject) objects.get(i)).getRectangle());
                else if (objects.get(i).getProperties().get("bg").toString().equals("h"))
                    bg_h.add(((RectangleMapObject) objects.get(i)).getRectangle());
            }
            bg_aTR = new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("5.2a"));
            bg_bTR = new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("5.2b"));
            bg_cTR = new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("5.2c"));
            bg_dTR = new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("5.2d"));
            bg_eTR = new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("5.2e"));
            bg_fTR = new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("5.2f"));
            bg_hTR = new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("5.2h"));

            // The first object of "nentroi" gives the sky's x only; render computes its y.
            bgSky = ((RectangleMapObject) map.level.wc.tileMap.getLayers().get("nentroi").getObjects().get(0)).getRectangle();
            bgSkyTR = new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("nen"));

            // One rectangle per object in "tuong", in layer order.
            objects = map.level.wc.tileMap.getLayers().get("tuong").getObjects();
            statues = new Rectangle[objects.getCount()];
            for (int i = 0; i < objects.getCount(); i++) {
                statues[i] = ((RectangleMapObject) objects.get(i)).getRectangle();
            }
            statuTR = new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("5.2i"));
            boundsCamera = ((RectangleMapObject) map.level.wc.tileMap.getLayers().get("camera").getObjects().get(0)).getRectangle();
        }

        @Override
        public void render(SpriteBatch batch) {
            batch.begin();
            // The sky is drawn once the window's right edge reaches bgSky.x. Its y lags the
            // camera: y = originY - 120 * originY / (y2 - SCREEN_HEIGHT), so it matches the window
            // at the bottom and sits 120 pixels lower at the top. Example: if y2 - SCREEN_HEIGHT
            // is 480 and originY is 240, y is 240 - 60 = 180.
            if (map.level.getOriginWindowX() + Config.SCREEN_WIDTH >= bgSky.x)
                batch.draw(bgSkyTR, bgSky.x, map.level.getOriginWindowY() -
                        120 * map.level.getOriginWindowY() / (map.level.y2 - Config.SCREEN_HEIGHT));
            // Each kind is culled with a fixed box: 544 by 272 for a and g, 136 square for b to d,
            // 204 square for e and f, and 544 by 204 for h.
            for (Rectangle rect : bg_a) {
                if (!Func.collisionRectangle(map.level.getOriginWindowX(), map.level.getOriginWindowY(),
                        map.level.getOriginWindowX() + Config.SCREEN_WIDTH, map.level.getOriginWindowY() + Config.SCREEN_HEIGHT,
                        rect.x, rect.y, 544, 272)) continue;
                batch.draw(bg_aTR, rect.x, rect.y);
            }
            for (Rectangle rect : bg_b) {
                if (!Func.collisionRectangle(map.level.getOriginWindowX(), map.level.getOriginWindowY(),
                        map.level.getOriginWindowX() + Config.SCREEN_WIDTH, map.level.getOriginWindowY() + Config.SCREEN_HEIGHT,
                        rect.x, rect.y, 136, 136)) continue;
                batch.draw(bg_bTR, rect.x, rect.y);
            }
            for (Rectangle rect : bg_c) {
                if (!Func.collisionRectangle(map.level.getOriginWindowX(), map.level.getOriginWindowY(),
                        map.level.getOriginWindowX() + Config.SCREEN_WIDTH, map.level.getOriginWindowY() + Config.SCREEN_HEIGHT,
                        rect.x, rect.y, 136, 136)) continue;
                batch.draw(bg_cTR, rect.x, rect.y);
            }
            for (Rectangle rect : bg_d) {
                if (!Func.collisionRectangle(map.level.getOriginWindowX(), map.level.getOriginWindowY(),
                        map.level.getOriginWindowX() + Config.SCREEN_WIDTH, map.level.getOriginWindowY() + Config.SCREEN_HEIGHT,
                        rect.x, rect.y, 136, 136)) continue;
                batch.draw(bg_dTR, rect.x, rect.y);
            }
            for (Rectangle rect : bg_e) {
                if (!Func.collisionRectangle(map.level.getOriginWindowX(), map.level.getOriginWindowY(),
                        map.level.getOriginWindowX() + Config.SCREEN_WIDTH, map.level.getOriginWindowY() + Config.SCREEN_HEIGHT,
                        rect.x, rect.y, 204, 204)) continue;
                batch.draw(bg_eTR, rect.x, rect.y);
            }
            for (Rectangle rect : bg_f) {
                if (!Func.collisionRectangle(map.level.getOriginWindowX(), map.level.getOriginWindowY(),
                        map.level.getOriginWindowX() + Config.SCREEN_WIDTH, map.level.getOriginWindowY() + Config.SCREEN_HEIGHT,
                        rect.x, rect.y, 204, 204)) continue;
                batch.draw(bg_fTR, rect.x, rect.y);
            }
            for (Rectangle rect : bg_g) {
                if (!Func.collisionRectangle(map.level.getOriginWindowX(), map.level.getOriginWindowY(),
                        map.level.getOriginWindowX() + Config.SCREEN_WIDTH, map.level.getOriginWindowY() + Config.SCREEN_HEIGHT,
                        rect.x, rect.y, 544, 272)) continue;
                // The g rectangles use the a image and the a culling size.
                batch.draw(bg_aTR, rect.x, rect.y);
            }
            for (Rectangle rect : bg_h) {
                if (!Func.collisionRectangle(map.level.getOriginWindowX(), map.level.getOriginWindowY(),
                        map.level.getOriginWindowX() + Config.SCREEN_WIDTH, map.level.getOriginWindowY() + Config.SCREEN_HEIGHT,
                        rect.x, rect.y, 544, 204)) continue;
                batch.draw(bg_hTR, rect.x, rect.y);
            }
            // The scenery is finished and the batch ended before the map, so layers 0 and 1 cover
            // it.
            batch.end();
            map.tileMapRenderer.render(new int[]{0, 1});
            // The batch is reopened for the statues, which are drawn over the map layers.
            batch.begin();
            for (Rectangle rect : statues) {
                // Culled with a fixed 100 by 100 box at each statue's corner.
                if (!Func.collisionRectangle(map.level.getOriginWindowX(), map.level.getOriginWindowY(),
                        map.level.getOriginWindowX() + Config.SCREEN_WIDTH, map.level.getOriginWindowY() + Config.SCREEN_HEIGHT,
                        rect.x, rect.y, 100, 100))
                    continue;
                batch.draw(statuTR, rect.x, rect.y);
            }
            batch.end();
        }

        @Override
        public void update(float deltaTime) {

        }

        @Override
        public void dispose() {

        }
    }

    /**
     * Draws the tile map first, then the atlas image "map11" at world origin over it.
     */
    public class Bg5_3 extends ABackgrounds {
        public TextureRegion backgroundVolcanoesTR;

        public Bg5_3(Map map) {
            super(map);
            backgroundVolcanoesTR = new TextureRegion(Asset.instance.assetEnemy.atlas.findRegion("map11"));
        }

        @Override
        public void create() {

        }

        @Override
        public void render(SpriteBatch batch) {
            map.tileMapRenderer.render();
            batch.begin();
            // Drawn after the map, so it covers any map layer at that position.
            batch.draw(backgroundVolcanoesTR, 0, 0);
            batch.end();
        }

        @Override
        public void update(float deltaTime) {

        }

        @Override
        public void dispose() {

        }
    }
}
