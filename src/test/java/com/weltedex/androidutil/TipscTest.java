/*
 * Checks the tip calculator: a bill split among people, reset to its defaults, and an alert with
 * empty results for each kind of invalid input. Each invalid case opens a new screen, so no result
 * from an earlier case can remain.
 */
package com.weltedex.androidutil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TipscTest {

    /**
     * The four result views, in the order of the expected values below.
     */
    private static final int[] RESULTS = { R.id.txtTipAmount, R.id.txtTotalAmount, R.id.txtTipPerPerson,
            R.id.txtTotalPerPerson };

    private static String text(Activity tips, int id) {
        return ((TextView) tips.findViewById(id)).getText().toString();
    }

    private static void type(Activity tips, String bill, String people) {
        ((TextView) tips.findViewById(R.id.bill_value)).setText(bill);
        ((TextView) tips.findViewById(R.id.number_value)).setText(people);
        tips.findViewById(R.id.calculate_button).performClick();
    }

    @Test
    public void splitsTheBillAndResets() {
        Tipsc tips = UtilityTest.open(R.id.tipsc_button, Tipsc.class).get();
        type(tips, "30", "2");
        // A bill of 30 at 15 percent gives a 4.5 tip and 34.5 in all; split between 2 that is 2.25
        // and 17.25 each.
        String[] expected = { "4.5", "34.5", "2.25", "17.25" };
        for (int i = 0; i < RESULTS.length; i++) {
            assertEquals(expected[i], text(tips, RESULTS[i]));
        }

        tips.findViewById(R.id.reset_button).performClick();
        // After reset the bill reads 30, people 1 and percent 15, and the results are cleared.
        assertEquals("30", text(tips, R.id.bill_value));
        assertEquals("1", text(tips, R.id.number_value));
        assertEquals("15", text(tips, R.id.percent_value));
        assertEquals("", text(tips, R.id.txtTotalAmount));
    }

    @Test
    public void invalidInputShowsAnAlert() {
        // A zero or empty people count and a zero, empty or unparsable bill each have their own
        // message.
        String[][] cases = { { "30", "0", "Enter a valid number of people" },
                { "0", "2", "Enter a valid value for bill amount" },
                { "", "2", "Enter a valid value for bill amount" },
                { ".", "2", "Enter a valid value for bill amount" },
                { "30", "", "Enter a valid number of people" } };
        for (String[] c : cases) {
            Tipsc tips = UtilityTest.open(R.id.tipsc_button, Tipsc.class).get();
            type(tips, c[0], c[1]);
            assertEquals(c[2], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            for (int id : RESULTS) {
                assertEquals("", text(tips, id));
            }
        }
    }
}
