/*
 * Handles closing the UHID selection dialog shown over the doctor dashboard. With a stored
 * selected_uhid it sends that value as the primary UHID, lets DashboardRequestCallback take the
 * response and closes the dialog. Without one, a snackbar asks for a patient and the dialog stays
 * open.
 */
package com.lorvivio.qrgmitr.ui.doctor.fragments;

import com.google.android.material.snackbar.Snackbar;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.PrimaryUhidApi;
import com.lorvivio.qrgmitr.ui.patient.dialogs.UhidSelectionDialog;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;

public final class UhidSelectionCallback implements UhidSelectionDialog.UhidSelectionListener {

   public final DrDashBoardFragment fragment;
   public final UhidSelectionDialog dialog;


   public UhidSelectionCallback(DrDashBoardFragment fragment, UhidSelectionDialog dialog) {
      this.fragment = fragment;
      this.dialog = dialog;
   }

   @Override
   public final void onClose() {
      // A missing selected_uhid reads as the default of length 0 and takes the snackbar branch.
      if (PreferenceUtils.getString("selected_uhid", "").length() > 0) {
         PreferenceUtils.putBoolean("uhid_selection_bypassed", false);
         String uhid = PreferenceUtils.getString("selected_uhid", "");
         this.fragment.activity.showLoader();

         try {
            PrimaryUhidApi.setPrimaryUhid(this.fragment.getContext(), uhid, new DashboardRequestCallback(this.fragment));
         } catch (JSONException e) {
            e.printStackTrace();
            AppUtils.hideProgress();
         }

         // The dialog is dismissed even when building the request threw JSONException.
         this.dialog.dismiss();
      } else {
         Snackbar.make(this.dialog.ll_parent.getRootView(), R.string.plz_select_patient, Snackbar.LENGTH_LONG).show();
      }
   }

   @Override
   public final void onSubmit() {
   }
}
