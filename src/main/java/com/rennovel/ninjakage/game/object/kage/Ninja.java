/*
 * The player character's per-frame logic. Unless the level is in FLASH state, each update reads
 * the directional, jump and fire keys and hands them to Act, then resolves falls, ladders and
 * landings. It does this by probing tile layers 2, 3 and 4 through CollisionWithMap, nudging the
 * body with act.move and checking again. The place and motion enums, together with the isJump,
 * isJumpAfter and isFight flags, are state shared by testFall, isJump and isAttack, which update
 * runs in a fixed order before clearing the jump and fire keys. Hurt knockback runs on the hpLoss
 * timer. Dropping below the visible window costs 3 hp and respawns the ninja on the nearest floor
 * or platform.
 */
package com.rennovel.ninjakage.game.object.kage;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.rennovel.ninjakage.game.Level;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.assets.AssetAudio;
import com.rennovel.ninjakage.game.object.GameObject;
import com.rennovel.ninjakage.game.object.kage.item.Item;
import com.rennovel.ninjakage.inputprocesser.InputHandle;
import com.rennovel.ninjakage.utils.Audio;
import com.rennovel.ninjakage.utils.Config;

/**
 * Player character: owns its Act, Item and CollisionWithMap helpers and drives place and
 * motion state each frame from input, gravity and tile collisions.
 */
public class Ninja extends GameObject {
    
    /**
     * Shared level state. It supplies the tile map, window origin, screen state, hp and life, and
     * this class both reads and writes them.
     */
    public Level level;
    
    /**
     * The level must be assigned before init, because create reads its tile map. The helpers are
     * built first so that they exist before the first update reaches them.
     */
    public Ninja(Level level) {
        this.level = level;
        
        act = new Act(this);
        item = new Item(this);
        collision = new CollisionWithMap(this);
        
        init();
    }
    
    /////////////////////////////////////////////ENUM///////////////////////////////////////////////
    
    public static enum Place {
        /**
         * Where the ninja rests. FLOOR is set on layer 2 tiles, PLATFORM on layer 3, LADDER on
         * layer 4, and WALL while hanging from a layer 3 tile with the swing act.
         */
        AIR,
        FLOOR,
        WALL,
        PLATFORM,
        LADDER
    }
    
    /**
     * How the ninja moves. isJump switches on these values, and isAttack uses them to pick the
     * resting act after an attack ends.
     */
    public static enum Motion {
        GROUNDED,
        AIRBORNE,
        FALLING,
        SWINGING,
        DIVING,
        CROUCHING
    }
    
    /**
     * Facing direction. The hurt knockback pushes the ninja opposite to this.
     */
    public static enum DIRECTION {
        LEFT,
        RIGHT
    }
    
    ///////////////////////////////////////////CONSTANTS////////////////////////////////////////////
    
    public static final float GRAVITY = -80f;
    /**
     * Base horizontal speed, set by init and restored by slow. GRAVITY above is added to
     * velocity.y every jumping frame, so at 60 frames per second it removes about 1.33 per frame.
     */
    public static final float SPEEDX = 200f;
    
    //////////////////////////////////////////VARIABLES/////////////////////////////////////////////
    
    public Audio audio = Audio.instance;
    public AssetAudio assetAudio = Asset.instance.assetAudio;
    /**
     * Helpers constructed with this ninja. Act changes acts, frames and position, Item handles
     * items, and CollisionWithMap answers tile-layer overlap queries.
     */
    public Act act;
    public Item item;
    public CollisionWithMap collision;
    
    /**
     * Spawn state: standing on the floor, grounded and facing right.
     */
    public Place place = Place.FLOOR;
    public Motion motion = Motion.GROUNDED;
    public DIRECTION direc = DIRECTION.RIGHT;
    
    /**
     * isJump is true while the jump physics in isJump(dt) run, and testFall sets it to start a
     * fall. isJumpAfter marks the short landing pause that blocks idle handling. isFight is true
     * while an attack animation plays.
     */
    public boolean isJump = false;
    public boolean isJumpAfter = false;
    public boolean isFight = false;
    /**
     * tJump counts the landing pause up to 0.15 s. hpLoss is 0 when unhurt; otherwise it holds the
     * seconds since the hit, starting from whatever value it was set to.
     */
    public float tJump = 0;
    public float tFight = 0;
    public float hpLoss;
    /**
     * Set to 1 on every landing, grounded or idle transition in this class.
     */
    public int landed = 0;
    
