/*
 * Fills DrDoctorProfileActivity from a doctor-profile response with the profile HTML, photo, name,
 * designation with specialisation, and the facilities that have schedules. Only the first record
 * of the response is used. Both outcomes return at once when the activity's started flag is false,
 * so a late response touches no views. On success the dataLoaded flag is set even when the data
 * list is empty, while an error is shown in a dialog.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.DoctorProfileApi;
import com.lorvivio.qrgmitr.models.patient.response.DoctorProfileData;
import com.lorvivio.qrgmitr.models.patient.response.DoctorProfileFacility;
import com.lorvivio.qrgmitr.models.patient.response.DoctorProfilePojo;
import com.lorvivio.qrgmitr.ui.doctor.adapters.HospitalScheduleAdapter;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.ArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;

public final class DoctorProfileCallback implements DoctorProfileApi.DoctorProfileCallback {
    public final DrDoctorProfileActivity activity;

    public DoctorProfileCallback(DrDoctorProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(DoctorProfilePojo doctorProfilePojo) {
        // This check runs before the loader is hidden, so a response arriving after the screen
        // stopped leaves the loader and dataLoaded as they were.
        if (!activity.started) return;
        AppUtils.hideLoader();
        if (doctorProfilePojo.getData() != null && doctorProfilePojo.getData().size() > 0) {
            activity.setProfileHtml(doctorProfilePojo.getData().get(0).getProfileData());
            // picName keeps the raw file name from the server, and the image request below appends
            // that same name to a fixed files path.
            activity.picName = doctorProfilePojo.getData().get(0).getPic();
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity).load("https://patientapp.hospital.example/Files/Doctor/" + doctorProfilePojo.getData().get(0).getPic()).error(R.mipmap.profile)).placeholder(R.mipmap.profile)).into(activity.iv_doctor);
            activity.userName.setText(doctorProfilePojo.getData().get(0).getDoctorName());
            // The line reads as the designation followed by the specialisation in spaced
            // parentheses, for example "Professor ( Cardiology ) ".
            activity.designation.setText(doctorProfilePojo.getData().get(0).getDesignation() + " ( " + doctorProfilePojo.getData().get(0).getSpecialisationName() + " ) ");
            ArrayList<DoctorProfileFacility> hospitals = new ArrayList<>();
            // Only facilities with at least one schedule entry are kept. The flag stays true when
            // none qualify, including an empty facility list, and in that case the no-groups text
            // is shown.
            boolean containsNoScheduleData = true;
            for (DoctorProfileFacility profileFacility : doctorProfilePojo.getData().get(0).getFacilities()) {
                if (profileFacility.getSchedule().size() > 0) {
                    containsNoScheduleData = false;
                    hospitals.add(profileFacility);
                }
            }
            activity.textNoGroups.setVisibility(containsNoScheduleData ? View.VISIBLE : View.GONE);

            // A new adapter is created for each response and attached before it is filled;
            // notifyDataSetChanged then redraws the list.
            HospitalScheduleAdapter adapter = new HospitalScheduleAdapter();
            androidx.core.os.InlineHelpers.setLinearLayout(LinearLayoutManager.VERTICAL, activity.rvHospital);
            activity.rvHospital.setAdapter(adapter);
            // The profile is rebuilt as a DoctorProfileData holding only the filtered facilities,
            // and the adapter is filled from that object, so only scheduled facilities appear.
            DoctorProfileData data = new DoctorProfileData(doctorProfilePojo.getData().get(0).getDoctorId(), doctorProfilePojo.getData().get(0).getDoctorName(), doctorProfilePojo.getData().get(0).getDesignation(),
                    doctorProfilePojo.getData().get(0).getProfileData(), doctorProfilePojo.getData().get(0).getPic(), doctorProfilePojo.getData().get(0).getSpecialisationName(), doctorProfilePojo.getData().get(0).getSpecialisationId(),
                    hospitals, doctorProfilePojo.getData().get(0).getAppointmentCount(), doctorProfilePojo.getData().get(0).getPatientCount());
            adapter.items.clear();
            adapter.items.addAll(data.getFacilities());
            adapter.notifyDataSetChanged();
        }
        activity.dataLoaded = true;
    }

    @Override
    public final void onError(String error) {
        if (!activity.started) return;
        AppUtils.hideLoader();
        activity.showErrorDialog(error);
    }
}
