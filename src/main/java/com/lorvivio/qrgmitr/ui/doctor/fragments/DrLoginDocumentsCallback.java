/*
 * Receives the facility documents response started from the login screen's facility picker and
 * publishes the document links as static AppConstants fields, shared across the process; errors go
 * to the login fragment's dialog.
 */
package com.lorvivio.qrgmitr.ui.doctor.fragments;

import com.lorvivio.qrgmitr.backend.patient.DocumentsAndLoginApi;
import com.lorvivio.qrgmitr.models.patient.response.DocumentsPojo;
import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class DrLoginDocumentsCallback implements DocumentsAndLoginApi.DocumentsCallback {
   public final DrLoginFragment fragment;

   public DrLoginDocumentsCallback(DrLoginFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onError(String message) {
      AppUtils.hideProgress();
      DrLoginFragment.showErrorDialog(this.fragment, message);
   }

   @Override
   public final void onSuccess(DocumentsPojo pojo) {
      AppUtils.hideProgress();
      // With an empty list the previously stored links stay as they were; otherwise only the first
      // entry is used.
      if (pojo.getData().size() > 0) {
         // Each file name is joined to the fixed host prefix, so a name such as terms.pdf becomes
         // the host followed by terms.pdf.
         AppConstants.termsAndConditionsUrl = "https://patientapp.hospital.example/" + pojo.getData().get(0).getTermsandConditionFileName();
         AppConstants.consentUrl = "https://patientapp.hospital.example/" + pojo.getData().get(0).getConsentFileName();
         AppConstants.refundPolicyUrl = "https://patientapp.hospital.example/" + pojo.getData().get(0).getRefundPolicyFileName();
         AppConstants.privacyPolicyUrl = "https://patientapp.hospital.example/" + pojo.getData().get(0).getPrivacyPolicyFileName();
         // The privacy policy file name feeds both privacyPolicyUrl and privacyPolicyFileUrl, so
         // both hold the same link after a successful load.
         AppConstants.privacyPolicyFileUrl = "https://patientapp.hospital.example/" + pojo.getData().get(0).getPrivacyPolicyFileName();
         // The tour link is stored as received, without the host prefix.
         AppConstants.hospitalTourUrl = pojo.getData().get(0).getHospitalTourUrl();
      }

   }
}
