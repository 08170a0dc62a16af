/*
 * Handles the documents reply for LandingActivity by storing document addresses in static
 * AppConstants fields that other code can read later. An error hides the progress indicator and
 * shows a short toast. Success hides it and, when data is present, reads only the first entry.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.widget.Toast;

import com.lorvivio.qrgmitr.backend.patient.DocumentsAndLoginApi;
import com.lorvivio.qrgmitr.models.patient.response.DocumentsPojo;
import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class LandingDocumentsCallback implements DocumentsAndLoginApi.DocumentsCallback {
    public final LandingActivity activity;

    public LandingDocumentsCallback(LandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String errorMessage) {
        AppUtils.hideProgress();
        Toast.makeText(this.activity, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(DocumentsPojo documentsPojo) {
        AppUtils.hideProgress();
        if (documentsPojo.getData().size() > 0) {
            // Each file name is appended to the same base address. For example, a name "terms.pdf"
            // gives that base followed by terms.pdf.
            AppConstants.termsAndConditionsUrl = "https://patientapp.example/" + documentsPojo.getData().get(0).getTermsandConditionFileName();
            AppConstants.consentUrl = "https://patientapp.example/" + documentsPojo.getData().get(0).getConsentFileName();
            AppConstants.refundPolicyUrl = "https://patientapp.example/" + documentsPojo.getData().get(0).getRefundPolicyFileName();
            // Both privacy fields are built from the same file name, so they end up holding equal
            // strings.
            AppConstants.privacyPolicyUrl = "https://patientapp.example/" + documentsPojo.getData().get(0).getPrivacyPolicyFileName();
            AppConstants.privacyPolicyFileUrl = "https://patientapp.example/" + documentsPojo.getData().get(0).getPrivacyPolicyFileName();
            // The hospital tour address is stored exactly as received, with no base prefix.
            AppConstants.hospitalTourUrl = documentsPojo.getData().get(0).getHospitalTourUrl();
            AppConstants.phcInstructionsUrl = "https://patientapp.example/" + documentsPojo.getData().get(0).getPhcInstructions();
        }
    }
}
