/*
 * Holds a static table of six named input flags, four directions plus fire and jump, that any code
 * can read or set without an instance. init must run first, because each getter unboxes the stored
 * Boolean and a missing key throws NullPointerException. The direction setters keep at most one
 * direction true, while fire and jump are independent.
 */
package com.rennovel.ninjakage.inputprocesser;

import java.util.HashMap;

/**
 * Classe de gestion des touches
 */

public class InputHandle {

	public static HashMap<String, Boolean>	key = new HashMap<String, Boolean>();

	public InputHandle() {
		InputHandle.init();
	}

	public static void init(){
		key.put("left", false);		// TOUCHE GAUCHE
		key.put("right", false);	// TOUCHE DROITE
		key.put("up", false);		// TOUCHE HAUT
		key.put("down", false);		// TOUCHE BAS
		key.put("fire", false);		// TOUCHE TIR
		key.put("jump", false);		// TOUCHE SAUT
	}
	
	public static boolean getKeyUp(){
		return key.get("up");
	}
	
	public static boolean getKeyDown(){
		return key.get("down");
	}
	
	public static boolean getKeyLeft(){
		return key.get("left");
	}
	
	public static boolean getKeyRight(){
		return key.get("right");
	}
	
	public static boolean getKeyFire(){
		return key.get("fire");
	}
	
	public static boolean getKeyJump(){
		return key.get("jump");
	}
	
	/**
	 * Turning one direction on clears the other three, so setKeyLeft(true) then setKeyUp(true)
	 * leaves only up true. The inner calls pass false, so they do not recurse further.
	 */
	public static void setKeyUp(boolean on){
		key.put("up", on);
		if (on == true){
			setKeyDown(false);
			setKeyRight(false);
			setKeyLeft(false);
		}
	}
	
	public static void setKeyDown(boolean on){
		key.put("down", on);
		if (on == true){
			setKeyUp(false);
			setKeyRight(false);
			setKeyLeft(false);
		}
	}
	
	public static void setKeyLeft(boolean on){
		key.put("left", on);
		if (on == true){
			setKeyUp(false);
			setKeyDown(false);
			setKeyRight(false);
		}
	}
	
	public static void setKeyRight(boolean on){
		key.put("right", on);
		if (on == true){
			setKeyUp(false);
			setKeyDown(false);
			setKeyLeft(false);
		}
	}
	
	public static void resetTouchPad(){
		setKeyUp(false);
		setKeyDown(false);
		setKeyRight(false);
		setKeyLeft(false);
	}
	
	public static void setKeyJump(boolean on){
		key.put("jump", on);
	}
	
	public static void setKeyFire(boolean on){
		key.put("fire", on);
	}
	
	/**
	 * True when any of the four directions is on; fire and jump are ignored.
	 */
	public static boolean existTouchPad() {
		boolean on = false;
		if (getKeyDown() == true || getKeyUp() == true ||
				getKeyRight() == true || getKeyLeft() == true) on = true;
		return on;
	}
	
	/**
	 * Clears the shared static map, so any later get, set or init call throws
	 * NullPointerException.
	 */
	public void dispose(){
		key = null;
	}
}
