/*
 * Runs the title menu: a pulsing touch-to-start prompt, a main menu, a music and sound settings
 * page, and slide-in dialogs for exit and new game. InputProcess only flips the shared flags and
 * menuIndex, and each frame update() moves dialogs, counts down an exit or steps the asset loading
 * that ends in GameScreen. render() then draws whatever those flags select. Touch boxes are in
 * 800x480 units with y measured down from the top, while drawing uses the camera's y-up axis, so
 * the same place has two different y values.
 */
package com.rennovel.ninjakage.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.rennovel.ninjakage.NinjaKage;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.assets.AssetMenu;
import com.rennovel.ninjakage.game.object.kage.item.Item;
import com.rennovel.ninjakage.utils.Config;
import com.rennovel.ninjakage.utils.Preferences;

public class MenuScreen implements Screen {

	SpriteBatch batch = new SpriteBatch();
	OrthographicCamera camera = new OrthographicCamera(Config.SCREEN_WIDTH, Config.SCREEN_HEIGHT);
	BitmapFont font = Asset.instance.assetFont.androidfontFont;

	/**
	 * Loading progress, stepped by 10 per frame once isSwitchScreen is set, and shown in the
	 * loading text.
	 */
	public float percent = 10;

	public boolean isSwitchScreen = false;
	public boolean isTouch = false;
	AssetMenu assetMenu;
	/**
	 * Seconds since the exit was confirmed; update() quits the app once this passes 0.3.
	 */
	public float count;
	/**
	 * Opacity of the touch prompt, bounced between 0 and 1 by render() while isUp picks the
	 * direction.
	 */
	public float alpha;
	public boolean isUp;
	public int menuIndex = 0;
	/**
	 * Bottom-left corner of whichever dialog is open; both dialogs share it and start at (225,
	 * 480) before sliding down.
	 */
	public Vector2 posDialogExit = new Vector2();
	public boolean isDialogExit = false;
	public boolean isDialogNewGame;
	public boolean isExit = false;
	public InputProcess inputProcess = new InputProcess();
	public NinjaKage ninjaKage;

	public MenuScreen(NinjaKage ninjaKage) {
		this.ninjaKage = ninjaKage;
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.5f, 0.5f, 0.5f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		update(delta);
		render();
		// Once update has switched to the game, this screen is done with its batch.
		if (ninjaKage.getScreen() != this) dispose();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		Asset.instance.initMenu(ninjaKage.assetmanager);
		assetMenu = Asset.instance.assetMenu;
		// Catching BACK sends it to keyUp instead of closing the app, so it can open and close the
		// dialogs.
		Gdx.input.setCatchBackKey(true);
		// Centring the camera at (400, 240) puts the bottom-left of an 800x480 view at the origin,
		// matching the draw positions below.
		camera.position.set(400, 240, 0);
		camera.update();
		font.getData().setScale(1f);
		Gdx.input.setInputProcessor(inputProcess);
		Preferences.instance.prefSetting.load();
		Preferences.instance.prefGame.load();
		Preferences.instance.prefActive.load();
		ninjaKage.sender.showBannerAds(true);
	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		batch.dispose();
	}

	public void update(float deltaTime) {
		// Loading steps one stage per frame. percent 10 only advances; 20 loads the player, 30 the
		// enemies, 50 the map, 70 audio, and 100 opens GameScreen, with 40, 60, 80 and 90 as empty
		// frames. The min keeps it at 100 after that.
		if (isSwitchScreen) {
			if (percent != 10) {
				if (percent == 20) {
					Asset.instance.initKage();
				} else if (percent == 30) {
					Asset.instance.initEnemy();
				} else if (percent == 50) {
					Asset.instance.initMap();
				} else if (percent == 70) {
					Asset.instance.initAudio();
				} else if (percent == 100) {
					// Switch sang gameScreen
					ninjaKage.setScreen(new GameScreen(ninjaKage));
				}
			}
			percent += 10;
			percent = Math.min(percent, 100);
		} else if (isExit) {
			count += deltaTime;
			// With count reset to 0 when the dialog opens, the app quits about 0.3 s after Yes is
			// tapped.
			if (count > 0.3f) {
				Gdx.app.exit();
			}
		} else if (isDialogExit) {
			// Slides the dialog down at 500 units per second until it reaches y 115; the last step
			// can end slightly below 115.
			if (posDialogExit.y > 115) {
				posDialogExit.y -= deltaTime * 500;
			}
		} else if (isDialogNewGame) {
			if (posDialogExit.y > 115) {
				posDialogExit.y -= deltaTime * 500;
			}
		}
	}

