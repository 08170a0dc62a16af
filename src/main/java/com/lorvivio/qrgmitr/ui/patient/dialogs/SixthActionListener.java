package com.lorvivio.qrgmitr.ui.patient.dialogs;

import android.view.View;

/**
 * Forwards a click to the alert's payment listener as an invoice-link click.
 */
public final class SixthActionListener implements View.OnClickListener {
    public final OTPAlert alert;

    public SixthActionListener(OTPAlert alert) {
        this.alert = alert;
    }

    public final void onClick(View view) {
        // The listener is read at click time; a null one throws here.
        this.alert.paymentListener.onClose();
    }
}
