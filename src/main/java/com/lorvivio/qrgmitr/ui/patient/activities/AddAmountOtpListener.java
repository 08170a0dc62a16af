/*
 * Listener for the OTP alert opened from AddAmountToWalletActivity. The left and right buttons
 * only dismiss the alert, while closing it dismisses it and then has AppUtils refresh the
 * activity's screen.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class AddAmountOtpListener implements OTPAlert.PingListener {

    public final OTPAlert alert;
    public final AddAmountToWalletActivity activity;

    public AddAmountOtpListener(OTPAlert alert, AddAmountToWalletActivity activity) {
        this.alert = alert;
        this.activity = activity;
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
        AppUtils.refreshScreen(activity);
    }
}
