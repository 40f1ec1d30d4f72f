/*
 * Cuts the player character's animations, the in-game dialog backgrounds and the animated dialog
 * buttons out of one TextureAtlas, all inside the constructor. Each animation is built from
 * fixed-size cells taken side by side along a named atlas region, then given a play mode: LOOP for
 * repeating cycles, NORMAL for one-shot sequences that stop on their last frame. Every field is
 * public and final, so callers read them directly after construction and pick a key frame by
 * passing elapsed state time. Nothing here loads or disposes textures; the regions point into the
 * atlas's textures, so the atlas must stay loaded for as long as these are drawn.
 */
package com.rennovel.ninjakage.game.assets;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AssetKage
{
	public final Animation<TextureRegion> aniBtnYes;
	public final Animation<TextureRegion> aniBtnNo;
	public final Animation<TextureRegion> aniAura;
	/**
	 * Declared with the raw Animation type, so getKeyFrame on these returns Object and callers
	 * have to cast the result to TextureRegion.
	 */
	public final Animation aniKageAppear, aniKageDie, aniKageStangding, aniKageRun, aniKageJump, aniKageSwing, aniKageSwingFlip, aniKageSwingFlipForward,
							aniKageLadder, aniKageFight, aniKageFightLow, aniKageFightSwing, aniKageFightJump, aniKageFightLadder, aniKageDart, aniKageDartLow,
							aniKageDartSwing, aniKageDartJump, aniKageDartLadder, aniKageLeashes, aniKageLeashesLow, aniKageLeashesJump, aniKageLeashesSwing, aniKageLeashesLadder, aniKageWeak;

	/**
	 * Whole-region copies with no sub-rectangle, so each covers exactly the named atlas region.
	 */
	public final TextureRegion backgroundDialog, backgroundDialogPause, backgroundDialogActive, backgroundDialogBuyLife, blackScreen;

	/**
	 * Seconds per frame shared by most animations; the dart set uses four fifths of it, and
	 * several others pass their own literal instead.
	 */
	public static final float TIMEDURATION = 0.1F;

	/**
	 * Character sheets are rows of 90x90 cells, so frame i sits at x = 90 * i; for example, the
	 * eighth running frame starts at x = 630.
	 */
	public static final int FWIDTH = 90;
	public static final int FHEIGHT = 90;

	/**
	 * Each of these buttons is two equal-height cells side by side, swapped on a looping timer.
	 */
	public final Animation<TextureRegion> aniBtnPause, aniBtnMenu, aniBtnResume;

	public static final int SIZE_50 = 50;
	public static final int SIZE_100 = 100;
	public static final int SIZE_90 = 90;

	/**
	 * Every region name must exist in the atlas: findRegion returns null for a missing name and
	 * the TextureRegion constructors then fail, so one absent name aborts building the whole set.
	 */
	public AssetKage(TextureAtlas atlas)
	{
		blackScreen = new TextureRegion(atlas.findRegion("man"));

		backgroundDialog = new TextureRegion(atlas.findRegion("exit"));

		backgroundDialogPause = new TextureRegion(atlas.findRegion("pauseDialog"));

		backgroundDialogActive = new TextureRegion(atlas.findRegion("kich hoat"));

		backgroundDialogBuyLife = new TextureRegion(atlas.findRegion("mua mang"));

		// Sub-region coordinates are relative to the named atlas region, not the atlas page, so
		// (45, 0, 45, 45) is the second 45-pixel cell of "button-yes". At 0.1 s per frame the two
		// cells alternate in a 0.2 s loop.
		aniBtnYes = new Animation<TextureRegion>(TIMEDURATION, new TextureRegion(atlas.findRegion("button-yes"), 0, 0, 45, 45),
							new TextureRegion(atlas.findRegion("button-yes"), 45, 0, 45, 45));
		aniBtnYes.setPlayMode(PlayMode.LOOP);

		// The int literal 1 widens to a frame duration of one second, making a 2 s loop; at state
		// time 2.5 the frame index is (int) 2.5 = 2, and 2 % 2 = 0 gives the first cell again.
		aniBtnNo = new Animation<TextureRegion>(1, new TextureRegion(atlas.findRegion("button-no"), 0, 0, 45, 45),
							new TextureRegion(atlas.findRegion("button-no"), 45, 0, 45, 45));
		aniBtnNo.setPlayMode(PlayMode.LOOP);

		aniBtnPause = new Animation<TextureRegion>(1, new TextureRegion(atlas.findRegion("pause"), 0, 0, 50, 50),
				new TextureRegion(atlas.findRegion("pause"), 50, 0, 50, 50));
		aniBtnPause.setPlayMode(PlayMode.LOOP);

		// The two cells differ in width, 52 pixels at x = 0 and 53 at x = 52, so together they
		// span x 0 to 105 and the drawn button changes width by one pixel between frames.
		aniBtnMenu = new Animation<TextureRegion>(1, new TextureRegion(atlas.findRegion("menu t"), 0, 0, 52, 45),
				new TextureRegion(atlas.findRegion("menu t"), 52, 0, 53, 45));
		aniBtnMenu.setPlayMode(PlayMode.LOOP);

		aniBtnResume = new Animation<TextureRegion>(1, new TextureRegion(atlas.findRegion("resume"), 0, 0, 75, 45),
				new TextureRegion(atlas.findRegion("resume"), 75, 0, 75, 45));
		aniBtnResume.setPlayMode(PlayMode.LOOP);

		// Five 50x90 frames in which the x = 0 cell is listed twice, so it stays on screen for 0.2
		// s while each of the others gets 0.1 s, in a 0.5 s loop.
		aniAura = new Animation<>(TIMEDURATION, new TextureRegion(atlas.findRegion("haoquang-4-1"), 0, 0, 50, 90),
							new TextureRegion(atlas.findRegion("haoquang-4-1"), 0, 0, 50, 90),
							new TextureRegion(atlas.findRegion("haoquang-4-1"), 50, 0, 50, 90),
							new TextureRegion(atlas.findRegion("haoquang-4-1"), 100, 0, 50, 90),
							new TextureRegion(atlas.findRegion("haoquang-4-1"), 150, 0, 50, 90));
		aniAura.setPlayMode(PlayMode.LOOP);

		// Sixteen frames at 0.1 s give 1.6 s. The first entry is a 1x1 region at the sheet origin,
		// shown for the first 0.1 s before the full cells; cells 0 to 540 then play once (0.1 to
		// 0.8 s), and the x = 450 and x = 540 cells alternate four times until 1.6 s. Under
		// NORMAL, any later state time keeps returning the x = 540 cell.
		aniKageAppear = new Animation<>(TIMEDURATION, new TextureRegion(atlas.findRegion("KageBienHinh-5-1"), 0, 0, 1, 1),
								new TextureRegion(atlas.findRegion("KageBienHinh-5-1"), 0, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("KageBienHinh-5-1"), 90, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("KageBienHinh-5-1"), 180, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("KageBienHinh-5-1"), 270, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("KageBienHinh-5-1"), 360, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("KageBienHinh-5-1"), 450, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("KageBienHinh-5-1"), 540, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("KageBienHinh-5-1"), 450, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("KageBienHinh-5-1"), 540, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("KageBienHinh-5-1"), 450, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("KageBienHinh-5-1"), 540, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("KageBienHinh-5-1"), 450, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("KageBienHinh-5-1"), 540, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("KageBienHinh-5-1"), 450, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("KageBienHinh-5-1"), 540, 0, FWIDTH, FHEIGHT));
		aniKageAppear.setPlayMode(PlayMode.NORMAL);

		// One second per frame over four frames. The x = 180 cell is listed twice, so it shows
		// from 2 s to 4 s, and isAnimationFinished only turns true once 4 s have passed.
		aniKageDie = new Animation<>(1, new TextureRegion(atlas.findRegion("KageDie-3-1"), 0, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("KageDie-3-1"), 90, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("KageDie-3-1"), 180, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("KageDie-3-1"), 180, 0, FWIDTH, FHEIGHT));
		aniKageDie.setPlayMode(PlayMode.NORMAL);

		// Half a second per frame, so the two cells form a 1 s loop.
		aniKageStangding = new Animation<>(0.5f, new TextureRegion(atlas.findRegion("kagedungtho-2-1"), 0, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("kagedungtho-2-1"), 90, 0, FWIDTH, FHEIGHT));
		aniKageStangding.setPlayMode(PlayMode.LOOP);

		// Eight cells looping every 0.8 s; at state time 0.95 the index is (int) 9.5 = 9, and 9 %
		// 8 = 1 selects the x = 90 cell.
		aniKageRun = new Animation<>(TIMEDURATION, new TextureRegion(atlas.findRegion("kagechay-8-1"), 0, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("kagechay-8-1"), 90, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("kagechay-8-1"), 180, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("kagechay-8-1"), 270, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("kagechay-8-1"), 360, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("kagechay-8-1"), 450, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("kagechay-8-1"), 540, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("kagechay-8-1"), 630, 0, FWIDTH, FHEIGHT));
		aniKageRun.setPlayMode(PlayMode.LOOP);

		// Plays once over 0.4 s and then holds the x = 270 cell for as long as it is queried.
		aniKageJump = new Animation<>(TIMEDURATION, new TextureRegion(atlas.findRegion("kagenhay-4-1"), 0, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("kagenhay-4-1"), 90, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("kagenhay-4-1"), 180, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("kagenhay-4-1"), 270, 0, FWIDTH, FHEIGHT));
		aniKageJump.setPlayMode(PlayMode.NORMAL);

		// Loops the first four cells of "kageduchem-7-1" at 0.2 s each (0.8 s per cycle); cells x
		// = 360 to 540 of the same region are taken by aniKageFightSwing.
		aniKageSwing = new Animation<>(0.2f, new TextureRegion(atlas.findRegion("kageduchem-7-1"), 0, 0, FWIDTH, FHEIGHT),
							new TextureRegion(atlas.findRegion("kageduchem-7-1"), 90, 0, FWIDTH, FHEIGHT),
							new TextureRegion(atlas.findRegion("kageduchem-7-1"), 180, 0, FWIDTH, FHEIGHT),
							new TextureRegion(atlas.findRegion("kageduchem-7-1"), 270, 0, FWIDTH, FHEIGHT));
		aniKageSwing.setPlayMode(PlayMode.LOOP);

		aniKageSwingFlip = new Animation<>(TIMEDURATION, new TextureRegion(atlas.findRegion("kagedubat-4-1"), 0, 0, FWIDTH, FHEIGHT),
									new TextureRegion(atlas.findRegion("kagedubat-4-1"), 90, 0, FWIDTH, FHEIGHT),
									new TextureRegion(atlas.findRegion("kagedubat-4-1"), 180, 0, FWIDTH, FHEIGHT),
									new TextureRegion(atlas.findRegion("kagedubat-4-1"), 270, 0, FWIDTH, FHEIGHT));
		aniKageSwingFlip.setPlayMode(PlayMode.NORMAL);

		// Uses the same four cells as aniKageSwingFlip in reverse order, from 270 down to 0, so it
		// plays that sequence backwards in the same 0.4 s.
		aniKageSwingFlipForward = new Animation<>(TIMEDURATION, new TextureRegion(atlas.findRegion("kagedubat-4-1"), 270, 0, FWIDTH, FHEIGHT),
										new TextureRegion(atlas.findRegion("kagedubat-4-1"), 180, 0, FWIDTH, FHEIGHT),
										new TextureRegion(atlas.findRegion("kagedubat-4-1"), 90, 0, FWIDTH, FHEIGHT),
										new TextureRegion(atlas.findRegion("kagedubat-4-1"), 0, 0, FWIDTH, FHEIGHT));
		aniKageSwingFlipForward.setPlayMode(PlayMode.NORMAL);


		// Loops cells x = 0 to 270 of "kageleothang-7-1"; cells x = 360 to 540 of that region feed
		// aniKageFightLadder.
		aniKageLadder = new Animation<>(TIMEDURATION, new TextureRegion(atlas.findRegion("kageleothang-7-1"), 0, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("kageleothang-7-1"), 90, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("kageleothang-7-1"), 180, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("kageleothang-7-1"), 270, 0, FWIDTH, FHEIGHT));
		aniKageLadder.setPlayMode(PlayMode.LOOP);

		// Three cells with the last listed twice: four frames at 0.1 s finish at 0.4 s, and the
		// final pose shows from 0.2 s on, so the repeat lengthens the hold before the animation
		// counts as finished. aniKageFightLow, aniKageFightJump and aniKageFightLadder follow the
		// same pattern.
		aniKageFight = new Animation<>(TIMEDURATION, new TextureRegion(atlas.findRegion("kagechem-3-1"), 0, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("kagechem-3-1"), 90, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("kagechem-3-1"), 180, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("kagechem-3-1"), 180, 0, FWIDTH, FHEIGHT));
		aniKageFight.setPlayMode(PlayMode.NORMAL);

		aniKageFightLow = new Animation<>(TIMEDURATION, new TextureRegion(atlas.findRegion("kagengoichem-3-1"), 0, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("kagengoichem-3-1"), 90, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("kagengoichem-3-1"), 180, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("kagengoichem-3-1"), 180, 0, FWIDTH, FHEIGHT));
		aniKageFightLow.setPlayMode(PlayMode.NORMAL);

		// Takes cells x = 360, 450 and 540 of "kageduchem-7-1", the cells left over by
		// aniKageSwing, with the last one doubled.
		aniKageFightSwing = new Animation<>(TIMEDURATION, new TextureRegion(atlas.findRegion("kageduchem-7-1"), 360, 0, FWIDTH, FHEIGHT),
									new TextureRegion(atlas.findRegion("kageduchem-7-1"), 450, 0, FWIDTH, FHEIGHT),
									new TextureRegion(atlas.findRegion("kageduchem-7-1"), 540, 0, FWIDTH, FHEIGHT),
									new TextureRegion(atlas.findRegion("kageduchem-7-1"), 540, 0, FWIDTH, FHEIGHT));
		aniKageFightSwing.setPlayMode(PlayMode.NORMAL);

		aniKageFightJump = new Animation<>(TIMEDURATION, new TextureRegion(atlas.findRegion("kagenhaychem-3-1"), 0, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("kagenhaychem-3-1"), 90, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("kagenhaychem-3-1"), 180, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("kagenhaychem-3-1"), 180, 0, FWIDTH, FHEIGHT));
		aniKageFightJump.setPlayMode(PlayMode.NORMAL);

		aniKageFightLadder = new Animation<>(TIMEDURATION, new TextureRegion(atlas.findRegion("kageleothang-7-1"), 360, 0, FWIDTH, FHEIGHT),
									new TextureRegion(atlas.findRegion("kageleothang-7-1"), 450, 0, FWIDTH, FHEIGHT),
									new TextureRegion(atlas.findRegion("kageleothang-7-1"), 540, 0, FWIDTH, FHEIGHT),
									new TextureRegion(atlas.findRegion("kageleothang-7-1"), 540, 0, FWIDTH, FHEIGHT));
		aniKageFightLadder.setPlayMode(PlayMode.NORMAL);

		// TIMEDURATION * 4 / 5 is evaluated in float as 0.08 s per frame, so the four frames end
		// at 0.32 s and the doubled final cell shows from 0.16 s; the four other dart animations
		// use the same timing.
		aniKageDart = new Animation<>(TIMEDURATION * 4 / 5, new TextureRegion(atlas.findRegion("kagephitieu-3-1"), 0, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("kagephitieu-3-1"), 90, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("kagephitieu-3-1"), 180, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("kagephitieu-3-1"), 180, 0, FWIDTH, FHEIGHT));
		aniKageDart.setPlayMode(PlayMode.NORMAL);

		aniKageDartLow = new Animation<>(TIMEDURATION * 4 / 5, new TextureRegion(atlas.findRegion("kagengoiphitieu-3-1"), 0, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("kagengoiphitieu-3-1"), 90, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("kagengoiphitieu-3-1"), 180, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("kagengoiphitieu-3-1"), 180, 0, FWIDTH, FHEIGHT));
		aniKageDartLow.setPlayMode(PlayMode.NORMAL);

		aniKageDartSwing = new Animation<>(TIMEDURATION * 4 / 5, new TextureRegion(atlas.findRegion("kageduphitieu-3-1"), 0, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("kageduphitieu-3-1"), 90, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("kageduphitieu-3-1"), 180, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("kageduphitieu-3-1"), 180, 0, FWIDTH, FHEIGHT));
		aniKageDartSwing.setPlayMode(PlayMode.NORMAL);

		aniKageDartJump = new Animation<>(TIMEDURATION * 4 / 5, new TextureRegion(atlas.findRegion("kagenhayphitieu-3-1"), 0, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("kagenhayphitieu-3-1"), 90, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("kagenhayphitieu-3-1"), 180, 0, FWIDTH, FHEIGHT),
								new TextureRegion(atlas.findRegion("kagenhayphitieu-3-1"), 180, 0, FWIDTH, FHEIGHT));
		aniKageDartJump.setPlayMode(PlayMode.NORMAL);

		aniKageDartLadder = new Animation<>(TIMEDURATION * 4 / 5, new TextureRegion(atlas.findRegion("kageleothangphitieu-3-1"), 0, 0, FWIDTH, FHEIGHT),
									new TextureRegion(atlas.findRegion("kageleothangphitieu-3-1"), 90, 0, FWIDTH, FHEIGHT),
									new TextureRegion(atlas.findRegion("kageleothangphitieu-3-1"), 180, 0, FWIDTH, FHEIGHT),
									new TextureRegion(atlas.findRegion("kageleothangphitieu-3-1"), 180, 0, FWIDTH, FHEIGHT));
		aniKageDartLadder.setPlayMode(PlayMode.NORMAL);

		// Seven frames in which the x = 180 cell appears five times, so the sequence runs 0.7 s
		// and holds its final pose from 0.2 s to 0.7 s, the longest hold among the three-cell
		// attack sets. The other leash animations repeat this layout.
		aniKageLeashes = new Animation<>(TIMEDURATION, new TextureRegion(atlas.findRegion("kagexich-3-1"), 0, 0, FWIDTH, FHEIGHT),
				new TextureRegion(atlas.findRegion("kagexich-3-1"), 90, 0, FWIDTH, FHEIGHT),
				new TextureRegion(atlas.findRegion("kagexich-3-1"), 180, 0, FWIDTH, FHEIGHT),
				new TextureRegion(atlas.findRegion("kagexich-3-1"), 180, 0, FWIDTH, FHEIGHT),
				new TextureRegion(atlas.findRegion("kagexich-3-1"), 180, 0, FWIDTH, FHEIGHT),
				new TextureRegion(atlas.findRegion("kagexich-3-1"), 180, 0, FWIDTH, FHEIGHT),
				new TextureRegion(atlas.findRegion("kagexich-3-1"), 180, 0, FWIDTH, FHEIGHT));
		aniKageLeashes.setPlayMode(PlayMode.NORMAL);

		aniKageLeashesLow = new Animation<>(TIMEDURATION, new TextureRegion(atlas.findRegion("kagengoixich-3-1"), 0, 0, FWIDTH, FHEIGHT),
				new TextureRegion(atlas.findRegion("kagengoixich-3-1"), 90, 0, FWIDTH, FHEIGHT),
				new TextureRegion(atlas.findRegion("kagengoixich-3-1"), 180, 0, FWIDTH, FHEIGHT),
				new TextureRegion(atlas.findRegion("kagengoixich-3-1"), 180, 0, FWIDTH, FHEIGHT),
				new TextureRegion(atlas.findRegion("kagengoixich-3-1"), 180, 0, FWIDTH, FHEIGHT),
				new TextureRegion(atlas.findRegion("kagengoixich-3-1"), 180, 0, FWIDTH, FHEIGHT),
				new TextureRegion(atlas.findRegion("kagengoixich-3-1"), 180, 0, FWIDTH, FHEIGHT));
		aniKageLeashesLow.setPlayMode(PlayMode.NORMAL);

		aniKageLeashesJump = new Animation<>(TIMEDURATION, new TextureRegion(atlas.findRegion("kagenhayxich-3-1"), 0, 0, FWIDTH, FHEIGHT),
				new TextureRegion(atlas.findRegion("kagenhayxich-3-1"), 90, 0, FWIDTH, FHEIGHT),
				new TextureRegion(atlas.findRegion("kagenhayxich-3-1"), 180, 0, FWIDTH, FHEIGHT),
				new TextureRegion(atlas.findRegion("kagenhayxich-3-1"), 180, 0, FWIDTH, FHEIGHT),
				new TextureRegion(atlas.findRegion("kagenhayxich-3-1"), 180, 0, FWIDTH, FHEIGHT),
				new TextureRegion(atlas.findRegion("kagenhayxich-3-1"), 180, 0, FWIDTH, FHEIGHT),
				new TextureRegion(atlas.findRegion("kagenhayxich-3-1"), 180, 0, FWIDTH, FHEIGHT));
		aniKageLeashesJump.setPlayMode(PlayMode.NORMAL);

		aniKageLeashesSwing = new Animation<>(TIMEDURATION, new TextureRegion(atlas.findRegion("kageduxich-3-1"), 0, 0, FWIDTH, FHEIGHT),
				new TextureRegion(atlas.findRegion("kageduxich-3-1"), 90, 0, FWIDTH, FHEIGHT),
				new TextureRegion(atlas.findRegion("kageduxich-3-1"), 180, 0, FWIDTH, FHEIGHT),
				new TextureRegion(atlas.findRegion("kageduxich-3-1"), 180, 0, FWIDTH, FHEIGHT),
				new TextureRegion(atlas.findRegion("kageduxich-3-1"), 180, 0, FWIDTH, FHEIGHT),
				new TextureRegion(atlas.findRegion("kageduxich-3-1"), 180, 0, FWIDTH, FHEIGHT),
				new TextureRegion(atlas.findRegion("kageduxich-3-1"), 180, 0, FWIDTH, FHEIGHT));
		aniKageLeashesSwing.setPlayMode(PlayMode.NORMAL);

		// These cells are cut 90x100 rather than FWIDTH x FHEIGHT, so these frames are 10 pixels
		// taller than every other character frame here.
		aniKageLeashesLadder = new Animation<>(TIMEDURATION, new TextureRegion(atlas.findRegion("kageleothangxich-3-1"), 0, 0, 90, 100),
				new TextureRegion(atlas.findRegion("kageleothangxich-3-1"), 90, 0, 90, 100),
				new TextureRegion(atlas.findRegion("kageleothangxich-3-1"), 180, 0, 90, 100),
				new TextureRegion(atlas.findRegion("kageleothangxich-3-1"), 180, 0, 90, 100),
				new TextureRegion(atlas.findRegion("kageleothangxich-3-1"), 180, 0, 90, 100),
				new TextureRegion(atlas.findRegion("kageleothangxich-3-1"), 180, 0, 90, 100),
				new TextureRegion(atlas.findRegion("kageleothangxich-3-1"), 180, 0, 90, 100));
		aniKageLeashesLadder.setPlayMode(PlayMode.NORMAL);

		// A single frame: any state time returns this cell, and the animation counts as finished
		// once 0.1 s has passed.
		aniKageWeak = new Animation<>(TIMEDURATION, new TextureRegion(atlas.findRegion("KageDinhDon-1-1"), 0, 0, FWIDTH, FHEIGHT));
		aniKageWeak.setPlayMode(PlayMode.NORMAL);

	}
}
