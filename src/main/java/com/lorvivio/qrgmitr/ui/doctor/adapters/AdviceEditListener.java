/*
 * Receives an action from the admission-advice list and passes it back to the TrackPatientAdapter
 * owner, which reopens its advice dialog in edit mode. It then stores two selected ids on the
 * owner and closes the given dialog.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.app.AlertDialog;

import com.lorvivio.qrgmitr.models.doctor.response.AdmissionAdviseDetails;
import com.lorvivio.qrgmitr.models.patient.response.SpecialData;

import java.util.List;

public final class AdviceEditListener implements AdmissionAdviseAdapter.AdviseEditListener {
   public final AlertDialog dialog;
   public final SpecialData data;
   public final TrackPatientAdapter owner;
   public final List<AdmissionAdviseDetails> advice;

   public AdviceEditListener(AlertDialog dialog, SpecialData data, TrackPatientAdapter owner, List list) {
      this.owner = owner;
      this.dialog = dialog;
      this.data = data;
      this.advice = list;
   }

   @Override
   public final void onAdviseAction(String actionText, int selectedIndexOne, int selectedIndexTwo, int selectedIndexThree) {
      if (actionText != null) {
         // Only a non-null action reopens the dialog, and the id always comes from the first
         // advice entry, so the list must not be empty in that case.
         this.owner.showAdmissionAdviseDialog(this.data, true, this.advice.get(0).getAdmissionAdviceId(), actionText, "Edit");
      }

      // The first two indices are stored even when actionText is null, and selectedIndexThree is
      // not used.
      this.owner.savedSurgeryId = selectedIndexOne;
      this.owner.selectedBookingTypeId = selectedIndexTwo;
      this.dialog.dismiss();
   }
}
