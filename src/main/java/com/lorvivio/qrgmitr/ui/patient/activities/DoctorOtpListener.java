/*
 * Handles the OTPAlert shown from the doctor profile screen. The left and right buttons only
 * dismiss it, while closing it dismisses it and then opens the login flow through
 * AppUtils.openLogin.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class DoctorOtpListener implements OTPAlert.PingListener {
    public final DoctorProfileActivity activity;
    public final OTPAlert alert;

    public DoctorOtpListener(DoctorProfileActivity activity, OTPAlert alert) {
        this.activity = activity;
        this.alert = alert;
    }

    @Override
    public final void onRightClick() {
        alert.dismiss();
    }

    @Override
    public final void onClose() {
        alert.dismiss();
        AppUtils.openLogin(activity);
    }

    @Override
    public final void onLeftClick() {
        alert.dismiss();
    }
}
