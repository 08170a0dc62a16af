/*
 * Dialog callback for the alert from DashboardFragment.showNoInternetDialog; both the positive and
 * the negative button just dismiss the dialog it was built with, nothing more.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class RegistrationErrorDialogCallback
implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public RegistrationErrorDialogCallback(MyAlertDialog myAlertDialog) {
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
