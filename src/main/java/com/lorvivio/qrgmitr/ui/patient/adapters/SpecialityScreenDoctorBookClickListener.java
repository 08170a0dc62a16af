/*
 * Starts booking an appointment with the tapped doctor from the speciality doctor list. When the
 * device is online it copies the doctor's details into a new DoctorListData, adds the adapter's
 * hospitalId and searchText, and starts AppointmentActivity for a result; offline it only shows
 * the activity's network error.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.content.Intent;
import android.view.View;

import com.lorvivio.qrgmitr.models.patient.response.DoctorListData;
import com.lorvivio.qrgmitr.ui.patient.activities.AppointmentActivity;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class SpecialityScreenDoctorBookClickListener implements View.OnClickListener {

    public final SpecialityScreenDoctorListAdapter doctorAdapter;
    public final int position;

    public SpecialityScreenDoctorBookClickListener(SpecialityScreenDoctorListAdapter doctorAdapter, int position) {
        this.doctorAdapter = doctorAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (AppUtils.isNetworkAvailable(doctorAdapter.activity)) {
                // The new DoctorListData gets just the seven fields copied below; nothing else
                // from the source doctor is carried over.
                DoctorListData doctorListData = new DoctorListData();
                doctorListData.setDoctorId(doctorAdapter.doctors.get(position).getDoctorId());
                doctorListData.setDesignation(doctorAdapter.doctors.get(position).getDesignation());
                doctorListData.setDoctorName(doctorAdapter.doctors.get(position).getDoctorName());
                doctorListData.setDoctorPic(doctorAdapter.doctors.get(position).getDoctorPic());
                doctorListData.setSpecialisationId(doctorAdapter.doctors.get(position).getSpecialisationId());
                doctorListData.setSpecialisationName(doctorAdapter.doctors.get(position).getSpecialisationName());
                doctorListData.setPaymentOptionalForAppointment(doctorAdapter.doctors.get(position).getPaymentOptionalForAppointment());

                Intent appointmentIntent = new Intent(doctorAdapter.activity, AppointmentActivity.class);
                appointmentIntent.putExtra("selected_doctor", doctorListData);
                // Read back from the copy, so it equals the source doctor's flag.
                appointmentIntent.putExtra("IsPaymentOptionalForAppointment", doctorListData.getPaymentOptionalForAppointment());
                // This flag is not stored on the copy, so it is read from the source doctor and
                // passed as its own extra.
                appointmentIntent.putExtra("IsApptPayOptFacility", doctorAdapter.doctors.get(position).isApptPayOptFacility());
                appointmentIntent.putExtra("facility_id", doctorAdapter.hospitalId);
                appointmentIntent.putExtra("hospital_name", doctorAdapter.searchText);
                appointmentIntent.putExtra("is_suggested_doctor", false);
                appointmentIntent.putExtra("", "");
                // The result returns to the adapter's activity under request code 15, so that
                // activity's onActivityResult has to match the same code.
                doctorAdapter.activity.startActivityForResult(appointmentIntent, 15);
        } else {
            doctorAdapter.activity.showNetworkError();
        }
    }
}
