/*
 * Message-dialog callback for the edit-profile flow: both buttons dismiss the dialog and then
 * finish EditProfileActivity with its result, reached through the listener's activity field, so
 * either choice has the same outcome.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class EditProfileDialogCallback implements MyAlertDialog.DialogCallback {

    public final EditProfileActivity.EditProfileListener parent;
    public final MyAlertDialog dialog;

    public EditProfileDialogCallback(EditProfileActivity.EditProfileListener parent, MyAlertDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onPositiveClick() {
        dialog.dismiss();
        parent.activity.finishWithResult();
    }

    @Override
    public final void onNegativeClick() {
        dialog.dismiss();
        parent.activity.finishWithResult();
    }
}
