/*
 * Drives the final boss as a state machine over act, where attack() advances the current state
 * once per update. The states run NONE to RUN to ATTACK to STANDING to JUMP to MUDRAS, then back
 * to NONE. The shared fields time, count, velocity and posTarget carry progress between states.
 * The boss turns to face the ninja while idle and on landing, and it spawns BonesLion, ClawsLion
 * and Mudras bullets into the enemy bullet list. destroy() uses hp as a phase counter for a staged
 * death that ends in a final bone burst.
 */
package com.rennovel.ninjakage.game.object.enemy.boss;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.rennovel.ninjakage.game.Level;
import com.rennovel.ninjakage.game.assets.Asset;
import com.rennovel.ninjakage.game.assets.AssetEnemy;
import com.rennovel.ninjakage.game.object.enemy.AEnemy;
import com.rennovel.ninjakage.game.object.enemy.Enemy;
import com.rennovel.ninjakage.game.object.enemy.bullet.BonesLion;
import com.rennovel.ninjakage.game.object.enemy.bullet.ClawsLion;
import com.rennovel.ninjakage.game.object.enemy.bullet.Mudras;
import com.rennovel.ninjakage.utils.Func;

public class BossFinal extends AEnemy {
    /**
     * Ninja position copied when RUN starts; the charge ends where the boss overlaps this spot,
     * not the ninja's current position.
     */
    Vector2 posTarget;

    public BossFinal(Enemy enemy, Enemy.NAME name, Enemy.DIRECTION direc, Enemy.ACT act, Rectangle bounds, Enemy.TYPE type) {
        super(enemy, name, direc, act, bounds, type);
        posTarget = new Vector2();
    }

    @Override
    public void create() {
        hp = 1f;

        isVisi = true;
        // Drawing starts 32 px left of the spawn bounds, and the collision box starts equal to the
        // bounds; both then shift together with the 408 px step left below.
        position.set(bounds.x - 32, bounds.y);
        boundsCollis.set(bounds);
        animation = ((AssetEnemy.Stage5) Asset.instance.assetEnemy.astage).aniBossFinal_Transform;

        direc = Enemy.DIRECTION.LEFT;
        velocity.x = -280;
        move(-408, 0);

        // Puts the level into its flash screen state with id 99 as soon as the boss appears.
        enemy.level.flashId = 99;
        enemy.level.currentState = Level.STATESCREEN.FLASH;
    }

    @Override
    public void render(SpriteBatch spriteBatch) {
        if (animation != null) {
            if (direc == Enemy.DIRECTION.LEFT) {
                if (animation.getKeyFrame(time).isFlipX()) animation.getKeyFrame(time).flip(true, false);
            } else {
                if (!animation.getKeyFrame(time).isFlipX()) animation.getKeyFrame(time).flip(true, false);
            }
        }

        super.render(spriteBatch);
    }

