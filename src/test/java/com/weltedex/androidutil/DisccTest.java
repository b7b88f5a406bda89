/*
 * Checks the discount screen, reached through the menu, at its starting values, after a bill
 * change plus a seek bar move, with blank input, and after reset. Reading the text views straight
 * after each change tests that the cost is recalculated as the inputs change, with no extra click.
 */
package com.weltedex.androidutil;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.SeekBar;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DisccTest {

    private static String text(Activity discount, int id) {
        return ((TextView) discount.findViewById(id)).getText().toString();
    }

    @Test
    public void discountsThePrice() {
        Discc discount = UtilityTest.open(R.id.discc_button, Discc.class).get();
        assertEquals("14.99", text(discount, R.id.item_cost));
        assertEquals("25% off", text(discount, R.id.percent_value));

        TextView bill = (TextView) discount.findViewById(R.id.bill_value);
        bill.setText("100");
        ((SeekBar) discount.findViewById(R.id.SeekBar01)).setProgress(30);
        // A bill of 100 at 30 percent off gives 70.0.
        assertEquals("70.0", text(discount, R.id.item_cost));
        assertEquals("30% off", text(discount, R.id.percent_value));
        assertEquals("100", text(discount, R.id.item_display));

        // Setting "." and then "" checks that unparsable and empty bills leave the last cost,
        // 70.0, while the percent still follows the seek bar.
        bill.setText(".");
        bill.setText("");
        ((SeekBar) discount.findViewById(R.id.SeekBar01)).setProgress(40);
        assertEquals("70.0", text(discount, R.id.item_cost));
        assertEquals("40% off", text(discount, R.id.percent_value));

        discount.findViewById(R.id.reset_button).performClick();
        assertEquals("19.99", text(discount, R.id.bill_value));
        assertEquals("11.99", text(discount, R.id.item_cost));
    }
}
