/*
 * Manages every enemy of one level stage. At construction it builds enemies from tile map object
 * layers, chosen by the level and stage numbers, and collects boundary rectangles from the
 * "boundsenemy" layer. Each enemy is given this manager as its owner. Each frame, update first
 * spawns dormant enemies that sit in a band just outside the view, then retires dead or far-off
 * ones, runs attacks, updates the shared bullet object, and drops finished effects. render draws
 * enemies and then effects, and dispose releases all of them and empties the lists.
 */
package com.rennovel.ninjakage.game.object.enemy;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.maps.MapObjects;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.math.Rectangle;
import com.rennovel.ninjakage.game.Level;
import com.rennovel.ninjakage.game.object.GameObject;
import com.rennovel.ninjakage.game.object.enemy.boss.Boss1_1;
import com.rennovel.ninjakage.game.object.enemy.boss.Boss1_4;
import com.rennovel.ninjakage.game.object.enemy.boss.Boss2_3;
import com.rennovel.ninjakage.game.object.enemy.boss.Boss3_1;
import com.rennovel.ninjakage.game.object.enemy.boss.Boss4_3;
import com.rennovel.ninjakage.game.object.enemy.boss.BossFinal;
import com.rennovel.ninjakage.game.object.enemy.bullet.BulletEnemy;
import com.rennovel.ninjakage.game.object.enemy.monsters.Bat;
import com.rennovel.ninjakage.game.object.enemy.monsters.Cactus;
import com.rennovel.ninjakage.game.object.enemy.monsters.CactusOctopus;
import com.rennovel.ninjakage.game.object.enemy.monsters.Crab;
import com.rennovel.ninjakage.game.object.enemy.monsters.Crow;
import com.rennovel.ninjakage.game.object.enemy.monsters.Frog;
import com.rennovel.ninjakage.game.object.enemy.monsters.Gecko;
import com.rennovel.ninjakage.game.object.enemy.monsters.Gorilla;
import com.rennovel.ninjakage.game.object.enemy.monsters.HeadSnake;
import com.rennovel.ninjakage.game.object.enemy.monsters.IronMan;
import com.rennovel.ninjakage.game.object.enemy.monsters.LBoss1_1;
import com.rennovel.ninjakage.game.object.enemy.monsters.Lasers;
import com.rennovel.ninjakage.game.object.enemy.monsters.Lizards;
import com.rennovel.ninjakage.game.object.enemy.monsters.Mines;
import com.rennovel.ninjakage.game.object.enemy.monsters.Monkey;
import com.rennovel.ninjakage.game.object.enemy.monsters.Monster1;
import com.rennovel.ninjakage.game.object.enemy.monsters.Monster2;
import com.rennovel.ninjakage.game.object.enemy.monsters.Monster3;
import com.rennovel.ninjakage.game.object.enemy.monsters.Orangutans;
import com.rennovel.ninjakage.game.object.enemy.monsters.PantherCrow;
import com.rennovel.ninjakage.game.object.enemy.monsters.Porcupine;
import com.rennovel.ninjakage.game.object.enemy.monsters.PorcupineCyclone;
import com.rennovel.ninjakage.game.object.enemy.monsters.PorcupineThorn;
import com.rennovel.ninjakage.game.object.enemy.monsters.RedCactus;
import com.rennovel.ninjakage.game.object.enemy.monsters.RoBotRocket;
import com.rennovel.ninjakage.game.object.enemy.monsters.RoBotSmall;
import com.rennovel.ninjakage.game.object.enemy.monsters.Scorpion;
import com.rennovel.ninjakage.game.object.enemy.monsters.Spider;
import com.rennovel.ninjakage.game.object.enemy.monsters.Worms;
import com.rennovel.ninjakage.game.object.kage.Effects;
import com.rennovel.ninjakage.utils.Config;

import java.util.ArrayList;

/**
 * One instance exists per Level. Its public lists are the shared state that enemies, effects and
 * the bullet object reach through the back-reference each of them receives.
 */
public class Enemy extends GameObject {
	// enums
	public enum TYPE {
		/**
		 * Passed to every enemy constructor as its kind; the choice is fixed per map layer in
		 * loadEnemy(String).
		 */
		BIO, MECH
	}

