/*
 * Base for enemies owned by an Enemy, which gives access to the level, the map and the ninja. It
 * keeps two rectangles. bounds is copied once at construction, while boundsCollis shifts with
 * position on every move call and is the one tested against tile layers, other enemies' bounds and
 * the ninja. Playback runs on time, which setAct resets and nextFrame or setFrame step by whole
 * frame durations. ninjaWeak applies contact damage to the level and spawns a blood effect.
 * Subclasses supply attack and create, and may override init, which the constructor calls last.
 */
package com.rennovel.ninjakage.game.object.enemy;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.object.kage.Effects;
import com.rennovel.ninjakage.game.object.kage.Ninja;
import com.rennovel.ninjakage.utils.Func;

public abstract class AEnemy {
	public Enemy enemy;
	public Enemy.NAME name;
	public Enemy.DIRECTION direc;
	public Enemy.ACT act;
	public float hp = 1;
	public boolean isVisi = false;
	public Vector2 position = new Vector2();
	public Vector2 velocity = new Vector2();
	public boolean isRevival = false;
	public Rectangle bounds = new Rectangle();
	public Rectangle boundsCollis = new Rectangle();
	public Animation<TextureRegion> animation;
	/**
	 * time is the animation clock that render reads and that setAct, nextFrame and setFrame
	 * change.
	 */
	public float time, timeWeak, count;
	public Enemy.TYPE type;

	public AEnemy(Enemy enemy, Enemy.NAME name, Enemy.DIRECTION direc,
			Enemy.ACT act, Rectangle bounds, Enemy.TYPE type) {
		this.enemy = enemy;
		this.name = name;
		this.direc = direc;
		this.act = act;
		// Rectangle.set copies the values, so later moves of boundsCollis change neither bounds
		// nor the caller's rectangle.
		this.bounds.set(bounds);
		this.boundsCollis.set(bounds);
		this.type = type;
		// init runs before any subclass field initializers, so an override must not rely on values
		// those initializers assign.
		init();
	}

	public void init() {

	}

	/**
	 * Nothing is drawn until an animation has been set.
	 */
	public void render(SpriteBatch batch) {
		if (animation != null)
			batch.draw(animation.getKeyFrame(time), position.x,
					position.y);
	}

	/**
	 * The explosion sound plays only when hp is exactly -5; any other hp destroys silently.
	 */
	public void destroy() {
		if (hp == -5)
			enemy.level.audio.play(Asset.instance.assetAudio.sExplosion);
	}

	public abstract void attack(float deltaTime);

	public abstract void create();

	/**
	 * Every move overload shifts boundsCollis and position by the same amount, so the offset
	 * between them stays fixed.
	 */
	public void move(float x, float y) {
		boundsCollis.x += x;
		boundsCollis.y += y;
		position.x += x;
		position.y += y;
	}
	/**
	 * For example, velocity (100, 0) with deltaTime 0.016 moves both x values by 1.6.
	 */
	public void move(float deltaTime){
		boundsCollis.x += velocity.x*deltaTime;
		boundsCollis.y += velocity.y*deltaTime;
		position.x += velocity.x*deltaTime;
		position.y += velocity.y*deltaTime;
	}
	public void move(float velX, float velY, float deltaTime) {
		boundsCollis.x += velX*deltaTime;
		boundsCollis.y += velY*deltaTime;
		position.x += velX*deltaTime;
		position.y += velY*deltaTime;
	}

	public void setAct(Animation animation) {
		time = 0f;
		this.animation = animation;
	}

	/**
	 * This needs a non-null animation. With a frame duration of 0.1, setFrame(3) sets time to 0.3
	 * and nextFrame then makes it 0.4.
	 */
	public void nextFrame() {
		time += animation.getFrameDuration();
	}

	public void setFrame(int frame) {
		this.time = frame * animation.getFrameDuration();
	}

	/**
	 * Returns true at the first overlapping tile rectangle, and false for an empty layer.
	 */
	public boolean isCollisionWithTileLayer2() {
		for (Rectangle r : enemy.level.map.tileLayer2)
			if (Func.collisionRectangle(boundsCollis, r))
				return true;
		return false;
	}

	public boolean isCollisionWithTileLayer3() {
		for (Rectangle r : enemy.level.map.tileLayer3)
			if (Func.collisionRectangle(boundsCollis, r))
				return true;
		return false;
	}

	public boolean isCollisionWithBoundsEnemy() {
		for (Rectangle r : enemy.boundsEnemy)
			if (Func.collisionRectangle(boundsCollis, r))
				return true;
		return false;
	}

	public boolean isCollisionWithNinja() {
		return Func.collisionRectangle(boundsCollis, enemy.level.ninja.bounds);
	}

