/*
 * Runs a repeating row of four pipe pairs that scroll left, score when passed and end the run on
 * contact. move() shifts them by Constant.VELOCITY_PIPE per second and sends any pair past -96 to
 * the back of the row with a fresh random height. checkPass() adds to the shared
 * Constant.number_pipe counter once per pair as it crosses x = 50. checkDie() tests a bird
 * rectangle against the pairs not yet scored. The passed flags tie the three together: checkPass
 * sets them, checkDie reads them, and move clears them when it recycles a pair.
 */
package com.bridatix.avenger.age.of.ultron.ironmanbaby.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.core.Asset;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.core.Constant;

import java.util.Random;

public class Pipe {
    /**
     * Each x/y pair is one pipe set sharing an x. The pipe_down image is drawn at y and pipe_up at
     * y + Constant.PIPE_Y.
     */
    float pipe_x1, pipe_x2, pipe_x3, pipe_x4, pipe_y1, pipe_y2, pipe_y3, pipe_y4;
    Random r = new Random();
    /**
     * True once a pair has scored. It then stops scoring and is skipped by checkDie until move()
     * recycles it.
     */
    boolean passed1, passed2, passed3, passed4;

    public Pipe(float x, float y) {
        this.pipe_x1 = x;
        this.pipe_x2 = x + Constant.PIPE_X;
        this.pipe_x3 = pipe_x2 + Constant.PIPE_X;
        this.pipe_x4 = pipe_x3 + Constant.PIPE_X;
        // nextInt(300) returns 0..299, so every height lies in -300..-1. For example, a draw of
        // 120 gives -180.
        this.pipe_y1 = r.nextInt(300) - 300;
        this.pipe_y2 = r.nextInt(300) - 300;
        this.pipe_y3 = r.nextInt(300) - 300;
        this.pipe_y4 = r.nextInt(300) - 300;
        this.passed1 = false;
        this.passed2 = false;
        this.passed3 = false;
        this.passed4 = false;
    }

    public void move() {
        // Only the first pair found past -96 is recycled per call. The other three still move this
        // frame, and the recycled one is set PIPE_X after the pair that was last in the row, which
        // keeps the spacing even.
        if (pipe_x1 < -96) {
            // Clearing the flag lets this pair score and collide again after it reappears on the
            // right.
            passed1 = false;
            pipe_x2 -= Gdx.graphics.getDeltaTime() * Constant.VELOCITY_PIPE;
            pipe_x3 -= Gdx.graphics.getDeltaTime() * Constant.VELOCITY_PIPE;
            pipe_x4 -= Gdx.graphics.getDeltaTime() * Constant.VELOCITY_PIPE;
            pipe_x1 = pipe_x4 + Constant.PIPE_X;
            // Every band of number_pipe picks the new height the same way, in -300..-1.
            if (Constant.number_pipe < 12)
                pipe_y1 = r.nextInt(300) - 300;
            else if (Constant.number_pipe < 24)
                pipe_y1 = r.nextInt(300) - 300;
            else if (Constant.number_pipe < 48)
                pipe_y1 = r.nextInt(300) - 300;
            else pipe_y1 = r.nextInt(300) - 300;
        } else if (pipe_x2 < -96) {
            passed2 = false;
            pipe_x1 -= Gdx.graphics.getDeltaTime() * Constant.VELOCITY_PIPE;
            pipe_x3 -= Gdx.graphics.getDeltaTime() * Constant.VELOCITY_PIPE;
            pipe_x4 -= Gdx.graphics.getDeltaTime() * Constant.VELOCITY_PIPE;
            pipe_x2 = pipe_x1 + Constant.PIPE_X;

            if (Constant.number_pipe < 12)
                pipe_y2 = r.nextInt(300) - 300;
            else if (Constant.number_pipe < 24)
                pipe_y2 = r.nextInt(300) - 300;
            else if (Constant.number_pipe < 48)
                pipe_y2 = r.nextInt(300) - 300;
            else pipe_y2 = r.nextInt(300) - 300;
        } else if (pipe_x3 < -96) {
            passed3 = false;
            pipe_x2 -= Gdx.graphics.getDeltaTime() * Constant.VELOCITY_PIPE;
            pipe_x1 -= Gdx.graphics.getDeltaTime() * Constant.VELOCITY_PIPE;
            pipe_x4 -= Gdx.graphics.getDeltaTime() * Constant.VELOCITY_PIPE;
            pipe_x3 = pipe_x2 + Constant.PIPE_X;

            if (Constant.number_pipe < 12)
                pipe_y3 = r.nextInt(300) - 300;
            else if (Constant.number_pipe < 24)
                pipe_y3 = r.nextInt(300) - 300;
            else if (Constant.number_pipe < 48)
                pipe_y3 = r.nextInt(300) - 300;
            else pipe_y3 = r.nextInt(300) - 300;
        } else if (pipe_x4 < -96) {
            passed4 = false;
            pipe_x2 -= Gdx.graphics.getDeltaTime() * Constant.VELOCITY_PIPE;
            pipe_x1 -= Gdx.graphics.getDeltaTime() * Constant.VELOCITY_PIPE;
            pipe_x3 -= Gdx.graphics.getDeltaTime() * Constant.VELOCITY_PIPE;
            pipe_x4 = pipe_x3 + Constant.PIPE_X;

            if (Constant.number_pipe < 12)
                pipe_y4 = r.nextInt(300) - 300;
            else if (Constant.number_pipe < 24)
                pipe_y4 = r.nextInt(300) - 300;
            else if (Constant.number_pipe < 48)
                pipe_y4 = r.nextInt(300) - 300;
            else pipe_y4 = r.nextInt(300) - 300;
        } else {
            // No pair needs recycling, so all four advance by VELOCITY_PIPE times the frame time.
            pipe_x1 -= Gdx.graphics.getDeltaTime() * Constant.VELOCITY_PIPE;
            pipe_x2 -= Gdx.graphics.getDeltaTime() * Constant.VELOCITY_PIPE;
            pipe_x3 -= Gdx.graphics.getDeltaTime() * Constant.VELOCITY_PIPE;
            pipe_x4 -= Gdx.graphics.getDeltaTime() * Constant.VELOCITY_PIPE;
        }
    }

