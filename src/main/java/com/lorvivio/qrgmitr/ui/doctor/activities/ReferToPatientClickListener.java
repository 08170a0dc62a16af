/*
 * Click handler for the out-patient referral screen. Action 0 opens ReferralNotificationsActivity.
 * Any other action clears the day selection, reloads the list and leaves the appointments radio
 * checked.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.content.Intent;
import android.view.View;

public final class ReferToPatientClickListener implements View.OnClickListener {
   public final int action;
   public final DrNReferToPatientActivity activity;

   @Override
   public final void onClick(View view) {
      int currentAction = this.action;
      DrNReferToPatientActivity referActivity = this.activity;
      switch(currentAction) {
      case 0:
         referActivity.startActivity(new Intent(referActivity, ReferralNotificationsActivity.class));
         break;
      default:
         // Keeps the day listener from reloading while the check is cleared
         referActivity.isReferralSelected = Boolean.FALSE;
         // ReferralDayListener sees the false flag, skips its own reload and sets the flag back to
         // true, so searchOutPatients runs only once here and later day changes reload again.
         referActivity.referralGroup.clearCheck();
         referActivity.searchOutPatients();
         referActivity.referralsRadio.setChecked(false);
         referActivity.appointmentsRadio.setChecked(true);
      }

   }

   public ReferToPatientClickListener(DrNReferToPatientActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }
}
