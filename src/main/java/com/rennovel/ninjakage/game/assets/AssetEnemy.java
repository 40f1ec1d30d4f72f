/*
 * Builds the libGDX enemy and boss animations for one game level at a time, cutting fixed-size
 * frames out of named regions of a shared TextureAtlas. The outer class holds the atlas and the
 * current level. init disposes the previous stage and constructs one of five inner stage classes.
 * Each stage constructor reads the outer atlas field directly, because the stage classes are
 * non-static inner classes, and fills its public final Animation fields once. The atlas must
 * therefore be set before init is called, and replacing it later only affects stages built by the
 * next init.
 */
package com.rennovel.ninjakage.game.assets;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Plain holder with public, mutable fields: level, astage and atlas can be reassigned from outside
 * without going through init or setAtlas, so nothing keeps level and astage in step except init
 * itself.
 */
public class AssetEnemy {
	
	/**
	 * Pixel sizes of frame cells in the sprite sheets. A frame at column c and row r of a sheet
	 * with cell width w and height h is cut at x = w*c, y = h*r, relative to the top-left of the
	 * named region. For example, SIZE_100*3, SIZE_100*1 gives the cell at x 300, y 100.
	 */
	public static final int SIZE_500  = 500;
	public static final int SIZE_400  = 400;
	public static final int SIZE_250  = 250;
	public static final int SIZE_200  = 200;
	public static final int SIZE_175  = 175;
	public static final int SIZE_155  = 155;
	public static final int SIZE_150  = 150;
	public static final int SIZE_135  = 135;
	public static final int SIZE_136  = 136;
	public static final int SIZE_125  = 125;
	public static final int SIZE_115  = 115;
	public static final int SIZE_110  = 110;
	public static final int SIZE_100  = 100;
	public static final int SIZE_95   = 95;
	public static final int SIZE_94   = 94;
	public static final int SIZE_90   = 90;
	public static final int SIZE_85   = 85;
	public static final int SIZE_80   = 80;
	public static final int SIZE_73   = 73;
	public static final int SIZE_70   = 70;
	public static final int SIZE_68   = 68;
	public static final int SIZE_64   = 64;
	public static final int SIZE_52   = 52;
	public static final int SIZE_35   = 35;
	public static final int SIZE_34   = 34;
	public static final int SIZE_17   = 17;
	
	/**
	 * Base seconds per frame. Stages scale it per animation: FRAMEDURATION*2 gives 0.2 s per
	 * frame, so a three-frame LOOP cycles every 0.6 s, and FRAMEDURATION/1.5f gives about 0.067 s
	 * per frame.
	 */
	public static final float FRAMEDURATION = 0.1f;

	/**
	 * Last value passed to init. It is stored even when it matches none of the five stages.
	 */
	public int level;
	/**
	 * Assets of the current level, or null until init has been called with 1 to 5. The animation
	 * fields live on the concrete Stage classes rather than on this interface type, so reaching
	 * them needs the concrete class.
	 */
	public AssetStage astage;
	/**
	 * Source of every region the stages cut. It is read at stage construction time, so it must
	 * hold the sheets named in the stage constructors before init runs.
	 */
	public TextureAtlas atlas = null;
	
	/**
	 * Only stores the atlas; no stage is built until init is called.
	 */
	public AssetEnemy(TextureAtlas atlas){
		this.atlas = atlas;
	}
	
	/**
	 *  Set the texture atlas.
	 */
	public void setAtlas(TextureAtlas atlas){
		// Affects only stages constructed after this call. An existing astage keeps the regions it
		// already cut from the previous atlas until init builds a new one.
		this.atlas = atlas;
	}
	
