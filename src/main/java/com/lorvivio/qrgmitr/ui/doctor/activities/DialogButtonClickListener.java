/*
 * Click handler that dismisses the AlertDialog it was built with, using the action code fixed at
 * construction to pick a branch. Actions 4 and 6 also hide the shared loader before dismissing,
 * while the other codes dismiss without touching the loader.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.app.AlertDialog;
import android.os.Parcelable;
import android.view.View;

import com.lorvivio.qrgmitr.ui.patient.activities.AppointmentDetailActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.ReadOnlyProfileActivity;
import com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui.NewMyProfileFragment;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class DialogButtonClickListener implements View.OnClickListener {
    /**
     * Branch selector: values 0 to 7 have their own cases, and any other value, negative or
     * larger, falls to the default branch.
     */
    public final int action;
    /**
     * The dialog this listener closes; it must be non-null because every branch calls dismiss on
     * it.
     */
    public final AlertDialog dialog;

    public DialogButtonClickListener(AlertDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                int data = DrLandingActivity.DEFAULT_FLAG;
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                break;
            case 4:
                // Like action 6, this branch clears the app-wide loader through AppUtils before
                // the dialog closes.
                AppUtils.hideLoader();
                dialog.dismiss();
                break;
            case 5:
                dialog.dismiss();
                break;
            case 6:
                boolean isScreenVisible = AppointmentDetailActivity.isScreenVisible;
                AppUtils.hideLoader();
                dialog.dismiss();
                break;
            case 7:
                Parcelable.Creator data1 = ReadOnlyProfileActivity.CREATOR;
                dialog.dismiss();
                break;
            default:
                Parcelable.Creator data2 = NewMyProfileFragment.CREATOR;
                dialog.dismiss();
                break;
        }
    }
}
