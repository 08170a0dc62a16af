/*
 * Receives the document links for the online payment screen and stores them in static fields of
 * AppConstants, where any later reader in the app sees them. On error it hides the progress dialog
 * and shows the message through OnlinePaymentActivity.showDialog.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.backend.patient.DocumentsAndLoginApi;
import com.lorvivio.qrgmitr.models.patient.response.DocumentsPojo;
import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class OnlinePaymentDocsCallback implements DocumentsAndLoginApi.DocumentsCallback {
    public final OnlinePaymentActivity activity;

    public OnlinePaymentDocsCallback(OnlinePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(DocumentsPojo docResponse) {
        AppUtils.hideProgressDialog();
        // Only the first entry is used; an empty list keeps whatever values the fields held
        // before.
        if (docResponse.getData().size() > 0) {
            // File names are appended to a fixed portal prefix, and both privacy fields receive
            // the same address. The hospital tour link is stored exactly as returned.
            AppConstants.termsAndConditionsUrl = "https://portal.example/" + docResponse.getData().get(0).getTermsandConditionFileName();
            AppConstants.consentUrl = "https://portal.example/" + docResponse.getData().get(0).getConsentFileName();
            AppConstants.refundPolicyUrl = "https://portal.example/" + docResponse.getData().get(0).getRefundPolicyFileName();
            AppConstants.privacyPolicyUrl = "https://portal.example/" + docResponse.getData().get(0).getPrivacyPolicyFileName();
            AppConstants.privacyPolicyFileUrl = "https://portal.example/" + docResponse.getData().get(0).getPrivacyPolicyFileName();
            AppConstants.hospitalTourUrl = docResponse.getData().get(0).getHospitalTourUrl();
        }
    }

    @Override
    public final void onError(String message) {
        AppUtils.hideProgressDialog();
        OnlinePaymentActivity.showDialog(activity, message);
    }
}
