/*
 * Builds two on-screen touch buttons, fire and jump, and keeps their look in step with touch
 * state. The constructor registers four cropped atlas regions in the shared Skin and turns them
 * into idle and pressed drawables. It then adds both buttons to the Stage and wires each
 * touch-down to the matching flag in InputHandle. update swaps each button's background and
 * opacity from its pressed state, so it has to be called repeatedly after construction. dispose
 * only drops the held references.
 */
package com.rennovel.ninjakage.inputprocesser;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.rennovel.ninjakage.game.assets.Asset;

public class Buttons {

	public Stage		stage;
	public Skin			skin;

	public Drawable		drawableBtnFire;
	public Drawable		drawableBtnFiring;
	public Drawable		drawableBtnJump;
	public Drawable		drawableBtnJumping;
	public Button		btnFire;
	public Button		btnJump;

	public Buttons(Stage stage, Skin skin) {
		this.stage = stage;
		this.skin = skin;
		// Each region is cropped from its top-left corner to the button size: 140 by 140 for fire
		// and 104 by 103 for jump. These sizes match the bounds set below.
		this.skin.add("btnFire", new TextureRegion(Asset.instance.atlas.findRegion("acttackbutton1-1-1"), 0, 0, 140, 140));
		this.skin.add("btnFiring", new TextureRegion(Asset.instance.atlas.findRegion("acttackbutton2-1-1"), 0, 0, 140, 140));
		this.skin.add("btnJump", new TextureRegion(Asset.instance.atlas.findRegion("jumpbutton1-1-1"), 0, 0, 104, 103));
		this.skin.add("btnJumping", new TextureRegion(Asset.instance.atlas.findRegion("jumpbutton2-1-1"), 0, 0, 104, 103));
		drawableBtnFire = skin.getDrawable("btnFire");
		drawableBtnFiring = skin.getDrawable("btnFiring");
		drawableBtnJump = skin.getDrawable("btnJump");
		drawableBtnJumping = skin.getDrawable("btnJumping");

		btnFire = new Button(drawableBtnFire, drawableBtnFiring);
		btnJump = new Button(drawableBtnJump, drawableBtnJumping);

		// A touch only sets the fire flag to true; nothing in this class sets it back to false.
		btnFire.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				InputHandle.setKeyFire(true);
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		btnJump.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				InputHandle.setKeyJump(true);
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		stage.addActor(btnFire);
		stage.addActor(btnJump);

		// bouton FIRE
		btnFire.setBounds(930, -290, 140, 140);
		// bouton JUMP
		btnJump.setBounds(1000, 430, 104, 103);

		// Idle buttons start at 75 percent opacity, the same value update restores when a button
		// is released.
		btnFire.setColor(btnFire.getColor().r, btnFire.getColor().g, btnFire.getColor().b,
				0.75f);
		btnJump.setColor(btnJump.getColor().r, btnJump.getColor().g, btnJump.getColor().b,
				0.75f);
	}

	public void update() {
		// A pressed button shows the pressed drawable at full opacity, and a released one returns
		// to the idle drawable at 0.75.
		if (btnFire.isPressed()) {
			btnFire.setBackground(drawableBtnFiring);
			setAlpha(btnFire, 1.0f);
		} else {
			btnFire.setBackground(drawableBtnFire);
			setAlpha(btnFire, 0.75f);
		}
		if (btnJump.isPressed()) {
			btnJump.setBackground(drawableBtnJumping);
			setAlpha(btnJump, 1.0f);
		} else {
			btnJump.setBackground(drawableBtnJump);
			setAlpha(btnJump, 0.75f);
		}
	}
	
	/**
	 * Only the alpha channel changes; the current red, green and blue tint is kept.
	 */
	public void setAlpha(Button button, float alpha){
		button.setColor(button.getColor().r, button.getColor().g, button.getColor().b, alpha);
	}

	public void dispose() {
		btnFire = null;
		btnJump = null;

		drawableBtnFire = null;
		drawableBtnFiring = null;
		drawableBtnJump = null;
		drawableBtnJumping = null;
		skin = null;
		stage = null;
	}
}
