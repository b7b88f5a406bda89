/*
 * Converts a volume between two units picked from spinners and shows the result as the user types.
 * fromint and toint mirror the two spinners' positions in R.array.units_volume_array. calculate
 * turns the input into millilitres with a factor chosen by fromint, divides by a factor chosen by
 * toint, rounds to four places and appends the suffix for toint. It runs on each non-empty text
 * change, on each spinner choice and once at creation. The case numbers in both switches and in
 * getUnitSuffix must follow the order of that array.
 */
package com.weltedex.androidutil;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

public class Volume extends Activity {


    private EditText    convert_value;    
    private TextView length_convert_result;

    /**
     * Spinner positions, 0 to 9 for the units handled; any other value leaves the number unchanged
     * in calculate and labels it "Units".
     */
    private int fromint;
    private int toint;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.volume);

        length_convert_result = (TextView) findViewById(R.id.length_convert_result);
        convert_value = (EditText) findViewById(R.id.convert_value_length);

        convert_value.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after){
            }
            public void onTextChanged(CharSequence s, int start, int before, int count){
                // Clearing the field skips the update, so the last result stays on screen.
                if (convert_value.getText().length() != 0){
                    calculate();
                }
            }
        });

        Spinner s = (Spinner) findViewById(R.id.spinner5);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, R.array.units_volume_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        s.setAdapter(adapter);
        // The defaults, from Liters (0) to Gallons (4), are set on both the spinners and the
        // mirror fields, so calculate agrees with the screen before any selection event.
        s.setSelection(0);
        fromint = 0;

        Spinner t = (Spinner) findViewById(R.id.spinner6);
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(
                this, R.array.units_volume_array, android.R.layout.simple_spinner_item);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        t.setAdapter(adapter2);
        t.setSelection(4);
        toint = 4;

        s.setOnItemSelectedListener(OneOnItemSelectedListener);
        t.setOnItemSelectedListener(TwoOnItemSelectedListener);

        // The field must already hold a number here, or no result shows until it changes.
        calculate();
    }


    private OnItemSelectedListener OneOnItemSelectedListener = new OnItemSelectedListener() {
        public void onItemSelected(AdapterView<?> parent,
                View view, int pos, long id) {
            // Each choice reconverts at once from the current text.
            fromint = pos;

            calculate();
        }

        public void onNothingSelected(AdapterView parent) {
            // Do nothing.
        }
    };

    private OnItemSelectedListener TwoOnItemSelectedListener = new OnItemSelectedListener() {
        public void onItemSelected(AdapterView<?> parent,
                View view, int pos, long id) {

            toint = pos;

            calculate();
        }

        public void onNothingSelected(AdapterView parent) {
            // Do nothing.
        }
    };
  


    public void calculate() {

        // Text that is no number, such as a lone "." or "-", leaves the last result.
        double input;
        try {
            input = Double.parseDouble(convert_value.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }

        // Step one brings the value to millilitres: 2 Gallons becomes 2 * 3785.41 = 7570.82 mL.
        switch (fromint){
        case 0: input = 1000 * input; break; //Liters to mL
        case 1: input = input * 1; break; //mL to mL
        case 2: input = 473.176 * input; break; // Pints to mL
        case 3: input = 946.353 * input; break; // Quarts to mL
        case 4: input = 3785.41 * input; break; // Gallons to mL
        case 5: input = input * 1; break; // cubic cm to mL
        case 6: input = 16.3871 * input; break; // cubic in to mL
        case 7: input = 28316.8 * input; break; // cubic ft to mL
        case 8: input = 764555 * input; break; // cubic yd to mL
        case 9: input = 1000000 * input; break; // cubic m to mL
        }

        // Step two divides out the target unit: to Liters, 7570.82 mL becomes 7.57082, shown as
        // "7.5708 Liters".
        switch (toint){
        // The 1.0 keeps the division in floating point; 1 / 1000 in int arithmetic is 0.
        case 0: input = 1.0 / 1000 * input; break; //mL to Liters
        case 1: input = input * 1; break; // mL to mL
        case 2: input = input * 1 / 473.176; break; // mL to Pints
        case 3: input = input * 1 / 946.353; break; // mL to Quarts
        case 4: input = input * 1 / 3785.41; break; // mL to Gallons
        case 5: input = input * 1; break; // mL to cubic cm
        case 6: input = input * 1 / 16.3871; break; // mL to cubic in
        case 7: input = input * 1 / 28316.8; break; // mL to cubic ft 
        case 8: input = input * 1 / 764555; break; // mL to cubic yd
        case 9: input = input * 1 / 1000000; break; // mL to cubic m         
        }

        length_convert_result.setText(round4(input).toString() + " " + getUnitSuffix(toint) );
    }


    /**
     * Labels follow the same positions as the switches in calculate.
     */
    public String getUnitSuffix(int position) {
        String suffix = "";
        switch (position) {
        case 0:
            suffix = "Liters";
            break;  
        case 1:
            suffix = "mL";
            break;    
        case 2:
            suffix = "Pints";
            break;
        case 3:
            suffix = "Quarts";
            break;    
        case 4:
            suffix = "Gallons";
            break;
        case 5:
            suffix = "Cubic cm.";
            break;    
        case 6:
            suffix = "Cubic in.";
            break;       
        case 7:
            suffix = "Cubic ft.";
            break;  
        case 8:
            suffix = "Cubic yd.";
            break;    
        case 9:
            suffix = "Cubic m.";
            break;
        default:
            suffix = "Units";
            break;
        }
        return suffix;
    }

    /**
     * Keeps four decimals: 0.264172 becomes 2641.72, rounds to 2642, then 0.2642, which is what 1
     * Liter to Gallons shows.
     */
    public static Double round4(Double num) {
        double result = num*10000;
        result = Math.round(result);
        result = result/10000;
        return result;
    }  
}
