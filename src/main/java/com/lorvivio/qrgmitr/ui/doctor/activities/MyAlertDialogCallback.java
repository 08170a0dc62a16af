/*
 * Closes a MyAlertDialog from either of its buttons through the DialogCallback interface.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

/**
 * Both outcomes call dismiss(), so cancel and confirm behave the same.
 */
public final class MyAlertDialogCallback implements MyAlertDialog.DialogCallback {
    /**
     * The dialog this callback closes; it must be the same dialog the callback is registered with.
     */
    public final MyAlertDialog dialog;

    public MyAlertDialogCallback(MyAlertDialog myAlertDialog) {
        this.dialog = myAlertDialog;
    }

    @Override
    public final void onNegativeClick() {
        this.dialog.dismiss();
    }

    @Override
    public final void onPositiveClick() {
        this.dialog.dismiss();
    }
}
