/*
 * Central singleton for game audio: sound effects play only when the sound setting is on, while
 * music tracks loop and start only when the music setting is on. One main track and one additional
 * track are remembered so they can be stopped later, and onSettingsUpdated pauses or resumes just
 * the main track after the settings change.
 */
package com.rennovel.ninjakage.utils;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class Audio 
{
	public static final Audio instance = new Audio();
	private Music playingMusic;
	private Music musicAddition;
	private Audio()
	{
		
	}
	
	public void play_(Music music)
	{
		
	}
	
	public void play(Sound sound)
	{
		// Overloads chain down to defaults of volume 1, pitch 1 and pan 0.
		play(sound, 1);
	}
	
	public void play(Sound sound, float volume)
	{
		play(sound, volume, 1);
	}
	
	public void play(Sound sound, float volume, float pitch)
	{
		play(sound, volume, pitch, 0);
	}
	
	public void play(Sound sound, float volume, float pitch, float pan)
	{
		if ( !Preferences.instance.prefSetting.isSound ) return;
		sound.play(volume,pitch,pan);
	}
	
	public void play(Music music)
	{
		// Remembered even when music is off, so a later onSettingsUpdated can start it.
		playingMusic = music;
		music.setLooping(true);
		if ( Preferences.instance.prefSetting.isMusic )
		{
			music.play();
		}
	}
	
	public void playMusicAddition(Music music)
	{
		musicAddition = music;
		if ( Preferences.instance.prefSetting.isMusic )
		{
			music.setLooping(true);
			music.play();
		}
	}
	
	public void stopMusic()
	{
		try 
		{
			if ( playingMusic != null ) playingMusic.stop();
		}
		catch ( Exception e)
		{
			
		}
	}

	public void stopMusicAddition()
	{
		try 
		{
			if ( musicAddition != null ) musicAddition.stop();
		}
		catch ( Exception e)
		{
			
		}
	}
	
	public Music getPlayingMusic()
	{
		return playingMusic;
	}
	
	public void onSettingsUpdated()
	{
		if ( playingMusic == null ) return;
		if ( Preferences.instance.prefSetting.isMusic )
		{
			if ( !playingMusic.isPlaying() )
			{
				playingMusic.play();
			}
		}
		else
		{
			playingMusic.pause();
		}
	}
	
}
