/*
 * Runs the ninja's movement and action handlers: moveUp, moveDown, moveLeft, moveRight, jump and
 * attack read and change the flags, place and motion stored on the shared Ninja, call setAct to
 * choose an animation, and call move to shift bounds and position together. Collision is tested
 * after the fact: a handler moves the bounds first, asks CollisionWithMap about the tile layers,
 * and undoes the step if it overlaps. The camera follows the ninja here only through the dt-scaled
 * move, and only while the level is in FREE state. render draws the current key frame mirrored to
 * the facing direction.
 */
package com.rennovel.ninjakage.game.object.kage;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.rennovel.ninjakage.game.Level;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.object.kage.item.Booms;
import com.rennovel.ninjakage.game.object.kage.item.Darts;
import com.rennovel.ninjakage.game.object.kage.item.Item;
import com.rennovel.ninjakage.game.object.kage.item.Leashes;
import com.rennovel.ninjakage.game.object.kage.item.Swords;
import com.rennovel.ninjakage.game.object.kage.item.Ultimate;
import com.rennovel.ninjakage.inputprocesser.InputHandle;

public class Act {

	/**
	 * setAct maps each value to one animation; attack picks the LOW, SWING, JUMP and LADDER
	 * variants of FIGHT, DART and LEASHES for crouching, wall, airborne and ladder poses.
	 */
	public enum ACT {
		KAGE_APPEAR, KAGE_DIE, KAGE_STANDING, KAGE_RUN, KAGE_JUMP, KAGE_SWING, KAGE_SWINGFLIP, KAGE_SWINGFLIPFORWARD, KAGE_LADDER, KAGE_FIGHT, KAGE_FIGHTLOW, KAGE_FIGHTSWING, KAGE_FIGHTJUMP, KAGE_FIGHTLADDER, KAGE_DART, KAGE_DARTLOW, KAGE_DARTSWING, KAGE_DARTJUMP, KAGE_DARTLADDER, KAGE_LEASHES, KAGE_LEASHESLOW, KAGE_LEASHESSWING, KAGE_LEASHESJUMP, KAGE_LEASHESLADDER, KAGE_WEAK
	};

	private ACT act;
	/**
	 * Set to 0.1 in the constructor and only read through getFrameDuration; nextFrame and setFrame
	 * take their timing from the current animation instead.
	 */
	private float frameDuration;

	/**
	 * Every method reads and writes this ninja's fields directly, including its animation clock,
	 * so Act keeps no copy of position or time.
	 */
	private Ninja ninja;

	public Act(Ninja ninja) {
		this.act = ACT.KAGE_APPEAR;
		this.frameDuration = 0F;
		this.ninja = ninja;
		this.frameDuration = 0.1F;
	}

