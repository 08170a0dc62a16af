// Stand-in for the payment SDK's info dialog under its shrunk name (the SDK is not served).
package com.payu.ui.model.widgets;

public class d {

    /** Whether the dialog may be closed. */
    public boolean l;

    /** Closes the dialog. */
    public void c() {
    }
}
