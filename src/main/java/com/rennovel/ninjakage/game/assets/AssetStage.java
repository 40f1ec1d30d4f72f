/*
 * Declares load, unload and dispose hooks that implementations supply.
 */
package com.rennovel.ninjakage.game.assets;

public interface AssetStage
{
	void load();

	void unload();

	void dispose();
}
