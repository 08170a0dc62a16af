/*
 * Opens the appointment booking screen for the doctor in the tapped row. It passes the doctor as a
 * Parcelable along with the adapter's facility id and hospital name, and starts the screen for a
 * result with request code 33, so the result comes back to the list's activity.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.lorvivio.qrgmitr.ui.patient.activities.AppointmentActivity;
import com.lorvivio.qrgmitr.utils.AppConstants;

public final class DoctorBookClickListener implements View.OnClickListener {
    public final DoctorListAdapter.DoctorViewHolder holder;

    public final int position;

    public DoctorBookClickListener(DoctorListAdapter.DoctorViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent appointmentIntent = new Intent(holder.adapter.context, AppointmentActivity.class);

        int defaultValue = AppConstants.DEFAULT_VALUE;

        DoctorListAdapter adapter = holder.adapter;
        // The cast requires DoctorListData to be Parcelable. The position is the one captured at
        // bind time.
        appointmentIntent.putExtra("selected_doctor", (Parcelable) adapter.doctors.get
                (position));
        appointmentIntent.putExtra("facility_id", adapter.facilityId);
        appointmentIntent.putExtra("hospital_name", adapter.hospitalName);

        adapter.activity.startActivityForResult(appointmentIntent, 33);
    }
}
