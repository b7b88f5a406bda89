/*
 * Runs a Chronometer that three buttons start, stop, resume and reset. The fields state and
 * timeElapsed carry the run between clicks: stop saves the elapsed milliseconds, and start moves
 * the chronometer's base back by that amount so the count resumes rather than restarting.
 */
package com.weltedex.androidutil;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Chronometer;

/**
 * Stopwatch screen. state is 1 while the chronometer runs and 0 otherwise; Start only acts when it
 * is 0 and Stop only when it is 1.
 */
public class Stwatch extends Activity {

    Chronometer chronometer;

    int state = 0;

    /**
     * Milliseconds shown when the chronometer was last stopped; Start runs on from there.
     */
    long timeElapsed = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stwatch);

        chronometer = (Chronometer) findViewById(R.id.chronometer);

        findViewById(R.id.start).setOnClickListener(startClickListener);
        findViewById(R.id.stop).setOnClickListener(stopClickListener);
        findViewById(R.id.reset).setOnClickListener(resetClickListener);
    }


    private OnClickListener startClickListener = new OnClickListener() {
        public void onClick(View v) {
            if (state == 0) {
                // For example, stopping after 5 s stores 5000; a later start sets base to now
                // minus 5000, so the display continues from 00:05.
                chronometer.setBase(SystemClock.elapsedRealtime() - timeElapsed);
                chronometer.start();
                state = 1;
            }
        }
    };

    private OnClickListener stopClickListener = new OnClickListener() {
        public void onClick(View v) {
            if (state == 1) {
                chronometer.stop();
                timeElapsed = SystemClock.elapsedRealtime() - chronometer.getBase();
                state = 0;
            }
        }
    };

    /**
     * Stops the chronometer and puts it back to 00:00.
     */
    private OnClickListener resetClickListener = new OnClickListener() {
        public void onClick(View v) {
            // Reset works in either state; setting base to now is what makes the stopped
            // chronometer show 00:00.
            chronometer.stop();
            timeElapsed = 0;
            chronometer.setBase(SystemClock.elapsedRealtime());
            state = 0;
        }
    };
}