    /**
     * Total elapsed seconds. Idle blinking is timed from it.
     */
    public double t = 0;
    
    /**
     * Both timers start above the 2.5 s threshold in slow, so no slow or stun is active at spawn.
     * Lowering either one keeps velocity.x from being reset until both have passed 2.5 again.
     */
    public float timeSlow = 2.6f;
    public float timeStun = 2.6f;
    
    ////////////////////////////////////////////METHODS/////////////////////////////////////////////
    
    public void init() {
        // Plays the appear animation, sets the run speed and places the ninja from the map.
        setAnimation(Asset.instance.assetKage.aniKageAppear);
        velocity.x = SPEEDX;
        create();
    }
    
    public void create() {
        // Reads the first object on the map layer named "kage". Its rectangle becomes bounds, and
        // position is placed so that its x sits 45 left of the rectangle's centre and its y 1
        // below the rectangle's bottom. For example, x 100 and width 50 give position.x = 100 + 25
        // - 45 = 80.
        MapLayer layer = level.wc.tileMap.getLayers().get("kage");
        bounds = ((RectangleMapObject) layer.getObjects().get(0)).getRectangle();
        position.set(bounds.x + bounds.width / 2 - 45, bounds.y - 1);
        // The ninja starts 1000 units above its map spot.
        position.y += 1000; //spawn offscreen
    }
    
    @Override
    public void update(float dt) {
        
        // The base class update runs first, then the items, then input and physics.
        super.update(dt);
        item.update(dt);
        
        // inputs for in stage playing
        
        if (level.currentState != Level.STATESCREEN.FLASH) {
            // first process directional input and then process jump and fire
            if (InputHandle.getKeyUp()) {
                // Up takes priority over down.
                act.moveUp(dt);
            } else if (InputHandle.getKeyDown()) {
                act.moveDown(dt);
            }
            
            // Holding down blocks horizontal movement, and right takes priority over left.
            if (!InputHandle.getKeyDown()) {
                if (InputHandle.getKeyRight()) {
                    act.moveRight(dt);
                } else if (InputHandle.getKeyLeft()) {
                    act.moveLeft(dt);
                }
            }
            
            if (InputHandle.getKeyJump()) {
                act.jump();
            }
            
            if (InputHandle.getKeyFire()) {
                act.attack();
            }
            
            // Falling and death checks run only outside FLASH. The timed state updates below run
            // in every state.
            testFall(dt);
            isDie();
        }
        
        // update kage states that are animation highly dependent and timed ( jumping, fighting,
        // swinging); must do this so that animation will update correctly
        isJump(dt);
        isAttack(dt);
        slow(dt);
        // finally reset input buttons
        resetInputButtons();
        // The time is advanced last, so the idle blink in testFall sees this frame's start time.
        t += dt;
    }
    
    /**
     * Items are drawn both before and after the act, so item sprites can appear behind and in
     * front of the ninja. The batch draws later sprites on top.
     */
    @Override
    public void render(SpriteBatch batch, OrthographicCamera cam) {
        item.render(batch);
        act.render(batch);
        item.render_(batch);
    }
    
