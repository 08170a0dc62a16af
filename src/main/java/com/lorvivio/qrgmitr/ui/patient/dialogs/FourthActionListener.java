package com.lorvivio.qrgmitr.ui.patient.dialogs;

import android.view.View;

/**
 * Forwards a click to the alert's payment listener as a close.
 */
public final class FourthActionListener implements View.OnClickListener {
    public final OTPAlert alert;

    public FourthActionListener(OTPAlert alert) {
        this.alert = alert;
    }

    public final void onClick(View view) {
        // The listener is read at click time; a null one throws here.
        this.alert.paymentListener.onInvoiceLink();
    }
}
