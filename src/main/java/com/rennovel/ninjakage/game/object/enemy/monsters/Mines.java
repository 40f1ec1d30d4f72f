/*
 * A stage-5 mine that waits for the ninja, shakes while a fuse runs, then explodes. attack moves
 * it from NONE to ATTACK. time stays zero during the fuse and runs during the blast, which hurts
 * the ninja, swaps one foreground tile and ends by setting hp to 0 when the animation finishes.
 */
package com.rennovel.ninjakage.game.object.enemy.monsters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Rectangle;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.assets.AssetEnemy;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy.ACT;
import com.rennovel.ninjakage.game.object.enemy.Enemy.DIRECTION;
import com.rennovel.ninjakage.game.object.enemy.Enemy.NAME;
import com.rennovel.ninjakage.game.object.enemy.Enemy.TYPE;
import com.rennovel.ninjakage.game.object.map.Map;
import com.rennovel.ninjakage.utils.Func;

public class Mines extends AEnemy {
	
	
	boolean isSetTile = false;
	
	public Mines (Enemy e,NAME name,DIRECTION direc,ACT act,Rectangle pos,TYPE type) {
		super(e, name, direc, act, pos,type);
	}

	@Override
	public void create () {
		hp = 10000;
		isVisi = true;
		position.set(bounds.x - 20,bounds.y);
		boundsCollis.set(bounds);
		animation = ((AssetEnemy.Stage5)Asset.instance.assetEnemy.astage).aniMines;
		velocity.x = - 8;
	}


	@Override
	public void attack (float deltaTime) {
		switch (act) {
		case NONE:
			// The trigger zone is the mine's bounds grown 50 px on each side and 20 px taller,
			// tested against the ninja's bounds less 20 px of height.
			if(Func.collisionRectangle(enemy.level.ninja.bounds.x, enemy.level.ninja.bounds.y, enemy.level.ninja.bounds.width, enemy.level.ninja.bounds.height - 20, 
					bounds.x - 50, bounds.y, bounds.width + 100, bounds.height + 20)){
				act = ACT.ATTACK;
			}
			break;
		case ATTACK :	
			// During the fuse each frame moves 8 px and flips the sign, so the mine shakes between
			// two spots. Contact adds 3 × deltaTime, a 4× faster fuse: at deltaTime 0.0167 the 1.5
			// s fuse takes 90 frames alone and about 23 in contact.
			if(time == 0){
				count += deltaTime;
				move(velocity.x, 0);
				velocity.x *= -1;
				if(Func.collisionRectangle(bounds, enemy.level.ninja.bounds))
					count += deltaTime * 3;
				if(count > 1.5f)
					time += deltaTime;
				break;
			}
			time += deltaTime;	
			// The blast box reaches 40 px past each side and 40 px higher.
			boundsCollis.x = bounds.x - 40;
			boundsCollis.width = bounds.width + 80;
			boundsCollis.height = bounds.height + 40;
			if(ninjaWeak()){
				enemy.level.hp -= 2;
			}
			// Once, 0.25 s in, the fg cell below the mine gets tile 26 or 27 of map9 by direc. An
			// exception, such as getCell returning null, is dropped, and isSetTile still blocks
			// retries.
			if(time > 0.25f && !isSetTile){
				isSetTile = true;
				int x = (int)((bounds.x + 20)/Map.TILE_WIDTH);
				int y = (int)((bounds.y - 20)/Map.TILE_HEIGHT);
				try {
					if(direc == DIRECTION.RIGHT)
						((TiledMapTileLayer)enemy.level.wc.tileMap.getLayers().get("fg")).getCell(x, y).setTile(enemy.level.wc.tileMap.getTileSets().getTileSet("map9").getTile(26));
					else
						((TiledMapTileLayer)enemy.level.wc.tileMap.getLayers().get("fg")).getCell(x, y).setTile(enemy.level.wc.tileMap.getTileSets().getTileSet("map9").getTile(27));
				} catch (Exception e) {
				}
				
			}
			if(animation.isAnimationFinished(time))
				hp = 0;
			break;
		}
	}
	
	@Override
	public void destroy () {
		super.destroy();
		hp -= 2;
	}
	
	@Override
	public void dispose () {
		super.dispose();
	}

}
