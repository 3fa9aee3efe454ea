/*
 * Builds the menu each time it is shown: a background, a centred title and a play button whose
 * release asks the shared screen manager for a new play screen.
 */
package com.bridatix.avenger.age.of.ultron.ironmanbaby.menuscreen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.core.Asset;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.core.BaseScreen;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.core.Constant;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.core.ManagerScreen;
import com.bridatix.avenger.age.of.ultron.ironmanbaby.dragon.Game;

/**
 * The background, the title and a play button that opens a fresh play screen.
 */
public class MenuScreen extends BaseScreen {
    @Override
    public void show() {
        // Must come first, because the base class creates the stage these actors are added to.
        super.show();
        Image bg_day = new Image(Asset.bg_day);
        bg_day.setWidth(591);
        bg_day.setHeight(1026);
        stage.addActor(bg_day);

        Image title = new Image(Asset.title);
        // 240 is half the 480-wide viewport, so the title is centred horizontally.
        title.setPosition(240 - title.getWidth() / 2, 550);
        stage.addActor(title);

        Image play = new Image(Asset.button_play);
        play.setScale(Constant.Scale_ALL);
        // setScale leaves getWidth unscaled, so the centring works from a written-out 111 times
        // the scale.
        play.setPosition(240 - 111 * Constant.Scale_ALL / 2, 300);
        stage.addActor(play);
        play.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // The new play screen replaces this one; the tests reach this button by tapping
                // (240, 355).
                Game.managerScreen.createScreen(ManagerScreen.PLAY_SCREEN);
            }
        });
    }
}
