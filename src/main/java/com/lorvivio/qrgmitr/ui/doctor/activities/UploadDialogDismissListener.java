/*
 * MyAlertDialog callback used by the error dialog of DrUploadHospitalCallback; positive and
 * negative clicks both dismiss the dialog passed to its constructor.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class UploadDialogDismissListener implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public UploadDialogDismissListener(MyAlertDialog myAlertDialog) {
        dialog = myAlertDialog;
    }

    @Override
    public final void onPositiveClick() {
        dialog.dismiss();
    }

    @Override
    public final void onNegativeClick() {
        dialog.dismiss();
    }
}
