/*
 * Receives the result of saving feedback for FeedBackActivity. Both callbacks do nothing unless
 * the activity's isStarted flag is set. Success shows an OTPAlert success message whose buttons
 * FeedBackOtpListener wires to finish the activity. An error goes to the activity's error dialog.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.SaveFeedbackRequest;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

public final class FeedBackListener implements SaveFeedbackRequest.SaveFeedbackListener {
    public final FeedBackActivity activity;

    public FeedBackListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        if (activity.isStarted) {
            AppUtils.hideProgressDialog();
            // The message is the saved-feedback text, then a newline, then the hospital name
            // stored at login. If no name is stored, the second line is empty.
            String message = activity.getString(R.string.feedback_saved_successfully) + "\n" + PreferenceUtils.getString("selected_hospital_during_login", "");
            OTPAlert successDialog = new OTPAlert();
            successDialog.successMessage = message;
            successDialog.showSuccess(activity.getSupportFragmentManager(), MyAppointmentActivity.class.getName(), new FeedBackOtpListener(activity, successDialog));
        }
    }

    @Override
    public void onError(String message) {
        if (activity.isStarted) {
            AppUtils.hideProgressDialog();
            activity.showErrorDialog(message);
        }
    }
}
