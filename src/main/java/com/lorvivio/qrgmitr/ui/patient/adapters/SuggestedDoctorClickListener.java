/*
 * Starts booking with a suggested doctor. It finishes the adapter's activity and copies the
 * identity fields of the doctor at the clicked position into a DoctorListData. It then launches
 * AppointmentActivity for a result, passing the adapter's facility, hospital name and search query
 * plus a suggested-doctor marker.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.content.Intent;

import com.lorvivio.qrgmitr.models.patient.response.DoctorListData;
import com.lorvivio.qrgmitr.ui.patient.activities.AppointmentActivity;
import com.lorvivio.qrgmitr.utils.AppConstants;

/**
 * Click listener for suggested doctor "Book Appointment" action.
 */
public final class SuggestedDoctorClickListener implements android.view.View.OnClickListener {

    public final SuggestedDoctorsAdapter adapter;
    public final int position;

    public SuggestedDoctorClickListener(SuggestedDoctorsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(android.view.View view) {
        // The activity is finished before the booking screen is launched, yet it is still used
        // below as the intent context and as the launcher.
        adapter.activity.finish();
        DoctorListData doctorListData = new DoctorListData();
        doctorListData.setDoctorId(adapter.doctorList.get(position).getDoctorId());
        doctorListData.setDesignation(adapter.doctorList.get(position).getDesignation());
        doctorListData.setDoctorName(adapter.doctorList.get(position).getDoctorName());
        doctorListData.setDoctorPic(adapter.doctorList.get(position).getDoctorPic());
        doctorListData.setSpecialisationId(adapter.doctorList.get(position).getSpecialisationId());
        doctorListData.setSpecialisationName(adapter.doctorList.get(position).getSpecialisationName());

        Intent bookAppointment = new Intent(adapter.activity, AppointmentActivity.class);
        int bookingFlag = AppConstants.bookingMode;
        bookAppointment.putExtra("selected_doctor", doctorListData);
        bookAppointment.putExtra("facility_id", adapter.facilityId);
        bookAppointment.putExtra("hospital_name", adapter.hospitalName);
        // Set to true on each launch from here, marking the booking as one that came from a
        // suggestion.
        bookAppointment.putExtra("is_suggested_doctor", true);
        bookAppointment.putExtra("", adapter.searchQuery);
        // The adapter's showProfileButton and isRescheduling values go out under the same two
        // payment-option keys that FacilityBookClickListener uses.
        bookAppointment.putExtra("IsApptPayOptFacility", adapter.showProfileButton);
        bookAppointment.putExtra("IsPaymentOptionalForAppointment", adapter.isRescheduling);
        adapter.activity.startActivityForResult(bookAppointment, 15);
    }
}
