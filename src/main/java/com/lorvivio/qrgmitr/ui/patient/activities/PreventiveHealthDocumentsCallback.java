/*
 * Stores document addresses from the server in static AppConstants fields for other screens to
 * read, taking them from the first data entry. Each file name is appended to a fixed base address,
 * except the hospital tour address, which is stored exactly as returned. The progress indicator is
 * hidden first on both outcomes, and errors show a short toast.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.widget.Toast;

import com.lorvivio.qrgmitr.backend.patient.DocumentsAndLoginApi;
import com.lorvivio.qrgmitr.models.patient.response.DocumentsPojo;
import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class PreventiveHealthDocumentsCallback implements DocumentsAndLoginApi.DocumentsCallback {
    public final PreventiveHealthCheckUpActivity activity;

    public PreventiveHealthDocumentsCallback(PreventiveHealthCheckUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(DocumentsPojo result) {
        AppUtils.hideProgress();
        // An empty list leaves every field as it was, with no message.
        if (result.getData().size() > 0) {
            AppConstants.termsAndConditionsUrl = "https://patientapp.example/" + result.getData().get(0).getTermsandConditionFileName();
            AppConstants.consentUrl = "https://patientapp.example/" + result.getData().get(0).getConsentFileName();
            AppConstants.refundPolicyUrl = "https://patientapp.example/" + result.getData().get(0).getRefundPolicyFileName();
            // privacyPolicyUrl and privacyPolicyFileUrl are built from the same file name, so they
            // end up equal.
            AppConstants.privacyPolicyUrl = "https://patientapp.example/" + result.getData().get(0).getPrivacyPolicyFileName();
            AppConstants.privacyPolicyFileUrl = "https://patientapp.example/" + result.getData().get(0).getPrivacyPolicyFileName();
            AppConstants.hospitalTourUrl = result.getData().get(0).getHospitalTourUrl();
            AppConstants.phcInstructionsUrl = "https://patientapp.example/" + result.getData().get(0).getPhcInstructions();
        }
    }

    @Override
    public final void onError(String error) {
        AppUtils.hideProgress();
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
    }
}
