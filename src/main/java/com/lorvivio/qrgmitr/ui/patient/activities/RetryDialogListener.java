/*
 * Dialog callback created by ReadOnlyProfileListener. The negative button only dismisses. The
 * positive button dismisses, shows the change-password layout in place of the set-password layout,
 * and then reloads the profile with progress if the network is available, or shows the no-internet
 * dialog otherwise.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class RetryDialogListener implements MyAlertDialog.DialogCallback {
    /**
     * The profile activity is always reached through parent.activity, so every positive-click step
     * acts on that parent's activity.
     */
    public final ReadOnlyProfileListener parent;
    public final MyAlertDialog dialog;

    public RetryDialogListener(ReadOnlyProfileListener parent, MyAlertDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onNegativeClick() {
        this.dialog.dismiss();
    }

    @Override
    public void onPositiveClick() {
        this.dialog.dismiss();
        ReadOnlyProfileListener readOnlyProfileListener = this.parent;
        readOnlyProfileListener.activity.changePasswordLayout.setVisibility(View.VISIBLE);
        readOnlyProfileListener.activity.setPasswordLayout.setVisibility(View.GONE);
        if (AppUtils.isNetworkAvailable(readOnlyProfileListener.activity)) {
            AppUtils.showProgress(readOnlyProfileListener.activity);
            readOnlyProfileListener.activity.loadProfile();
        } else {
            readOnlyProfileListener.activity.showNoInternetDialog();
        }
    }
}
