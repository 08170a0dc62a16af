/*
 * Handles an IPD status error for DischargeTrackerActivity: while the activity is active it
 * dismisses progress, hides the scroll view, shows the discharge message text and raises the
 * registration alert with the error message. An inactive activity is left untouched.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import com.lorvivio.qrgmitr.backend.patient.IpdStatusApi;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class DischargeTrackerCallback implements IpdStatusApi.IpdStatusListener {
    public final DischargeTrackerActivity activity;

    public DischargeTrackerCallback(DischargeTrackerActivity activity) {
        this.activity = activity;
    }

    public void onError(String message) {
        DischargeTrackerActivity activity = this.activity;
        if (activity.isActive) {
            AppUtils.dismissProgress();
            activity.scrollView.setVisibility(View.GONE);
            activity.dischargeMessageText.setVisibility(View.VISIBLE);
            DischargeTrackerActivity.showRegistrationAlert(activity, message);
        }
    }
}
