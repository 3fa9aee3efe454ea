/*
 * Checks medals, best score, the lift ceiling and ignored input; Host.start keeps the preferences,
 * which only the @Before clears, so each restarted run sees the bests before it.
 */
package com.bridatix.avenger.age.of.ultron.ironmanbaby.playscreen;

import com.bridatix.avenger.age.of.ultron.ironmanbaby.Host;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.core.ManagerScreen;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.dragon.Game;
import org.junit.Test;

import static org.junit.Assert.*;

/** The rules of a run: medals and best score, the lift ceiling and the mistakes the game ignores. */
public class PlayRulesTest extends Playing {
    static int stored(String key) throws Exception {
        return Host.onGl(() -> Game.max_score.getInteger(key, 0));
    }

    @Test
    public void medalTiersAndBestScoreRiseOnlyWhenBeaten() throws Exception {
        // Traced: 85 earns medal 1; 120 earns 2 and stores 120; a later 90 still shows medal 2 and
        // a best of 120; 10 also shows 2.
        assertEquals(1, dieOnPipe(85).medals);
        assertEquals(1, stored("medal"));
        Host.start(resolver);
        assertEquals(2, dieOnPipe(120).medals);
        assertEquals(2, stored("medal"));
        assertEquals(120, stored("score"));
        Host.start(resolver);
        PlayScreen silverRun = dieOnPipe(90);
        assertEquals(2, silverRun.medals);
        assertEquals(120, silverRun.score_max);
        Host.start(resolver);
        assertEquals(2, dieOnPipe(10).medals);
        Host.start(resolver);
        // A floor death at 150 raises the stored score to 150 while the stored medal stays 2, and
        // a later run of 3 leaves 150.
        assertEquals(150, dieOnFloor(150).score_max);
        assertEquals(150, stored("score"));
        assertEquals(2, stored("medal"));
        Host.start(resolver);
        assertEquals(150, dieOnFloor(3).score_max);
        assertEquals(150, stored("score"));
    }

    @Test
    public void tapsAboveY800GiveNoLift() throws Exception {
        Host.tap(240, 400);
        float highest = 0;
        // Touching on every one of 150 frames carries the measured height past 800 but never to
        // 900.
        for (int i = 0; i < 150; i++) {
            highest = Math.max(highest, Host.onGl(() -> {
                Host.touch(240, 400);
                return play().rec_bird.y - 30;
            }));
        }
        assertTrue(highest > 800);
        assertTrue(highest < 900);
    }

    @Test
    public void backWhileFlyingButtonsBeforeThePanelAndTapsAfterDeathDoNothing() throws Exception {
        Host.tap(240, 400);
        PlayScreen s = play();
        // Back held while flying leaves the same screen current.
        Host.back = true;
        Host.frames(5);
        Host.back = false;
        assertSame(s, ManagerScreen.current_screen);
        dieOnFloor(0);
        // After death and before the panel, taps on both button spots and the sky share nothing,
        // flap nothing and keep the screen.
        int wings = wing[0];
        Host.tap(127, 195);
        Host.tap(347, 195);
        Host.tap(240, 400);
        Host.frames(1);
        assertSame(s, ManagerScreen.current_screen);
        assertEquals(0, resolver.shares);
        assertEquals(wings, wing[0]);
    }
}
