/*
 * Checks the stopwatch's start, stop, resume and reset through its buttons, reading the
 * chronometer's text after advancing Robolectric's paused main looper by a set number of seconds.
 */
package com.weltedex.androidutil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class StwatchTest {

    /**
     * Clicks button, lets that many seconds of simulated time pass and returns the displayed time.
     */
    private static String after(Activity stopwatch, int button, int seconds) {
        stopwatch.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return ((TextView) stopwatch.findViewById(R.id.chronometer)).getText().toString();
    }

    @Test
    public void startsStopsAndResets() {
        Stwatch stopwatch = UtilityTest.open(R.id.stwatch_button, Stwatch.class).get();
        // Frames then take no time, so the clock moves only by idleFor.
        ShadowChoreographer.setFrameDelay(Duration.ZERO);
        assertEquals("00:05", after(stopwatch, R.id.start, 5));
        // While stopped the display holds at 00:05, and the next start continues from there to
        // 00:07.
        assertEquals("00:05", after(stopwatch, R.id.stop, 5));
        assertEquals("00:07", after(stopwatch, R.id.start, 2));
        assertEquals("00:00", after(stopwatch, R.id.reset, 0));
    }
}
