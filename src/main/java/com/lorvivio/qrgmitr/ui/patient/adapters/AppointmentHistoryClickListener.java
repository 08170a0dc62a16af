/*
 * Opens the payment summary for an appointment history row. With network available it hides the
 * keyboard, stores the appointment's package flag on the adapter as summaryType, and calls
 * openPaymentSummary; without network it shows the adapter's connection error.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.View;

import com.lorvivio.qrgmitr.models.patient.response.AppointmentHistoryData;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class AppointmentHistoryClickListener implements View.OnClickListener {
    public final AppointmentHistoryAdapter adapter;

    public final AppointmentHistoryData appointment;

    public AppointmentHistoryClickListener(AppointmentHistoryAdapter adapter, AppointmentHistoryData appointment) {
        this.adapter = adapter;
        this.appointment = appointment;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isNetworkAvailable(adapter.activity)) {
            AppUtils.hideKeyboard(adapter.activity);
            AppointmentHistoryData appointment1 = appointment;
            // A flag of 1 passes the appointment's package id, and any other value passes 0 as the
            // package id. Both branches store the same flag in summaryType.
            if (appointment.getIsPackageAppointmnet() == 1) {
                adapter.summaryType = appointment1.getIsPackageAppointmnet();
                adapter.openPaymentSummary(appointment1, appointment1.getPackageId());
            } else {
                adapter.summaryType = appointment1.getIsPackageAppointmnet();
                adapter.openPaymentSummary(appointment1, 0);
            }
        } else {
            AppointmentHistoryAdapter.showConnectionError(adapter);
        }
    }
}
