package com.bridatix.avenger.age.of.ultron.ironmanbaby.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.core.ActionResolver;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.core.Constant;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.core.ManagerScreen;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.dragon.Game;
import org.lwjgl.glfw.GLFW;

/**
 * The desktop host, in place of the phone launcher: it opens the 480 x 800 window, shares the best
 * score through the clipboard, stands in for the phone's ad popup with a log line, and lets Escape
 * stand for the phone's Back key.
 */
public class DesktopLauncher implements ActionResolver {
    Screen popupShownOn;

    public static void main(String[] arg) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("ironmanbaby");
        config.setWindowedMode(480, 800);
        config.setResizable(false);
        // PlayScreen steps the physics a fixed 1/45 s a frame, tuned for a phone's 60 frames a second.
        config.setForegroundFPS(60);
        new Lwjgl3Application(new Game(new DesktopLauncher()), config) {
            @Override
            public Lwjgl3Input createInput(Lwjgl3Window window) {
                return new DefaultLwjgl3Input(window) {
                    @Override
                    public int getGdxKeyCode(int lwjglKeyCode) {
                        return lwjglKeyCode == GLFW.GLFW_KEY_ESCAPE ? Input.Keys.BACK : super.getGdxKeyCode(lwjglKeyCode);
                    }
                };
            }
        };
    }

    @Override
    public void onShareGame() {
        String message = "My best score is " + Constant.max_pipe + "!";
        Gdx.app.getClipboard().setContents(message);
        Gdx.app.log("share", message);
    }

    /**
     * Asked on every frame while the game-over panel is up: logged once per play screen.
     */
    @Override
    public void showpopup() {
        if (popupShownOn != ManagerScreen.current_screen) {
            popupShownOn = ManagerScreen.current_screen;
            Gdx.app.log("popup", "the phone's ad popup was asked for (stand-in)");
        }
    }
}
