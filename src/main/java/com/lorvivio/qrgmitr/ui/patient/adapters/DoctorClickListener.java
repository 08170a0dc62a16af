/*
 * Handles a tap on a doctor's photo. With network available it opens the doctor profile screen,
 * passing the doctor id and specialisation id as strings. Without network it shows a one-button
 * alert with the internet error message, which an AlertHideCallback dismisses.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.content.Intent;
import android.view.View;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.patient.activities.AlertHideCallback;
import com.lorvivio.qrgmitr.ui.patient.activities.BookAppointmentActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.DoctorProfileActivity;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class DoctorClickListener implements View.OnClickListener {
    public final DoctorListAdapter adapter;

    public final int position;

    public DoctorClickListener(DoctorListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String specialityIntentKey = adapter.activity.getString(R.string.doctor_profile);
        // The doctor at the position is read before the network check, and getDoctorId must be
        // non-null for toString to succeed.
        String doctor_id = adapter.doctors.get(position).getDoctorId().toString();
        String doctor_speciality = String.valueOf(adapter.doctors.get(position).getSpecialisationId());

        if (AppUtils.isNetworkAvailable(adapter.activity)) {
            Intent specialityIntent = new Intent(adapter.activity, DoctorProfileActivity.class);
            specialityIntent.putExtra("doctor_id", doctor_id);
            specialityIntent.putExtra("selected_doctor_speciality", doctor_speciality);
            adapter.activity.startActivity(specialityIntent);
        } else {
            MyAlertDialog myAlertDialog = new MyAlertDialog();
            myAlertDialog.message = adapter.activity.getString(R.string.error_internet_connection);
            myAlertDialog.buttonText = adapter.activity.getString(R.string.ok);
            // The alert is tagged with BookAppointmentActivity's class name and shown on the
            // adapter activity's support fragment manager.
            myAlertDialog.showDialog(
                    adapter.activity.getSupportFragmentManager(),
                    BookAppointmentActivity.class.getName(),
                    new AlertHideCallback(myAlertDialog)
            );
        }
    }
}
