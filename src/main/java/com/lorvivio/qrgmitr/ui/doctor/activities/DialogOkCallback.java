/*
 * Closes the given alert dialog on either button, so the dialog acts as a plain acknowledgement
 * with no other effect.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class DialogOkCallback implements MyAlertDialog.DialogCallback {

    public final MyAlertDialog dialog;

    public DialogOkCallback(MyAlertDialog dialog) {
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
