/*
 * Singleton over the libGDX preferences store named NinjaKage, split into three groups: game
 * progress, sound and music switches, and an activation flag. Each group's load copies stored
 * values into public fields and save writes them back and flushes; fields hold zero or false until
 * load runs. The constructor asks Gdx.app for the store, so the class must first be touched after
 * the application has started.
 */
package com.rennovel.ninjakage.utils;

import com.badlogic.gdx.Gdx;
import com.rennovel.ninjakage.game.object.kage.item.Item;

public class Preferences 
{
	public static final Preferences instance = new Preferences();
	public static final String PREFERENCE = "NinjaKage";
	public Preferences()
	{
		prefs = Gdx.app.getPreferences(PREFERENCE);
	}
	public com.badlogic.gdx.Preferences prefs ;
	public PrefGame prefGame = new PrefGame();
	public class PrefGame
	{
		public int level, stage, life;
		public float hp;
		public int typeItem, typeDart, numDarts, numMines;
		public float plus;
		public void load()
		{
			// Missing keys give a fresh start: level 1, stage 1, three lives and 40 hp.
			level = prefs.getInteger("level", 1);
			stage = prefs.getInteger("stage", 1);
			life = prefs.getInteger("life", 3);
			hp = prefs.getFloat("hp", 40);
			typeItem = prefs.getInteger("typeItem", 0);
			typeDart = prefs.getInteger("typeDart", 1);
			numDarts = prefs.getInteger("numDarts", 0);
			numMines = prefs.getInteger("numMines", 0);
			plus = prefs.getFloat("plus", 0);
		}

		public void save()
		{
			prefs.putInteger("level", level);
			prefs.putInteger("stage", stage);
			prefs.putInteger("life", life);
			prefs.putFloat("hp", hp);
			prefs.putInteger("typeItem", typeItem);
			prefs.putInteger("typeDart", typeDart);
			prefs.putInteger("numDarts", numDarts);
			prefs.putInteger("numMines", numMines);
			prefs.putFloat("plus", plus);
			prefs.flush();
		}
		
		public void setValues(
				int life, float hp, 
				Item.TYPE typeItem, Item.TYPEDARTS typeDart, 
				int numDarts, int numMines, float plus)
		{
			this.life = life;
			this.hp = hp;
			this.numDarts = numDarts;
			this.numMines = numMines;
			this.plus = plus;
			// Enums become 0 or 1: SWORD and CHASE map to 0, every other value to 1. Nothing is
			// stored until save is called.
			this.typeItem = typeItem == Item.TYPE.SWORD ? 0 : 1;
			this.typeDart = typeDart == Item.TYPEDARTS.CHASE ? 0 : 1;
		}
		
		public void setLevel(int level, int stage)
		{
			this.level = level;
			this.stage = stage;
		}
	}
	
	
	
	public PrefSettings prefSetting = new PrefSettings();
	public class PrefSettings
	{
		public boolean isSound, isMusic;
		
		public void load() 
		{
			isSound = prefs.getBoolean("isSound", true);
			isMusic = prefs.getBoolean("isMusic", true);

		}
		
		public void save()
		{
			prefs.putBoolean("isSound", isSound);
			prefs.putBoolean("isMusic", isMusic);
			prefs.flush();
		}
	}
	
	public PrefActive prefActive = new PrefActive();
	public class PrefActive
	{
		public boolean isActive;
		public void load()
		{
			// The stored isActive key is not read, so after load the flag is always true.
			isActive = true;
		}
		
		public void save()
		{
			prefs.putBoolean("isActive", isActive);
			prefs.flush();
		}
	}
	
}
