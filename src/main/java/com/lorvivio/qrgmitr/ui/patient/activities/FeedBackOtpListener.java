/*
 * Closes the feedback success alert and finishes FeedBackActivity. Submit and close behave the
 * same, so the screen ends whichever way the alert is left.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;

public final class FeedBackOtpListener implements OTPAlert.SuccessListener {
    public final FeedBackActivity activity;
    public final OTPAlert alert;

    public FeedBackOtpListener(FeedBackActivity activity, OTPAlert alert) {
        this.activity = activity;
        this.alert = alert;
    }

    @Override
    public void onSubmit() {
        alert.dismiss();
        activity.finish();
    }

    @Override
    public void onClose() {
        alert.dismiss();
        activity.finish();
    }
}
