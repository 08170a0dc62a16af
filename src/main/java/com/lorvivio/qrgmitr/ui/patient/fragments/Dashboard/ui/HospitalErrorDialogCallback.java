/*
 * Dialog callback for the alert shown when the hospital list fails to load; both the positive and
 * the negative button just dismiss the dialog it was built with.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class HospitalErrorDialogCallback
implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public HospitalErrorDialogCallback(MyAlertDialog myAlertDialog) {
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
