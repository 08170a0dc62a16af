/*
 * Handles the doctor-profile response for DrDashBoardFragment. On success it takes the first
 * profile entry and caches it and several of its fields in preferences. It loads the photo into
 * both the fragment's round image and the landing activity's navigation header, fills the name and
 * specialisation labels, and installs a three-column grid adapter for the dashboard items. It
 * works directly on the fragment's and the activity's public view fields rather than returning
 * data. After any success, even with no profile data, dataLoaded is set; onError leaves that flag
 * alone and only shows a toast.
 */
package com.lorvivio.qrgmitr.ui.doctor.fragments;

import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.DoctorProfileApi;
import com.lorvivio.qrgmitr.models.patient.response.DoctorProfileFacility;
import com.lorvivio.qrgmitr.models.patient.response.DoctorProfilePojo;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrLandingActivity;
import com.lorvivio.qrgmitr.ui.doctor.adapters.DrDashBoardAdapter;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DrDashBoardProfileCallback implements DoctorProfileApi.DoctorProfileCallback {
   public final DrDashBoardFragment fragment;

   public DrDashBoardProfileCallback(DrDashBoardFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onSuccess(DoctorProfilePojo pojo) {
      AppUtils.hideProgress();
      // A null or empty data list skips every UI update, but the fragment is still marked as
      // loaded below.
      if (pojo.getData() != null && pojo.getData().size() > 0) {
         PreferenceUtils.putString("drprofile", (new Gson()).toJson(pojo.getData().get(0)));
         // The picture name is appended to the fixed doctor-file base, so a pic value such as
         // a.jpg becomes .../Files/Doctor/a.jpg.
         String imagePath = "https://patientapp.hospital.example/Files/Doctor/" + pojo.getData().get(0).getPic();
         PreferenceUtils.putString("profile_pic", pojo.getData().get(0).getPic());
         ((RequestBuilder)((RequestBuilder)com.bumptech.glide.Glide.with(this.fragment.getActivity()).load(imagePath).error(R.mipmap.profile)).placeholder(R.mipmap.profile)).into(this.fragment.iv_round);
         PreferenceUtils.putString("profile_pic", imagePath);
         ((RequestBuilder)((RequestBuilder)com.bumptech.glide.Glide.with(this.fragment.getActivity()).load(imagePath).error(R.mipmap.profile)).placeholder(R.mipmap.profile)).into(this.fragment.drLandingActivity.navProfileImage2);
         this.fragment.tv_doctor.setText(pojo.getData().get(0).getDoctorName());
         PreferenceUtils.putString("profile_name", pojo.getData().get(0).getDoctorName());
         this.fragment.drLandingActivity.navName2.setText(pojo.getData().get(0).getDoctorName());
         TextView specializationView = this.fragment.tv_specialization;
         String specialization;
         // An empty designation string falls back to the specialisation name; any other
         // designation is shown as is.
         if (pojo.getData().get(0).getDesignation().equals("")) {
            specialization = pojo.getData().get(0).getSpecialisationName();
         } else {
            specialization = pojo.getData().get(0).getDesignation();
         }

         specializationView.setText(specialization);
         // PreferenceUtils.putInt takes the value first and the key second, the reverse of
         // putString's argument order.
         PreferenceUtils.putInt(pojo.getData().get(0).getAppointmentCount(), "appointment_count");
         PreferenceUtils.putInt(pojo.getData().get(0).getPatientCount(), "patient_count");
         DrLandingActivity landingActivity = this.fragment.drLandingActivity;
         ArrayList dashBoardItems = this.fragment.dashBoardItems;
         List advanceTypes = landingActivity.advanceTypes;
         // A new adapter is created on each successful response, built from the landing activity
         // and the fragment's existing dashBoardItems list.
         this.fragment.dashboardAdapter = new DrDashBoardAdapter(landingActivity, dashBoardItems);
         // Three columns per row, so seven dashboard items lay out as rows of 3, 3 and 1.
         this.fragment.mRecyclerView.setLayoutManager(new GridLayoutManager(this.fragment.getContext(), 3));
         this.fragment.mRecyclerView.setAdapter(this.fragment.dashboardAdapter);
         // Facilities that have at least one schedule entry
         ArrayList scheduledFacilities = new ArrayList();
         if (pojo.getData().get(0).getFacilities().size() > 0) {
            Iterator iterator = pojo.getData().get(0).getFacilities().iterator();

            while(true) {
               while(iterator.hasNext()) {
                  DoctorProfileFacility facility = (DoctorProfileFacility)iterator.next();
                  if (facility.getSchedule() != null && facility.getSchedule().size() > 0) {
                     scheduledFacilities.add(facility);
                  }
               }
               break;
            }
         }
      }

      // Reached whether or not any profile data came back.
      this.fragment.dataLoaded = true;
      AppUtils.hideProgress();
   }

   @Override
   public final void onError(String message) {
      // Only the progress indicator is cleared; no dashboard fields change on error.
      AppUtils.hideProgress();
      // The fragment may already be detached when the response arrives; getContext() is then null
      // and the toast is skipped.
      if (this.fragment.getContext() != null) {
         Toast.makeText(this.fragment.getContext(), message, Toast.LENGTH_SHORT).show();
      }
   }
}
