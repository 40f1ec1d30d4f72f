/*
 * Tells whether the ninja's current bounds overlap any rectangle in tile layer 2, 3 or 4 of the
 * level map, returning on the first hit and false for an empty layer. Act moves the bounds before
 * asking, so each answer reflects the latest probe.
 */
package com.rennovel.ninjakage.game.object.kage;

import com.badlogic.gdx.math.Rectangle;
import com.rennovel.ninjakage.utils.Func;

public class CollisionWithMap {

	private Ninja ninja;

	public CollisionWithMap(Ninja ninja) {
		this.ninja = ninja;
	}

	public boolean isCollisionWithTileLayer2() {
		for (Rectangle rec : ninja.level.map.tileLayer2) {
			if (Func.collisionRectangle(ninja.bounds, rec)) {
				return true;
			}
		}
		return false;
	}

	public boolean isCollisionWithTileLayer3() {
		for (Rectangle rec : ninja.level.map.tileLayer3) {
			if (Func.collisionRectangle(ninja.bounds, rec)) {
				return true;
			}
		}
		return false;
	}
	
	public boolean isCollisionWithTileLayer4() {
		for (Rectangle rec : ninja.level.map.tileLayer4) {
			if (Func.collisionRectangle(ninja.bounds, rec)) {
				return true;
			}
		}
		return false;
	}
}
