/*
 * Shows one full-screen view whose background is one of seven colour resources, picked by the
 * intent's "color_choice" index.
 */
package com.weltedex.androidutil;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Flashlight screen. It fills the whole screen with the colour picked in Utility's list.
 */
public class Flash extends Activity {

    /**
     * In the order of R.array.color_selection, whose position arrives as "color_choice".
     */
    private static final int[] COLORS = { R.color.white, R.color.red, R.color.green, R.color.blue,
            R.color.yellow, R.color.pink, R.color.orange };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View light = new View(this);
        // A missing extra gives index 0, so the screen is white.
        light.setBackgroundResource(COLORS[getIntent().getIntExtra("color_choice", 0)]);
        setContentView(light);
    }
}
