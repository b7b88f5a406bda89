/*
 * Tests the unit converter, a tab host of four converter activities: length, area, volume and
 * weight. tab opens the converter from the menu and takes the current tab's activity from the
 * local activity manager, and convert sets the value and both spinners before idling the main
 * looper. The tests check each tab's starting result, conversions, and that empty or unparsable
 * input leaves the result shown.
 */
package com.weltedex.androidutil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UandcTest {

    /**
     * Opens the converter from the menu and shows the tab at index.
     */
    private static Activity tab(int index) {
        Uandc uandc = UtilityTest.open(R.id.uandc_button, Uandc.class).get();
        uandc.getTabHost().setCurrentTab(index);
        // Each tab's content is an activity run by the tab host's LocalActivityManager, which
        // TabHostShadows lets start.
        return uandc.getLocalActivityManager().getCurrentActivity();
    }

    private static String result(Activity converter) {
        return ((TextView) converter.findViewById(R.id.length_convert_result)).getText().toString();
    }

    /**
     * Types value, picks the units in the converter's two spinners, and reads the result.
     */
    private static String convert(Activity converter, String value, int from, int fromUnit, int to, int toUnit) {
        ((EditText) converter.findViewById(R.id.convert_value_length)).setText(value);
        ((Spinner) converter.findViewById(from)).setSelection(fromUnit);
        ((Spinner) converter.findViewById(to)).setSelection(toUnit);
        // setSelection takes effect at the next layout, so idling runs it and the converter's
        // update before the result is read.
        shadowOf(Looper.getMainLooper()).idle();
        return result(converter);
    }

    @Test
    public void opensOnTheVolumeTab() {
        Uandc uandc = UtilityTest.open(R.id.uandc_button, Uandc.class).get();
        TabHost tabs = uandc.getTabHost();
        assertEquals(4, tabs.getTabWidget().getTabCount());
        // Index 2, the volume tab, is current on opening.
        assertEquals(2, tabs.getCurrentTab());
        Activity volume = uandc.getLocalActivityManager().getCurrentActivity();
        assertEquals(Volume.class, volume.getClass());
        assertEquals("0.5283 Gallons", result(volume));
    }

    @Test
    public void length() {
        Activity length = tab(0);
        assertEquals("0.3937 Inches", result(length));
        // Positions 5 and 3 in the two spinners turn 1 into 3.2808 Feet.
        assertEquals("3.2808 Feet", convert(length, "1", R.id.spinner1, 5, R.id.spinner2, 3));
    }

    @Test
    public void area() {
        Activity area = tab(1);
        assertEquals("0.0929 Sq. meters", result(area));
        assertEquals("4.0469 Sq. km.", convert(area, "1000", R.id.spinner3, 7, R.id.spinner4, 5));
    }

    @Test
    public void volume() {
        Activity volume = tab(2);
        assertEquals("0.5283 Gallons", result(volume));
        assertEquals("2.0 Pints", convert(volume, "1", R.id.spinner5, 3, R.id.spinner6, 2));
    }

    @Test
    public void weight() {
        Activity weight = tab(3);
        assertEquals("35.274 Ounces", result(weight));
        assertEquals("2000.0 grams", convert(weight, "2", R.id.spinner7, 2, R.id.spinner8, 1));
        assertEquals("2.2046 Pounds", convert(weight, "1", R.id.spinner7, 2, R.id.spinner8, 3));
        // An empty field is skipped and leaves the last result.
        ((EditText) weight.findViewById(R.id.convert_value_length)).setText("");
        assertEquals("2.2046 Pounds", result(weight));
    }

    @Test
    public void unparsableOrEmptyValueKeepsTheLastResult() {
        int[] fromSpinners = { R.id.spinner1, R.id.spinner3, R.id.spinner5, R.id.spinner7 };
        for (int i = 0; i < fromSpinners.length; i++) {
            Activity converter = tab(i);
            String last = result(converter);
            EditText value = (EditText) converter.findViewById(R.id.convert_value_length);
            // Neither "." nor "-" parses as a number, so the result stays.
            value.setText(".");
            value.setText("-");
            assertEquals(last, result(converter));
            // With the field empty, changing a unit must also leave the result.
            value.setText("");
            ((Spinner) converter.findViewById(fromSpinners[i])).setSelection(1);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(last, result(converter));
        }
    }
}
