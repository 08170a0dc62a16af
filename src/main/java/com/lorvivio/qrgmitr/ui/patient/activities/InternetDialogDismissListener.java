/*
 * Dialog callback that dismisses its MyAlertDialog when either button is pressed, with no other
 * side effect.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class InternetDialogDismissListener implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public InternetDialogDismissListener(MyAlertDialog dialog) {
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
