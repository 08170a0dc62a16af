/*
 * Click listener that dismisses the AlertDialog it was built with. The mode picks a switch branch,
 * but mode 0 and every other value both end in dismiss.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;

/**
 * Dismisses the given dialog on click. Both modes do the same thing.
 */
public final class DialogCancelButtonClickListener implements View.OnClickListener {

  public final int mode;
  public final androidx.appcompat.app.AlertDialog dialog;

  public DialogCancelButtonClickListener(androidx.appcompat.app.AlertDialog dialog, int mode) {
    this.mode = mode;
    this.dialog = dialog;
  }

  /**
   * The dialog must be non-null, because both branches call dismiss on it without a check.
   */
  @Override
  public void onClick(View v) {
    switch (this.mode) {
      case 0:
        {
          androidx.appcompat.app.AlertDialog instance = this.dialog;
          int NO_VALUE = HTMLViewActivity.NO_VALUE;
          instance.dismiss();
          break;
        }
      default:
        {
          androidx.appcompat.app.AlertDialog instance = this.dialog;
          instance.dismiss();
          break;
        }
    }
  }
}
