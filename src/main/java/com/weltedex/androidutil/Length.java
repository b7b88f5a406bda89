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

/**
 * Converts a length between the eight units of units_length_array by scaling through millimetres.
 * Positions 0–7 must match both calculate switches and getUnitSuffix.
 */
public class Length extends Activity {
    
    private EditText convert_value;
    private TextView length_convert_result;
    private int toint;
    private int fromint;
    private String unitsuffix;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.length);
        
        length_convert_result = (TextView) findViewById(R.id.length_convert_result);
        
        convert_value = (EditText)findViewById(R.id.convert_value_length);
        convert_value.addTextChangedListener(new TextWatcher() {
		public void afterTextChanged(Editable s) {    
        }
        
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        
        // Empty text is skipped because Double.parseDouble throws on it.
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        	//skip empty input
         if(convert_value.getText().length() != 0){
        	calculate();
        }
        }
        });
        
        Spinner s = (Spinner) findViewById(R.id.spinner1);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, R.array.units_length_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        s.setAdapter(adapter);
        s.setSelection(0);
        // This must equal the index passed to setSelection, since calculate runs below before any
        // selection callback.
        fromint = 0;
        
        Spinner t = (Spinner) findViewById(R.id.spinner2);
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(
                this, R.array.units_length_array, android.R.layout.simple_spinner_item);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        t.setAdapter(adapter2);
        t.setSelection(2);
        toint = 2;
        unitsuffix = "Inch";
        
        s.setOnItemSelectedListener(OneOnItemSelectedListener);
        t.setOnItemSelectedListener(TwoOnItemSelectedListener);
        
        // The layout's initial text must parse as a number.
        calculate();
    }
    
    //Function to calculate units
    public void calculate()
    {
    	//Convert input value to millimeters
        // Text that is no number, such as a lone "." or "-", leaves the last result.
        double input;
        try {
            input = Double.parseDouble(convert_value.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
    	
        // Step one scales the value to millimetres. An index outside 0–7 leaves it unchanged. For
        // example, 10 mm stays 10.
        switch (fromint) {
	    	case 0:  //mm. Used as canonical units
	    		input = input*1; 
				break;
	    	case 1:  //cm.
	    		 input = input*10;
				break;
	    	case 2:  //inches
		    	 // The inch factor is 25.4, and the inch case in step two holds exactly its
		    	 // reciprocal, so inch to inch returns the input. Each pair of factors must stay
		    	 // reciprocal.
		    	 input = input*25.4;	
				break;
	    	case 3: //feet
		    	 input = input*304.8;	
				break;
	    	case 4:  //yards
				 input = input*914.4;
				break;
	    	case 5: //meters
	    		 input = input*1e3;
	    		break;
	    	case 6: //km
	    		 input = input*1e6;
	    		break;
	    	case 7:  //miles
	    		 input = input*1.60935e6;
	    		break;
        }
        
        //Convert to output units
        switch (toint) {
	    	// Step two multiplies by the reciprocal factor. Continuing the example into inches,
	    	// the default pair, 10 × 0.03937007874015748 is shown as 0.3937.
	    	case 0: //mm
				input = input*1; 
				break;
	    	case 1: //cm
	    		 input = input*0.1;
				break;
	    	case 2: //inches
	    		 input = input*0.03937007874015748;
				break;
	    	case 3: //feet
		    	 input = input*0.0032808398950131233;
				break;
	    	case 4: //yards
	    		 input = input*0.0010936132983377078;
				break;
	    	case 5: //meters
				input = input*1e-3;
				break;
	    	case 6: //km
	    		input = input*1e-6;
				break;
	    	case 7: //miles
	    		input = input*6.213688756330195e-07;
				break;
        }
               
        
        //Round calculated value 
        length_convert_result.setText(round4(input).toString() + " " + getUnitSuffix(toint));
        
    }

    /**
     * Rounds half up to four decimals. Math.round returns a long, so results above about 9.2e14
     * clamp to Long.MAX_VALUE / 10000.
     */
    public static Double round4(Double num)
	{
		return Math.round(num * 10000.0) / 10000.0;
	}
    
    //Simple function to change units display
    public String getUnitSuffix(int input)
    {
		// This value is returned for any index outside 0–7.
		String unitsuffix = "Units";
	
        switch (input) {
	    	case 0: //Milli is canonical units
	    		unitsuffix = "Millimeters"; 
				break;
	    	case 1:  // Centi
	    		unitsuffix = "Centimeters"; 
	    		break;
	    	case 2:  //Inches
    		unitsuffix = "Inches"; 
    		break;
	    	case 3:  //Feet
    		unitsuffix = "Feet"; 
    		break;
	    	case 4:  //Yards
    		unitsuffix = "Yards"; 
    		break;
	    	case 5:  //meters
    		unitsuffix = "Meters"; 
    		break;
	    	case 6:  //Kilo
    		unitsuffix = "Kilometers"; 
    		break;
	    	case 7:  //Miles
    		unitsuffix = "Miles"; 
    		break;
        }
		return unitsuffix;
    }
    
    //Listen for changes in units drop down boxes
    private AdapterView.OnItemSelectedListener OneOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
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
