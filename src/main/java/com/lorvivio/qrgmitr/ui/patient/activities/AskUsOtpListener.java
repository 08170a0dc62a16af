/*
 * Dismisses a ping-style OTPAlert shown over AskUsActivity. The left and right buttons only
 * dismiss it, while closing it also passes the activity to AppUtils.onPingAlertClosed.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class AskUsOtpListener implements OTPAlert.PingListener {

    public final OTPAlert alert;
    public final AskUsActivity activity;

    public AskUsOtpListener(AskUsActivity activity , OTPAlert alert) {
        this.alert = alert;
        this.activity = activity;
    }

    @Override
    public void onClose() {
        alert.dismiss();
        AppUtils.onPingAlertClosed(activity);
    }

    @Override
    public void onRightClick() {
        alert.dismiss();
    }

    @Override
    public void onLeftClick() {
        alert.dismiss();
    }
}
