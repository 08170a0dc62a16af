/*
 * Loads the document links for the appointment screen. On success it builds the terms, consent,
 * refund and privacy URLs from the first record's file names and stores them, with the hospital
 * tour URL, in static AppConstants fields that other screens read. On error it shows a short
 * toast. Both paths hide the progress dialog first.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.widget.Toast;

import com.lorvivio.qrgmitr.backend.patient.DocumentsAndLoginApi;
import com.lorvivio.qrgmitr.models.patient.response.DocumentsPojo;
import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class AppointmentDocumentsCallback implements DocumentsAndLoginApi.DocumentsCallback {
    public final AppointmentActivity activity;

    public AppointmentDocumentsCallback(AppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DocumentsPojo response) {
        AppUtils.hideProgressDialog();
        // An empty list leaves the URLs stored by any earlier load unchanged.
        if (response.getData().size() > 0) {
            // Each URL is a fixed base address followed by a file name taken from the record.
            AppConstants.termsAndConditionsUrl = "https://patientapp.clinic.example/" + response.getData().get(0).getTermsandConditionFileName();
            AppConstants.consentUrl = "https://patientapp.clinic.example/" + response.getData().get(0).getConsentFileName();
            AppConstants.refundPolicyUrl = "https://patientapp.clinic.example/" + response.getData().get(0).getRefundPolicyFileName();
            AppConstants.privacyPolicyUrl = "https://patientapp.clinic.example/" + response.getData().get(0).getPrivacyPolicyFileName();
            // Both privacy fields receive the same value, built from the privacy policy file name.
            AppConstants.privacyPolicyFileUrl = "https://patientapp.clinic.example/" + response.getData().get(0).getPrivacyPolicyFileName();
            // The tour URL is stored as returned, without the base address in front.
            AppConstants.hospitalTourUrl = response.getData().get(0).getHospitalTourUrl();
        }
    }

    @Override
    public void onError(String error) {
        AppUtils.hideProgressDialog();
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
    }
}
