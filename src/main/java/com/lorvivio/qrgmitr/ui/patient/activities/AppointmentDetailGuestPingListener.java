package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;

/**
 * All three callbacks make the same call on the alert. Only onClose also passes the activity to
 * AppUtils.openLogin.
 */
public final class AppointmentDetailGuestPingListener implements OTPAlert.PingListener {
    public final AppointmentDetailActivity activity;
    public final OTPAlert alert;

    public AppointmentDetailGuestPingListener(AppointmentDetailActivity activity, OTPAlert alert) {
        this.activity = activity;
        this.alert = alert;
    }

    @Override
    public final void onRightClick() {
        alert.dismiss();

    }

    @Override
    public final void onLeftClick() {

        alert.dismiss();
    }

    @Override
    public final void onClose() {
        alert.dismiss();
        AppUtils.openLogin(activity);
    }
}
