/*
 * Receives the reply to saving admission advice from an appointment history row. The shared
 * progress dialog is hidden first in both outcomes, and an error reply shows its text as a toast.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.app.AlertDialog;
import android.widget.Toast;

import com.lorvivio.qrgmitr.backend.doctor.DoctorAppointmentApi;
import com.lorvivio.qrgmitr.models.doctor.response.ReferToPojo;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class AdmissionAdviceCallback implements DoctorAppointmentApi.ReferToListener {
    public final AppointmentHistoryAdapter adapter;
    public final AlertDialog dialog;

    public AdmissionAdviceCallback(AppointmentHistoryAdapter adapter, AlertDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(ReferToPojo pojo) {
        AppUtils.hideProgressDialog();
        // Only a reply flagged successful closes the dialog, triggers the adapter listener's
        // onAction and shows the confirmation toast; otherwise the dialog stays open and no
        // message appears.
        if (pojo.getSuccessful()) {
            dialog.dismiss();
            adapter.listener.onAction();
            Toast.makeText(adapter.context, "Admission advice has been saved successfully", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String error) {
        AppUtils.hideProgressDialog();
        Toast.makeText(adapter.context, error, Toast.LENGTH_SHORT).show();
    }
}
