/*
 * Main menu: each button opens another screen of the app through one shared click handler.
 * onCreate registers this activity as the listener of every button, and onClick switches on the
 * clicked view's id to start the notepad, unit converter, tip calculator, discount calculator,
 * stopwatch or timer activity. The flashlight button first asks for a colour in a dialog and
 * passes the chosen position to Flash. Exit finishes this activity.
 */
package com.weltedex.androidutil;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

public class Utility extends Activity implements OnClickListener {
	private static final String TAG = "Sudoku";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
    	// Registering this activity on each button is what routes its clicks to onClick below.
    	View NotepadButton = findViewById(R.id.notepad_button);
    	NotepadButton.setOnClickListener(this);
    	View TipscButton = findViewById(R.id.tipsc_button);
    	TipscButton.setOnClickListener(this);
    	View DisccButton = findViewById(R.id.discc_button);
    	DisccButton.setOnClickListener(this);
    	View StwatchButton = findViewById(R.id.stwatch_button);
    	StwatchButton.setOnClickListener(this);
    	View TimerButton = findViewById(R.id.timer_button);
    	TimerButton.setOnClickListener(this);
    	View UandcButton = findViewById(R.id.uandc_button);
    	UandcButton.setOnClickListener(this);
    	View FlashButton = findViewById(R.id.flash_button);
    	FlashButton.setOnClickListener(this);    	
    	View ExitButton = findViewById(R.id.exit_button);
    	ExitButton.setOnClickListener(this);
    	
    }

	
	/**
	 * Ids not listed here match no case and do nothing.
	 */
	@Override
	public void onClick(View v) {
	    // do something when the button is clicked
		switch (v.getId()) {
		case R.id.flash_button:
            // No activity starts yet; that waits for a choice in the dialog.
            openNewFlashlightDialog();
            break;
		case R.id.notepad_button:{
	            // User clicked the Notepad button
	            Intent note = new Intent(this, NotesList.class);
	            startActivity(note);
	            break;
        }
		case R.id.uandc_button:{
	            // User clicked the unit converter button
	            Intent conv = new Intent(this, Uandc.class);
	            startActivity(conv);
	            break;
        }
        case R.id.tipsc_button:{
            // User clicked the tips calculator button
            Intent tipi = new Intent(this, Tipsc.class);
            startActivity(tipi);
            break;
        }
		case R.id.discc_button:{
            // User clicked the discount calculator button
            Intent disi = new Intent(this, Discc.class);
            startActivity(disi);
            break;
        }
		case R.id.stwatch_button:{
            // User clicked the stopwatch button
            Intent stwa = new Intent(this, Stwatch.class);
            startActivity(stwa);
            break;
        }
		case R.id.timer_button:{
            // User clicked the timer button
            Intent time = new Intent(this, Timer.class);
            startActivity(time);
            break;
        }        	
		case R.id.exit_button:
            finish();
            break;
		}
	}


    /**
     * The list rows come from R.array.color_selection, and the tapped row's zero-based position is
     * handed to startLight.
     */
    private void openNewFlashlightDialog() {
        new AlertDialog.Builder(this)
            .setTitle(R.string.new_flashlight_title)
            .setItems(R.array.color_selection,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialoginterface, int i) {
                            startLight(i);
                        }
                    })
            .show();
    }

    /**
     * Flash receives the position under the key "color_choice", so the order of
     * R.array.color_selection decides what each number means.
     */
    private void startLight(int i) {
        Log.d(TAG, "clicked on " + i);
        Intent intd = new Intent(this, Flash.class);
        intd.putExtra("color_choice", i);
        startActivity(intd);
    }
}
