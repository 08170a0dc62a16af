/*
 * Handles the register-user result on the read-only profile screen. Success hides the progress
 * dialog and shows the password-setup message in a one-button dialog whose callback is a
 * RetryDialogListener. Failure shows the activity's error dialog and then hides the progress
 * dialog.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.RegisterUserApi;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class ReadOnlyProfileListener implements RegisterUserApi.RegisterUserCallback {
    public final ReadOnlyProfileActivity activity;

    public ReadOnlyProfileListener(ReadOnlyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        AppUtils.hideProgressDialog();

        MyAlertDialog dialog = new MyAlertDialog();
        dialog.message = activity.getString(R.string.password_setup);
        dialog.buttonText = "Ok";
        // RetryDialogListener receives both this listener and the dialog.
        dialog.showDialog(activity.getSupportFragmentManager(), OnlinePaymentActivity.class.getName(), new RetryDialogListener(this, dialog));
    }

    @Override
    public void onError(String error) {
        // The error dialog is opened before the progress dialog is hidden.
        ReadOnlyProfileActivity.showErrorDialog(activity, error);
        AppUtils.hideProgressDialog();
    }
}
