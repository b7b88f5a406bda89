/*
 * Computes a tip on a bill. It reads the bill, the number of people and a tip percent, checks
 * them, and shows the tip, the total and each person's share of both, rounded to two places. Both
 * buttons share mClickListener, which calls calculate or reset according to the clicked view's id.
 * reset clears the four results and refills the inputs with 30, 1 and 15.
 */
package com.weltedex.androidutil;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class Tipsc extends Activity {

    private String TAG = "Tips Calculator";
    
    private    EditText bill_value;    
    private EditText number_value;
    private    EditText percent_value;    
    private Button calculate_button;
    private Button reset_button;
    
    private TextView txtTipAmount;
    private TextView txtTotalAmount;
    private TextView txtTipPerPerson;
    private TextView txtTotalPerPerson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tips);
        
        Toast toast;
        toast = Toast.makeText(this, R.string.create_label, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        
        bill_value = (EditText) findViewById(R.id.bill_value);
        bill_value.requestFocus();
        
        number_value = (EditText) findViewById(R.id.number_value);
        percent_value = (EditText) findViewById(R.id.percent_value);

        reset_button = (Button) findViewById(R.id.reset_button);
        calculate_button = (Button) findViewById(R.id.calculate_button);

        txtTipAmount  = ( TextView ) findViewById (R.id.txtTipAmount);  
        txtTotalAmount  = ( TextView ) findViewById (R.id.txtTotalAmount);  
        txtTipPerPerson  = ( TextView ) findViewById (R.id.txtTipPerPerson);  
        txtTotalPerPerson  = ( TextView ) findViewById (R.id.txtTotalPerPerson);          
        
        calculate_button.setOnClickListener(mClickListener);
        reset_button.setOnClickListener(mClickListener);
    }


    private OnClickListener mClickListener = new OnClickListener() {

        // Any view other than the calculate button counts as reset; only the two buttons get this
        // listener.
        public void onClick(View v) {
            if (v.getId() == R.id.calculate_button) {
                calculate();
            } else {
                reset();
            }
        }
    };

    protected void reset()
    {
        txtTipAmount.setText("");
        txtTotalAmount.setText("");
        txtTipPerPerson.setText("");
        txtTotalPerPerson.setText("");

        // Calculated as they stand, these defaults give a tip of 4.5 and a total of 34.5.
        bill_value.setText("30");
        number_value.setText("1");
        percent_value.setText("15");

        bill_value.requestFocus();
    }


    protected void calculate()
    {
        boolean isError = false;
        Double percentage, totalAmount, tipAmount, billAmount, totalPeople, perPersonPaysTip, perPersonPaysTotal;

        if (bill_value.getText().toString() == "")
            isError = true;
        billAmount = number(bill_value);
        totalPeople = number(number_value);
        percentage = number(percent_value);

        // Below 1 includes the 0 that an empty or unreadable field gives; a value such as 1.5
        // passes and is divided by as given.
        if (totalPeople < 1) {
            showErrorAlert("Enter a valid number of people", number_value.getId());
            isError = true;
        }

        // Only exactly 0 is rejected here, which covers an empty field. Both checks run, so one
        // click can show two alerts.
        if (billAmount == 0) {
            showErrorAlert("Enter a valid value for bill amount", bill_value.getId());
            isError = true;
        }
        
        // Example: bill 30, two people, 15 percent gives tip 4.5 and total 34.5, and per person
        // 2.25 and 17.25.
        if (isError == false)
        {
            tipAmount = billAmount * (percentage / 100 );
            totalAmount = billAmount + tipAmount;
            perPersonPaysTip = tipAmount / totalPeople;
            perPersonPaysTotal = totalAmount / totalPeople;

            txtTipAmount.setText(round2(tipAmount).toString());
            txtTotalAmount.setText(round2(totalAmount).toString());
            txtTipPerPerson.setText(round2(perPersonPaysTip).toString());
            txtTotalPerPerson.setText(round2(perPersonPaysTotal).toString());
        }
    }

    /**
     * Reads a field as a number. Empty or unparsable text gives 0, which the checks in calculate
     * reject for the bill and the number of people; a blank percent means no tip.
     */
    private static Double number(EditText field) {
        try {
            return Double.parseDouble(field.getText().toString());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /**
     * Rounds a value to two decimal places.
     */
    public static Double round2(Double num) {
        // Scales, rounds to the nearest whole number and scales back: 4.456 becomes 445.6, then
        // 446, then 4.46.
        double result = num*100;
        result = Math.round(result);
        result = result/100;
        return result;
    }



    /**
     * fieldId is final so the dialog's button listener can use it; closing the alert moves focus
     * back to that field.
     */
    private void showErrorAlert(String errorMessage, final int fieldId) {
        new AlertDialog.Builder(this)
        .setTitle("Error")
        .setMessage(errorMessage)
        .setNeutralButton("Close", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {                  
                findViewById(fieldId).requestFocus();
            }
        })
        .show();
    }

}
