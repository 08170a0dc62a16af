/*
 * Starts appointment booking for the facility on a clicked row of DoctorFacilityAdapter. When the
 * network is available, it copies the doctor's identity fields from the adapter's profile into a
 * DoctorListData. It then launches AppointmentActivity with that doctor, the facility's id and
 * name, and the adapter's two payment flags. Otherwise it shows the no-internet dialog.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.content.Intent;

import com.lorvivio.qrgmitr.models.patient.response.DoctorListData;
import com.lorvivio.qrgmitr.ui.patient.activities.AppointmentActivity;
import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.AppUtils;

/**
 * Click listener for "Book an Appointment" button.
 */
public final class FacilityBookClickListener implements android.view.View.OnClickListener {

    public final DoctorFacilityAdapter facilityAdapter;
    public final int position;

    public FacilityBookClickListener(DoctorFacilityAdapter facilityAdapter, int position) {
        this.facilityAdapter = facilityAdapter;
        this.position = position;
    }

    @Override
    public void onClick(android.view.View view) {
        // Without a connection nothing is built or launched, so the adapter's profile and context
        // are read only when online.
        if (AppUtils.isNetworkAvailable(facilityAdapter.activity)) {
            DoctorListData doctorListData = new DoctorListData();
            // Requires the adapter's doctorProfile to have been set; only these six profile fields
            // reach the booking screen.
            doctorListData.setDoctorId(facilityAdapter.doctorProfile.getDoctorId());
            doctorListData.setDesignation(facilityAdapter.doctorProfile.getDesignation());
            doctorListData.setDoctorName(facilityAdapter.doctorProfile.getDoctorName());
            doctorListData.setDoctorPic(facilityAdapter.doctorProfile.getPic());
            doctorListData.setSpecialisationId(facilityAdapter.doctorProfile.getSpecialisationId());
            doctorListData.setSpecialisationName(facilityAdapter.doctorProfile.getSpecialisationName());

            Intent bookAppointment = new Intent(facilityAdapter.context, AppointmentActivity.class);
            int bookingFlag = AppConstants.bookingMode;
            bookAppointment.putExtra("selected_doctor", doctorListData);
            // The position was fixed when the row was bound, so it must still index the same
            // facility in the adapter's list.
            bookAppointment.putExtra("facility_id", facilityAdapter.facilities.get(position).getHospitalId());
            bookAppointment.putExtra("hospital_name", facilityAdapter.facilities.get(position).getHospitalName());
            bookAppointment.putExtra("IsApptPayOptFacility", facilityAdapter.payOptionalFacility);
            bookAppointment.putExtra("IsPaymentOptionalForAppointment", facilityAdapter.paymentOptional);
            facilityAdapter.activity.startActivity(bookAppointment);
        } else {
            facilityAdapter.activity.showNoInternetDialog();
        }
    }
}
