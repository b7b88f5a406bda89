/*
 * Runs a countdown whose length the user sets in minutes and seconds. Start records the wall-clock
 * time and starts the current MyCount. Stop works out the time left from that clock, cancels the
 * count and replaces it with a fresh one for the remainder, so the next Start resumes from there.
 * Set and Reset both end in reset, which rebuilds the count at the full length. The listeners and
 * MyCount share finaltimer, state, length and prevTimeRemaining; MyCount writes each tick to the
 * display and, on finish, rearms and may play the alarm.
 */
package com.weltedex.androidutil;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class Timer extends Activity {

    /**
     * The count that Start runs next; after each stop, reset or finish it is replaced rather than
     * restarted.
     */
    MyCount finaltimer;
    TextView timeDisplay;
    Button start, stop, reset;
    Button resume;
    Button set;
    EditText second_value;
    EditText minute_value; 
    boolean playMusic;

    /**
     * One while a count runs, zero otherwise; Stop does nothing unless it is one, so one run's
     * elapsed time is never subtracted twice.
     */
    int state =0;

    /**
     * Full countdown in milliseconds; the default 100000 shows as "01 : 40".
     */
    long length = 100000;

    long startTime = 0;
    long currentTime = 0;
    long timeElapsed = 0;
    long timeRemaining = 0;
    /**
     * Zero means nothing has been stopped since the last reset or finish. Otherwise it holds the
     * milliseconds left at the last stop, and the next stop subtracts from it instead of from
     * length.
     */
    long prevTimeRemaining = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timer);

        Toast toast;
        toast = Toast.makeText(this, R.string.create_label, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

        timeDisplay = (TextView) this.findViewById(R.id.timer);

        second_value = (EditText) findViewById(R.id.second_value);
        minute_value = (EditText) findViewById(R.id.minute_value);

        start = (Button) this.findViewById(R.id.start);
        stop  = (Button) this.findViewById(R.id.stop);
        reset = (Button) this.findViewById(R.id.reset);
        set   = (Button) this.findViewById(R.id.set);

        finaltimer              = new MyCount(length, 1000);

        start.setOnClickListener(startClickListener);
        stop.setOnClickListener(stopClickListener);
        reset.setOnClickListener(resetClickListener);
        set.setOnClickListener(setClickListener);
    }


    private OnClickListener startClickListener = new OnClickListener() {
        public void onClick(View v) {
            // Measured from this start because the running count was built from either length or
            // prevTimeRemaining, and Stop subtracts from that same value.
            startTime = System.currentTimeMillis();
            finaltimer.start(); 
            state = 1;
        }
    };  

    private OnClickListener stopClickListener = new OnClickListener() {
        public void onClick(View v) {

            if (state == 1) {
                currentTime=System.currentTimeMillis();

                timeElapsed = currentTime - startTime;

                // Example: with length 100000, a stop 30000 ms after Start leaves 70000; after the
                // next Start, a stop 20000 ms later leaves 70000 - 20000 = 50000.
                if (prevTimeRemaining == 0) {
                    timeRemaining = length - timeElapsed;
                } else {
                    timeRemaining = prevTimeRemaining - timeElapsed;
                }

                // A CountDownTimer does not resume after cancel, so a new count for the remainder
                // is built; its constructor shows the remaining time as well.
                finaltimer.cancel();

                timeDisplay.setText(formatTime(timeRemaining));

                finaltimer = new MyCount(timeRemaining, 1000);
                prevTimeRemaining = timeRemaining;

                state = 0;
            }
        }
    };  

    /**
     * Updates the timer value.
     */
    private OnClickListener setClickListener = new OnClickListener() {
        public void onClick(View v) {
            try {
                if ((second_value.getText().length() != 0) &&
                        (minute_value.getText().length() !=0)) {
                    // Both fields given: 30 seconds and 2 minutes give 30000 + 120000 = 150000 ms.
                    // Fractions count, since parsing uses doubles and the cast drops anything
                    // under a millisecond.
                    length = (long) ((1000 * Double.parseDouble(second_value.getText().toString()) +
                            60000 * Double.parseDouble(minute_value.getText().toString())));
                }
                if ((second_value.getText().length() != 0) &&
                        (minute_value.getText().length() ==0)) {
                    length = (long) (Double.parseDouble(second_value.getText().toString()) * 1000);
                }
                // Only minutes, such as 1.5, gives 90000 ms; with both fields empty no case holds
                // and length keeps its value.
                if ((second_value.getText().length() == 0) &&
                        (minute_value.getText().length() !=0)) {
                    length = (long) (Double.parseDouble(minute_value.getText().toString()) * 60000);
                }
            } catch (NumberFormatException e) {
                // Text that is no number, such as a lone ".", also leaves length as it was.
            }
            // Runs even when the input was rejected, so the count always restarts from length, new
            // or old.
            reset();
        }
    };  


    private OnClickListener resetClickListener = new OnClickListener() {
        public void onClick(View v) {
            reset();

        }
    };



    /**
     * Cancels the current count and forgets any earlier stop, leaving a full, stopped count at
     * length.
     */
    public void reset() {
        finaltimer.cancel();
        prevTimeRemaining = 0;

        finaltimer = new MyCount(length, 1000);
        timeDisplay.setText(formatTime(length));
        state = 0;
    }


    public class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            // Each new count shows its starting value here, which is how onCreate, Stop and reset
            // update the display.
            timeDisplay.setText(formatTime(millisInFuture));
        }
        
        @Override
        public void onFinish() {
            // Rearm with the full length so Start works again after a finish. The new count
            // writes its length to the display, so "Finished!" comes after it.
            finaltimer  = new MyCount(length, 1000);
            prevTimeRemaining = 0;
            timeDisplay.setText("Finished!");
            state = 0;

            // The box is read at finish time, so changing it during the countdown still takes
            // effect.
            CheckBox responseCheckbox = (CheckBox) findViewById (R.id.CheckBox01);

            boolean playMusic = responseCheckbox.isChecked();
            if (playMusic)
                playMusic();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Called about every 1000 ms with the milliseconds left; 65000 shows as "01 : 05".
            timeDisplay.setText(formatTime(millisUntilFinished));       
        }
    }

    /**
     * Formats milliseconds as "mm : ss".
     */
    public String formatTime(long millis) {
        // Whole hours drop out: 3725000 ms is 3725 s, or 62 minutes, which the modulo turns into
        // "02 : 05".
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        seconds %= 60;
        minutes %= 60;

        String secondsD = String.valueOf(seconds);
        String minutesD = String.valueOf(minutes);

        if (seconds < 10)
            secondsD = "0" + seconds;
        if (minutes < 10)
            minutesD = "0" + minutes;

        String time = new StringBuilder()
                .append(minutesD)
                .append(" : ")        
                .append(secondsD)
                .toString();

        return time;
    }

    public void playMusic() {
        // Starts three players in turn without waiting for any to end; each releases itself when
        // its playback completes.
        int c = 0;
        while (c < 3) {
            MediaPlayer player = MediaPlayer.create(this, R.raw.alarmsamp);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            player.start();
            c = c + 1;
        }
    }


}
