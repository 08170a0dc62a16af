/*
 * Switches DrNReferToPatientActivity between its in-patient and out-patient layouts when a tab is
 * chosen. Tab 0 shows the in-patient layout and returns. Any other tab shows the out-patient
 * layout. When online, it shows progress, requests doctor categories and active hospitals through
 * their own callbacks, then resets both calendars to now and calls setDateRange(0).
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.lorvivio.qrgmitr.backend.doctor.DoctorApi;
import com.lorvivio.qrgmitr.backend.patient.HospitalListApi;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.Calendar;

public final class ReferTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final DrNReferToPatientActivity activity;

    public ReferTabSelectedListener(DrNReferToPatientActivity drNReferToPatientActivity) {
        this.activity = drNReferToPatientActivity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        DrNReferToPatientActivity drNReferToPatientActivity = this.activity;
        if (position == 0) {
            drNReferToPatientActivity.inPatientLayout.setVisibility(View.VISIBLE);
            drNReferToPatientActivity.outPatientLayout.setVisibility(View.GONE);
            return;
        }
        drNReferToPatientActivity.inPatientLayout.setVisibility(View.GONE);
        drNReferToPatientActivity.outPatientLayout.setVisibility(View.VISIBLE);
        // When offline, the method returns before the calendars are reset, so the earlier date
        // range stays.
        if (!AppUtils.isNetworkAvailable(drNReferToPatientActivity)) {
            drNReferToPatientActivity.showNoInternet();
            return;
        }
        AppUtils.showProgress(drNReferToPatientActivity);
        // An exception while starting the categories request is swallowed, and the hospital
        // request still runs after it.
        try {
            DoctorApi.getDoctorCategories(drNReferToPatientActivity, new DoctorCategoryCallback(drNReferToPatientActivity));
        } catch (Exception e) {
            e.getMessage();
        }
        // The network is checked again before the hospital request, and progress is shown a second
        // time.
        if (AppUtils.isNetworkAvailable(drNReferToPatientActivity)) {
            AppUtils.showProgress(drNReferToPatientActivity);
            try {
                HospitalListApi.fetchActiveHospitals("2", drNReferToPatientActivity, new HospitalListCallback(drNReferToPatientActivity));
            } catch (Exception ex) {
                ex.getMessage();
                AppUtils.hideProgress();
            }
        } else {
            drNReferToPatientActivity.showNoInternet();
        }
        // The calendars are reset only after both requests have been started, so each online visit
        // to this tab begins from the current date.
        drNReferToPatientActivity.fromCalendar = Calendar.getInstance();
        drNReferToPatientActivity.toCalendar = Calendar.getInstance();
        drNReferToPatientActivity.setDateRange(0);
    }
}
