/*
 * Receives the result of a dashboard request made while an AlertDialog is showing. Only a
 * successful reply whose API code is 1 dismisses that dialog and opens ReadOnlyProfileActivity
 * from the fragment. Any other reply, and any error, leaves the dialog up.
 */
package com.lorvivio.qrgmitr.ui.doctor.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.lorvivio.qrgmitr.backend.patient.PatientDashboardRequests;
import com.lorvivio.qrgmitr.models.patient.response.WhatsAppModel;
import com.lorvivio.qrgmitr.ui.patient.activities.ReadOnlyProfileActivity;

public final class ProfileVerificationCallback implements PatientDashboardRequests.WhatsAppPopupListener {
  public final AlertDialog dialog;
  public final DrDashBoardFragment fragment;

  public ProfileVerificationCallback(DrDashBoardFragment drDashBoardFragment, AlertDialog alertDialog) {
    this.fragment = drDashBoardFragment;
    this.dialog = alertDialog;
  }

  @Override
  public final void onError() {
  }

  @Override
  public final void onSuccess(WhatsAppModel whatsAppModel) {
    // Both conditions must hold; a successful reply with any other code does nothing.
    if (whatsAppModel.getSuccessful() && whatsAppModel.getApiCode().intValue() == 1) {
      this.dialog.dismiss();
      Context context = this.fragment.getContext();
      this.fragment.startActivity(new Intent(context, ReadOnlyProfileActivity.class));
    }
  }
}