    @Override
    public void attack(float delta) {
        ninjaWeak();
        switch (act) {
            case NONE:
                time += delta;
                // Hysteresis: turn left when the ninja is less than 40 px right of position.x, and
                // turn right only when it is more than 70 px right. At x=100, a ninja at 150
                // causes no turn, and a ninja at 130 turns a right-facing boss left.
                if ((position.x + 40 > enemy.level.ninja.position.x) && direc == Enemy.DIRECTION.RIGHT) {
                    direc = Enemy.DIRECTION.LEFT;
                    velocity.x *= -1;
                } else if ((position.x + 70 < enemy.level.ninja.position.x) && direc == Enemy.DIRECTION.LEFT) {
                    direc = Enemy.DIRECTION.RIGHT;
                    velocity.x *= -1;
                }

                // After more than 2 seconds idle, the boss charges at the ninja's position as it
                // is at this moment.
                if (time > 2) {
                    setAct(((AssetEnemy.Stage5) Asset.instance.assetEnemy.astage).aniBossFinal_Run);
                    act = Enemy.ACT.RUN;
                    posTarget.set(enemy.level.ninja.position);
                }
                break;
            case STANDING:
                time += delta;

                if ((position.x + 40 > enemy.level.ninja.position.x) && direc == Enemy.DIRECTION.RIGHT) {
                    direc = Enemy.DIRECTION.LEFT;
                    velocity.x *= -1;
                } else if ((position.x + 70 < enemy.level.ninja.position.x) && direc == Enemy.DIRECTION.LEFT) {
                    direc = Enemy.DIRECTION.RIGHT;
                    velocity.x *= -1;
                }

                // After the pause, the boss jumps with an upward speed of 45, and count is reset
                // so the apex volley can fire.
                if (time > 2) {
                    setAct(((AssetEnemy.Stage5) Asset.instance.assetEnemy.astage).aniBossFinal_Jump);
                    act = Enemy.ACT.JUMP;

                    count = 0;
                    velocity.y = 45;
                }
                break;
            case RUN:
                time += delta;
                // Runs at 1.5 times the walk speed. If the boss hits a wall, it tries a 45 px step
                // up; if that spot is blocked too, both moves are undone, otherwise it climbs
                // pixel by pixel until clear.
                move(velocity.x * 1.5f, 0, delta);
                if (isCollisionWithTileLayer2()) {
                    move(0, 45);

                    if (isCollisionWithTileLayer2()) {
                        move(0, -45);
                        move(-velocity.x * 1.5f, 0, delta);
                    } else {
                        move(0, -45);
                        while (isCollisionWithTileLayer2()) {
                            move(0, 1);
                        }
                    }
                } else {
                    // Probes 5 px down. With no ground there, the boss drops pixel by pixel onto
                    // the floor and backs up 1 px; otherwise the probe is undone.
                    move(0, -5);

                    if (!isCollisionWithTileLayer2()) {
                        while (!isCollisionWithTileLayer2()) {
                            move(0, -1);
                        }
                        move(0, 1);
                    } else {
                        move(0, 5);
                    }
                }

                // The target box has the ninja's size, stretched 50 px below and 50 px above
                // posTarget, so a height difference still counts as arriving.
                if (Func.collisionRectangle(boundsCollis.x, boundsCollis.y, boundsCollis.width, boundsCollis.height,
                        posTarget.x, posTarget.y - 50,
                        enemy.level.ninja.bounds.width, enemy.level.ninja.bounds.height + 100)) {
                    setAct(((AssetEnemy.Stage5) Asset.instance.assetEnemy.astage).aniBossFinal_Attack);
                    act = Enemy.ACT.ATTACK;
                }
                break;
            case JUMP:
                // Gravity is halved while vertical speed is within ±10, which lengthens the hang
                // time at the apex.
                if (Math.abs(velocity.y) < 10) {
                    velocity.y += -80f * delta / 2;
                } else {
                    velocity.y += -80f * delta;
                }
                // A horizontal move into a wall is undone, and the vertical step is scaled by 20.
                move(velocity.x, 0, delta);
                if (isCollisionWithTileLayer2()) move(-velocity.x, 0, delta);
                move(0, velocity.y * 20, delta);
                // On landing, the boss is pushed up until clear, switches to MUDRAS and faces the
                // ninja again.
                if (isCollisionWithTileLayer2()) {
                    while (isCollisionWithTileLayer2())
                        move(0, 1);
                    setAct(((AssetEnemy.Stage5) Asset.instance.assetEnemy.astage).aniBossFinal_Mudras);
                    act = Enemy.ACT.MUDRAS;

                    if ((position.x + 40 > enemy.level.ninja.position.x) && direc == Enemy.DIRECTION.RIGHT) {
                        direc = Enemy.DIRECTION.LEFT;
                        velocity.x *= -1;
                    } else if ((position.x + 70 < enemy.level.ninja.position.x) && direc == Enemy.DIRECTION.LEFT) {
                        direc = Enemy.DIRECTION.RIGHT;
                        velocity.x *= -1;
                    }
                    count = 0;
                }
                // Near the apex, the animation runs at double speed but stops at 3.5 frame
                // durations. The count gate fires six bones once per jump, two each for arguments
                // -1, 0 and 1.
                if (velocity.y > 0 && velocity.y < 10) {
                    time += 2 * delta;
                    time = Math.min(time, 3.5f * animation.getFrameDuration());
                    if (count == 0) {
                        count = 1;
                        enemy.bullet.aBullets.add(new BonesLion(0.15f, this, -1));
                        enemy.bullet.aBullets.add(new BonesLion(0.15f, this, -1));

                        enemy.bullet.aBullets.add(new BonesLion(0.15f, this, 0));
                        enemy.bullet.aBullets.add(new BonesLion(0.15f, this, 0));

                        enemy.bullet.aBullets.add(new BonesLion(0.15f, this, 1));
                        enemy.bullet.aBullets.add(new BonesLion(0.15f, this, 1));
                    }
                } else if (velocity.y < -10) {
                    time += delta;
                }
                break;
            case ATTACK:
                time += delta;
                // A ClawsLion is added on each update while frame index 2 is showing.
                if (animation.getKeyFrameIndex(time) == 2) {
                    enemy.bullet.aBullets.add(new ClawsLion(0, this));
                }
                if (time > 1.2f) {
                    setAct(((AssetEnemy.Stage5) Asset.instance.assetEnemy.astage).aniBossFinal_Standing);
                    act = Enemy.ACT.STANDING;
                    // Lower hp gives the next state's timer a head start toward its 2-second
                    // check. hp 30 adds 1.5, hp 80 adds 1, hp 120 adds 1.5, and hp 150 or more
                    // adds nothing.
                    if (hp < 50) {
                        time += 1.5f;
                    } else if (hp < 100) {
                        time += 1;
                    } else if (hp < 150) {
                        time += 1.5f;
                    }
                }
                break;
            case MUDRAS:
                time += delta;
                // Bumping count by delta makes it nonzero when delta is positive, so frame 4 casts
                // a single Mudras.
                if (animation.getKeyFrameIndex(time) == 4 && count == 0) {
                    count += delta;
                    enemy.bullet.aBullets.add(new Mudras(0, this));
                }
                // With the cast finished, the boss returns to NONE with the same hp-based head
                // start as after ATTACK.
                if (animation.isAnimationFinished(time)) {
                    act = Enemy.ACT.NONE;
                    setAct(((AssetEnemy.Stage5) Asset.instance.assetEnemy.astage).aniBossFinal_Standing);
                    if (hp < 50) {
                        time += 1.5f;
                    } else if (hp < 100) {
                        time += 1;
                    } else if (hp < 150) {
                        time += 1.5f;
                    }
                }
                break;
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // First call: show the mudras pose, drop onto the floor and jump hp to -6.
        if (hp >= -3) {
            setAct(((AssetEnemy.Stage5) Asset.instance.assetEnemy.astage).aniBossFinal_Mudras);
            while (!isCollisionWithTileLayer2()) {
                move(0, -1);
            }
            hp = -6;
        } else if (hp > -10) {
            hp -= Gdx.graphics.getDeltaTime();
        } else if (hp > -14) {
            enemy.bullet.aBullets.add(new BonesLion(0.15f, this, -1, 2));
            enemy.bullet.aBullets.add(new BonesLion(0.15f, this, -1, 2));

            enemy.bullet.aBullets.add(new BonesLion(0.15f, this, 0, 2));
            enemy.bullet.aBullets.add(new BonesLion(0.15f, this, 0, 2));

            enemy.bullet.aBullets.add(new BonesLion(0.15f, this, 1, 2));
            enemy.bullet.aBullets.add(new BonesLion(0.15f, this, 1, 2));

            enemy.bullet.aBullets.add(new BonesLion(0.3f, this, -1, 2));
            enemy.bullet.aBullets.add(new BonesLion(0.3f, this, -1, 2));

            enemy.bullet.aBullets.add(new BonesLion(0.3f, this, 0, 2));
            enemy.bullet.aBullets.add(new BonesLion(0.3f, this, 0, 2));

            enemy.bullet.aBullets.add(new BonesLion(0.3f, this, 1, 2));
            enemy.bullet.aBullets.add(new BonesLion(0.3f, this, 1, 2));

            enemy.bullet.aBullets.add(new BonesLion(0.45f, this, -1, 2));
            enemy.bullet.aBullets.add(new BonesLion(0.45f, this, -1, 2));

            enemy.bullet.aBullets.add(new BonesLion(0.45f, this, 0, 2));
            enemy.bullet.aBullets.add(new BonesLion(0.45f, this, 0, 2));

            enemy.bullet.aBullets.add(new BonesLion(0.45f, this, 1, 2));
            enemy.bullet.aBullets.add(new BonesLion(0.45f, this, 1, 2));
            hp = -14;
        }
    }
}
