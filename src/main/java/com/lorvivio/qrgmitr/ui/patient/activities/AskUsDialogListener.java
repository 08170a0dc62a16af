package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

/**
 * The close icon leaves the screen open. The button also finishes the AskUsActivity reached
 * through parentListener.
 */
public final class AskUsDialogListener implements MyAlertDialog.DialogCallback {
    public final AskUsCallback parentListener;
    public final MyAlertDialog alertDialog;

    public AskUsDialogListener(AskUsCallback parentListener, MyAlertDialog alertDialog) {
        this.parentListener = parentListener;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onNegativeClick() {
        alertDialog.dismiss();
    }

    @Override
    public void onPositiveClick() {
        alertDialog.dismiss();
        parentListener.activity.finish();
    }
}