	/**
	 * Besides facing, for HeadSnake, Lasers, Mines and RedCactus this value encodes a string
	 * property read from the map object.
	 */
	public enum DIRECTION {
		LEFT, RIGHT
	}

	/**
	 * NONE is also the reset value given to any enemy that is hidden or revived in destroy.
	 */
	public enum ACT {
		NONE, STANDING, JUMP, RUN, ATTACK, ATTACK1, ATTACK2, ATTACK3, ATTACK4,MUDRAS
	}

	/**
	 * destroy compares against these constants to exempt some enemies from being hidden when they
	 * leave the view.
	 */
	public enum NAME {
		// man1
		BOSS1_1, MONKEY, MONSTER1, ROBOTSMALL, MONSTER2, MONSTER3, ROBOTROCKET, IRONMAN, BOSS1_4, MONSTER4,
		// man2
		FROG, PORCUPINE, WORMS, BAT, HEADSNAKE, PANTHERCROW, CROW, LIZARDS, MONSTER8_1, MONSTER8_2, LBOSS1_1, BOSS2_3, 
		// man3
		BOSS3_1 , CACTUSOCTOPUS, PORCUPINETHORN, GECKO, PORCUPINECYCLONE,GEARS,MONSTERCRAB,
		// man4
		BOSS4_3, SPIDER, LASER, MINE, SCORPION, CACTUS, GORILLA,ORANGUTANS,GEARS_,

		// man5
		BOSSFINAL
	}

	// var
	public ArrayList<AEnemy> enemys = new ArrayList<AEnemy>();
	/**
	 * Removed in update on the frame its animation becomes null, and disposed at the same time.
	 */
	public ArrayList<Effects> effects = new ArrayList<Effects>();
	/**
	 * Filled once by loadBoundsEnemy from the map; within this class it is only added to and
	 * cleared.
	 */
	public ArrayList<Rectangle> boundsEnemy = new ArrayList<Rectangle>();
	public Level level;
	/**
	 * Shared by all enemies of this manager; updated once per frame after the attacks and disposed
	 * in dispose.
	 */
	public BulletEnemy bullet;

	// con
	public Enemy(Level level) {
		// level must be set before init, because loadEnemy reads level.level, level.stage and
		// level.wc.tileMap.
		this.level = level;
		// Built before init, so it already exists while the enemy constructors run.
		bullet = new BulletEnemy(Enemy.this);
		init();
	}

	//ham load map object enemy
	public void init() {
		// Enemies are loaded before bounds; each loader swallows its own failure, so a missing
		// layer in one does not stop the other.
		loadEnemy();
		loadBoundsEnemy();
	}// init

	// create enemy
	public void create() {
		// Spawning is skipped entirely while paraBoss.idBoss is positive, or while flashId is -1
		// or -2.
		if (level.wc.hud.paraBoss.idBoss <= 0 && level.flashId != -1 && level.flashId != -2) {
			for (AEnemy enemy : enemys) {
				// An exception from one enemy is swallowed, so it only skips that enemy and the
				// loop goes on to the next.
				try {
					//create enemy just outside the visible window
					if (enemy.isVisi == false) {
						// Because && binds tighter than ||, this is two bands. In the first, the
						// horizontal centre lies 400 to 500 px plus half the width from the
						// window's centre, and the enemy is within 100 px of the window's vertical
						// span. In the second, the vertical centre lies 240 to 340 px plus half
						// the height away, and the enemy overlaps the window horizontally. For
						// example, with width 60 and window centre x 1000, bounds.x 1420 gives
						// centre 1450 and distance 450, which falls inside 430..530.
						if (Math.abs(enemy.bounds.x+enemy.bounds.width/2 - level.getCenterWindowX()) 
								> 400+enemy.bounds.width/2 
								&& Math.abs(enemy.bounds.x+enemy.bounds.width/2 - level.getCenterWindowX()) 
								< 500+enemy.bounds.width/2
								&& enemy.bounds.y - 100 <= level.getOriginWindowY() + Config.SCREEN_HEIGHT
								&& enemy.bounds.y + enemy.bounds.height + 100 >= level.getOriginWindowY()
								|| Math.abs(enemy.bounds.y + enemy.bounds.height/2 - level.getCenterWindowY()) 
								> 240+enemy.bounds.height/2 
								&& Math.abs(enemy.bounds.y + enemy.bounds.height/2 - level.getCenterWindowY()) 
								< 340+enemy.bounds.height /2
								&& enemy.bounds.x < level.getOriginWindowX() + Config.SCREEN_WIDTH
								&& enemy.bounds.x + enemy.bounds.width > level.getOriginWindowX()) {
							// Only dormant enemies (isVisi false) reach this call. An enemy deep
							// inside the view never spawns; it has to pass through the band.
							enemy.create();
						}
					}
				} catch (Exception e) {
				}
			}
		}
	}// create

