// Stand-in for the payment SDK's checkout screen (the SDK is not served): the stand-in's checkout
// never opens it.
package com.payu.ui.view.activities;

import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

public class CheckoutActivity extends AppCompatActivity {

    public com.payu.ui.viewmodel.i v;
    /** The security code field. */
    public EditText K;
    public com.payu.ui.model.widgets.a I;
    /** When the last option was chosen (elapsed ms). */
    public long V;

    /** Shows that there is no connection. */
    public void J() {
    }
}
