/*
 * Click listener built with an OTPAlert, whose onClick uses only that alert reference and no state
 * from the clicked view.
 */
package com.lorvivio.qrgmitr.ui.patient.dialogs;

import android.view.View;

public final class NullActionListener implements View.OnClickListener {
    public final OTPAlert alert;

    public NullActionListener(OTPAlert alert) {
        this.alert = alert;
    }

    public final void onClick(View view) {
        this.alert.getClass();
        // Always throws NullPointerException.
        throw null;
    }
}
