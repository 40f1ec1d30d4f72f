/*
 * Axis-aligned rectangle overlap tests, given as Rectangles or raw coordinates; edges that only
 * touch count as a hit, since a side spanning 0 to 10 against one starting at 10 gives true.
 */
package com.rennovel.ninjakage.utils;

import com.badlogic.gdx.math.Rectangle;

public class Func 
{
	public static boolean collisionRectangle(Rectangle rec1, Rectangle rec2) {
		return !(rec1.x > rec2.x+rec2.width || rec1.x+rec1.width < rec2.x ||
				rec1.y > rec2.y+rec2.height || rec1.y+rec1.height < rec2.y );
	}
	
	public static boolean collisionRectangle(
			float x1, float y1, float w1, float h1,
			float x2, float y2, float w2, float h2
			) {
		return !(x1 > x2+w2 || x1+w1 < x2 ||
				y1 > y2+h2 || y1+h1 < y2 );
	}
}
