/*
 * Dialog callback that closes the given alert dialog whichever of its two buttons is pressed, with
 * no further action.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class DismissAlertListener implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public DismissAlertListener(MyAlertDialog dialog) {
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
