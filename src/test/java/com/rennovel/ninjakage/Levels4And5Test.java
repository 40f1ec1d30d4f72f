/*
 * Drives stages of levels four and five to their ends and checks what each one adds: a cactus
 * shot's flipped frames, the ninja carried back while idle, an elevator, a fg tile change with a
 * laser, a climb with the camera moving up, and boss hp phases. Stage ends go through
 * endsAndStarts, which also checks that the life count carries into the next stage's save. The
 * final boss leads back to the menu with level five, stage three still saved.
 */
package com.rennovel.ninjakage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.rennovel.ninjakage.game.Level;
import com.rennovel.ninjakage.game.object.enemy.bullet.ABullet;
import com.rennovel.ninjakage.game.object.enemy.bullet.BulletCactusOctopus;
import com.rennovel.ninjakage.game.object.enemy.bullet.FireLaser;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.screen.MenuScreen;
import com.rennovel.ninjakage.utils.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Levels4And5Test {
	Host host = new Host();

	/**
	 * Advances up to 60 steps to the given flash id, waits 11 s, then checks the next level and
	 * stage and that the saved life matches the finished stage.
	 */
	void endsAndStarts(Level l, int flash, int level, int stage) {
		assertTrue(host.advance(() -> l.flashId == flash, 60));
		host.nextStageIs(level, stage, 11);
		assertEquals(l.life, Preferences.instance.prefs.getInteger("life", 0));
	}

	/**
	 * True when any live enemy bullet is a FireLaser.
	 */
	boolean laserFiring(Level l) {
		for (ABullet b : l.enemy.bullet.aBullets)
			if (b instanceof FireLaser) return true;
		return false;
	}

	@Test
	public void stageFourOneCactusShootsRightThenCompleteStartsFourTwo() {
		Level l = host.play(4, 1);
		// Once past x = 1450, bullets are sampled every 0.25 s, up to 10 s, for a cactus bullet
		// moving right.
		assertTrue(host.advance(() -> l.ninja.bounds.x > 1450, 30));
		ABullet shot = null;
		for (int i = 0; i < 40 && shot == null; i++) {
			host.seconds(0.25f);
			for (ABullet b : l.enemy.bullet.aBullets)
				if (b instanceof BulletCactusOctopus && b.getVelocity().x > 0) shot = b;
		}
		// On that rightward shot the first four key frames must be flipped in x and the fifth must
		// not.
		for (int f = 0; f < 5; f++)
			assertEquals(f < 4, ((TextureRegion) shot.getAnimation().getKeyFrames()[f]).isFlipX());
		endsAndStarts(l, 15, 4, 2);
	}

	@Test
	public void stageFourTwoGrubsElevatorAndComplete() {
		Level l = host.play(4, 2);
		// After 3 s of walking right, one idle second must leave the ninja more than 40 px further
		// left.
		host.pad(100, 0, 3);
		float x = l.ninja.bounds.x;
		host.seconds(1);
		assertTrue(l.ninja.bounds.x < x - 40);
		assertTrue(host.advance(() -> l.flashId == 16, 60));
		// After flash id 16 it waits up to 20 s for that flash to end, which must give flash id 17
		// with the ninja above y = 260.
		for (int i = 0; i < 40 && l.flashId == 16; i++)
			host.seconds(0.5f);
		assertEquals(17, l.flashId);
		assertTrue(l.ninja.bounds.y > 260);
		host.nextStageIs(4, 3, 9);
	}

	@Test
	public void stageFourThreeWolfDiesAndLevelFiveIsSaved() {
		Level l = host.play(4, 3);
		AEnemy boss = l.enemy.enemys.get(0);
		// The wolf must show 150 hp once play is FREE, then die by flash id 18.
		assertTrue(host.fight(boss, () -> l.currentState == Level.STATESCREEN.FREE && boss.hp == 150, 40));
		assertTrue(host.fight(boss, () -> l.flashId == 18, 1500));
		host.nextStageIs(5, 1, 19);
	}

	@Test
	public void stageFiveOneLaserAndMineThenComplete() {
		Level l = host.play(5, 1);
		TiledMapTileLayer fg = (TiledMapTileLayer) l.wc.tileMap.getLayers().get("fg");
		boolean beam = false;
		// Advances until fg cell (15, 0) shows tile id 27, noting any laser seen on the way; if
		// none was seen, it waits up to 10 s more for one.
		for (int i = 0; i < 20 && fg.getCell(15, 0).getTile().getId() != 27; i++) {
			host.advance(() -> false, 1);
			beam |= laserFiring(l);
		}
		assertEquals(27, fg.getCell(15, 0).getTile().getId());
		for (int i = 0; i < 20 && !beam; i++) {
			host.seconds(0.5f);
			beam |= laserFiring(l);
		}
		assertTrue(beam);
		endsAndStarts(l, 19, 5, 2);
	}

	@Test
	public void stageFiveTwoClimbsToTheTopThenFiveThree() {
		Level l = host.play(5, 2);
		// In the AUTO state the camera's origin y must rise within a second.
		assertTrue(host.advance(() -> l.currentState == Level.STATESCREEN.AUTO, 40));
		float y = l.getOriginWindowY();
		host.seconds(1);
		assertTrue(l.getOriginWindowY() > y);
		endsAndStarts(l, 20, 5, 3);
	}

	@Test
	public void finalBossDiesAndTheGameReturnsToTheMenu() {
		Level l = host.play(5, 3);
		AEnemy boss = l.enemy.enemys.get(0);
		// The final boss starts at 200 hp and must die by flash id 100; 20 s later the menu is
		// back, and the save still holds level five, stage three.
		assertTrue(host.fight(boss, () -> l.currentState == Level.STATESCREEN.FREE && boss.hp == 200, 40));
		assertTrue(host.fight(boss, () -> l.flashId == 100, 2000));
		host.seconds(20);
		assertTrue(host.game().getScreen() instanceof MenuScreen);
		assertEquals(5, Preferences.instance.prefs.getInteger("level", 0));
		assertEquals(3, Preferences.instance.prefs.getInteger("stage", 0));
	}
}
