/*
 * Dismisses the given MyAlertDialog on either button, so both the positive and the negative click
 * just close it.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

final class AlertDialogCallback implements MyAlertDialog.DialogCallback {
  private final MyAlertDialog dialog;

  AlertDialogCallback(MyAlertDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onPositiveClick() {
    dialog.dismiss();
  }

  @Override
  public void onNegativeClick() {
    dialog.dismiss();
  }
}
