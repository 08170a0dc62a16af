package com.lorvivio.qrgmitr.ui.doctor.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

/**
 * Dismisses the dialog on either button, so both buttons behave the same.
 */
public final class AlertDialogCallback implements MyAlertDialog.DialogCallback {

  public final MyAlertDialog dialog;

  public AlertDialogCallback(MyAlertDialog dialog) {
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
