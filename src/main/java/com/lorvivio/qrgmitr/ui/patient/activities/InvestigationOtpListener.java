/*
 * Button handler for an OTPAlert opened from InvestigationDetailsActivity. The left and right
 * buttons just dismiss the alert and keep the user on the screen, whereas closing the alert
 * dismisses it and then closes the screen through AppUtils.closeScreen.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class InvestigationOtpListener implements OTPAlert.PingListener {
    public final InvestigationDetailsActivity activity;
    public final OTPAlert alert;

    public InvestigationOtpListener(InvestigationDetailsActivity activity, OTPAlert alert) {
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
