/*
 * Opens the doctor profile from a row's view-profile button, titled with the doctor_profile
 * string. It passes the doctor id as text to openDoctorProfile, which makes the network check.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.View;

import com.lorvivio.qrgmitr.R;

public final class RowProfileClickListener implements View.OnClickListener {
    public final DoctorBySpecialityAdapter adapter;
    public final int position;

    public RowProfileClickListener(DoctorBySpecialityAdapter doctorBySpecialityAdapter, int i) {
        this.adapter = doctorBySpecialityAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        DoctorBySpecialityAdapter doctorBySpecialityAdapter = this.adapter;
        String string = this.adapter.context.getString(R.string.doctor_profile);
        StringBuilder sb = new StringBuilder();
        // Appending the id and then an empty string turns the id into text for the intent extra.
        sb.append(this.adapter.doctors.get(this.position).getDoctorId());
        sb.append("");
        doctorBySpecialityAdapter.openDoctorProfile(string, sb.toString());
    }
}
