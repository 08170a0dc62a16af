/*
 * Opens the doctor profile screen for the appointment's doctor when the device is online, passing
 * along the payment and facility extras this screen was started with. Offline, it shows the
 * activity's no-internet dialog instead.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.Intent;
import android.view.View;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class AppointmentDoctorClickListener implements View.OnClickListener {
    public final AppointmentActivity activity;

    public AppointmentDoctorClickListener(AppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String doctorProfileTag = activity.getString(R.string.doctor_profile);
        Integer doctorId = activity.doctor.getDoctorId();
        // The id is converted before the connectivity check and travels as a String extra under
        // "doctor_id".
        String doctorIdString = doctorId.toString();
        boolean isConnected = AppUtils.isNetworkAvailable(activity);
        if (isConnected) {
            Intent intent = new Intent(activity, DoctorProfileActivity.class);
            intent.putExtra("doctor_id", doctorIdString);
            // Missing extras fall back to false for both flags and to 0 for the facility id, which
            // is forwarded under the key hospitalId.
            intent.putExtra("IsApptPayOptFacility", activity.getIntent().getBooleanExtra("IsApptPayOptFacility", false));
            intent.putExtra("hospitalId", activity.getIntent().getIntExtra("facility_id", 0));
            intent.putExtra("IsPaymentOptionalForAppointment", activity.getIntent().getBooleanExtra("IsPaymentOptionalForAppointment", false));
            activity.startActivity(intent);
        } else
            activity.showNoInternetDialog();
    }
}
