/*
 * Handles the OTP reply for the immunisation screen. On success, with the activity started and a
 * network present, it picks the UHID and loads that UHID's immunisation records; on error it shows
 * the message. Replies that arrive while the activity is not started are ignored.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.backend.patient.OtpApi;
import com.lorvivio.qrgmitr.models.patient.response.GetOtpPojo;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class ImmunisationCallback implements OtpApi.OtpCallback {

    public final ImmunisationRecordActivity activity;

    public ImmunisationCallback(ImmunisationRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GetOtpPojo getOtpPojo) {
        if (activity.isStarted) {
            AppUtils.hideProgress();
            if (AppUtils.isNetworkAvailable(activity)) {
                AppUtils.showProgress(activity);
                // With a UHID list, the first entry of selectedUhid is used; otherwise the trimmed
                // text typed into uhidInput is used.
                if (activity.hasUhidList) {
                    activity.uhid = activity.selectedUhid[0];
                } else {
                    activity.uhid = androidx.core.os.InlineHelpers.trimmedText(activity.uhidInput);
                }
                AppUtils.showProgress(activity);
                activity.loadImmunisationRecords(activity.uhid);
            } else {
                activity.showNoInternetDialog();
            }
        }
    }

    @Override
    public void onError(String error) {
        if (activity.isStarted) {
            activity.showMessageDialog(error);
            AppUtils.hideProgress();
        }
    }
}
