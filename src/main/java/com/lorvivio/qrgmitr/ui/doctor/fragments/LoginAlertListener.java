/*
 * Dismisses the given MyAlertDialog whichever button is tapped; positive and negative clicks
 * behave the same and start nothing else.
 */
package com.lorvivio.qrgmitr.ui.doctor.fragments;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class LoginAlertListener implements MyAlertDialog.DialogCallback {
   public final MyAlertDialog dialog;

   public LoginAlertListener(MyAlertDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onPositiveClick() {
      this.dialog.dismiss();
   }

   @Override
   public final void onNegativeClick() {
      this.dialog.dismiss();
   }
}