	/**
	 * Resets the animation clock to 0 so the new animation starts at its first frame; calling it
	 * again with the current act also restarts it, which is why the move handlers check getAct
	 * before switching to KAGE_RUN.
	 */
	public void setAct(ACT act) {
		this.act = act;
		ninja.time = 0F;

		// set animation for Ninja
		switch (this.act) {
		case KAGE_APPEAR:
			ninja.setAnimation(Asset.instance.assetKage.aniKageAppear);
			break;
		case KAGE_DIE:
			ninja.setAnimation(Asset.instance.assetKage.aniKageDie);
			break;
		case KAGE_FIGHT:
			ninja.setAnimation(Asset.instance.assetKage.aniKageFight);
			break;
		case KAGE_FIGHTJUMP:
			ninja.setAnimation(Asset.instance.assetKage.aniKageFightJump);
			break;
		case KAGE_FIGHTLOW:
			ninja.setAnimation(Asset.instance.assetKage.aniKageFightLow);
			break;
		case KAGE_FIGHTSWING:
			ninja.setAnimation(Asset.instance.assetKage.aniKageFightSwing);
			break;
		case KAGE_FIGHTLADDER:
			ninja.setAnimation(Asset.instance.assetKage.aniKageFightLadder);
			break;
		case KAGE_DART:
			ninja.setAnimation(Asset.instance.assetKage.aniKageDart);
			break;
		case KAGE_DARTJUMP:
			ninja.setAnimation(Asset.instance.assetKage.aniKageDartJump);
			break;
		case KAGE_DARTLADDER:
			ninja.setAnimation(Asset.instance.assetKage.aniKageDartLadder);
			break;
		case KAGE_DARTLOW:
			ninja.setAnimation(Asset.instance.assetKage.aniKageDartLow);
			break;
		case KAGE_DARTSWING:
			ninja.setAnimation(Asset.instance.assetKage.aniKageDartSwing);
			break;
		case KAGE_LADDER:
			ninja.setAnimation(Asset.instance.assetKage.aniKageLadder);
			break;
		case KAGE_LEASHES:
			ninja.setAnimation(Asset.instance.assetKage.aniKageLeashes);
			break;
		case KAGE_LEASHESJUMP:
			ninja.setAnimation(Asset.instance.assetKage.aniKageLeashesJump);
			break;
		case KAGE_LEASHESLADDER:
			ninja.setAnimation(Asset.instance.assetKage.aniKageLeashesLadder);
			break;
		case KAGE_LEASHESLOW:
			ninja.setAnimation(Asset.instance.assetKage.aniKageLeashesLow);
			break;
		case KAGE_LEASHESSWING:
			ninja.setAnimation(Asset.instance.assetKage.aniKageLeashesSwing);
			break;
		case KAGE_JUMP:
			ninja.setAnimation(Asset.instance.assetKage.aniKageJump);
			break;
		case KAGE_RUN:
			ninja.setAnimation(Asset.instance.assetKage.aniKageRun);
			break;
		case KAGE_STANDING:
			ninja.setAnimation(Asset.instance.assetKage.aniKageStangding);
			break;
		case KAGE_SWING:
			ninja.setAnimation(Asset.instance.assetKage.aniKageSwing);
			break;
		case KAGE_SWINGFLIP:
			ninja.setAnimation(Asset.instance.assetKage.aniKageSwingFlip);
			break;
		case KAGE_SWINGFLIPFORWARD:
			ninja.setAnimation(Asset.instance.assetKage.aniKageSwingFlipForward);
			break;
		case KAGE_WEAK:
			ninja.setAnimation(Asset.instance.assetKage.aniKageWeak);
			break;
		}
	}

	/**
	 * Flipping changes the key frame region itself, so it is flipped only when its flip state
	 * disagrees with the direction; without the check each call would toggle it back and forth.
	 */
	public void render(SpriteBatch batch) {
		if (ninja.direc == Ninja.DIRECTION.RIGHT) {
			if (ninja.animation.getKeyFrame(ninja.time).isFlipX()) {
				ninja.animation.getKeyFrame(ninja.time).flip(true, false);
			}
		} else {
			if (!ninja.animation.getKeyFrame(ninja.time).isFlipX()) {
				ninja.animation.getKeyFrame(ninja.time).flip(true, false);
			}
		}

		// The aura is drawn first, 20 units right of the ninja, so the ninja sprite is drawn over
		// it.
		if (this.act == ACT.KAGE_APPEAR) {
			batch.draw(Asset.instance.assetKage.aniAura.getKeyFrame(ninja.time), ninja.position.x + 20, ninja.position.y);
		}

		batch.draw(ninja.animation.getKeyFrame(ninja.time), ninja.position.x, ninja.position.y);
	}

	/**
	 * Steps exactly one frame of the current animation, e.g. with a 0.1 duration time goes from
	 * 0.3 to 0.4.
	 */
	public void nextFrame() {
		ninja.time += ninja.animation.getFrameDuration();
	}

	/**
	 * Jumps to a frame index: frame 3 at 0.1 per frame gives time 0.3.
	 */
	public void setFrame(int frame) {
		ninja.time = frame * ninja.animation.getFrameDuration();
	}

	public ACT getAct() {
		return act;
	}

	public float getFrameDuration() {
		return frameDuration;
	}

