/*
 * Opens the tapped doctor's profile from the speciality doctor list with the same arguments as
 * DoctorProfileItemClickListener: the profile title, the doctor id as text and both payment-option
 * flags.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.View;

import com.lorvivio.qrgmitr.R;

public final class SpecialityScreenProfileActionClickListener implements View.OnClickListener {

    public final SpecialityScreenDoctorListAdapter doctorAdapter;
    public final int position;

    public SpecialityScreenProfileActionClickListener(SpecialityScreenDoctorListAdapter doctorAdapter, int position) {
        this.doctorAdapter = doctorAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The position is fixed when the listener is made, so the doctor used is whichever sits at
        // that index when tapped.
        doctorAdapter.openDoctorProfile(doctorAdapter.activity.getString(R.string.doctor_profile), doctorAdapter.doctors.get(position).getDoctorId() + "", doctorAdapter.doctors.get(position).isApptPayOptFacility(), doctorAdapter.doctors.get(position).getPaymentOptionalForAppointment());
    }
}
