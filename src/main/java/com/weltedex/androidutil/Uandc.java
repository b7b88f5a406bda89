package com.weltedex.androidutil;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Unit converter shell. Each tab runs its own converter activity through an Intent.
 */
public class Uandc extends TabActivity {

    private String TAG = "Unit Converter";
    
    private     EditText bill_value;    
    private    TextView percent_value;    
    private TextView item_display;
    private TextView item_cost;
    private Button reset_button;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uandc);
        Toast toast;
        toast = Toast.makeText(this, R.string.create_label, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

        Resources res = getResources(); // Resource object to get Drawables
        TabHost tabHost = getTabHost();  // The activity TabHost
        TabHost.TabSpec spec;  // Resusable TabSpec for each tab
        Intent intent;  // Reusable Intent for each tab


        
    	/* Create an Intent to launch an Activity for the tab (to be reused) */
        intent = new Intent().setClass(this, Length.class);

        /* Initialize a TabSpec for each tab and add it to the TabHost */
        spec = tabHost.newTabSpec("length").setIndicator("Length",
                          res.getDrawable(R.drawable.length_tab))
                      .setContent(intent);
        // Tabs are indexed in the order they are added; this one is index 0.
        tabHost.addTab(spec);

        /* Create an Intent to launch an Activity for the tab (to be reused) */
        intent = new Intent().setClass(this, Area.class);

        /* Initialize a TabSpec for each tab and add it to the TabHost */
        spec = tabHost.newTabSpec("area").setIndicator("Area",
                          res.getDrawable(R.drawable.area_tab))
                      .setContent(intent);
        tabHost.addTab(spec);        

        /* Create an Intent to launch an Activity for the tab (to be reused) */
        intent = new Intent().setClass(this, Volume.class);

        /* Initialize a TabSpec for each tab and add it to the TabHost */
        spec = tabHost.newTabSpec("volume").setIndicator("Volume",
                          res.getDrawable(R.drawable.volume_tab))
                      .setContent(intent);
        tabHost.addTab(spec);

        /* Create an Intent to launch an Activity for the tab (to be reused) */
        intent = new Intent().setClass(this, Weight.class);

        /* Initialize a TabSpec for each tab and add it to the TabHost */
        spec = tabHost.newTabSpec("weight").setIndicator("Weight",
                          res.getDrawable(R.drawable.weight_tab))
                      .setContent(intent);

        // Fourth tab, index 3.
        tabHost.addTab(spec);    
        
        // Index 2 is the third tab added, Volume, so it opens first. Reordering the addTab calls
        // changes which tab that is.
        tabHost.setCurrentTab(2);
    }


}
