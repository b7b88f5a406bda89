/*
 * Converts an area typed into a text field from one unit to another and shows the result to four
 * decimals with a unit name. Each text change and each pick in either unit spinner stores the
 * spinner position in fromint or toint and reruns calculate. calculate first scales the input to
 * square centimeters by the source factor, then down by the target factor. Both spinners share one
 * unit array, so its order must match the case numbers in both switches and in getUnitSuffix.
 */
package com.weltedex.androidutil;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

public class Area extends Activity {
    
    private EditText convert_value;
    private TextView length_convert_result;
    /**
     * These fields hold spinner positions 0 to 7 for the handled units. A position with no case
     * leaves the value unchanged in that step and shows the suffix "Units".
     */
    private int toint;
    private int fromint;

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.area);
        
        length_convert_result = (TextView) findViewById(R.id.length_convert_result);
        
        convert_value = (EditText)findViewById(R.id.convert_value_length);
        // Only onTextChanged acts, and an empty field skips calculate, so the last result stays on
        // screen.
        convert_value.addTextChangedListener(new TextWatcher() {
		public void afterTextChanged(Editable s) {    
        }
        
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        	
        }
        
        public void onTextChanged(CharSequence s, int start, int before, int count) {
//        	skip empty input
         if(convert_value.getText().length() != 0){
        	calculate();
        }
        }
        });
        
        Spinner s = (Spinner) findViewById(R.id.spinner3);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, R.array.units_area_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        s.setAdapter(adapter);
        // fromint and toint are set by hand to the same positions as the spinners, so the first
        // calculate below already converts square feet to square meters.
        s.setSelection(2);
        fromint = 2;
        
        Spinner t = (Spinner) findViewById(R.id.spinner4);
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(
                this, R.array.units_area_array, android.R.layout.simple_spinner_item);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        t.setAdapter(adapter2);
        t.setSelection(4);
        toint = 4;
        
        s.setOnItemSelectedListener(OneOnItemSelectedListener);
        t.setOnItemSelectedListener(TwoOnItemSelectedListener);
        
        // This runs once at start with whatever text the layout puts in the field; a non-number
        // returns early and leaves the result view untouched.
        calculate();
    }
    
    //Function to calculate units
    public void calculate()
    {
    	//Convert input value to metric units
        // Text that is no number, such as a lone "." or "-", leaves the last result.
        double input;
        try {
            input = Double.parseDouble(convert_value.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
    	
        // Example with the default pair: 1 square foot becomes 929.03 square centimeters here,
        // then 0.092903 after the 0.0001 meter factor, shown as "0.0929 Sq. meters".
        switch (fromint) {
	    	case 0:  //sq cm. Used as canonical units
	    		input = input*1; 
				break;
	    	case 1:  //sq. inches
	    		 input = input*6.4516;
				break;
	    	case 2:  //sq. feet
		    	 input = input*929.03;	
				break;
	    	case 3: //sq. yards
		    	 input = input*8361.269999999999;	
				break;
	    	case 4:  //sq. meters
				 input = input*10000;
				break;
	    	case 5: //km
	    		 input = input*10000000000.0;
	    		break;
	    	case 6: //miles
	    		 input = input*2.5899899999999996E10;
	    		break;
	    	case 7:  //acres
	    		 input = input*40468600;
	    		break;
        }
        
        //Convert to output units
        switch (toint) {
	    	// Each target factor is the reciprocal of the source factor with the same number, so
	    	// picking the same unit on both sides gives back the input up to rounding.
	    	case 0: //sq cm is canonical units
				input = input*1; 
				break;
	    	case 1: //sq. in.
	    		 input = input*0.15500031000062;
				break;
	    	case 2: //sq. ft.
	    		 input = input*0.0010763915051182416;
				break;
	    	case 3: //sq. yds.
		    	 input = input*0.00011959905612424908;
				break;
	    	case 4: //sq. meters.
	    		 input = input*0.0001;
				break;
	    	case 5: //km
	    		input = input*1e-10;
				break;
	    	case 6: //miles
	    		input = input*3.861018768412234e-11;
				break;
	    	case 7: //acres
	    		input = input*2.4710516301527606e-08;
				break;
        }
               
        
        //Round calculated value 
        length_convert_result.setText(round4(input).toString() + " " + getUnitSuffix(toint));
        
    }

    /**
     * Math.round gives a long, so dividing by 10000.0 turns it back into a double rounded to four
     * places; for example, 0.092903 becomes 0.0929.
     */
    public static Double round4(Double num)
	{
		return Math.round(num * 10000.0) / 10000.0;
	}
    
    //Simple function to change units display
    public String getUnitSuffix(int input)
    {
		String unitsuffix = "Units";
	
        switch (input) {
	    	case 0: //sq cm is canonical units
	    		unitsuffix = "Sq. cm."; 
				break;
	    	case 1:  //sq. inches
	    		unitsuffix = "Sq. in."; 
	    		break;
	    	case 2:  //sq. feet
    		unitsuffix = "Sq. ft."; 
    		break;
	    	case 3:  //sq. yards
    		unitsuffix = "Sq. yd."; 
    		break;
	    	case 4:  //sq. meters
    		unitsuffix = "Sq. meters"; 
    		break;
	    	case 5:  //km
    		unitsuffix = "Sq. km."; 
    		break;
	    	case 6:  //miles
    		unitsuffix = "Sq. miles"; 
    		break;
	    	case 7:  //acres
    		unitsuffix = "Acres"; 
    		break;
        }
		return unitsuffix;
    }
    
    //Listen for changes in units drop down boxes
    private AdapterView.OnItemSelectedListener OneOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
		// Reruns calculate on each pick, so the shown value follows the new source unit without
		// retyping.
		public void onItemSelected(AdapterView<?> parent,
				View view, int pos, long id) {
				
			fromint = pos;
			calculate();		
		}

		public void onNothingSelected(AdapterView parent) {
		  // Do nothing.
		}
  };

	private AdapterView.OnItemSelectedListener TwoOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
		public void onItemSelected(AdapterView<?> parent,
				View view, int pos, long id) {
				
			toint = pos;
			
			calculate();		
		}

		public void onNothingSelected(AdapterView parent) {
		  // Do nothing.
		}
  };
}
