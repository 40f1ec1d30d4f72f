/*
 * An expanding, spinning star fired from the ninja's centre that kills the enemies it touches and
 * opens the treasures it touches. count measures its age: it drives the drawn scale and rotation,
 * and after one second the animation is cleared so nothing more is drawn.
 */
package com.rennovel.ninjakage.game.object.kage.item;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;
import com.rennovel.ninjakage.game.object.kage.Effects;
import com.rennovel.ninjakage.game.object.kage.Ninja;
import com.rennovel.ninjakage.utils.Func;

public class Ultimate extends AItem {
	public Ultimate(float time, Ninja ninja) {
		super(time, ninja);
	}
	
	public float count = 0;
	
	@Override
	public void create() {
		animation = new Animation<TextureRegion>(0.1f, 
				new TextureRegion(Asset.instance.atlas.findRegion("phitieukage-1-1")));
		position.set(ninja.bounds.x + ninja.bounds.width/2, ninja.bounds.y + ninja.bounds.height/2);
		bounds.set(position.x, position.y, 16, 16);
	}
	
	@Override
	public void render(SpriteBatch batch) {
		if (animation != null) {
			// Drawn around origin (8, 8) with scale count*40+1 and rotation count*400 degrees.
			// Example: at count 1 it is 41 times larger and has turned 400 degrees.
			batch.draw(animation.getKeyFrame(time), position.x, position.y, 8, 8, 17, 16, count*40+1, count*40+1, count*400);
		}
	}
	
	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		if (!created) return;
		
		count += deltaTime;
		// Grows by 10 px in each dimension per update call, shifted 5 px so it stays centred.
		// Example: 60 calls take the width from 16 to 616.
		this.bounds.set(bounds.x - 5, bounds.y - 5, bounds.width + 10, bounds.height + 10);
		for (AEnemy enemy : ninja.level.enemy.enemys) {
			if (enemy.animation == null) continue;
			if (Func.collisionRectangle(bounds, enemy.boundsCollis)) {
				// Only enemies with hp between 0 and 10000 (both excluded) that are not in
				// timeWeak are killed.
				if (enemy.hp > 0 && enemy.timeWeak <= 0 && enemy.hp < 10000) {
					enemy.hp = 0;
					
					// This local shadows the field. Types other than BIO and MECH leave it null
					// for the effect.
					Animation<TextureRegion> animation = null;
					if (enemy.type == Enemy.TYPE.BIO) {
						animation = new Animation<TextureRegion>(0.1f, 
								new TextureRegion(Asset.instance.atlasEnemy.findRegion("blood1-4-1"), 0, 0, 40, 40),
								new TextureRegion(Asset.instance.atlasEnemy.findRegion("blood1-4-1"), 40, 0, 40, 40),
								new TextureRegion(Asset.instance.atlasEnemy.findRegion("blood1-4-1"), 80, 0, 40, 40),
								new TextureRegion(Asset.instance.atlasEnemy.findRegion("blood1-4-1"), 120, 0, 40, 40));
						if (enemy.direc == Enemy.DIRECTION.LEFT) {
							// Key times 0 to 0.3 reach each of the four new regions once, so each
							// frame is mirrored exactly once and the atlas is left unchanged.
							animation.getKeyFrame(0).flip(true, false);
							animation.getKeyFrame(0.1f).flip(true, false);
							animation.getKeyFrame(0.2f).flip(true, false);
							animation.getKeyFrame(0.3f).flip(true, false);
						}
					}
					else if (enemy.type == Enemy.TYPE.MECH) {
						animation = new Animation<TextureRegion>(0.1f, 
								new TextureRegion(Asset.instance.atlasEnemy.findRegion("blood2-4-1"), 0, 0, 40, 40),
								new TextureRegion(Asset.instance.atlasEnemy.findRegion("blood2-4-1"), 40, 0, 40, 40),
								new TextureRegion(Asset.instance.atlasEnemy.findRegion("blood2-4-1"), 80, 0, 40, 40),
								new TextureRegion(Asset.instance.atlasEnemy.findRegion("blood2-4-1"), 120, 0, 40, 40));
						if (enemy.direc == Enemy.DIRECTION.LEFT) {
							animation.getKeyFrame(0).flip(true, false);
							animation.getKeyFrame(0.1f).flip(true, false);
							animation.getKeyFrame(0.2f).flip(true, false);
							animation.getKeyFrame(0.3f).flip(true, false);
						}
					}
					// The effect sits midway between the two centres, with x clamped inside the
					// enemy box. Example: centres at 100 and 200 with the box spanning 180 to 220
					// give 150, clamped to 180.
					float x = (bounds.x + bounds.width/2 + enemy.boundsCollis.x + enemy.boundsCollis.width/2)/2;
					if (x < enemy.boundsCollis.x) x = enemy.boundsCollis.x;
					else if (x > enemy.boundsCollis.x+enemy.boundsCollis.width) x = enemy.boundsCollis.x+enemy.boundsCollis.width;
					float y = (bounds.y + bounds.height/2 + enemy.boundsCollis.y + enemy.boundsCollis.height/2)/2;
					ninja.item.effects.add(new Effects(animation, new Vector2(x, y)));
				}
			}
		}
		for (Treasures treasure : ninja.item.treasures) {
			if (treasure.isOpen) continue;
			
			if (Func.collisionRectangle(bounds, treasure.bounds)) {
				treasure.isOpen = true;
			}
		}
		
		if (count > 1) {
			this.animation = null;
		}
	}
}
