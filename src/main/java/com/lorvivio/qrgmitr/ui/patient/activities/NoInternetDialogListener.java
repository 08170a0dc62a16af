/*
 * Dialog callback that dismisses its MyAlertDialog on either button; showNoInternetDialog attaches
 * it to the shared no-internet message for the suggestions and consent paths.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class NoInternetDialogListener implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public NoInternetDialogListener(MyAlertDialog dialog) {
        this.dialog = dialog;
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
