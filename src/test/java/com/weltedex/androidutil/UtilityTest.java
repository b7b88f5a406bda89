/*
 * Tests the menu activity and provides open, the helper the other screen tests use to reach their
 * screen the way a user would. open clicks a menu button, checks that the started intent names the
 * expected class, and builds that activity from the same intent so its extras arrive intact. The
 * tests check the launcher entry, each button's target, the flash colour list and exit.
 */
package com.weltedex.androidutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

    /**
     * Clicks a button of the menu and builds the screen that it starts.
     */
    static <T extends Activity> ActivityController<T> open(int button, Class<T> screen) {
        Utility menu = Robolectric.buildActivity(Utility.class).setup().get();
        menu.findViewById(button).performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        // Fails here if the button starts another screen, before the wrong activity is built.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup();
    }

    @Test
    public void launcherStartsTheMenu() {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the manifest's launcher activity for the app's own package.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Utility.class.getName(), launch.getComponent().getClassName());
        Activity menu = Robolectric.buildActivity(Utility.class, launch).setup().get();
        assertEquals("Notepad", ((TextView) menu.findViewById(R.id.notepad_button)).getText().toString());
    }

    @Test
    public void eachButtonStartsItsScreen() {
        Utility menu = Robolectric.buildActivity(Utility.class).setup().get();
        int[] buttons = { R.id.notepad_button, R.id.uandc_button, R.id.tipsc_button, R.id.discc_button,
                R.id.stwatch_button, R.id.timer_button };
        Class<?>[] screens = { NotesList.class, Uandc.class, Tipsc.class, Discc.class, Stwatch.class,
                Timer.class };
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // getNextStartedActivity consumes each recorded intent, so every loop step reads the
            // one its click just started.
            assertEquals(screens[i].getName(),
                    shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }

        menu.findViewById(R.id.flash_button).performClick();
        // The flash button opens a dialog of colour names instead of starting a screen; its first
        // and last items are checked.
        CharSequence[] colours = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
        assertEquals("White", colours[0]);
        assertEquals("Orange", colours[6]);

        menu.findViewById(R.id.exit_button).performClick();
        assertTrue(menu.isFinishing());
    }
}
