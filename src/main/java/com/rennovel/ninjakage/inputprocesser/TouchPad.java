/*
 * Creates an on-screen virtual joystick from two atlas regions, a background and a knob. It
 * registers them in the shared Skin and adds the widget to the Stage at half opacity. The Touchpad
 * actor itself tracks the knob; this class only builds it, adjusts its alpha and drops references
 * on dispose.
 */
package com.rennovel.ninjakage.inputprocesser;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Touchpad;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.rennovel.ninjakage.game.assets.Asset;

public class TouchPad {

	public Stage					stage;
	public Skin						skin;

	public Touchpad					touchpad;
	public Touchpad.TouchpadStyle	touchpadStyle;
	public Drawable					touchpadBg;
	public Drawable					touchKnob;

	public TouchPad(Stage stage, Skin skin) {
		this.stage = stage;
		this.skin = skin;
		this.skin.add("touchpadBg", new TextureRegion(Asset.instance.atlas.findRegion("movebutton-1-1")));
		this.skin.add("touchKnob", new TextureRegion(Asset.instance.atlas.findRegion("touchKnob")));
		touchpadBg = skin.getDrawable("touchpadBg");
		touchKnob = skin.getDrawable("touchKnob");

		touchpadStyle = new Touchpad.TouchpadStyle(touchpadBg, touchKnob);
		// A deadzone radius of 0 makes any knob movement away from the centre count.
		touchpad = new Touchpad(0, touchpadStyle);
		setAlpha(0.5f);
		touchpad.setPosition(-410, -410);
		
		stage.addActor(touchpad);
	}
	
	public void setAlpha(float a){
		touchpad.setColor(touchpad.getColor().r, touchpad.getColor().g, touchpad.getColor().b, a);
	}

	public void dispose() {
		stage = null;
		skin = null;

		touchpad = null;
		touchpadStyle = null;
		touchpadBg = null;
		touchKnob = null;
	}
}