    /**
     * Decides each frame whether the ninja is still supported. This runs only while it is not
     * attacking, not jumping, not touching a ladder tile and not below the window. Afterwards it
     * applies idle animation, the hurt knockback, off-window recovery and position syncing.
     */
    public void testFall(float dt) {
        if (!isFight && !isJump && !collision.isCollisionWithTileLayer4()
                && bounds.y + 90 > level.getOriginWindowY()) {
            // The ladder branch takes precedence: on layer 3 or already on a ladder, the ladder is
            // left only by falling from it.
            if (collision.isCollisionWithTileLayer3()
                    || (place == Place.LADDER)) {
                // A layer 3 touch while not on a ladder leaves the state unchanged this frame.
                if (place == Place.LADDER) {
                    if (collision.isCollisionWithTileLayer2()
                            || collision.isCollisionWithTileLayer3()) {
                        act.move(0, -6f);
                        if (!collision.isCollisionWithTileLayer2()
                                && !collision.isCollisionWithTileLayer3()) {
                            motion = Motion.AIRBORNE;
                            place = Place.AIR;
                            velocity.y = 0;
                            isJump = true;
                            act.setAct(Act.ACT.KAGE_JUMP);
                            act.nextFrame();
                        }
                        act.move(0, 6f);
                        
                    } else if (!collision.isCollisionWithTileLayer2()
                            && !collision.isCollisionWithTileLayer3()) {
                        motion = Motion.AIRBORNE;
                        place = Place.AIR;
                        velocity.y = 0;
                        act.setAct(Act.ACT.KAGE_JUMP);
                        act.nextFrame();
                        isJump = true;
                    }
                }
                
            } else {
                
                act.move(0, -3f);
                
                if (collision.isCollisionWithTileLayer2()) {
                    if (place != Place.FLOOR) {
                        // The act is changed only when the place actually changes, so standing
                        // still does not restart the standing animation each frame.
                        act.setAct(Act.ACT.KAGE_STANDING);
                        place = Place.FLOOR;
                        // landed = 1 is set on every landing or grounded transition in this class.
                        landed = 1;
                        position.set(position.x, bounds.y - 1);
                    }
                } else if (collision.isCollisionWithTileLayer3()) {
                    if (place != Place.PLATFORM) {
                        act.setAct(Act.ACT.KAGE_STANDING);
                        place = Place.PLATFORM;
                        landed = 1;
                        position.set(position.x, bounds.y - 1);
                    }
                } else if (collision.isCollisionWithTileLayer4()) {
                    act.setAct(Act.ACT.KAGE_LADDER);
                    place = Place.LADDER;
                    landed = 1;
                    position.set(position.x, bounds.y - 1);
                } else {
                    // Dropping off a WALL hang shifts the position by 89 - bounds.height. This is
                    // the opposite of the bounds.height - 89 shift applied when a hang starts.
                    // With height 60 the hang moves it down 29, and this moves it back up 29.
                    if (place == Place.WALL) {
                        act.setAct(Act.ACT.KAGE_JUMP);
                        float num1 = bounds.height;
                        position.add(0, 89 - num1);
                    }
                    // The fall starts with zero vertical speed as an AIRBORNE jump, so the
                    // descending branch of isJump carries it down.
                    motion = Motion.AIRBORNE;
                    place = Place.AIR;
                    velocity.y = 0;
                    act.setAct(Act.ACT.KAGE_JUMP);
                    act.nextFrame();
                    isJump = true;
                }
                act.move(0, 3f);
                velocity.y = 0;
            }
            
        }
        
        // Idle applies when no keys are held and neither jump nor fight is active, or when a
        // crouch is released, but never during the post-landing pause (isJumpAfter).
        if (((!InputHandle.getKeyDown() && !InputHandle.getKeyUp()
                && !InputHandle.getKeyRight() && !InputHandle.getKeyLeft()
                && !isJump && !isFight)
                || (!InputHandle.getKeyDown() && motion == Motion.CROUCHING && !isFight))
                && !isJumpAfter) {
            switch (place) {
                case FLOOR:
                case PLATFORM:
                    act.setAct(Act.ACT.KAGE_STANDING);
                    // Blink timing uses 50 ms ticks in a 16-tick (0.8 s) cycle, and frame 1 is set
                    // for ticks 8 to 15. For example, t = 0.5 gives 500 / 50 = 10, and 10 % 16 =
                    // 10, which is at least 8, so frame 1 is set. t = 0.2 gives tick 4, and the
                    // frame is not set.
                    if ((int) (t * 1000) / 50 % 16 >= 8)
                        act.setFrame(1);
                    break;
                case WALL:
                    act.setAct(Act.ACT.KAGE_FIGHTSWING);
                    act.setFrame(0);
                    break;
                default:
                    break;
            }
            // Motion becomes GROUNDED whatever the place, including places the switch skips.
            motion = Motion.GROUNDED;
            landed = 1;
        }
        if (hpLoss > 0) {
            // The weak sound plays only on a frame where hpLoss is exactly the float 0.05f,
            // checked before dt is added below.
            if (hpLoss == 0.05f) {
                audio.play(assetAudio.sKageWeak);
            }
            // In the first 0.05 s the ninja hops and, unless SWINGING or DIVING, is thrown back 1.5
            // times velocity.x away from its facing; each push into a layer 2 or 3 tile is undone.
            if (hpLoss <= 0.05f) {
                if (place != Place.LADDER) {
                    act.jump();
                    if (motion != Motion.SWINGING && motion != Motion.DIVING) {
                        act.setAct(Act.ACT.KAGE_WEAK);
                        // The hurt hop's rising speed is capped at 16.
                        if (velocity.y > 0)
                            velocity.y = 16f;
                        if (direc == DIRECTION.RIGHT) {
                            // With velocity.x at SPEEDX 200, the push amount is 300, passed with
                            // dt to act.move. If that push lands inside a floor or platform tile,
                            // the same amount is moved back.
                            act.move(-velocity.x * 3f / 2, 0, dt);
                            if (collision.isCollisionWithTileLayer2()
                                    || collision.isCollisionWithTileLayer3())
                                act.move(velocity.x * 3f / 2, 0, dt);
                        } else {
                            act.move(velocity.x * 3f / 2, 0, dt);
                            if (collision.isCollisionWithTileLayer2()
                                    || collision.isCollisionWithTileLayer3())
                                act.move(-velocity.x * 3f / 2, 0, dt);
                        }
                    }
                }
            } else if (hpLoss < 0.2 && place != Place.LADDER
                    && motion != Motion.SWINGING && motion != Motion.DIVING) {
                // From 0.05 s up to 0.2 s the pushback continues without the hop, with the same
                // ladder, SWINGING and DIVING exclusions.
                if (direc == DIRECTION.RIGHT) {
                    act.move(-velocity.x * 3f / 2, 0, dt);
                    if (collision.isCollisionWithTileLayer2()
                            || collision.isCollisionWithTileLayer3())
                        act.move(velocity.x * 3f / 2, 0, dt);
                } else {
                    act.move(velocity.x * 3f / 2, 0, dt);
                    if (collision.isCollisionWithTileLayer2()
                            || collision.isCollisionWithTileLayer3())
                        act.move(-velocity.x * 3f / 2, 0, dt);
                }
            }
            // The hurt window lasts until hpLoss reaches 0.7. The respawn value 0.2f widens to a
            // double slightly above 0.2, so that path skips the knockback. It then resets after
            // about 30 frames at 60 per second.
            hpLoss += dt;
            if (hpLoss >= 0.7) {
                hpLoss = 0;
            }
        }
        
        // The body's upper part is below the window bottom. Within 200 units the ninja is pulled
        // down further, at 1200 in AUTO state and 120 otherwise, both passed with dt.
        if (bounds.y + 90 < level.getOriginWindowY()) {
            if (bounds.y + 90 >= level.getOriginWindowY() - 200) {
                
                if (level.currentState == Level.STATESCREEN.AUTO) {
                    act.move(0, -1200f * 1, dt);
                    place = Place.AIR;
                } else {
                    act.move(0, -120f, dt);
                    place = Place.AIR;
                }
            } else {
                // Past that margin the ninja is hurt and loses 3 hp. It is then moved up by the
                // gap that puts bounds.y at originY + SCREEN_HEIGHT - 10. With originY 0, height
                // 480 and bounds.y -300, the move is 770, giving 470.
                hpLoss = 0.2f;
                level.hp -= 3;
                act.move(0, level.getOriginWindowY() + Config.SCREEN_HEIGHT - 10 - bounds.y);
                // Scans leftward for ground. Each pass steps down past any tile the body starts
                // inside, then drops 1 unit at a time until it meets a floor or platform tile or
                // its top passes below the window. On a hit it stands there 1 unit higher.
                // Otherwise it moves 50 left and back to the top of the screen.
                while (bounds.x > level.getOriginWindowX() && place != Place.FLOOR
                        && place != Place.PLATFORM) {
                    while (collision.isCollisionWithTileLayer2()
                            || collision.isCollisionWithTileLayer3()) {
                        act.move(0, -2);
                    }
                    while (!collision.isCollisionWithTileLayer2()
                            && !collision.isCollisionWithTileLayer3()
                            && bounds.y + bounds.height > level
                                    .getOriginWindowY()) {
                        act.move(0, -1);
                    }
                    
                    if (collision.isCollisionWithTileLayer2()) {
                        place = Place.FLOOR;
                        motion = Motion.GROUNDED;
                        landed = 1;
                        isJump = false;
                        act.setAct(Act.ACT.KAGE_STANDING);
                        act.move(0, 1);
                    } else if (collision.isCollisionWithTileLayer3()) {
                        place = Place.PLATFORM;
                        motion = Motion.GROUNDED;
                        landed = 1;
                        isJump = false;
                        act.setAct(Act.ACT.KAGE_STANDING);
                        act.move(0, 1);
                    } else {
                        act.move(-50, level.getOriginWindowY() + Config.SCREEN_HEIGHT - 10
                                - bounds.y);
                    }
                }
                // If no ground was found leftward, the scan steps 50 right and continues toward
                // the right edge of the window.
                if (place != Place.FLOOR && place != Place.PLATFORM)
                    act.move(50, 0);
                while (bounds.x + 60 < level.getOriginWindowX() + Config.SCREEN_WIDTH
                        && place != Place.FLOOR && place != Place.PLATFORM) {
                    while (collision.isCollisionWithTileLayer2()
                            || collision.isCollisionWithTileLayer3()) {
                        act.move(0, -2);
                    }
                    while (!collision.isCollisionWithTileLayer2()
                            && !collision.isCollisionWithTileLayer3()
                            && bounds.y + bounds.height > level
                                    .getOriginWindowY()) {
                        act.move(0, -1);
                    }
                    
                    if (collision.isCollisionWithTileLayer2()) {
                        place = Place.FLOOR;
                        motion = Motion.GROUNDED;
                        landed = 1;
                        isJump = false;
                        act.setAct(Act.ACT.KAGE_STANDING);
                        act.move(0, 1);
                    } else if (collision.isCollisionWithTileLayer3()) {
                        place = Place.PLATFORM;
                        motion = Motion.GROUNDED;
                        landed = 1;
                        isJump = false;
                        act.setAct(Act.ACT.KAGE_STANDING);
                        act.move(0, 1);
                    } else {
                        act.move(50, level.getOriginWindowY() + Config.SCREEN_HEIGHT - 10
                                - bounds.y);
                    }
                }
                // Realigns position to the bounds found by the scan, using the same offsets as
                // create.
                position.set(bounds.x + bounds.width / 2 - 45, bounds.y - 1);
            }
        } else if (bounds.y > level.getOriginWindowY() + Config.SCREEN_HEIGHT) {
            // Above the top of the window, the listed level and stage pairs leave the ninja in
            // place. Every other stage moves it down 350 * 1.8 = 630 and marks it airborne.
            if (level.level == 1 && level.stage == 1) {
            } else if (level.level == 1 && level.stage == 3) {
            } else if (level.level == 2 && level.stage == 1) {
            } else if (level.level == 2 && level.stage == 3) {
            } else if (level.level == 3 && level.stage == 1) {
            } else {
                act.move(0, -350 * 1.8f);
                place = Place.AIR;
            }
        }
        
        // While grounded on a floor or platform, position stays locked to bounds.
        if (place == Place.FLOOR || place == Place.PLATFORM) {
            if (motion == Motion.GROUNDED)
                position.set(bounds.x + bounds.width / 2 - 45, bounds.y - 1);
        }
    }
    
