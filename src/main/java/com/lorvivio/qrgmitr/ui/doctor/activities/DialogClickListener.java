/*
 * Click handler bound to a framework AlertDialog and an action code. Action 0, action 1 and any
 * other value all end with the dialog dismissed, so the code only selects a branch, not a
 * different outcome.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.app.AlertDialog;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
   public final int action;
   public final AlertDialog dialog;

   @Override
   public final void onClick(View view) {
      int currentAction = this.action;
      AlertDialog alertDialog = this.dialog;
      switch(currentAction) {
      case 0:
         alertDialog.dismiss();
         break;
      case 1:
         alertDialog.dismiss();
         break;
      default:
         alertDialog.dismiss();
      }

   }

   public DialogClickListener(AlertDialog dialog, int action) {
      this.action = action;
      this.dialog = dialog;
   }
}
