/*
 * Builds and drives the in-game heads-up display: a scene2d Stage on a StretchViewport holding the
 * touch pad, action buttons, player and boss parameter panels, and a hidden scrolling text pane.
 * Each frame, update turns touch pad or keyboard state into InputHandle key flags and refreshes
 * both panels. render then draws the stage, the panels and a fade overlay in that order. The Stage
 * subclass is also the input processor: it checks taps against fixed virtual-screen boxes for
 * pause, exit, revival and activation dialogs, writes pause and menu flags on the current
 * GameScreen, and uses the boolean fields as shared dialog state.
 */
package com.rennovel.ninjakage.game.hud;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.rennovel.ninjakage.game.Level;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.object.kage.Parameters;
import com.rennovel.ninjakage.inputprocesser.Buttons;
import com.rennovel.ninjakage.inputprocesser.InputHandle;
import com.rennovel.ninjakage.inputprocesser.TouchPad;
import com.rennovel.ninjakage.screen.GameScreen;
import com.rennovel.ninjakage.utils.Config;

public class Hud implements Disposable
{
	public Stage			stage;
	/** Các Button dùng để điều khiển nhân vật **/
	public Buttons			buttons;
	/** Bảng hiện thống số game **/
	public Parameters		para;
	public com.rennovel.ninjakage.game.object.enemy.Parameters	paraBoss;
	/** TouchPad dùng để điều khiển nhân vật trên android **/
	public TouchPad			touchPad;
	/** Skin mặc định của stage **/
	public Skin				skin;
	private Label			label;												
	private ScrollPane		scrollPane;
	/**
	 * Set while the activation dialog is shown; together with isRevival it also stops BACK from
	 * toggling pause.
	 */
	public boolean			isActive	= false;
	/**
	 * Set while the revival dialog is shown; touchUp tests it before isActive, so it wins if both
	 * are set.
	 */
	public boolean			isRevival	= false;
	/**
	 * Set while the terms text pane is open; touchUp checks it before every other dialog, and it
	 * is cleared whenever the pane is hidden.
	 */
	public boolean			isClause	= false;
	/**
	 * Set when an SMS request is sent; while true, touchUp skips every dialog and pause check, and
	 * nothing in this class clears it.
	 */
	public boolean			isWait		= false;
	public Level			level;
	/** Đang hiện hộp thoại xác nhận thoát về menu **/
	public boolean			isExit;
	public SpriteBatch		batch;
	
	public Hud(SpriteBatch batch, Level level)
	{
		this.level = level;
		this.batch = batch;
		// init runs after level is stored because the stage handlers and both Parameters panels
		// read it.
		init(batch);
	}
	
