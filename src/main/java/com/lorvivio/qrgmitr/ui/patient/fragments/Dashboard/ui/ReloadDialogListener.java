/*
 * Alert callback for the dashboard: either button dismisses the dialog, then reveals the
 * fragment's reload layout.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import android.view.View;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class ReloadDialogListener implements MyAlertDialog.DialogCallback {
    public final NewDashBoardFragment fragment;
    public final boolean reloadOnFailure;
    public final MyAlertDialog dialog;

    public ReloadDialogListener(NewDashBoardFragment fragment, MyAlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
        // Fixed to true here, and no other constructor exists, so the reload layout is shown on
        // every click.
        reloadOnFailure = true;
    }

    @Override
    public void onPositiveClick() {
        dialog.dismiss();
        if (reloadOnFailure) {
            fragment.ll_reload.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNegativeClick() {
        dialog.dismiss();
        if (reloadOnFailure) {
            fragment.ll_reload.setVisibility(View.VISIBLE);
        }
    }
}
