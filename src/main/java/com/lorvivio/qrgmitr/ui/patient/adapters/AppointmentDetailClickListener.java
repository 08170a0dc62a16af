/*
 * Opens the detail screen for one appointment history row when network is available, passing the
 * appointment id as a string and the transaction id as extras. Without network it shows the
 * adapter's connection error instead.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.content.Intent;
import android.view.View;

import com.lorvivio.qrgmitr.models.patient.response.AppointmentHistoryData;
import com.lorvivio.qrgmitr.ui.patient.activities.MyAppointmentDetailActivity;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class AppointmentDetailClickListener implements View.OnClickListener {
    public final AppointmentHistoryAdapter adapter;

    public final AppointmentHistoryData appointment;

    public AppointmentDetailClickListener(AppointmentHistoryAdapter adapter, AppointmentHistoryData appointment) {
        this.adapter = adapter;
        this.appointment = appointment;
    }

    @Override
    public void onClick(View v) {
        // The network check runs on each click, so going offline after the list loaded shows the
        // error instead of starting the screen.
        if (AppUtils.isNetworkAvailable(adapter.activity)) {
            Intent detailIntent = new Intent(adapter.activity, MyAppointmentDetailActivity.class);
            detailIntent.putExtra("appointment_id", appointment.getAppointmentId().toString());

            detailIntent.putExtra("txn_id", appointment.getTransactionID());
            adapter.activity.startActivity(detailIntent);

        } else {
            AppointmentHistoryAdapter.showConnectionError(adapter);
        }
    }
}
