/*
 * Opens the profile of the doctor at a fixed row position, titled with the doctor_profile string.
 * It delegates to DoctorBySpecialityAdapter.openDoctorProfile, which also makes the network check.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.View;

import com.lorvivio.qrgmitr.R;

public final class DoctorProfileClickListener implements View.OnClickListener {
    public final DoctorBySpecialityAdapter adapter;
    public final int position;

    public DoctorProfileClickListener(DoctorBySpecialityAdapter doctorBySpecialityAdapter, int i) {
        this.adapter = doctorBySpecialityAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        DoctorBySpecialityAdapter doctorBySpecialityAdapter = this.adapter;
        String string = this.adapter.context.getString(R.string.doctor_profile);
        StringBuilder sb = new StringBuilder();
        // Appending the id and then an empty string turns the id into text. If the id is an object
        // that is null, it becomes the text null.
        sb.append(this.adapter.doctors.get(this.position).getDoctorId());
        sb.append("");
        doctorBySpecialityAdapter.openDoctorProfile(string, sb.toString());
    }
}