	// delete enemy
	public void destroy(float delta) {
		// The index loop does no removal; enemies stay in the list and are only reset or disposed.
		for (int i = 0; i < enemys.size(); i++) {
			AEnemy enemy = enemys.get(i);
			// An enemy with a null animation is dormant, and none of the checks below apply to it,
			// not even the timeWeak countdown.
			if (enemy.animation != null) {
				// revival
				if (enemy.hp < -20) {
					enemy.animation = null;
					// A non-reviving enemy is disposed. A reviving one is reset to the same
					// dormant state as a hidden enemy, so create can spawn it again once it is
					// back in the spawn band.
					if (enemy.isRevival == false) {
						enemy.dispose();
					} else {
						// revivial
						enemy.isVisi = false;
						enemy.act = Enemy.ACT.NONE;
						enemy.time = 0;
						enemy.timeWeak = 0;
					}
				} else

				// death
				if (enemy.hp <= 0) {
					// Runs on every frame while hp is between -20 and 0 and the animation is still
					// set; the branch above takes over once hp drops below -20.
					enemy.destroy();
				} else
				// hide enemy that left the window area
				if ((enemy.position.y > (level.getOriginWindowY() + Config.SCREEN_HEIGHT + 100)
						|| enemy.position.y < (level.getOriginWindowY() - 200))
						&& enemy.name != Enemy.NAME.PANTHERCROW	&& enemy.name != Enemy.NAME.CROW
						&& enemy.name != Enemy.NAME.CACTUSOCTOPUS && enemy.name != Enemy.NAME.BOSS1_4
						&& enemy.name != Enemy.NAME.BOSS3_1 && enemy.name !=Enemy.NAME.BOSS4_3
						&& enemy.name != Enemy.NAME.BOSSFINAL
						||(enemy.position.x < (level.getOriginWindowX() - 200)
						|| enemy.position.x > (level.getOriginWindowX() + Config.SCREEN_WIDTH + 100))
						&& enemy.name != Enemy.NAME.ROBOTSMALL && enemy.name != Enemy.NAME.MONKEY
						&& enemy.name != Enemy.NAME.MONSTER3
						&& enemy.name != Enemy.NAME.BAT && enemy.name != Enemy.NAME.PANTHERCROW
						&& enemy.name != Enemy.NAME.LIZARDS && enemy.name != Enemy.NAME.PORCUPINETHORN
						&& enemy.name != Enemy.NAME.PORCUPINECYCLONE
						&& enemy.name != Enemy.NAME.BOSS1_1 && enemy.name != Enemy.NAME.LBOSS1_1
						&& enemy.name != Enemy.NAME.BOSS1_4 && enemy.name != Enemy.NAME.CROW
						&& enemy.name != Enemy.NAME.GECKO && enemy.name != Enemy.NAME.ORANGUTANS
						&& enemy.name != Enemy.NAME.MONSTER8_2 && enemy.name != Enemy.NAME.CACTUSOCTOPUS
						&& enemy.name != Enemy.NAME.MONSTERCRAB && enemy.name != Enemy.NAME.GEARS
						&& enemy.name != Enemy.NAME.BOSS2_3
						&& enemy.name != Enemy.NAME.BOSS3_1 && enemy.name != Enemy.NAME.BOSS4_3
						&& enemy.name != Enemy.NAME.BOSSFINAL) {
					// This is the same reset as for revival, so a hidden enemy returns to the pool
					// that create can spawn again.
					enemy.isVisi = false;
					enemy.act = Enemy.ACT.NONE;
					enemy.time = 0;
					enemy.timeWeak = 0;
					enemy.animation = null;
				} else if (enemy.timeWeak > 0)
					enemy.timeWeak -= delta;
			}
		}
	}// destroy

///////////////////////////////////////// LOAD MODEL
	// Load Enemy
	public void loadEnemy() {
		// A level and stage pair with no case loads nothing. Layers are loaded in the order
		// written, which sets the list order and so the draw order in render: later layers are
		// drawn on top.
		switch (level.level) {
		// man1
		case 1:
			// Level 3 defines only stage 1; levels 1, 2, 4 and 5 define three or four stages each.
			switch (level.stage) {
			case 1:
				loadEnemy("quai1");
				loadEnemy("monkey");
				loadEnemy("robotsmall");
				loadEnemy("boss1-1");
				break;
			case 2:
				loadEnemy("quai2");
				loadEnemy("quai3");
				loadEnemy("robotrocket");
				break;
			case 3:
				loadEnemy("quai3");
				loadEnemy("ironman");
				break;
			case 4:
				loadEnemy("boss1-4");
				break;
			}
			break;
		// man2	
		case 2:
			switch (level.stage) {
			case 1:
				loadEnemy("quaiech");
				loadEnemy("giun");
				loadEnemy("robotsmall");	
				loadEnemy("nhim");
				loadEnemy("doi");
				loadEnemy("dauran");
				break;
			case 2:
				loadEnemy("thanlan");
				loadEnemy("baoqua");
				loadEnemy("qua");
				loadEnemy("lboss1-1");
				break;
			case 3:
				loadEnemy("boss2-3");
				break;
			}		
			break;
			//man3
		case 3:
			switch (level.stage) {
			case 1:
				loadEnemy("baoqua");
				loadEnemy("qua");
				loadEnemy("ironman");
				loadEnemy("nhim");
				loadEnemy("robotsmall");
				loadEnemy("thanlan");
				loadEnemy("monkey");
				loadEnemy("boss3-1");
				break;
			}	
			break;
			// man4
		case 4:
			switch (level.stage) {
			case 1:
				loadEnemy("thanlan");
				loadEnemy("nhimgai");
				loadEnemy("xuongrongtron");
				loadEnemy("tacke");
				break;
			case 2:
				loadEnemy("nhimlocxoay");
				loadEnemy("hoaxuongrong");
				loadEnemy("cua");
				break;
			case 3:
				loadEnemy("boss4-3");
				break;
			}
			break;
			// man5
		case 5:
			switch (level.stage) {
			case 1:
				loadEnemy("nhen");
				loadEnemy("laser");
				loadEnemy("mine");
				loadEnemy("bocap");
				loadEnemy("xuongrong");
				break;
			case 2:
				loadEnemy("khidot");
				loadEnemy("duoiuoi");
				break;
			case 3:
				loadEnemy("boss-final");
				break;
			}
			break;
		}
	}// loadEnemy

