/*
 * OTPAlert listener on the online payment screen: the left and right buttons only dismiss the
 * alert, while closing it continues to payment.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;

public final class OnlinePaymentEmailPromptListener implements OTPAlert.PingListener {
    public final OnlinePaymentActivity activity;
    public final OTPAlert alert;

    public OnlinePaymentEmailPromptListener(OnlinePaymentActivity activity, OTPAlert alert) {
        this.activity = activity;
        this.alert = alert;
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
        // proceedToPayment runs before the alert is dismissed.
        activity.proceedToPayment();
        alert.dismiss();
    }
}
