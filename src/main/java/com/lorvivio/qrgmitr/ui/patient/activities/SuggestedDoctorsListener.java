/*
 * Fills the suggested-doctors panel of AppointmentActivity for one search query and does nothing
 * once the activity is inactive. Success and error both show the suggestions layout, hide the
 * terms, call showSuggestedDoctors with the query and dismiss progress. A non-empty success also
 * replaces the adapter's doctor list and gives it the facility id and hospital name from the
 * launching intent, along with the query.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import com.lorvivio.qrgmitr.backend.patient.SuggestedDoctorsRequester;
import com.lorvivio.qrgmitr.models.patient.response.DoctorListData;
import com.lorvivio.qrgmitr.models.patient.response.SuggestedDoctorPojo;
import com.lorvivio.qrgmitr.ui.patient.adapters.SuggestedDoctorsAdapter;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public final class SuggestedDoctorsListener implements SuggestedDoctorsRequester.SuggestedDoctorsCallback {
    public final AppointmentActivity activity;
    public final String searchQuery;

    public SuggestedDoctorsListener(AppointmentActivity activity, String searchQuery) {
        this.activity = activity;
        this.searchQuery = searchQuery;
    }

    @Override
    public void onSuccess(SuggestedDoctorPojo response) {
        AppointmentActivity activity = this.activity;
        if (activity.isActive) {
            activity.ll_suggestions.setVisibility(View.VISIBLE);
            activity.ll_terms.setVisibility(View.GONE);
            // A null or empty list leaves the adapter's previous doctors in place.
            if (response.getData() == null || response.getData().size() <= 0) {
                activity.showSuggestedDoctors(this.searchQuery);
            } else {
                activity.showSuggestedDoctors(this.searchQuery);
                SuggestedDoctorsAdapter adapter = activity.suggestedDoctorsAdapter;
                List<DoctorListData> doctors = response.getData();
                // The facility id falls back to 0 and the hospital name to null when the intent
                // lacks them.
                int facilityId = activity.getIntent().getIntExtra("facility_id", 0);
                String hospitalName = activity.getIntent().getStringExtra("hospital_name");
                ArrayList<DoctorListData> doctorList = adapter.doctorList;
                // The list is cleared and refilled rather than replaced, so the adapter keeps the
                // same list object.
                doctorList.clear();
                doctorList.addAll(doctors);
                // The adapter is notified before its facilityId, hospitalName and searchQuery
                // fields are changed.
                adapter.notifyDataSetChanged();
                adapter.facilityId = facilityId;
                adapter.hospitalName = hospitalName;
                adapter.searchQuery = this.searchQuery;
            }
            AppUtils.dismissProgress();
        }
    }

    @Override
    public void onError() {
        AppointmentActivity activity = this.activity;
        if (activity.isActive) {
            activity.ll_suggestions.setVisibility(View.VISIBLE);
            activity.ll_terms.setVisibility(View.GONE);
            activity.showSuggestedDoctors(this.searchQuery);
            AppUtils.dismissProgress();
        }
    }
}
