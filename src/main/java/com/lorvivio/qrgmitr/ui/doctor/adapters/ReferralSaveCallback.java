/*
 * Handles the result of saving a refer-to request for a TrackPatientAdapter. Both outcomes first
 * dismiss the shared progress indicator. An error shows the message as a toast. A successful
 * response closes the dialog, confirms the save with a toast and sends "Refresh" to the adapter's
 * refresh listener.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.app.AlertDialog;
import android.widget.Toast;

import com.lorvivio.qrgmitr.backend.doctor.DoctorAppointmentApi;
import com.lorvivio.qrgmitr.models.doctor.response.ReferToPojo;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class ReferralSaveCallback implements DoctorAppointmentApi.ReferToListener {
    public final AlertDialog dialog;
    public final TrackPatientAdapter adapter;

    public ReferralSaveCallback(AlertDialog dialog, TrackPatientAdapter adapter) {
        this.dialog = dialog;
        this.adapter = adapter;
    }

    @Override
    public void onError(String message) {
        AppUtils.dismissProgress();
        Toast.makeText(adapter.activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ReferToPojo response) {
        AppUtils.dismissProgress();
        // When the response arrives but is marked unsuccessful, the dialog stays open and no
        // message is shown.
        if (response.getSuccessful()) {
            dialog.dismiss();
            Toast.makeText(adapter.activity, "Admission advice has been saved successfully",
                    Toast.LENGTH_SHORT).show();
            adapter.refreshListener.onAction("Refresh");
        }

    }
}
