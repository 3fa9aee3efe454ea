/*
 * Scrolls a ground strip to the left by cycling three floor segments laid 480 units apart at one
 * shared height. Each move() call shifts them by 190 units per second of frame time. A segment
 * that has gone past -480 is placed 480 after the last segment in the cycle, so the strip never
 * runs out. drawFloor then paints all three with the floor texture.
 */
package com.bridatix.avenger.age.of.ultron.ironmanbaby.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.core.Asset;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.core.Constant;

public class Floor {
    float floor_x1, floor_x2, floor_x3, floor_y1, floor_y2, floor_y3;

    public Floor(float x, float y) {
        this.floor_x1 = x;
        this.floor_x2 = x + 480;
        this.floor_x3 = floor_x2 + 480;
        this.floor_y1 = y;
        this.floor_y2 = y;
        this.floor_y3 = y;

    }

    public void move() {
        // Only one wrapped segment is handled per call. Its two neighbours move first, so the 480
        // spacing is rebuilt from their new positions. For example, x3 = 400 becomes about 396.8
        // at 60 fps, and x1 becomes 876.8.
        if (floor_x1 < -480) {
            floor_x2 -= Gdx.graphics.getDeltaTime() * 190;
            floor_x3 -= Gdx.graphics.getDeltaTime() * 190;
            floor_x1 = floor_x3 + 480;

        } else if (floor_x2 < -480) {
            floor_x1 -= Gdx.graphics.getDeltaTime() * 190;
            floor_x3 -= Gdx.graphics.getDeltaTime() * 190;
            floor_x2 = floor_x1 + 480;

        } else if (floor_x3 < -480) {
            floor_x1 -= Gdx.graphics.getDeltaTime() * 190;
            floor_x2 -= Gdx.graphics.getDeltaTime() * 190;
            floor_x3 = floor_x2 + 480;

        } else {
            floor_x1 -= Gdx.graphics.getDeltaTime() * 190;
            floor_x2 -= Gdx.graphics.getDeltaTime() * 190;
            floor_x3 -= Gdx.graphics.getDeltaTime() * 190;

        }
    }

    public void drawFloor(SpriteBatch batch) {
        batch.draw(Asset.tr_floor, floor_x1, floor_y1, 311 * Constant.Scale_ALL, 32 * Constant.Scale_ALL);
        batch.draw(Asset.tr_floor, floor_x2, floor_y2, 311 * Constant.Scale_ALL, 32 * Constant.Scale_ALL);
        batch.draw(Asset.tr_floor, floor_x3, floor_y3, 311 * Constant.Scale_ALL, 32 * Constant.Scale_ALL);
    }
}
