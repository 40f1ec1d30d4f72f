/*
 * Shows a boss health gauge. update turns the hp of the last enemy in level.enemy.enemys into
 * numPoints when idBoss names a boss. render then draws the bar and stacks one point image per
 * numPoints. With idBoss at 0 the gauge is hidden and update changes nothing.
 */
package com.rennovel.ninjakage.game.object.enemy;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.rennovel.ninjakage.game.Level;
import com.rennovel.ninjakage.game.assets.Asset;

public class Parameters {
	Stage stage;
	Skin skin;
	Level level;
	TextureRegion bossHPBar, bossHPPoint;

	/**
	 * Values 1 to 6 pick which boss name to match and which divisor to use; any other value leaves
	 * numPoints unchanged.
	 */
	public int idBoss = 0;
	public int numPoints = 0;

	public Parameters(Stage stage, Skin skin, Level level) {
		this.stage = stage;
		this.skin = skin;
		this.level = level;
		bossHPBar = new TextureRegion(Asset.instance.atlas.findRegion("BossHP-1-1"));
		bossHPPoint = new TextureRegion(Asset.instance.atlas.findRegion("BossHPPoint-1-1"));
	}

	public void render(Batch batch) {
		if (idBoss > 0) {
			// Forces the alpha of the stage batch's colour to 1 and keeps its RGB, then draws with
			// the batch passed in.
			stage.getBatch().setColor(stage.getBatch().getColor().r, stage.getBatch().getColor().g,
					stage.getBatch().getColor().b, 1.0f);
			batch.begin();
			batch.draw(bossHPBar, 747, 280);
			// Points sit 7 pixels apart, starting at y 283, so three points land at 283, 290 and
			// 297.
			for (int i = 0; i < numPoints; i++)
				batch.draw(bossHPPoint, 750, 283 + i * 7);
			batch.end();
		}
	}

	public void update(float deltaTime) {
		// The enemy list must not be empty, since each case reads the last element. The count
		// changes only if that element is the expected boss. The divisors 3, 6, 9, 12, 15 and 20
		// scale by boss. For example, case 1 with hp 8 gives (int)(2*9/3) = 6 points, and hp -1
		// gives 0.
		switch (idBoss) {
		case 1:
			if (level.enemy.enemys.get(level.enemy.enemys.size() - 1).name == Enemy.NAME.BOSS1_1)
				numPoints = (int) (2 * (level.enemy.enemys.get(level.enemy.enemys.size() - 1).hp + 1) / 3f);
			break;
		case 2:
			if (level.enemy.enemys.get(level.enemy.enemys.size() - 1).name == Enemy.NAME.BOSS1_4)
				numPoints = (int) (2 * (level.enemy.enemys.get(level.enemy.enemys.size() - 1).hp + 1) / 6f);
			break;
		case 3:
			if (level.enemy.enemys.get(level.enemy.enemys.size() - 1).name == Enemy.NAME.BOSS2_3)
				numPoints = (int) (2 * (level.enemy.enemys.get(level.enemy.enemys.size() - 1).hp + 1) / 9f);
			break;
		case 4:
			if (level.enemy.enemys.get(level.enemy.enemys.size() - 1).name == Enemy.NAME.BOSS3_1)
				numPoints = (int) (2 * (level.enemy.enemys.get(level.enemy.enemys.size() - 1).hp + 1) / 12f);
			break;
		case 5:
			if (level.enemy.enemys.get(level.enemy.enemys.size() - 1).name == Enemy.NAME.BOSS4_3)
				numPoints = (int) (2 * (level.enemy.enemys.get(level.enemy.enemys.size() - 1).hp + 1) / 15f);
			break;
		case 6:
			if (level.enemy.enemys.get(level.enemy.enemys.size() - 1).name == Enemy.NAME.BOSSFINAL)
				numPoints = (int) (2 * (level.enemy.enemys.get(level.enemy.enemys.size() - 1).hp + 1) / 20f);
			break;
		}
	}

	/**
	 * Drops every reference, so render or update after this would fail on the null fields.
	 */
	public void dispose() {
		stage = null;
		skin = null;
		level = null;
		bossHPBar = null;
		bossHPPoint = null;
	}
}
