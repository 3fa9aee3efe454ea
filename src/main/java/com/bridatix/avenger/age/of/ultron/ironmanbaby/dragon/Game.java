/*
 * Runs the game through static state the rest of the code reads: the constructor keeps the host's
 * resolver, create loads the assets, opens the "ironmanbaby" preferences and builds the screen
 * manager, render draws whatever screen the manager holds, and dispose frees the assets.
 */
package com.bridatix.avenger.age.of.ultron.ironmanbaby.dragon;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.core.ActionResolver;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.core.Asset;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.core.ManagerScreen;

/**
 * The application the backend runs. max_score keeps the best score ("score") and medal ("medal").
 */
public class Game extends ApplicationAdapter {
	public static ManagerScreen managerScreen;
	public static Preferences max_score;
	public static ActionResolver actionResolver;

	public Game(ActionResolver actionResolver) {
		Game.actionResolver = actionResolver;
	}

	@Override
	public void create() {
		Asset.load();
		max_score = Gdx.app.getPreferences("ironmanbaby");
		managerScreen = new ManagerScreen();
	}

	@Override
	public void render() {
		// Needs create to have run first, as managerScreen stays null until then.
		managerScreen.getScreen().render(Gdx.graphics.getDeltaTime());
	}

	@Override
	public void dispose() {
		Asset.disposeAll();
	}
}
