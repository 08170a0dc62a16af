/*
 * Handles the buttons of an OTPAlert shown from DrDoctorProfileActivity: the left and right
 * buttons just dismiss the alert, while closing it dismisses it and then logs the user out through
 * AppUtils.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class OtpAlertCallback implements OTPAlert.PingListener {
    public final DrDoctorProfileActivity activity;
    public final OTPAlert alert;

    public OtpAlertCallback(DrDoctorProfileActivity activity, OTPAlert alert) {
        this.activity = activity;
        this.alert = alert;
    }

    @Override
    public final void onLeftClick() {
        alert.dismiss();
    }

    @Override
    public final void onRightClick() {
        alert.dismiss();
    }

    @Override
    public final void onClose() {
        alert.dismiss();
        AppUtils.logoutUser(activity);
    }
}
