package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;

/**
 * OTP dialog callbacks for the reports detail screen.
 */
public final class MyReportsOtpListener implements OTPAlert.PingListener {
    public final MyReportsDetailActivity activity;
    public final OTPAlert alert;

    public MyReportsOtpListener(MyReportsDetailActivity activity, OTPAlert alert) {
        this.activity = activity;
        this.alert = alert;
    }

    /**
     * Only closing refreshes the activity. Either button just dismisses the dialog.
     */
    @Override
    public final void onClose() {
        this.alert.dismiss();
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
