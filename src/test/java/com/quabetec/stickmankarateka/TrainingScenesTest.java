/*
 * Runs one set of checks against each training scene class through Robolectric's parameterized
 * runner, with the main looper's clock advanced by hand. Before each test the scene is built and
 * idled. Taps then drive moves, attacks, the progress bar, the bag's reaction, music and the stop
 * button. The scene's Collision method and its fields are reached by reflection, so every listed
 * class must declare them with the same names and view ids.
 */
package com.quabetec.stickmankarateka;

import static com.quabetec.stickmankarateka.MainActivityTest.field;
import static com.quabetec.stickmankarateka.MainActivityTest.image;
import static com.quabetec.stickmankarateka.MainActivityTest.playing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The five training scenes, each through its own class. */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(qualifiers = "land")
public class TrainingScenesTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> scenes() {
        // Each class is passed to the constructor, and name "{0}" labels each run with it.
        return Arrays.asList(new Object[][] {{BridgeScene.class}, {BeachScene.class}, {DesertScene.class},
                {DojoScene.class}, {FightScene.class}});
    }

    private final Class<? extends Activity> sceneClass;
    private ActivityController<? extends Activity> controller;
    private Activity scene;
    private ImageView stickman, sac;

    public TrainingScenesTest(Class<? extends Activity> sceneClass) {
        this.sceneClass = sceneClass;
    }

    @Before
    public void open() {
        MainActivityTest.sounds();
        controller = Robolectric.buildActivity(sceneClass).setup();
        scene = controller.get();
        // Runs tasks posted during start-up before the views are read.
        idle(0);
        stickman = scene.findViewById(R.id.imvStickman);
        sac = scene.findViewById(R.id.imvSac);
    }

    private static void idle(long millis) {
        // Advances the paused main looper's clock by the given time and runs every task due by
        // then; with 0 only tasks already due run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private boolean collision(int a, int b) throws Exception {
        // Collision must be public with two ImageView parameters; the scene's own overlap test
        // decides the result.
        Method collision = sceneClass.getMethod("Collision", ImageView.class, ImageView.class);
        return (boolean) collision.invoke(scene, scene.findViewById(a), scene.findViewById(b));
    }

    private void tap(int id) {
        scene.findViewById(id).performClick();
    }

    private int progress() {
        return ((ProgressBar) scene.findViewById(R.id.progressbarLevel)).getProgress();
    }

    /** Watches the bag for 100 ms: true when it shows any frame but its resting one. */
    private boolean bagReacts() {
        boolean reacted = false;
        for (int t = 0; t < 100; t++) {
            idle(1);
            // Sampling every millisecond catches short frames that a single look after 100 ms
            // could miss.
            reacted |= image(scene, R.id.imvSac) != R.drawable.stickgreenfirst;
        }
        return reacted;
    }

    @Test
    public void walkIntoTheBagAttackAndStop() throws Exception {
        tap(R.id.imvRight);
        idle(200);
        // One right step moves him 110 px within 200 ms, and one left step brings him back to 0.
        assertEquals(110f, stickman.getTranslationX(), 0f);
        tap(R.id.imvLeft);
        idle(200);
        assertEquals(0f, stickman.getTranslationX(), 0f);

        // An attack away from the bag: points and frames, but no hit.
        tap(R.id.imvJump);
        assertEquals(1, progress());
        assertEquals(R.drawable.stickmaneaglefirekick0, image(scene, R.id.imvStickman));
        assertFalse(playing(scene, "mPlayergethit1"));
        assertTrue(playing(scene, "mPlayerJumpKick"));
        assertFalse(bagReacts());
        idle(200);
        // The jump kick carries him 120 px right of where he started.
        assertEquals(120f, stickman.getTranslationX(), 0f);

        int steps = 0;
        // Steps right until Collision reports overlap, allowing at most three steps.
        while (!collision(R.id.imvStickman, R.id.imvSac)) {
            tap(R.id.imvRight);
            idle(200);
            assertTrue(++steps <= 3);
        }
        float touching = stickman.getTranslationX();
        tap(R.id.imvRight);
        idle(200);
        // Once touching, a further right step moves him 1 px back instead of forward.
        assertEquals(touching - 1, stickman.getTranslationX(), 0f);

        // Each row gives the button, its sound field, the first stickman frame and the progress
        // after it; the totals 2, 3, 4, 7 and 11 mean gains of 1, 1, 1, 3 and 4.
        Object[][] attacks = {
                {R.id.imvKickBit, "mPlayerKickBit", R.drawable.stickmanyokogeri0, 2},
                {R.id.imvYokoGeri, "mPlayerYokoGeri", R.drawable.stickmanmae0, 3},
                {R.id.imvKick90, "mPlayerKick90", R.drawable.stickmanmawashi0, 4},
                {R.id.imvEagleKick, "mPlayerEagleKick", R.drawable.eaglekick0, 7},
                {R.id.imvSpecialCombo, "mPlayerBanzai", R.drawable.eaglekick0, 11}};
        for (Object[] attack : attacks) {
            assertTrue(collision(R.id.imvStickman, R.id.imvSac));
            tap((int) attack[0]);
            assertTrue(playing(scene, "mPlayergethit1"));
            assertTrue(playing(scene, (String) attack[1]));
            assertEquals(attack[2], image(scene, R.id.imvStickman));
            assertEquals(attack[3], progress());
            // From ten points on, an attack shows the message; the left arrow clears it.
            assertEquals((int) attack[3] >= 10 ? "Training Done" : "",
                    ((TextView) scene.findViewById(R.id.txvTest)).getText().toString());
            assertTrue(bagReacts());
            // Lets the attack sequence play out, then taps left, which clears the message; the
            // next pass still requires overlap.
            idle(1500);
            tap(R.id.imvLeft);
            idle(200);
        }
        // After the combo, its button shows specialcvert.
        assertEquals(R.drawable.specialcvert, image(scene, R.id.imvSpecialCombo));

        MainActivityTest.musicOnAndOff(scene, R.id.imvOnMusic, R.id.imvOffMusic);

        MainActivityTest.tapOpens(scene, R.id.btnStop, MainActivity.class);
        // Runs the rest of the lifecycle, after which every MediaPlayer field the scene declares
        // must be released to END.
        controller.pause().stop().destroy();
        for (Field player : sceneClass.getDeclaredFields()) {
            if (player.getType() == MediaPlayer.class) {
                player.setAccessible(true);
                assertEquals(ShadowMediaPlayer.State.END, shadowOf((MediaPlayer) player.get(scene)).getState());
            }
        }
    }

    @Test
    public void collisionNeedsOverlapBarStopsAtMaxAndSequencesEndOnTheirLastEntry() throws Exception {
        // 1 px right of the left marker: the step left would pass it, so he stays, 1 px further right.
        float gap = scene.findViewById(R.id.imageCollisionGauche).getRight() - stickman.getLeft() + 1;
        stickman.setTranslationX(gap);
        tap(R.id.imvLeft);
        idle(200);
        assertEquals(gap + 1, stickman.getTranslationX(), 0f);

        // The stickman's right edge meets the bag's left edge: touching is no hit.
        stickman.setTranslationX(sac.getLeft() - stickman.getRight());
        assertFalse(collision(R.id.imvStickman, R.id.imvSac));
        stickman.setTranslationX(stickman.getTranslationX() + 1);
        assertTrue(collision(R.id.imvStickman, R.id.imvSac));
        // Collision gives the same answer whichever view comes first.
        assertTrue(collision(R.id.imvSac, R.id.imvStickman));

        // At 4 points per combo, 25 taps give exactly 100, the bar's top.
        for (int i = 0; i < 25; i++) {
            tap(R.id.imvSpecialCombo);
        }
        assertEquals(100, progress());
        // After 3 s both sequences rest on their last entries, so the stickman keeps his final
        // combo frame and the bag is back to its resting frame.
        idle(3000);
        assertEquals(R.drawable.stickmaneaglefirekick0, image(scene, R.id.imvStickman));
        assertEquals(R.drawable.stickgreenfirst, image(scene, R.id.imvSac));

        // Past the maximum the bar stays at 100 while score keeps counting: 100 plus the eagle
        // kick's 3 gives 103.
        tap(R.id.imvEagleKick);
        assertEquals(100, progress());
        assertEquals(103, (int) field(scene, "score"));
        idle(3000);
        // The eagle kick sequence stops on its last frame, eaglekick29.
        assertEquals(R.drawable.eaglekick29, image(scene, R.id.imvStickman));
    }
}
