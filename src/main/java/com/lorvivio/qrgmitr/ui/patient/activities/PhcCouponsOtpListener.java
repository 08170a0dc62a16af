/*
 * OTPAlert listener for the coupons screen: the two buttons only dismiss the alert, and closing it
 * also reloads the activity through AppUtils.refreshActivity.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class PhcCouponsOtpListener implements OTPAlert.PingListener {
    public final PhcCouponsActivity activity;
    public final OTPAlert alert;

    public PhcCouponsOtpListener(PhcCouponsActivity activity, OTPAlert alert) {
        this.activity = activity;
        this.alert = alert;
    }

    @Override
    public void onLeftClick() {
        alert.dismiss();
    }

    @Override
    public void onRightClick() {
        alert.dismiss();
    }

    @Override
    public void onClose() {
        alert.dismiss();
        AppUtils.refreshActivity(activity);
    }
}