    /**
     * Both images of a pair share its x. Only the vertical offset Constant.PIPE_Y separates them,
     * so the space between them depends on that constant.
     */
    public void drawPipe(SpriteBatch batch) {
        batch.draw(Asset.pipe_down, pipe_x1, pipe_y1, 55 * Constant.Scale_ALL, 322 * Constant.Scale_ALL);
        batch.draw(Asset.pipe_down, pipe_x2, pipe_y2, 55 * Constant.Scale_ALL, 322 * Constant.Scale_ALL);
        batch.draw(Asset.pipe_down, pipe_x3, pipe_y3, 55 * Constant.Scale_ALL, 322 * Constant.Scale_ALL);
        batch.draw(Asset.pipe_down, pipe_x4, pipe_y4, 55 * Constant.Scale_ALL, 322 * Constant.Scale_ALL);

        batch.draw(Asset.pipe_up, pipe_x1, pipe_y1 + Constant.PIPE_Y, 55 * Constant.Scale_ALL, 322 * Constant.Scale_ALL);
        batch.draw(Asset.pipe_up, pipe_x2, pipe_y2 + Constant.PIPE_Y, 55 * Constant.Scale_ALL, 322 * Constant.Scale_ALL);
        batch.draw(Asset.pipe_up, pipe_x3, pipe_y3 + Constant.PIPE_Y, 55 * Constant.Scale_ALL, 322 * Constant.Scale_ALL);
        batch.draw(Asset.pipe_up, pipe_x4, pipe_y4 + Constant.PIPE_Y, 55 * Constant.Scale_ALL, 322 * Constant.Scale_ALL);

    }

    /**
     * Each pair scores once when its x drops below 50, adding one to the shared
     * Constant.number_pipe and playing the point sound. Several pairs can score in the same call.
     */
    public void checkPass() {
        if (!passed1 && pipe_x1 < 50) {
            Constant.number_pipe++;
            passed1 = true;
            Asset.s_point.play();
        }
        if (!passed2 && pipe_x2 < 50) {
            Constant.number_pipe++;
            passed2 = true;
            Asset.s_point.play();
        }
        if (!passed3 && pipe_x3 < 50) {
            Constant.number_pipe++;
            passed3 = true;
            Asset.s_point.play();
        }
        if (!passed4 && pipe_x4 < 50) {
            Constant.number_pipe++;
            passed4 = true;
            Asset.s_point.play();
        }
    }

    /**
     * Each unscored pair is tested as two 92 by 537 boxes, one at its y and one Constant.PIPE_Y
     * higher. The first overlap plays the hit sound and returns true. A pair that has already
     * scored can no longer end the run.
     */
    public boolean checkDie(Rectangle rec_bird) {
        if (!passed1) {
            if (rec_bird.overlaps(new Rectangle(pipe_x1, pipe_y1, 92, 537))){
                Asset.s_hit.play();
                return true;
            }
            else if (rec_bird.overlaps(new Rectangle(pipe_x1, pipe_y1 + Constant.PIPE_Y, 92, 537))) {
                Asset.s_hit.play();
                return true;
            }
        }
        if (!passed2) {
            if (rec_bird.overlaps(new Rectangle(pipe_x2, pipe_y2, 92, 537))){
                Asset.s_hit.play();
                return true;
            }
            else if (rec_bird.overlaps(new Rectangle(pipe_x2, pipe_y2 + Constant.PIPE_Y, 92, 537))){
                Asset.s_hit.play();
                return true;
            }
        }

        if (!passed3) {
            if (rec_bird.overlaps(new Rectangle(pipe_x3, pipe_y3, 92, 537))){
                Asset.s_hit.play();
                return true;
            }
            else if (rec_bird.overlaps(new Rectangle(pipe_x3, pipe_y3 + Constant.PIPE_Y, 92, 537))){
                Asset.s_hit.play();
                return true;
            }
        }

        if (!passed4) {
            if (rec_bird.overlaps(new Rectangle(pipe_x4, pipe_y4, 92, 537))){
                Asset.s_hit.play();
                return true;
            }
            else if (rec_bird.overlaps(new Rectangle(pipe_x4, pipe_y4 + Constant.PIPE_Y, 92, 537))){
                Asset.s_hit.play();
                return true;
            }
        }
        // No unscored pair overlaps the bird.
        return false;
    }

}
