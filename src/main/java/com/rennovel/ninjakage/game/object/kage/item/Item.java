/*
 * Holds the ninja's item state: the current weapon type, dart type, dart and mine counts and plus
 * level, along with lists of thrown items in flight, hit effects and map treasures. The
 * constructor loads this state from saved preferences and the treasures from tile map layers.
 * update advances thrown items and removes spent ones, prunes collected treasures, applies pickups
 * through upgradeItem and ages effects. render draws treasures and the pickup aura, while render_
 * draws thrown items and effects, so the caller can draw them in separate passes. A dart opens a
 * treasure, and the ninja touching it then applies its reward.
 */
package com.rennovel.ninjakage.game.object.kage.item;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.maps.MapObjects;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.object.kage.Effects;
import com.rennovel.ninjakage.game.object.kage.Ninja;
import com.rennovel.ninjakage.utils.Func;
import com.rennovel.ninjakage.utils.Preferences;

import java.util.ArrayList;

public class Item {
    public enum TYPE {SWORD, LEASHES, DARTS1, DARTS2, MINES, ULTIMATE, HP}

    /**
     * CHASE darts seek the nearest target; NORMAL darts fly straight.
     */
    public enum TYPEDARTS {CHASE, NORMAL}

    public TYPE type;
    public TYPEDARTS typeDarts;

    public int numDarts, numMines;
    /**
     * Weapon level, raised by picking up a sword while already holding one and capped at 5.
     */
    public float plus;

    /**
     * Thrown items in flight; update removes each one once it is created and has no animation.
     */
    public ArrayList<AItem> aItem = new ArrayList<>();
    public ArrayList<Effects> effects = new ArrayList<>();

    public ArrayList<Treasures> treasures = new ArrayList<>();

    Ninja ninja;

    /**
     * Seconds left of the pickup aura; set to 1.8 on a pickup and lowered every update, so it goes
     * negative when idle.
     */
    public float timeUpgradeItem;

    public Item(Ninja k) {
        ninja = k;
        init();
        initTreasures();
    }

    /**
     * Saved typeItem 0 selects the sword and any other value the leashes; saved typeDart 0 selects
     * chasing darts. The type codes come from ninja.level.prefs, while the counts come from
     * Preferences.instance.
     */
    public void init() {
        if (ninja.level.prefs.prefGame.typeItem == 0)
            type = TYPE.SWORD;
        else
            type = TYPE.LEASHES;

        if (ninja.level.prefs.prefGame.typeDart == 0)
            typeDarts = TYPEDARTS.CHASE;
        else
            typeDarts = TYPEDARTS.NORMAL;

        numDarts = Preferences.instance.prefGame.numDarts;
        numMines = Preferences.instance.prefGame.numMines;
        plus = Preferences.instance.prefGame.plus;
    }

    /**
     * Each named map layer becomes treasures of one type. A missing layer or an object that isn't
     * a rectangle throws, and the catch skips the rest of that layer while objects added before it
     * stay loaded. No layer produces ULTIMATE treasures.
     */
    public void initTreasures() {
        MapObjects mo;
        RectangleMapObject recMapObj;

        try {
            mo = ninja.level.wc.tileMap.getLayers().get("kiem").getObjects();        // kiếm
            for (int n = 0; n < mo.getCount(); n++) {
                recMapObj = (RectangleMapObject) mo.get(n);
                treasures.add(new Treasures(TYPE.SWORD, recMapObj.getRectangle()));
            }
        } catch (Exception e) {
        }
        try {
            mo = ninja.level.wc.tileMap.getLayers().get("phitieu1").getObjects();    // phi tiêu 1
            for (int n = 0; n < mo.getCount(); n++) {
                recMapObj = (RectangleMapObject) mo.get(n);
                treasures.add(new Treasures(TYPE.DARTS1, recMapObj.getRectangle()));
            }
        } catch (Exception e) {
        }
        try {
            mo = ninja.level.wc.tileMap.getLayers().get("phitieu2").getObjects();    // phi tiêu 2
            for (int n = 0; n < mo.getCount(); n++) {
                recMapObj = (RectangleMapObject) mo.get(n);
                treasures.add(new Treasures(TYPE.DARTS2, recMapObj.getRectangle()));
            }
        } catch (Exception e) {
        }
        try {
            mo = ninja.level.wc.tileMap.getLayers().get("xich").getObjects();        // dây xích
            for (int n = 0; n < mo.getCount(); n++) {
                recMapObj = (RectangleMapObject) mo.get(n);
                treasures.add(new Treasures(TYPE.LEASHES, recMapObj.getRectangle()));
            }
        } catch (Exception e) {
        }
        try {
            mo = ninja.level.wc.tileMap.getLayers().get("boom").getObjects();        // boom
            for (int n = 0; n < mo.getCount(); n++) {
                recMapObj = (RectangleMapObject) mo.get(n);
                treasures.add(new Treasures(TYPE.MINES, recMapObj.getRectangle()));
            }
        } catch (Exception e) {
        }
        try {
            mo = ninja.level.wc.tileMap.getLayers().get("mau").getObjects();        // sinh li
            for (int n = 0; n < mo.getCount(); n++) {
                recMapObj = (RectangleMapObject) mo.get(n);
                treasures.add(new Treasures(TYPE.HP, recMapObj.getRectangle()));
            }
        } catch (Exception e) {
        }
    }

