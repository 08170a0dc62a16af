/*
 * Opens the appointment screen for one doctor row of a DoctorBySpecialityAdapter, but only when a
 * network is available. It copies six fields of the doctor at the stored position into a new
 * DoctorListData. It adds the adapter's currentIndex and hospitalName as extras, then starts the
 * screen through NewSpecialitiesFragment.hostActivity, so the result returns there with request
 * code 15.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.content.Intent;
import android.view.View;

import com.lorvivio.qrgmitr.models.patient.response.DoctorListData;
import com.lorvivio.qrgmitr.ui.patient.activities.AppointmentActivity;
import com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui.NewSpecialitiesFragment;
import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class AppointmentClickListener implements View.OnClickListener {
    public final DoctorBySpecialityAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        DoctorListData doctorListData;
        // With no network the tap does nothing and no dialog is shown.
        if (AppUtils.isNetworkAvailable(this.adapter.context)) {
            // A fresh object is built instead of passing the list element, so only these six
            // fields travel in the intent.
            doctorListData = new DoctorListData();
            doctorListData.setDoctorId(this.adapter.doctors.get(this.position).getDoctorId());
            doctorListData.setDesignation(this.adapter.doctors.get(this.position).getDesignation());
            doctorListData.setDoctorName(this.adapter.doctors.get(this.position).getDoctorName());
            doctorListData.setDoctorPic(this.adapter.doctors.get(this.position).getDoctorPic());
            doctorListData.setSpecialisationId(this.adapter.doctors.get(this.position).getSpecialisationId());
            doctorListData.setSpecialisationName(this.adapter.doctors.get(this.position).getSpecialisationName());
            Intent intent = new Intent(this.adapter.context, AppointmentActivity.class);
            int appMode = AppConstants.bookingMode;
            intent.putExtra("selected_doctor", doctorListData);
            // currentIndex travels under the key facility_id and is 0 unless the adapter's owner
            // sets it.
            intent.putExtra("facility_id", this.adapter.currentIndex);
            intent.putExtra("hospital_name", this.adapter.hospitalName);
            intent.putExtra("is_suggested_doctor", false);
            intent.putExtra("", "");
            // Request code 15 tells this result apart from code 14, which openDoctorProfile uses.
            NewSpecialitiesFragment.hostActivity.startActivityForResult(intent, 15);
        }
    }

    public AppointmentClickListener(DoctorBySpecialityAdapter doctorBySpecialityAdapter, int i) {
        this.adapter = doctorBySpecialityAdapter;
        this.position = i;
    }
}
