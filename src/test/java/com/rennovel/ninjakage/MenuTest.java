/*
 * Taps through MenuScreen: the prompt, the main page, the options page and a third page, with the
 * new-game and exit dialogs and the Back key. It checks the screen's flags and menuIndex, and what
 * lands in the "NinjaKage" preferences. One test restarts the activity without clearing, to show
 * settings load back. Others follow New Game and Continue into loading and the GameScreen, and
 * watch the banner's visibility and the activity finishing.
 */
package com.rennovel.ninjakage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.rennovel.ninjakage.screen.GameScreen;
import com.rennovel.ninjakage.screen.MenuScreen;
import com.rennovel.ninjakage.utils.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	Host host = new Host();

	/**
	 * The cast holds only while the menu is the current screen.
	 */
	MenuScreen menu() {
		return (MenuScreen) host.game().getScreen();
	}

	/** Taps the prompt away, leaving the main menu. */
	MenuScreen mainMenu() {
		// The first tap at the centre turns the prompt into the main page, index 0.
		host.tap(400, 240);
		assertTrue(menu().isTouch);
		assertEquals(0, menu().menuIndex);
		return menu();
	}

	/** Saves a game in progress at the given stage with one life left. */
	void saveProgress(int level, int stage) {
		// Writes over the cleared preferences without loading first: level, stage and one life.
		Preferences.instance.prefGame.setLevel(level, stage);
		Preferences.instance.prefGame.life = 1;
		Preferences.instance.prefGame.save();
	}

	/** The "NinjaKage" preferences the game saves to. */
	com.badlogic.gdx.Preferences saved() {
		return Preferences.instance.prefs;
	}

	@Test
	public void tapTurnsThePromptIntoTheMainMenu() {
		// The prompt starts untouched, and after 30 frames its alpha is above zero.
		assertFalse(menu().isTouch);
		host.frames(30);
		assertTrue(menu().alpha > 0);
		mainMenu();
	}

	@Test
	public void optionsToggleAndSaveMusicAndSoundThenBackReturns() {
		mainMenu();
		// (600, 220) opens options (index 1); (400, 100) turns music off only, (400, 400) turns
		// sound off, and (765, 25) returns to the main page with both flags saved false.
		host.tap(600, 220);
		assertEquals(1, menu().menuIndex);
		host.tap(400, 100);
		assertFalse(Preferences.instance.prefSetting.isMusic);
		assertTrue(Preferences.instance.prefSetting.isSound);
		host.tap(400, 400);
		assertFalse(Preferences.instance.prefSetting.isSound);
		host.tap(765, 25);
		assertEquals(0, menu().menuIndex);
		assertFalse(saved().getBoolean("isMusic", true));
		assertFalse(saved().getBoolean("isSound", true));

		// The activity is torn down and a new Host keeps the save, so the false flags must load
		// back from preferences.
		host.controller.pause().stop().destroy();
		host = new Host(false);
		assertFalse(Preferences.instance.prefSetting.isMusic);
		assertFalse(Preferences.instance.prefSetting.isSound);
	}

	@Test
	public void newGameNoClosesAndYesSavesANewGameAndStartsLoading() {
		saveProgress(3, 1);
		mainMenu();
		// (500, 140) opens the new-game dialog, which within a second has slid to y 115 or less;
		// (475, 285) says no and the saved level 3 stays.
		host.tap(500, 140);
		assertTrue(menu().isDialogNewGame);
		host.seconds(1);
		assertTrue(menu().posDialogExit.y <= 115);
		host.tap(475, 285);
		assertFalse(menu().isDialogNewGame);
		assertEquals(3, saved().getInteger("level", 0));

		host.tap(500, 140);
		host.seconds(1);
		// (370, 285) says yes: level 1, stage 1, 3 lives, 40 hp and item type 0 are saved, and
		// loading starts at 20 percent, reaches 100 after 8 frames and shows the GameScreen one
		// frame later.
		host.tap(370, 285);
		assertTrue(menu().isSwitchScreen);
		assertEquals(1, saved().getInteger("level", 0));
		assertEquals(1, saved().getInteger("stage", 0));
		assertEquals(3, saved().getInteger("life", 0));
		assertEquals(40f, saved().getFloat("hp", 0), 0);
		assertEquals(0, saved().getInteger("typeItem", -1));
		assertEquals(20f, menu().percent, 0);
		host.frames(8);
		assertEquals(100f, menu().percent, 0);
		host.frames(1);
		assertTrue(host.game().getScreen() instanceof GameScreen);
	}

	@Test
	public void continueStartsLoadingWithoutTouchingTheSave() {
		saveProgress(1, 3);
		mainMenu();
		// Continue loads stage 3 and leaves the saved level, stage and the single life alone.
		host.tap(400, 60);
		assertTrue(menu().isSwitchScreen);
		host.frames(9);
		GameScreen game = (GameScreen) host.game().getScreen();
		assertEquals(3, game.worldController.level.stage);
		assertEquals(1, saved().getInteger("level", 0));
		assertEquals(3, saved().getInteger("stage", 0));
		assertEquals(1, saved().getInteger("life", 0));
	}

	@Test
	public void bannerShowsOnTheMenuAndHidesInTheGame() {
		View banner = host.activity.adMobView;
		// The banner hangs in the window's decor view; in the game it is invisible and disabled,
		// and after pause and a confirmed exit it is visible and enabled again.
		assertTrue(banner.isAttachedToWindow());
		assertTrue(banner.getRootView() == host.activity.getWindow().getDecorView());
		host.play(1, 1);
		assertEquals(View.INVISIBLE, banner.getVisibility());
		assertFalse(banner.isEnabled());
		host.tap(755, 30);
		host.tap(370, 280);
		host.tap(370, 280);
		host.frames(2);
		assertTrue(host.game().getScreen() instanceof MenuScreen);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertTrue(banner.isEnabled());
	}

	@Test
	public void backOpensTheExitDialogNoClosesItYesEndsTheApp() {
		// Back works even on the untapped prompt: it opens the exit dialog and also marks the
		// prompt touched.
		host.key(KeyEvent.KEYCODE_BACK);
		assertTrue(menu().isDialogExit);
		assertTrue(menu().isTouch);
		host.seconds(1);
		assertTrue(menu().posDialogExit.y <= 115);
		host.tap(475, 285);
		assertFalse(menu().isDialogExit);

		host.key(KeyEvent.KEYCODE_BACK);
		host.seconds(1);
		// Yes sets isExit, but the activity is not finishing after 5 frames and is after about 24
		// more.
		host.tap(370, 285);
		assertTrue(menu().isExit);
		host.frames(5);
		assertFalse(host.activity.isFinishing());
		host.seconds(0.4f);
		assertTrue(host.activity.isFinishing());
	}

	@Test
	public void backOnTheSettingsPageClosesADialogFirstThenReturns() {
		mainMenu();
		host.tap(500, 140);
		// Back with the new-game dialog open closes it without opening the exit dialog; Back on
		// the options page returns to the main page.
		host.key(KeyEvent.KEYCODE_BACK);
		assertFalse(menu().isDialogNewGame);
		assertFalse(menu().isDialogExit);
		host.tap(600, 220);
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals(0, menu().menuIndex);
		assertFalse(menu().isDialogExit);
	}

	@Test
	public void thirdPageReturnsOnAnyTap() {
		mainMenu();
		// (400, 300) opens the third page, index 2, and any tap, even at the corner (10, 470),
		// returns to index 0.
		host.tap(400, 300);
		assertEquals(2, menu().menuIndex);
		host.tap(10, 470);
		assertEquals(0, menu().menuIndex);
	}
}