    /**
     * Both timers grow by dt every frame. Horizontal speed is forced back to SPEEDX only once both
     * exceed 2.5 s.
     */
    public void slow(float dt) {
        timeSlow += dt;
        timeStun += dt;
        if (timeSlow > 2.5f && timeStun > 2.5f)
            velocity.x = SPEEDX;
    }
    
    /**
     * Per-frame jump physics. Vertical speed is scaled by 20 when moved, so velocity.y 32 means
     * 640 units per second, and each branch ends on a ladder, floor, platform or wall.
     */
    public void isJump(float dt) {
        
        if (isJump) {
            
            // Gravity for this frame. At dt 1/60 it is about -1.33, which is added once here, and
            // again in the near-apex and slow-descent cases.
            float nextVelocity = GRAVITY * dt;
            
            velocity.y += nextVelocity;
            
            if (velocity.y >= 0) {
                
                switch (motion) {
                    
                    case AIRBORNE:
                        
                        // Near the apex, gravity is applied twice and the speed is clamped at 0,
                        // so rising AIRBORNE never turns negative on this frame.
                        if (velocity.y < 12) {
                            velocity.y += GRAVITY * dt;
                            velocity.y = Math.max(velocity.y, 0);
                        }
                        
                        if (!isFight) {
                            
                            // The frame follows the rising speed: 40 gives frame 1, 25 gives frame
                            // 2, and 10 gives frame 3.
                            if (velocity.y > 32) {
                                act.setFrame(1);
                            } else if (velocity.y > 22) {
                                act.setFrame(2);
                            } else {
                                act.setFrame(3);
                            }
                        }
                        
                        act.move(0, velocity.y * 20f, dt);
                        
                        // On touching a ladder tile, the ninja slides left 2 units at a time until
                        // clear, then moves 35 right onto the ladder and grabs it.
                        if (collision.isCollisionWithTileLayer4()) {
                            
                            while (collision.isCollisionWithTileLayer4()) {
                                act.move(-2, 0);
                            }
                            
                            act.move(35, 0);
                            motion = Motion.GROUNDED;
                            place = Place.LADDER;
                            act.setAct(Act.ACT.KAGE_LADDER);
                            velocity.y = 0;
                            isJump = false;
                        } else if (collision.isCollisionWithTileLayer2()) {
                            
                            // A floor tile hit while rising is left by stepping down 1 unit at a
                            // time. A 3-unit probe below then checks whether the ninja now stands
                            // on a floor or platform. If it does not, the probe is undone and the
                            // ninja keeps falling with zero speed.
                            while (collision.isCollisionWithTileLayer2()) {
                                act.move(0, -1);
                            }
                            
                            act.setFrame(3);
                            motion = Motion.AIRBORNE;
                            act.move(0, -3f);
                            
                            if (collision.isCollisionWithTileLayer2()) {
                                
                                while (collision.isCollisionWithTileLayer2())
                                    act.move(0, 1);
                                place = Place.FLOOR;
                                landed = 1;
                                act.setAct(Act.ACT.KAGE_STANDING);
                            } else if (collision.isCollisionWithTileLayer3()) {
                                while (collision.isCollisionWithTileLayer3()) {
                                    act.move(0, 1);
                                }
                                place = Place.PLATFORM;
                                landed = 1;
                                act.setAct(Act.ACT.KAGE_STANDING);
                            } else {
                                act.move(0, 3f);
                            }
                            velocity.y = 0;
                        } else if (collision.isCollisionWithTileLayer3()) {
                            
                            // A platform hit while rising is checked 35 units lower. If the
                            // platform is still touched there, the ninja is standing on it and is
                            // pushed up until clear. Otherwise it hangs from the platform as a
                            // WALL swing, after the bounds.height - 89 shift and a climb back into
                            // contact.
                            act.move(0, -35);
                            
                            if (collision.isCollisionWithTileLayer3()) {
                                act.move(0, 35);
                                while (collision.isCollisionWithTileLayer3()) {
                                    act.move(0, 1);
                                }
                                motion = Motion.GROUNDED;
                                place = Place.PLATFORM;
                                landed = 1;
                                velocity.y = 0;
                                isJump = false;
                            } else {
                                float num1 = bounds.height;
                                position.add(0, num1 - 89);
                                while (!collision.isCollisionWithTileLayer3()) {
                                    act.move(0, 1);
                                }
                                motion = Motion.GROUNDED;
                                place = Place.WALL;
                                landed = 1;
                                velocity.y = 0;
                                act.setAct(Act.ACT.KAGE_SWING);
                                isJump = false;
                            }
                        }
                        
                        break;
                    
                    case SWINGING:
                        
                        // The frame thresholds for the swinging rise are lower than for an
                        // ordinary jump: above 13 gives frame 1, above 7 gives frame 2, and
                        // anything else gives frame 3.
                        if (velocity.y > 13) {
                            act.setFrame(1);
                        } else if (velocity.y > 7) {
                            act.setFrame(2);
                        } else {
                            act.setFrame(3);
                        }
                        act.move(0, velocity.y * 20f, dt);
                        // SWINGING lands on a platform only when its upward speed is nearly spent
                        // (below 1).
                        if (velocity.y < 1 && collision.isCollisionWithTileLayer3()) {
                            while (collision.isCollisionWithTileLayer3()) {
                                act.move(0, 1);
                            }
                            velocity.y = 0;
                            motion = Motion.GROUNDED;
                            place = Place.PLATFORM;
                            landed = 1;
                            isJump = false;
                            // Every landing here also starts the landing pause handled at the end
                            // of this method.
                            isJumpAfter = true;
                        }
                        
                        break;
                    
                    default:
                        break;
                }
            } else {
                
                switch (motion) {
                    
                    case SWINGING:
                        // A descending swing lands on the first platform touch, whatever its
                        // speed.
                        act.move(0, velocity.y * 20f, dt);
                        if (collision.isCollisionWithTileLayer3()) {
                            while (collision.isCollisionWithTileLayer3()) {
                                act.move(0, 1);
                            }
                            velocity.y = 0;
                            motion = Motion.GROUNDED;
                            place = Place.PLATFORM;
                            landed = 1;
                            isJump = false;
                            isJumpAfter = true;
                        }
                        break;
                    
                    case AIRBORNE:
                        
                        // Gravity is applied a second time while the speed is above -14. At dt
                        // 1/60 the speed therefore falls by about 2.67 per frame until it passes
                        // -14, and by about 1.33 per frame after that.
                        if (velocity.y > -14)
                            velocity.y += nextVelocity;
                        
                        if (!isFight) {
                            act.setFrame(3);
                        }
                        
                        // The ladder check comes before the move, so a ladder grabbed while
                        // falling takes effect without descending this frame.
                        if (collision.isCollisionWithTileLayer4()) {
                            while (collision.isCollisionWithTileLayer4()) {
                                act.move(-2, 0);
                            }
                            act.move(35, 0);
                            act.setAct(Act.ACT.KAGE_LADDER);
                            motion = Motion.GROUNDED;
                            place = Place.LADDER;
                            velocity.y = 0;
                            isJump = false;
                        } else {
                            
                            act.move(0, velocity.y * 20f, dt);
                            
                            // A platform met while falling is either stood on or, if the 35-unit
                            // probe no longer touches it, hung from, just as in the rising case. A
                            // standing landing uses jump frame 1 and the landing pause.
                            if (collision.isCollisionWithTileLayer3()) {
                                
                                act.move(0, -35);
                                
                                if (collision.isCollisionWithTileLayer3()) {
                                    act.move(0, 35);
                                    while (collision
                                            .isCollisionWithTileLayer3()) {
                                        act.move(0, 1);
                                    }
                                    motion = Motion.GROUNDED;
                                    place = Place.PLATFORM;
                                    landed = 1;
                                    velocity.y = 0;
                                    act.setAct(Act.ACT.KAGE_JUMP);
                                    act.setFrame(1);
                                    isJump = false;
                                    isJumpAfter = true;
                                } else {
                                    float num1 = bounds.height;
                                    position.add(0, num1 - 89);
                                    while (!collision
                                            .isCollisionWithTileLayer3()) {
                                        act.move(0, 1);
                                    }
                                    motion = Motion.GROUNDED;
                                    place = Place.WALL;
                                    landed = 1;
                                    velocity.y = 0;
                                    act.setAct(Act.ACT.KAGE_SWING);
                                    isJump = false;
                                }
                            }
                            // The floor check runs even after the platform check has changed
                            // state. If a hang was just started, its height shift is undone before
                            // standing on the floor.
                            if (collision.isCollisionWithTileLayer2()) {
                                if (place == Place.WALL) {
                                    float num1 = bounds.height;
                                    act.move(0, 89 - num1);
                                }
                                while (collision.isCollisionWithTileLayer2()) {
                                    act.move(0, 1);
                                }
                                velocity.y = 0;
                                motion = Motion.GROUNDED;
                                place = Place.FLOOR;
                                landed = 1;
                                act.setAct(Act.ACT.KAGE_JUMP);
                                act.setFrame(1);
                                isJump = false;
                                isJumpAfter = true;
                            }
                        }
                        break;
                    
                    case FALLING:
                        
                        // FALLING drops straight down one unit at a time until a layer 2 or 3 tile
                        // is met; with no tile below this loop never ends.
                        while (!collision.isCollisionWithTileLayer2()
                                && !collision.isCollisionWithTileLayer3())
                            act.move(0, -1);
                        
                        if (collision.isCollisionWithTileLayer2())
                            place = Place.FLOOR;
                        else
                            place = Place.PLATFORM;
                        
                        // Steps back up out of the tile, then lands with jump frame 1 and the
                        // landing pause.
                        act.move(0, 1);
                        landed = 1;
                        velocity.y = 0;
                        motion = Motion.GROUNDED;
                        act.setAct(Act.ACT.KAGE_JUMP);
                        act.setFrame(1);
                        isJump = false;
                        isJumpAfter = true;
                        break;
                    
                    case DIVING:
                        // Frames follow the diving speed: -5 gives frame 1, -10 gives frame 2, and
                        // -15 gives frame 3.
                        act.move(0, velocity.y * 20f, dt);
                        if (velocity.y > -7) {
                            act.setFrame(1);
                        } else if (velocity.y > -12) {
                            act.setFrame(2);
                        } else {
                            act.setFrame(3);
                        }
                        // DIVING going down: once no platform tile is touched, the ninja re-hangs
                        // from the platform above.
                        if (!collision.isCollisionWithTileLayer3()) {
                            
                            float num1 = bounds.height;
                            position.add(0, num1 - 89);
                            while (!collision.isCollisionWithTileLayer3()) {
                                act.move(0, 1);
                            }
                            velocity.y = 0;
                            motion = Motion.GROUNDED;
                            place = Place.WALL;
                            landed = 1;
                            act.setAct(Act.ACT.KAGE_SWING);
                            isJump = false;
                        }
                        
                        break;
                    default:
                        break;
                }
            }
        } else if (isJumpAfter) {
            // The landing pause lasts 0.15 s, about 9 frames at 60 per second. While an attack
            // plays, tJump keeps counting, and the pause ends on the first frame without the
            // attack.
            tJump += dt;
            if (tJump >= 0.15 && !isFight) {
                act.setAct(Act.ACT.KAGE_STANDING);
                isJumpAfter = false;
                tJump = 0;
            }
        }
    }
    
