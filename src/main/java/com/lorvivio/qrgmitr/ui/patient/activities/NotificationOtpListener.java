/*
 * Handles the guest ping OTPAlert shown for NotificationActivity: either button dismisses the
 * alert and finishes the activity, while closing it dismisses the alert and opens login through
 * AppUtils.openLogin.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class NotificationOtpListener implements OTPAlert.PingListener {
    public final NotificationActivity activity;
    public final OTPAlert alert;

    public NotificationOtpListener(NotificationActivity activity, OTPAlert alert) {
        this.activity = activity;
        this.alert = alert;
    }

    @Override
    public void onLeftClick() {
        this.alert.dismiss();
        this.activity.finish();
    }

    @Override
    public void onRightClick() {
        this.alert.dismiss();
        this.activity.finish();
    }

    @Override
    public void onClose() {
        this.alert.dismiss();
        AppUtils.openLogin(this.activity);
    }
}
