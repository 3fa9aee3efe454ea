/*
 * Keeps one current Screen in a static field and swaps it on request. Before showing a new
 * MenuScreen or PlayScreen, it disposes the old screen. getScreen creates and shows a PlayScreen
 * the first time it finds no current screen.
 */
package com.bridatix.avenger.age.of.ultron.ironmanbaby.core;

import com.badlogic.gdx.Screen;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.menuscreen.MenuScreen;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.playscreen.PlayScreen;

public class ManagerScreen extends BaseScreen{
	public final static int MENU_SCREEN = 0, PLAY_SCREEN = 1, GAMEOVER_SCREEN = 2;
	public static Screen current_screen;
	public Screen getScreen(){
		if (current_screen == null){
			current_screen = new PlayScreen();
			current_screen.show();
		}
		return current_screen;
	}
	public Screen createScreen(int select){
		switch (select) {
		case MENU_SCREEN:
			clearScreen();
			current_screen = new MenuScreen();
			current_screen.show();
			return current_screen;
		case PLAY_SCREEN:
			clearScreen();
			current_screen = new PlayScreen();
			current_screen.show();
			return current_screen;
		// Any other code, including GAMEOVER_SCREEN, returns a fresh PlayScreen that is neither
		// shown nor stored, so current_screen is left unchanged.
		default:
			return new PlayScreen();
		}
	}
	public void clearScreen(){
		if (current_screen != null)
			current_screen.dispose();
	}
}