	public void resetTime() {
		ninja.time = 0;
	}

	/**
	 * Camera x follows only outside a dead zone: with camera x at 500 it moves right while the
	 * ninja is past 470 and moving right, and left while the ninja is under 360 and moving left; y
	 * works the same way with camera y + 20 and camera y - 110.
	 */
	public void moveCam(float dx, float dy) {
		if ((ninja.position.x > ninja.level.wc.cameraHelper.getPosition().x - 30 && dx > 0) || (ninja.position.x < ninja.level.wc.cameraHelper.getPosition().x - 140 && dx < 0)) {
			ninja.level.wc.cameraHelper.getPosition().x += dx;
		}

		if ((ninja.position.y > ninja.level.wc.cameraHelper.getPosition().y + 20 && dy > 0) || (ninja.position.y < ninja.level.wc.cameraHelper.getPosition().y - 110 && dy < 0)) {
			ninja.level.wc.cameraHelper.getPosition().y += dy;
		}
	}

	/**
	 * Same dead zone as moveCam(dx, dy), but each step is the ninja's velocity times dt.
	 */
	public void moveCam(float dt) {
		if ((ninja.position.x > ninja.level.wc.cameraHelper.getPosition().x - 30 && ninja.velocity.x > 0) || (ninja.position.x < ninja.level.wc.cameraHelper.getPosition().x - 140 && ninja.velocity.x < 0)) {
			ninja.level.wc.cameraHelper.getPosition().x += ninja.velocity.x * dt;
		}

		if ((ninja.position.y > ninja.level.wc.cameraHelper.getPosition().y + 20 && ninja.velocity.y > 0) || (ninja.position.y < ninja.level.wc.cameraHelper.getPosition().y - 110 && ninja.velocity.y < 0)) {
			ninja.level.wc.cameraHelper.getPosition().y += dt * ninja.velocity.y;
		}
	}

	/**
	 * Uses a narrower dead zone than the other overloads (x at -20 and -130, y at 0 and -90) and
	 * clears cameraHelper.isLerp after every call.
	 */
	public void moveCam(float dx, float dy, float dt) {
		if ((ninja.position.x > ninja.level.wc.cameraHelper.getPosition().x - 20 && dx > 0) || (ninja.position.x < ninja.level.wc.cameraHelper.getPosition().x - 130 && dx < 0)) {
			ninja.level.wc.cameraHelper.getPosition().x += dx * dt;
		}

		if ((ninja.position.y > ninja.level.wc.cameraHelper.getPosition().y && dy > 0) || (ninja.position.y < ninja.level.wc.cameraHelper.getPosition().y - 90 && dy < 0)) {
			ninja.level.wc.cameraHelper.getPosition().y += dt * dy;
		}
		ninja.level.wc.cameraHelper.isLerp = false;
	}

	/**
	 * Shifts bounds and position by the same amount so the two stay in step; it does no collision
	 * or edge check, which lets callers use it for probe-and-undo steps.
	 */
	public void move(float dx, float dy) {
		ninja.bounds.x += dx;
		ninja.bounds.y += dy;
		ninja.position.x += dx;
		ninja.position.y += dy;
	}

	/**
	 * Integrates velocity over dt, e.g. velocity (100, -50) with dt 0.02 moves both by (2, -1).
	 */
	public void move(float dt) {
		ninja.bounds.x += ninja.velocity.x * dt;
		ninja.bounds.y += ninja.velocity.y * dt;
		ninja.position.x += ninja.velocity.x * dt;
		ninja.position.y += dt * ninja.velocity.y;
	}

	public void move(float dx, float dy, float dt) {
		// The whole step, vertical part included, is dropped if the bounds would pass left of the
		// level's origin window x.
		if (ninja.bounds.x + dt * dx >= ninja.level.getOriginWindowX()) { // ninja
																			// di
																			// chuyen
			ninja.bounds.x += dt * dx;
			ninja.bounds.y += dt * dy;
			ninja.position.x += dt * dx;
			ninja.position.y += dt * dy;

			// The camera follows only while the level is in FREE state.
			if (ninja.level.currentState == Level.STATESCREEN.FREE) {
				moveCam(dx, dy, dt);
			}
		}
	}

