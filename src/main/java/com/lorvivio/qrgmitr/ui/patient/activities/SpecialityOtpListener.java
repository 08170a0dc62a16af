/*
 * Handles the guest ping OTPAlert for SpecialityActivity: either button only dismisses the alert,
 * while closing it dismisses the alert and opens login.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class SpecialityOtpListener implements OTPAlert.PingListener {
    public final SpecialityActivity activity;
    public final OTPAlert alert;

    public SpecialityOtpListener(SpecialityActivity activity, OTPAlert alert) {
        this.activity = activity;
        this.alert = alert;
    }

    @Override
    public void onLeftClick() {
        this.alert.dismiss();
    }

    @Override
    public void onRightClick() {
        this.alert.dismiss();
    }

    @Override
    public void onClose() {
        this.alert.dismiss();
        AppUtils.openLogin(this.activity);
    }
}
