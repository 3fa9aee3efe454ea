package com.bridatix.avenger.age.of.ultron.ironmanbaby;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.core.ActionResolver;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.core.ManagerScreen;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.dragon.Game;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * The tests' host: one real LWJGL3 window for the whole run (under Xvfb in CI) at 60 frames a
 * second, as the launcher opens it, rendering the Game that start() made. The preferences live
 * under target/, apart from a player's, and Back is held by setting the field back.
 */
public class Host {
    public static volatile boolean back;
    static volatile Game game;
    static Lwjgl3Application app;

    static synchronized void boot() throws InterruptedException {
        if (app != null) return;
        final Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode(480, 800);
        config.setForegroundFPS(60);
        config.disableAudio(true);
        config.setPreferencesConfig("target/test-prefs", Files.FileType.Local);
        final CountDownLatch up = new CountDownLatch(1);
        Thread thread = new Thread(() -> new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                app = (Lwjgl3Application) Gdx.app;
                up.countDown();
            }

            @Override
            public void render() {
                if (game != null) game.render();
            }
        }, config) {
            @Override
            public Lwjgl3Input createInput(Lwjgl3Window window) {
                return new DefaultLwjgl3Input(window) {
                    @Override
                    public boolean isKeyPressed(int key) {
                        return key == Input.Keys.BACK ? back : super.isKeyPressed(key);
                    }
                };
            }
        });
        thread.setDaemon(true);
        thread.start();
        up.await();
    }

    /** Starts the program anew, as after a restart, and shows its first frame. */
    public static void start(ActionResolver resolver) throws Exception {
        boot();
        back = false;
        onGl(() -> {
            if (game != null) game.dispose();
            ManagerScreen.current_screen = null;
            Game next = new Game(resolver);
            next.create();
            game = next;
            return null;
        });
        frames(1);
    }

    /** Runs the task on the render thread, between two frames. */
    public static <T> T onGl(Callable<T> task) throws Exception {
        boot();
        FutureTask<T> future = new FutureTask<T>(task);
        app.postRunnable(future);
        try {
            return future.get(30, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            if (e.getCause() instanceof Error) throw (Error) e.getCause();
            throw e;
        }
    }

    public static void frames(int count) throws Exception {
        for (int i = 0; i < count; i++) onGl(() -> null);
    }

    /** Lets frames pass until the condition, checked between frames, holds. */
    public static void until(Callable<Boolean> condition, float seconds) throws Exception {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (!onGl(condition)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in " + seconds + " s");
        }
    }

    /** A finger down and up at (x, y), in the game's coordinates, to the current input processor. */
    public static void touch(float x, float y) {
        InputProcessor input = Gdx.input.getInputProcessor();
        input.touchDown((int) x, (int) (800 - y), 0, Input.Buttons.LEFT);
        input.touchUp((int) x, (int) (800 - y), 0, Input.Buttons.LEFT);
    }

    public static void tap(float x, float y) throws Exception {
        onGl(() -> {
            touch(x, y);
            return null;
        });
    }

    /** A sound that counts its plays in plays[0]. */
    public static Sound counting(int[] plays) {
        return (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class[]{Sound.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("play")) plays[0]++;
                    return method.getReturnType() == long.class ? 0L : null;
                });
    }

    /** A float field that the game keeps to its own package. */
    public static float number(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.getFloat(owner);
    }
}
