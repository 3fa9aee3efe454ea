package com.bridatix.avenger.age.of.ultron.ironmanbaby.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.core.Asset;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.core.Constant;

/**
 * Three floor tiles laid end to end, 480 units apart, scrolled left so the ground loops.
 */
public class Floor {
    float pipe_x1, pipe_x2, pipe_x3, pipe_y1, pipe_y2, pipe_y3;

    public Floor(float x, float y) {
        this.pipe_x1 = x;
        this.pipe_x2 = x + 480;
        this.pipe_x3 = pipe_x2 + 480;
        this.pipe_y1 = y;
        this.pipe_y2 = y;
        this.pipe_y3 = y;

    }

    /**
     * Scrolls at 190 units per second, about 3.2 units per frame at 60 fps. Only one tile can wrap
     * per call.
     */
    public void move() {
        if (pipe_x1 < -480) {
            pipe_x2 -= Gdx.graphics.getDeltaTime() * 190;
            pipe_x3 -= Gdx.graphics.getDeltaTime() * 190;
            // Set after the other two have moved, so the gap stays exactly 480. The wrapped tile
            // skips this frame's shift.
            pipe_x1 = pipe_x3 + 480;

        } else if (pipe_x2 < -480) {
            pipe_x1 -= Gdx.graphics.getDeltaTime() * 190;
            pipe_x3 -= Gdx.graphics.getDeltaTime() * 190;
            pipe_x2 = pipe_x1 + 480;

        } else if (pipe_x3 < -480) {
            pipe_x1 -= Gdx.graphics.getDeltaTime() * 190;
            pipe_x2 -= Gdx.graphics.getDeltaTime() * 190;
            pipe_x3 = pipe_x2 + 480;

        } else {
            pipe_x1 -= Gdx.graphics.getDeltaTime() * 190;
            pipe_x2 -= Gdx.graphics.getDeltaTime() * 190;
            pipe_x3 -= Gdx.graphics.getDeltaTime() * 190;

        }
    }

    public void drawPipe(SpriteBatch batch) {
        batch.draw(Asset.tr_floor, pipe_x1, pipe_y1, 311 * Constant.Scale_ALL, 32 * Constant.Scale_ALL);
        batch.draw(Asset.tr_floor, pipe_x2, pipe_y2, 311 * Constant.Scale_ALL, 32 * Constant.Scale_ALL);
        batch.draw(Asset.tr_floor, pipe_x3, pipe_y3, 311 * Constant.Scale_ALL, 32 * Constant.Scale_ALL);
    }
}
