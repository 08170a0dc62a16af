/*
 * Button handler for the OTPAlert shown during registration. Either action button only dismisses
 * the alert and keeps the user on RegistrationActivity, while closing the alert dismisses it and
 * closes the screen through AppUtils.closeScreen.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class RegistrationOtpListener implements OTPAlert.PingListener {
    public final RegistrationActivity activity;
    public final OTPAlert alert;

    public RegistrationOtpListener(RegistrationActivity activity, OTPAlert alert) {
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
        AppUtils.closeScreen(activity);
    }
}
