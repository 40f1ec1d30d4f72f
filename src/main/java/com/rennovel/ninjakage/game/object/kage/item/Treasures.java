/*
 * A treasure chest that stays closed, drawing only its first chest frame, until something outside
 * sets isOpen; Ultimate does this when its hit box overlaps the chest. Once open, update advances
 * time and count, and render uses them to play a five-frame burst, then rising smoke, then an aura
 * with the weapon sprite chosen by type. render and update share count: render moves it from 0 to
 * 1 when the burst ends, and only after that does update keep increasing it.
 */
package com.rennovel.ninjakage.game.object.kage.item;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.rennovel.ninjakage.game.assets.Asset;

public class Treasures {
	public Item.TYPE type;
	public Animation<TextureRegion> aniCoffer;
	public Animation<TextureRegion> aniSmokes;
	public Animation<TextureRegion> aniAura;
	public Animation<TextureRegion> aniExplore;
	public Animation<TextureRegion> aniWeapons;
	public boolean isOpen;
	
	public Vector2 position;
	public Vector2 positionWeapons;
	public Vector2 positionSmoke;
	public Vector2 velocity;
	public Rectangle bounds;
	
	public float time;
	public float count;
	
	/**
	 * The rectangle is kept by reference, not copied, so growing its height by 5 here also changes
	 * the caller's rectangle.
	 */
	public Treasures(Item.TYPE type, Rectangle rectangle) {
		aniCoffer = new Animation<TextureRegion>(0.1f, new TextureRegion(Asset.instance.atlas.findRegion("kageweapon-7-1"), 0, 0, 90, 120),
				new TextureRegion(Asset.instance.atlas.findRegion("kageweapon-7-1"), 90, 0, 90, 120));
		aniSmokes = new Animation<TextureRegion>(0.1f, new TextureRegion(Asset.instance.atlas.findRegion("cuckhoi-1-1")));
		aniAura = Asset.instance.assetKage.aniAura;
		aniExplore = new Animation<TextureRegion>(0.1f, 
				new TextureRegion(Asset.instance.atlas.findRegion("bossno1-5-1"), 0, 0, 45, 45),
				new TextureRegion(Asset.instance.atlas.findRegion("bossno1-5-1"), 45, 0, 45, 45),
				new TextureRegion(Asset.instance.atlas.findRegion("bossno1-5-1"), 90, 0, 45, 45),
				new TextureRegion(Asset.instance.atlas.findRegion("bossno1-5-1"), 135, 0, 45, 45),
				new TextureRegion(Asset.instance.atlas.findRegion("bossno1-5-1"), 180, 0, 45, 45));
		
		position = new Vector2();
		positionWeapons = new Vector2();
		positionSmoke = new Vector2();
		velocity = new Vector2(0, -20f);
		
		this.type = type;
		this.bounds = rectangle;
		this.bounds.height += 5;
		// The chest is drawn 25 px left of the rectangle's x; the weapon starts at the same point
		// and the smoke 12 px right and 10 px up from it.
		position.set(rectangle.x - 25, rectangle.y);
		positionWeapons.set(position);
		positionSmoke.set(position.x + 12, position.y + 10);
		
		// Each weapon frame is a 90x120 cut from one strip, stepping 90 px per type; any type not
		// listed gets the frame at x 630.
		if (type == Item.TYPE.SWORD) {
			aniWeapons = new Animation<TextureRegion>(0.1f, new TextureRegion(Asset.instance.atlas.findRegion("kageweapon-7-1"), 180, 0, 90, 120));
		}
		else if (type == Item.TYPE.DARTS1) {
			aniWeapons = new Animation<TextureRegion>(0.1f, new TextureRegion(Asset.instance.atlas.findRegion("kageweapon-7-1"), 270, 0, 90, 120));
		}
		else if (type == Item.TYPE.DARTS2) {
			aniWeapons = new Animation<TextureRegion>(0.1f, new TextureRegion(Asset.instance.atlas.findRegion("kageweapon-7-1"), 360, 0, 90, 120));
		}
		else if (type == Item.TYPE.LEASHES) {
			aniWeapons = new Animation<TextureRegion>(0.1f, new TextureRegion(Asset.instance.atlas.findRegion("kageweapon-7-1"), 450, 0, 90, 120));
		}
		else if (type == Item.TYPE.MINES) {
			aniWeapons = new Animation<TextureRegion>(0.1f, new TextureRegion(Asset.instance.atlas.findRegion("kageweapon-7-1"), 540, 0, 90, 120));
		}
		else {
			aniWeapons = new Animation<TextureRegion>(0.1f, new TextureRegion(Asset.instance.atlas.findRegion("kageweapon-7-1"), 630, 0, 90, 120));
		}
		
		aniWeapons.setPlayMode(Animation.PlayMode.LOOP);
	}
	
