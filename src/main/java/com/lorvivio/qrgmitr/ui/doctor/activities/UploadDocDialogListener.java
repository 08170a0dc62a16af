/*
 * Dialog callback for the upload-document screen that dismisses the dialog it was built with on
 * either button, so both choices simply close it.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class UploadDocDialogListener implements MyAlertDialog.DialogCallback {

  public final MyAlertDialog dialog;

  public UploadDocDialogListener(MyAlertDialog dialog) {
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
