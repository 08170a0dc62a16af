/*
 * Handles the OTPAlert shown on the wallet screen. The left and right buttons only dismiss it, and
 * closing it dismisses it and then opens login through AppUtils.openLogin.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class WalletOtpListener implements OTPAlert.PingListener {
    public final OTPAlert alert;
    public final WalletActivity activity;

    public WalletOtpListener(OTPAlert alert, WalletActivity activity) {
        this.alert = alert;
        this.activity = activity;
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