	public void update(float delta) {
		if (!isOpen) return;
		
		// Once open, the hit box height follows the weapon frame, which is 120 for every region
		// cut above.
		this.bounds.set(bounds.x, bounds.y, bounds.width, aniWeapons.getKeyFrame(0).getRegionHeight());
		this.time += delta;
		if (count > 0) {
			count += delta;
		}
		// The weapon sinks from -20 px/s while gaining 15 px/s each second. Example: speed reaches
		// 0 after about 1.33 s, about 13.3 px down, and the weapon is back at the chest after
		// about 2.67 s. Then the speed is reset and the bob repeats.
		if (count >= 1.8f) {
			velocity.y += 15f * delta;
			positionWeapons.y += velocity.y * delta;
			if (positionWeapons.y > position.y) {
				velocity.y = -20f;
			}
		}
	}
	
	public void render(SpriteBatch batch) {
		if (!isOpen) {
			if (aniCoffer != null) batch.draw(aniCoffer.getKeyFrame(0), position.x, position.y);
			return;
		}
		
		// count 0 means the burst is still playing. Its five 0.1 s frames finish once time reaches
		// 0.5, and setting count to 1 lets update start counting.
		if (count == 0) {
			if (aniCoffer != null) batch.draw(aniCoffer.getKeyFrame(0), position.x, position.y);
			if (aniExplore != null) {
				batch.draw(aniExplore.getKeyFrame(time), position.x + 22.5f, position.y + 17.5f);
				if (aniExplore.isAnimationFinished(this.time)) {
					count = 1;
				}
			}
		}
		else {
			if (count < 1.7f) {
				// Smoke rises 80 px per second using the frame delta, and lasts until count passes
				// 1.7, about 0.7 s after the burst.
				positionSmoke.y += Gdx.graphics.getDeltaTime() * 80f;
				// Key time 0.1 picks the second chest frame (x 90) instead of the first one used
				// while closed.
				if (aniCoffer != null) batch.draw(aniCoffer.getKeyFrame(0.1f), position.x, position.y);
				if (aniSmokes != null) batch.draw(aniSmokes.getKeyFrame(0), positionSmoke.x, positionSmoke.y);
				if (aniSmokes != null) batch.draw(aniSmokes.getKeyFrame(0), positionSmoke.x, positionSmoke.y - 10f);
				if (aniSmokes != null) batch.draw(aniSmokes.getKeyFrame(0), positionSmoke.x, positionSmoke.y - 20f);
			}
			else {
				if (aniAura != null) batch.draw(aniAura.getKeyFrame(time), position.x + 20, position.y + 30);
				if (aniWeapons != null) batch.draw(aniWeapons.getKeyFrame(0), positionWeapons.x, positionWeapons.y);
				if (aniCoffer != null) batch.draw(aniCoffer.getKeyFrame(0.1f), position.x, position.y);
			}
		}
	}
	
	/**
	 * Drops all references. render reads the position fields without a null check, so the object
	 * must not be drawn after this.
	 */
	public void dispose() {
		aniAura = null;
		aniCoffer = null;
		aniExplore = null;
		aniSmokes = null;
		aniWeapons = null;
		
		bounds = null;
		position = null;
		positionSmoke = null;
		positionWeapons = null;
	}
}
