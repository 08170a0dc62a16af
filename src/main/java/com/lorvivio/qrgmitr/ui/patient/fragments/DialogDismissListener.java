/*
 * Dialog callback that closes its MyAlertDialog on both the positive and the negative button, so a
 * one-button notice simply closes.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class DialogDismissListener implements MyAlertDialog.DialogCallback {
    private final MyAlertDialog dialog;

    public DialogDismissListener(MyAlertDialog alertDialog) {
        this.dialog = alertDialog;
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
