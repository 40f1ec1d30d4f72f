/*
 * Runs one stage of the game. It reads the saved level, stage and life from preferences, picks
 * that stage's tiled map, world bounds and music, then builds the map, ninja and enemies, which
 * all receive this shared object. Each frame, update advances map, ninja and enemies unless the
 * HUD's active or revival panel is up. It then either polls stage-specific triggers in setFlash (a
 * boss at zero hp, the ninja touching a completion or elevator rectangle) or plays the scripted
 * sequence chosen by flashId in updateFlash, which render overlays with a typed-out banner.
 * Sequences end by returning to FREE or AUTO, or by calling nextLevel, which advances level and
 * stage and flags GameScreen to load the next game.
 */
package com.rennovel.ninjakage.game;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.assets.AssetAudio;
import com.rennovel.ninjakage.game.assets.AssetEnemy;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;
import com.rennovel.ninjakage.game.object.kage.Act;
import com.rennovel.ninjakage.game.object.kage.Effects;
import com.rennovel.ninjakage.game.object.kage.Ninja;
import com.rennovel.ninjakage.game.object.map.Backgrounds;
import com.rennovel.ninjakage.game.object.map.Map;
import com.rennovel.ninjakage.screen.GameScreen;
import com.rennovel.ninjakage.utils.Audio;
import com.rennovel.ninjakage.utils.Config;
import com.rennovel.ninjakage.utils.Func;
import com.rennovel.ninjakage.utils.Preferences;

public class Level {
	/**
	 * Only FLASH is tested in this class. It routes update to updateFlash and render to
	 * renderFlash. Sequences leave FLASH by setting FREE, or AUTO for flashId 21.
	 */
	public static enum STATESCREEN {
		STATIC, AUTO, FREE, FLASH
	}

	/**
	 * Font used by renderFlash for the stage banners.
	 */
	BitmapFont font;

	public WorldController wc;

	public Ninja ninja;
	public Enemy enemy;
	public Map map;

	/**
	 * Bounds of the playable area in world units. loadLevel sets them from the size of the "fg"
	 * tile layer; for example, a layer 100 cells wide gives x2 = 100 * Map.TILE_WIDTH. Sequences
	 * later narrow them, for instance locking x1 to the window's left edge once a boss arena is
	 * reached.
	 */
	public float x1, x2, y1, y2;

	/**
	 * Fade level. The intro sequence lowers it from 1 to 0 at 0.5 per second, and stage-end
	 * sequences raise it back to 1 over the two seconds before nextLevel.
	 */
	public float alpha = 1.0f;
	/**
	 * Starting in FLASH with flashId -1 makes the first update run the drop-in intro instead of
	 * polling triggers.
	 */
	public STATESCREEN currentState = STATESCREEN.FLASH, beforeState = STATESCREEN.FLASH;

	/**
	 * Loaded from preferences in loadLevel. nextLevel advances only these in-memory fields.
	 */
	public int level, stage;
	/**
	 * Checked when the death sequence (flashId 0) ends: zero or less leads to revival or the menu,
	 * otherwise revival() runs.
	 */
	public int life;

	public Preferences prefs;
	public Audio audio;
	public AssetAudio assetAudio;
	
	/**
	 * Starts near zero and is filled by sequence -2 up to the saved prefGame.hp, which gives the
	 * bar a fill-up effect after the intro. revival sets it to 40.
	 */
	public float hp = 0.01f;
	/**
	 * flashId selects the updateFlash and renderFlash case. -1 is the intro, -2 the hp fill, and
	 * -100 has no case, so nothing runs. Several setFlash triggers test "flashId < n" so that each
	 * fires once, because the later ids they lead to are larger. flashIdBefore is only read, in
	 * revival.
	 */
	public int flashId = -1, flashIdBefore = -3;

	public boolean isPause = false;

	public boolean isNext = false;
	/**
	 * Seconds elapsed in the current sequence, shared by every case. Only some triggers reset it
	 * to 0 when they start a sequence.
	 */
	public float count = 0.0f;
	
	public Level(WorldController wc) {
		this.font = Asset.instance.assetFont.papyrusFont;
		prefs = Preferences.instance;
		audio = Audio.instance;
		assetAudio = Asset.instance.assetAudio;

		// wc must be assigned before init, because loadLevel writes wc.tileMap and moves
		// wc.cameraHelper.
		this.wc = wc;
		init();
	}

	/**
	 * loadLevel runs first, so level, stage, bounds and wc.tileMap are already set when Map, Ninja
	 * and Enemy are constructed with this object.
	 */
	public void init() {
		// init level, load map
		loadLevel();

		// create map, ninja and enemies
		map = new Map(this);
		ninja = new Ninja(this);
		enemy = new Enemy(this);

	}

