/*
 * Recomputes the net payable on the payment summary whenever the check box this listener is
 * attached to changes.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.widget.CompoundButton;

public final class PaymentSummaryCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final PaymentSummaryActivity activity;

    public PaymentSummaryCheckedListener(PaymentSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PaymentSummaryActivity paymentSummaryActivity = activity;
        try {
            // Checked and unchecked both call updateNetPayable with 0.0f and true, so the
            // activity's own state decides the new total.
            if (isChecked) {
               paymentSummaryActivity.updateNetPayable(0.0f, true);

            } else {
             paymentSummaryActivity.updateNetPayable(0.0f, true);
            }
        } catch (Exception e) {
            // Any exception from the update is caught and dropped; its message is read but never
            // shown or logged.
            e.getMessage();
        }

    }
}