	/**
	 * On a wall the up action becomes a jump; during a jump, its after-phase or an attack it does
	 * nothing.
	 */
	public void moveUp(float dt) {
		if (!ninja.isFight) {
			if (ninja.place == Ninja.Place.WALL) {
				jump();
			} else {
				if (!ninja.isJump && !ninja.isJumpAfter) {
					if (ninja.place == Ninja.Place.LADDER) {
						// Climbs at 80 units per second and advances the climb animation by the
						// same dt.
						ninja.time += dt;
						move(0, 80, dt);
						// Once the bounds leave the layer-4 tiles, the ninja is pushed up one unit
						// at a time until it is clear of layers 2 and 3, lifted 2 more, and handed
						// over to falling with zero vertical speed.
						if (!ninja.collision.isCollisionWithTileLayer4()) {
							while (ninja.collision.isCollisionWithTileLayer2() || ninja.collision.isCollisionWithTileLayer3()) {
								ninja.act.move(0, 1);
							}
							move(0, 2);
							ninja.place = Ninja.Place.AIR;
							ninja.motion = Ninja.Motion.FALLING;
							ninja.velocity.y = 0;
							ninja.isJump = true;
						}
					} else {
						// Touching layer-4 tiles starts a climb: the ninja slides left until the
						// bounds leave them, steps 35 right from that point, and enters LADDER.
						if (ninja.collision.isCollisionWithTileLayer4()) {
							while (ninja.collision.isCollisionWithTileLayer4()) {
								move(-1, 0);
							}
							move(35, 0);
							setAct(ACT.KAGE_LADDER);
							ninja.place = Ninja.Place.LADDER;
						}
					}
				}
			}
		}
	}

	/**
	 * Does nothing mid-jump, in the after-jump phase or while attacking.
	 */
	public void moveDown(float dt) {
		if (!ninja.isJump && !ninja.isJumpAfter && !ninja.isFight) {
			if (ninja.place == Ninja.Place.LADDER) {
				ninja.time += dt;
				// While already overlapping layer 2 or 3, the ninja keeps descending at 80 units
				// per second.
				if (ninja.collision.isCollisionWithTileLayer2() || ninja.collision.isCollisionWithTileLayer3()) {
					move(0, -80, dt);
				} else {
					move(0, -80, dt);
					// Otherwise a step that newly hits layer 2 or 3 is undone, and the ninja
					// leaves the ladder as falling with zero vertical speed.
					if (ninja.collision.isCollisionWithTileLayer2() || ninja.collision.isCollisionWithTileLayer3()) {
						move(0, 80, dt);
						ninja.place = Ninja.Place.AIR;
						ninja.motion = Ninja.Motion.FALLING;
						ninja.velocity.y = 0;
						ninja.isJump = true;
					}
				}
			} else {

				// Touching layer-4 tiles off a ladder makes the ninja crouch; the checks stop
				// setAct from restarting the crouch animation every call and stop a crouch on a
				// wall.
				if (ninja.collision.isCollisionWithTileLayer4()) {
					if (ninja.place != Ninja.Place.WALL && ninja.motion != Ninja.Motion.CROUCHING) {
						setAct(ACT.KAGE_FIGHTLOW);
						ninja.motion = Ninja.Motion.CROUCHING;
					}
				} else {
					// Probes 3 units down for layer-4 tiles. If found, the ninja snaps onto them
					// as in moveUp; if not, the probe is undone and the ninja crouches.
					move(0, -3);
					if (ninja.collision.isCollisionWithTileLayer4()) {
						while (ninja.collision.isCollisionWithTileLayer4()) {
							move(-1, 0);
						}
						move(35, 0);
						setAct(ACT.KAGE_LADDER);
						ninja.place = Ninja.Place.LADDER;
					} else {
						move(0, 3);
						if (ninja.place != Ninja.Place.WALL && ninja.motion != Ninja.Motion.CROUCHING) {
							setAct(ACT.KAGE_FIGHTLOW);
							ninja.motion = Ninja.Motion.CROUCHING;
						}
					}
				}
			}
		}
	}