	public void render() {
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		batch.draw(assetMenu.backgroundMenuTR, 0, 0);
		if (!isTouch) {
			if (isUp) {
				// Dividing by 3 makes each fade, from 0 to 1 or back, take about three seconds.
				alpha += Gdx.graphics.getDeltaTime() / 3;
				alpha = Math.min(alpha, 1);

				if (alpha >= 1) {
					isUp = false;
				}
			} else {
				alpha -= Gdx.graphics.getDeltaTime() / 3;
				alpha = Math.max(alpha, 0);

				if (alpha <= 0) {
					isUp = true;
				}
			}

			setAlpha(alpha);
			batch.draw(assetMenu.touchScreen, 230, 210);
			// Opacity goes back to full so the logo and later sprites are not faded.
			setAlpha(1f);
			batch.draw(assetMenu.logo, 440, 280);
		} else {
			if (menuIndex == 0) {
				batch.draw(assetMenu.continueTR, 317, 400);
				batch.draw(assetMenu.newGameTR, 417, 326);
				batch.draw(assetMenu.optionsTR, 517, 252);
				if (isDialogExit) {
					renderDialogExit();
				} else if (isDialogNewGame) {
					renderDialogNewGame();
				}
			} else if (menuIndex == 1) {
				batch.draw(assetMenu.music, 317, 270);
				if (Preferences.instance.prefSetting.isMusic) {
					batch.draw(assetMenu.on, 570, 270);
				} else {
					batch.draw(assetMenu.off, 570, 270);
				}

				batch.draw(assetMenu.sound, 317, 186);
				if (Preferences.instance.prefSetting.isSound) {
					batch.draw(assetMenu.on, 570, 186);
				} else {
					batch.draw(assetMenu.off, 570, 186);
				}

				// The back arrow sits near the top right, matching the 740, 0, 50x50 box checked
				// in touchUp.
				batch.draw(assetMenu.backTR, 750, 430);

			} else if (menuIndex == 2) {

			}

		}

		if (isSwitchScreen) {
			font.draw(batch, "Loading " + percent + " %", 100, 100);
		}
		batch.end();

	}

	public void renderDialogExit() {
		batch.draw(assetMenu.backgroundDialog, posDialogExit.x, posDialogExit.y);
		if (isExit) {
			// Once Yes is confirmed, the button is drawn 1.5 times larger around its centre
			// (origin 22.5 of 45), using a key frame picked by alpha plus 0.1.
			batch.draw(assetMenu.aniBtnYes.getKeyFrame(alpha + 0.1f),
					posDialogExit.x + 103, posDialogExit.y + 65, 22.5f, 22.5f,
					45, 45, 1.5f, 1.5f, 0);
		} else {

			batch.draw(assetMenu.aniBtnYes.getKeyFrame(0.1f),
					posDialogExit.x + 103, posDialogExit.y + 65);
		}
		batch.draw(assetMenu.aniBtnNo.getKeyFrame(1f), posDialogExit.x + 192,
				posDialogExit.y + 65);
	}

	public void renderDialogNewGame() {
		batch.draw(assetMenu.backgroundDialogNewGame, posDialogExit.x,
				posDialogExit.y);
		batch.draw(assetMenu.aniBtnYes.getKeyFrame(0.1f),
				posDialogExit.x + 103, posDialogExit.y + 65);
		batch.draw(assetMenu.aniBtnNo.getKeyFrame(1f), posDialogExit.x + 192,
				posDialogExit.y + 65);
	}

	public void setAlpha(float alpha) {
		// Only the alpha of the batch tint changes; the red, green and blue parts are kept.
		batch.setColor(batch.getColor().r, batch.getColor().g,
				batch.getColor().b, alpha);
	}

	/**
	 * The box (ox, oy, width, height) is given in 800x480 units and scaled to the real screen size.
	 * x and y must be raw screen pixels, whose y axis runs downward from the top.
	 */
	public boolean isInBounds(final float x, final float y, float ox, float oy,
			float width, float height) {
		// Example: on a 1600x960 screen both factors are 2, so the Continue box (240, 20, 355, 80)
		// becomes (480, 40, 710, 160) in pixels.
		ox = ox * (Gdx.graphics.getWidth() / Config.SCREEN_WIDTH);
		oy = oy * (Gdx.graphics.getHeight() / Config.SCREEN_HEIGHT);
		width = width * (Gdx.graphics.getWidth() / Config.SCREEN_WIDTH);
		height = height * (Gdx.graphics.getHeight() / Config.SCREEN_HEIGHT);
		return x <= ox + width && x >= ox && y <= oy + height && y >= oy;
	}

	public class InputProcess implements InputProcessor {

		@Override
		public boolean touchDown(int screenX, int screenY, int pointer,
				int button) {
			return false;
		}

