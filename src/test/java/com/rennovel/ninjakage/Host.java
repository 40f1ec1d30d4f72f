/* Test-side stand-in for the device: runs MainActivity under Robolectric with a mocked GL. */
package com.rennovel.ninjakage;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.rennovel.ninjakage.game.Level;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.kage.Ninja;
import com.rennovel.ninjakage.screen.GameScreen;
import com.rennovel.ninjakage.utils.Preferences;

import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Drives the game as a player does: frames, touches, the touchpad, the buttons and the Back key. */
public class Host {
	/**
	 * Size handed to onSurfaceChanged; every tap coordinate in these tests is in these screen
	 * pixels, y down from the top.
	 */
	public static final int WIDTH = 800, HEIGHT = 480;
	/** Centre of the touchpad once it has slid in, in screen pixels. */
	static final float PAD_X = 50, PAD_Y = 430;
	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;
	/**
	 * Only passed through to the libGDX callbacks; stubOnly keeps Mockito from recording calls
	 * over thousands of frames.
	 */
	final GL10 gl10 = mock(GL10.class, withSettings().stubOnly());

	/** Starts MainActivity with the "NinjaKage" preferences cleared. */
	public Host() {
		this(true);
	}

	public Host(boolean clearPreferences) {
		// Each data source reports a 100 s track with no preparation delay, so the game's music
		// can be prepared under ShadowMediaPlayer.
		ShadowMediaPlayer.setMediaInfoProvider(
				(DataSource source) -> new ShadowMediaPlayer.MediaInfo(100000, 0));
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// Clearing makes each test start from defaults; new Host(false) keeps what an earlier host
		// saved, as MenuTest relies on.
		if (clearPreferences) {
			Preferences.instance.prefs.clear();
			Preferences.instance.prefs.flush();
		}
		GL20 gl = mock(GL20.class, withSettings().stubOnly());
		// libGDX treats a zero compile or link status as failure, and SpriteBatch throws on a
		// shader that does not compile, so both report 1.
		doAnswer(inv -> {
			((IntBuffer) inv.getArgument(2)).put(0, 1);
			return null;
		}).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
		doAnswer(inv -> {
			((IntBuffer) inv.getArgument(2)).put(0, 1);
			return null;
		}).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
		// A handle of 0 from glCreateShader or glCreateProgram is read as failure by libGDX, so
		// both return 1.
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		Gdx.gl = gl;
		Gdx.gl20 = gl;
		// Surface callbacks are driven by hand here; this size is what the layout and the touch
		// mapping see.
		graphics().onSurfaceChanged(gl10, WIDTH, HEIGHT);
		frames(1);
	}

	public AndroidGraphics graphics() {
		return (AndroidGraphics) Gdx.graphics;
	}