	public void moveLeft(float dt) {
		if (!ninja.isFight) {
			// Move Left
			if (!ninja.isJump && getAct() != Act.ACT.KAGE_RUN && getAct() != Act.ACT.KAGE_SWING && !ninja.isJumpAfter) {
				// Starts the run or wall-swing animation only when it is not already playing,
				// since setAct would restart it; AIR and LADDER keep their act, but landed is
				// still reset.
				switch (ninja.place) {
				case FLOOR:
				case PLATFORM:
					setAct(Act.ACT.KAGE_RUN);
					break;
				case WALL:
					setAct(Act.ACT.KAGE_SWING);
					break;
				}
				ninja.landed = 0;
			}

			// During the after-jump phase neither facing nor position changes.
			if (!ninja.isJumpAfter) {
				if (ninja.direc == Ninja.DIRECTION.RIGHT)
					ninja.direc = Ninja.DIRECTION.LEFT;

				if (!ninja.isJump) {
					ninja.time += dt;
				}

				// Ladders, swinging and diving give no horizontal control. The step is velocity.x
				// times dt (100 and 0.016 give 1.6 units) and is undone on layer 2; layer 3 blocks
				// it only when not jumping and not on a wall.
				if (ninja.place != Ninja.Place.LADDER && ninja.motion != Ninja.Motion.SWINGING && ninja.motion != Ninja.Motion.DIVING) {
					move(-ninja.velocity.x, 0, dt);
					if (ninja.collision.isCollisionWithTileLayer2()) {
						move(ninja.velocity.x, 0, dt);
					} else if (!ninja.isJump && ninja.place != Ninja.Place.WALL && ninja.collision.isCollisionWithTileLayer3()) {
						move(ninja.velocity.x, 0, dt);
					}
				}
			}
		}
	}

	/**
	 * Mirror of moveLeft with the sign of the step reversed.
	 */
	public void moveRight(float dt) {
		if (!ninja.isFight) {
			// Move Right
			if (!ninja.isJump && getAct() != Act.ACT.KAGE_RUN && getAct() != Act.ACT.KAGE_SWING && !ninja.isJumpAfter) {
				switch (ninja.place) {
				case FLOOR:
				case PLATFORM:
					setAct(Act.ACT.KAGE_RUN);
					break;
				case WALL:
					setAct(Act.ACT.KAGE_SWING);
					break;
				}
				ninja.landed = 0;
			}

			if (!ninja.isJumpAfter) {
				if (ninja.direc == Ninja.DIRECTION.LEFT)
					ninja.direc = Ninja.DIRECTION.RIGHT;

				if (!ninja.isJump) {
					ninja.time += dt;
				}

				if (ninja.place != Ninja.Place.LADDER && ninja.motion != Ninja.Motion.SWINGING && ninja.motion != Ninja.Motion.DIVING) {
					move(ninja.velocity.x, 0, dt);
					if (ninja.collision.isCollisionWithTileLayer2()) {
						move(-ninja.velocity.x, 0, dt);
					} else if (!ninja.isJump && ninja.place != Ninja.Place.WALL && ninja.collision.isCollisionWithTileLayer3()) {
						move(-ninja.velocity.x, 0, dt);
					}
				}
			}
		}
	}

