/*
 * Dialog callback that dismisses its alert dialog on either button; used for the success message
 * after a password change.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class PasswordChangeDismissListener implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public PasswordChangeDismissListener(MyAlertDialog dialog) {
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
