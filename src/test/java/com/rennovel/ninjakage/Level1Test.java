/*
 * Plays level one's stages, and the hand-off into the stages after them, through the Host: it taps
 * raw screen pixels, holds the touchpad and steps frames, then checks the Level, its HUD, the
 * ninja's items and the saved "NinjaKage" preferences. The field initializer gives each test a
 * fresh Host with cleared preferences, so a test that seeds lives, hp or darts with host.save must
 * do it before play or the menu's Continue loads the stage. Progress is followed through
 * Level.flashId and currentState, in bounded loops, so a stuck game ends in a failed assertion
 * rather than a hang.
 */
package com.rennovel.ninjakage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.Gdx;
import com.google.android.gms.ads.InterstitialAd;
import com.rennovel.ninjakage.game.Level;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.kage.Ninja;
import com.rennovel.ninjakage.game.object.kage.item.AItem;
import com.rennovel.ninjakage.game.object.kage.item.Booms;
import com.rennovel.ninjakage.game.object.kage.item.Darts;
import com.rennovel.ninjakage.game.object.kage.item.Item;
import com.rennovel.ninjakage.game.object.kage.item.Leashes;
import com.rennovel.ninjakage.game.object.kage.item.Swords;
import com.rennovel.ninjakage.screen.MenuScreen;
import com.rennovel.ninjakage.utils.Preferences;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class Level1Test {
	/**
	 * JUnit builds a new instance for each test method, so each test gets its own activity and a
	 * cleared save.
	 */
	Host host = new Host();

	/**
	 * True when any entry of the ninja's item list is an instance of the given class, so a sword
	 * swing, a leash or a mine (Booms) can be caught while it exists.
	 */
	boolean has(Level l, Class<? extends AItem> kind) {
		for (AItem i : l.ninja.item.aItem)
			if (kind.isInstance(i)) return true;
		return false;
	}

	@Test
	public void introDropsTheNinjaFillsTheSavedHpAndSlidesTheControlsIn() {
		// Three lives and 30 hp are saved before the prompt tap (400, 240) and Continue (400, 60),
		// so the stage loads with them.
		host.save(3, 30, 0, false);
		host.tap(400, 240);
		host.tap(400, 60);
		host.frames(9);
		Level l = host.level();
		// Nine frames after Continue the level exists, but the flash id is still -1 and the
		// touchpad waits off screen at x = -410.
		assertEquals(-1, l.flashId);
		assertEquals(-410, l.wc.hud.touchPad.touchpad.getX(), 0);
		float highest = 0;
		// Waits up to 360 frames (about 6 s) for the FLASH state to end while recording the
		// ninja's highest y; a peak above 500 shows he came in from above.
		for (int i = 0; i < 360 && l.currentState == Level.STATESCREEN.FLASH; i++) {
			host.frames(1);
			highest = Math.max(highest, l.ninja.position.y);
		}
		assertTrue(highest > 500);
		assertEquals(-100, l.flashId);
		assertEquals(30, l.hp, 0);
		assertEquals(15, l.wc.hud.para.numPoints);
		// After 1.5 s more the controls have settled: the touchpad has moved 300 px, from -410 to
		// -110, and the fire and jump buttons sit at 630 and 700, each within half a pixel.
		host.seconds(1.5f);
		assertEquals(-110, l.wc.hud.touchPad.touchpad.getX(), 0.5f);
		assertEquals(630, l.wc.hud.buttons.btnFire.getX(), 0.5f);
		assertEquals(700, l.wc.hud.buttons.btnJump.getX(), 0.5f);
	}

	@Test
	public void touchpadWalksJumpsCrouchesClimbsAndAWallBlocks() {
		Level l = host.play(1, 1);
		Ninja n = l.ninja;
		float x = n.bounds.x;
		// Half a second with the knob 100 px right must carry the ninja over 50 px; a quarter
		// second left must bring him back over 25 px.
		host.pad(100, 0, 0.5f);
		assertTrue(n.bounds.x > x + 50);
		x = n.bounds.x;
		host.pad(-100, 0, 0.25f);
		assertTrue(n.bounds.x < x - 25);
		float floor = n.bounds.y;
		// Ten frames after the jump he is over 50 px up; 1.5 s later he must be on FLOOR again,
		// within 2 px of the old y.
		host.jump();
		host.frames(10);
		assertTrue(n.bounds.y > floor + 50);
		host.seconds(1.5f);
		assertEquals(Ninja.Place.FLOOR, n.place);
		assertEquals(floor, n.bounds.y, 2);

		// Host touches use screen y, which grows downward, so PAD_Y + 100 holds the knob down:
		// crouching while held, grounded five frames after release.
		host.touch(android.view.MotionEvent.ACTION_DOWN, Host.PAD_X, Host.PAD_Y);
		host.touch(android.view.MotionEvent.ACTION_MOVE, Host.PAD_X, Host.PAD_Y + 100);
		host.frames(5);
		assertEquals(Ninja.Motion.CROUCHING, n.motion);
		host.touch(android.view.MotionEvent.ACTION_UP, Host.PAD_X, Host.PAD_Y + 100);
		host.frames(5);
		assertEquals(Ninja.Motion.GROUNDED, n.motion);

		// A second of walking left, then a second of pushing up, puts him on a ladder over 40 px
		// above the floor; 0.3 s of pushing down must lower him by more than 10.
		host.pad(-100, 0, 1);
		host.pad(0, 100, 1);
		assertEquals(Ninja.Place.LADDER, n.place);
		assertTrue(n.bounds.y > floor + 40);
		float up = n.bounds.y;
		host.pad(0, -100, 0.3f);
		assertTrue(n.bounds.y < up - 10);
		// Two more seconds down and one idle second bring him off the ladder before the wall
		// check.
		host.pad(0, -100, 2);
		host.seconds(1);

		// Three seconds right leave his right edge against a wall face at x = 560, within 8 px; a
		// jump plus 0.7 s right must carry him past it.
		host.pad(100, 0, 3);
		assertEquals(560 - n.bounds.width, n.bounds.x, 8);
		host.jump();
		host.pad(100, 0, 0.7f);
		assertTrue(n.bounds.x > 560);
	}

	@Test
	public void fireSwingsTheSwordKillsAnEnemyAndEnemiesCostHp() {
		Level l = host.play(1, 1);
		// With no other item held, the first fire must produce a sword swing.
		host.fire();
		host.frames(12);
		assertTrue(has(l, Swords.class));
		float lowest = l.hp;
		AEnemy killed = null;
		// Up to 40 rounds of one advance step, a fire and a 0.5 s wait, tracking the lowest hp and
		// stopping once a visible enemy is at or below zero hp.
		for (int i = 0; i < 40 && killed == null; i++) {
			host.advance(() -> false, 1);
			host.fire();
			host.seconds(0.5f);
			lowest = Math.min(lowest, l.hp);
			for (AEnemy e : l.enemy.enemys)
				if (e.isVisi && e.hp <= 0) killed = e;
		}
		assertTrue(killed != null);
		// A low point under 40 shows that at least one enemy hit cost hp.
		assertTrue(lowest < 40);
	}

	@Test
	public void chestsGiveEveryItemThatFireThenUses() {
		// Starting at 20 hp leaves room for a health pickup to raise it.
		host.save(3, 20, 0, false);
		Level l = host.play(1, 1);
		Item item = l.ninja.item;
		Set<String> got = new HashSet<>();
		float hp = l.hp;
		// Each round stores the dart count, mine count and item type first, so the checks after it
		// can tell a pickup (a count rose or the type changed) from a throw; it ends after 40
		// rounds or once the ninja passes x = 1000.
		for (int i = 0; i < 40 && l.ninja.bounds.x < 1000; i++) {
			int darts = item.numDarts, mines = item.numMines;
			Item.TYPE type = item.type;
			host.advance(() -> false, 1);
			host.fire();
			host.frames(15);
			// The leash is looked for 15 frames after firing, before the 0.7 s wait.
			if (item.type == Item.TYPE.LEASHES && has(l, Leashes.class)) got.add("leash used");
			host.seconds(0.7f);
			if (item.plus > 0) got.add("sword");
			if (item.numDarts > 0 && item.typeDarts == Item.TYPEDARTS.NORMAL) got.add("darts");
			if (item.numDarts > 0 && item.typeDarts == Item.TYPEDARTS.CHASE) got.add("chase darts");
			// A dart count under 30 that did not rise this round is taken as a throw.
			if (item.numDarts > 0 && item.numDarts < 30 && item.numDarts <= darts) got.add("dart thrown");
			if (type != Item.TYPE.LEASHES && item.type == Item.TYPE.LEASHES) got.add("leashes");
			if (item.numMines > mines) got.add("mines");
			// A mine throw shows either as a count between 1 and 19 or as a Booms object in the
			// item list.
			if (item.numMines > 0 && item.numMines < 20) got.add("mine thrown");
			if (has(l, Booms.class)) got.add("mine thrown");
			if (l.hp > hp) got.add("hp");
			hp = l.hp;
		}
		// Set equality means every label must be seen and no other.
		assertEquals(new HashSet<>(List.of("sword", "darts", "chase darts", "dart thrown", "leashes",
				"leash used", "mines", "mine thrown", "hp")), got);
	}

	@Test
	public void bossOneOneDiesAndTheStageEndsWithAnInterstitialAndASave() {
		// Three lives, 40 hp and 30 darts, with chase set, so the darts are chase darts.
		host.save(3, 40, 30, true);
		Level l = host.play(1, 1);
		// advance takes up to 60 steps of about half a second; once flash id 1 comes, the camera's
		// origin x must keep growing through the next 2 s.
		assertTrue(host.advance(() -> l.flashId == 1, 60));
		float pan = l.getOriginWindowX();
		host.seconds(2);
		assertTrue(l.getOriginWindowX() > pan);
		assertTrue(host.advance(() -> l.wc.hud.paraBoss.idBoss == 1 && l.currentState == Level.STATESCREEN.FREE, 40));
		// The boss is taken as the last enemy in the list, once the HUD shows boss id 1 and the
		// state is FREE; it starts at 30 hp.
		AEnemy boss = l.enemy.enemys.get(l.enemy.enemys.size() - 1);
		assertEquals(30, boss.hp, 0);
		host.fire();
		int homed = 0;
		// For 30 frames after one fire, any dart with a non-zero y velocity has turned off the
		// horizontal, and its speed must still be 1000 within 1, so homing changes only the
		// direction.
		for (int f = 0; f < 30; f++) {
			host.frames(1);
			for (AItem i : l.ninja.item.aItem)
				if (i instanceof Darts && i.getVelocity().y != 0) {
					assertEquals(1000, i.getVelocity().len(), 1);
					homed++;
				}
		}
		assertTrue(homed > 0);
		assertTrue(host.advance(() -> l.flashId == 2, 80));
		assertTrue(boss.hp <= 0);
		// The interstitial is read from the activity's private field. It must not show at flash id
		// 2, but must show within 15 s, by which time a new Level for stage 2 is running.
		InterstitialAd ad = ReflectionHelpers.getField(host.activity, "interstitial");
		assertFalse(ad.isShown());
		host.seconds(15);
		assertTrue(ad.isShown());
		assertNotSame(l, host.level());
		assertEquals(2, host.level().stage);
		assertEquals(2, Preferences.instance.prefs.getInteger("stage", 0));
		// The save for the next stage holds the ninja's life, hp and dart count as they were at
		// the end of stage one.
		assertEquals(l.life, Preferences.instance.prefs.getInteger("life", 0));
		assertEquals(l.hp, Preferences.instance.prefs.getFloat("hp", 0), 0);
		assertEquals(l.ninja.item.numDarts, Preferences.instance.prefs.getInteger("numDarts", -1));
	}

	@Test
	public void completeEndsStagesOneTwoAndOneThree() {
		host.save(3, 40, 30, true);
		Level l = host.play(1, 2);
		// Stage 1-2 ends at flash id 4 and stage 1-3 at 5; nextStageIs waits 9 s and checks the
		// running level and the saved level and stage.
		assertTrue(host.advance(() -> l.flashId == 4, 60));
		host.nextStageIs(1, 3, 9);
		// l still points at the finished stage, so the new Level is kept for the next wait, and 6
		// s let it start before advance drives it.
		Level next = host.level();
		host.seconds(6);
		assertTrue(host.advance(() -> next.flashId == 5, 60));
		host.nextStageIs(1, 4, 9);
	}

	@Test
	public void bossOneFourEndsTheLevelAndSavesLevelTwo() {
		host.save(3, 40, 30, true);
		Level l = host.play(1, 4);
		// Stage 1-4 must reach flash id 96 within 10 steps, then flash id 6 within 200, with the
		// first enemy in the list dead; 24 s later level two, stage one runs and is saved.
		assertTrue(host.advance(() -> l.flashId == 96, 10));
		assertTrue(host.advance(() -> l.flashId == 6, 200));
		assertTrue(l.enemy.enemys.get(0).hp <= 0);
		host.nextStageIs(2, 1, 24);
	}

	@Test
	public void pauseStopsTheWorldResumesAndMenuAsksFirst() {
		Level l = host.play(1, 1);
		// (755, 30) is the pause button.
		host.tap(755, 30);
		assertTrue(host.gameScreen().isPause);
		Ninja ninja = l.ninja;
		// With the ninja set to null, a paused frame must still run without throwing; once he is
		// restored, the next frame must leave both HUD batches ended.
		l.ninja = null;
		host.frames(1);
		l.ninja = ninja;
		host.frames(1);
		assertFalse(l.wc.hud.batch.isDrawing());
		assertFalse(l.wc.hud.stage.getBatch().isDrawing());
		float x = l.ninja.bounds.x;
		// Touchpad input while paused must not move him at all.
		host.pad(100, 0, 0.5f);
		assertEquals(x, l.ninja.bounds.x, 0);
		// (475, 280) resumes; Back pauses again. (370, 280) opens the exit question and (475, 280)
		// closes it, still paused; two taps on (370, 280) open it and confirm, and two frames
		// later the menu is back.
		host.tap(475, 280);
		assertFalse(host.gameScreen().isPause);
		host.key(KeyEvent.KEYCODE_BACK);
		assertTrue(host.gameScreen().isPause);
		host.tap(370, 280);
		assertTrue(l.wc.hud.isExit);
		host.tap(475, 280);
		assertFalse(l.wc.hud.isExit);
		assertTrue(host.gameScreen().isPause);
		host.tap(370, 280);
		host.tap(370, 280);
		host.frames(2);
		assertTrue(host.game().getScreen() instanceof MenuScreen);
	}

	@Test
	public void deathCostsALifeThenRevivalByRewardedVideo() {
		// Two lives and 1 hp: the first death, at flash id 0, leaves one life; 5 s later hp is
		// back to 40 and the flash id back to -100.
		host.save(2, 1, 0, false);
		Level l = host.play(1, 1);
		assertTrue(host.advance(() -> l.flashId == 0, 60));
		assertEquals(1, l.life);
		host.seconds(5);
		assertEquals(40, l.hp, 0);
		assertEquals(-100, l.flashId);

		// hp is set straight to 1 so the last life goes quickly and the revival offer opens at
		// zero lives.
		l.hp = 1;
		assertTrue(host.advance(() -> l.wc.hud.isRevival, 60));
		assertEquals(0, l.life);
		// (430, 300) opens the terms (isClause) and (100, 240) closes them; (365, 250) accepts,
		// but lives stay 0 until two more frames run, when there are 3 lives, 40 hp and 3 saved.
		host.tap(430, 300);
		assertTrue(l.wc.hud.isClause);
		host.tap(100, 240);
		assertFalse(l.wc.hud.isClause);
		host.tap(365, 250);
		assertEquals(0, l.life);
		host.frames(2);
		assertFalse(l.wc.hud.isRevival);
		assertEquals(3, l.life);
		assertEquals(40, l.hp, 0);
		assertEquals(3, Preferences.instance.prefs.getInteger("life", 0));
	}

	@Test
	public void revivalNoGoesBackToTheMenu() {
		// With one life and 1 hp the first death opens the revival offer; (490, 250) declines it
		// and the menu returns two frames later.
		host.save(1, 1, 0, false);
		Level l = host.play(1, 1);
		assertTrue(host.advance(() -> l.wc.hud.isRevival, 60));
		host.tap(490, 250);
		host.frames(2);
		assertTrue(host.game().getScreen() instanceof MenuScreen);
	}

	@Test
	public void soundAndMusicPlayOnlyWhenTheSettingsAllow() {
		// Music and sound are turned off and saved before play loads the stage.
		Preferences.instance.prefSetting.isMusic = false;
		Preferences.instance.prefSetting.isSound = false;
		Preferences.instance.prefSetting.save();
		Level l = host.play(1, 1);
		// Sounds played through the SoundPool are read from Robolectric's shadow of the libGDX
		// audio's soundPool field.
		List<?> played = ReflectionHelpers.getField(Shadow.extract(
				ReflectionHelpers.getField(Gdx.audio, "soundPool")), "playedSounds");
		host.fire();
		host.seconds(1);
		assertFalse(Asset.instance.assetAudio.mRain.isPlaying());
		assertTrue(played.isEmpty());
		// isGotoMenu goes back to the menu; then the taps pass the prompt, open options, turn
		// music and sound back on and return, and Continue reloads the same stage, where the rain
		// music plays and firing plays a sound.
		host.gameScreen().isGotoMenu = true;
		host.frames(2);

		host.tap(400, 240);
		host.tap(600, 220);
		host.tap(400, 100);
		host.tap(400, 400);
		host.tap(765, 25);
		host.continueGame();
		assertTrue(Asset.instance.assetAudio.mRain.isPlaying());
		host.fire();
		host.seconds(1);
		assertFalse(played.isEmpty());
	}
}
