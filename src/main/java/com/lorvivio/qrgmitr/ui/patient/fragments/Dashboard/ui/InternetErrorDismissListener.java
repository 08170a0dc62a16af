/*
 * Dialog callback that dismisses the alert dialog it was given on either button; the profile
 * screen passes it with its no-internet message.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class InternetErrorDismissListener implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public InternetErrorDismissListener(MyAlertDialog dialog) {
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
