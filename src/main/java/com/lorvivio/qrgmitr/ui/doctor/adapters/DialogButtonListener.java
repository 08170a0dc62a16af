/*
 * Dialog callback that closes the given MyAlertDialog whichever button is pressed; the positive
 * and negative clicks do nothing else.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class DialogButtonListener implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public DialogButtonListener(MyAlertDialog myAlertDialog) {
        this.dialog = myAlertDialog;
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
