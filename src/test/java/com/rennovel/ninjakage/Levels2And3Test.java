/*
 * Drives stages of levels two and three to their ends with the Host, finding enemies by name or by
 * list position. Alongside the flash ids and the stage saved for the next start, it checks the
 * camera bounds x1 and x2, a frog's jump, an elevator ride and bosses' hp at set phases.
 */
package com.rennovel.ninjakage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rennovel.ninjakage.game.Level;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;
import com.rennovel.ninjakage.utils.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Levels2And3Test {
	Host host = new Host();

	/**
	 * Returns the first enemy with that name, or null when there is none; callers use the result
	 * at once, so the stage must hold it.
	 */
	AEnemy find(Level l, Enemy.NAME name) {
		for (AEnemy e : l.enemy.enemys)
			if (e.name == name) return e;
		return null;
	}

	@Test
	public void stageTwoOneWormFightFrogAndComplete() {
		host.save(3, 40, 0, false);
		Level l = host.play(2, 1);
		AEnemy frog = find(l, Enemy.NAME.FROG);
		float frogTop = 0;
		// One advance step at a time, up to 30, while the frog's highest y is sampled whenever it
		// is visible; it must pass 68.
		for (int i = 0; i < 30 && l.flashId != 7; i++) {
			host.advance(() -> l.flashId == 7, 1);
			if (frog.isVisi && frog.position != null) frogTop = Math.max(frogTop, frog.position.y);
		}
		assertTrue(frogTop > 68);
		AEnemy worm = find(l, Enemy.NAME.WORMS);
		assertTrue(worm.isVisi);
		// Walks right until within 120 px of the worm, then fires, until flash id 8 or 600 rounds.
		for (int i = 0; i < 600 && l.flashId != 8; i++) {
			if (l.currentState == Level.STATESCREEN.FLASH) host.seconds(0.5f);
			else if (l.ninja.bounds.x < worm.bounds.x - 120) host.pad(100, 0, 0.3f);
			else {
				host.fire();
				host.seconds(0.35f);
			}
		}
		assertEquals(8, l.flashId);
		assertTrue(worm.hp <= 0);
		// At flash id 8 the right bound x2 sits at the camera origin plus 800, the screen width;
		// 10 s later it has opened to 40 * 68 = 2720.
		assertEquals(l.getOriginWindowX() + 800, l.x2, 1);
		host.seconds(10);
		assertEquals(40 * 68, l.x2, 0);
		assertTrue(host.advance(() -> l.flashId == 9, 60));
		host.nextStageIs(2, 2, 9);
		assertEquals(l.life, Preferences.instance.prefs.getInteger("life", 0));
	}

	@Test
	public void stageTwoTwoElevatorRidesByItselfThenComplete() {
		Level l = host.play(2, 2);
		// After flash id 10, with no input, the ride lifts the ninja above y = 360 and the camera
		// origin reaches at least 1400.
		assertTrue(host.advance(() -> l.flashId == 10, 30));
		for (int i = 0; i < 40 && l.currentState == Level.STATESCREEN.FLASH; i++)
			host.seconds(0.5f);
		assertTrue(l.ninja.bounds.y > 360);
		assertTrue(l.getOriginWindowX() >= 1400);
		assertTrue(host.advance(() -> l.flashId == 11, 20));
		host.nextStageIs(2, 3, 9);
	}

	@Test
	public void stageTwoThreeElephantDiesAndLevelThreeIsSaved() {
		Level l = host.play(2, 3);
		AEnemy boss = l.enemy.enemys.get(0);
		// The boss fight passes three checks: the HUD shows boss id 3, hp drops to exactly 90,
		// then flash id 12 comes.
		assertTrue(host.fight(boss, () -> l.wc.hud.paraBoss.idBoss == 3, 20));
		assertTrue(host.fight(boss, () -> boss.hp == 90, 20));
		assertTrue(host.fight(boss, () -> l.flashId == 12, 900));
		host.nextStageIs(3, 1, 24);
	}

	@Test
	public void stageThreeOneCameraBoxesAndTheArenaBoss() {
		Level l = host.play(3, 1);
		// The left bound must reach 400 while x2 follows origin plus 800, then x2 opens to 2720.
		assertTrue(host.advance(() -> l.x1 == 400, 20));
		assertEquals(l.getOriginWindowX() + 800, l.x2, 1);
		assertTrue(host.advance(() -> l.x2 == 40 * 68, 10));
		assertTrue(host.advance(() -> l.flashId == 13, 60));
		AEnemy boss = l.enemy.enemys.get(l.enemy.enemys.size() - 1);
		// Once the arena boss is at 120 hp in FREE state, x1 must be at least 1700 - 2 * 68 = 1564
		// and tileLayer2 must hold 4 entries.
		assertTrue(host.fight(boss, () -> l.currentState == Level.STATESCREEN.FREE && boss.hp == 120, 40));
		assertTrue(l.x1 >= 1700 - 2 * 68);
		assertEquals(4, l.map.tileLayer2.size());
		assertTrue(host.fight(boss, () -> l.flashId == 14, 1200));
		host.nextStageIs(4, 1, 19);
	}
}
