/*
 * Tests the menu screen and holds the helpers the other screen tests import: a sound length for
 * Robolectric's player, the resource id behind an ImageView, reflective field reads, and shared
 * tap and music sequences. The menu tests check that the launch intent opens the menu with its
 * five controls shown, that training and story open their loading screens, and that share starts a
 * plain-text chooser. A further test checks that music runs one looping player in MyService, which
 * mute stops.
 */
package com.quabetec.stickmankarateka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

/** The menu: the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class MainActivityTest {

    /** Gives every sound a 100 ms length, so MediaPlayer.create works under Robolectric. */
    static void sounds() {
        // Answers every media source with a 100 ms duration and no preparation delay, so players
        // created from raw resources have data to report.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    @Before
    public void setUp() {
        sounds();
    }

    /**
     * Returns the resource id the ImageView's current drawable was created from, as the
     * Robolectric shadow records it, so tests compare against R.drawable ids.
     */
    static int image(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Searches only fields declared by the owner's own class, not inherited ones, and opens
     * private ones; an unknown name throws NoSuchFieldException.
     */
    static Object field(Object owner, String name) throws Exception {
        for (Field f : owner.getClass().getDeclaredFields()) {
            if (f.getName().equals(name)) {
                f.setAccessible(true);
                return f.get(owner);
            }
        }
        throw new NoSuchFieldException(name);
    }

    static boolean playing(Object owner, String player) throws Exception {
        // A field that is still null makes isPlaying throw NullPointerException, and a field of
        // another type throws ClassCastException.
        return ((MediaPlayer) field(owner, player)).isPlaying();
    }

    @Test
    public void launcherOpensTheMenu() {
        // The package manager's launch intent shows which activity the manifest marks as the
        // launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.quabetec.stickmankarateka");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity menu = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        for (int id : new int[] {R.id.btnTraining, R.id.btnStory, R.id.btnShare, R.id.music, R.id.mute}) {
            // isShown also needs every parent visible, so each control must really be on screen.
            assertTrue(menu.findViewById(id).isShown());
        }
    }

    @Test
    public void trainingAndStoryOpenTheirLoadingScreens() throws Exception {
        Object[][] buttons = {
                {R.id.btnTraining, R.drawable.trainingcolored, LoadingActivity.class},
                {R.id.btnStory, R.drawable.storycolored, LoadingActivity2.class}};
        for (Object[] button : buttons) {
            MainActivity menu = Robolectric.setupActivity(MainActivity.class);
            tapOpens(menu, (int) button[0], (Class<?>) button[2]);
            assertEquals(button[1], image(menu, (int) button[0]));
        }
    }

    /** Taps the button: touch sound, the next screen with the fade pair, and this one finishing. */
    static void tapOpens(Activity screen, int buttonId, Class<?> next) throws Exception {
        // performClick runs the listener at once, so the checks below see its effects without
        // idling the looper.
        screen.findViewById(buttonId).performClick();

        // The touch player is read by field name, so every screen passed here must declare
        // mPlayerbipTouch.
        assertTrue(playing(screen, "mPlayerbipTouch"));
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(next.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // The enter and exit ids are the ones the screen passes to overridePendingTransition.
        assertEquals(R.anim.fade_in, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.fade_out, shadow.getPendingTransitionExitAnimationResourceId());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void shareOpensTheChooserForPlainText() {
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        menu.findViewById(R.id.btnShare).performClick();

        // The share tap must start a chooser that carries the send intent as EXTRA_INTENT.
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Stickman The Game", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Stickman The Resurrection", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Taps music and mute on the given screen and runs MyService as the system would. */
    static void musicOnAndOff(Activity screen, int musicId, int muteId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        View music = screen.findViewById(musicId);
        View mute = screen.findViewById(muteId);

        // Two taps on music must leave the music image on and the mute image off, and must record
        // two starts, both of MyService.
        music.performClick();
        music.performClick();
        assertEquals(R.drawable.musiconimvvert, image(screen, musicId));
        assertEquals(R.drawable.musicoffiimv, image(screen, muteId));
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(MyService.class.getName(), start.getComponent().getClassName());
        assertEquals(start.getComponent(), shadowOf(app).getNextStartedService().getComponent());

        // Robolectric only records the start intents, so the service is built and its start
        // commands are run by hand here.
        ServiceController<MyService> service = Robolectric.buildService(MyService.class, start).create();
        service.startCommand(0, 1);
        MediaPlayer player = (MediaPlayer) field(service.get(), "player");
        // A second command, with start id 2, must reuse the same player rather than create
        // another.
        service.startCommand(0, 2);
        assertSame(player, field(service.get(), "player"));
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());

        // Mute must swap both images back and record a stop of MyService; destroying the service
        // must then release its player to END.
        mute.performClick();
        assertEquals(R.drawable.musicoffimvvert, image(screen, muteId));
        assertEquals(R.drawable.musiconimv, image(screen, musicId));
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void musicStartsOneLoopingPlayerAndMuteStopsIt() throws Exception {
        musicOnAndOff(Robolectric.setupActivity(MainActivity.class), R.id.music, R.id.mute);
    }
}
