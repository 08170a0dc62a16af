package com.lorvivio.qrgmitr.ui.patient.dialogs;

import android.view.View;

/**
 * Forwards a click to the alert's success listener as a submit.
 */
public final class MainCancelListener implements View.OnClickListener {
    public final OTPAlert alert;

    public MainCancelListener(OTPAlert alert) {
        this.alert = alert;
    }

    public final void onClick(View view) {
        // The listener is read at click time; a null one throws here.
        this.alert.successListener.onSubmit();
    }
}
