/*
 * Click handler that closes an androidx AlertDialog. Action codes 0 and 1 and every other value
 * each lead to dismiss, so callers can pass any code and get the same result.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener implements View.OnClickListener {
   public final int action;
   public final AlertDialog dialog;

   @Override
   public final void onClick(View view) {
      int currentAction = this.action;
      switch(currentAction) {
      case 0:
         this.dialog.dismiss();
         break;
      case 1:
         this.dialog.dismiss();
         break;
      default:
         this.dialog.dismiss();
      }

   }

   public DismissClickListener(AlertDialog dialog, int action) {
      this.action = action;
      this.dialog = dialog;
   }
}
