/*
 * Holds the Box2D scale and step settings, pipe tuning values and mutable static flags, and builds
 * bodies in a given World. Box2D units are world units times WORLD_TO_BOX, so the 4.8-unit-wide
 * ground spans 480 world units. getFloor adds a ground edge and two side walls. getBird adds the
 * one dynamic body, and each body is tagged with a string in its user data. ProcessScore splits a
 * score into hundreds, tens and ones for drawing.
 */
package com.bridatix.avenger.age.of.ultron.ironmanbaby.core;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class Constant {
	/**
	 * BOX_TO_WORLD and WORLD_TO_BOX are reciprocals (100 × 0.01 = 1), so converting a position
	 * there and back returns the same value.
	 */
	public final static float BOX_TO_WORLD 		= 100f;
	public final static float WORLD_TO_BOX 		= 0.01f;
	/**
	 * A fixed step of 1/45 s, about 22 ms of simulated time per step.
	 */
	public final static float BOX_STEP 			= 1f/45f;
	public final static int BOX_VELOCITY_ITERATIONS = 6;
	public final static int BOX_POSITION_ITERATIONS = 2;
	
	// BEGIN PIPE
	public final static int VELOCITY_PIPE = 190;
	public final static int PIPE_X = 275, PIPE_Y = 690;
	/**
	 * Bounds of a range that runs from -300 to 300.
	 */
	public final static int RANDOM_BEGIN = -300, RANDOM_END = 300;
	public static int number_pipe = 0, max_pipe = 0;
	public static boolean update_face = false, conneted_face = false, load_ad = false;
	/**
	 * Evaluates to about 1.667, because the 100 / 60.0f division is done in floating point.
	 */
	public static float Scale_ALL = 100 / 60.0f;
	/**
	 * Builds the three static edges, which enclose the play area on the bottom, right and left.
	 */
	public void getFloor(World world){
		// floor
		getGround(world);
		// right wall
		getRightWall(world);
		// left wall
		getLeftWall(world);
	}
	public Body getGround(World world){
		// The edge lies at height 1.47, which is 147 world units, and runs from x 0 to 4.8.
		Vector2[] v ={
				new Vector2 (0, 1.47f),
				new Vector2 (4.8f, 1.47f)};
		// Body
		BodyDef moBodyDef = new BodyDef();
		moBodyDef.type = BodyType.StaticBody;

		Body moBody = world.createBody(moBodyDef);
		EdgeShape moBox = new EdgeShape();
		moBox.set(v[0], v[1]);
		float moDensity = 0.0f;
		// A static body needs no mass, so density 0 is enough.
		moBody.createFixture (moBox, moDensity);
		// Box2D copies the shape into the fixture, so the shape can be disposed right after
		// createFixture.
		moBox.dispose();
		// The user data string tells bodies apart: "2" marks the ground, "-101" the side walls and
		// "1" the bird.
		moBody.setUserData ("2");
		
		return moBody;
	}
	public Body getRightWall(World world){
		// The right wall stands at x 4.8, the ground's right end, and runs from 1.47 up to 8.0.
		Vector2[] v ={
				new Vector2 (4.80f, 8.0f),
				new Vector2 (4.80f, 1.47f)};
		// Body
		BodyDef moBodyDef = new BodyDef();
		moBodyDef.type = BodyType.StaticBody;

		Body moBody = world.createBody(moBodyDef);
		EdgeShape moBox = new EdgeShape();
		moBox.set(v[0], v[1]);
		float moDensity = 0.0f;
		moBody.createFixture (moBox, moDensity);
		moBox.dispose();
		moBody.setUserData ("-101");
		return moBody;
	}
	public Body getLeftWall(World world){
		// The left wall mirrors the right one at x 0, so the ground and both walls meet at their
		// corners.
		Vector2[] v ={
				new Vector2 (0, 1.47f),
				new Vector2 (0, 8.0f)};
		// Body
		BodyDef moBodyDef = new BodyDef();
		moBodyDef.type = BodyType.StaticBody;

		Body moBody = world.createBody(moBodyDef);
		EdgeShape moBox = new EdgeShape();
		moBox.set(v[0], v[1]);
		float moDensity = 0.0f;
		moBody.createFixture (moBox, moDensity);
		moBox.dispose();
		moBody.setUserData ("-101");
		return moBody;
	}
	public Body getBird(World world){
		// The box is 0.51 wide (1.02 to 1.53) and 0.39 tall (4.0 to 4.39), or 51 × 39 world units.
		// The vertices are absolute, because the body itself sits at the origin.
		Vector2[] v ={
				new Vector2 (1.530f, 4f),
				new Vector2 (1.530f, 4.39f),
				new Vector2 (1.020f, 4.39f),
				new Vector2 (1.020f, 4f)};

		// Body
		BodyDef moBodyDef = new BodyDef();
		moBodyDef.type = BodyType.DynamicBody;

		Body moBody = world.createBody(moBodyDef);
		PolygonShape moBox = new PolygonShape();
		moBox.set(v);
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = moBox;
		fixtureDef.density = 1;
		fixtureDef.friction = 1;
		// Restitution 0 makes the bird stop rather than bounce when it hits the ground or a wall.
		fixtureDef.restitution = 0; 
		moBody.createFixture(fixtureDef);
		moBox.dispose();
		moBody.setUserData("1");
		moBody.setGravityScale(1);
		return moBody;
	}
	/**
	 * Returns x = hundreds, y = tens and z = ones. For example, 42 gives (0, 4, 2), and 257 gives
	 * score3 = 2, score2 = 57, score1 = 5, then 257 − 200 − 50 = 7, so (2, 5, 7).
	 */
	public static Vector3 ProcessScore(int i_score){
		Vector3 vector0;
		if (i_score == 0){
			vector0 = new Vector3(0f, 0f, 0f);
		}
		else if (i_score < 10){
			vector0 = new Vector3(0f, 0f, i_score);			
		}
		else if (i_score < 100){
			int score3 = i_score / 10;
			int score2 = i_score - score3 * 10;
			vector0 = new Vector3(0f, score3, score2);			
		}
		else{
			// x holds i_score / 100 without any cap, so 1234 yields (12, 3, 4).
			int score3 = i_score / 100;
			int score2 = i_score - score3 * 100;
			int score1 = score2 / 10;
			score2 = i_score - score3 * 100 - score1 * 10;
			vector0 = new Vector3(score3, score1, score2);						
		}
		return vector0;		
	}
}
