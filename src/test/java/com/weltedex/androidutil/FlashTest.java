/*
 * Drives the colour list from the menu to Flash and reads back the colour of the view Flash set as
 * its content. It checks that the list position clicked reaches Flash as the index into its colour
 * table.
 */
package com.weltedex.androidutil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FlashTest {

    /**
     * Picks item of the menu's colour list and returns the colour that fills Flash's screen.
     */
    private static int light(int item) {
        Utility menu = Robolectric.buildActivity(Utility.class).setup().get();
        menu.findViewById(R.id.flash_button).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        // The intent Utility recorded is handed to Flash, so the extra arrives as the menu sent
        // it.
        Flash flash = Robolectric.buildActivity(Flash.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        ViewGroup content = (ViewGroup) flash.findViewById(android.R.id.content);
        // Child 0 of android.R.id.content is the view passed to setContentView.
        return ((ColorDrawable) content.getChildAt(0).getBackground()).getColor();
    }

    @Test
    public void fillsTheScreenWithThePickedColour() {
        assertEquals(Color.RED, light(1));
        assertEquals(Color.BLUE, light(3));
    }
}
