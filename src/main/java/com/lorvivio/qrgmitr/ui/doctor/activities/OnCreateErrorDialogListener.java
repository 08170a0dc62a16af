/*
 * Callback for the suggested-doctors request on the referral screen. A non-empty result clears the
 * doctor picker, resets its hint and replaces the activity's doctors list. An empty or null list
 * leaves the previous doctors in place and shows a "No data found." toast.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.widget.Toast;

import com.lorvivio.qrgmitr.backend.patient.SuggestedDoctorsRequester;
import com.lorvivio.qrgmitr.models.patient.response.DoctorListData;
import com.lorvivio.qrgmitr.models.patient.response.SuggestedDoctorPojo;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.List;

public final class OnCreateErrorDialogListener implements SuggestedDoctorsRequester.SuggestedDoctorsCallback {
   public final ReferToActivity activity;

   @Override
   public final void onSuccess(SuggestedDoctorPojo response) {
      List<DoctorListData> doctorList = response.getData();
      if (doctorList != null && response.getData().size() > 0) {
         if (this.activity.referDoctorPicker != null) {
            this.activity.referDoctorPicker.setText("");
         }

         if (this.activity.referDoctorPicker != null) {
            this.activity.referDoctorPicker.setHint("Select doctor");
         }

         // The picker text is cleared before the list is swapped, so no doctor from the earlier
         // list stays shown as chosen.
         this.activity.doctors = response.getData();
      } else {
         Toast.makeText(this.activity, "No data found.", Toast.LENGTH_SHORT).show();
      }

      // The loader is hidden on both success branches and in onError, so it does not stay up
      // whatever the response is.
      AppUtils.hideLoader();
   }

   @Override
   public final void onError() {
      AppUtils.hideLoader();
   }

   public OnCreateErrorDialogListener(ReferToActivity activity) {
      this.activity = activity;
   }
}
