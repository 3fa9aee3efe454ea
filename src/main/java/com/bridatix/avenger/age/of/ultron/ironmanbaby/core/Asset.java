/*
 * Holds the game's texture regions and sounds in static fields, which load() fills and
 * disposeAll() releases. load() must run before any field is read, and only after libGDX has
 * started, because it creates textures and sounds through Gdx.files and Gdx.audio. Regions come
 * from two sources. Named regions of the all.pack atlas share that atlas's textures. Standalone
 * images each get their own Texture through loadRegion. disposeAll() frees the standalone
 * textures, then both atlases, then the five sounds.
 */
package com.bridatix.avenger.age.of.ultron.ironmanbaby.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Asset {
	/**
	 * Every region found by name is backed by this atlas, so it must not be disposed while such a
	 * region is still drawn.
	 */
	public static TextureAtlas atlas;
	public static TextureRegion medals_0, medals_1, medals_2, button_play,
			button_score, bg_day, pipe_up, pipe_down, text_game_over,
			text_ready,
			number_context_00, number_context_01, number_context_02,
			number_context_03, number_context_04, number_context_05,
			number_context_06, number_context_07, number_context_08,
			number_context_09, number_score_00, number_score_01,
			number_score_02, number_score_03, number_score_04, number_score_05,
			number_score_06, number_score_07, number_score_08, number_score_09,
			title, floor_down, tr_floor, button_help, bird1_0, bird1_1,
			bird1_2, bird1_3, bird1_4;
	public static Sound s_die, s_hit, s_point, s_swooshing, s_wing;
	/**
	 * Loaded and disposed with the others, though this class takes no region from it.
	 */
	public static TextureAtlas atlasDragon;
	/**
	 * The caller owns the returned Texture and must dispose it, since disposeAll does not track
	 * it.
	 */
	public static Texture loadTexture(String file) {
		return new Texture (Gdx.files.internal(file));
	}
	/**
	 * Each call creates a new Texture covering the whole image. Loading the same file twice, as
	 * bird1_0 and bird1_4 both do with iron4.png, therefore yields two separate textures.
	 */
	public static TextureRegion loadRegion(String path) {
		return new TextureRegion(new Texture(
				Gdx.files.internal(path)));
	}
	public static void load() {
		// The atlas must exist before the findRegion calls below.
		atlas = new TextureAtlas(Gdx.files.internal("data/atlas/all.pack"));
		atlasDragon = new TextureAtlas(Gdx.files.internal("data/dragon/dragon1.atlas"));
		bg_day = loadRegion ("data/bg.png");
		bird1_0 = loadRegion ("data/iron4.png");
		bird1_1 = loadRegion ("data/iron1.png");
		bird1_2 = loadRegion ("data/iron2.png");
		bird1_3 = loadRegion ("data/iron3.png");
		bird1_4 = loadRegion ("data/iron4.png");
		// findRegion returns null when the atlas has no region of that name, so a misspelled name
		// goes unnoticed until the region is drawn.
		button_play = atlas.findRegion ("play");
		button_score = loadRegion ("data/share.png");
		button_help = atlas.findRegion ("help");
		medals_0 = atlas.findRegion ("medals");
		medals_1 = atlas.findRegion ("medals_gold");
		medals_2 = atlas.findRegion ("medals_silver");
		number_context_00 = atlas.findRegion ("number0");
		number_context_01 = atlas.findRegion ("number1");
		number_context_02 = atlas.findRegion ("number2");
		number_context_03 = atlas.findRegion ("number3");
		number_context_04 = atlas.findRegion ("number4");
		number_context_05 = atlas.findRegion ("number5");
		number_context_06 = atlas.findRegion ("number6");
		number_context_07 = atlas.findRegion ("number7");
		number_context_08 = atlas.findRegion ("number8");
		number_context_09 = atlas.findRegion ("number9");
		number_score_00 = atlas.findRegion ("score0");
		number_score_01 = atlas.findRegion ("score1");
		number_score_02 = atlas.findRegion ("score2");
		number_score_03 = atlas.findRegion ("score3");
		number_score_04 = atlas.findRegion ("score4");
		number_score_05 = atlas.findRegion ("score5");
		number_score_06 = atlas.findRegion ("score6");
		number_score_07 = atlas.findRegion ("score7");
		number_score_08 = atlas.findRegion ("score8");
		number_score_09 = atlas.findRegion ("score9");
		pipe_down = loadRegion ("data/down.png");
		pipe_up = loadRegion("data/up.png");
		text_game_over = loadRegion ("data/gameover.png");
		text_ready = loadRegion ("data/getready.png");
		title = loadRegion("data/irontext.png");
		tr_floor = loadRegion("data/duongchay.png");
		floor_down = atlas.findRegion("floor_down");
		// newSound loads each effect fully into memory, which suits short clips that are replayed
		// often.
		s_die = Gdx.audio.newSound(Gdx.files.internal("data/music/sfx_die.ogg"));
		s_hit = Gdx.audio.newSound(Gdx.files.internal("data/music/sfx_hit.ogg"));
		s_point = Gdx.audio.newSound(Gdx.files.internal("data/music/sfx_point.ogg"));
		s_swooshing = Gdx.audio.newSound(Gdx.files.internal("data/music/sfx_swooshing.ogg"));
		s_wing = Gdx.audio.newSound(Gdx.files.internal("data/music/sfx_wing.ogg"));
	}
	/**
	 * Requires load() first, since every field used here is null until then. Regions taken from an
	 * atlas belong to it and are freed with it; each region from loadRegion has its own texture.
	 */
	public static void disposeAll() {
		// Only loadRegion results belong in this array. A new loadRegion field that is not added
		// here keeps its texture alive after disposeAll.
		for (TextureRegion region : new TextureRegion[] {bg_day, bird1_0, bird1_1, bird1_2, bird1_3, bird1_4,
				button_score, pipe_down, pipe_up, text_game_over, text_ready, title, tr_floor})
			region.getTexture().dispose();
		atlas.dispose();
		atlasDragon.dispose();
		s_die.dispose();
		s_hit.dispose();
		s_point.dispose();
		s_swooshing.dispose();
		s_wing.dispose();
	}
}