	public void init(SpriteBatch spriteBatch)
	{
		skin = new Skin();
		stage = new Stage(new StretchViewport(Config.SCREEN_WIDTH, Config.SCREEN_HEIGHT))
		{
			@Override
			public boolean keyUp(int keyCode)
			{
				// BACK toggles pause only when neither the revival nor the activation dialog is up
				// and the exit confirmation is not showing; while a dialog is up, any key release
				// instead closes an open terms pane.
				if (isRevival == false && isActive == false)
				{
					if (keyCode == Keys.BACK && isExit == false)
					{
						if (((GameScreen) level.wc.game.getScreen()).isPause)
							((GameScreen) level.wc.game.getScreen()).isPause = false;
						else
							((GameScreen) level.wc.game.getScreen()).isPause = true;
						((GameScreen) level.wc.game.getScreen()).worldRenderer.count = 0;
					}
				}
				else if (isClause)
				{
					isClause = false;
					scrollPane.setVisible(false);
				}
				// The super call keeps normal scene2d key dispatch to the stage actors whatever
				// was handled above.
				return super.keyUp(keyCode);
			}
			
			@Override
			public boolean touchUp(int screenX, int screenY, int pointer,
					int button)
			{
				// Checks run in the order terms pane, revival, activation, exit confirmation, then
				// normal play, so each tap is served by one dialog only.
				if (!isWait)
					if (isClause)
					{
						// The strips x 0 to 200 and from 650 for 150 lie left and right of the
						// scroll pane, which spans x 227 to 633, so a tap outside the text closes
						// it while taps on the text can scroll it.
						if (isInBounds(screenX, screenY, 0, 0, 200, Config.SCREEN_HEIGHT,
								level.getOriginWindowX(), level.getOriginWindowY())
								||
								isInBounds(screenX, screenY, 650, 0, 150, Config.SCREEN_HEIGHT,
										level.getOriginWindowX(),
										level.getOriginWindowY()))
						{
							isClause = false;
							scrollPane.setVisible(false);
						}
					}
					else if (isRevival)
					{
						// Revival dialog boxes: 310,230 (110x42) sends request 1 and sets isWait,
						// 435,230 asks GameScreen to go to the menu, and 365,280 (135x55) opens
						// the terms pane.
						if (isInBounds(screenX, screenY, 310, 230, 110, 42,
								level.getOriginWindowX(),
								level.getOriginWindowY()))
						{
							isWait = true;
							level.wc.game.sender.sendSMS(1, "0123456789",
									"KAGE_REVIVAL");
						}
						else if (isInBounds(screenX, screenY, 435, 230, 110, 42,
								level.getOriginWindowX(),
								level.getOriginWindowY()))
							((GameScreen) level.wc.game.getScreen()).isGotoMenu = true;
						else if (isInBounds(screenX, screenY, 365, 280, 135, 55,
								level.getOriginWindowX(),
								level.getOriginWindowY()))
						{
							isClause = true;
							scrollPane.setVisible(true);
							// The terms text goes into the wrapped label inside the scroll pane,
							// which was made visible just before.
							label.setText("***** Điều Khoản *****"
									+ "\n\nVới sự trợ giúp hồi sinh tại chỗ: "
									+ "\n- Bạn có thể hồi sinh lại ngay tại chỗ khi nhân vật của mình hết máu để tiếp tục tham gia trận chiến vô cùng khốc liệt "
									+ "\n- Đối thủ sẽ vẫn giữ nguyên số lượng máu như cũ giúp cơ hội chiến thắng của bạn cao hơn "
									+ "\n- Không bị reset dữ liệu chơi của các màn chơi trước đó mà bạn đã hoàn thành "
									+ "\nNếu không chọn hồi sinh tại chỗ nhân vật của bạn sẽ bị thua tại màn chơi hiện tại và bạn sẽ phải bắt đầu lại game từ màn chơi đầu tiên "
									+ "\nPhí dịch vụ : 1 lần xem video");
						}
					}
					else if (isActive)
					{
						// Same three boxes as the revival dialog, sending request code 2 instead
						// of 1.
						if (isInBounds(screenX, screenY, 310, 230, 110, 42,
								level.getOriginWindowX(),
								level.getOriginWindowY()))
						{
							isWait = true;
							level.wc.game.sender.sendSMS(2, "0123456789",
									"KAGE_ACTIVE");
						}
						else if (isInBounds(screenX, screenY, 435, 230, 110, 42,
								level.getOriginWindowX(),
								level.getOriginWindowY()))
							((GameScreen) level.wc.game.getScreen()).isGotoMenu = true;
						else if (isInBounds(screenX, screenY, 365, 280, 135, 55,
								level.getOriginWindowX(),
								level.getOriginWindowY()))
						{
							isClause = true;
							scrollPane.setVisible(true);
							label.setText("***** Điều Khoản *****"
									+ "\n\nVới việc nhắn tin kích hoạt game: "
									+ "\n- Bạn có thể tiếp tục tham gia chiến đấu với những đối thủ vô cùng mạnh và có nhiều skill độc đáo "
									+ "\n- Việc kích hoạt chỉ thực hiện 1 lần duy nhất. Sau khi kích hoạt bạn sẽ chơi game ở chế độ full hoàn toàn "
									+ "\n- Không bị reset dữ liệu chơi của các màn chơi trước đó mà bạn đã hoàn thành "
									+ "\nNếu không chọn hồi sinh tại chỗ nhân vật của bạn sẽ bị thua tại màn chơi hiện tại và bạn sẽ phải bắt đầu lại game từ màn chơi đầu tiên "
									+ "\nPhí dịch vụ SMS : 15.000 VNĐ");
						}
					}
					else if (isExit)
					{
						// Exit confirmation: the 92x79 box at 327,241 goes to the menu, and the
						// one at 430,241 closes the confirmation and returns to the pause state.
						if (isInBounds(screenX, screenY, 327, 241, 92, 79,
								level.getOriginWindowX(),
								level.getOriginWindowY()))
							((GameScreen) level.wc.game.getScreen()).isGotoMenu = true;
						else if (isInBounds(screenX, screenY, 430, 241, 92, 79,
								level.getOriginWindowX(),
								level.getOriginWindowY()))
							isExit = false;
					}
					else
					{
						// In the pause menu the same two boxes mean something else: the left one
						// opens the exit confirmation and the right one resumes play.
						if (((GameScreen) level.wc.game.getScreen()).isPause && !isExit)
							if (isInBounds(screenX, screenY, 327, 241, 92, 79,
									level.getOriginWindowX(),
									level.getOriginWindowY()))
								isExit = true;
							else if (isInBounds(screenX, screenY, 430, 241, 92,
									79, level.getOriginWindowX(),
									level.getOriginWindowY()))
								((GameScreen) level.wc.game.getScreen()).isPause = false;
						// The 60x60 box at 725,0 in the top right corner toggles pause; the
						// !isExit test skips it once the exit confirmation is up.
						if (isInBounds(screenX, screenY, 725, 0, 60, 60,
								level.getOriginWindowX(),
								level.getOriginWindowY())
								&& !isExit)
						{
							if (((GameScreen) level.wc.game.getScreen()).isPause)
								((GameScreen) level.wc.game.getScreen()).isPause = false;
							else
								((GameScreen) level.wc.game.getScreen()).isPause = true;
							((GameScreen) level.wc.game.getScreen()).worldRenderer.count = 0;
						}
					}
				return super.touchUp(screenX, screenY, pointer, button);
			};
		};
		// Each component gets the stage and skin; the scroll pane is added to the stage after
		// whatever actors these add, so it draws above them.
		touchPad = new TouchPad(stage, skin);
		buttons = new Buttons(stage, skin);
		para = new Parameters(stage, skin, level);
		paraBoss = new com.rennovel.ninjakage.game.object.enemy.Parameters(stage, skin, level);
		Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.font = Asset.instance.assetFont.androidfontFont;
		// setScale changes the shared font object held by Asset, so every other user of that font
		// also draws at 0.75.
		labelStyle.font.getData().setScale(0.75f);
		label = new Label("", labelStyle);
		label.setWrap(true);
		scrollPane = new ScrollPane(label);
		// In stage units the pane covers x 227 to 633 and y 105 to 369; the close strips in
		// touchUp are built around this horizontal span.
		scrollPane.setBounds(227, 105, 406, 264);
		scrollPane.setVisible(false);
		stage.addActor(scrollPane);
		// Making the stage the input processor routes events to both overrides above and to the
		// actors, replacing any processor set before.
		Gdx.input.setInputProcessor(stage);
	}
	
