package com.lorvivio.qrgmitr.ui.patient.dialogs;

import android.view.View;

/**
 * Forwards a click to the alert's ping listener as a left click.
 */
public final class SecondActionListener implements View.OnClickListener {
    public final OTPAlert alert;

    public SecondActionListener(OTPAlert alert) {
        this.alert = alert;
    }

    public final void onClick(View view) {
        // The listener is read at click time; a null one throws here.
        this.alert.pingListener.onLeftClick();
    }
}
