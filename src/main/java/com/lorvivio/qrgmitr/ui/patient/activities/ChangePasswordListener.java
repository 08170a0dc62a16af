/*
 * Handles the result of a change-password request on the read-only profile screen. Success hides
 * the progress dialog, clears the three password fields and shows the server's friendly message in
 * a one-button dialog. Failure hides the progress dialog and shows the activity's error dialog.
 * Both are skipped once the activity is no longer active.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.backend.patient.ChangePasswordRequest;
import com.lorvivio.qrgmitr.models.patient.response.ChangePasswordPojo;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class ChangePasswordListener implements ChangePasswordRequest.ChangePasswordCallback {
    public final ReadOnlyProfileActivity activity;

    public ChangePasswordListener(ReadOnlyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPasswordChanged(ChangePasswordPojo response) {
        if (activity.isActive) {
            AppUtils.hideProgressDialog();

            // Clearing all three inputs leaves the form empty for another change.
            activity.oldPasswordInput.getText().clear();
            activity.newPasswordInput.getText().clear();
            activity.confirmPasswordInput.getText().clear();

            MyAlertDialog dialog = new MyAlertDialog();
            dialog.message = response.getFriendlyMessage();
            dialog.buttonText = "Ok";
            // OnlinePaymentActivity's class name is used as the fragment tag for this dialog.
            dialog.showDialog(activity.getSupportFragmentManager(), OnlinePaymentActivity.class.getName(), new ChangePasswordDialogListener(dialog));
        }
    }

    @Override
    public void onError(String message) {
        if (activity.isActive) {
            AppUtils.hideProgressDialog();
            ReadOnlyProfileActivity.showErrorDialog(activity, message);
        }
    }
}
