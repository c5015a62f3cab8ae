/*
 * Runs both loading screens and checks that each has a bar with maximum 50 that moves within a
 * second. Each starts nothing in that first second, then opens its next screen no sooner than 5 s
 * after creation and finishes. A first instance of each is backed out of at once, and must never
 * start anything.
 */
package com.quabetec.stickmankarateka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Both loading screens fill their bar for about 5 s, then open the next screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class LoadingActivityTest {

    @Test
    public void loadingScreensFillTheBarThenOpenTheirScene() throws Exception {
        Object[][] screens = {{LoadingActivity.class, ChoixTrainingScene.class}, {LoadingActivity2.class, FightScene.class}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Activity left = Robolectric.setupActivity((Class<Activity>) screen[0]);
            // Leaving this instance straight away tests that its pending start is dropped.
            left.onBackPressed();
            long start = System.currentTimeMillis();
            @SuppressWarnings("unchecked")
            Activity loading = Robolectric.setupActivity((Class<Activity>) screen[0]);
            ProgressBar bar = loading.findViewById(R.id.prgLoading);
            assertEquals(50, bar.getMax());

            Thread.sleep(1000);
            assertTrue(bar.getProgress() > 0);
            assertNull(shadowOf(loading).getNextStartedActivity());

            Intent next = null;
            // Polls every 100 ms for up to 100 tries, about ten seconds, stopping at the first
            // recorded start.
            for (int wait = 0; wait < 100 && next == null; wait++) {
                Thread.sleep(100);
                next = shadowOf(loading).getNextStartedActivity();
            }
            assertTrue(System.currentTimeMillis() - start >= 5000);
            assertEquals(((Class<?>) screen[1]).getName(), next.getComponent().getClassName());
            // The splash finishes, so Back does not show it again, and the one left early opened
            // no other screen.
            assertTrue(loading.isFinishing());
            // The left instance was created first, so its own 5 s are already over; 200 ms more is
            // margin before checking it started nothing.
            Thread.sleep(200);
            assertNull(shadowOf(left).getNextStartedActivity());
        }
    }
}
