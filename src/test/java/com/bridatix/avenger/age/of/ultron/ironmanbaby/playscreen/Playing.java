package com.bridatix.avenger.age.of.ultron.ironmanbaby.playscreen;

import com.bridatix.avenger.age.of.ultron.ironmanbaby.Host;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.core.ActionResolver;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.core.Asset;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.core.Constant;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.core.ManagerScreen;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.dragon.Game;
import org.junit.Before;

/**
 * Starts the game with empty preferences, counts its sounds and what it asks of the host, and
 * plays the runs that the tests need.
 */
public abstract class Playing {
    static class Resolver implements ActionResolver {
        int shares, popups, shared = -1;

        @Override
        public void onShareGame() {
            shares++;
            shared = Constant.max_pipe;
        }

        @Override
        public void showpopup() {
            popups++;
        }
    }

    Resolver resolver = new Resolver();
    int[] wing = {0}, hit = {0}, die = {0}, point = {0};

    @Before
    public void start() throws Exception {
        Host.start(resolver);
        Host.onGl(() -> {
            Game.max_score.clear();
            Game.max_score.flush();
            Asset.s_wing = Host.counting(wing);
            Asset.s_hit = Host.counting(hit);
            Asset.s_die = Host.counting(die);
            Asset.s_point = Host.counting(point);
            return null;
        });
    }

    static PlayScreen play() {
        return (PlayScreen) ManagerScreen.current_screen;
    }

    /** The first tap, then a run counted as the given passes, left to fall onto the floor. */
    static PlayScreen dieOnFloor(int passes) throws Exception {
        Host.tap(240, 400);
        Host.onGl(() -> Constant.number_pipe = passes);
        Host.until(() -> play().die, 5);
        return play();
    }

    /** A run counted as the given passes, held high until it flies into the first top pipe. */
    static PlayScreen dieOnPipe(int passes) throws Exception {
        Host.tap(240, 400);
        Host.onGl(() -> Constant.number_pipe = passes);
        Host.until(() -> {
            if (play().rec_bird.y < 780) Host.touch(240, 400);
            return play().die;
        }, 10);
        return play();
    }

    /** Frames until the game-over panel has arrived. */
    static PlayScreen panel() throws Exception {
        Host.until(() -> play().game_over.pos.y == 350, 5);
        return play();
    }
}
