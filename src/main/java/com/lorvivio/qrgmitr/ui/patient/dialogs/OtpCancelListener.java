/*
 * Click handler that forwards each click to the OTPAlert's otpListener as onCancel, whichever view
 * was clicked.
 */
package com.lorvivio.qrgmitr.ui.patient.dialogs;

import android.view.View;

public final class OtpCancelListener implements View.OnClickListener {
    public final OTPAlert alert;

    public OtpCancelListener(OTPAlert alert) {
        this.alert = alert;
    }

    public final void onClick(View view) {
        this.alert.otpListener.onCancel();
    }
}
