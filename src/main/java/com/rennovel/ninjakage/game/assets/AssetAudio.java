/*
 * Holds the music and sound handles for the current level and stage, taken from a manager that
 * Asset.initAudio has already filled. Its level and stage checks match initAudio's, so each get
 * finds a loaded file, and a field for audio that this level does not use is set to null.
 */
package com.rennovel.ninjakage.game.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.rennovel.ninjakage.utils.Preferences;

public class AssetAudio {
	/**
	 * Field initializers run before the constructor body, so prefGame is already set when the
	 * checks below read it.
	 */
	Preferences.PrefGame prefGame = Preferences.instance.prefGame;
	public final Music mKageAppear;
	public final Sound sKageWeak;
	public final Sound sGetItem;
	public final Sound sDarts;
	public final Sound sSwordSlash;
	public final Sound sStrike;
	public final Sound sLeashes;
	public final Sound sExplosion;
	public final Music mRain;
	public final Sound sStorm;
	public final Music mBip;
	public final Music mSong1;
	public final Music mSong2;
	public final Music mSong3;
	public final Sound sCrows;
	
	
	/**
	 * The eight shared effects are always present, and exactly one of mSong1, mSong2 and mSong3 is
	 * non-null. For example, level 4 stage 3 sets only mSong2, and level 4 stage 1 sets only
	 * mSong3.
	 */
	public AssetAudio(AssetManager am) {
		mKageAppear = am.get("data/audio/appear.mp3", Music.class);
		sKageWeak = am.get("data/audio/dinhdon.mp3", Sound.class);
		sGetItem = am.get("data/audio/getitem.mp3", Sound.class);
		sDarts = am.get("data/audio/phitieu.mp3", Sound.class);
		sSwordSlash = am.get("data/audio/swordslash.mp3", Sound.class);
		sStrike = am.get("data/audio/strike.mp3", Sound.class);
		sLeashes  =  am.get("data/audio/xich.mp3", Sound.class);
		sExplosion = am.get("data/audio/explosion.mp3", Sound.class);
		if (prefGame.level == 1 && (prefGame.stage == 1 || prefGame.stage == 2)) {
			mRain = am.get("data/audio/rain.mp3", Music.class);
			sStorm = am.get("data/audio/storm.mp3", Sound.class);
		} else {
			mRain = null;
			sStorm = null;
		}
		
		if(prefGame.level == 5 && prefGame.stage==1){
			mBip = am.get("data/audio/bip.mp3", Music.class);
		}else{
			mBip =null;
		}
		
		
		if ((prefGame.level == 1 && prefGame.stage == 4) || (prefGame.level == 2 && prefGame.stage == 3)
				|| (prefGame.level == 4 && prefGame.stage == 3) || (prefGame.level == 5 && prefGame.stage==3)) {
			mSong1 = null;
			mSong2 = am.get("data/audio/demo2.mp3", Music.class);
			mSong3 = null;
		} else if (prefGame.level == 2 || prefGame.level==4) {
			mSong1 = null;
			mSong2 = null;
			mSong3 = am.get("data/audio/demo3.mp3", Music.class);
		}else{
			mSong1 = am.get("data/audio/demo.mp3", Music.class);
			mSong2 = null;
			mSong3 = null;
		}
		
		// sCrows is available only on level 3, so callers must check it for null on other levels.
		if(prefGame.level == 3){
			sCrows = am.get("data/audio/danqua.mp3", Sound.class);
		}else{
			sCrows = null;
		}
		
	}
}
