/*
 * Converts a weight between two units picked from spinners and shows the result as the user types.
 * Milligrams are the common unit: calculate multiplies by the factor for fromint, divides by the
 * factor for toint, rounds to four places and adds the suffix for toint. Position 0 is milligrams
 * and has no case in either switch, so it passes through unchanged. Conversion runs on non-empty
 * text changes, on spinner choices and once in onCreate.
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

public class Weight extends Activity {


    private EditText    convert_value;    
    private TextView length_convert_result;

    /**
     * Positions in R.array.units_weight_array; 0 to 5 are handled, and the order must match the
     * switches and getUnitSuffix.
     */
    private int fromint;
    private int toint;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weight);

        length_convert_result = (TextView) findViewById(R.id.length_convert_result);
        convert_value = (EditText) findViewById(R.id.convert_value_length);

        convert_value.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after){
            }
            public void onTextChanged(CharSequence s, int start, int before, int count){
                // An emptied field leaves the last result showing.
                if (convert_value.getText().length() != 0){
                    calculate();
                }
            }
        });

        Spinner s = (Spinner) findViewById(R.id.spinner7);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, R.array.units_weight_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        s.setAdapter(adapter);
        // Starts from kg (2) to Ounces (4), with the mirror fields set by hand to match.
        s.setSelection(2);
        fromint = 2;

        Spinner t = (Spinner) findViewById(R.id.spinner8);
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(
                this, R.array.units_weight_array, android.R.layout.simple_spinner_item);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        t.setAdapter(adapter2);
        t.setSelection(4);
        toint = 4;

        s.setOnItemSelectedListener(OneOnItemSelectedListener);
        t.setOnItemSelectedListener(TwoOnItemSelectedListener);

        // Needs numeric text in the field at creation, or no result shows until it changes.
        calculate();
    }


    private OnItemSelectedListener OneOnItemSelectedListener = new OnItemSelectedListener() {
        public void onItemSelected(AdapterView<?> parent,
                View view, int pos, long id) {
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

        // Example: 1 kg becomes 1 * 1000000 = 1000000 mg.
        switch (fromint){
        case 1: input = 1000 * input; break; //gram to mg
        case 2: input = 1000000 * input; break; //kg to mg
        case 3: input = 453592 * input; break; //lb to mg
        case 4: input = 28349.5 * input; break; //ounce to mg
        // The int literal fits in an int and becomes a double once multiplied by input.
        case 5: input = 1000000000 * input; break; //metric ton to mg
        }

        // Continuing, to ounces 1000000 / 28349.5 = 35.27399..., shown as "35.274 Ounces"; 2
        // Pounds to kg gives 907184 mg and then 0.9072.
        switch (toint){
        // The 1.0 forces floating-point division; the ounce line needs none because 28349.5 is
        // already a double.
        case 1: input = 1.0 / 1000 * input; break; //mg to gram
        case 2: input = 1.0 / 1000000 * input; break; //mg to kg
        case 3: input = 1.0 / 453592 * input; break; //mg to lb
        case 4: input = 1 / 28349.5 * input; break; //mg to oz
        case 5: input = 1.0 / 1000000000 * input; break; //mg to ton
        }

        length_convert_result.setText(round4(input).toString() + " " + getUnitSuffix(toint) );
    }


    public String getUnitSuffix(int position) {
        String suffix = "";
        switch (position) {
        case 0:
            suffix = "mg.";
            break;  
        case 1:
            suffix = "grams";
            break;    
        case 2:
            suffix = "kg.";
            break;
        case 3:
            suffix = "Pounds";
            break;    
        case 4:
            suffix = "Ounces";
            break;       
        case 5:
            suffix = "Tons.";
            break;   
        default:
            suffix = "units";
            break;
        }
        return suffix;
    }

    /**
     * Multiplies by 10000, rounds and divides back: 35.27399 becomes 352739.9, then 352740, then
     * 35.274.
     */
    public static Double round4(Double num) {
        double result = num*10000;
        result = Math.round(result);
        result = result/10000;
        return result;
    }  
}