	// loadEnemy
	public void loadEnemy(String layerName) {
		// Any exception stops the rest of this layer but keeps enemies already added. A missing
		// layer name gives a null layer, so nothing is loaded.
		try {
			// Every object in the layer is cast to RectangleMapObject below, and its rectangle
			// becomes the enemy's bounds.
			MapObjects mapObjects = level.wc.tileMap.getLayers().get(layerName).getObjects();
			for (int i = 0; i < mapObjects.getCount(); i++) {				

				// The switch sits inside the loop but depends only on layerName, so each object in
				// a layer becomes the same enemy class. A name without a case is read but ignored.
				switch (layerName) {
				// quai1
				case "quai1":				
					enemys.add(new Monster1(Enemy.this, Enemy.NAME.MONSTER1,
							Enemy.DIRECTION.LEFT, Enemy.ACT.NONE,
							((RectangleMapObject) mapObjects.get(i))
									.getRectangle(), Enemy.TYPE.BIO));
					break;


				// quai2
				case "quai2":
					enemys.add(new Monster2(Enemy.this, Enemy.NAME.MONSTER2,
							Enemy.DIRECTION.LEFT, Enemy.ACT.NONE,
							((RectangleMapObject) mapObjects.get(i))
									.getRectangle(), Enemy.TYPE.BIO));
					break;

				// quai3
				case "quai3":
					enemys.add(new Monster3(Enemy.this, Enemy.NAME.MONSTER3,
							Enemy.DIRECTION.LEFT, Enemy.ACT.NONE,
							((RectangleMapObject) mapObjects.get(i))
									.getRectangle(), Enemy.TYPE.BIO));
					break;

				// robot small
				case "robotsmall":
					enemys.add(new RoBotSmall(Enemy.this,
							Enemy.NAME.ROBOTSMALL, Enemy.DIRECTION.LEFT,
							Enemy.ACT.NONE,
							((RectangleMapObject) mapObjects.get(i))
									.getRectangle(), Enemy.TYPE.MECH));
					break;

				// robot rocket
				case "robotrocket":
					// Unlike most layers, robotrocket enemies start facing RIGHT.
					enemys.add(new RoBotRocket(Enemy.this,
							Enemy.NAME.ROBOTROCKET, Enemy.DIRECTION.RIGHT,
							Enemy.ACT.NONE,
							((RectangleMapObject) mapObjects.get(i))
									.getRectangle(), Enemy.TYPE.MECH));
					break;

				// monkey
				case "monkey":
					enemys.add(new Monkey(Enemy.this, Enemy.NAME.MONKEY,
							Enemy.DIRECTION.LEFT, Enemy.ACT.NONE,
							((RectangleMapObject) mapObjects.get(i))
									.getRectangle(), Enemy.TYPE.BIO));
					break;

				// ironman
				case "ironman":
					enemys.add(new IronMan(Enemy.this,
							Enemy.NAME.IRONMAN, Enemy.DIRECTION.LEFT,
							Enemy.ACT.NONE,
							((RectangleMapObject) mapObjects.get(i))
									.getRectangle(), Enemy.TYPE.MECH));
					break;

					// boss1-1
				case "boss1-1":
					enemys.add(new Boss1_1(Enemy.this,
							Enemy.NAME.BOSS1_1, Enemy.DIRECTION.LEFT,
							Enemy.ACT.NONE,
							((RectangleMapObject) mapObjects.get(i))
									.getRectangle(), Enemy.TYPE.BIO));
					break;
					
					// boss1-4
				case "boss1-4":
					// This is the only enemy in the switch that starts with ACT.JUMP instead of
					// NONE, and it also starts facing RIGHT.
					enemys.add(new Boss1_4(Enemy.this,
							Enemy.NAME.BOSS1_4, Enemy.DIRECTION.RIGHT,
							Enemy.ACT.JUMP,
							((RectangleMapObject) mapObjects.get(i))
									.getRectangle(), Enemy.TYPE.MECH));
					break;

					// quai ech
				case "quaiech":
					enemys.add(new Frog(Enemy.this, Enemy.NAME.FROG,
							Enemy.DIRECTION.LEFT, Enemy.ACT.NONE,
							((RectangleMapObject) mapObjects.get(i))
									.getRectangle(), Enemy.TYPE.BIO));
					break;

					// nhim
				case "nhim":
					enemys.add(new Porcupine(Enemy.this, Enemy.NAME.PORCUPINE,
							Enemy.DIRECTION.LEFT, Enemy.ACT.NONE,
							((RectangleMapObject) mapObjects.get(i))
									.getRectangle(), Enemy.TYPE.BIO));
					break;

					// doi
				case "doi":
					enemys.add(new Bat(Enemy.this, Enemy.NAME.BAT,
							Enemy.DIRECTION.LEFT, Enemy.ACT.NONE,
							((RectangleMapObject) mapObjects.get(i))
									.getRectangle(), Enemy.TYPE.BIO));
					break;

					// dauran
				case "dauran":
					// The "snake" property must be present: a missing one throws on toString and
					// ends this layer's loading. The value "left" gives LEFT, and any other value
					// gives RIGHT.
					if (mapObjects.get(i).getProperties().get("snake")
							.toString().equals("left")) {
						enemys.add(new HeadSnake(Enemy.this,
								Enemy.NAME.HEADSNAKE, Enemy.DIRECTION.LEFT,
								Enemy.ACT.NONE,
								((RectangleMapObject) mapObjects.get(i))
										.getRectangle(), Enemy.TYPE.BIO));
					} else {
						enemys.add(new HeadSnake(Enemy.this,
								Enemy.NAME.HEADSNAKE, Enemy.DIRECTION.RIGHT,
								Enemy.ACT.NONE,
								((RectangleMapObject) mapObjects.get(i))
										.getRectangle(), Enemy.TYPE.BIO));
					}
					break;

					// than lan
				case "thanlan":
					enemys.add(new Lizards(Enemy.this, Enemy.NAME.LIZARDS,
							Enemy.DIRECTION.LEFT, Enemy.ACT.NONE,
							((RectangleMapObject) mapObjects.get(i))
									.getRectangle(), Enemy.TYPE.BIO));
					break;

					// bao qua
				case "baoqua":
					enemys.add(new PantherCrow(Enemy.this,
							Enemy.NAME.PANTHERCROW, Enemy.DIRECTION.LEFT,
							Enemy.ACT.NONE,
							((RectangleMapObject) mapObjects.get(i))
									.getRectangle(), Enemy.TYPE.BIO));
					break;

					// qua
				case "qua":
					enemys.add(new Crow(Enemy.this, Enemy.NAME.CROW,
							Enemy.DIRECTION.LEFT, Enemy.ACT.NONE,
							((RectangleMapObject) mapObjects.get(i))
									.getRectangle(), Enemy.TYPE.BIO));
					break;

					// boss2-3
				case "boss2-3":
					enemys.add(new Boss2_3(Enemy.this, Enemy.NAME.BOSS2_3,
							Enemy.DIRECTION.LEFT, Enemy.ACT.NONE,
							((RectangleMapObject) mapObjects.get(i))
									.getRectangle(), Enemy.TYPE.MECH));
					break;
					
					// boss3-1
				case "boss3-1":
					enemys.add(new Boss3_1(Enemy.this,
							Enemy.NAME.BOSS3_1, Enemy.DIRECTION.LEFT,
							Enemy.ACT.NONE,
							((RectangleMapObject) mapObjects.get(i))
									.getRectangle(), Enemy.TYPE.BIO));
					break;
					
					// laser
				case "laser":
					// "vertical" maps to LEFT and anything else to RIGHT. Here DIRECTION carries
					// orientation rather than facing.
					if (mapObjects.get(i).getProperties().get("laser")
							.toString().equals("vertical")) {
						enemys.add(new Lasers(Enemy.this, Enemy.NAME.LASER,
								Enemy.DIRECTION.LEFT, Enemy.ACT.NONE,
								((RectangleMapObject) mapObjects.get(i))
										.getRectangle(), Enemy.TYPE.BIO));
					} else {
						enemys.add(new Lasers(Enemy.this, Enemy.NAME.LASER,
								Enemy.DIRECTION.RIGHT, Enemy.ACT.NONE,
								((RectangleMapObject) mapObjects.get(i))
										.getRectangle(), Enemy.TYPE.BIO));
					}
					break;

					// mine
				case "mine":
					// The "tile" value "low" maps to LEFT and anything else to RIGHT; a missing
					// property aborts the remaining objects of this layer.
					if (mapObjects.get(i).getProperties().get("tile")
							.toString().equals("low")) {
						enemys.add(new Mines(Enemy.this, Enemy.NAME.MINE,
								Enemy.DIRECTION.LEFT, Enemy.ACT.NONE,
								((RectangleMapObject) mapObjects.get(i))
										.getRectangle(), Enemy.TYPE.BIO));
					} else {
						enemys.add(new Mines(Enemy.this, Enemy.NAME.MINE,
								Enemy.DIRECTION.RIGHT, Enemy.ACT.NONE,
								((RectangleMapObject) mapObjects.get(i))
										.getRectangle(), Enemy.TYPE.BIO));
					}
					break;
					
					// nhim gai
				case "nhimgai":
					enemys.add(new PorcupineThorn(Enemy.this, Enemy.NAME.PORCUPINETHORN,
							Enemy.DIRECTION.LEFT, Enemy.ACT.NONE,
							((RectangleMapObject) mapObjects.get(i))
									.getRectangle(), Enemy.TYPE.MECH));
					break;
					
					// nhim lốc xoáy
				case "nhimlocxoay":
					// The only constructor in the switch that also gets extra arguments: the
					// "before" and "after" properties as strings. Both must exist on each object.
					enemys.add(new PorcupineCyclone(Enemy.this, Enemy.NAME.PORCUPINECYCLONE,
							Enemy.DIRECTION.LEFT, Enemy.ACT.NONE,
							((RectangleMapObject) mapObjects.get(i))
									.getRectangle(), Enemy.TYPE.MECH,
									mapObjects.get(i).getProperties().get("before").toString(),
									mapObjects.get(i).getProperties().get("after").toString()));
					break;				
					
					// bò cạp
				case"bocap":
					enemys.add(new Scorpion(Enemy.this, Enemy.NAME.SCORPION,
							Enemy.DIRECTION.LEFT, Enemy.ACT.NONE,
							((RectangleMapObject) mapObjects.get(i))
									.getRectangle(), Enemy.TYPE.BIO));
				break;
				
					// xương rồng
				case "xuongrong":
					enemys.add(new Cactus(Enemy.this, Enemy.NAME.CACTUS,
							Enemy.DIRECTION.LEFT, Enemy.ACT.NONE,
							((RectangleMapObject) mapObjects.get(i))
									.getRectangle(), Enemy.TYPE.MECH));
				break;
				
					// boss 4-3 BIO
				case "boss4-3":
					enemys.add(new Boss4_3(Enemy.this,
							Enemy.NAME.BOSS4_3, Enemy.DIRECTION.LEFT,
							Enemy.ACT.NONE,
							((RectangleMapObject) mapObjects.get(i))
									.getRectangle(), Enemy.TYPE.BIO));
					break;
					
					// boss final MECH
				case "boss-final":
					enemys.add(new BossFinal(Enemy.this,
							Enemy.NAME.BOSSFINAL, Enemy.DIRECTION.LEFT,
							Enemy.ACT.NONE,
							((RectangleMapObject) mapObjects.get(i))
									.getRectangle(), Enemy.TYPE.MECH));
					break;
					
					// giun
				case "giun":
					enemys.add(new Worms(Enemy.this,
							Enemy.NAME.WORMS, Enemy.DIRECTION.LEFT,
							Enemy.ACT.NONE,
							((RectangleMapObject) mapObjects.get(i))
									.getRectangle(), Enemy.TYPE.BIO));
					break;
				//lboss 1-1
				case "lboss1-1":
					enemys.add(new LBoss1_1(Enemy.this, Enemy.NAME.LBOSS1_1,
							Enemy.DIRECTION.LEFT, Enemy.ACT.NONE,
							((RectangleMapObject) mapObjects.get(i))
									.getRectangle(), Enemy.TYPE.BIO));
					break;
					
				case "xuongrongtron":
					enemys.add(new CactusOctopus(Enemy.this, Enemy.NAME.CACTUSOCTOPUS,
							Enemy.DIRECTION.LEFT, Enemy.ACT.NONE,
							((RectangleMapObject) mapObjects.get(i))
									.getRectangle(), Enemy.TYPE.MECH));
					break;
				
				case "khidot":
					enemys.add(new Gorilla(Enemy.this, Enemy.NAME.GORILLA,
							Enemy.DIRECTION.LEFT, Enemy.ACT.NONE,
							((RectangleMapObject) mapObjects.get(i))
									.getRectangle(), Enemy.TYPE.BIO));
					break;
					
				case "duoiuoi":
					enemys.add(new Orangutans(Enemy.this, Enemy.NAME.ORANGUTANS,
							Enemy.DIRECTION.LEFT, Enemy.ACT.NONE,
							((RectangleMapObject) mapObjects.get(i))
									.getRectangle(), Enemy.TYPE.BIO));
					break;
					
				case "nhen":
					enemys.add(new Spider(Enemy.this, Enemy.NAME.SPIDER,
							Enemy.DIRECTION.LEFT, Enemy.ACT.NONE,
							((RectangleMapObject) mapObjects.get(i))
									.getRectangle(),Enemy.TYPE.BIO));
					break;
					
				case "tacke":
					enemys.add(new Gecko(Enemy.this, Enemy.NAME.GECKO,
							Enemy.DIRECTION.LEFT, Enemy.ACT.NONE,
							((RectangleMapObject) mapObjects.get(i))
									.getRectangle(),Enemy.TYPE.BIO));
					break;
					
				case "hoaxuongrong":
					// Both branches use NAME.GEARS; only the direction changes, RIGHT when
					// "flower" is "yes".
					if (mapObjects.get(i).getProperties().get("flower")
							.toString().equals("yes")) {
						enemys.add(new RedCactus(Enemy.this, Enemy.NAME.GEARS,
								Enemy.DIRECTION.RIGHT, Enemy.ACT.NONE,
								((RectangleMapObject) mapObjects.get(i))
										.getRectangle(),Enemy.TYPE.BIO));
					} else {
						enemys.add(new RedCactus(Enemy.this, Enemy.NAME.GEARS,
								Enemy.DIRECTION.LEFT, Enemy.ACT.NONE,
								((RectangleMapObject) mapObjects.get(i))
										.getRectangle(),Enemy.TYPE.BIO));
					}
					break;
					
				case "cua":
					enemys.add(new Crab(Enemy.this, Enemy.NAME.MONSTERCRAB,
							Enemy.DIRECTION.LEFT, Enemy.ACT.NONE,
							((RectangleMapObject) mapObjects.get(i))
									.getRectangle(),Enemy.TYPE.MECH));
				break;

				}// switch

			}// for
		} catch (Exception e) {
		}
	}// loadEnemy

