/*
 * Handles the reply to saving a discharge date. A successful reply closes the date dialog, reloads
 * the list that the admitted switch currently selects, and shows the server's message in a
 * snackbar. A failure closes the dialog and shows an error text in the activity.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.doctor.DischargeApi;
import com.lorvivio.qrgmitr.models.doctor.response.SaveDisChargerDatePojo;

public final class DischargeDateCallback implements DischargeApi.DischargeDateCallback {

    public final DrAdmittedPatientActivity activity;
    public final AlertDialog dialog;

    public DischargeDateCallback(DrAdmittedPatientActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(SaveDisChargerDatePojo pojo) {
        // A reply whose success flag is false leaves the dialog open and shows nothing.
        if (pojo.getSuccessful()) {
            dialog.dismiss();
            // The switch state is read when the reply arrives, not when the save was started.
            if (activity.admittedSwitch.isChecked()) {
                activity.loadPlannedDischarges();
            } else {
                activity.loadDoctorCategories();
            }
            Snackbar.make(activity.myAppointmentsLayout, pojo.getFriendlyMessage(), Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onError() {
        dialog.dismiss();
        activity.showEmptyMessage(activity.getString(R.string.error_response));
    }

}