	/**
	 * Reloads preferences, loads the assets for the level, then picks the map and music by level
	 * and stage. A level or stage with no case leaves wc.tileMap and the bounds unchanged. Most
	 * stages span the whole "fg" layer: cell count times tile size in each direction.
	 */
	public void loadLevel() {
		prefs.prefGame.load();
		level = prefs.prefGame.level;
		stage = prefs.prefGame.stage;
		life = prefs.prefGame.life;
		Asset.instance.load(level);
		switch (level) {
		case 1:
			switch (stage) {
			case 1:
				wc.tileMap = Asset.instance.assetManager.get("data/maps/stage1-1.tmx");
				x1 = 0;
				x2 = ((TiledMapTileLayer) wc.tileMap.getLayers().get("fg")).getWidth() * Map.TILE_WIDTH;
				y1 = 0;
				y2 = ((TiledMapTileLayer) wc.tileMap.getLayers().get("fg")).getHeight() * Map.TILE_HEIGHT;
				// Stage 1-1 starts the camera at height 480 instead of wherever it was.
				wc.cameraHelper.getPosition().y = 480;
				audio.play(assetAudio.mRain);
				// The volume is applied right after play starts, so the rain plays at 0.85 for
				// stages 1-1 and 1-2.
				assetAudio.mRain.setVolume(0.85f);
				break;
			case 2:
				wc.tileMap = Asset.instance.assetManager.get("data/maps/stage1-2.tmx");
				x1 = 0;
				x2 = ((TiledMapTileLayer) wc.tileMap.getLayers().get("fg")).getWidth() * Map.TILE_WIDTH;
				y1 = 0;
				y2 = ((TiledMapTileLayer) wc.tileMap.getLayers().get("fg")).getHeight() * Map.TILE_HEIGHT;
				audio.play(assetAudio.mRain);
				assetAudio.mRain.setVolume(0.85f);
				break;
			case 3:
				wc.tileMap = Asset.instance.assetManager.get("data/maps/stage1-3.tmx");
				x1 = 0;
				x2 = ((TiledMapTileLayer) wc.tileMap.getLayers().get("fg")).getWidth() * Map.TILE_WIDTH;
				y1 = 0;
				y2 = ((TiledMapTileLayer) wc.tileMap.getLayers().get("fg")).getHeight() * Map.TILE_HEIGHT;
				audio.play(assetAudio.mSong1);
				break;
			case 4:
				wc.tileMap = Asset.instance.assetManager.get("data/maps/stage1-4.tmx");
				x1 = 0;
				x2 = ((TiledMapTileLayer) wc.tileMap.getLayers().get("fg")).getWidth() * Map.TILE_WIDTH;
				// Stage 1-4 limits the vertical range to one screen height, starting 30 units up.
				y1 = 30f;
				y2 = y1 + Config.SCREEN_HEIGHT;
				audio.play(assetAudio.mSong2);
				break;
			default:
				break;
			}
			break;
		case 2:
			switch (stage) {
			case 1:
				wc.tileMap = Asset.instance.assetManager.get("data/maps/stage2-1.tmx");
				x1 = 0;
				x2 = ((TiledMapTileLayer) wc.tileMap.getLayers().get("fg")).getWidth() * Map.TILE_WIDTH;
				y1 = 0;
				y2 = ((TiledMapTileLayer) wc.tileMap.getLayers().get("fg")).getHeight() * Map.TILE_HEIGHT;
				audio.play(assetAudio.mSong3);
				break;
			case 2:
				wc.tileMap = Asset.instance.assetManager.get("data/maps/stage2-2.tmx");
				x1 = 0;
				x2 = ((TiledMapTileLayer) wc.tileMap.getLayers().get("fg")).getWidth() * Map.TILE_WIDTH;
				y1 = 0;
				y2 = ((TiledMapTileLayer) wc.tileMap.getLayers().get("fg")).getHeight() * Map.TILE_HEIGHT;
				audio.play(assetAudio.mSong3);
				break;
			case 3:
				wc.tileMap = Asset.instance.assetManager.get("data/maps/stage2-3.tmx");
				x1 = 0;
				// Here the layer dimensions are scaled by screen size rather than tile size, so
				// the bounds are layer-width screens wide and layer-height screens tall.
				x2 = ((TiledMapTileLayer) wc.tileMap.getLayers().get("fg")).getWidth() * Config.SCREEN_WIDTH;
				y1 = 0;
				y2 = ((TiledMapTileLayer) wc.tileMap.getLayers().get("fg")).getHeight() * Config.SCREEN_HEIGHT;
				audio.play(assetAudio.mSong2);
				break;
			default:
				break;
			}
			break;
		case 3:
			// Level 3 has only stage 1. Any other stage value loads nothing.
			if (stage == 1) {
				wc.tileMap = Asset.instance.assetManager.get("data/maps/stage3-1.tmx");
				x1 = 0;
				x2 = ((TiledMapTileLayer) wc.tileMap.getLayers().get("fg")).getWidth() * Map.TILE_WIDTH;
				y1 = 0;
				y2 = ((TiledMapTileLayer) wc.tileMap.getLayers().get("fg")).getHeight() * Map.TILE_HEIGHT;
				audio.play(assetAudio.mSong1);
			}
			break;
		case 4:
			switch (stage) {
			case 1:
				wc.tileMap = Asset.instance.assetManager.get("data/maps/stage4-1.tmx");
				x1 = 0;
				x2 = ((TiledMapTileLayer) wc.tileMap.getLayers().get("fg")).getWidth() * Map.TILE_WIDTH;
				y1 = 0;
				y2 = ((TiledMapTileLayer) wc.tileMap.getLayers().get("fg")).getHeight() * Map.TILE_HEIGHT;
				audio.play(assetAudio.mSong3);
				break;
			case 2:
				wc.tileMap = Asset.instance.assetManager.get("data/maps/stage4-2.tmx");
				x1 = 0;
				x2 = ((TiledMapTileLayer) wc.tileMap.getLayers().get("fg")).getWidth() * Map.TILE_WIDTH;
				y1 = 0;
				y2 = ((TiledMapTileLayer) wc.tileMap.getLayers().get("fg")).getHeight() * Map.TILE_HEIGHT;
				// Stage 4-2 places the camera at the left edge and 240 below the top bound.
				wc.cameraHelper.setPosition(x1, y2 - 240);
				audio.play(assetAudio.mSong3);
				break;
			case 3:
				wc.tileMap = Asset.instance.assetManager.get("data/maps/stage4-3.tmx");
				x1 = 0;
				x2 = ((TiledMapTileLayer) wc.tileMap.getLayers().get("fg")).getWidth() * Config.SCREEN_WIDTH;
				y1 = 0;
				y2 = ((TiledMapTileLayer) wc.tileMap.getLayers().get("fg")).getHeight() * Config.SCREEN_HEIGHT;
				audio.play(assetAudio.mSong2);
				break;
			default:
				break;
			}
			break;
		case 5:
			switch (stage) {
			case 1:
				wc.tileMap = Asset.instance.assetManager.get("data/maps/stage5-1.tmx");
				x1 = 0;
				x2 = ((TiledMapTileLayer) wc.tileMap.getLayers().get("fg")).getWidth() * Map.TILE_WIDTH;
				y1 = 0;
				y2 = ((TiledMapTileLayer) wc.tileMap.getLayers().get("fg")).getHeight() * Map.TILE_HEIGHT;
				audio.play(assetAudio.mSong1);
				break;
			case 2:
				wc.tileMap = Asset.instance.assetManager.get("data/maps/stage5-2.tmx");
				x1 = 0;
				x2 = ((TiledMapTileLayer) wc.tileMap.getLayers().get("fg")).getWidth() * Map.TILE_WIDTH;
				y1 = 0;
				y2 = ((TiledMapTileLayer) wc.tileMap.getLayers().get("fg")).getHeight() * Map.TILE_HEIGHT;
				audio.play(assetAudio.mSong1);
				break;
			case 3:
				wc.tileMap = Asset.instance.assetManager.get("data/maps/stage5-3.tmx");
				x1 = 0;
				// Stage 5-3 scales the layer size by fixed factors of 1000 and 500, then centres
				// the camera horizontally at x2 / 2.
				x2 = ((TiledMapTileLayer) wc.tileMap.getLayers().get("fg")).getWidth() * 1000;
				y1 = 0;
				y2 = ((TiledMapTileLayer) wc.tileMap.getLayers().get("fg")).getHeight() * 500;
				wc.cameraHelper.getPosition().x = x2 / 2;
				audio.play(assetAudio.mSong2);
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Draw order puts enemies under the ninja and bullets over both. The FLASH banner is drawn
	 * last so its text sits on top.
	 */
	public void render(SpriteBatch batch, OrthographicCamera camera) {

		// render all object
		enemy.render(batch, camera);
		ninja.render(batch, camera);
		enemy.bullet.render(batch);
		
		if (currentState == STATESCREEN.FLASH) {
			renderFlash(batch);
		}
		
	}

	/**
	 * While the HUD's active or revival panel is open, nothing is updated, so sequence timers such
	 * as count also stop. Triggers are polled only outside FLASH, so a sequence starts being
	 * played on the frame after its trigger fires.
	 */
	public void update(float deltaTime) {

		if (!wc.hud.isActive && !wc.hud.isRevival) {

			// update object
			map.update(deltaTime);
			ninja.update(deltaTime);
			enemy.update(deltaTime);

			if (currentState == STATESCREEN.FLASH) {
				// update flash
				updateFlash(deltaTime);
			} else {
				// set flash
				setFlash();
			}

		}

	}

	/**
	 * x and y are speeds in units per second. For example, moveCam(50, 0, 0.02f) shifts the camera
	 * 1 unit to the right.
	 */
	public void moveCam(float x, float y, float delta) {
		wc.cameraHelper.getPosition().x += x * delta;
		wc.cameraHelper.getPosition().y += y * delta;
	}

	public float getOriginWindowX() {
		// Left edge of the view, taken as 400 left of the camera centre. renderFlash adds 400 back
		// to reach the centre.
		return wc.camera.position.x - 400;
	}

	public float getOriginWindowY() {
		// Bottom edge of the view, taken as 240 below the camera centre.
		return wc.camera.position.y - 240;
	}
	
	public float getCenterWindowX() {
		return wc.camera.position.x;
	}
	
	public float getCenterWindowY() {
		return wc.camera.position.y;
	}

	/**
	 * Plays the scripted sequence for flashId, one frame per call. Each case either finishes by
	 * restoring FREE or AUTO, hands off to another flashId, or ends in nextLevel.
	 */
	public void updateFlash(float delta) {
		switch (flashId) {
		case -2:
			// Grows hp at 20 per second until it reaches the saved maximum. It then clamps hp and
			// slides the fire button, jump button and touchpad by 300 units along both axes over
			// 1.2 seconds with a swing easing.
			if (hp < Preferences.instance.prefGame.hp) {
				hp += delta * 20;
			} else {
				// -100 has no case, so updateFlash does nothing from here until a trigger changes
				// flashId. The state is already FREE, so setFlash takes over next frame.
				flashId = -100;
				hp = Preferences.instance.prefGame.hp;
				currentState = STATESCREEN.FREE;
				Interpolation swing = Interpolation.swing;
				wc.hud.buttons.btnFire.addAction(Actions.moveBy(-300, 300, 1.2f, swing));
				wc.hud.buttons.btnJump.addAction(Actions.moveBy(-300, -300, 1.2f, swing));
				wc.hud.touchPad.touchpad.addAction(Actions.moveBy(300, 300, 1.2f, swing));
			}
			break;
		case -1:
			// Intro, first phase: for two seconds alpha falls at 0.5 per second, from 1 to 0.
			if (count < 2.0f) {
				count += delta;
				alpha -= delta / 2;
				alpha = Math.max(0, alpha);
			} else {
				// The ninja drops at 2000 units per second until it reaches its bounds' y minus 1.
				// count is held at 2 while falling, which marks the first landed frame.
				if (ninja.position.y > ninja.bounds.y - 1) {
					ninja.position.y -= 2000 * delta;
					count = 2.0f;
				} else {
					// On the first landed frame only, the appear sound plays and count moves to 3,
					// so the sound is not restarted each frame.
					if (count == 2.0f) {
						ninja.audio.playMusicAddition(ninja.assetAudio.mKageAppear);
						count = 3.0f;
					}
					ninja.position.y = ninja.bounds.y - 1;

					// Each landed frame spawns one effect at a random offset around the ninja's
					// feet, drifting up at 10 to 20 units per second.
					ninja.item.effects.add(new Effects(new Animation<TextureRegion>(0.5f, new TextureRegion(
							Asset.instance.atlas.findRegion("cuckhoi-1-1"))), new Vector2(ninja.position.x
							+ MathUtils.random(90), ninja.position.y - 10 + MathUtils.random(20)), 0, new Vector2(0, 10 + MathUtils
							.random(10))));
					ninja.time += delta;
					// When the landing animation ends, the ninja stands, count resets, and the hp
					// fill (-2) starts.
					if (ninja.animation.isAnimationFinished(ninja.time)) {
						count = 0.0f;
						ninja.act.setAct(Act.ACT.KAGE_STANDING);
						ninja.landed = 1;
						flashId = -2;
						ninja.audio.stopMusicAddition();
					}

				}
			}
			break;
		case 0:
			// Death: the die animation only starts once the ninja is out of the air, not in
			// isJumpAfter, and vertically inside the window. Setting count to 2 then moves to the
			// waiting branch.
			if (count < 2.0f) {
				if (ninja.place != Ninja.Place.AIR && !ninja.isJumpAfter) {
					// doi animation kage die
					if (ninja.position.y > getOriginWindowY() && ninja.position.y < getOriginWindowY() + Config.SCREEN_HEIGHT) {
						count = 2.0f;
						ninja.act.setAct(Act.ACT.KAGE_DIE);
					}
				}
			} else {
				ninja.time += delta;
				// base on life
				if (ninja.animation.isAnimationFinished(ninja.time)) {
					// With no lives left, Android shows the revival panel, which also freezes
					// update. Other platforms flag GameScreen to return to the menu.
					if (life <= 0) {
						// no life left: offer revival on Android, else goto menu
						if (Gdx.app.getType() == Application.ApplicationType.Android) {
							wc.hud.isRevival = true;
						} else {
							((GameScreen) wc.game.getScreen()).isGotoMenu = true;
						}
					} else {
						// revive
						revival();
					}
				}
			}
			break;
		case 1:// boss stage 1-1
			// Stage 1-1 boss: the camera pans right at 50 per second until the window's left edge
			// reaches the battle area.
			if (getOriginWindowX() < ((Backgrounds.Bg1_1) map.bg.aBg).battleArea.x) {
				moveCam(50, 0, delta);
			} else {
				count += delta;
				wc.hud.paraBoss.idBoss = 1;
				// After a one-second pause, the last enemy's hp fills at 15 per second to 30,
				// taking two seconds. Fixing x1 at the current left edge then keeps the arena from
				// scrolling back.
				if (count >= 1) {
					if (enemy.enemys.get(enemy.enemys.size() - 1).hp < 30) {
						enemy.enemys.get(enemy.enemys.size() - 1).hp += delta * 15;
					} else {
						enemy.enemys.get(enemy.enemys.size() - 1).hp = 30;
						currentState = STATESCREEN.FREE;
						x1 = getOriginWindowX();
					}
				}
			}
			break;
		case 2:
			count += delta;
			// Fades in between 12 and 14 seconds: at 0.5 per second, alpha goes from 0 to 1 just
			// as nextLevel is called. renderFlash types the banner from 7 seconds.
			if (count > 12.0f) {
				alpha += delta / 2;
				alpha = Math.min(alpha, 1);
			}
			if (count > 14) {
				nextLevel();
			}
			break;
		case 4:
			count += delta;
			// Same pattern as case 2, on a shorter timeline: banner from 2 seconds, fade from 6,
			// next stage at 8.
			if (count > 6.0f) {
				alpha += delta / 2;
				alpha = Math.min(alpha, 1);
			}
			if (count > 8) {
				nextLevel();
			}
			break;
		case 5:
			count += delta;
			if (count > 6.0f) {
				alpha += delta / 2;
				alpha = Math.min(alpha, 1);
			}
			if (count > 8) {
				nextLevel();
			}
			break;
		case 6:
			if (count > 21.0f) {
				alpha += delta / 2;
				alpha = Math.min(alpha, 1);
			}
			// Runs once: at the first frame in the 14–15 window, count jumps to 15, which fails "<
			// 15" afterwards. If the activation panel opens, update stops, and the sequence
			// resumes when it closes.
			if (count > 14 && count < 15) {
				// active
				if(!Preferences.instance.prefActive.isActive && Gdx.app.getType() == Application.ApplicationType.Android){
					wc.hud.isActive = true;
				}
				count = 15;
			}
			if (count > 23) {
				nextLevel();
			}
			// count advances after the checks here, unlike the other timed cases. The fade runs
			// from 21 to 23 seconds.
			count += delta;
			break;
		case 7:// move cam stage 2-1
			// Stage 2-1: the camera pans until its centre reaches the midpoint between the two
			// worm rectangles.
			if (this.getCenterWindowX() < (((Backgrounds.Bg2_1) map.bg.aBg).boundsWorms[0].x + ((Backgrounds.Bg2_1) map.bg.aBg).boundsWorms[1].x) / 2) {
				moveCam(50, 0, delta);
			} else {
				currentState = STATESCREEN.FREE;
				x1 = this.getOriginWindowX();
				// The bounds shrink to exactly the current screen. Copies of both worm rectangles
				// are appended to tileLayer2, and case 8 later removes them.
				x2 = x1 + Config.SCREEN_WIDTH;
				y1 = this.getOriginWindowY();
				y2 = this.getOriginWindowY() + Config.SCREEN_HEIGHT;

				map.tileLayer2.add(new Rectangle(((Backgrounds.Bg2_1) map.bg.aBg).boundsWorms[0]));
				map.tileLayer2.add(new Rectangle(((Backgrounds.Bg2_1) map.bg.aBg).boundsWorms[1]));
			}
			break;
		case 8:
			count += delta;
			// Nine seconds after the worms die, the full map bounds are restored. The last two
			// tileLayer2 entries, which case 7 appended, are removed.
			if (count > 9.0f) {
				y1 = 0;
				y2 = ((TiledMapTileLayer) wc.tileMap.getLayers().get("fg")).getHeight() * Map.TILE_HEIGHT;
				count = 0.0f;
				currentState = STATESCREEN.FREE;
				x2 = ((TiledMapTileLayer) wc.tileMap.getLayers().get("fg")).getWidth() * Map.TILE_WIDTH;
				map.tileLayer2.remove(map.tileLayer2.size() - 1);
				map.tileLayer2.remove(map.tileLayer2.size() - 1);
			}
			break;
		case 9:
			count += delta;
			if (count > 6.0f) {
				alpha += delta / 2;
				alpha = Math.min(alpha, 1);
			}
			if (count > 8) {
				nextLevel();
			}
			break;
		case 10:// elevator stage 2-2
			// Stage 2-2 elevator, driven only while the ninja is neither fighting nor jumping. The
			// ninja walks to elevator.x + 91 (136 - 45).
			if (!ninja.isFight && !ninja.isJump) {
				if (ninja.position.x < ((Backgrounds.Bg2_2) map.bg.aBg).elevator.x + 136 - 45) {
					ninja.act.moveRight(delta);
					moveCam(ninja.velocity.x, 0, delta);
				} else {
					// tileLayer3 entry 1 rises at 100 per second. It is clamped so its top stops 2
					// units below the ninja's bounds, and it moves until that top is within 5
					// units.
					if (map.tileLayer3.get(1).y + map.tileLayer3.get(1).height < ninja.bounds.y - 5) {
						ninja.act.setAct(Act.ACT.KAGE_STANDING);
						map.tileLayer3.get(1).y += delta * 100;
						map.tileLayer3.get(1).y = Math.min(map.tileLayer3.get(1).y, ninja.bounds.y
								- map.tileLayer3.get(1).height - 2);
					} else {
						// The ninja walks on to elevator.x + 295.
						if (ninja.position.x < ((Backgrounds.Bg2_2) map.bg.aBg).elevator.x + 340 - 45) {
							ninja.act.moveRight(delta);
							moveCam(ninja.velocity.x, 0, delta);
						} else {
							// While overlapping the elevator, ninja, camera and platform all climb
							// at 150 per second, keeping their relative positions.
							if (Func.collisionRectangle(ninja.bounds, ((Backgrounds.Bg2_2) map.bg.aBg).elevator)) {
								ninja.act.setAct(Act.ACT.KAGE_STANDING);
								ninja.act.move(0, 150, delta);
								moveCam(0, 150, delta);
								map.tileLayer3.get(1).y += 150 * delta;
							} else {
								// After the ride, the ninja walks to elevator.x + 567. The camera
								// then pans at 100 per second until the left edge passes the
								// elevator's right side, where x1 is locked and control returns.
								if (ninja.position.x < ((Backgrounds.Bg2_2) map.bg.aBg).elevator.x + 612 - 45) {
									ninja.act.moveRight(delta);
									moveCam(ninja.velocity.x, 0, delta);
								} else {
									if (this.getOriginWindowX() < ((Backgrounds.Bg2_2) map.bg.aBg).elevator.x
											+ ((Backgrounds.Bg2_2) map.bg.aBg).elevator.width) {
										ninja.act.setAct(Act.ACT.KAGE_STANDING);
										moveCam(100, 0, delta);
									} else {
										x1 = this.getOriginWindowX();
										currentState = STATESCREEN.FREE;
									}
								}
							}
						}
					}
				}
			}
			break;
		case 11:
			count += delta;
			if (count > 6.0f) {
				alpha += delta / 2;
				alpha = Math.min(alpha, 1);
			}
			if (count > 8) {
				nextLevel();
			}
			break;
		case 12:
			count += delta;
			if (count > 21.0f) {
				alpha += delta / 2;
				alpha = Math.min(alpha, 1);
			}
			if (count > 23) {
				nextLevel();
			}
			break;
		case 13:
			// Stage 3-1 boss: the same flow as case 1, with an arena edge 68 units left of
			// battleArea[0]. hp fills at 60 per second to 120.
			if (getOriginWindowX() < ((Backgrounds.Bg3_1) map.bg.aBg).battleArea[0].x - 68) {
				moveCam(50, 0, delta);
			} else {
				count += delta;
				wc.hud.paraBoss.idBoss = 4;
				if (count >= 1) {
					if (enemy.enemys.get(enemy.enemys.size() - 1).hp < 120) {
						enemy.enemys.get(enemy.enemys.size() - 1).hp += delta * 60;
					} else {
						enemy.enemys.get(enemy.enemys.size() - 1).hp = 120;
						currentState = STATESCREEN.FREE;
						x1 = getOriginWindowX() - 68;
						// Copies of both battle areas are appended to tileLayer2 once the boss is
						// ready.
						map.tileLayer2.add(new Rectangle(((Backgrounds.Bg3_1) map.bg.aBg).battleArea[0].x,
								((Backgrounds.Bg3_1) map.bg.aBg).battleArea[0].y, ((Backgrounds.Bg3_1) map.bg.aBg).battleArea[0].width,
								((Backgrounds.Bg3_1) map.bg.aBg).battleArea[0].height));
						map.tileLayer2.add(new Rectangle(((Backgrounds.Bg3_1) map.bg.aBg).battleArea[1].x,
								((Backgrounds.Bg3_1) map.bg.aBg).battleArea[1].y, ((Backgrounds.Bg3_1) map.bg.aBg).battleArea[1].width,
								((Backgrounds.Bg3_1) map.bg.aBg).battleArea[1].height));
					}
				}
			}
			break;
		case 14:
			count += delta;
			// Timeline for stage-clear cases 14 and 18: the banners run from 10 seconds, the fade
			// from 16 to 18.
			if (count > 16.0f) {
				alpha += delta / 2;
				alpha = Math.min(alpha, 1);
			}
			if (count > 18) {
				nextLevel();
			}
			break;
		case 15:
			count += delta;
			if (count > 6.0f) {
				alpha += delta / 2;
				alpha = Math.min(alpha, 1);
			}
			if (count > 8) {
				nextLevel();
			}
			break;
		case 16:// elevator stage 4-2
			if (!ninja.isFight && !ninja.isJump) {
				// Stage 4-2 elevator: the platform is the tenth-from-last tileLayer2 entry. It is
				// raised first, with the same clamp as stage 2-2.
				if (map.tileLayer2.get(map.tileLayer2.size() - 10).y
						+ map.tileLayer2.get(map.tileLayer2.size() - 10).height < ninja.bounds.y - 5) {
					ninja.act.setAct(Act.ACT.KAGE_STANDING);
					map.tileLayer2.get(map.tileLayer2.size() - 10).y += delta * 100;
					map.tileLayer2.get(map.tileLayer2.size() - 10).y = Math.min(
							map.tileLayer2.get(map.tileLayer2.size() - 10).y,
							ninja.bounds.y - map.tileLayer2.get(map.tileLayer2.size() - 10).height - 2);
				} else {
					if (ninja.position.x < ((Backgrounds.Bg4_2) map.bg.aBg).elevator.x + 136 - 45) {
						ninja.act.moveRight(delta);
						moveCam(ninja.velocity.x, 0, delta);
					} else {
						// While the ninja overlaps the elevator, everything rises at 150 per
						// second. Afterwards the ninja walks right until it touches boundComplete,
						// which hands off to case 17 without resetting count.
						if (Func.collisionRectangle(ninja.bounds, ((Backgrounds.Bg4_2) map.bg.aBg).elevator)) {
							ninja.act.setAct(Act.ACT.KAGE_STANDING);
							ninja.act.move(0, 150, delta);
							moveCam(0, 150, delta);
							map.tileLayer2.get(map.tileLayer2.size() - 10).y += 150 * delta;
						} else {
							ninja.act.moveRight(delta);
							moveCam(ninja.velocity.x, 0, delta);
							if (Func.collisionRectangle(ninja.bounds, ((Backgrounds.Bg4_2) map.bg.aBg).boundComplete)) {
								flashId = 17;
							}
						}
					}
				}
			}
			break;
		case 17:// complete stage 4-2
			count += delta;
			if (count > 6.0f) {
				alpha += delta / 2;
				alpha = Math.min(alpha, 1);
			}
			if (count > 8) {
				nextLevel();
			}
			break;
		case 18:
			count += delta;
			if (count > 16.0f) {
				alpha += delta / 2;
				alpha = Math.min(alpha, 1);
			}
			if (count > 18) {
				nextLevel();
			}
			break;
		case 19:
			count += delta;
			if (count > 6.0f) {
				alpha += delta / 2;
				alpha = Math.min(alpha, 1);
			}
			if (count > 8) {
				nextLevel();
			}
			break;
		case 20:
			// jump to stage 5-3
			count += delta;
			// Stage 5-2 leap: for eight seconds the ninja holds jump frame 3 and rises at 700 per
			// second. The fade then runs from 8 to 10 seconds, before nextLevel.
			if (count < 8.0f) {
				ninja.act.setAct(Act.ACT.KAGE_JUMP);
				ninja.act.setFrame(3);
				ninja.act.move(0, 700, delta);
			} else {
				if (count < 10) {
					alpha += delta / 2;
					alpha = Math.min(alpha, 1);
				} else {
					nextLevel();
				}
			}
			break;
		case 21:
			// The camera pans until the left edge reaches boundsCamera.x. The horizontal bounds
			// are then one screen wide and the state becomes AUTO.
			if (getOriginWindowX() < ((Backgrounds.Bg5_2) map.bg.aBg).boundsCamera.x) {
				moveCam(50, 0, delta);
			} else {
				x1 = getOriginWindowX();
				x2 = x1 + Config.SCREEN_WIDTH;
				currentState = STATESCREEN.AUTO;
			}
			break;
		case 96:
			// Boss intros 96, 97 and 98 (HUD boss ids 2, 3, 5) act on the first enemy. After one
			// second its animation is advanced. Once the animation ends, hp fills at half its
			// maximum per second (60, 90, 150), so each fill takes two seconds.
			wc.hud.paraBoss.idBoss = 2;
			count += delta;
			if (count >= 1) {
				enemy.enemys.get(0).time += delta;
				if (enemy.enemys.get(0).animation.isAnimationFinished(enemy.enemys.get(0).time)) {
					if (enemy.enemys.get(0).hp < 60) {
						enemy.enemys.get(0).hp += delta * 30;
					} else {
						enemy.enemys.get(0).hp = 60;
						currentState = STATESCREEN.FREE;
					}
				}
			}
			break;
		case 97:
			wc.hud.paraBoss.idBoss = 3;
			count += delta;
			if (count >= 1) {
				enemy.enemys.get(0).time += delta;
				if (enemy.enemys.get(0).animation.isAnimationFinished(enemy.enemys.get(0).time)) {
					if (enemy.enemys.get(0).hp < 90) {
						enemy.enemys.get(0).hp += delta * 45;
					} else {
						enemy.enemys.get(0).hp = 90;
						currentState = STATESCREEN.FREE;
					}
				}
			}
			break;
		case 98:
			wc.hud.paraBoss.idBoss = 5;
			count += delta;
			if (count >= 1) {
				enemy.enemys.get(0).time += delta;
				if (enemy.enemys.get(0).animation.isAnimationFinished(enemy.enemys.get(0).time)) {
					if (enemy.enemys.get(0).hp < 150) {
						enemy.enemys.get(0).hp += delta * 75;
					} else {
						enemy.enemys.get(0).hp = 150;
						currentState = STATESCREEN.FREE;
					}
				}
			}
			break;
		case 99:
			wc.hud.paraBoss.idBoss = 6;
			count += delta;
			// Final boss: this waits 1.5 seconds. The +0.2 offset treats the animation as finished
			// 0.2 seconds before its real end.
			if (count >= 1.5f) {
				AEnemy en = enemy.enemys.get(0);
				en.time += delta;
				if (en.animation.isAnimationFinished(en.time + 0.2f)) {
					// boss final mode 1
					en.position.set(en.bounds.x - 60 - 8*51, en.bounds.y);
					if (en.hp < 200) {
						en.hp += delta * 100;
					} else {
						en.hp = 200;
						currentState = STATESCREEN.FREE;
						en.setAct(((AssetEnemy.Stage5) Asset.instance.assetEnemy.astage).aniBossFinal_Standing);
					}
				}
			}
			break;
		case 100:
			// complete level 5
			count += delta;
			// Game end: the fade runs from 15 to 17 seconds. renderFlash shows the win text after
			// 10 seconds.
			if (count >= 15) {
				alpha += delta / 2;
				alpha = Math.min(alpha, 1);
			}
			if (count >= 17) {
				nextLevel();
			}
			break;
		}
	}

	/**
	 * Banners are typed out at six characters per second after each case's start time. min caps
	 * the length at the string's length, so substring stays in range. For example, at count 8 in
	 * case 2, i = 6, which shows "OVER S". Text sits 10 left of the window centre and 150 below
	 * its top.
	 */
	public void renderFlash(SpriteBatch batch) {
		switch (flashId) {
		case 2:
			// over stage 1-1
			if (count > 7) {
				int i = (int) Math.min(14, (count - 7) * 6);
				font.draw(batch, "OVER STAGE 1-1".substring(0, i), getOriginWindowX() + 400 - 10,
						getOriginWindowY() + Config.SCREEN_HEIGHT - 150);
			}
			break;
		case 4:
			// over stage 1-2
			if (count > 2) {
				int i = (int) Math.min(14, (count - 2) * 6);
				font.draw(batch, "OVER STAGE 1-2".substring(0, i), getOriginWindowX() + 400 - 10,
						getOriginWindowY() + Config.SCREEN_HEIGHT - 150);
			}
			break;
		case 5:
			// over stage 1-3
			if (count > 2) {
				int i = (int) Math.min(14, (count - 2) * 6);
				font.draw(batch, "OVER STAGE 1-3".substring(0, i), getOriginWindowX() + 400 - 10,
						getOriginWindowY() + Config.SCREEN_HEIGHT - 150);
			}
			break;
		case 6:
			// over stage 1-4
			if (count > 15 && count < 18) {
				int i = (int) Math.min(14, (count - 15) * 6);
				font.draw(batch, "OVER STAGE 1-4".substring(0, i), getOriginWindowX() + 400 - 10,
						getOriginWindowY() + Config.SCREEN_HEIGHT - 150);
			} else {
				if (count > 18) {
					// stage clear
					int i = (int) Math.min(13, (count - 18) * 6);
					font.draw(batch, "STAGE 1 CLEAR".substring(0, i), getOriginWindowX() + 400
							- 10, getOriginWindowY() + Config.SCREEN_HEIGHT - 150);
				}
			}
			break;
		case 9:
			// over stage 2-1
			if (count > 2) {
				int i = (int) Math.min(14, (count - 2) * 6);
				font.draw(batch, "OVER STAGE 2-1".substring(0, i), getOriginWindowX() + 400 - 10,
						getOriginWindowY() + Config.SCREEN_HEIGHT - 150);
			}
			break;
		case 10:
			// Nothing is drawn during the stage 2-2 elevator ride.
			break;
		case 11:
			// over stage 2-2
			if (count > 2) {
				int i = (int) Math.min(14, (count - 2) * 6);
				font.draw(batch, "OVER STAGE 2-2".substring(0, i), getOriginWindowX() + 400 - 10,
						getOriginWindowY() + Config.SCREEN_HEIGHT - 150);
			}
			break;
		case 12:
			// over stage 2-3
			if (count > 15 && count < 18) {
				int i = (int) Math.min(14, (count - 15) * 6);
				font.draw(batch, "OVER STAGE 2-3".substring(0, i), getOriginWindowX() + 400 - 10,
						getOriginWindowY() + Config.SCREEN_HEIGHT - 150);
			} else {
				if (count > 18) {
					// sta clear
					int i = (int) Math.min(13, (count - 18) * 6);
					font.draw(batch, "STAGE 2 CLEAR".substring(0, i), getOriginWindowX() + 400 - 10,
							getOriginWindowY() + Config.SCREEN_HEIGHT - 150);
				}
			}
			break;
		case 14:
			// completed stage 3-1
			if (count > 10 && count < 13) {
				int i = (int) Math.min(14, (count - 10) * 6);
				font.draw(batch, "OVER STAGE 3-1".substring(0, i), getOriginWindowX() + 400 - 10,
						getOriginWindowY() + Config.SCREEN_HEIGHT - 150);
			} else {
				if (count > 13) {
					// sta clear
					int i = (int) Math.min(13, (count - 13) * 6);
					font.draw(batch, "STAGE 3 CLEAR".substring(0, i), getOriginWindowX() + 400 - 10,
							getOriginWindowY() + Config.SCREEN_HEIGHT - 150);
				}
			}
			break;
		case 15:
			// over stage 4-1
			if (count > 2) {
				int i = (int) Math.min(14, (count - 2) * 6);
				font.draw(batch, "OVER STAGE 4-1".substring(0, i), getOriginWindowX() + 400 - 10,
						getOriginWindowY() + Config.SCREEN_HEIGHT - 150);
			}
			break;
		case 17:
			// over stage 4-2
			if (count > 2) {
				int i = (int) Math.min(14, (count - 2) * 6);
				font.draw(batch, "OVER STAGE 4-2".substring(0, i), getOriginWindowX() + 400 - 10,
						getOriginWindowY() + Config.SCREEN_HEIGHT - 150);
			}
			break;
		case 18:
			// over stage 4-3
			if (count > 10 && count < 13) {
				int i = (int) Math.min(14, (count - 10) * 6);
				font.draw(batch, "OVER STAGE 4-3".substring(0, i), getOriginWindowX() + 400 - 10,
						getOriginWindowY() + Config.SCREEN_HEIGHT - 150);
			} else {
				if (count > 13) {
					// sta clear
					int i = (int) Math.min(13, (count - 13) * 6);
					font.draw(batch, "STAGE 4 CLEAR".substring(0, i), getOriginWindowX() + 400 - 10,
							getOriginWindowY() + Config.SCREEN_HEIGHT - 150);
				}
			}
			break;
		case 19:
			// completed stage 5-1
			if (count > 2) {
				int i = (int) Math.min(14, (count - 2) * 6);
				font.draw(batch, "OVER STAGE 5-1".substring(0, i), getOriginWindowX() + 400 - 10,
						getOriginWindowY() + Config.SCREEN_HEIGHT - 150);
			}
			break;
		case 20:
			// completed stage 5-2
			if (count > 4) {
				int i = (int) Math.min(14, (count - 4) * 6);
				font.draw(batch, "OVER STAGE 5-2".substring(0, i), getOriginWindowX() + 400 - 10,
						getOriginWindowY() + Config.SCREEN_HEIGHT - 150);
			}
			break;
		case 100:
			// completed stage 5 - completed game
			if (count > 10) {
				font.draw(batch, "WIN ! ! !", getOriginWindowX() + 400 - 10, getOriginWindowY()
						+ Config.SCREEN_HEIGHT - 150);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Polls the current stage's trigger conditions while not in FLASH. A match sets flashId and
	 * FLASH; several checks in one call can fire, and the last assignment wins.
	 */
	public void setFlash() {
		switch (level) {
		case 1:
			switch (stage) {
			case 1:
				// when enemy 1-1 die, show info game, next level
				if (enemy.enemys.get(enemy.enemys.size() - 1).hp <= 0) {
					// congratulation
					flashId = 2;
					count = 0;
					currentState = STATESCREEN.FLASH;
				}
				break;
			case 2:
				if (Func.collisionRectangle(ninja.bounds, ((Backgrounds.Bg1_2) map.bg.aBg).boundComplete)) {
					flashId = 4;
					currentState = STATESCREEN.FLASH;
				}
				break;
			case 3:
				if (Func.collisionRectangle(ninja.bounds, ((Backgrounds.Bg1_3) map.bg.aBg).boundComplete)) {
					// Congratulation, next stage
					flashId = 5;
					currentState = STATESCREEN.FLASH;
				}
				break;
			case 4:
				if (enemy.enemys.get(0).hp <= 0) {
					flashId = 6;
					currentState = STATESCREEN.FLASH;
					count = 0;
				}
				break;
			}
			break;
		case 2:
			switch (stage) {
			case 1:
				// Fires once, because flashId becomes 7. Enemies are scanned from the front,
				// excluding the last entry: each FROG is disposed, entries with no name are
				// skipped, and the scan stops at the first other named enemy.
				if (ninja.bounds.x > ((Backgrounds.Bg2_1) map.bg.aBg).boundsWorms[0].x + 100 && flashId < 7) {
					// before worms #0: kill frog wait jump to battle with worms
					for (int j = 0; j < enemy.enemys.size() - 1; j++) {
						AEnemy en = enemy.enemys.get(j);
						if (en.name == Enemy.NAME.FROG) {
							en.dispose();
						} else if (en.name != null) {
							break;
						}
					}
					flashId = 7;
					currentState = STATESCREEN.FLASH;
				}

				for (AEnemy en : enemy.enemys) {
					// Any dead worm starts case 8. The guard keeps a later frame from restarting
					// it.
					if (en.name == Enemy.NAME.WORMS && en.hp <= 0 && flashId < 8) {
						flashId = 8;
						currentState = STATESCREEN.FLASH;
					}
				}

				if (Func.collisionRectangle(ninja.bounds, ((Backgrounds.Bg2_1) map.bg.aBg).boundComplete)) {
					flashId = 9;
					currentState = STATESCREEN.FLASH;
				}

				break;
			case 2:
				// The guard lets the elevator sequence start only once. The completion check
				// follows, so it overrides the elevator if both match in one call.
				if (Func.collisionRectangle(ninja.bounds, ((Backgrounds.Bg2_2) map.bg.aBg).elevator) && flashId < 10) {
					flashId = 10;
					currentState = STATESCREEN.FLASH;
				}

				if (Func.collisionRectangle(ninja.bounds, ((Backgrounds.Bg2_2) map.bg.aBg).boundComplete)) {
					flashId = 11;
					currentState = STATESCREEN.FLASH;
				}
				break;
			case 3:
				if (enemy.enemys.get(0).hp <= 0) {
					flashId = 12;
					currentState = STATESCREEN.FLASH;
					count = 0;
				}
				break;
			}
			break;
		case 3:
			if (stage == 1) {
				if (enemy.enemys.get(enemy.enemys.size() - 1).hp <= 0) {
					flashId = 14;
					currentState = STATESCREEN.FLASH;
					count = 0;
					// The defeated boss switches to its transform animation. NORMAL play mode
					// plays it once instead of looping.
					enemy.enemys.get(enemy.enemys.size() - 1).setAct(
							((AssetEnemy.Stage3) Asset.instance.assetEnemy.astage).aniBoss_Transform);
					enemy.enemys.get(enemy.enemys.size() - 1).animation.setPlayMode(Animation.PlayMode.NORMAL);
				}
			}
			break;
		case 4:
			switch (stage) {
			case 1:
				if (Func.collisionRectangle(ninja.bounds, ((Backgrounds.Bg4_1) map.bg.aBg).boundComplete)) {
					flashId = 15;
					currentState = STATESCREEN.FLASH;
				}
				break;
			case 2:
				if (Func.collisionRectangle(ninja.bounds, ((Backgrounds.Bg4_2) map.bg.aBg).elevator) && flashId < 16) {
					flashId = 16;
					currentState = STATESCREEN.FLASH;
					// The full map height is restored so the elevator ride can climb beyond the
					// earlier vertical bounds.
					y2 = ((TiledMapTileLayer) wc.tileMap.getLayers().get("fg")).getHeight() * Map.TILE_HEIGHT;
				}
				break;
			case 3:
				if (enemy.enemys.get(0).hp <= 0) {
					flashId = 18;
					currentState = STATESCREEN.FLASH;
					count = 0;
				}
				break;
			}
			break;
		case 5:
			switch (stage) {
			case 1:
				if (Func.collisionRectangle(ninja.bounds, ((Backgrounds.Bg5_1) map.bg.aBg).boundComplete)) {
					flashId = 19;
					currentState = STATESCREEN.FLASH;
				}
				break;
			case 2:
				// When the window's top reaches y2, the leap sequence starts and the vertical
				// bounds freeze to the current window. The else branch keeps the camera pan (21)
				// from starting once the leap has.
				if (this.getOriginWindowY() + Config.SCREEN_HEIGHT >= y2) {
					// jump to stage 5-3
					flashId = 20;
					currentState = STATESCREEN.FLASH;
					y2 = this.getOriginWindowY() + Config.SCREEN_HEIGHT;
					y1 = this.getOriginWindowY();
				} else {
					if (ninja.position.x > ((Backgrounds.Bg5_2) map.bg.aBg).boundsCamera.x && flashId < 21 && flashId != 20) {
						flashId = 21;
						currentState = STATESCREEN.FLASH;
					}
				}
				break;
			case 3:
				if (enemy.enemys.get(0).hp <= 0) {
					flashId = 100;
					currentState = STATESCREEN.FLASH;
					count = 0;
				}
				break;
			}
			break;
		}
	}

	/**
	 * An interstitial is requested first. level and stage then advance along 1-1…1-4, 2-1…2-3,
	 * 3-1, 4-1…4-3, 5-1…5-3. Every path sets isGotoNextGame, and finishing 5-3 also sets
	 * isGotoMenu.
	 */
	public void nextLevel() {
		wc.game.sender.showInterstitial();
		switch (level) {
		case 1:
			switch (stage) {
			case 1:
				stage = 2;
				break;
			case 2:
				stage = 3;
				break;
			case 3:
				stage = 4;
				break;
			case 4:
				level = 2;
				stage = 1;
				break;
			}
			break;
		case 2:
			switch (stage) {
			case 1:
				stage = 2;
				break;
			case 2:
				stage = 3;
				break;
			case 3:
				level = 3;
				stage = 1;
				break;
			}
			break;
		case 3:
			if (stage == 1) {
				// stage is already 1 here, so this leads to 4-1.
				level = 4;
			}
			break;
		case 4:
			switch (stage) {
			case 1:
				stage = 2;
				break;
			case 2:
				stage = 3;
				break;
			case 3:
				level = 5;
				stage = 1;
				break;
			}
			break;
		case 5:
			switch (stage) {
			case 1:
				stage = 2;
				break;
			case 2:
				stage = 3;
				break;
			case 3:
				((GameScreen) wc.game.getScreen()).isGotoMenu = true;
				break;
			}
			break;
		}
		((GameScreen) wc.game.getScreen()).isGotoNextGame = true;
	}

	/**
	 * Only flags GameScreen. No level state changes here.
	 */
	public void resetLevel() {
		((GameScreen) wc.game.getScreen()).isGotoNewGame = true;
	}

	/**
	 * Returns to the saved sequence and state, restores 40 hp and stands the ninja up. count is
	 * left as it was.
	 */
	public void revival() {
		flashId = flashIdBefore;
		currentState = beforeState;
		hp = 40;
		ninja.act.setAct(Act.ACT.KAGE_STANDING);
	}

	/**
	 * Releases enemies, then the ninja, then the map.
	 */
	public void dispose() {
		enemy.dispose();
		ninja.dispose();
		map.dispose();
	}
}
