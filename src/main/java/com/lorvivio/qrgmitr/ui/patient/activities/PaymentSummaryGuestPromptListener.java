package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;

/**
 * Guest prompt of the payment summary's notification bell. Both buttons dismiss the alert; closing
 * it also opens the login screen, as on the check-up payment summary.
 */
public final class PaymentSummaryGuestPromptListener implements OTPAlert.PingListener {
    public final OTPAlert alert;
    public final PaymentSummaryActivity activity;

    public PaymentSummaryGuestPromptListener(OTPAlert alert, PaymentSummaryActivity activity) {
        this.alert = alert;
        this.activity = activity;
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
        AppUtils.openLogin(activity);
    }
}
