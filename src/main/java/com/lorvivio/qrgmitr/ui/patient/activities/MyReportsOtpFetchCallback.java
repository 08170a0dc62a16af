/*
 * Runs when the OTP step on MyReportsActivity succeeds. If the screen is active and a network is
 * available, it starts the reports fetch for the chosen UHID and date range. Without a network it
 * shows the no-internet dialog. Errors show the error dialog and hide progress.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.backend.patient.OtpApi;
import com.lorvivio.qrgmitr.models.patient.response.GetOtpPojo;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class MyReportsOtpFetchCallback implements OtpApi.OtpCallback {
    public final MyReportsActivity activity;

    public MyReportsOtpFetchCallback(MyReportsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(GetOtpPojo result) {
        if (activity.isActive) {
            if (AppUtils.isNetworkAvailable(activity)) {
                AppUtils.dismissKeyboard(activity);

                // In spinner mode the UHID is the first slot of selectedUhidHolder; otherwise it
                // is read through InlineHelpers.trimmedText from uhidEditText. The value is also
                // kept in activity.uhid.
                if (activity.isUhidSpinnerMode) {
                    activity.uhid = activity.selectedUhidHolder[0];
                } else {
                    activity.uhid = androidx.core.os.InlineHelpers.trimmedText(activity.uhidEditText);
                }

                // Both dates are trimmed and passed through convertDateFormat before the request
                // is made.
                activity.fetchReports(activity.uhid, activity.convertDateFormat(activity.et_from_date.getText().toString().trim()), activity.convertDateFormat(activity.et_to_date.getText().toString().trim()));
            } else {
                activity.showNoInternetDialog();
            }
        }
    }

    @Override
    public final void onError(String error) {
        if (activity.isActive) {
            activity.showErrorDialog(error);
            AppUtils.hideProgress();
        }
    }
}