	// loadBoundsEnemy
	public void loadBoundsEnemy() {
		// A missing "boundsenemy" layer or a non-rectangle object is swallowed. The list keeps
		// whatever was added before the failure.
		try {
			MapObjects mapObjects = level.wc.tileMap.getLayers().get("boundsenemy").getObjects();
			for (int i = 0; i < mapObjects.getCount(); i++) {
				boundsEnemy.add(((RectangleMapObject) mapObjects.get(i)).getRectangle());
			}
		} catch (Exception e) {
		}
	}// loadBoundsEnemy

	// update
	@Override
	public void update(float delta) {
		// Order matters: create runs before destroy. An enemy spawned this frame is at once
		// checked for death and distance, and only survivors reach the attack loop.
		super.update(delta);

		// create
		create();
		// destroy
		destroy(delta);

		// Attacks are paused while the level is in the FLASH state; spawning, retiring, the bullet
		// and effects still update.
		if (level.currentState != Level.STATESCREEN.FLASH)
			for (AEnemy enemy : enemys) {
				// Dormant enemies (null animation) and dead ones (hp <= 0) never attack.
				if (enemy.animation != null && enemy.hp > 0) {
					enemy.attack(delta);
				}// if
			}// for

		// The bullet is updated after all attacks, so bullets fired this frame are already
		// advanced within it.
		bullet.update(delta);

		// remove effects
		for (int i = 0; i < effects.size(); i++) {
			Effects effect = effects.get(i);
			effect.update(delta);
			if (effect.animation == null) {
				effect.dispose();
				// remove(Object) drops the first equal element; i-- offsets the shift so the next
				// effect is not skipped.
				effects.remove(effect);
				i--;
			}
		}// remove
	}// update

	// render
	@Override
	public void render(SpriteBatch batch, OrthographicCamera camera) {

		// Every enemy's render is called, dormant ones included, and effects are drawn afterwards
		// so they appear on top.
		for (AEnemy enemy : enemys) {
			enemy.render(batch);
		}

		for (Effects effect : effects) {
			effect.render(batch);
		}

	}// render

	// ham get va set-private var

	public Level getLevel() {
		return level;
	}

	/**
	 * This only swaps the reference. Enemies and bounds loaded for the previous level stay in the
	 * lists, since init is not rerun.
	 */
	public void setLevel(Level level) {
		this.level = level;
	}

	// completely disposed
	public void dispose() {

		// Every enemy is disposed, dormant ones included, before the lists are cleared.
		for (AEnemy enemy : enemys) {
			enemy.dispose();
		}
		for (Effects effect : effects) {
			effect.dispose();
		}
		for (Rectangle rectangle : boundsEnemy) {
			rectangle = null;
		}

		// After clearing, update and render iterate empty lists, but bullet is disposed and is
		// still called by update.
		enemys.clear();
		effects.clear();
		boundsEnemy.clear();
		bullet.dispose();

	}// dispose

}// class Enemy
