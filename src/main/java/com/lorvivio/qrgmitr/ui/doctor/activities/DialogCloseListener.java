/*
 * Closes an AlertDialog when its close view is tapped. The type given at construction picks a
 * branch, and every branch dismisses the dialog; type 7 also hides the shared AppUtils loader
 * first. In this document, AdmittedHistoryCallback passes type 0 and TeleHistoryCallback passes
 * type 2.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Parcelable;
import android.view.View;

import com.lorvivio.qrgmitr.ui.doctor.fragments.DrDashBoardFragment;
import com.lorvivio.qrgmitr.ui.patient.activities.ReadOnlyProfileActivity;
import com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui.NewMyProfileFragment;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class DialogCloseListener implements View.OnClickListener {
    /**
     * Dialog this listener closes; it is fixed at construction and used for every click.
     */
    public final AlertDialog dialog;
    /**
     * Branch selector; any value other than 0 to 9 falls through to the default branch, which
     * still dismisses.
     */
    public final int type;

    public DialogCloseListener(AlertDialog alertDialog, int type) {
        this.type = type;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Dialog dialog = this.dialog;
        switch (type) {
            case 0:
                int admittedRequestCode = DrAdmittedPatientsDetailActivity.DEFAULT_VALUE;
                dialog.dismiss();
                return;
            case 1:
                int landingRequestCode = DrLandingActivity.DEFAULT_FLAG;
                dialog.dismiss();
                return;
            case 2:
                int teleRequestCode = DrTeleConsultationActivity.DEFAULT_CODE;
                dialog.dismiss();
                return;
            case 3:
                int referRequestCode = ReferToActivity.defaultIndex;
                dialog.dismiss();
                return;
            case 4:
                dialog.dismiss();
                return;
            case 5:
                dialog.dismiss();
                return;
            case 6:
                dialog.dismiss();
                return;
            // Only this branch touches the loader, so a screen that showed AppUtils' loader with
            // this dialog must use type 7 to have both cleared together.
            case 7:
                // The loader is hidden before the dismiss, so the loader is gone even while the
                // dialog is closing.
                AppUtils.hideLoader();
                dialog.dismiss();
                return;
            case 8:
                int dashboardRequestCode = DrDashBoardFragment.DEFAULT_POSITION;
                dialog.dismiss();
                return;
            case 9:
                Parcelable.Creator readOnlyCreator = ReadOnlyProfileActivity.CREATOR;
                dialog.dismiss();
                return;
            default:
                Parcelable.Creator profileCreator = NewMyProfileFragment.CREATOR;
                dialog.dismiss();
                return;
        }
    }
}
