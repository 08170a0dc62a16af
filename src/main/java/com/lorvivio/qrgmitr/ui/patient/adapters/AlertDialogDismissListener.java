/*
 * Dialog callback that closes the MyAlertDialog it was built with, whichever of the dialog's two
 * buttons is pressed, so both choices only dismiss it.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class AlertDialogDismissListener implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public AlertDialogDismissListener(MyAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onPositiveClick() {
        this.dialog.dismiss();
    }

    @Override
    public final void onNegativeClick() {
        this.dialog.dismiss();
    }
}
