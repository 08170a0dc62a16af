package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class NoInternetDialogCallback implements MyAlertDialog.DialogCallback {

    public final MyAlertDialog dialog;

    public NoInternetDialogCallback(final MyAlertDialog dialog) {

        this.dialog = dialog;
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