	public void update(float deltaTime)
	{
		// In the FLASH state only the touch pad flags are reset, so no movement is read; desktop
		// builds poll the keyboard and every other platform reads the on-screen touch pad.
		if (level.currentState == Level.STATESCREEN.FLASH)
			InputHandle.resetTouchPad();
		else if (Gdx.app.getType() == Application.ApplicationType.Desktop)
			inputFromDesktop();
		else
			inputFromMobie();
		para.update(deltaTime);
		// An exception from paraBoss.update is caught and ignored, so the frame goes on; para has
		// already been updated by then.
		try
		{
			paraBoss.update(deltaTime);
		} catch (Exception e)
		{
		}
	}
	
	public void render()
	{
		// Stage actors are drawn first, then both panels with the stage batch, then the fade, so
		// the black overlay covers the whole HUD.
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		para.render(stage.getBatch());
		paraBoss.render(stage.getBatch());
		renderBlackScreen();
	}
	
	public void renderBlackScreen()
	{
		if (level.alpha > 0)
		{
			// The batch tint alpha becomes level.alpha, e.g. 0.5 draws the black texture at half
			// opacity, and is set back to 1 after end so later draws are not faded.
			stage.getBatch().setColor(stage.getBatch().getColor().r,
					stage.getBatch().getColor().g,
					stage.getBatch().getColor().b, level.alpha);
			stage.getBatch().begin();
			stage.getBatch().draw(Asset.instance.assetKage.blackScreen, 0, 0, 0, 0,
					Config.SCREEN_WIDTH, Config.SCREEN_HEIGHT, 1, 1, 0);
			stage.getBatch().end();
			stage.getBatch().setColor(stage.getBatch().getColor().r,
					stage.getBatch().getColor().g,
					stage.getBatch().getColor().b, 1);
		}
	}
	
