/*
 * Plays the real Game in the host window: each test begins from Playing's fresh start with empty
 * preferences and counting sounds, taps in the game's 480 x 800 coordinates, lets frames pass, and
 * reads the play screen's fields and the resolver's counts.
 */
package com.bridatix.avenger.age.of.ultron.ironmanbaby.playscreen;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector3;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.Host;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.core.Asset;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.core.Constant;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.core.ManagerScreen;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.dragon.Game;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.menuscreen.MenuScreen;
import org.junit.Test;

import java.io.FileInputStream;
import java.util.Properties;

import static org.junit.Assert.*;

/** What the game does for a player, one test each, through the real Game in a real window. */
public class GameTest extends Playing {
    @Test
    public void startOpensOnGetReady() throws Exception {
        PlayScreen s = play();
        float floor = Host.number(s.floor, "floor_x1");
        Host.frames(10);
        assertFalse(s.ready || s.die);
        assertTrue(s.get_ready.isVisible());
        assertEquals(new Vector3(0, 0, 0), s.v_score);
        assertEquals(360, s.ybird, 0);
        assertTrue(Host.number(s.floor, "floor_x1") < floor);
    }

    @Test
    public void tapsFlyTheHeroAndGravityPullsItDown() throws Exception {
        // The first tap both starts the run and flaps, which is why wing reaches 2 after the
        // second tap.
        Host.tap(240, 400);
        PlayScreen s = play();
        assertTrue(s.ready);
        assertFalse(s.get_ready.isVisible());
        // 45 frames are one second of game time at the fixed 1/45 s step, enough to fall below
        // 360.
        Host.frames(45);
        float fallen = s.ybird;
        assertTrue(fallen < 360);
        Host.tap(240, 400);
        Host.frames(5);
        assertTrue(s.ybird > fallen);
        assertEquals(2, wing[0]);
    }

    @Test
    public void passingAPipeScoresOne() throws Exception {
        Host.tap(240, 400);
        // Keeps the hero just above the bottom of the next gap, tapping as a player would.
        Host.until(() -> {
            PlayScreen s = play();
            float nearest = Float.MAX_VALUE, gap = 400;
            for (int i = 1; i <= 4; i++) {
                float x = Host.number(s.p, "pipe_x" + i);
                // Only pipes at x 50 or more count as ahead; with none, gap stays 400.
                if (x >= 50 && x < nearest) {
                    nearest = x;
                    gap = Host.number(s.p, "pipe_y" + i) + 537;
                }
            }
            // Host.touch, not Host.tap: the condition already runs on the render thread, where tap
            // would wait on a runnable that thread cannot run until the wait ends.
            if (s.rec_bird.y < gap + 10) Host.touch(240, 400);
            // Stopping on death as well lets the asserts below report the failure instead of a
            // timeout.
            return s.die || Constant.number_pipe > 0;
        }, 15);
        PlayScreen s = play();
        assertFalse(s.die);
        assertEquals(1, Constant.number_pipe);
        assertEquals(1, point[0]);
        assertEquals(new Vector3(0, 0, 1), s.v_score);
    }

    @Test
    public void hittingAPipeEndsTheRunAndThePanelShowsTheScores() throws Exception {
        // With the count set to 90 the digits read (0, 9, 0); the play button stays hidden until
        // the panel arrives, and the die sound has played by then.
        PlayScreen s = dieOnPipe(90);
        assertEquals(1, hit[0]);
        assertFalse(s.play.isVisible());
        panel();
        assertTrue(die[0] > 0);
        assertTrue(s.play.isVisible() && s.high_score.isVisible());
        assertEquals(new Vector3(0, 9, 0), s.v_score);
        assertEquals(new Vector3(0, 9, 0), s.v_score_max);
        assertEquals(1, s.medals);
    }

    @Test
    public void bestScoreSurvivesARestart() throws Exception {
        dieOnFloor(7);
        Properties stored = new Properties();
        // The desktop backend keeps preferences as an XML properties file under the directory Host
        // set.
        try (FileInputStream in = new FileInputStream("target/test-prefs/ironmanbaby")) {
            stored.loadFromXML(in);
        }
        assertEquals("7", stored.getProperty("score"));
        Texture[] loaded = Host.onGl(() -> new Texture[] {Asset.bg_day.getTexture(), Asset.bird1_4.getTexture(), Asset.tr_floor.getTexture()});
        Host.start(resolver);
        // Restarting disposes the old Game and its assets, so each texture loaded before now has
        // handle 0.
        for (Texture texture : loaded) assertEquals(0, texture.getTextureObjectHandle());
        dieOnFloor(2);
        assertEquals(new Vector3(0, 0, 7), panel().v_score_max);
    }

    @Test
    public void playButtonOpensAFreshPlayScreen() throws Exception {
        PlayScreen old = dieOnFloor(0);
        panel();
        // (127, 195) is the panel's play button and (347, 195) its share button.
        Host.tap(127, 195);
        Host.frames(1);
        assertNotSame(old, play());
        assertFalse(play().die || play().ready);
    }

    @Test
    public void shareButtonSharesTheStoredBestScore() throws Exception {
        Host.onGl(() -> {
            // The resolver records Constant.max_pipe, so sharing 12 rather than this run's 3 shows
            // the game takes it from the stored best.
            Game.max_score.putInteger("score", 12);
            return null;
        });
        dieOnFloor(3);
        panel();
        Host.tap(347, 195);
        assertEquals(1, resolver.shares);
        assertEquals(12, resolver.shared);
    }

    @Test
    public void popupIsAskedInOneRunOfTwoOnceThePanelHasArrived() throws Exception {
        // Set after the screen was made, random_popup 1 gives no popup; 0 gives one, but only once
        // the panel has arrived.
        play().random_popup = 1;
        dieOnFloor(0);
        panel();
        Host.frames(2);
        assertEquals(0, resolver.popups);
        Host.tap(127, 195);
        Host.frames(1);
        play().random_popup = 0;
        dieOnFloor(0);
        Host.frames(2);
        assertEquals(0, resolver.popups);
        panel();
        Host.frames(2);
        assertTrue(resolver.popups > 0);
    }

    @Test
    public void backAfterDeathOpensTheMenuAndItsPlayButtonAFreshGame() throws Exception {
        dieOnFloor(0);
        // Host answers isKeyPressed(BACK) from this field, so Back stays held over the next
        // frames.
        Host.back = true;
        Host.frames(5);
        assertTrue(ManagerScreen.current_screen instanceof MenuScreen);
        Host.back = false;
        Host.tap(240, 355);
        Host.frames(1);
        assertFalse(play().die || play().ready);
    }
}