	/** Runs n frames of about 1/60 s each, with posted runnables run in between. */
	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			// Under Robolectric this advances the shadow clock instead of blocking, so each frame
			// sees about 16 ms pass: 60 frames make one second.
			SystemClock.sleep(16);
			graphics().onDrawFrame(gl10);
			// Runs what the game posted to the UI thread, such as ad calls, so it takes effect
			// between frames.
			ShadowLooper.idleMainLooper();
		}
	}

	/** Runs frames for about the given time. */
	public void seconds(float s) {
		// 1.5 s gives 90 frames, 0.02 s gives 1 frame.
		frames(Math.round(s * 60));
	}

	public NinjaKage game() {
		return activity.ninjaKage;
	}

	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		// libGDX queues touches and handles them during the next frame, which is why tap() and
		// pad() end with frames.
		graphics().getView().dispatchTouchEvent(e);
		e.recycle();
	}

	/** A tap at raw screen pixels (y down from the top), then one frame. */
	public void tap(float x, float y) {
		// Down and up both land in the same frame.
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	/** Holds the touchpad knob pushed by (dx, dy) layout pixels (y up) for the given time. */
	public void pad(float dx, float dy, float s) {
		touch(MotionEvent.ACTION_DOWN, PAD_X, PAD_Y);
		// The knob is dragged halfway, then fully. Screen y grows downward, so dy is subtracted:
		// pad(0, 100, s) pushes the knob up.
		touch(MotionEvent.ACTION_MOVE, PAD_X + dx / 2, PAD_Y - dy / 2);
		touch(MotionEvent.ACTION_MOVE, PAD_X + dx, PAD_Y - dy);
		seconds(s);
		touch(MotionEvent.ACTION_UP, PAD_X + dx, PAD_Y - dy);
		frames(2);
	}

	public void fire() {
		tap(700, 400);
	}

	public void jump() {
		tap(752, 299);
	}

	public GameScreen gameScreen() {
		return (GameScreen) game().getScreen();
	}

	public Level level() {
		return gameScreen().worldController.level;
	}

	/** Saves the given stage and starts it through the menu's Continue, then plays its intro. */
	public Level play(int level, int stage) {
		Preferences.instance.prefGame.load();
		Preferences.instance.prefGame.setLevel(level, stage);
		Preferences.instance.prefGame.save();
		// The first tap dismisses the menu prompt; continueGame then taps Continue.
		tap(400, 240);
		return continueGame();
	}

	/** Taps Continue on the main menu and plays the stage intro. */
	public Level continueGame() {
		tap(400, 60);
		// Loading reaches 100% eight frames after the tap, and the game screen takes over on the
		// next, as MenuTest checks.
		frames(9);
		// At most 600 frames (10 s) for the intro to hand control back.
		for (int i = 0; i < 600 && level().currentState != Level.STATESCREEN.FREE; i++)
			frames(1);
		// In 1.5 s the touchpad and buttons finish sliding in; Level1Test checks their positions
		// after the same wait.
		seconds(1.5f);
		return level();
	}

	/** Saves the ninja's lives, hp and darts (chase darts when chase is set) for the next start. */
	public void save(int life, float hp, int numDarts, boolean chase) {
		Preferences.instance.prefGame.load();
		Preferences.instance.prefGame.life = life;
		Preferences.instance.prefGame.hp = hp;
		Preferences.instance.prefGame.numDarts = numDarts;
		// 0 stands for chase darts and 1 for normal ones.
		Preferences.instance.prefGame.typeDart = chase ? 0 : 1;
		Preferences.instance.prefGame.save();
	}

	/**
	 * Plays like a player heading right: walks, jumps where a wall blocks, and fires while a boss
	 * fight runs, until the condition holds or the time (in steps of about half a second) runs out.
	 */
	public boolean advance(java.util.function.BooleanSupplier done, int steps) {
		for (int i = 0; i < steps && !done.getAsBoolean(); i++) {
			Level l = level();
			// No input is sent while a flash scene runs.
			if (l.currentState == Level.STATESCREEN.FLASH) {
				seconds(0.5f);
			} else if (l.wc.hud.paraBoss.idBoss > 0) {
				fire();
				seconds(0.4f);
			} else {
				float x = l.ninja.bounds.x;
				pad(100, 0, 0.5f);
				// Exact equality: an x that has not changed at all means something blocked the
				// walk, so the ninja jumps and tries again.
				if (l.ninja.bounds.x == x) {
					jump();
					pad(100, 0, 0.5f);
				} else if (l.ninja.bounds.x < x) {
					fire();
					seconds(0.4f);
				}
			}
		}
		return done.getAsBoolean();
	}

	/**
	 * Fights a boss as a player would: closes in, faces it and fires, and takes the revival when
	 * the lives run out, until the condition holds.
	 */
	public boolean fight(AEnemy boss, java.util.function.BooleanSupplier done, int steps) {
		for (int i = 0; i < steps && !done.getAsBoolean(); i++) {
			Level l = level();
			// Positive when the boss centre lies to the right. Example: boss x 600, width 100,
			// ninja x 500 gives d = 650 - 520 = 130 > 80, so the ninja walks right 0.2 s.
			float d = boss.boundsCollis.x + boss.boundsCollis.width / 2 - l.ninja.bounds.x - 20;
			// Checked first because the revival dialog takes the taps; (365, 250) is the yes
			// button that restores lives in deathCostsALifeThenRevivalByRewardedVideo.
			if (l.wc.hud.isRevival) {
				tap(365, 250);
				frames(2);
			} else if (l.currentState == Level.STATESCREEN.FLASH) {
				seconds(0.5f);
			} else if (Math.abs(d) > 80) {
				pad(Math.signum(d) * 100, 0, 0.2f);
			} else {
				// Facing the wrong way: a 1-frame push turns the ninja with hardly any movement.
				if ((d > 0) != (l.ninja.direc == Ninja.DIRECTION.RIGHT)) pad(Math.signum(d) * 100, 0, 0.02f);
				fire();
				seconds(0.35f);
			}
		}
		return done.getAsBoolean();
	}

	/** Waits the given time, then checks that the given stage is being played and is saved. */
	public void nextStageIs(int level, int stage, float s) {
		seconds(s);
		assertEquals(level, level().level);
		assertEquals(stage, level().stage);
		// Default 0 makes a missing saved key fail.
		assertEquals(level, Preferences.instance.prefs.getInteger("level", 0));
		assertEquals(stage, Preferences.instance.prefs.getInteger("stage", 0));
	}

	public void key(int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		frames(1);
	}
}
