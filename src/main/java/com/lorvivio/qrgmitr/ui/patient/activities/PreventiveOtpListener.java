/*
 * Handles an OTPAlert shown over PreventiveHealthCheckUpActivity. Each callback dismisses the
 * alert, and onClose also reloads the check-up screen through AppUtils.refreshActivity.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class PreventiveOtpListener implements OTPAlert.PingListener {
    public final PreventiveHealthCheckUpActivity activity;
    public final OTPAlert alert;

    public PreventiveOtpListener(PreventiveHealthCheckUpActivity activity, OTPAlert alert) {
        this.activity = activity;
        this.alert = alert;
    }

    @Override
    public final void onClose() {
        this.alert.dismiss();
        // Only closing the alert reloads the screen; the two buttons leave its state untouched.
        AppUtils.refreshActivity(this.activity);
    }

    @Override
    public final void onRightClick() {
        this.alert.dismiss();
    }

    @Override
    public final void onLeftClick() {
        this.alert.dismiss();
    }
}