	/**
	 * Dependent on the level to allocate memory for the game data for the level.
	 */
	public void init(int lev){
		// Stored before the switch, so level reflects the request even if no stage class matches
		// it.
		this.level = lev;
		// The old stage is disposed before a new one replaces it, so two stages never sit in
		// astage at once. Stage1 through Stage5 all implement dispose with an empty body, so for
		// these classes the call releases nothing.
		if(astage != null) {
			astage.dispose();
		}
		// Only 1 to 5 build a stage. For any other value, such as init(6) or init(0), the default
		// branch leaves astage as it was: still null on the first call, or the stage that was just
		// disposed above.
		switch (level) {
		case 1:
			// Creating the inner class binds it to this AssetEnemy, and its constructor cuts all
			// regions immediately, so the whole stage is ready when init returns.
			astage = new Stage1();
			break;
		case 2:
			astage = new Stage2();
			break;
		case 3:
			astage = new Stage3();
			break;
		case 4:
			astage = new Stage4();
			break;
		case 5:
			astage = new Stage5();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Stage (level) 1
	 */
	public class Stage1 implements AssetStage {
		// Cap 1
		public final Animation aniMonster1_Run;
		/**
		 * Jump and Attack come from the same "ran" sheet as Run; the constructor picks which
		 * 100-pixel cells each uses.
		 */
		public final Animation aniMonster1_Jump;
		public final Animation aniMonster1_Attack;
		
		// Cap 2
		public final Animation aniMonster2;
		
		// Cap 3
		public final Animation aniMonster3;
		
		
		// Khi bien hinh
		public final Animation aniMonkey_Run;
		public final Animation aniMonkey_Jump;
		public final Animation aniMonkey_Attack;
		// boss mini
		public final Animation aniRobotSmall;
		public final Animation aniRobotRocket;
		
		/**
		 * Built from the "oc-sen" sheet; Stage3 builds an identical copy under the same field
		 * name.
		 */
		public final Animation aniIronMan;
		// Boss level 1
		public final Animation aniBoss1_1_None;
		public final Animation aniBoss1_1_Attack;
		public final Animation aniBoss1_1_Jump;
		public final Animation aniBoss1_1_Run;
		
		// Hinh rong TachBoss1.4
		public final Animation aniBoss1_4_Standing;
		public final Animation aniBoss1_4_Attack;
		public final Animation aniBoss1_4_Jump;
		public final Animation aniBoss1_4_Fly;
		
		public Stage1(){
			// The copy constructor gives a region over the whole named sheet. findRegion returns
			// null for a name that is not in the atlas, so every name used in these constructors
			// must exist there. Run takes row 1, columns 3 to 5: x 300, 400, 500 at y 100, each
			// cell 100 by 100.
			final TextureRegion ran = new TextureRegion(atlas.findRegion("ran"));
			// Init Animation for Monsters
			aniMonster1_Run 	= new Animation(FRAMEDURATION*2, new TextureRegion(ran, SIZE_100*3, SIZE_100*1, SIZE_100, SIZE_100),
												               new TextureRegion(ran, SIZE_100*4, SIZE_100*1, SIZE_100, SIZE_100),
												               new TextureRegion(ran, SIZE_100*5, SIZE_100*1, SIZE_100, SIZE_100));
			// LOOP keeps cycling the three frames; at 0.2 s each, one cycle takes 0.6 s.
			aniMonster1_Run.setPlayMode(Animation.PlayMode.LOOP);
			
			// Jump walks row 0 from right to left, x 400 down to 0, so the sheet's last cell is
			// shown first.
			aniMonster1_Jump 	= new Animation(FRAMEDURATION, new TextureRegion(ran, SIZE_100*4, SIZE_100*0, SIZE_100, SIZE_100),
												               new TextureRegion(ran, SIZE_100*3, SIZE_100*0, SIZE_100, SIZE_100),
												               new TextureRegion(ran, SIZE_100*2, SIZE_100*0, SIZE_100, SIZE_100),
												               new TextureRegion(ran, SIZE_100*1, SIZE_100*0, SIZE_100, SIZE_100),
												               new TextureRegion(ran, SIZE_100*0, SIZE_100*0, SIZE_100, SIZE_100));
			// NORMAL plays once. After 5 × 0.1 = 0.5 s the key frame stays on the cell at x 0.
			aniMonster1_Jump.setPlayMode(Animation.PlayMode.NORMAL);
	
			// Attack uses the left half of row 1, columns 0 to 2, while Run uses columns 3 to 5 of
			// the same row.
			aniMonster1_Attack  = new Animation(FRAMEDURATION, new TextureRegion(ran, SIZE_100*0, SIZE_100*1, SIZE_100, SIZE_100),
												               new TextureRegion(ran, SIZE_100*1, SIZE_100*1, SIZE_100, SIZE_100),
												               new TextureRegion(ran, SIZE_100*2, SIZE_100*1, SIZE_100, SIZE_100));
			aniMonster1_Attack.setPlayMode(Animation.PlayMode.LOOP);
			
			// Init Animation for Monster 2
			TextureRegion hoadoc = new TextureRegion(atlas.findRegion("hoa-doc"));
			// 90-pixel cells: frames at x 0, 90 and 180 on row 0.
			aniMonster2 	= new Animation(FRAMEDURATION, new TextureRegion(hoadoc, SIZE_90*0, SIZE_90*0, SIZE_90, SIZE_90),
									            new TextureRegion(hoadoc, SIZE_90*1, SIZE_90*0, SIZE_90, SIZE_90),
									            new TextureRegion(hoadoc, SIZE_90*2, SIZE_90*0, SIZE_90, SIZE_90));
								aniMonster2.setPlayMode(Animation.PlayMode.LOOP);
			
			// Init Animation for Monster 3
			TextureRegion bt = new TextureRegion(atlas.findRegion("bo-tot"));
			// Four frames from the "bo-tot" sheet at x 0, 90, 180 and 270; one loop lasts 0.4 s.
			aniMonster3 	= new Animation(FRAMEDURATION, new TextureRegion(bt, SIZE_90*0, SIZE_90*0, SIZE_90, SIZE_90),
										   new TextureRegion(bt, SIZE_90*1, SIZE_90*0, SIZE_90, SIZE_90),
										   new TextureRegion(bt, SIZE_90*2, SIZE_90*0, SIZE_90, SIZE_90),
										   new TextureRegion(bt, SIZE_90*3, SIZE_90*0, SIZE_90, SIZE_90));
								aniMonster3.setPlayMode(Animation.PlayMode.LOOP);
			
								// Init Animation for Monkey
			TextureRegion monkey = new TextureRegion(atlas.findRegion("chauchau"));
			// Run takes columns 3 to 5 of the single 100-pixel row of "chauchau".
			aniMonkey_Run 	= new Animation(FRAMEDURATION, new TextureRegion(monkey, SIZE_100*3, SIZE_100*0, SIZE_100, SIZE_100),
													       new TextureRegion(monkey, SIZE_100*4, SIZE_100*0, SIZE_100, SIZE_100),
													       new TextureRegion(monkey, SIZE_100*5, SIZE_100*0, SIZE_100, SIZE_100));
											aniMonkey_Run.setPlayMode(Animation.PlayMode.LOOP);
								
			// A single frame, the same cell as Run's second frame (x 400). With one frame the play
			// mode makes no difference.
			aniMonkey_Jump	= new Animation(FRAMEDURATION, new TextureRegion(monkey, SIZE_100*4, SIZE_100*0, SIZE_100, SIZE_100));
							
			// Attack plays columns 2, 1, 0, right to left, at 0.2 s per frame.
			aniMonkey_Attack=new Animation(FRAMEDURATION*2, new TextureRegion(monkey, SIZE_100*2, SIZE_100*0, SIZE_100, SIZE_100),
																   new TextureRegion(monkey, SIZE_100*1, SIZE_100*0, SIZE_100, SIZE_100),
																   new TextureRegion(monkey, SIZE_100*0, SIZE_100*0, SIZE_100, SIZE_100));
											// NORMAL plays once; after 0.6 s the animation holds
											// the cell at x 0.
											aniMonkey_Attack.setPlayMode(Animation.PlayMode.NORMAL);
							
			// Init Animation for Robot1
			TextureRegion ladybug = new TextureRegion(atlas.findRegion("ladybug"));
			// 64-pixel cells; the same three frames are cut again in Stage2 and Stage3 as separate
			// region objects.
			aniRobotSmall 	= new Animation(FRAMEDURATION, new TextureRegion(ladybug, SIZE_64*0, SIZE_64*0, SIZE_64, SIZE_64),
							               new TextureRegion(ladybug, SIZE_64*1, SIZE_64*0, SIZE_64, SIZE_64),
							               new TextureRegion(ladybug, SIZE_64*2, SIZE_64*0, SIZE_64, SIZE_64));
				aniRobotSmall.setPlayMode(Animation.PlayMode.LOOP);
			
			// Init Animation for Robot rocket
			TextureRegion hnp = new TextureRegion(atlas.findRegion("hoanapam"));
			// Cells here are not square: 175 wide by 85 high. x advances by 175 per frame while y
			// stays 0, giving x 0, 175 and 350.
			aniRobotRocket 	= new Animation(FRAMEDURATION, new TextureRegion(hnp, SIZE_175*0, SIZE_85*0, SIZE_175, SIZE_85),
																   new TextureRegion(hnp, SIZE_175*1, SIZE_85*0, SIZE_175, SIZE_85),
																   new TextureRegion(hnp, SIZE_175*2, SIZE_85*0, SIZE_175, SIZE_85));
												aniRobotRocket.setPlayMode(Animation.PlayMode.LOOP);
			
			// Init Animation for Ironman
			TextureRegion ocSen = new TextureRegion(atlas.findRegion("oc-sen"));
			// Five 155 by 95 frames along row 0, x 0 to 620; one loop lasts 0.5 s.
			aniIronMan 	= new Animation(FRAMEDURATION, new TextureRegion(ocSen, SIZE_155*0, SIZE_95*0, SIZE_155, SIZE_95),
										   new TextureRegion(ocSen, SIZE_155*1, SIZE_95*0, SIZE_155, SIZE_95),
										   new TextureRegion(ocSen, SIZE_155*2, SIZE_95*0, SIZE_155, SIZE_95),
										   new TextureRegion(ocSen, SIZE_155*3, SIZE_95*0, SIZE_155, SIZE_95),
										   new TextureRegion(ocSen, SIZE_155*4, SIZE_95*0, SIZE_155, SIZE_95));
						aniIronMan.setPlayMode(Animation.PlayMode.LOOP);
			
			// Init Animation for Boss1_1
			TextureRegion boss1_1 = new TextureRegion(atlas.findRegion("boss1-1"));
			// Ban ra luoi tho san di chuyen
			aniBoss1_1_None = new Animation(FRAMEDURATION*3, new TextureRegion(boss1_1, SIZE_125*0, SIZE_125*1, SIZE_125, SIZE_125),
																	new TextureRegion(boss1_1, SIZE_125*1, SIZE_125*1, SIZE_125, SIZE_125),
																	new TextureRegion(boss1_1, SIZE_125*2, SIZE_125*1, SIZE_125, SIZE_125));
													aniBoss1_1_None.setPlayMode(Animation.PlayMode.LOOP);
			
			// Cuon tron luoi danh dinh
			aniBoss1_1_Attack=new Animation(FRAMEDURATION, new TextureRegion(boss1_1, SIZE_125*0, SIZE_125*0, SIZE_125, SIZE_125),
												new TextureRegion(boss1_1, SIZE_125*1, SIZE_125*0, SIZE_125, SIZE_125));
												// NORMAL plays once; after 0.2 s it holds column 1.
												aniBoss1_1_Attack.setPlayMode(Animation.PlayMode.NORMAL);
			
			// Nguc chet
			aniBoss1_1_Jump	= new Animation(FRAMEDURATION, new TextureRegion(boss1_1, SIZE_125*5, SIZE_125*0, SIZE_125, SIZE_125),
										   new TextureRegion(boss1_1, SIZE_125*6, SIZE_125*0, SIZE_125, SIZE_125),
										   new TextureRegion(boss1_1, SIZE_125*7, SIZE_125*0, SIZE_125, SIZE_125));
							
			// So co
			aniBoss1_1_Run 	= new Animation(FRAMEDURATION*1.5f, new TextureRegion(boss1_1, SIZE_125*2, SIZE_125*0, SIZE_125, SIZE_125),
														new TextureRegion(boss1_1, SIZE_125*3, SIZE_125*0, SIZE_125, SIZE_125),
														new TextureRegion(boss1_1, SIZE_125*4, SIZE_125*0, SIZE_125, SIZE_125));
								aniBoss1_1_Run.setPlayMode(Animation.PlayMode.LOOP);
			
			// Init Animation for Boss1_4
			TextureRegion bo2 = new TextureRegion(atlas.findRegion("boss1-4"));
			// Row 0 of "boss1-4" in 100-pixel cells: columns 0 and 1 for Standing, 2 to 4 for
			// Jump, 5 to 7 for Fly and 8 for Attack.
			aniBoss1_4_Standing = new Animation(FRAMEDURATION, new TextureRegion(bo2, SIZE_100*0, SIZE_100*0, SIZE_100, SIZE_100),
												            new TextureRegion(bo2, SIZE_100*1, SIZE_100*0, SIZE_100, SIZE_100));
												aniBoss1_4_Standing.setPlayMode(Animation.PlayMode.LOOP);
			// Single frame at x 800, the ninth cell of the row.
			aniBoss1_4_Attack   = new Animation(FRAMEDURATION, new TextureRegion(bo2, SIZE_100*8, SIZE_100*0, SIZE_100, SIZE_100));
			aniBoss1_4_Jump		= new Animation(FRAMEDURATION, new TextureRegion(bo2, SIZE_100*2, SIZE_100*0, SIZE_100, SIZE_100),
															new TextureRegion(bo2, SIZE_100*3, SIZE_100*0, SIZE_100, SIZE_100),
															new TextureRegion(bo2, SIZE_100*4, SIZE_100*0, SIZE_100, SIZE_100));
												aniBoss1_4_Jump.setPlayMode(Animation.PlayMode.LOOP);
			// Fly loops columns 5 to 7, x 500 to 700, in 0.3 s.
			aniBoss1_4_Fly		= new Animation(FRAMEDURATION, new TextureRegion(bo2, SIZE_100*5, SIZE_100*0, SIZE_100, SIZE_100),
															new TextureRegion(bo2, SIZE_100*6, SIZE_100*0, SIZE_100, SIZE_100),
															new TextureRegion(bo2, SIZE_100*7, SIZE_100*0, SIZE_100, SIZE_100));
												aniBoss1_4_Fly.setPlayMode(Animation.PlayMode.LOOP);
		}

		/**
		 * The regions only reference the atlas's textures; this body releases nothing.
		 */
		@Override
		public void dispose() {	}
		/**
		 * Empty body; all animations are already built by the constructor.
		 */
		@Override
		public void load() { }
		@Override
		public void unload() { }
	}
	
	/**
	 * Stage (level) 2
	 */
	public class Stage2 implements AssetStage {
		// Bo cao
		public final Animation aniFrogStanding;
		public final Animation aniFrogAttack;
		public final Animation aniFrogJumpDown;
		public final Animation aniFrogJumpUp;
		public final Animation aniFrogSwim;
		
		public final Animation aniRobotSmall;
		public final Animation aniPorcupine;
		
		// Khi bien hinh
		public final Animation aniBatFly;
		public final Animation aniBatTransform;
		public final Animation aniBatRun;
		
		public final Animation aniLizards;
		public final Animation aniPantherCrow_None;
		public final Animation aniPantherCrow_Jump;
		public final Animation aniCrow_Fly;
		public final Animation aniCrow_Attack;
		public final Animation aniLBoss1_1_None;
		public final Animation aniLBoss1_1_Attack;
		public final Animation aniLBoss1_1_Jump;
		public final Animation aniLBoss1_1_Run;
		public final Animation aniWorms;
		
		// Boss2_3
		public final Animation aniBoss2_3_Standing;
		public final Animation aniBoss2_3_Die;
		public final Animation aniBoss2_3_Run;
		public final Animation aniBoss2_3_Horn;
		public final Animation aniBoss2_3_HornDestroy;
		
		/**
		 * Regions are cut in the order written below. Several locals are reassigned once their
		 * frames have been copied into new TextureRegion objects, which does not change animations
		 * already built.
		 */
		public Stage2(){
			// Init Animation for frog
			TextureRegion quaiech = new TextureRegion(atlas.findRegion("quaiech"));
			
			// Standing alternates column 2 and column 6 of the 90-pixel "quaiech" row, 0.2 s each.
			aniFrogStanding = new Animation(FRAMEDURATION*2, new TextureRegion(quaiech, SIZE_90*2, SIZE_90*0, SIZE_90, SIZE_90),
					new TextureRegion(quaiech, SIZE_90*6, SIZE_90*0, SIZE_90, SIZE_90));
			
			aniFrogStanding.setPlayMode(Animation.PlayMode.LOOP);
			
			// Six frames: columns 2, 1, 0 played twice. With the default NORMAL mode it lasts 0.6
			// s and then holds column 0.
			aniFrogAttack = new Animation(FRAMEDURATION, new TextureRegion(quaiech, SIZE_90*2, SIZE_90*0, SIZE_90, SIZE_90),
					new TextureRegion(quaiech, SIZE_90*1, SIZE_90*0, SIZE_90, SIZE_90),
					new TextureRegion(quaiech, SIZE_90*0, SIZE_90*0, SIZE_90, SIZE_90),
					new TextureRegion(quaiech, SIZE_90*2, SIZE_90*0, SIZE_90, SIZE_90),
					new TextureRegion(quaiech, SIZE_90*1, SIZE_90*0, SIZE_90, SIZE_90),
					new TextureRegion(quaiech, SIZE_90*0, SIZE_90*0, SIZE_90, SIZE_90));
			
			// JumpDown, JumpUp and Swim are single frames from columns 3, 4 and 5.
			aniFrogJumpDown   = new Animation(FRAMEDURATION, new TextureRegion(quaiech, SIZE_90*3, SIZE_90*0, SIZE_90, SIZE_90));
			aniFrogJumpUp     = new Animation(FRAMEDURATION, new TextureRegion(quaiech, SIZE_90*4, SIZE_90*0, SIZE_90, SIZE_90));
			aniFrogSwim  		 = new Animation(FRAMEDURATION, new TextureRegion(quaiech, SIZE_90*5, SIZE_90*0, SIZE_90, SIZE_90));
			
			
			
			// Init Animation for Robot1
			TextureRegion robotnho = new TextureRegion(atlas.findRegion("ladybug"));
			// Same "ladybug" cells as Stage1, cut again as separate objects for this stage.
			aniRobotSmall 	= new Animation(FRAMEDURATION, new TextureRegion(robotnho, SIZE_64*0, SIZE_64*0, SIZE_64, SIZE_64),
													       new TextureRegion(robotnho, SIZE_64*1, SIZE_64*0, SIZE_64, SIZE_64),
													       new TextureRegion(robotnho, SIZE_64*2, SIZE_64*0, SIZE_64, SIZE_64));
													   aniRobotSmall.setPlayMode(Animation.PlayMode.LOOP);
			
			// Init Animation for Porcupine
			TextureRegion quaiNhim = new TextureRegion(atlas.findRegion("quainhim"));
			// Three 110 by 73 frames at 0.3 s each. With no play mode set, it plays once in 0.9 s
			// and holds x 220.
			aniPorcupine 	= new Animation(FRAMEDURATION*3, new TextureRegion(quaiNhim, SIZE_110*0, SIZE_73*0, SIZE_110, SIZE_73),
										   new TextureRegion(quaiNhim, SIZE_110*1, SIZE_73*0, SIZE_110, SIZE_73),
										   new TextureRegion(quaiNhim, SIZE_110*2, SIZE_73*0, SIZE_110, SIZE_73));
								   
			
			// Init Animation for Bat
			TextureRegion quaidoi = new TextureRegion(atlas.findRegion("quaidoi"));
			// All four frames lie on y 0: the first uses SIZE_115*0 and the rest SIZE_125*0, and
			// both products are 0. Each frame is 125 wide by 115 high, at x 0, 125, 250 and 375.
			aniBatFly = new Animation(FRAMEDURATION, new TextureRegion(quaidoi, SIZE_125*0, SIZE_115*0, SIZE_125, SIZE_115),
										   new TextureRegion(quaidoi, SIZE_125*1, SIZE_125*0, SIZE_125, SIZE_115),
										   new TextureRegion(quaidoi, SIZE_125*2, SIZE_125*0, SIZE_125, SIZE_115),
										   new TextureRegion(quaidoi, SIZE_125*3, SIZE_125*0, SIZE_125, SIZE_115));
								   aniBatFly.setPlayMode(Animation.PlayMode.LOOP);
			
			// Row 1 (y 115) of "quaidoi": Transform takes columns 0 to 2 at 0.2 s and, with the
			// default mode, holds column 2 after 0.6 s.
			aniBatTransform = new Animation(FRAMEDURATION*2, new TextureRegion(quaidoi, SIZE_125*0, SIZE_115*1, SIZE_125, SIZE_115),
										   new TextureRegion(quaidoi, SIZE_125*1, SIZE_115*1, SIZE_125, SIZE_115),
										   new TextureRegion(quaidoi, SIZE_125*2, SIZE_115*1, SIZE_125, SIZE_115));
			
			// Run takes the rest of row 1, columns 3 to 5, and loops them in 0.3 s.
			aniBatRun = new Animation(FRAMEDURATION, new TextureRegion(quaidoi, SIZE_125*3, SIZE_115*1, SIZE_125, SIZE_115),
										   new TextureRegion(quaidoi, SIZE_125*4, SIZE_115*1, SIZE_125, SIZE_115),
										   new TextureRegion(quaidoi, SIZE_125*5, SIZE_115*1, SIZE_125, SIZE_115));
						   aniBatRun.setPlayMode(Animation.PlayMode.LOOP);
		
			// Init Animation for Lizards
			TextureRegion thanlan = new TextureRegion(atlas.findRegion("thanlan"));
			// Wide, flat 135 by 35 cells; four frames along y 0.
			aniLizards = new Animation(FRAMEDURATION, new TextureRegion(thanlan, SIZE_135*0, SIZE_35*0, SIZE_135, SIZE_35),
										   new TextureRegion(thanlan, SIZE_135*1, SIZE_35*0, SIZE_135, SIZE_35),
										   new TextureRegion(thanlan, SIZE_135*2, SIZE_35*0, SIZE_135, SIZE_35),
										   new TextureRegion(thanlan, SIZE_135*3, SIZE_35*0, SIZE_135, SIZE_35));
			aniLizards.setPlayMode(Animation.PlayMode.LOOP);
			
			
			
			// Init Animation for Panther
			TextureRegion panther_Crow = new TextureRegion(atlas.findRegion("bao"));
			// One frame covering the whole "bao" region, uncut.
			aniPantherCrow_None = new Animation(FRAMEDURATION, new TextureRegion(panther_Crow));

			//Init Animation for Panther
			TextureRegion panther = new TextureRegion(atlas.findRegion("baoqua"));
			// Twelve 200-pixel frames read row by row from a 4-column, 3-row grid. For example,
			// the fifth frame is column 0, row 1, at x 0, y 200. The loop lasts 1.2 s.
			aniPantherCrow_Jump = new Animation(FRAMEDURATION, new TextureRegion(panther, SIZE_200*0, SIZE_200*0, SIZE_200, SIZE_200),
					new TextureRegion(panther, SIZE_200*1, SIZE_200*0, SIZE_200, SIZE_200),
					new TextureRegion(panther, SIZE_200*2, SIZE_200*0, SIZE_200, SIZE_200),
					new TextureRegion(panther, SIZE_200*3, SIZE_200*0, SIZE_200, SIZE_200),
					new TextureRegion(panther, SIZE_200*0, SIZE_200*1, SIZE_200, SIZE_200),
					new TextureRegion(panther, SIZE_200*1, SIZE_200*1, SIZE_200, SIZE_200),
					new TextureRegion(panther, SIZE_200*2, SIZE_200*1, SIZE_200, SIZE_200),
					new TextureRegion(panther, SIZE_200*3, SIZE_200*1, SIZE_200, SIZE_200),
					new TextureRegion(panther, SIZE_200*0, SIZE_200*2, SIZE_200, SIZE_200),
					new TextureRegion(panther, SIZE_200*1, SIZE_200*2, SIZE_200, SIZE_200),
					new TextureRegion(panther, SIZE_200*2, SIZE_200*2, SIZE_200, SIZE_200),
					new TextureRegion(panther, SIZE_200*3, SIZE_200*2, SIZE_200, SIZE_200));
			aniPantherCrow_Jump.setPlayMode(Animation.PlayMode.LOOP);
			
			// Init Animation for Crow
			TextureRegion crow = new TextureRegion(atlas.findRegion("qua"));
			// Column 1 appears twice, so the loop runs columns 0, 1, 2, 1 and then starts again at
			// 0; one cycle takes 0.4 s.
			aniCrow_Fly = new Animation(FRAMEDURATION, new TextureRegion(crow, SIZE_200*0, SIZE_80*0, SIZE_200, SIZE_80),
										   new TextureRegion(crow, SIZE_200*1, SIZE_80*0, SIZE_200, SIZE_80),
										   new TextureRegion(crow, SIZE_200*2, SIZE_80*0, SIZE_200, SIZE_80),
										   new TextureRegion(crow, SIZE_200*1, SIZE_80*0, SIZE_200, SIZE_80));
						   aniCrow_Fly.setPlayMode(Animation.PlayMode.LOOP);
			
			// Attack uses the last two 200 by 80 cells of the row, x 600 and 800.
			aniCrow_Attack = new Animation(FRAMEDURATION, new TextureRegion(crow, SIZE_200*3, SIZE_80*0, SIZE_200, SIZE_80),
										   new TextureRegion(crow, SIZE_200*4, SIZE_80*0, SIZE_200, SIZE_80));
						   aniCrow_Attack.setPlayMode(Animation.PlayMode.LOOP);
			
			
			// Init Animation for Boss1
			TextureRegion boss1_1 = new TextureRegion(atlas.findRegion("boss1-1"));
			// Same cells and timing as Stage1's boss None: row 1, columns 0 to 2, 0.3 s each.
			aniLBoss1_1_None = new Animation(FRAMEDURATION*3, new TextureRegion(boss1_1, SIZE_125*0, SIZE_125*1, SIZE_125, SIZE_125),
												new TextureRegion(boss1_1, SIZE_125*1, SIZE_125*1, SIZE_125, SIZE_125),
												new TextureRegion(boss1_1, SIZE_125*2, SIZE_125*1, SIZE_125, SIZE_125));
												aniLBoss1_1_None.setPlayMode(Animation.PlayMode.LOOP);
			
			// Row 0, columns 0 and 1, played once and then held on column 1.
			aniLBoss1_1_Attack=new Animation(FRAMEDURATION, new TextureRegion(boss1_1, SIZE_125*0, SIZE_125*0, SIZE_125, SIZE_125),
										   new TextureRegion(boss1_1, SIZE_125*1, SIZE_125*0, SIZE_125, SIZE_125));
												aniLBoss1_1_Attack.setPlayMode(Animation.PlayMode.NORMAL);
			
			// Columns 5 to 7 with the default NORMAL mode, matching Stage1's Jump.
			aniLBoss1_1_Jump	= new Animation(FRAMEDURATION, new TextureRegion(boss1_1, SIZE_125*5, SIZE_125*0, SIZE_125, SIZE_125),
										   new TextureRegion(boss1_1, SIZE_125*6, SIZE_125*0, SIZE_125, SIZE_125),
										   new TextureRegion(boss1_1, SIZE_125*7, SIZE_125*0, SIZE_125, SIZE_125));
							
			// Unlike Stage1's Run, this uses the base 0.1 s per frame, so the same three cells
			// loop in 0.3 s instead of 0.45 s.
			aniLBoss1_1_Run 	= new Animation(FRAMEDURATION, new TextureRegion(boss1_1, SIZE_125*2, SIZE_125*0, SIZE_125, SIZE_125),
										   new TextureRegion(boss1_1, SIZE_125*3, SIZE_125*0, SIZE_125, SIZE_125),
										   new TextureRegion(boss1_1, SIZE_125*4, SIZE_125*0, SIZE_125, SIZE_125));
							aniLBoss1_1_Run.setPlayMode(Animation.PlayMode.LOOP);
			
			
			// Init Animation for Worms
			TextureRegion worms = new TextureRegion(atlas.findRegion("daugiun2-2-1"));
			// Two 80-pixel frames at 0.2 s each, looping every 0.4 s.
			aniWorms = new Animation(FRAMEDURATION*2, new TextureRegion(worms, SIZE_80*0, SIZE_80*0, SIZE_80, SIZE_80),
										   new TextureRegion(worms, SIZE_80*1, SIZE_80*0, SIZE_80, SIZE_80));
							aniWorms.setPlayMode(Animation.PlayMode.LOOP);
			
			// Init Animation for Boss2_3
			TextureRegion b2_3 = new TextureRegion(atlas.findRegion("voidung"));
			// Single frame: the top-left 500 by 400 cell of "voidung".
			aniBoss2_3_Standing = new Animation(FRAMEDURATION, new TextureRegion(b2_3, SIZE_500*0, SIZE_400*0, SIZE_500, SIZE_400));
			
			// Second sheet, used only by Die below.
			TextureRegion b2_3_2 = new TextureRegion(atlas.findRegion("voinga"));
			// Die spans two sheets: the two row-0 cells of "voidung", then all four cells of the 2
			// by 2 grid in "voinga". At 0.3 s per frame it runs 1.8 s once and holds the last cell
			// at x 500, y 400.
			aniBoss2_3_Die = new Animation(FRAMEDURATION*3, new TextureRegion(b2_3, SIZE_500*0, SIZE_400*0, SIZE_500, SIZE_400),
										   new TextureRegion(b2_3, SIZE_500*1, SIZE_400*0, SIZE_500, SIZE_400),
										   new TextureRegion(b2_3_2, SIZE_500*0, SIZE_400*0, SIZE_500, SIZE_400),
										   new TextureRegion(b2_3_2, SIZE_500*1, SIZE_400*0, SIZE_500, SIZE_400),
										   new TextureRegion(b2_3_2, SIZE_500*0, SIZE_400*1, SIZE_500, SIZE_400),
										   new TextureRegion(b2_3_2, SIZE_500*1, SIZE_400*1, SIZE_500, SIZE_400));
			
			// The local is reused for a third sheet. Die's regions were copied before this
			// assignment, so they still point into "voidung".
			b2_3 = new TextureRegion(atlas.findRegion("voichay"));
			// Walks the 2 by 2 grid as (0,0), (1,0), (1,1), (0,1), (1,1), (1,0) in column,row
			// order. The six 0.2 s frames give a 1.2 s loop.
			aniBoss2_3_Run = new Animation(FRAMEDURATION*2, new TextureRegion(b2_3, SIZE_500*0, SIZE_400*0, SIZE_500, SIZE_400),
										   new TextureRegion(b2_3, SIZE_500*1, SIZE_400*0, SIZE_500, SIZE_400),
										   new TextureRegion(b2_3, SIZE_500*1, SIZE_400*1, SIZE_500, SIZE_400),
										   new TextureRegion(b2_3, SIZE_500*0, SIZE_400*1, SIZE_500, SIZE_400),
										   new TextureRegion(b2_3, SIZE_500*1, SIZE_400*1, SIZE_500, SIZE_400),
										   new TextureRegion(b2_3, SIZE_500*1, SIZE_400*0, SIZE_500, SIZE_400));
										   aniBoss2_3_Run.setPlayMode(Animation.PlayMode.LOOP);
			
			TextureRegion horn = new TextureRegion(atlas.findRegion("sung-trang"));
			// One frame, 1 by 1 pixel, at the top-left corner of the "sung-trang" region.
			aniBoss2_3_Horn = new Animation(FRAMEDURATION, new TextureRegion(horn, 0, 0, 1, 1));
			
			TextureRegion hornDes = new TextureRegion(atlas.findRegion("sungvo"));
			// Five 90-pixel frames followed by a 1 by 1 cell at the region's origin. With the
			// default mode, after 6 × 0.2 = 1.2 s the key frame stays on that 1 by 1 cell.
			aniBoss2_3_HornDestroy = new Animation(FRAMEDURATION*2, new TextureRegion(hornDes, SIZE_90*0, SIZE_90*0, SIZE_90, SIZE_90),
										   new TextureRegion(hornDes, SIZE_90*1, SIZE_90*0, SIZE_90, SIZE_90),
										   new TextureRegion(hornDes, SIZE_90*2, SIZE_90*0, SIZE_90, SIZE_90),
										   new TextureRegion(hornDes, SIZE_90*3, SIZE_90*0, SIZE_90, SIZE_90),
										   new TextureRegion(hornDes, SIZE_90*4, SIZE_90*0, SIZE_90, SIZE_90),
										   new TextureRegion(hornDes, 0, 0, 1, 1));
		}

		/**
		 * Empty body; nothing created here needs releasing.
		 */
		@Override
		public void dispose() { }
		@Override
		public void load() { }
		@Override
		public void unload() { }
	}
	
	/**
	 * Stage (level) 3
	 */
	public class Stage3 implements AssetStage {
		// Bao qua
		public final Animation aniPantherCrow_None;
		public final Animation aniPantherCrow_Jump;
		public final Animation aniCrow_Fly;
		public final Animation aniCrow_Attack;
		
		// Oc sen
		public final Animation aniIronMan;
		
		public final Animation aniPorcupine;
		public final Animation aniLizards;
		public final Animation aniRobotSmall;
		// Monkey
		public final Animation aniMonkey_Run;
		public final Animation aniMonkey_Jump;
		public final Animation aniMonkey_Attack;
		
		// Boss tan hop
		public final Animation aniBoss_Transform;
		public final Animation aniBoss_Run;
		public final Animation aniBoss_Jump;
		public final Animation aniBoss_Attack;

		/**
		 * Reuses the sheet names and cell layouts of the other stages: the panther, crow,
		 * porcupine, lizard and ladybug cuts match Stage2, and the snail and "chauchau" cuts match
		 * Stage1, each cut again as new objects.
		 */
		public Stage3(){
			// Init Animation for Panther
			TextureRegion panther_Crow = new TextureRegion(atlas.findRegion("bao"));
			// Whole "bao" region as a single frame.
			aniPantherCrow_None = new Animation(FRAMEDURATION, new TextureRegion(panther_Crow));
			
			// Init Animation for Panther
			TextureRegion panther = new TextureRegion(atlas.findRegion("baoqua"));
			// Same twelve-frame, 4 by 3 grid walk as Stage2, looping every 1.2 s.
			aniPantherCrow_Jump = new Animation(FRAMEDURATION, new TextureRegion(panther, SIZE_200*0, SIZE_200*0, SIZE_200, SIZE_200),
					new TextureRegion(panther, SIZE_200*1, SIZE_200*0, SIZE_200, SIZE_200),
					new TextureRegion(panther, SIZE_200*2, SIZE_200*0, SIZE_200, SIZE_200),
					new TextureRegion(panther, SIZE_200*3, SIZE_200*0, SIZE_200, SIZE_200),
					new TextureRegion(panther, SIZE_200*0, SIZE_200*1, SIZE_200, SIZE_200),
					new TextureRegion(panther, SIZE_200*1, SIZE_200*1, SIZE_200, SIZE_200),
					new TextureRegion(panther, SIZE_200*2, SIZE_200*1, SIZE_200, SIZE_200),
					new TextureRegion(panther, SIZE_200*3, SIZE_200*1, SIZE_200, SIZE_200),
					new TextureRegion(panther, SIZE_200*0, SIZE_200*2, SIZE_200, SIZE_200),
					new TextureRegion(panther, SIZE_200*1, SIZE_200*2, SIZE_200, SIZE_200),
					new TextureRegion(panther, SIZE_200*2, SIZE_200*2, SIZE_200, SIZE_200),
					new TextureRegion(panther, SIZE_200*3, SIZE_200*2, SIZE_200, SIZE_200));
			
			aniPantherCrow_Jump.setPlayMode(Animation.PlayMode.LOOP);
			
			// Init Animation for Crow
			TextureRegion crow = new TextureRegion(atlas.findRegion("qua"));
			// Columns 0, 1, 2, 1, looping every 0.4 s.
			aniCrow_Fly = new Animation(FRAMEDURATION, new TextureRegion(crow, SIZE_200*0, SIZE_80*0, SIZE_200, SIZE_80),
										   new TextureRegion(crow, SIZE_200*1, SIZE_80*0, SIZE_200, SIZE_80),
										   new TextureRegion(crow, SIZE_200*2, SIZE_80*0, SIZE_200, SIZE_80),
										   new TextureRegion(crow, SIZE_200*1, SIZE_80*0, SIZE_200, SIZE_80));
						   aniCrow_Fly.setPlayMode(Animation.PlayMode.LOOP);
			
			aniCrow_Attack = new Animation(FRAMEDURATION, new TextureRegion(crow, SIZE_200*3, SIZE_80*0, SIZE_200, SIZE_80),
										   new TextureRegion(crow, SIZE_200*4, SIZE_80*0, SIZE_200, SIZE_80));
						   aniCrow_Attack.setPlayMode(Animation.PlayMode.LOOP);
			
			// IronMan
			TextureRegion ocSen = new TextureRegion(atlas.findRegion("oc-sen"));
			// Five 155 by 95 frames, looping in 0.5 s.
			aniIronMan = new Animation(FRAMEDURATION, new TextureRegion(ocSen, SIZE_155*0, SIZE_95*0, SIZE_155, SIZE_95),
										   new TextureRegion(ocSen, SIZE_155*1, SIZE_95*0, SIZE_155, SIZE_95),
										   new TextureRegion(ocSen, SIZE_155*2, SIZE_95*0, SIZE_155, SIZE_95),
										   new TextureRegion(ocSen, SIZE_155*3, SIZE_95*0, SIZE_155, SIZE_95),
										   new TextureRegion(ocSen, SIZE_155*4, SIZE_95*0, SIZE_155, SIZE_95));
						   aniIronMan.setPlayMode(Animation.PlayMode.LOOP);
			
			
			// Init Animation for quainhim
			TextureRegion quainhim = new TextureRegion(atlas.findRegion("quainhim"));
			// No play mode is set, so the three 0.3 s frames play once and hold x 220.
			aniPorcupine 	= new Animation(FRAMEDURATION*3, new TextureRegion(quainhim, SIZE_110*0, SIZE_73*0, SIZE_110, SIZE_73),
										   new TextureRegion(quainhim, SIZE_110*1, SIZE_73*0, SIZE_110, SIZE_73),
										   new TextureRegion(quainhim, SIZE_110*2, SIZE_73*0, SIZE_110, SIZE_73));
			
			// Init Animation for Lizards
			TextureRegion thanlan = new TextureRegion(atlas.findRegion("thanlan"));
			aniLizards = new Animation(FRAMEDURATION, new TextureRegion(thanlan, SIZE_135*0, SIZE_35*0, SIZE_135, SIZE_35),
										   new TextureRegion(thanlan, SIZE_135*1, SIZE_35*0, SIZE_135, SIZE_35),
										   new TextureRegion(thanlan, SIZE_135*2, SIZE_35*0, SIZE_135, SIZE_35),
										   new TextureRegion(thanlan, SIZE_135*3, SIZE_35*0, SIZE_135, SIZE_35));
			aniLizards.setPlayMode(Animation.PlayMode.LOOP);
			
			// Init Animation for Robot1
			TextureRegion robotnho = new TextureRegion(atlas.findRegion("ladybug"));
			aniRobotSmall 	= new Animation(FRAMEDURATION, new TextureRegion(robotnho, SIZE_64*0, SIZE_64*0, SIZE_64, SIZE_64),
							               new TextureRegion(robotnho, SIZE_64*1, SIZE_64*0, SIZE_64, SIZE_64),
							               new TextureRegion(robotnho, SIZE_64*2, SIZE_64*0, SIZE_64, SIZE_64));
								   aniRobotSmall.setPlayMode(Animation.PlayMode.LOOP);
			
			// Init Animation for chau chau
			TextureRegion monkey = new TextureRegion(atlas.findRegion("chauchau"));
			// Columns 3 to 5 for Run, column 4 alone for Jump, and columns 2, 1, 0 for Attack, as
			// in Stage1.
			aniMonkey_Run 	= new Animation(FRAMEDURATION, new TextureRegion(monkey, SIZE_100*3, SIZE_100*0, SIZE_100, SIZE_100),
													       new TextureRegion(monkey, SIZE_100*4, SIZE_100*0, SIZE_100, SIZE_100),
													       new TextureRegion(monkey, SIZE_100*5, SIZE_100*0, SIZE_100, SIZE_100));
											aniMonkey_Run.setPlayMode(Animation.PlayMode.LOOP);
								
			aniMonkey_Jump	= new Animation(FRAMEDURATION, new TextureRegion(monkey, SIZE_100*4, SIZE_100*0, SIZE_100, SIZE_100));
							
			aniMonkey_Attack=new Animation(FRAMEDURATION*2, new TextureRegion(monkey, SIZE_100*2, SIZE_100*0, SIZE_100, SIZE_100),
																   new TextureRegion(monkey, SIZE_100*1, SIZE_100*0, SIZE_100, SIZE_100),
																   new TextureRegion(monkey, SIZE_100*0, SIZE_100*0, SIZE_100, SIZE_100));
											aniMonkey_Attack.setPlayMode(Animation.PlayMode.NORMAL);
			
			// Init Animation for Boss3
			final TextureRegion boss3 = new TextureRegion(atlas.findRegion("boss-tan-hop"));
			// Ten 200-pixel frames: row 0, columns 0 to 4, then row 1, columns 0 to 4.
			aniBoss_Transform = new Animation(FRAMEDURATION*1.5f, new TextureRegion(boss3, SIZE_200*0, SIZE_200*0, SIZE_200, SIZE_200),
			               										 new TextureRegion(boss3, SIZE_200*1, SIZE_200*0, SIZE_200, SIZE_200),
			               										 new TextureRegion(boss3, SIZE_200*2, SIZE_200*0, SIZE_200, SIZE_200),
			               										 new TextureRegion(boss3, SIZE_200*3, SIZE_200*0, SIZE_200, SIZE_200),
			               										 new TextureRegion(boss3, SIZE_200*4, SIZE_200*0, SIZE_200, SIZE_200),
			               										 new TextureRegion(boss3, SIZE_200*0, SIZE_200*1, SIZE_200, SIZE_200),
			               										 new TextureRegion(boss3, SIZE_200*1, SIZE_200*1, SIZE_200, SIZE_200),
			               										 new TextureRegion(boss3, SIZE_200*2, SIZE_200*1, SIZE_200, SIZE_200),
			               										 new TextureRegion(boss3, SIZE_200*3, SIZE_200*1, SIZE_200, SIZE_200),
			               										 new TextureRegion(boss3, SIZE_200*4, SIZE_200*1, SIZE_200, SIZE_200));
			               										 // REVERSED plays the list once from its last entry,
			               										 // (4,1), back to its first, (0,0). At 0.15 s per
			               										 // frame that takes 1.5 s, after which the key frame
			               										 // stays on (0,0).
			               										 aniBoss_Transform.setPlayMode(Animation.PlayMode.REVERSED);
			               										 
			TextureRegion boss3Run = new TextureRegion(atlas.findRegion("boss-chay"));
			// Takes columns 1 to 3 of "boss-chay", skipping column 0; 0.3 s per frame gives a 0.9
			// s loop.
			aniBoss_Run = new Animation(FRAMEDURATION*3, new TextureRegion(boss3Run, SIZE_200*1, SIZE_200*0, SIZE_200, SIZE_200),
			               										 new TextureRegion(boss3Run, SIZE_200*2, SIZE_200*0, SIZE_200, SIZE_200),
			               										 new TextureRegion(boss3Run, SIZE_200*3, SIZE_200*0, SIZE_200, SIZE_200));
			               			aniBoss_Run.setPlayMode(Animation.PlayMode.LOOP);
			               										 
			TextureRegion boss3Attack = new TextureRegion(atlas.findRegion("boss-tan-cong"));
			// Row 0 of "boss-tan-cong" from column 4 down to 1, right to left. With the default
			// NORMAL mode it holds column 1 after 0.4 s.
			aniBoss_Jump = new Animation(FRAMEDURATION, new TextureRegion(boss3Attack, SIZE_200*4, SIZE_200*0, SIZE_200, SIZE_200),
			               										 new TextureRegion(boss3Attack, SIZE_200*3, SIZE_200*0, SIZE_200, SIZE_200),
			               										 new TextureRegion(boss3Attack, SIZE_200*2, SIZE_200*0, SIZE_200, SIZE_200),
			               										 new TextureRegion(boss3Attack, SIZE_200*1, SIZE_200*0, SIZE_200, SIZE_200));
			               										 
			// Row 1 in the same right-to-left order at 0.15 s per frame: 0.6 s once, then it holds
			// column 1 of row 1.
			aniBoss_Attack = new Animation(FRAMEDURATION*1.5f, new TextureRegion(boss3Attack, SIZE_200*4, SIZE_200*1, SIZE_200, SIZE_200),
			               										 new TextureRegion(boss3Attack, SIZE_200*3, SIZE_200*1, SIZE_200, SIZE_200),
			               										 new TextureRegion(boss3Attack, SIZE_200*2, SIZE_200*1, SIZE_200, SIZE_200),
			               										 new TextureRegion(boss3Attack, SIZE_200*1, SIZE_200*1, SIZE_200, SIZE_200));
			
		}

		/**
		 * Empty body; the regions only reference the atlas.
		 */
		@Override
		public void dispose() { }
		@Override
		public void load() { }
		@Override
		public void unload() { }
	}
	
	/**
	 * Stage (level) 4
	 */
	public class Stage4 implements AssetStage {
		public final Animation aniLizards;
		
		// Porcupine Thorn
		public final Animation aniPorcupineThorn_Standing;
		public final Animation aniPorcupineThorn_Attack;
		public final Animation aniPorcupineThorn_Jump;
		
		// Porcupine Cyclone
		public final Animation aniPorcupineCyclone_Attack;
		public final Animation aniPorcupineCyclone_Run;
		public final Animation aniPorcupineCyclone_Jump;
		
		public final Animation aniPorcupineCyclone_Standing;
		
		// Boss Octopus Green
		public final Animation aniCactusOctopus_None;
		public final Animation aniCactusOctopus_Attack;
		public final Animation aniCactusOctopus_Die;
		
		// Monster: Gecko
		public final Animation aniGecko_Run;
		public final Animation aniGecko_Attack;
		public final Animation aniGecko_Die;
		
		public final Animation aniRedCactusFlower;
		public final Animation aniGreenCactus;
		public final Animation aniCrab;
		
		// Boss 4 - 3 : Wolf
		public final Animation aniBoss4_3_Move;
		public final Animation aniBoss4_3_Standing;
		public final Animation aniBoss4_3_ReadyRun;
		public final Animation aniBoss4_3_Run;
		public final Animation aniBoss4_3_Attack;
		public final Animation aniBoss4_3_Weak;
		public final Animation aniBoss4_3_Fly;
		public final Animation aniBoss4_3_Transform;
		public final Animation aniBoss4_3_Die;
		
		/**
		 * Each sheet below is sliced into several animations by column. Where a local such as wofl
		 * is reassigned, earlier animations keep the regions they already copied.
		 */
		public Stage4(){
			// Init Animation for Lizards
			TextureRegion thanlan = new TextureRegion(atlas.findRegion("thanlan"));
				// Same four 135 by 35 frames as the other stages, looping in 0.4 s.
				aniLizards = new Animation(FRAMEDURATION, new TextureRegion(thanlan, SIZE_135*0, SIZE_35*0, SIZE_135, SIZE_35),
												   new TextureRegion(thanlan, SIZE_135*1, SIZE_35*0, SIZE_135, SIZE_35),
												   new TextureRegion(thanlan, SIZE_135*2, SIZE_35*0, SIZE_135, SIZE_35),
												   new TextureRegion(thanlan, SIZE_135*3, SIZE_35*0, SIZE_135, SIZE_35));
				aniLizards.setPlayMode(Animation.PlayMode.LOOP);
				
			// Init Animation for Porcupine
			TextureRegion nhimgai = new TextureRegion(atlas.findRegion("nhim-gai4-1"));
			// 90 by 80 cells in "nhim-gai4-1": column 0 for Standing, columns 1 and 2 for Attack,
			// column 3 for Jump.
			aniPorcupineThorn_Standing = new Animation(FRAMEDURATION, new TextureRegion(nhimgai, SIZE_90*0, SIZE_80*0, SIZE_90, SIZE_80));
				// Two frames at 0.2 s with the default mode: plays once in 0.4 s and holds x 180.
				aniPorcupineThorn_Attack = new Animation(FRAMEDURATION*2, new TextureRegion(nhimgai, SIZE_90*1, SIZE_80*0, SIZE_90, SIZE_80),
																			new TextureRegion(nhimgai, SIZE_90*2, SIZE_80*0, SIZE_90, SIZE_80));
				aniPorcupineThorn_Jump = new Animation(FRAMEDURATION, new TextureRegion(nhimgai, SIZE_90*3, SIZE_80*0, SIZE_90, SIZE_80));
				
			// Init Animation for Porcupine (cyclone)
			TextureRegion porcupine = new TextureRegion(atlas.findRegion("nhim-gai8-1"));	
				// Layout of "nhim-gai8-1": columns 0 and 1 for Attack, 2 to 5 for Run, 6 for Jump,
				// and 7 plus 1 for Standing.
				aniPorcupineCyclone_Attack = new Animation(FRAMEDURATION, new TextureRegion(porcupine, SIZE_90*0, SIZE_80*0, SIZE_90, SIZE_80),
																		  new TextureRegion(porcupine, SIZE_90*1, SIZE_80*0, SIZE_90, SIZE_80));
				aniPorcupineCyclone_Run = new Animation(FRAMEDURATION, new TextureRegion(porcupine, SIZE_90*2, SIZE_80*0, SIZE_90, SIZE_80),
																		  new TextureRegion(porcupine, SIZE_90*3, SIZE_80*0, SIZE_90, SIZE_80),
																		  new TextureRegion(porcupine, SIZE_90*4, SIZE_80*0, SIZE_90, SIZE_80),
																		  new TextureRegion(porcupine, SIZE_90*5, SIZE_80*0, SIZE_90, SIZE_80));
				// Four 0.1 s frames give a 0.4 s loop.
				aniPorcupineCyclone_Run.setPlayMode(Animation.PlayMode.LOOP);
				aniPorcupineCyclone_Jump = new Animation(FRAMEDURATION, new TextureRegion(porcupine, SIZE_90*6, SIZE_80*0, SIZE_90, SIZE_80));
				// The second frame is column 1, the same cell as Attack's second frame. With the
				// default mode, Standing holds that cell after 0.2 s.
				aniPorcupineCyclone_Standing = new Animation(FRAMEDURATION, new TextureRegion(porcupine, SIZE_90*7, SIZE_80*0, SIZE_90, SIZE_80),
																			new TextureRegion(porcupine, SIZE_90*1, SIZE_80*0, SIZE_90, SIZE_80));
			
			// Init Animation for Green Octopus
			TextureRegion greenOp = new TextureRegion(atlas.findRegion("xuong-rong-tron-5-1"));	
				// 250 by 200 cells: None takes (0,0) and (1,0) and loops them every 0.3 s.
				aniCactusOctopus_None = new Animation(FRAMEDURATION*1.5f, new TextureRegion(greenOp, SIZE_250*0, SIZE_200*0, SIZE_250, SIZE_200),
																		  new TextureRegion(greenOp, SIZE_250*1, SIZE_200*0, SIZE_250, SIZE_200));
				aniCactusOctopus_None.setPlayMode(Animation.PlayMode.LOOP);
				// Attack crosses rows: column 2 of row 0, then column 0 of row 1, at 0.15 s each.
				aniCactusOctopus_Attack = new Animation(FRAMEDURATION*1.5f, new TextureRegion(greenOp, SIZE_250*2, SIZE_200*0, SIZE_250, SIZE_200),
																		  new TextureRegion(greenOp, SIZE_250*0, SIZE_200*1, SIZE_250, SIZE_200));
				aniCactusOctopus_Attack.setPlayMode(Animation.PlayMode.LOOP);
				// Die is the cell at column 1, row 1 (x 250, y 200).
				aniCactusOctopus_Die = new Animation(FRAMEDURATION, new TextureRegion(greenOp, SIZE_250*1, SIZE_200*1, SIZE_250, SIZE_200));
				
			// Init Animation for Gecko
			TextureRegion gecko = new TextureRegion(atlas.findRegion("tacke"));	
				// "tacke" is read from right to left: columns 7 and 6 for Run, 5 to 3 for Attack,
				// 2 to 0 for Die.
				aniGecko_Run = new Animation(FRAMEDURATION, new TextureRegion(gecko, SIZE_90*7, SIZE_90*0, SIZE_90, SIZE_90),
																		  new TextureRegion(gecko, SIZE_90*6, SIZE_90*0, SIZE_90, SIZE_90));
				aniGecko_Run.setPlayMode(Animation.PlayMode.LOOP);
				// No play mode is set, so Attack and Die each play once in 0.3 s and hold their
				// last cell.
				aniGecko_Attack = new Animation(FRAMEDURATION, new TextureRegion(gecko, SIZE_90*5, SIZE_90*0, SIZE_90, SIZE_90),
																		  new TextureRegion(gecko, SIZE_90*4, SIZE_90*0, SIZE_90, SIZE_90),
																		  new TextureRegion(gecko, SIZE_90*3, SIZE_90*0, SIZE_90, SIZE_90));
				aniGecko_Die = new Animation(FRAMEDURATION, new TextureRegion(gecko, SIZE_90*2, SIZE_90*0, SIZE_90, SIZE_90),
																		  new TextureRegion(gecko, SIZE_90*1, SIZE_90*0, SIZE_90, SIZE_90),
																		  new TextureRegion(gecko, SIZE_90*0, SIZE_90*0, SIZE_90, SIZE_90));
				
			// Red cactus flower
			TextureRegion redCactus = new TextureRegion(atlas.findRegion("cactus round"));	
				// Two 68-pixel cells of "cactus round": column 1 for the red flower, column 0 for
				// the green cactus.
				aniRedCactusFlower = new Animation(FRAMEDURATION, new TextureRegion(redCactus, SIZE_68*1, SIZE_68*0, SIZE_68, SIZE_68));
				aniGreenCactus = new Animation(FRAMEDURATION, new TextureRegion(redCactus, SIZE_68*0, SIZE_68*0, SIZE_68, SIZE_68));
				
			// Crab
			TextureRegion mCrab = new TextureRegion(atlas.findRegion("cua"));	
				// Three 68-pixel frames at 0.2 s, looping every 0.6 s.
				aniCrab = new Animation(FRAMEDURATION*2, new TextureRegion(mCrab, SIZE_68*0, SIZE_68*0, SIZE_68, SIZE_68),
													     new TextureRegion(mCrab, SIZE_68*1, SIZE_68*0, SIZE_68, SIZE_68),
													     new TextureRegion(mCrab, SIZE_68*2, SIZE_68*0, SIZE_68, SIZE_68));
												aniCrab.setPlayMode(Animation.PlayMode.LOOP);
												
			// Boss 4 - 3 : Wolf
			TextureRegion wofl = new TextureRegion(atlas.findRegion("soi"));	
				// Single frame from the top-left 150-pixel cell of "soi".
				aniBoss4_3_Move = new Animation(FRAMEDURATION, new TextureRegion(wofl, SIZE_150*0, SIZE_150*0, SIZE_150, SIZE_150));
				
				// Each wolf state comes from its own named sheet, so the local is repointed before
				// each group of cuts.
				wofl = new TextureRegion(atlas.findRegion("soi nghi"));	
				// Two frames at 0.3 s, looping every 0.6 s.
				aniBoss4_3_Standing = new Animation(FRAMEDURATION*3, new TextureRegion(wofl, SIZE_150*0, SIZE_150*0, SIZE_150, SIZE_150),
																 new TextureRegion(wofl, SIZE_150*1, SIZE_150*0, SIZE_150, SIZE_150));
				aniBoss4_3_Standing.setPlayMode(Animation.PlayMode.LOOP);
				
				wofl = new TextureRegion(atlas.findRegion("soi chay"));	
				// Column 0 of "soi chay" alone; Run below starts from column 3 of the same sheet.
				aniBoss4_3_ReadyRun 	= new Animation(FRAMEDURATION, new TextureRegion(wofl, SIZE_150*0, SIZE_150*0, SIZE_150, SIZE_150));
																			
				wofl = new TextureRegion(atlas.findRegion("soi chay"));	
				// FRAMEDURATION/1.5f is about 0.067 s per frame, so the nine frames loop in about
				// 0.6 s. The order is 3, 1, 2, 1 on row 0, then 3, 2, 1, 2, 0 on row 1.
				aniBoss4_3_Run 			= new Animation(FRAMEDURATION/1.5f, new TextureRegion(wofl, SIZE_150*3, SIZE_150*0, SIZE_150, SIZE_150),
																			new TextureRegion(wofl, SIZE_150*1, SIZE_150*0, SIZE_150, SIZE_150),
																			new TextureRegion(wofl, SIZE_150*2, SIZE_150*0, SIZE_150, SIZE_150),
																			new TextureRegion(wofl, SIZE_150*1, SIZE_150*0, SIZE_150, SIZE_150),
																			new TextureRegion(wofl, SIZE_150*3, SIZE_150*1, SIZE_150, SIZE_150),
																			new TextureRegion(wofl, SIZE_150*2, SIZE_150*1, SIZE_150, SIZE_150),
																			new TextureRegion(wofl, SIZE_150*1, SIZE_150*1, SIZE_150, SIZE_150),
																			new TextureRegion(wofl, SIZE_150*2, SIZE_150*1, SIZE_150, SIZE_150),
																			new TextureRegion(wofl, SIZE_150*0, SIZE_150*1, SIZE_150, SIZE_150));
				aniBoss4_3_Run.setPlayMode(Animation.PlayMode.LOOP);
			
				wofl = new TextureRegion(atlas.findRegion("soi tan cong"));	
				// Row 0, columns 0 to 3, then column 0 of row 1. With the default mode it plays
				// once in 0.5 s.
				aniBoss4_3_Attack 		= new Animation(FRAMEDURATION, new TextureRegion(wofl, SIZE_150*0, SIZE_150*0, SIZE_150, SIZE_150),
																			new TextureRegion(wofl, SIZE_150*1, SIZE_150*0, SIZE_150, SIZE_150),
																			new TextureRegion(wofl, SIZE_150*2, SIZE_150*0, SIZE_150, SIZE_150),
																			new TextureRegion(wofl, SIZE_150*3, SIZE_150*0, SIZE_150, SIZE_150),
																			new TextureRegion(wofl, SIZE_150*0, SIZE_150*1, SIZE_150, SIZE_150));
		
				wofl = new TextureRegion(atlas.findRegion("soi tan cong"));	
				// Same sheet as Attack, using the cells Attack leaves out: (1,1), (2,1), (3,1),
				// then column 4 of both rows. At 0.3 s per frame it plays once in 1.5 s.
				aniBoss4_3_Weak			= new Animation(FRAMEDURATION*3, new TextureRegion(wofl, SIZE_150*1, SIZE_150*1, SIZE_150, SIZE_150),
																			new TextureRegion(wofl, SIZE_150*2, SIZE_150*1, SIZE_150, SIZE_150),
																			new TextureRegion(wofl, SIZE_150*3, SIZE_150*1, SIZE_150, SIZE_150),
																			new TextureRegion(wofl, SIZE_150*4, SIZE_150*0, SIZE_150, SIZE_150),
																			new TextureRegion(wofl, SIZE_150*4, SIZE_150*1, SIZE_150, SIZE_150));
																		
				wofl = new TextureRegion(atlas.findRegion("soi bay"));	
				// Starts at (3,0), drops to (3,1), then walks row 1 from column 0 to 2.
				aniBoss4_3_Fly 			= new Animation(FRAMEDURATION, new TextureRegion(wofl, SIZE_150*3, SIZE_150*0, SIZE_150, SIZE_150),
																			new TextureRegion(wofl, SIZE_150*3, SIZE_150*1, SIZE_150, SIZE_150),
																			new TextureRegion(wofl, SIZE_150*0, SIZE_150*1, SIZE_150, SIZE_150),
																			new TextureRegion(wofl, SIZE_150*1, SIZE_150*1, SIZE_150, SIZE_150),
																			new TextureRegion(wofl, SIZE_150*2, SIZE_150*1, SIZE_150, SIZE_150));
				// LOOP_PINGPONG runs forward over the five frames and back without repeating the
				// ends: 2 × 5 − 2 = 8 steps, 0.8 s per cycle.
				aniBoss4_3_Fly.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);
																			
				wofl = new TextureRegion(atlas.findRegion("boss-bien-hinh"));	
				// Fifteen frames at 0.15 s: the 3 by 3 grid row by row, then (1,2) and (2,2)
				// alternating three more times. With the default mode it plays once in 2.25 s and
				// holds (2,2).
				aniBoss4_3_Transform 	= new Animation(FRAMEDURATION*1.5f, new TextureRegion(wofl, SIZE_150*0, SIZE_150*0, SIZE_150, SIZE_150),
																			new TextureRegion(wofl, SIZE_150*1, SIZE_150*0, SIZE_150, SIZE_150),
																			new TextureRegion(wofl, SIZE_150*2, SIZE_150*0, SIZE_150, SIZE_150),
																			new TextureRegion(wofl, SIZE_150*0, SIZE_150*1, SIZE_150, SIZE_150),
																			new TextureRegion(wofl, SIZE_150*1, SIZE_150*1, SIZE_150, SIZE_150),
																			new TextureRegion(wofl, SIZE_150*2, SIZE_150*1, SIZE_150, SIZE_150),
																			new TextureRegion(wofl, SIZE_150*0, SIZE_150*2, SIZE_150, SIZE_150),
																			new TextureRegion(wofl, SIZE_150*1, SIZE_150*2, SIZE_150, SIZE_150),
																			new TextureRegion(wofl, SIZE_150*2, SIZE_150*2, SIZE_150, SIZE_150),
																			new TextureRegion(wofl, SIZE_150*1, SIZE_150*2, SIZE_150, SIZE_150),
																			new TextureRegion(wofl, SIZE_150*2, SIZE_150*2, SIZE_150, SIZE_150),
																			new TextureRegion(wofl, SIZE_150*1, SIZE_150*2, SIZE_150, SIZE_150),
																			new TextureRegion(wofl, SIZE_150*2, SIZE_150*2, SIZE_150, SIZE_150),
																			new TextureRegion(wofl, SIZE_150*1, SIZE_150*2, SIZE_150, SIZE_150),
																			new TextureRegion(wofl, SIZE_150*2, SIZE_150*2, SIZE_150, SIZE_150));
				
				wofl = new TextureRegion(atlas.findRegion("soi bay"));					
				// Single cell at column 1, row 0 of "soi bay", a cell that Fly does not use.
				aniBoss4_3_Die 			= new Animation(FRAMEDURATION, new TextureRegion(wofl, SIZE_150*1, SIZE_150*0, SIZE_150, SIZE_150));
		}

		@Override
		public void dispose() { }

		@Override
		public void load() { }

		@Override
		public void unload() { }
	}
	
	/**
	 * Stage (level) 5
	 */
	public class Stage5 implements AssetStage {
		public final Animation aniSpider;
		
		// Capture for Tower				
		public final Animation aniLaserVertical;
		public final Animation aniLaserHorizon;
		
		// new Monster
		public final Animation aniMines;
		public final Animation aniScorpion;
		public final Animation aniCactus;
		public final Animation aniGorilla;
		public final Animation aniOrangutans_Standing;
		public final Animation aniOrangutans_Run;
		public final Animation aniOrangutans_Attack;
		
		// Final Boss
		public final Animation aniBossFinal_Standing;
		public final Animation aniBossFinal_Transform;
		public final Animation aniBossFinal_Run;
		public final Animation aniBossFinal_Jump;
		public final Animation aniBossFinal_Attack;
		
		public final Animation aniBossFinal_Mudras;
		public final Animation aniMudras;
		
		/**
		 * Sheets here mix cell sizes within one animation: the lasers end on a wider or taller
		 * frame, and the boss transform ends on a 200-pixel cell after 125-pixel ones.
		 */
		public Stage5(){
			// SPIDER
			final TextureRegion spider = new TextureRegion(atlas.findRegion("nhen"));
			//REGION SPIDER
			aniSpider = new Animation(FRAMEDURATION, new TextureRegion(spider, SIZE_90*0, SIZE_90*0, SIZE_90, SIZE_90),
											 new TextureRegion(spider, SIZE_90*1, SIZE_90*0, SIZE_90, SIZE_90),
											 new TextureRegion(spider, SIZE_90*2, SIZE_90*0, SIZE_90, SIZE_90),
											 new TextureRegion(spider, SIZE_90*3, SIZE_90*0, SIZE_90, SIZE_90),
											 new TextureRegion(spider, SIZE_90*4, SIZE_90*0, SIZE_90, SIZE_90));
			
			// Capture for Tower
			TextureRegion capture = new TextureRegion(atlas.findRegion("lua-doc"));
			// Second sheet that supplies only the last frame of the vertical laser.
			TextureRegion captureAttack = new TextureRegion(atlas.findRegion("lua-doc1-1"));
			// Vertical laser
			aniLaserVertical = new Animation(2*FRAMEDURATION, new TextureRegion(capture, SIZE_17*3, SIZE_136*0, SIZE_17, SIZE_136),
														new TextureRegion(capture, SIZE_17*2, SIZE_136*0, SIZE_17, SIZE_136),
														new TextureRegion(capture, SIZE_17*1, SIZE_136*0, SIZE_17, SIZE_136),
														new TextureRegion(capture, SIZE_17*0, SIZE_136*0, SIZE_17, SIZE_136),
														new TextureRegion(captureAttack, SIZE_34*0, SIZE_136*0, SIZE_34, SIZE_136));
			
			// Init Animation for Mines
			TextureRegion mines = new TextureRegion(atlas.findRegion("quai-no"));
			// Five 90 by 70 frames; with the default mode it plays once in 0.5 s and holds x 360.
			aniMines 	= new Animation(FRAMEDURATION, new TextureRegion(mines, SIZE_90*0, SIZE_70*0, SIZE_90, SIZE_70),
																new TextureRegion(mines, SIZE_90*1, SIZE_70*0, SIZE_90, SIZE_70),
																new TextureRegion(mines, SIZE_90*2, SIZE_70*0, SIZE_90, SIZE_70),
																new TextureRegion(mines, SIZE_90*3, SIZE_70*0, SIZE_90, SIZE_70),
																new TextureRegion(mines, SIZE_90*4, SIZE_70*0, SIZE_90, SIZE_70));
			
			// Capture for Tower horizon
			capture = new TextureRegion(atlas.findRegion("lua-ngang"));
			captureAttack = new TextureRegion(atlas.findRegion("lua-ngang1-1"));
				// The vertical layout turned on its side: 136 by 17 strips stacked in rows 3 down
				// to 0 (y 51 to 0), then a 136 by 34 frame from the second sheet, 0.2 s each.
				aniLaserHorizon = new Animation(2*FRAMEDURATION, new TextureRegion(capture, SIZE_136*0, SIZE_17*3, SIZE_136, SIZE_17),
															new TextureRegion(capture, SIZE_136*0, SIZE_17*2, SIZE_136, SIZE_17),
															new TextureRegion(capture, SIZE_136*0, SIZE_17*1, SIZE_136, SIZE_17),
															new TextureRegion(capture, SIZE_136*0, SIZE_17*0, SIZE_136, SIZE_17),
															new TextureRegion(captureAttack, SIZE_136*0, SIZE_34*0, SIZE_136, SIZE_34));
			
			// Init Animation for Scorpion
			TextureRegion scorpion = new TextureRegion(atlas.findRegion("bocap"));
				// Six 90-pixel frames at 0.15 s, played once in 0.9 s by default.
				aniScorpion = new Animation(FRAMEDURATION*1.5f, new TextureRegion(scorpion, SIZE_90*0, SIZE_90*0, SIZE_90, SIZE_90),
																	new TextureRegion(scorpion, SIZE_90*1, SIZE_90*0, SIZE_90, SIZE_90),
																	new TextureRegion(scorpion, SIZE_90*2, SIZE_90*0, SIZE_90, SIZE_90),
																	new TextureRegion(scorpion, SIZE_90*3, SIZE_90*0, SIZE_90, SIZE_90),
																	new TextureRegion(scorpion, SIZE_90*4, SIZE_90*0, SIZE_90, SIZE_90),
																	new TextureRegion(scorpion, SIZE_90*5, SIZE_90*0, SIZE_90, SIZE_90));
			
			// Init Animation for Cactus
			TextureRegion cactus = new TextureRegion(atlas.findRegion("cactus"));
				// Five 100-pixel frames looping every 0.5 s.
				aniCactus = new Animation(FRAMEDURATION, new TextureRegion(cactus, SIZE_100*0, SIZE_100*0, SIZE_100, SIZE_100),
																	new TextureRegion(cactus, SIZE_100*1, SIZE_100*0, SIZE_100, SIZE_100),
																	new TextureRegion(cactus, SIZE_100*2, SIZE_100*0, SIZE_100, SIZE_100),
																	new TextureRegion(cactus, SIZE_100*3, SIZE_100*0, SIZE_100, SIZE_100),
																	new TextureRegion(cactus, SIZE_100*4, SIZE_100*0, SIZE_100, SIZE_100));
				aniCactus.setPlayMode(Animation.PlayMode.LOOP);
				
			// Init Animation for Gorilla
			TextureRegion gorila = new TextureRegion(atlas.findRegion("quai-nau"));
				// Eight 150-pixel frames from a 2-column, 4-row sheet, taken row by row in the
				// order 0, 2, 1, 3. With the default mode it plays once in 0.8 s and holds (1,3).
				aniGorilla = new Animation(FRAMEDURATION, new TextureRegion(gorila, SIZE_150*0, SIZE_150*0, SIZE_150, SIZE_150),
																	new TextureRegion(gorila, SIZE_150*1, SIZE_150*0, SIZE_150, SIZE_150),
																	new TextureRegion(gorila, SIZE_150*0, SIZE_150*2, SIZE_150, SIZE_150),
																	new TextureRegion(gorila, SIZE_150*1, SIZE_150*2, SIZE_150, SIZE_150),
																	new TextureRegion(gorila, SIZE_150*0, SIZE_150*1, SIZE_150, SIZE_150),
																	new TextureRegion(gorila, SIZE_150*1, SIZE_150*1, SIZE_150, SIZE_150),
																	new TextureRegion(gorila, SIZE_150*0, SIZE_150*3, SIZE_150, SIZE_150),
																	new TextureRegion(gorila, SIZE_150*1, SIZE_150*3, SIZE_150, SIZE_150));
		
			// Init Animation for Orangutans
			TextureRegion ocus = new TextureRegion(atlas.findRegion("duoi uoi den"));
				// Standing loops columns 0 and 1 of "duoi uoi den" at 0.2 s each.
				aniOrangutans_Standing = new Animation(FRAMEDURATION*2, new TextureRegion(ocus, SIZE_100*0, SIZE_100*0, SIZE_100, SIZE_100),
																	 new TextureRegion(ocus, SIZE_100*1, SIZE_100*0, SIZE_100, SIZE_100));
				aniOrangutans_Standing.setPlayMode(Animation.PlayMode.LOOP);
				// Run uses columns 2, 3, 7 and 8 at 0.15 s, a 0.6 s loop; Attack takes the columns
				// in between, 4 to 6.
				aniOrangutans_Run	   = new Animation(FRAMEDURATION*1.5f, new TextureRegion(ocus, SIZE_100*2, SIZE_100*0, SIZE_100, SIZE_100),
															 	   	      new TextureRegion(ocus, SIZE_100*3, SIZE_100*0, SIZE_100, SIZE_100),
															 	   	      new TextureRegion(ocus, SIZE_100*7, SIZE_100*0, SIZE_100, SIZE_100),
															 	   	      new TextureRegion(ocus, SIZE_100*8, SIZE_100*0, SIZE_100, SIZE_100));
				aniOrangutans_Run.setPlayMode(Animation.PlayMode.LOOP);
				aniOrangutans_Attack = new Animation(FRAMEDURATION, new TextureRegion(ocus, SIZE_100*4, SIZE_100*0, SIZE_100, SIZE_100),
														     	  new TextureRegion(ocus, SIZE_100*5, SIZE_100*0, SIZE_100, SIZE_100),
														     	  new TextureRegion(ocus, SIZE_100*6, SIZE_100*0, SIZE_100, SIZE_100));
				
			// Init Animation for DEMON FINAL: Stand up
			TextureRegion bossFinal = new TextureRegion(atlas.findRegion("boss6-demon-dungtho6-1"));
				// Two 200-pixel frames looping every 0.4 s.
				aniBossFinal_Standing = new Animation(FRAMEDURATION*2, new TextureRegion(bossFinal, SIZE_200*0, SIZE_200*0, SIZE_200, SIZE_200),
																	 new TextureRegion(bossFinal, SIZE_200*1, SIZE_200*0, SIZE_200, SIZE_200));
				aniBossFinal_Standing.setPlayMode(Animation.PlayMode.LOOP);
				// The transform ends on the standing frame
				TextureRegion bossStanding = bossFinal;
				bossFinal = new TextureRegion(atlas.findRegion("boss6-bienhinh4-2-1"));
				TextureRegion bossFinal2 = new TextureRegion(atlas.findRegion("boss6-bienhinh4-2-2"));
				// Seventeen frames at 0.2 s: eight 125-pixel cells of the first sheet row by row,
				// eight of the second in the same order, then the 200-pixel standing cell. With
				// the default mode it plays once in 3.4 s and holds that larger frame.
				aniBossFinal_Transform = new Animation(FRAMEDURATION*2, new TextureRegion(bossFinal, SIZE_125*0, SIZE_125*0, SIZE_125, SIZE_125),
																	new TextureRegion(bossFinal, SIZE_125*1, SIZE_125*0, SIZE_125, SIZE_125),
																	new TextureRegion(bossFinal, SIZE_125*2, SIZE_125*0, SIZE_125, SIZE_125),
																	new TextureRegion(bossFinal, SIZE_125*3, SIZE_125*0, SIZE_125, SIZE_125),
																	new TextureRegion(bossFinal, SIZE_125*0, SIZE_125*1, SIZE_125, SIZE_125),
																	new TextureRegion(bossFinal, SIZE_125*1, SIZE_125*1, SIZE_125, SIZE_125),
																	new TextureRegion(bossFinal, SIZE_125*2, SIZE_125*1, SIZE_125, SIZE_125),
																	new TextureRegion(bossFinal, SIZE_125*3, SIZE_125*1, SIZE_125, SIZE_125),
																	new TextureRegion(bossFinal2, SIZE_125*0, SIZE_125*0, SIZE_125, SIZE_125),
																	new TextureRegion(bossFinal2, SIZE_125*1, SIZE_125*0, SIZE_125, SIZE_125),
																	new TextureRegion(bossFinal2, SIZE_125*2, SIZE_125*0, SIZE_125, SIZE_125),
																	new TextureRegion(bossFinal2, SIZE_125*3, SIZE_125*0, SIZE_125, SIZE_125),
																	new TextureRegion(bossFinal2, SIZE_125*0, SIZE_125*1, SIZE_125, SIZE_125),
																	new TextureRegion(bossFinal2, SIZE_125*1, SIZE_125*1, SIZE_125, SIZE_125),
																	new TextureRegion(bossFinal2, SIZE_125*2, SIZE_125*1, SIZE_125, SIZE_125),
																	new TextureRegion(bossFinal2, SIZE_125*3, SIZE_125*1, SIZE_125, SIZE_125),
																	new TextureRegion(bossStanding, SIZE_200*0, SIZE_200*0, SIZE_200, SIZE_200));
			
				// Eight frames from a 4 by 2 grid, row by row, looping every 0.8 s.
				bossFinal = new TextureRegion(atlas.findRegion("boss6-demonwalk"));
				aniBossFinal_Run = new Animation(FRAMEDURATION, new TextureRegion(bossFinal, SIZE_200*0, SIZE_200*0, SIZE_200, SIZE_200),
															new TextureRegion(bossFinal, SIZE_200*1, SIZE_200*0, SIZE_200, SIZE_200),
															new TextureRegion(bossFinal, SIZE_200*2, SIZE_200*0, SIZE_200, SIZE_200),
															new TextureRegion(bossFinal, SIZE_200*3, SIZE_200*0, SIZE_200, SIZE_200),
															new TextureRegion(bossFinal, SIZE_200*0, SIZE_200*1, SIZE_200, SIZE_200),
															new TextureRegion(bossFinal, SIZE_200*1, SIZE_200*1, SIZE_200, SIZE_200),
															new TextureRegion(bossFinal, SIZE_200*2, SIZE_200*1, SIZE_200, SIZE_200),
															new TextureRegion(bossFinal, SIZE_200*3, SIZE_200*1, SIZE_200, SIZE_200));
				aniBossFinal_Run.setPlayMode(Animation.PlayMode.LOOP);
				
				bossFinal = new TextureRegion(atlas.findRegion("boss-6demon-fly3-2"));
				// Six frames from a 3 by 2 grid; with the default mode it plays once in 0.6 s and
				// holds (2,1).
				aniBossFinal_Jump = new Animation(FRAMEDURATION, new TextureRegion(bossFinal, SIZE_200*0, SIZE_200*0, SIZE_200, SIZE_200),
															new TextureRegion(bossFinal, SIZE_200*1, SIZE_200*0, SIZE_200, SIZE_200),
															new TextureRegion(bossFinal, SIZE_200*2, SIZE_200*0, SIZE_200, SIZE_200),
															new TextureRegion(bossFinal, SIZE_200*0, SIZE_200*1, SIZE_200, SIZE_200),
															new TextureRegion(bossFinal, SIZE_200*1, SIZE_200*1, SIZE_200, SIZE_200),
															new TextureRegion(bossFinal, SIZE_200*2, SIZE_200*1, SIZE_200, SIZE_200));
				
				bossFinal = new TextureRegion(atlas.findRegion("boss6-demonchem-sutu-tat"));
				// Three frames along row 0, looping every 0.3 s.
				aniBossFinal_Attack = new Animation(FRAMEDURATION, new TextureRegion(bossFinal, SIZE_200*0, SIZE_200*0, SIZE_200, SIZE_200),
															new TextureRegion(bossFinal, SIZE_200*1, SIZE_200*0, SIZE_200, SIZE_200),
															new TextureRegion(bossFinal, SIZE_200*2, SIZE_200*0, SIZE_200, SIZE_200));
				aniBossFinal_Attack.setPlayMode(Animation.PlayMode.LOOP);
				
				bossFinal = new TextureRegion(atlas.findRegion("boss6-demonskill"));
				// Walks the 4 by 2 grid backwards from (2,1): row 1 columns 2 to 0, then row 0
				// columns 3 to 0. Cell (3,1) is not used. It plays once in 0.7 s and holds (0,0).
				aniBossFinal_Mudras = new Animation(FRAMEDURATION, new TextureRegion(bossFinal, SIZE_200*2, SIZE_200*1, SIZE_200, SIZE_200),
															new TextureRegion(bossFinal, SIZE_200*1, SIZE_200*1, SIZE_200, SIZE_200),
															new TextureRegion(bossFinal, SIZE_200*0, SIZE_200*1, SIZE_200, SIZE_200),
															new TextureRegion(bossFinal, SIZE_200*3, SIZE_200*0, SIZE_200, SIZE_200),
															new TextureRegion(bossFinal, SIZE_200*2, SIZE_200*0, SIZE_200, SIZE_200),
															new TextureRegion(bossFinal, SIZE_200*1, SIZE_200*0, SIZE_200, SIZE_200),
															new TextureRegion(bossFinal, SIZE_200*0, SIZE_200*0, SIZE_200, SIZE_200));
			
				// New monster
				bossFinal = new TextureRegion(atlas.findRegion("vuot ho"));
				// Three 90-pixel cells of "vuot ho" read right to left; with the default mode it
				// holds x 0 after 0.3 s.
				aniMudras = new Animation(FRAMEDURATION, new TextureRegion(bossFinal, SIZE_90*2, SIZE_90*0, SIZE_90, SIZE_90),
															new TextureRegion(bossFinal, SIZE_90*1, SIZE_90*0, SIZE_90, SIZE_90),
															new TextureRegion(bossFinal, SIZE_90*0, SIZE_90*0, SIZE_90, SIZE_90));
		}

		/**
		 * Empty body; the regions only reference the atlas.
		 */
		@Override
		public void dispose() { }

		@Override
		public void load() { }

		@Override
		public void unload() { }
	}
}
