/*
 * Receives discharge-tracker results for DischargeTrackerActivity, and each callback acts only
 * while the activity is active and hides the progress dialog first. A discharge status message
 * replaces the form with the message text and raises the registration alert.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import com.lorvivio.qrgmitr.backend.patient.AdmittedPatientsApi;
import com.lorvivio.qrgmitr.models.patient.response.AdmittedPatientUhidPojo;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class DischargeTrackerListener implements AdmittedPatientsApi.AdmittedPatientsListener {
    public final DischargeTrackerActivity activity;

    public DischargeTrackerListener(DischargeTrackerActivity activity) {
        this.activity = activity;
    }

    /**
     * Fills the UHID spinner with the admitted patients while the screen is active.
     */
    @Override
    public void onAdmittedUhidPatientsLoaded(AdmittedPatientUhidPojo pojo) {
        if (activity.isActive) {
            AppUtils.hideProgressDialog();
            activity.populateUhidSpinner(pojo);
        }
    }

    @Override
    public void onDischargeStatusLoaded(String message) {
        if (activity.isActive) {
            AppUtils.hideProgressDialog();
            // The scroll view is hidden and the message text is shown before the alert opens, so
            // the alert sits over the message view.
            activity.scrollView.setVisibility(View.GONE);
            activity.dischargeMessageText.setVisibility(View.VISIBLE);
            DischargeTrackerActivity.showRegistrationAlert(activity, message);
        }
    }
}
