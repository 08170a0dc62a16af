/*
 * Click handler that forwards each click to the OTPAlert's messageListener as onCancel, whichever
 * view was clicked.
 */
package com.lorvivio.qrgmitr.ui.patient.dialogs;

import android.view.View;

public final class ChangePasswordCancelListener implements View.OnClickListener {
    public final OTPAlert alert;

    public ChangePasswordCancelListener(OTPAlert alert) {
        this.alert = alert;
    }

    public final void onClick(View view) {
        this.alert.messageListener.onCancel();
    }
}
