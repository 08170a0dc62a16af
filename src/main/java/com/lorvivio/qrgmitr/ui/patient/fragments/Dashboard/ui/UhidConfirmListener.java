/*
 * Handles the UHID selection dialog for the dashboard. Submit does nothing. Close goes on only
 * once a UHID is saved in preferences: it then sends that UHID as the primary one and dismisses
 * the dialog.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import com.google.android.material.snackbar.Snackbar;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.PrimaryUhidApi;
import com.lorvivio.qrgmitr.ui.patient.dialogs.UhidSelectionDialog;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;

public final class UhidConfirmListener implements UhidSelectionDialog.UhidSelectionListener {
    public final NewDashBoardFragment fragment;
    public final UhidSelectionDialog dialog;

    public UhidConfirmListener(NewDashBoardFragment fragment, UhidSelectionDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onSubmit() {
    }

    @Override
    public void onClose() {
        // With no saved UHID, a snackbar asks for a choice and the dialog stays open.
        if (!PreferenceUtils.getString("selected_uhid", "").isEmpty()) {
            PreferenceUtils.putBoolean("uhid_selection_bypassed", false);
            String uhid = PreferenceUtils.getString("selected_uhid", "");
            // SyncCallback hides this loader. If building the request throws JSONException, the
            // trace is printed and the app-wide progress is hidden instead.
            fragment.activity.showLoader();
            try {
                PrimaryUhidApi.setPrimaryUhid(fragment.getContext(), uhid, new SyncCallback(fragment));
            } catch (JSONException ex) {
                ex.printStackTrace();
                AppUtils.hideProgress();
            }

            dialog.dismiss();
        }else{
            Snackbar.make(dialog.ll_parent.getRootView(), R.string.plz_select_patient, Snackbar.LENGTH_LONG).show();
        }
    }
}
