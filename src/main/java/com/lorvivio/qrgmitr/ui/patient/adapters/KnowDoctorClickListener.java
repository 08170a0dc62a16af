/*
 * Opens DoctorProfileActivity for the doctor at a fixed position in a KnowDoctorAdapter, passing
 * the doctor id as text and the speciality name. Without a network it shows the activity's
 * no-connection dialog instead.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.content.Intent;
import android.view.View;

import com.lorvivio.qrgmitr.ui.patient.activities.DoctorProfileActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.KnowYourDoctorActivity;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class KnowDoctorClickListener implements View.OnClickListener {
    public final KnowDoctorAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        KnowYourDoctorActivity activity = this.adapter.activity;
        // Both values are read before the network check, so a stale position or a null id throws
        // even when offline.
        String doctorId = this.adapter.doctors.get(this.position).getDoctorId().toString();
        String specialisationName = this.adapter.doctors.get(this.position).getSpecialisationName();
        if (AppUtils.isNetworkAvailable(activity)) {
            Intent intent = new Intent(activity, DoctorProfileActivity.class);
            intent.putExtra("doctor_id", doctorId);
            // The key is spelled doctor_spacialization, and the reading side must use the same
            // spelling.
            intent.putExtra("doctor_spacialization", specialisationName);
            // Uses a plain startActivity with no request code, so no result comes back here.
            activity.startActivity(intent);
        } else {
            activity.showNoConnectionDialog();
        }
    }

    public KnowDoctorClickListener(KnowDoctorAdapter knowDoctorAdapter, int i) {
        this.adapter = knowDoctorAdapter;
        this.position = i;
    }
}
