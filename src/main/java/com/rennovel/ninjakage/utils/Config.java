/*
 * Global constants: a free-game switch and the 800 by 480 screen size.
 */
package com.rennovel.ninjakage.utils;

public class Config {
	public static final boolean FREEGAME = true;
	public static final float SCREEN_WIDTH = 800;
	public static final float SCREEN_HEIGHT = 480;
}