	// kage jump
	public void jump() {
		// Ignored while attacking, jumping or in the after-jump phase; tJump restarts at 0 for
		// each jump that gets this far.
		if (!ninja.isFight && !ninja.isJump && !ninja.isJumpAfter) {
			ninja.tJump = 0;
			switch (ninja.place) {
			case FLOOR:
				setAct(ACT.KAGE_JUMP);
				ninja.motion = Ninja.Motion.AIRBORNE;
				ninja.place = Ninja.Place.AIR;
				// Upward launch speed; a normal platform jump uses the same 34.
				ninja.velocity.y = 34F;
				ninja.isJump = true;
				break;
			case PLATFORM:
				// With down held on a platform: probe 80 units lower and dive only if nothing in
				// layer 2 is there; the final +80 undoes the probe, leaving a net 45 units down
				// after a dive and no move otherwise.
				if (InputHandle.getKeyDown()) {
					move(0, -80);
					if (!ninja.collision.isCollisionWithTileLayer2()) {
						setAct(ACT.KAGE_SWINGFLIPFORWARD);
						ninja.motion = Ninja.Motion.DIVING;
						ninja.velocity.y = -6F;
						move(0, -45);
						ninja.isJump = true;
					}
					move(0, 80);
				} else {
					// A normal platform jump needs the current bounds to be clear of layer 2.
					if (!ninja.collision.isCollisionWithTileLayer2()) {
						setAct(ACT.KAGE_JUMP);
						ninja.motion = Ninja.Motion.AIRBORNE;
						ninja.place = Ninja.Place.AIR;
						ninja.velocity.y = 34F;
						ninja.isJump = true;
					}
				}
				break;
			case WALL:
				// With up held on a wall: probe 50 up for layer 2. If clear, the bounds move by
				// height - 89 while position is put back, then both drop 20, so after the closing
				// -50 the bounds end height - 109 and position 20 from where they started; place
				// stays WALL. If blocked, nothing moves.
				if (InputHandle.getKeyUp()) {
					move(0, 50);
					if (!ninja.collision.isCollisionWithTileLayer2()) {
						setAct(ACT.KAGE_SWINGFLIP);
						move(0, ninja.bounds.height - 89F);
						ninja.position.add(0, 89F - ninja.bounds.height);
						ninja.motion = Ninja.Motion.SWINGING;
						ninja.velocity.y = 30F;
						move(0, -20);
						ninja.isJump = true;
					}
					move(0, -50);
				} else {
					// Without up the ninja lets go: position shifts by 89 - height, both drop 20,
					// and the fall starts from zero vertical speed.
					setAct(ACT.KAGE_JUMP);
					ninja.position.add(0, 89F - ninja.bounds.height);
					ninja.motion = Ninja.Motion.AIRBORNE;
					ninja.place = Ninja.Place.AIR;
					move(0, -20);
					ninja.velocity.y = 0f;
					ninja.isJump = true;
				}
				break;
			}
		}
	}

