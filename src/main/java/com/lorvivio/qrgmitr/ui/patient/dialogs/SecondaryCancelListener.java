package com.lorvivio.qrgmitr.ui.patient.dialogs;

import android.view.View;

/**
 * Forwards a click to the alert's reason listener as a right click.
 */
public final class SecondaryCancelListener implements View.OnClickListener {
    public final OTPAlert alert;

    public SecondaryCancelListener(OTPAlert alert) {
        this.alert = alert;
    }

    public final void onClick(View view) {
        // The listener is read at click time; a null one throws here.
        this.alert.reasonListener.onRightClick();
    }
}
