/*
 * Callback for an OTPAlert shown by DrMyReportsDetailActivity. The left and right buttons only
 * dismiss the alert, while closing it also clears the user's stored data through
 * AppUtils.clearUserData.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class OtpDialogCallback implements OTPAlert.PingListener {
    public final OTPAlert alert;
    public final DrMyReportsDetailActivity activity;

    public OtpDialogCallback(DrMyReportsDetailActivity drMyReportsDetailActivity, OTPAlert oTPAlert) {
        this.activity = drMyReportsDetailActivity;
        this.alert = oTPAlert;
    }

    @Override // com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert.PingListener
    public final void onRightClick() {
        this.alert.dismiss();
    }

    @Override // com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert.PingListener
    public final void onClose() {
        this.alert.dismiss();
        // The alert is dismissed first, then user data is cleared with this activity as context.
        AppUtils.clearUserData(this.activity);
    }

    @Override // com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert.PingListener
    public final void onLeftClick() {
        this.alert.dismiss();
    }
}