	// kage attack
	public void attack() {
		// Projectiles come first: with any darts or mines left, a Booms item is spawned when mines
		// remain, otherwise Darts; the equipped weapon is used only when both counts are 0.
		if (!ninja.isFight) {
			if (ninja.item.numDarts > 0 || ninja.item.numMines > 0) {
				switch (ninja.motion) {
				case GROUNDED:
					switch (ninja.place) {
					case FLOOR:
					case PLATFORM:
						setAct(ACT.KAGE_DART);
						ninja.isFight = true;

						if (ninja.item.numMines > 0) { // boom
							ninja.item.aItem.add(new Booms(0.15F, ninja));
						} else { // darts
							ninja.item.aItem.add(new Darts(0.15F, ninja));
						}
						break;
					case WALL:
						setAct(ACT.KAGE_DARTSWING);
						ninja.isFight = true;

						ninja.isFight = true;

						if (ninja.item.numMines > 0) { // boom
							ninja.item.aItem.add(new Booms(0.15F, ninja));
						} else { // darts
							ninja.item.aItem.add(new Darts(0.15F, ninja));
						}
						break;
					case LADDER:
						setAct(ACT.KAGE_DARTLADDER);
						ninja.isFight = true;

						ninja.isFight = true;

						if (ninja.item.numMines > 0) { // boom
							ninja.item.aItem.add(new Booms(0.15F, ninja));
						} else { // darts
							ninja.item.aItem.add(new Darts(0.15F, ninja));
						}
						break;
					}
					break;
				case CROUCHING:
					setAct(ACT.KAGE_DARTLOW);
					ninja.isFight = true;

					ninja.isFight = true;

					if (ninja.item.numMines > 0) { // boom
						ninja.item.aItem.add(new Booms(0.15F, ninja));
					} else { // darts
						ninja.item.aItem.add(new Darts(0.15F, ninja));
					}
					break;
				case AIRBORNE:
				case FALLING:
					// Mid-air attacks start only while vertical speed is above -8, so a fast fall
					// starts no attack.
					if (ninja.velocity.y > -8f) {
						setAct(ACT.KAGE_DARTJUMP);
						ninja.isFight = true;

						ninja.isFight = true;

						if (ninja.item.numMines > 0) { // boom
							ninja.item.aItem.add(new Booms(0.15F, ninja));
						} else { // darts
							ninja.item.aItem.add(new Darts(0.15F, ninja));
						}
					}
					break;
				}
				// Set after the switch, so isFight and landed change on every projectile attempt,
				// including a fast fall where no act was started.
				ninja.isFight = true;
				ninja.landed = 0;
			} else {
				// Sword and leash attacks use the same motion-and-place table, passing 0.15 to
				// Swords and 0.2 to Leashes.
				if (ninja.item.type == Item.TYPE.SWORD) {
					switch (ninja.motion) {
					case GROUNDED:
						switch (ninja.place) {
						case FLOOR:
						case PLATFORM:
							setAct(ACT.KAGE_FIGHT);
							ninja.item.aItem.add(new Swords(0.15F, ninja));
							ninja.isFight = true;
							break;
						case WALL:
							setAct(ACT.KAGE_FIGHTSWING);
							ninja.item.aItem.add(new Swords(0.15F, ninja));
							ninja.isFight = true;
							break;
						case LADDER:
							setAct(ACT.KAGE_FIGHTLADDER);
							ninja.item.aItem.add(new Swords(0.15F, ninja));
							ninja.isFight = true;
							break;
						}
						break;
					case CROUCHING:
						setAct(ACT.KAGE_FIGHTLOW);
						ninja.item.aItem.add(new Swords(0.15F, ninja));
						ninja.isFight = true;
						break;
					case AIRBORNE:
					case FALLING:
						if (ninja.velocity.y > -8f) {
							setAct(ACT.KAGE_FIGHTJUMP);
							ninja.item.aItem.add(new Swords(0.15F, ninja));
							ninja.isFight = true;
						}
						break;
					}
				} else if (ninja.item.type == Item.TYPE.LEASHES) {
					switch (ninja.motion) {
					case GROUNDED:
						switch (ninja.place) {
						case FLOOR:
						case PLATFORM:
							setAct(ACT.KAGE_LEASHES);
							ninja.item.aItem.add(new Leashes(0.2F, ninja));
							ninja.isFight = true;
							break;
						case WALL:
							setAct(ACT.KAGE_LEASHESSWING);
							ninja.item.aItem.add(new Leashes(0.2F, ninja));
							ninja.isFight = true;
							break;
						case LADDER:
							setAct(ACT.KAGE_LEASHESLADDER);
							ninja.item.aItem.add(new Leashes(0.2F, ninja));
							ninja.isFight = true;
							break;
						}
						break;
					case CROUCHING:
						setAct(ACT.KAGE_LEASHESLOW);
						ninja.item.aItem.add(new Leashes(0.2F, ninja));
						ninja.isFight = true;
						break;
					case AIRBORNE:
					case FALLING:
						if (ninja.velocity.y > -8f) {
							setAct(ACT.KAGE_LEASHESJUMP);
							ninja.item.aItem.add(new Leashes(0.2F, ninja));
							ninja.isFight = true;
						}
						break;
					}
					// landed is reset only when a leash attack actually started.
					if (ninja.isFight) {
						ninja.landed = 0;
					}
				} else if (ninja.item.type == Item.TYPE.ULTIMATE) {
					// The ultimate ignores motion and place and leaves the current act unchanged.
					ninja.isFight = true;
					ninja.item.aItem.add(new Ultimate(0F, ninja));
				}
			}
		}
	}
}
