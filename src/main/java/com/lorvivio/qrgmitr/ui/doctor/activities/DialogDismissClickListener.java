/*
 * Click handler holding an androidx AlertDialog and an action code. The case-0 branch and the
 * default branch both dismiss the dialog, so any code closes it when the view is clicked.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissClickListener implements View.OnClickListener {
   public final int action;
   public final AlertDialog dialog;

   @Override
   public final void onClick(View view) {
      int currentAction = this.action;
      switch(currentAction) {
      case 0:
         this.dialog.dismiss();
         break;
      default:
         this.dialog.dismiss();
      }

   }

   public DialogDismissClickListener(AlertDialog dialog, int action) {
      this.action = action;
      this.dialog = dialog;
   }
}
