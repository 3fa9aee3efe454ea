/*
 * Runs one round of a tap-to-fly game on libGDX, where a Box2D-driven bird must avoid a moving
 * Pipe actor. show() builds the stage images, a Box2D world, the pipe and floor actors and the
 * touch and contact listeners; render() then updates, draws and steps the physics once per frame.
 * The flags ready and die carry the round through waiting, playing, falling after a pipe hit and
 * the game-over panel, and are set from the stage touch listener, the contact listener and the
 * pipe check in render(). Best score and best medal live in Game.max_score under the keys "score"
 * and "medal". dispose() destroys every body, then the world.
 */
package com.bridatix.avenger.age.of.ultron.ironmanbaby.playscreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.actor.Floor;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.actor.MedalActor;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.actor.Pipe;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.core.Asset;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.core.BaseScreen;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.core.Constant;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.core.ManagerScreen;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.dragon.Game;

import java.util.Iterator;
import java.util.Random;

/**
 * Screen for one round; all of its state is rebuilt in show(), so a new round starts by requesting
 * PLAY_SCREEN again rather than by resetting fields.
 */
public class PlayScreen extends BaseScreen {
    /**
     * Together these form the round's state: both false means waiting for the first tap; ready
     * only means playing; both true means a pipe was hit and the bird is still falling; die only
     * means the game-over panel is shown.
     */
    public boolean ready, die;
    Floor floor;
    float rotate;
    /**
     * The pipe actor: moved and checked in render() only while playing, and drawn every frame.
     */
    Pipe p;
    Image play, get_ready, high_score;
    World world;
    /**
     * Millisecond timestamps from System.currentTimeMillis(): time_swing is the last swoosh sound
     * on the game-over panel, time_bird_up is the last flap.
     */
    long time_swing, time_bird_up;
    MedalActor game_over;
    /**
     * bird_force is 0 before any touch, 1 while a finger is down and 2 after release; score_max is
     * the best score shown on the panel; play_s counts swoosh sounds; medals is 0, 1 or 2 and
     * picks the medal drawn on the panel.
     */
    int bird_force, score_max, play_s, medals ;
    /**
     * xbird stays at 102, ybird is copied from the bird body after each physics step, and
     * state_time is the animation clock for the bird frames.
     */
    float xbird, ybird, state_time;
    Animation<TextureRegion> ani_bird;
    /**
     * Three-glyph forms of the current and best scores from Constant.ProcessScore; render() draws
     * x as the left glyph, y as the middle and z as the right.
     */
    Vector3 v_score, v_score_max;
    /**
     * Bird hit box for Pipe.checkDie: x and size are fixed here, only y is updated from the
     * physics body.
     */
    Rectangle rec_bird;
    /**
     * Holds number_pipe, the current score counter, and builds the floor and bird bodies.
     */
    Constant  constant_all;
    Random random = new Random();
    /**
     * Chosen once per round in show(); 0 means showpopup is called once the game-over panel is
     * reached.
     */
    int random_popup=0;
    @Override
    public void show() {
        // BaseScreen.show() runs first so stage and sb exist before any actor is added.
        super.show();
        // nextInt(2) returns 0 or 1 with equal odds.
        random_popup = random.nextInt(2);
        Image bg_day = new Image(Asset.bg_day);
        bg_day.setWidth(591);
        bg_day.setHeight(1026);
        bg_day.setPosition(0, 0);
        stage.addActor(bg_day);

        // Added before the other images so the stage draws it underneath the text and buttons.
        Image floor_down = new Image(Asset.floor_down);
        floor_down.setScale(Constant.Scale_ALL);
        floor_down.setPosition(-10, -40);
        stage.addActor(floor_down);

        // The "ready" text is hidden on the first tap and never shown again in this round.
        get_ready = new Image(Asset.text_ready);
        get_ready.setScale(Constant.Scale_ALL);
        get_ready.setWidth(get_ready.getWidth()/2.5f);
        get_ready.setHeight(get_ready.getHeight()/2.5f);
        get_ready.setPosition(480 - Asset.text_ready.getRegionWidth() * Constant.Scale_ALL / 2, 500);
        stage.addActor(get_ready);

        // Both buttons are added hidden; scene2d does not hit-test invisible actors, so they take
        // no clicks until render() shows them on the game-over panel.
        play = new Image(Asset.button_play);
        play.setScale(Constant.Scale_ALL);
        play.setPosition(35, 140);
        stage.addActor(play);
        play.setVisible(false);

        high_score = new Image(Asset.button_score);
        high_score.setScale(Constant.Scale_ALL);
        high_score.setPosition(445 - Asset.button_score.getRegionWidth() * Constant.Scale_ALL, 140);
        stage.addActor(high_score);
        high_score.setVisible(false);
        constant_all = new Constant();
        // Gravity points down at 10 units per second squared; the second argument lets resting
        // bodies sleep.
        world = new World(new Vector2(0, -10), true);
        // Five frames at 0.15 s each give a 0.75 s loop; render() feeds state_time * 3 to speed it
        // to 0.25 s while flapping.
        ani_bird = new Animation<TextureRegion>(0.15f, Asset.bird1_0, Asset.bird1_1, Asset.bird1_2, Asset.bird1_3, Asset.bird1_4);
        // Resets the score counter so a new round starts from zero.
        constant_all.number_pipe = 0;
        state_time = 0f;
        floor = new Floor(0, 90);
        ready = false;
        die = false;
        // With bird_force 0, render() draws the bird at normal animation speed until the first
        // touch.
        bird_force = 0;
        xbird = 102;
        ybird = 360;
        rotate = 0;
        play_s = 0;
        score_max = 0;
        time_swing = 0;
        // The hit box sits at x 113 with size 52 by 44; its y stays 0 until the first physics
        // update writes ybird + 30 into it.
        rec_bird = new Rectangle(113, 0, 52, 44);
        // The medal panel starts with a negative y, below the visible area, and is advanced by
        // game_over.move() in render().
        game_over = new MedalActor(240 - 118 * Constant.Scale_ALL, -123 * Constant.Scale_ALL, 236 * Constant.Scale_ALL, 123 * Constant.Scale_ALL);
        // Only the floor body is created here; the bird body is added on the first tap, so
        // contacts cannot occur before play starts.
        constant_all.getFloor(world);
        p = new Pipe(1000, 500);
        v_score = new Vector3(0, 0, 0);
        v_score_max = new Vector3(0, 0, 0);

        // Keeps the Android back key from closing the app; render() handles it only after death.
        Gdx.input.setCatchBackKey(true);
        stage.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // First tap of the round: start play, hide the text and create the bird body
                // through getBird.
                if (ready == false && die == false) {
                    ready = true;
                    get_ready.setVisible(false);
                    constant_all.getBird(world);
                }
                if (die == false) {
                    // getBodies copies the world's bodies into this array; the loop then looks for
                    // the one tagged as the bird.
                    Array<Body> bodies = new Array<Body>();
                    world.getBodies(bodies);
                    Iterator<Body> bi = bodies.iterator();
                    while (bi.hasNext()) {
                        Body b = bi.next();
                        // e stays 0 when the user data is null or not a numeric String, so such
                        // bodies are skipped.
                        int e = 0;
                        try {
                            e = Integer.parseInt((String) b.getUserData());
                        } catch (Exception e1) {
                        }
                        // the bird body is tagged with user data "1"
                        if (e == 1) {
                            // Above 800 the tap gives no lift, which keeps the bird from leaving
                            // the top; the sound and timestamp still update.
                            if (ybird < 800)
                                b.setLinearVelocity(0, 3.86f);
                            Asset.s_wing.play();
                            // Marks the finger as down and stamps the flap time that render() uses
                            // for frame speed and tilt.
                            bird_force = 1;
                            time_bird_up = System.currentTimeMillis();
                        }


                    }
                }
                // Returning ClickListener's result is what makes scene2d deliver the matching
                // touchUp.
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Set on every release, even after death, so render() switches to the time-based
                // animation after the last flap.
                bird_force = 2;
            }
        });
        // Same touchDown pattern as above; only touchUp acts.
        play.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Asks the screen manager for a fresh PLAY_SCREEN, which restarts the round
                // through a new show().
                Game.managerScreen.createScreen(ManagerScreen.PLAY_SCREEN);

            }
        });
        high_score.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Copies the stored best score, 0 if none was saved, into Constant.max_pipe before
                // the share call.
                Constant.max_pipe = Game.max_score.getInteger("score",0);
                Game.actionResolver.onShareGame();

            }
        });
        // Only beginContact reacts; the other three callbacks are required by the interface and do
        // nothing.
        world.setContactListener(new ContactListener() {
            @Override
            public void preSolve(Contact contact, Manifold oldManifold) {

            }

            @Override
            public void postSolve(Contact contact, ContactImpulse impulse) {

            }

            @Override
            public void endContact(Contact contact) {

            }

            @Override
            public void beginContact(Contact contact) {
                try {

                    // Both bodies must carry numeric String user data; a null or non-numeric tag
                    // throws, the catch below swallows it, and the contact changes nothing.
                    int a = Integer.parseInt((String) contact.getFixtureA().getBody().getUserData());
                    int b = Integer.parseInt((String) contact.getFixtureB().getBody().getUserData());
                    // Only contacts where both tags are positive count as a hit.
                    if (a > 0 && b > 0) {

                        // Bird hit something while still alive, for example the floor: end the
                        // round at once and show the panel on the next frame.
                        if (!die) {
                            die = true;
                            ready = false;
                            Asset.s_hit.play();

                                // getInteger without a default yields 0 when the key is missing.
                                // Example: stored 12, reached 15, so 15 is saved and shown;
                                // reached 10, so score_max shows the stored 12.
                                if (constant_all.number_pipe > Game.max_score.getInteger("score")) {
                                    Game.max_score.putInteger("score", constant_all.number_pipe);
                                    Game.max_score.flush();

                                    score_max = constant_all.number_pipe;
                                } else
                                    score_max = Game.max_score.getInteger("score");
                                v_score_max = Constant.ProcessScore(score_max);

                        } else {

                            // Already dead from a pipe hit and now touching something else: play
                            // the fall sound and clear ready, which lets render() show the panel.
                            Asset.s_die.play();
                            ready = false;
                        }

                    }
                } catch (Exception e) {
                }

            }
        });


    }

    @Override
    public void render(float delta) {
        // BaseScreen.render() runs first; everything below draws on top of what it produces.
        super.render(delta);
         // Back is honoured only once the bird is dead; during play the key press is ignored
         // because the key is caught.
         if(Gdx.input.isKeyPressed(Input.Keys.BACK) && die == true)
         {
             Game.managerScreen.createScreen(ManagerScreen.MENU_SCREEN);
             // createScreen has just disposed this screen's batch and stage: draw no more with them.
             return;
         }




        // Runs every frame, including on the panel, where render() sets it back to 0 right after
        // the sprites are drawn.
        state_time += Gdx.graphics.getDeltaTime();
        if (die == false) {
            // The floor scrolls whenever the bird is alive, even before the first tap; pipes wait
            // for ready.
            floor.move();
            if (ready) {
                // checkPass is called after the pipe moves, and the digits for drawing are
                // recomputed from number_pipe each frame.
                p.move();
                p.checkPass();
                v_score = Constant.ProcessScore(constant_all.number_pipe);
                // A pipe hit sets die but leaves ready true, so the bird keeps falling and the
                // panel waits until the contact listener clears ready.
                if(p.checkDie(rec_bird))
                {
                    die = true;
                    // Covers 81 through 99: medals becomes 1 and is saved if it beats the stored
                    // medal, otherwise the stored medal is shown instead.
                    if (constant_all.number_pipe > 80 & constant_all.number_pipe < 100) {
                        medals = 1;
                        if (medals > Game.max_score.getInteger("medal", 0)) {
                            Game.max_score.putInteger("medal", medals);
                            Game.max_score.flush();

                        } else medals = Game.max_score.getInteger("medal", 0);
                    }
                    else if  (constant_all.number_pipe > 99)
                    {
                        medals =2;
                        if (medals > Game.max_score.getInteger("medal", 0)) {
                            Game.max_score.putInteger("medal", medals);
                            Game.max_score.flush();

                        }
                    }
                    else medals = Game.max_score.getInteger("medal", 0);
                    // Same best-score rule as in the contact listener: save only when strictly
                    // higher, otherwise show the stored value.
                    if(constant_all.number_pipe>Game.max_score.getInteger("score"))
                    {
                        Game.max_score.putInteger("score",constant_all.number_pipe);
                        Game.max_score.flush();
                        score_max = constant_all.number_pipe;
                    }
                    else score_max = Game.max_score.getInteger("score");
                    v_score_max = Constant.ProcessScore(score_max);
                }

            }


        }
        // Draw order fixes layering: pipes, the lower floor strip, the bird, then the floor actor
        // on top.
        sb.begin();
        p.drawPipe(sb);
        sb.draw(Asset.floor_down, -10, -40, 339 * Constant.Scale_ALL, 97 * Constant.Scale_ALL);
        // After release the animation speed depends on time since the last flap: triple speed for
        // the first 500 ms, normal speed until 1500 ms, then frame 0 only.
        if (bird_force == 2) {
            if (System.currentTimeMillis() - time_bird_up < 500) {
                // Origin 25,33 is the pivot within the scaled 52 by 44 frame; scale is 1 and
                // rotation 0.
                sb.draw(ani_bird.getKeyFrame(state_time * 3, true), xbird, ybird, 25, 33, 52 * Constant.Scale_ALL, 44 * Constant.Scale_ALL, 1, 1, 0);

            } else if (System.currentTimeMillis() - time_bird_up < 1500) {
                sb.draw(ani_bird.getKeyFrame(state_time, true), xbird, ybird, 25, 33, 52 * Constant.Scale_ALL, 44 * Constant.Scale_ALL, 1, 1, 0);
            } else if (System.currentTimeMillis() - time_bird_up > 1500)
                sb.draw(ani_bird.getKeyFrame(0f, true), xbird, ybird, 25, 33, 52 * Constant.Scale_ALL, 44 * Constant.Scale_ALL, 1, 1, 0);
        } else if (bird_force == 1) {
            // While the finger is down the wings beat at triple speed.
            sb.draw(ani_bird.getKeyFrame(state_time * 3, true), xbird, ybird, 25, 33, 52 * Constant.Scale_ALL, 44 * Constant.Scale_ALL, 1, 1, 0);
        } else {
            // Before any touch, bird_force is 0 and the bird flaps at normal speed.
            sb.draw(ani_bird.getKeyFrame(state_time, true), xbird, ybird, 25, 33, 52 * Constant.Scale_ALL, 44 * Constant.Scale_ALL, 1, 1, 0);

        }
        floor.drawFloor(sb);
        sb.end();
        
        // Game-over panel: reached only after die is set and ready has been cleared by a contact.
        if(die == true  && ready ==false){
            // Zeroing the clock each frame freezes any animation that reads state_time on the next
            // frame.
            state_time = 0f;
            sb.begin();
            game_over.drawGameOver(sb);
            sb.draw(Asset.text_game_over,240 - 100 * Constant.Scale_ALL,550,200 * Constant.Scale_ALL,55 * Constant.Scale_ALL );
            sb.end();

            // The panel body below runs only on frames where game_over.move() returns true.
            if (game_over.move()) {
                updateGameOver();
                if(random_popup==0) {
                    Game.actionResolver.showpopup();
                }
                // At most two swoosh sounds per round, spaced at least 1000 ms apart; time_swing
                // starts at 0 so the first plays at once.
                if(play_s<2 && System.currentTimeMillis()-time_swing>1000)
                {
                    Asset.s_swooshing.play();
                    play_s++;
                    time_swing = System.currentTimeMillis();
                }
                // Making the buttons visible is what lets their listeners receive clicks.
                play.setVisible(true);
                high_score.setVisible(true);
            sb.begin();
            // Button images are also drawn with the batch at the same positions as the stage
            // images.
            sb.draw(Asset.button_play, 35, 140, 111 * Constant.Scale_ALL, 66 *Constant.Scale_ALL);
            sb.draw(Asset.button_score, 445 -117 * Constant.Scale_ALL, 140, 117 *Constant.Scale_ALL, 66 *Constant.Scale_ALL);

                // medals 1 draws medals_2 and medals 2 draws medals_1, both at 85,400 with size 97
                // by 83; medals 0 draws nothing.
                if(medals==1)
                {
                    sb.draw(Asset.medals_2, 85,400,97,83);

                }else if(medals==2)
                        sb.draw(Asset.medals_1, 85,400,97,83);
            sb.end();
            }
        }
        // Running score at the top of the screen, drawn only while alive; there is no case 0, so a
        // zero left glyph is never drawn.
        if(die ==false){
            switch ((int) v_score.x) {
                case 1:
                    sb.begin();
                    sb.draw(Asset.number_context_01, 165, 702, 50, 70);
                    sb.end();
                    break;
                case 2:
                    sb.begin();
                    sb.draw(Asset.number_context_02, 165, 700, 50, 70);
                    sb.end();
                    break;
                case 3:
                    sb.begin();
                    sb.draw(Asset.number_context_03, 165, 700, 50, 70);
                    sb.end();
                    break;
                case 4:
                    sb.begin();
                    sb.draw(Asset.number_context_04, 165, 700, 50, 70);
                    sb.end();
                    break;
                case 5:
                    sb.begin();
                    sb.draw(Asset.number_context_05, 165, 700, 50, 70);
                    sb.end();
                    break;
                case 6:
                    sb.begin();
                    sb.draw(Asset.number_context_06, 165, 700, 50, 70);
                    sb.end();
                    break;
                case 7:
                    sb.begin();
                    sb.draw(Asset.number_context_07, 165, 700, 50, 70);
                    sb.end();
                    break;
                case 8:
                    sb.begin();
                    sb.draw(Asset.number_context_08, 165, 700, 50, 70);
                    sb.end();
                    break;
                case 9:
                    sb.begin();
                    sb.draw(Asset.number_context_09, 165, 700, 50, 70);
                    sb.end();
                    break;
            }
            // With a nonzero left glyph, the middle glyph is drawn at x 215 including 0; otherwise
            // it moves to x 188 and a 0 is skipped.
            if(v_score.x>0)

            {

                switch ((int) v_score.y) {

                    case 0:
                        sb.begin();
                        sb.draw(Asset.number_context_00, 215, 700, 50, 70);
                        sb.end();
                        break;
                    case 1:
                        sb.begin();
                        sb.draw(Asset.number_context_01, 215, 702, 50, 70);
                        sb.end();
                        break;
                    case 2:
                        sb.begin();
                        sb.draw(Asset.number_context_02, 215, 700, 50, 70);
                        sb.end();
                        break;
                    case 3:
                        sb.begin();
                        sb.draw(Asset.number_context_03, 215, 700, 50, 70);
                        sb.end();
                        break;
                    case 4:
                        sb.begin();
                        sb.draw(Asset.number_context_04, 215, 700, 50, 70);
                        sb.end();
                        break;
                    case 5:
                        sb.begin();
                        sb.draw(Asset.number_context_05, 215, 700, 50, 70);
                        sb.end();
                        break;
                    case 6:
                        sb.begin();
                        sb.draw(Asset.number_context_06, 215, 700, 50, 70);
                        sb.end();
                        break;
                    case 7:
                        sb.begin();
                        sb.draw(Asset.number_context_07, 215, 700, 50, 70);
                        sb.end();
                        break;
                    case 8:
                        sb.begin();
                        sb.draw(Asset.number_context_08, 215, 700, 50, 70);
                        sb.end();
                        break;
                    case 9:
                        sb.begin();
                        sb.draw(Asset.number_context_09, 215, 700, 50, 70);
                        sb.end();
                        break;
                }
            }
            else
            {
                switch ((int) v_score.y) {
                    case 1:
                        sb.begin();
                        sb.draw(Asset.number_context_01, 188, 702, 50, 70);
                        sb.end();
                        break;
                    case 2:
                        sb.begin();
                        sb.draw(Asset.number_context_02, 188, 700, 50, 70);
                        sb.end();
                        break;
                    case 3:
                        sb.begin();
                        sb.draw(Asset.number_context_03, 188, 700, 50, 70);
                        sb.end();
                        break;
                    case 4:
                        sb.begin();
                        sb.draw(Asset.number_context_04, 188, 700, 50, 70);
                        sb.end();
                        break;
                    case 5:
                        sb.begin();
                        sb.draw(Asset.number_context_05, 188, 700, 50, 70);
                        sb.end();
                        break;
                    case 6:
                        sb.begin();
                        sb.draw(Asset.number_context_06, 188, 700, 50, 70);
                        sb.end();
                        break;
                    case 7:
                        sb.begin();
                        sb.draw(Asset.number_context_07, 188, 700, 50, 70);
                        sb.end();
                        break;
                    case 8:
                        sb.begin();
                        sb.draw(Asset.number_context_08, 188, 700, 50, 70);
                        sb.end();
                        break;
                    case 9:
                        sb.begin();
                        sb.draw(Asset.number_context_09, 188, 700, 50, 70);
                        sb.end();
                        break;
                }
            }
            // Right glyph placement depends on how many glyphs lead it. Example: (1,0,7) puts 1 at
            // 165, 0 at 215 and 7 at 265; (0,3,5) puts 3 at 188 and 5 at 242; (0,0,4) puts only 4
            // at 215.
            if(v_score.x>0)
            {
                switch ((int) v_score.z) {
                    case 0:
                        sb.begin();
                        sb.draw(Asset.number_context_00, 265, 700, 50, 70);
                        sb.end();
                        break;
                    case 1:
                        sb.begin();
                        sb.draw(Asset.number_context_01, 265, 702, 50, 70);
                        sb.end();
                        break;
                    case 2:
                        sb.begin();
                        sb.draw(Asset.number_context_02, 265, 700, 50, 70);
                        sb.end();
                        break;
                    case 3:
                        sb.begin();
                        sb.draw(Asset.number_context_03, 265, 700, 50, 70);
                        sb.end();
                        break;
                    case 4:
                        sb.begin();
                        sb.draw(Asset.number_context_04, 265, 700, 50, 70);
                        sb.end();
                        break;
                    case 5:
                        sb.begin();
                        sb.draw(Asset.number_context_05, 265, 700, 50, 70);
                        sb.end();
                        break;
                    case 6:
                        sb.begin();
                        sb.draw(Asset.number_context_06, 265, 700, 50, 70);
                        sb.end();
                        break;
                    case 7:
                        sb.begin();
                        sb.draw(Asset.number_context_07, 265, 700, 50, 70);
                        sb.end();
                        break;
                    case 8:
                        sb.begin();
                        sb.draw(Asset.number_context_08, 265, 700, 50, 70);
                        sb.end();
                        break;
                    case 9:
                        sb.begin();
                        sb.draw(Asset.number_context_09, 265, 700, 50, 70);
                        sb.end();
                        break;
                }
            }
            else if(v_score.y>0)
            {
                switch ((int) v_score.z) {
                    case 0:
                        sb.begin();
                        sb.draw(Asset.number_context_00, 242, 700, 50, 70);
                        sb.end();
                        break;
                    case 1:
                        sb.begin();
                        sb.draw(Asset.number_context_01, 242, 702, 50, 70);
                        sb.end();
                        break;
                    case 2:
                        sb.begin();
                        sb.draw(Asset.number_context_02, 242, 700, 50, 70);
                        sb.end();
                        break;
                    case 3:
                        sb.begin();
                        sb.draw(Asset.number_context_03, 242, 700, 50, 70);
                        sb.end();
                        break;
                    case 4:
                        sb.begin();
                        sb.draw(Asset.number_context_04, 242, 700, 50, 70);
                        sb.end();
                        break;
                    case 5:
                        sb.begin();
                        sb.draw(Asset.number_context_05, 242, 700, 50, 70);
                        sb.end();
                        break;
                    case 6:
                        sb.begin();
                        sb.draw(Asset.number_context_06, 242, 700, 50, 70);
                        sb.end();
                        break;
                    case 7:
                        sb.begin();
                        sb.draw(Asset.number_context_07, 242, 700, 50, 70);
                        sb.end();
                        break;
                    case 8:
                        sb.begin();
                        sb.draw(Asset.number_context_08, 242, 700, 50, 70);
                        sb.end();
                        break;
                    case 9:
                        sb.begin();
                        sb.draw(Asset.number_context_09, 242, 700, 50, 70);
                        sb.end();
                        break;
                }
            }
            else {
                // Case reached only when the left and middle glyphs are both zero, so the right
                // glyph, 0 included, is drawn alone at x 215.
                switch ((int) v_score.z) {
                    case 0:
                        sb.begin();
                        sb.draw(Asset.number_context_00, 215, 700, 50, 70);
                        sb.end();
                        break;
                    case 1:
                        sb.begin();
                        sb.draw(Asset.number_context_01, 215, 702, 50, 70);
                        sb.end();
                        break;
                    case 2:
                        sb.begin();
                        sb.draw(Asset.number_context_02, 215, 700, 50, 70);
                        sb.end();
                        break;
                    case 3:
                        sb.begin();
                        sb.draw(Asset.number_context_03, 215, 700, 50, 70);
                        sb.end();
                        break;
                    case 4:
                        sb.begin();
                        sb.draw(Asset.number_context_04, 215, 700, 50, 70);
                        sb.end();
                        break;
                    case 5:
                        sb.begin();
                        sb.draw(Asset.number_context_05, 215, 700, 50, 70);
                        sb.end();
                        break;
                    case 6:

                        sb.begin();
                        sb.draw(Asset.number_context_06, 215, 700, 50, 70);
                        sb.end();
                        break;
                    case 7:
                        sb.begin();
                        sb.draw(Asset.number_context_07, 215, 700, 50, 70);
                        sb.end();
                        break;
                    case 8:
                        sb.begin();
                        sb.draw(Asset.number_context_08, 215, 700, 50, 70);
                        sb.end();
                        break;
                    case 9:
                        sb.begin();
                        sb.draw(Asset.number_context_09, 215, 700, 50, 70);
                        sb.end();
                        break;
                }
            }

        }
        else

            if(die == true && ready==false)
            {
                // Final score row on the panel at y about 450, columns 300, 335 and 370; each
                // glyph appears only on frames where game_over.pos.y is exactly 350.
                switch ((int) v_score.x) {
                    case 1:
                        sb.begin();
                        if(game_over.pos.y ==350)
                            sb.draw(Asset.number_score_01, 300, 450, 33, 47);
                        sb.end();
                        break;
                    case 2:
                        sb.begin();
                        if(game_over.pos.y ==350)
                        sb.draw(Asset.number_score_02, 300, 450, 33, 47);
                        sb.end();
                        break;
                    case 3:
                        sb.begin();
                        if(game_over.pos.y ==350)
                        sb.draw(Asset.number_score_03, 300, 450, 33, 47);
                        sb.end();
                        break;
                    case 4:
                        sb.begin();
                        if(game_over.pos.y ==350)
                        sb.draw(Asset.number_score_04, 300, 450, 33, 40);
                        sb.end();
                        break;
                    case 5:
                        sb.begin();
                        if(game_over.pos.y ==350)
                        sb.draw(Asset.number_score_05, 300, 450, 33, 47);
                        sb.end();
                        break;
                    case 6:
                        sb.begin();
                        if(game_over.pos.y ==350)
                        sb.draw(Asset.number_score_06, 300, 447, 33, 47);
                        sb.end();
                        break;
                    case 7:
                        sb.begin();
                        if(game_over.pos.y ==350)
                        sb.draw(Asset.number_score_07, 300, 450, 33, 47);
                        sb.end();
                        break;
                    case 8:
                        sb.begin();
                        if(game_over.pos.y ==350)
                        sb.draw(Asset.number_score_08, 300, 445, 33, 47);
                        sb.end();
                        break;
                    case 9:
                        sb.begin();
                        if(game_over.pos.y ==350)
                        sb.draw(Asset.number_score_09, 300, 450, 33, 47);
                        sb.end();
                        break;
                }

                // A middle 0 is drawn only when the left glyph is nonzero, so (0,0,9) shows just 9
                // at 370 while (1,0,9) shows all three.
                switch ((int) v_score.y) {
                    case 0:
                        if(v_score.x>0)
                        {
                        sb.begin();
                            if(game_over.pos.y ==350)
                        sb.draw(Asset.number_score_00, 335, 450, 33, 47);
                        sb.end();}
                        break;
                    case 1:
                        sb.begin();
                        if(game_over.pos.y ==350)
                        sb.draw(Asset.number_score_01, 335, 450, 33, 47);
                        sb.end();
                        break;
                    case 2:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_02, 335, 450, 33, 47);
                        sb.end();
                        break;
                    case 3:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_03, 335, 450, 33,47);
                        sb.end();
                        break;
                    case 4:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_04, 335, 450, 33, 40);
                        sb.end();
                        break;
                    case 5:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_05, 335, 450, 33, 47);
                        sb.end();
                        break;
                    case 6:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_06, 335, 447, 33, 47);
                        sb.end();
                        break;
                    case 7:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_07, 335, 450, 33, 47);
                        sb.end();
                        break;
                    case 8:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_08, 335, 445, 33, 47);
                        sb.end();
                        break;
                    case 9:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_09, 335, 450, 33, 47);
                        sb.end();
                        break;
                }

                // The right glyph is always drawn, 0 included, so a score of zero still shows one
                // digit.
                switch ((int) v_score.z) {
                    case 0:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_00, 370, 450, 33, 47);
                        sb.end();
                        break;
                    case 1:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_01, 370, 450, 33, 47);
                        sb.end();
                        break;
                    case 2:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_02, 370, 450, 33, 47);
                        sb.end();
                        break;
                    case 3:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_03, 370, 450, 33,40);
                        sb.end();
                        break;
                    case 4:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_04, 370, 450, 33, 47);
                        sb.end();
                        break;
                    case 5:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_05, 370, 450, 33, 47);
                        sb.end();
                        break;
                    case 6:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_06, 370, 447, 33, 47);
                        sb.end();
                        break;
                    case 7:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_07, 370, 450, 33, 47);
                        sb.end();
                        break;
                    case 8:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_08, 370, 445, 33, 47);
                        sb.end();
                        break;
                    case 9:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_09, 370, 450, 33, 47);
                        sb.end();
                        break;
                }

                // Best score row at y about 380, using the same columns and leading-zero rules as
                // the score row above.
                switch ((int) v_score_max.x) {
                    case 1:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_01, 300, 380, 33, 47);
                        sb.end();
                        break;
                    case 2:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_02, 300, 380, 33, 47);
                        sb.end();
                        break;
                    case 3:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_03, 300, 380, 33, 47);
                        sb.end();
                        break;
                    case 4:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_04, 300, 380, 33, 47);
                        sb.end();
                        break;
                    case 5:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_05, 300, 380, 33, 47);
                        sb.end();
                        break;
                    case 6:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_06, 300, 377, 33, 47);
                        sb.end();
                        break;
                    case 7:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_07, 300, 380, 33, 47);
                        sb.end();
                        break;
                    case 8:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_08, 300, 375, 33, 47);
                        sb.end();
                        break;
                    case 9:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_09, 300, 380, 33, 47);
                        sb.end();
                        break;
                }
                // As for the score row, a middle 0 needs a nonzero left glyph.
                switch ((int) v_score_max.y) {
                    case 0:
                        if(v_score_max.x>0)
                        {
                            sb.begin();
                            if(game_over.pos.y ==350)

                            sb.draw(Asset.number_score_00, 335, 380, 33, 47);
                            sb.end();}
                        break;
                    case 1:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_01, 335, 380, 33, 47);
                        sb.end();
                        break;
                    case 2:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_02, 335, 380, 33, 47);
                        sb.end();
                        break;
                    case 3:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_03, 335, 380, 33,47);
                        sb.end();
                        break;
                    case 4:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_04, 335, 380, 33, 47);
                        sb.end();
                        break;
                    case 5:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_05, 335, 380, 33, 47);
                        sb.end();
                        break;
                    case 6:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_06, 335, 377, 33, 47);
                        sb.end();
                        break;
                    case 7:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_07, 335, 380, 33, 47);
                        sb.end();
                        break;
                    case 8:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_08, 335, 375, 33, 47);
                        sb.end();
                        break;
                    case 9:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_09, 335, 380, 33, 47);
                        sb.end();
                        break;
                }

                // Right glyph of the best score, always drawn once the panel is at 350.
                switch ((int) v_score_max.z) {
                    case 0:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_00, 370, 380, 33, 47);
                        sb.end();
                        break;
                    case 1:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_01, 370, 380, 33, 47);
                        sb.end();
                        break;
                    case 2:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_02, 370, 380, 33, 47);
                        sb.end();
                        break;
                    case 3:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_03, 370, 380, 33,47);
                        sb.end();
                        break;
                    case 4:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_04, 370, 380, 33, 40);
                        sb.end();
                        break;
                    case 5:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_05, 370, 380, 33, 47);
                        sb.end();
                        break;
                    case 6:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_06, 370, 377, 33, 47);
                        sb.end();
                        break;
                    case 7:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_07, 370, 380, 33, 47);
                        sb.end();
                        break;
                    case 8:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_08, 370, 375, 33, 40);
                        sb.end();
                        break;
                    case 9:
                        sb.begin();
                        if(game_over.pos.y ==350)

                        sb.draw(Asset.number_score_09, 370, 380, 33, 47);
                        sb.end();
                        break;
                }
            }




        // Steps by the fixed Constant.BOX_STEP rather than delta, so each frame simulates the same
        // amount of time; bodies read below feed the next frame's drawing.
        world.step(Constant.BOX_STEP, Constant.BOX_VELOCITY_ITERATIONS, Constant.BOX_POSITION_ITERATIONS);
        // Clears forces applied since the last step so they do not carry into the next one.
        world.clearForces();
        // Runs every frame to find the bird body by its tag and copy its state into the drawing
        // and collision fields.
        Array<Body> bodies = new Array<Body>();
        world.getBodies(bodies);
        Iterator<Body> bi = bodies.iterator();
        while (bi.hasNext()) {
            Body b = bi.next();
            int e = 0;
            try {
                e = Integer.parseInt((String) b.getUserData());
            } catch (Exception e1) {
            }
            // Tag 1 marks the bird; any body without a numeric tag keeps e at 0 and is skipped.
            if (e == 1) {
                // After release, tilt climbs at 300 degrees per second up to 20 during the first
                // 500 ms, then falls at 100 per second down to -90.
                if (bird_force == 2) {
                    if (System.currentTimeMillis() - time_bird_up < 500) {
                        rotate += 300 * Gdx.graphics.getDeltaTime();
                        if (rotate > 20) rotate = 20;
                    } else if (System.currentTimeMillis() - time_bird_up < 8000) {
                        rotate -= 100 * Gdx.graphics.getDeltaTime();
                        if (rotate < -90) rotate = -90;
                    } else if (System.currentTimeMillis() - time_bird_up < 1200) {
                        rotate -= 400 * Gdx.graphics.getDeltaTime();
                        if (rotate < -90) rotate = -90;
                    }

                }
                // Converts the body centre from physics units to screen units with
                // Constant.BOX_TO_WORLD, after the 0.18 and 10 offsets.
                ybird = (b.getWorldCenter().y - 0.18f) * Constant.BOX_TO_WORLD - 10;
                // Set before the clamp below, so the hit box follows the unclamped height while
                // the drawn bird stops at 800.
                rec_bird.y =ybird +30;
                // Caps the drawn height at 800, the same limit the touch handler uses to stop
                // lift.
                if (ybird > 800)
                    ybird = 800;
            }

        }
    }

    /**
     * Physics teardown follows BaseScreen.dispose(); bodies are destroyed before world.dispose().
     */
    @Override
    public void dispose() {
        super.dispose();

        // Every body in the world is destroyed when the screen is disposed, then the world itself.
        Array<Body> bodies = new Array<Body>();
        // Destroying bodies while walking this copied array leaves the world's own body list free
        // to change under destroyBody.
        world.getBodies(bodies);
        Iterator<Body> bi = bodies.iterator();
        while (bi.hasNext()) {
            Body b = bi.next();
            world.destroyBody(b);

        }
        world.dispose();

    }

    /**
     * Called from render() on each frame in which game_over.move() returns true.
     */
    private void updateGameOver() {

        Gdx.input.justTouched();
    }
}
