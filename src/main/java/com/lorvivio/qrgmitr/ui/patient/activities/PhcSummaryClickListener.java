/*
 * Click handler for the payment summary screen with two modes. Mode 0 shows a snackbar explaining
 * the corporate id field; any other mode either opens notifications or prompts a guest to sign in.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.Intent;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.patient.adapters.DashboardAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

public final class PhcSummaryClickListener implements View.OnClickListener {
    public final int mode;
    public final PhcPaymentSummaryActivity activity;

    public PhcSummaryClickListener(PhcPaymentSummaryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Snackbar.make(activity.corporateLayout, "Please Enter The Corporate Id Provided By Your Employer To Avail Special Corporate Discounts.", Snackbar.LENGTH_SHORT).show();
                break;
            default:
                // registered users open notifications, guests get the sign-in prompt
                if (PreferenceUtils.getInt(0, "entry user type") == 1) {
                    activity.startActivity(new Intent(activity, NotificationActivity.class));
                } else {
                    OTPAlert otpAlert = new OTPAlert();
                    // The prompt's hint is the guest message from string resources, set before the
                    // alert is shown.
                    otpAlert.hint = activity.getString(R.string.guest_ping_msg);
                    otpAlert.showPingGuest(activity.getSupportFragmentManager(), DashboardAdapter.class.getName(), new PhcOtpAlertListener(otpAlert, activity));
                }
                break;
        }
    }
}
