package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class ReportsErrorDialogCallback implements MyAlertDialog.DialogCallback {

    public final MyAlertDialog dialog;

    public ReportsErrorDialogCallback(final MyAlertDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onPositive() {

        this.dialog.dismissDialog(false, false);
    }

    @Override
    public void onNegative() {

        this.dialog.dismissDialog(false, false);
    }
}