    public void update(float deltaTime) {
        // Removing an entry and stepping i back keeps the following entry from being skipped.
        for (int i = 0; i < aItem.size(); i++) {
            AItem w = aItem.get(i);

            w.update(deltaTime);

            if (w.getAnimation() == null && w.created) {
                w.dispose();
                aItem.remove(w);
                --i;
            }
        }

        for (int i = 0; i < treasures.size(); i++) {
            Treasures w = treasures.get(i);

            // upgradeItem nulls aniWeapons on pickup, so a collected treasure is disposed on the
            // next update.
            if (w.aniWeapons == null) {
                w.dispose();
                treasures.remove(w);
                --i;
            } else
                w.update(deltaTime);
        }

        // Runs after treasures are pruned, so a pickup made here is removed on the following
        // frame.
        upgradeItem(deltaTime);

        for (int i = 0; i < effects.size(); i++) {
            Effects e = effects.get(i);
            e.update(deltaTime);

            if (e.animation == null) {
                effects.remove(e);
                --i;
            }
        }
    }

    public void render(SpriteBatch batch) {
        for (Treasures w : treasures) {
            w.render(batch);
        }

        // The aura is drawn 20 px right of the ninja, with its frame chosen by the remaining time.
        if (timeUpgradeItem > 0)
            batch.draw(Asset.instance.assetKage.aniAura.getKeyFrame(timeUpgradeItem), ninja.position.x + 20, ninja.position.y);
    }

    public void render_(SpriteBatch batch) {
        for (AItem w : aItem) {
            w.render(batch);
        }
        for (Effects e : effects) {
            e.render(batch);
        }
    }

    /**
     * Only a treasure already opened by a dart can be collected, and the break limits it to one
     * per call.
     */
    public void upgradeItem(float deltaTime) {
        timeUpgradeItem -= deltaTime;

        for (Treasures w : treasures) {
            if (w.isOpen && Func.collisionRectangle(ninja.bounds, w.bounds)) {
                ninja.audio.play(ninja.assetAudio.sGetItem);
                // Sword or leashes clears both darts and mines, darts clear mines, and mines clear
                // darts; darts and mines leave the weapon type unchanged.
                switch (w.type) {
                    case SWORD:
                        // A sword picked up while already holding one raises plus by one, capped
                        // at 5; e.g. plus 5 stays 5.
                        if (type == TYPE.SWORD) {
                            plus += 1;
                        }
                        type = TYPE.SWORD;
                        numDarts = 0;
                        numMines = 0;
                        plus = Math.min(plus, 5);
                        break;

                    case LEASHES:
                        type = TYPE.LEASHES;
                        numDarts = 0;
                        numMines = 0;
                        break;

                    case DARTS1:
                        numDarts = 30;
                        numMines = 0;
                        typeDarts = Item.TYPEDARTS.NORMAL;
                        break;

                    case DARTS2:
                        numDarts = 30;
                        numMines = 0;
                        typeDarts = Item.TYPEDARTS.CHASE;
                        break;

                    case MINES:
                        numMines = 20;
                        numDarts = 0;
                        break;

                    case HP:
                        // Adds 10 hp up to a maximum of 40; e.g. 35 becomes 40.
                        ninja.level.hp += 10;
                        ninja.level.hp = Math.min(ninja.level.hp, 40);
                        break;
                }

                w.aniWeapons = null;
                timeUpgradeItem = 1.8f;
                break;
            }
        }
    }

    /**
     * Nulls the types, disposes every thrown item, treasure and effect, then clears the lists.
     */
    public void dispose() {
        type = null;
        typeDarts = null;
        for (AItem w : aItem) {
            w.dispose();
        }
        for (Treasures w : treasures) {
            w.dispose();
        }
        for (Effects w : effects) {
            w.dispose();
        }
        aItem.clear();
        treasures.clear();
        effects.clear();
    }
}
