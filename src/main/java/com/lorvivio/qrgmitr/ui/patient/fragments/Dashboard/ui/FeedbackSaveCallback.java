/*
 * Handles the outcome of a SaveFeedbackRequest made for FeedbackFragment. An error hides the
 * loader and shows the message in the fragment's error dialog. Success hides the loader and shows
 * an OTPAlert titled with the hospital name stored under selected_hospital_during_login, and
 * FeedbackSavedAlertListener handles that alert's buttons. Both paths act only while the
 * fragment's isActive flag is set.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.SaveFeedbackRequest;
import com.lorvivio.qrgmitr.ui.patient.activities.MyAppointmentActivity;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

public final class FeedbackSaveCallback implements SaveFeedbackRequest.SaveFeedbackListener {
    public final FeedbackFragment fragment;

    public FeedbackSaveCallback(FeedbackFragment feedbackFragment) {
        this.fragment = feedbackFragment;
    }

    @Override
    public void onError(String errorMessage) {
        if (this.fragment.isActive) {
            AppUtils.hideLoader();
            this.fragment.showErrorDialog(errorMessage);
        }
    }

    @Override
    public void onSuccess() {
        if (this.fragment.isActive) {
            AppUtils.hideLoader();
            String string = PreferenceUtils.getString("selected_hospital_during_login", "");
            StringBuilder sb = new StringBuilder();
            sb.append(this.fragment.getString(R.string.feedback_saved_successfully));
            sb.append("\n");
            sb.append(string);
            // The message is the saved-feedback text, a newline, then the hospital name. For
            // example, "Saved" and "City" give "Saved\nCity".
            String message = sb.toString();
            OTPAlert alert = new OTPAlert();
            alert.title = PreferenceUtils.getString("selected_hospital_during_login", "");
            alert.successMessage = message;
            // The MyAppointmentActivity class name is passed as the alert's tag.
            alert.showSuccess(this.fragment.getFragmentManager(), MyAppointmentActivity.class.getName(),
                    new FeedbackSavedAlertListener(this.fragment, alert));
        }
    }
}
