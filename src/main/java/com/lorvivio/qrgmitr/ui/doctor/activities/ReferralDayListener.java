/*
 * Reloads out-patients when the day radio changes. Yesterday, today or tomorrow clears the search
 * box and sets the date range to an offset of -1, 0 or 1 before searchOutPatients runs. A false
 * isReferralSelected skips exactly one change, and the flag is then set back to true.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.widget.RadioGroup;

import com.lorvivio.qrgmitr.R;

public final class ReferralDayListener implements RadioGroup.OnCheckedChangeListener {
   public final DrNReferToPatientActivity activity;

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      if (this.activity.isReferralSelected) {
         if (checkedId == R.id.rb_yesterday) {
            this.activity.outPatientSearch.setText("");
            this.activity.setDateRange(-1);
         } else if (checkedId == R.id.rb_today) {
            this.activity.outPatientSearch.setText("");
            this.activity.setDateRange(0);
         } else if (checkedId == R.id.rb_tomorrow) {
            this.activity.outPatientSearch.setText("");
            this.activity.setDateRange(1);
         }

         // Other ids, such as -1 from clearCheck, still run the search with the previous date
         // range.
         this.activity.searchOutPatients();
      }

      this.activity.isReferralSelected = Boolean.TRUE;
   }

   public ReferralDayListener(DrNReferToPatientActivity activity) {
      this.activity = activity;
   }
}
