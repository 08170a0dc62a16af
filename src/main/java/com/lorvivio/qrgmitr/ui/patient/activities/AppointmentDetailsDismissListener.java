package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

/**
 * The primary action leaves the screen open. The secondary action also finishes the AskUsActivity
 * reached through parentListener.
 */
public final class AppointmentDetailsDismissListener implements MyAlertDialog.DialogCallback {
    public final AskUsCallback parentListener;
    public final MyAlertDialog alertDialog;

    public AppointmentDetailsDismissListener(AskUsCallback parentListener, MyAlertDialog alertDialog) {
        this.parentListener = parentListener;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onPrimaryAction() {
        alertDialog.dismiss();
    }

    @Override
    public void onSecondaryAction() {
        alertDialog.dismiss();
        parentListener.activity.finish();
    }
}
