/*
 * Dismisses a ping-style OTPAlert shown over PaymentSummaryActivity. The left and right buttons
 * only dismiss it. Closing it also hands the activity to AppUtils.onPingAlertClosed.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class PaymentSummaryOtpListener implements OTPAlert.PingListener {
    public final OTPAlert alert;
    public final PaymentSummaryActivity paymentActivity;

    public PaymentSummaryOtpListener(OTPAlert alert, PaymentSummaryActivity paymentActivity) {
        this.alert = alert;
        this.paymentActivity = paymentActivity;
    }

    @Override
    public void onClose() {
        alert.dismiss();
        AppUtils.onPingAlertClosed(paymentActivity);
    }

    @Override
    public void onLeftClick() {
        alert.dismiss();
    }

    @Override
    public void onRightClick() {
        alert.dismiss();
    }
}
