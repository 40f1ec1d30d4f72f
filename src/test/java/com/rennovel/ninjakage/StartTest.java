/*
 * Checks that building a Host brings MainActivity up as the libGDX application, with a
 * MessageSender as the game's sender and the menu as its first screen. The menu's texture pack
 * must be fully loaded and its background region bound by the end of the Host's first frame.
 */
package com.rennovel.ninjakage;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.screen.MenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void mainActivityStartsTheGameAtTheMenu() {
		Host host = new Host();
		assertSame(host.activity, Gdx.app);
		assertTrue(host.activity.ninjaKage.sender instanceof MessageSender);
		assertTrue(host.activity.ninjaKage.getScreen() instanceof MenuScreen);
		assertTrue(host.activity.ninjaKage.assetmanager.isLoaded("data/menu/menu.pack"));
		assertTrue(Asset.instance.assetMenu.backgroundMenuTR != null);
	}
}