    /**
     * While attacking, this advances the base class frame time. When the attack animation
     * finishes, it restores a resting act chosen by motion and, for GROUNDED, by place. Other
     * motions, such as SWINGING and DIVING, and a grounded AIR place leave the act as it is.
     */
    public void isAttack(float dt) {
        
        if (isFight) {
            
            time += dt; // time is from super class which holds the frame time
            
            if (animation.isAnimationFinished(time)) {
                
                isFight = false;
                
                switch (motion) {
                    case AIRBORNE:
                    case FALLING:
                        act.setAct(Act.ACT.KAGE_JUMP);
                        break;
                    case CROUCHING:
                        act.setAct(Act.ACT.KAGE_FIGHTLOW);
                        break;
                    case GROUNDED:
                        switch (place) {
                            case FLOOR:
                            case PLATFORM:
                                act.setAct(Act.ACT.KAGE_STANDING);
                                break;
                            case WALL:
                                act.setAct(Act.ACT.KAGE_SWING);
                                break;
                            case LADDER:
                                act.setAct(Act.ACT.KAGE_LADDER);
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }
            
        }
    }
    
    /**
     * Death counts only when hp is used up and the ninja is vertically inside the window. Entering
     * FLASH stops update from calling this again while that state lasts, so one death decrements
     * life once. The previous state and flash id are saved, and the flash counters restart.
     */
    public void isDie() {
        if (level.hp <= 0
                && (bounds.y + 90 >= level.getOriginWindowY() && bounds.y <= level
                        .getOriginWindowY() + Config.SCREEN_HEIGHT)) {
            level.life--;
            level.beforeState = level.currentState;
            level.currentState = Level.STATESCREEN.FLASH;
            level.flashIdBefore = level.flashId;
            level.flashId = 0;
            level.count = 0;
        }
    }
    
    /**
     * Jump and fire are cleared after every update, so each press is acted on in one frame, while
     * directional keys stay as held.
     */
    public void resetInputButtons() {
        InputHandle.setKeyFire(false);
        InputHandle.setKeyJump(false);
    }
    
    /**
     * Only the item helper has resources to release here.
     */
    public void dispose() {
        item.dispose();
    }
    
}