		@Override
		public boolean touchUp(int screenX, int screenY, int pointer, int button) {
			// All taps are ignored while loading or after an exit is confirmed. Returning false
			// leaves the event unconsumed.
			if (!isSwitchScreen && !isExit) {
				if (!isTouch) {
					// The first tap only dismisses the touch prompt and shows the main menu.
					isTouch = true;
				} else {
					if (isDialogExit) {
						// 356 minus the dialog's y turns its y-up position into the downward touch
						// axis, so the Yes and No boxes follow the dialog as it slides. At rest (y
						// 115) they start 241 down.
						if (isInBounds(screenX, screenY, 327, 356
								- posDialogExit.y, 92, 79)) {
							isExit = true;
						} else if (isInBounds(screenX, screenY, 430, 356
								- posDialogExit.y, 92, 79)) {
							isDialogExit = false;
						}
					} else if (isDialogNewGame) {
						if (isInBounds(screenX, screenY, 327, 356
								- posDialogExit.y, 92, 79)) {
							// Confirming a new game overwrites the saved game state and level with
							// starting values before loading begins.
							Preferences.instance.prefGame.setValues(
									3,
									40,
									Item.TYPE.SWORD,
									Item.TYPEDARTS.NORMAL,
									0,
									0, 0);
							Preferences.instance.prefGame.setLevel(1, 1);
							Preferences.instance.prefGame.save();
							isSwitchScreen = true;
							isDialogNewGame = false;
						} else if (isInBounds(screenX, screenY, 430, 356
								- posDialogExit.y, 92, 79)) {
							isDialogNewGame = false;
						}
					} else {
						if (menuIndex == 0) {
							if (isInBounds(screenX, screenY, 240, 20, 355, 80)) {
								// Continue loads the game with the saved preferences as they are.
								isSwitchScreen = true;
							} else if (isInBounds(screenX, screenY, 340, 100,
									355, 80)) {
								posDialogExit.set(225, 480);
								isDialogNewGame = true;
							} else if (isInBounds(screenX, screenY, 440, 180,
									355, 80)) {
								menuIndex = 1;
							} else if (isInBounds(screenX, screenY, 240, 260,
									355, 80)) {
								// menuIndex 2 draws nothing beyond the background, and any tap on
								// it returns to the main menu.
								menuIndex = 2;
							}
						} else if (menuIndex == 1) {
							if (isInBounds(screenX, screenY, 740, 0, 50, 50)) {
								menuIndex = 0;
							} else {
								// Any tap in the top half of the screen that misses the back arrow
								// toggles music; any tap in the bottom half toggles sound.
								if (screenY < Gdx.graphics.getHeight() / 2) {
									if (Preferences.instance.prefSetting.isMusic) {
										Preferences.instance.prefSetting.isMusic = false;
									} else {
										Preferences.instance.prefSetting.isMusic = true;
									}
								} else {
									if (Preferences.instance.prefSetting.isSound) {
										Preferences.instance.prefSetting.isSound = false;
									} else {
										Preferences.instance.prefSetting.isSound = true;
									}
								}
							}
							// Settings are saved after every tap on this page, including the one
							// on the back arrow.
							Preferences.instance.prefSetting.save();
						} else if (menuIndex == 2) {
							menuIndex = 0;
						}
					}
				}
			}
			return false;
		}

		@Override
		public boolean touchDragged(int screenX, int screenY, int pointer) {
			return false;
		}

		@Override
		public boolean mouseMoved(int screenX, int screenY) {
			return false;
		}

		@Override
		public boolean scrolled(float amountX, float amountY) {
			return false;
		}

		@Override
		public boolean keyDown(int keycode) {
			return false;
		}

		@Override
		public boolean keyUp(int keycode) {
			if (!isSwitchScreen && !isExit) {
				if (keycode == Keys.BACK) {
					// BACK on the touch prompt skips straight to the main menu with the exit
					// dialog already open.
					if (!isTouch) {
						isDialogExit = true;
						count = 0;
						posDialogExit.set(225, 480);
						isTouch = true;
					} else {
						// Otherwise BACK closes an open dialog, opens the exit dialog from the
						// main menu, or returns from a sub-page to the main menu.
						if (isDialogExit) {
							isDialogExit = false;
						} else if (isDialogNewGame) {
							isDialogNewGame = false;
						} else {
							if (menuIndex == 0) {
								isDialogExit = true;
								count = 0;
								posDialogExit.set(225, 480);
							} else {
								menuIndex = 0;
							}
						}
					}
				}
			}
			return false;
		}

		@Override
		public boolean keyTyped(char character) {
			return false;
		}
	}
}
