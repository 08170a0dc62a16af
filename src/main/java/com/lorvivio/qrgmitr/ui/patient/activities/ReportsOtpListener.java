/*
 * Dismisses a ping-style OTPAlert shown over MyReportsActivity. The left and right buttons only
 * dismiss it, while closing it also hands the activity to AppUtils.onPingAlertClosed.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class ReportsOtpListener implements OTPAlert.PingListener {
    public final MyReportsActivity activity;
    public final OTPAlert alert;

    public ReportsOtpListener(MyReportsActivity activity, OTPAlert alert) {
        this.activity = activity;
        this.alert = alert;
    }

    @Override
    public void onClose() {
        alert.dismiss();
        AppUtils.onPingAlertClosed(activity);
    }

    @Override
    public void onLeftClick() {
        alert.dismiss();
    }

    @Override
    public void onRightClick() {
        alert.dismiss();
    }
}
