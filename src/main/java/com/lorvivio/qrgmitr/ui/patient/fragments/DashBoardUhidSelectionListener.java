/*
 * Reacts to the UHID selection dialog shown on the dashboard. Closing is only accepted once a UHID
 * has been stored under selected_uhid. In that case the bypass flag is cleared, the loader is
 * shown, and the stored UHID is sent as the primary UHID, with DashBoardBackendListener hiding the
 * loader afterwards. Otherwise a snackbar asks the user to pick a patient and the dialog stays
 * open. Submit does nothing.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import com.google.android.material.snackbar.Snackbar;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.PrimaryUhidApi;
import com.lorvivio.qrgmitr.ui.patient.dialogs.UhidSelectionDialog;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

public final class DashBoardUhidSelectionListener implements UhidSelectionDialog.UhidSelectionListener {
    public final DashBoardFragment dashBoard;
    public final UhidSelectionDialog uhidDialog;

    public DashBoardUhidSelectionListener(DashBoardFragment dashBoardFragment, UhidSelectionDialog uhidSelectionDialog) {
        this.dashBoard = dashBoardFragment;
        this.uhidDialog = uhidSelectionDialog;
    }

    @Override
    public void onClose() {
        if (PreferenceUtils.getString("selected_uhid", "").length() > 0) {
            PreferenceUtils.putBoolean("uhid_selection_bypassed", false);

            final String uhid = PreferenceUtils.getString("selected_uhid", "");

            dashBoard.activity.showLoader();

            // A JSON failure while building the request is printed, and the dialog is still
            // dismissed below.
            try {
                PrimaryUhidApi.setPrimaryUhid(dashBoard.getContext(), uhid, new DashBoardBackendListener(dashBoard));
            } catch (org.json.JSONException e) {
                e.printStackTrace();
                AppUtils.hideProgressDialog();
            }

            uhidDialog.dismiss();
        } else {

            Snackbar.make(uhidDialog.ll_parent.getRootView(), R.string.plz_select_patient, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onSubmit() {

    }
}
