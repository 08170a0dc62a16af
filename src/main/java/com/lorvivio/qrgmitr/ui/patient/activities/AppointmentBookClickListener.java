/*
 * Handles a tap on the booking control of AppointmentActivity by branching on the stored entry
 * user type. A user whose type is 1 goes straight to NotificationActivity; any other user sees a
 * guest ping OTPAlert whose buttons are handled by an AppointmentOtpListener holding both the
 * activity and the alert.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.Intent;
import android.view.View;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.patient.adapters.DashboardAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

public final class AppointmentBookClickListener implements View.OnClickListener {
    public final AppointmentActivity activity;

    public AppointmentBookClickListener(AppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only a stored value of 1 opens notifications; every other value, including whatever
        // getInt returns for an unset key, takes the guest branch.
        if (PreferenceUtils.getInt(0, "entry user type") == 1) {
            this.activity.startActivity(new Intent(this.activity, NotificationActivity.class));
        } else {
            AppointmentActivity activity = this.activity;
            OTPAlert alert = new OTPAlert();
            alert.hint = activity.getString(R.string.guest_ping_msg);
            alert.showPingGuest(activity.getSupportFragmentManager(), DashboardAdapter.class.getName(), new AppointmentOtpListener(activity, alert));
        }
    }
}
