/*
 * Dismisses the MyAlertDialog passed at construction when either the positive or the negative
 * button is pressed, and takes no further action.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class PasswordAlertDialogListener implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public PasswordAlertDialogListener(MyAlertDialog myAlertDialog) {
        this.dialog = myAlertDialog;
    }

    @Override
    public void onPositiveClick() {
        this.dialog.dismiss();
    }

    @Override
    public void onNegativeClick() {
        this.dialog.dismiss();
    }
}
