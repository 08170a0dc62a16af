/*
 * Switches the out-patient list between two tabs when the refer-type radio changes. It first hides
 * the error text and shows the list. For the checked tab it then hands the adapter a tag and an
 * item list and writes that list's size into the total-count label, or shows the error text in
 * place of the list when the size it checks is zero.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;
import android.widget.RadioGroup;

import com.lorvivio.qrgmitr.R;

public final class ReferTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
   public final DrNReferToPatientActivity activity;

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      this.activity.errorText.setVisibility(View.GONE);
      this.activity.outPatientList.setVisibility(View.VISIBLE);
      // The "Ap" branch tests appointmentHistory, then passes referralItems to the adapter and
      // counts them. For example, 3 items give "Total count : 3".
      if (checkedId == R.id.rb_appointments) {
         if (this.activity.appointmentHistory.size() > 0) {
            this.activity.outPatientAdapter.updateAppointments("Ap", this.activity.referralItems);
            this.activity.outPatientTotalCount.setText("Total count : " + this.activity.referralItems.size());
         } else {
            this.activity.errorText.setVisibility(View.VISIBLE);
            this.activity.outPatientList.setVisibility(View.GONE);
         }
      } else {
         if (checkedId == R.id.rb_referrals) {
            if (this.activity.appointmentItems.size() > 0) {
               this.activity.outPatientAdapter.updateAppointments("Rf", this.activity.appointmentItems);
               this.activity.outPatientTotalCount.setText("Total count : " + this.activity.appointmentItems.size());
               // Returning here skips the error branch below. Any other checked id, including -1
               // from clearCheck, leaves the list visible with its previous contents.
               return;
            }

            this.activity.errorText.setVisibility(View.VISIBLE);
            this.activity.outPatientList.setVisibility(View.GONE);
         }

      }
   }

   public ReferTypeCheckedListener(DrNReferToPatientActivity activity) {
      this.activity = activity;
   }
}
