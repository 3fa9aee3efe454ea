/*
 * Checks the actors' rules directly on the render thread, setting their fields by hand.
 */
package com.bridatix.avenger.age.of.ultron.ironmanbaby.actor;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.Host;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.core.Asset;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.core.Constant;
import org.junit.Test;

import static org.junit.Assert.*;

/** The rules under the play screen: score digits, pipes, the floor and the panel's stop. */
public class RulesTest {
    @Test
    public void processScoreSplitsOneTwoAndThreeDigits() {
        // Digits come back as hundreds, tens and units in x, y and z, so 47 gives (0, 4, 7) with a
        // leading zero.
        assertEquals(new Vector3(0, 0, 7), Constant.ProcessScore(7));
        assertEquals(new Vector3(0, 4, 7), Constant.ProcessScore(47));
        assertEquals(new Vector3(2, 4, 7), Constant.ProcessScore(247));
    }

    @Test
    public void aPipeScoresOncePerPassStopsCollidingOncePassedAndRecycles() throws Exception {
        Host.onGl(() -> {
            int[] points = {0};
            // Counting proxies stand in for the sounds, so plays are counted and nothing is heard.
            Asset.s_point = Host.counting(points);
            Asset.s_hit = Host.counting(new int[1]);
            // The pass counter is static and shared between tests, so it is reset here.
            Constant.number_pipe = 0;
            Pipe p = new Pipe(1000, 500);
            p.pipe_x1 = 60;
            Rectangle bird = new Rectangle(70, p.pipe_y1 + 10, 52, 44);
            p.checkPass();
            assertTrue(p.checkDie(bird));
            // checkPass runs at x 60, then twice at x 40, yet the counter and the point sound both
            // end at one: a pass counts once.
            p.pipe_x1 = 40;
            p.checkPass();
            p.checkPass();
            assertEquals(1, Constant.number_pipe);
            assertEquals(1, points[0]);
            assertFalse(p.checkDie(bird));
            // From x -97 a move recycles the pipe 275 behind pipe_x4, clears its passed flag and
            // picks a new height in [-300, 0).
            p.pipe_x1 = -97;
            p.move();
            assertEquals(p.pipe_x4 + 275, p.pipe_x1, 0);
            assertFalse(p.passed1);
            assertTrue(p.pipe_y1 >= -300 && p.pipe_y1 < 0);
            return null;
        });
    }

    @Test
    public void theFloorWrapsATileBehindTheLast() throws Exception {
        Host.onGl(() -> {
            Floor floor = new Floor(0, 90);
            floor.floor_x1 = -481;
            floor.move();
            assertEquals(floor.floor_x3 + 480, floor.floor_x1, 0);
            assertTrue(floor.floor_x2 < 480);
            return null;
        });
    }

    @Test
    public void thePanelStopsAtExactly350() throws Exception {
        Host.onGl(() -> {
            // The first move from 349.9 returns false with y still above 350; the second lands
            // exactly on 350, which Playing.panel waits for with ==.
            MedalActor panel = new MedalActor(0, 349.9f, 10, 10);
            assertFalse(panel.move());
            assertTrue(panel.pos.y > 350);
            assertTrue(panel.move());
            assertEquals(350, panel.pos.y, 0);
            return null;
        });
    }
}