	public void inputFromMobie()
	{
		// While paused the pad is not read, and the InputHandle flags keep their last values.
		if (!((GameScreen) level.wc.game.getScreen()).isPause)
		{
			buttons.update();
			// A centred knob, with both percents 0, resets the direction flags and dims the pad to
			// 0.75 alpha.
			if (touchPad.touchpad.getKnobPercentX() == 0
					&& touchPad.touchpad.getKnobPercentY() == 0)
			{
				InputHandle.resetTouchPad();
				touchPad.setAlpha(0.75f);
			}
			else if (touchPad.touchpad.getKnobPercentY() == 0)
			{
				if (touchPad.touchpad.getKnobPercentX() > 0)
				{
					// A direction is set only if its flag is off; when InputHandle.existTouchPad()
					// is true the flags are reset instead, so the new flag is only set on a later
					// call.
					if (InputHandle.getKeyRight() == false)
						if (InputHandle.existTouchPad())
							InputHandle.resetTouchPad();
						else
							InputHandle.setKeyRight(true);
				}
				else
				{
					if (InputHandle.getKeyLeft() == false)
						if (InputHandle.existTouchPad())
							InputHandle.resetTouchPad();
						else
							InputHandle.setKeyLeft(true);
				}
			}
			else
			{
				// The larger of |X| and |Y| decides: knob (0.3, -0.6) gives |0.3 / -0.6| = 0.5,
				// not above 1, so the vertical branch runs and the negative Y sets down. Y is
				// never 0 here, so the ratio is finite.
				if (Math.abs(touchPad.touchpad.getKnobPercentX()
						/ touchPad.touchpad.getKnobPercentY()) > 1)
				{
					if (touchPad.touchpad.getKnobPercentX() > 0)
					{
						if (InputHandle.getKeyRight() == false)
							if (InputHandle.existTouchPad())
								InputHandle.resetTouchPad();
							else
								InputHandle.setKeyRight(true);
					}
					else
					{
						if (InputHandle.getKeyLeft() == false)
							if (InputHandle.existTouchPad())
								InputHandle.resetTouchPad();
							else
								InputHandle.setKeyLeft(true);
					}
					touchPad.setAlpha(1f);
				}
				else
				{
					if (touchPad.touchpad.getKnobPercentY() > 0)
					{
						if (InputHandle.getKeyUp() == false)
							if (InputHandle.existTouchPad())
								InputHandle.resetTouchPad();
							else
								InputHandle.setKeyUp(true);
					}
					else
					{
						if (InputHandle.getKeyDown() == false)
							if (InputHandle.existTouchPad())
								InputHandle.resetTouchPad();
							else
								InputHandle.setKeyDown(true);
					}
					touchPad.setAlpha(1f);
				}
			}
		}
	}
	
	public void inputFromDesktop()
	{
		// InputHandle.init() runs before polling, and the checks below only ever set flags to
		// true; keys 1 and 5 map to jump and fire.
		InputHandle.init();
		if (Gdx.input.isKeyPressed(Keys.LEFT))
			InputHandle.setKeyLeft(true);
		if (Gdx.input.isKeyPressed(Keys.RIGHT))
			InputHandle.setKeyRight(true);
		if (Gdx.input.isKeyPressed(Keys.UP))
			InputHandle.setKeyUp(true);
		if (Gdx.input.isKeyPressed(Keys.DOWN))
			InputHandle.setKeyDown(true);
		if (Gdx.input.isKeyPressed(Keys.NUM_1))
			InputHandle.setKeyJump(true);
		if (Gdx.input.isKeyPressed(Keys.NUM_5))
			InputHandle.setKeyFire(true);
	}
	
	public boolean isInBounds(float touchX, float touchY, float ox, float oy,
			float width, float height, float rootX, float rootY)
	{
		// Layout values are multiplied by window size over virtual size; with a factor of 1 the
		// pause box stays at x 725 to 785, y 0 to 60. Points on an edge count as inside.
		ox = ox * (Gdx.graphics.getWidth() / Config.SCREEN_WIDTH);
		oy = oy * (Gdx.graphics.getHeight() / Config.SCREEN_HEIGHT);
		width = width * (Gdx.graphics.getWidth() / Config.SCREEN_WIDTH);
		height = height * (Gdx.graphics.getHeight() / Config.SCREEN_HEIGHT);
		if (touchX > width + ox || touchX < ox || touchY > height + oy
				|| touchY < oy)
			return false;
		else
			return true;
	}
	
	@Override
	public void dispose()
	{
		// The skin and the four components are disposed, while label and scrollPane are only
		// dropped.
		skin.dispose();
		touchPad.dispose();
		buttons.dispose();
		para.dispose();
		paraBoss.dispose();
		label = null;
		scrollPane = null;
	}
}
