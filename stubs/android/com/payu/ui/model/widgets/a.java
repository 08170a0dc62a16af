// Stand-in for the payment SDK's bottom dialog under its shrunk name (the SDK is not served).
package com.payu.ui.model.widgets;

public class a {

    /** Closes the dialog. */
    public void K() {
    }
}
