package com.bridatix.avenger.age.of.ultron.ironmanbaby.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * A screen with a stage and a batch, both in the game's 480 x 800 coordinates. Nothing is built
 * until show(), so a screen can be constructed before GL is up.
 */
public class BaseScreen implements Screen {
	protected Stage stage;
	protected SpriteBatch sb;

	@Override
	public void show() {
		stage = new Stage(new StretchViewport(480, 800));
		sb = new SpriteBatch();
		sb.setProjectionMatrix(stage.getCamera().combined);
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
		stage.dispose();
		sb.dispose();
	}
}
