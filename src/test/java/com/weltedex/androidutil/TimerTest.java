/*
 * Drives the countdown timer screen through its buttons, advancing simulated time on the main
 * looper between start and stop. It checks the default and set lengths, pausing and resuming,
 * reset, the finish message with its alarm, and that blank or unparsable fields leave the length
 * unchanged. ShadowMediaPlayer is given media info for the alarm resource so a player can be
 * prepared and started, and a create listener collects every player made.
 */
package com.weltedex.androidutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class TimerTest {

    private static String display(Activity timer) {
        return ((TextView) timer.findViewById(R.id.timer)).getText().toString();
    }

    private static void click(Activity timer, int id) {
        timer.findViewById(id).performClick();
    }

    /**
     * Start, let the given seconds of simulated time pass, then stop, so each call moves the count
     * by exactly that amount.
     */
    private static void run(Activity timer, int seconds) {
        click(timer, R.id.start);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        click(timer, R.id.stop);
    }

    @Test
    public void countsDownPausesAndRings() {
        Timer timer = UtilityTest.open(R.id.timer_button, Timer.class).get();
        assertEquals("01 : 40", display(timer));
        // The box's animation ends first; then frames take no time, so the clock moves only by
        // idleFor.
        timer.findViewById(R.id.CheckBox01).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowChoreographer.setFrameDelay(Duration.ZERO);
        ((TextView) timer.findViewById(R.id.minute_value)).setText("1");
        ((TextView) timer.findViewById(R.id.second_value)).setText("30");
        click(timer, R.id.set);
        assertEquals("01 : 30", display(timer));

        // From 01 : 30, 30 s then 10 s leave 00 : 50, and reset returns to the set length, not the
        // default.
        run(timer, 30);
        assertEquals("01 : 00", display(timer));
        run(timer, 10);
        assertEquals("00 : 50", display(timer));
        click(timer, R.id.reset);
        assertEquals("01 : 30", display(timer));

        final List<MediaPlayer> players = new ArrayList<>();
        // Registers a 5000 ms duration for the alarm resource's URI so a MediaPlayer for it can be
        // created and played.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + timer.getPackageName() + "/" + R.raw.alarmsamp), new ShadowMediaPlayer.MediaInfo(5000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // From 01 : 30, 30 s plus 61 s is more than the 90 s set, so the display reads Finished!.
        run(timer, 30);
        run(timer, 61);
        assertEquals("Finished!", display(timer));
        // Every player created since the listener was set is counted, and the first is still
        // playing.
        assertEquals(3, players.size());
        assertTrue(players.get(0).isPlaying());

        // A finish forgets the time left at the last stop.
        run(timer, 10);
        // 01 : 30 less 10 s is 01 : 20, so counting restarted from the set length.
        assertEquals("01 : 20", display(timer));
    }

    @Test
    public void setWithBlankOrUnparsableFieldsKeepsTheLength() {
        Timer timer = UtilityTest.open(R.id.timer_button, Timer.class).get();
        // With the fields as first shown, set keeps 01 : 40, and a "." minute field does the same.
        click(timer, R.id.set);
        assertEquals("01 : 40", display(timer));
        ((TextView) timer.findViewById(R.id.minute_value)).setText(".");
        click(timer, R.id.set);
        assertEquals("01 : 40", display(timer));
    }
}
