/*
 * Checks, under Robolectric in landscape, that each tile of the scene-choice screen starts its
 * matching screen through the shared tapOpens helper and then shows its touched drawable. Sounds
 * get a length first so the screen's players can be created.
 */
package com.quabetec.stickmankarateka;

import static com.quabetec.stickmankarateka.MainActivityTest.image;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The scene choice: each tile opens its scene, the back tile the menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class ChoixTrainingSceneTest {

    @Test
    public void eachTileOpensItsScene() throws Exception {
        MainActivityTest.sounds();
        // Each row holds the tile's view id, the drawable expected after the tap, and the screen
        // the tap must start.
        Object[][] tiles = {
                {R.id.imvBridge, R.drawable.bridgetouch, BridgeScene.class},
                {R.id.imvPlage, R.drawable.plagetouch, BeachScene.class},
                {R.id.imvDesert, R.drawable.deserttouch, DesertScene.class},
                {R.id.imvDojo, R.drawable.dojotouch, DojoScene.class},
                {R.id.imvBack, R.drawable.backtouch, MainActivity.class}};
        for (Object[] tile : tiles) {
            // A fresh screen for each tile, because tapOpens leaves the previous one finishing.
            ChoixTrainingScene choice = Robolectric.setupActivity(ChoixTrainingScene.class);
            MainActivityTest.tapOpens(choice, (int) tile[0], (Class<?>) tile[2]);
            assertEquals(tile[1], image(choice, (int) tile[0]));
        }
    }
}
