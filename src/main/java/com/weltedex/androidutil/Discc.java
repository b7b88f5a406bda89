/*
 * Shows the price left after a percentage discount: the price typed into bill_value, less the
 * share set on the seek bar, rounded to cents. Text changes and bar moves both lead to calculate,
 * which reads the current field and bar each time. The reset button puts the price back to 19.99,
 * and that text change in turn recalculates. A short toast appears when the screen is created.
 */
package com.weltedex.androidutil;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

public class Discc extends Activity {
    private Button reset_button;
    private TextView item_display;
    private EditText bill_value;
    private TextView item_cost;
    private TextView percent_value;
    SeekBar percent_bar;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

          setContentView(R.layout.discc);
			Toast toast = Toast.makeText(this, R.string.create_label, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
        
        bill_value = (EditText)findViewById(R.id.bill_value);
        bill_value.addTextChangedListener(new TextWatcher() {
		public void afterTextChanged(Editable s) {    
        }
        
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
             // Copies the text as it was before the edit. When the field is emptied, onTextChanged
             // skips its update, so item_display keeps the text from just before the field was
             // emptied.
             item_display.setText(bill_value.getText().toString());
        }
        
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        	//skip empty input
        if(bill_value.getText().length() != 0){
        	item_display.setText(bill_value.getText().toString());
        	calculate();	    
        	}
        }
        });
        
        // This EditText control will pop up keyboard first.
        bill_value.requestFocus();
        
        item_display = (TextView) findViewById(R.id.item_display);
        
        item_cost = (TextView) findViewById(R.id.item_cost);
                
        reset_button = (Button) findViewById(R.id.reset_button);
        reset_button.setOnClickListener(mClickListener);
        
        percent_bar = (SeekBar) findViewById(R.id.SeekBar01);
        percent_bar.setOnSeekBarChangeListener(percent_listener);
        percent_value = (TextView) findViewById(R.id.percent_value);
        
        // start needs every view lookup above done, since it reads the bar and both text views.
        start();
        
    }


	protected void reset() {
		// Setting the text fires the watcher, which updates the display and the cost. The bar
		// keeps its position, and the percent label is only refreshed.
		bill_value.setText("19.99");
		item_display.setText(bill_value.getText().toString());
		percent_value.setText(String.valueOf(percent_bar.getProgress()) + "% off");
		bill_value.requestFocus();
	}

	//Setup so program runs on start
	protected void start() {
		item_display.setText(bill_value.getText().toString());
		percent_value.setText(String.valueOf(percent_bar.getProgress()) + "% off");
		calculate();
	}

	//Re-calculate final cost
	protected void calculate(){
			// i is the percent still paid. Example: 19.99 with the bar at 25 gives 75 × 19.99 /
			// 100 = 14.9925, shown as 14.99.
			double i = 100 - percent_bar.getProgress();
			// Text that is no number, such as a lone "." or an empty field, leaves the last cost.
			double b;
			try {
				b = Double.parseDouble(bill_value.getText().toString());
			} catch (NumberFormatException e) {
				return;
			}
		    
			b = ((i*b)/100.0);
			item_cost.setText(round2(b).toString());
	}
	
	public static Double round2(Double num)
	{
		return Math.round(num * 100.0) / 100.0;
	}
	
  //update percentage and cost when the bar moves
  private SeekBar.OnSeekBarChangeListener percent_listener = new SeekBar.OnSeekBarChangeListener() {
        public void onStopTrackingTouch(SeekBar seekBar) { }

        public void onStartTrackingTouch(SeekBar seekBar) {  }

        public void onProgressChanged(SeekBar seekBar, int progress,
                boolean fromUser) {
            	// Reads the bar itself rather than progress; both hold the same value here.
            	percent_value.setText(String.valueOf(percent_bar.getProgress()) + "% off");
				calculate();		
        }
  };

	//reset form on click
  private View.OnClickListener mClickListener = new View.OnClickListener() {
      public void onClick(View v) {
      	reset();		
	  }
};
}
