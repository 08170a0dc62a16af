/*
 * Handles the result of the documents request on the doctor landing screen, and hides the loader
 * in both outcomes. On success it publishes the policy and hospital-tour links into static
 * AppConstants fields, where other screens can read them. On error it shows the server message in
 * a toast.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.widget.Toast;

import com.lorvivio.qrgmitr.backend.patient.DocumentsAndLoginApi;
import com.lorvivio.qrgmitr.models.patient.response.DocumentsPojo;
import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class LandingDocumentsCallback implements DocumentsAndLoginApi.DocumentsCallback {

  public final DrLandingActivity activity;

  public LandingDocumentsCallback(DrLandingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(DocumentsPojo pojo) {
    AppUtils.hideLoader();

    // Only the first record is read; an empty list leaves the existing AppConstants values as they
    // were.
    if (pojo.getData().size() > 0) {
      // Each policy link is the fixed host prefix plus the file name from the record, while the
      // tour URL below is taken as it is, with no prefix.
      AppConstants.termsAndConditionsUrl =
          "https://patientapp.hospital.example/"
              + pojo.getData().get(0).getTermsandConditionFileName();
      AppConstants.consentUrl =
          "https://patientapp.hospital.example/"
              + pojo.getData().get(0).getConsentFileName();
      AppConstants.refundPolicyUrl =
          "https://patientapp.hospital.example/"
              + pojo.getData().get(0).getRefundPolicyFileName();
      AppConstants.privacyPolicyUrl =
          "https://patientapp.hospital.example/"
              + pojo.getData().get(0).getPrivacyPolicyFileName();
      // Both privacy fields receive the same composed link.
      AppConstants.privacyPolicyFileUrl =
          "https://patientapp.hospital.example/"
              + pojo.getData().get(0).getPrivacyPolicyFileName();
      AppConstants.hospitalTourUrl = pojo.getData().get(0).getHospitalTourUrl();
    }
  }

  @Override
  public void onError(String message) {
    AppUtils.hideLoader();
    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
  }
}