	/**
	 * Damage applies only on overlap while the ninja's hpLoss is 0. Setting hpLoss to 0.05 blocks
	 * further deductions until hpLoss is back at 0. Returns true only when a point of level hp was
	 * taken.
	 */
	public boolean ninjaWeak() {
		if (Func.collisionRectangle(boundsCollis, enemy.level.ninja.bounds)) {
			if (enemy.level.ninja.hpLoss == 0f) {
				enemy.level.hp--;
				enemy.level.ninja.hpLoss = 0.05f;

				// The effect uses four 40x40 frames cut in a row from the blood region, each
				// lasting 0.1 seconds.
				Animation<TextureRegion> aniBlood = new Animation<TextureRegion>(0.1f, new TextureRegion(
						Asset.instance.atlas.findRegion("blood1-4-1"), 0, 0, 40, 40), new TextureRegion(
						Asset.instance.atlas.findRegion("blood1-4-1"), 40, 0, 40, 40),new TextureRegion(
						Asset.instance.atlas.findRegion("blood1-4-1"), 80, 0, 40, 40),new TextureRegion(
						Asset.instance.atlas.findRegion("blood1-4-1"), 120, 0, 40, 40));
				// When the ninja faces left, the frames found at the four 0.1-second steps are
				// mirrored horizontally.
				if(enemy.level.ninja.direc == Ninja.DIRECTION.LEFT){
					aniBlood.getKeyFrame(0f).flip(true, false);
					aniBlood.getKeyFrame(0.1f).flip(true, false);
					aniBlood.getKeyFrame(0.2f).flip(true, false);
					aniBlood.getKeyFrame(0.3f).flip(true, false);
				}

				// The spark point is the midpoint between the two centres, clamped inside the
				// ninja's span. For example, enemy x 0 and width 20 (centre 10) with ninja x 50
				// and width 20 (centre 60) gives 35, which is clamped to 50. The y value uses a
				// point three quarters up the enemy instead of its centre.
				float x = Math.min(Math.max((boundsCollis.x + boundsCollis.width / 2 + enemy.level.ninja.bounds.x + enemy.level.ninja.bounds.width / 2) / 2, enemy.level.ninja.bounds.x), enemy.level.ninja.bounds.x + enemy.level.ninja.bounds.width);
				float y = Math.min(Math.max((boundsCollis.y + boundsCollis.height * 3 / 4 + enemy.level.ninja.bounds.y + enemy.level.ninja.bounds.height / 2) / 2, enemy.level.ninja.bounds.y), enemy.level.ninja.bounds.y + enemy.level.ninja.bounds.height);
				enemy.level.ninja.item.effects.add(new Effects(aniBlood,new Vector2(x, y)));
				return true;
			}
		}
		return false;
	}

	/**
	 * Builds 16 frames of 64x64 from a 4x4 grid, read row by row, at 0.1 seconds each, for 1.6
	 * seconds in all.
	 */
	public Animation aniMonsterBioExplore() {
		return new Animation(0.1f,
				new TextureRegion(
						Asset.instance.atlas.findRegion("quaino-4-4"), 0, 0, 64,
						64),
				new TextureRegion(
						Asset.instance.atlas.findRegion("quaino-4-4"), 64, 0,
						64, 64),
				new TextureRegion(
						Asset.instance.atlas.findRegion("quaino-4-4"), 128, 0,
						64, 64),
				new TextureRegion(
						Asset.instance.atlas.findRegion("quaino-4-4"), 192, 0,
						64, 64),
				new TextureRegion(
						Asset.instance.atlas.findRegion("quaino-4-4"), 0, 64,
						64, 64),
				new TextureRegion(
						Asset.instance.atlas.findRegion("quaino-4-4"), 64, 64,
						64, 64),
				new TextureRegion(
						Asset.instance.atlas.findRegion("quaino-4-4"), 128, 64,
						64, 64),
				new TextureRegion(
						Asset.instance.atlas.findRegion("quaino-4-4"), 192, 64,
						64, 64),
				new TextureRegion(
						Asset.instance.atlas.findRegion("quaino-4-4"), 0, 128,
						64, 64),
				new TextureRegion(
						Asset.instance.atlas.findRegion("quaino-4-4"), 64, 128,
						64, 64),
				new TextureRegion(
						Asset.instance.atlas.findRegion("quaino-4-4"), 128, 128,
						64, 64),
				new TextureRegion(
						Asset.instance.atlas.findRegion("quaino-4-4"), 192, 128,
						64, 64),
				new TextureRegion(
						Asset.instance.atlas.findRegion("quaino-4-4"), 0, 192,
						64, 64),
				new TextureRegion(
						Asset.instance.atlas.findRegion("quaino-4-4"), 64, 192,
						64, 64),
				new TextureRegion(
						Asset.instance.atlas.findRegion("quaino-4-4"), 128,
						192, 64, 64),
				new TextureRegion(
						Asset.instance.atlas.findRegion("quaino-4-4"), 192,
						192, 64, 64));
	}
	/**
	 * Builds five 50x45 frames from a single row at 0.1 seconds each, for 0.5 seconds in all.
	 */
	public Animation aniMonsterMechExplore() {
		return new Animation(0.1f,
				new TextureRegion(
						Asset.instance.atlas.findRegion("nolaser-5-1"), 0, 0, 50,
						45),
				new TextureRegion(
						Asset.instance.atlas.findRegion("nolaser-5-1"), 50, 0,
						50, 45),
				new TextureRegion(
						Asset.instance.atlas.findRegion("nolaser-5-1"), 100, 0,
						50, 45),
				new TextureRegion(
						Asset.instance.atlas.findRegion("nolaser-5-1"), 150, 0,
						50, 45),
				new TextureRegion(
						Asset.instance.atlas.findRegion("nolaser-5-1"), 200, 0,
						50, 45));
	}

	/**
	 * After this call the enemy must not be moved, drawn or collision-tested, because those
	 * methods dereference the fields that are set to null here.
	 */
	public void dispose() {
		name = null;
		direc = null;
		act = null;
		position = null;
		velocity = null;
		animation = null;
		bounds = null;
		boundsCollis = null;
	}
}
