/*
 * Slides the medal image upward at 570 units per second until it rests at y = 350, and reports
 * when it has arrived.
 */
package com.bridatix.avenger.age.of.ultron.ironmanbaby.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.core.Asset;

public class MedalActor {
    public Rectangle pos;

    public MedalActor(float x, float y, float w, float h) {
        pos = new Rectangle(x, y, w, h);
    }

    public boolean move() {
        if (this.pos.y < 350)
            pos.y += Gdx.graphics.getDeltaTime() * 570;
        else {
            // A step that starts just below 350 can overshoot. The next call snaps y back to
            // exactly 350, and only then returns true.
            pos.y = 350;
            return true;
        }
        return false;
    }

    public void drawGameOver(SpriteBatch batch) {
        batch.draw(Asset.medals_0, pos.x, pos.y, pos.width, pos.height);
    }

}
