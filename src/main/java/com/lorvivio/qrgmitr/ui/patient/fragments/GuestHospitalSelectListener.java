/*
 * Reacts to the hospital spinner on GuestLoginScreen. Choosing a real hospital stores its id and
 * name in preferences, shows a progress dialog and asks the screen to load that hospital's
 * documents. Choosing the placeholder, or nothing, only updates loginInProgress.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.ArrayList;

public final class GuestHospitalSelectListener implements AdapterView.OnItemSelectedListener {

    public final GuestLoginScreen screen;

    public GuestHospitalSelectListener(GuestLoginScreen guestLoginScreen) {
        this.screen = guestLoginScreen;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Any position other than the placeholder at 0 counts as a chosen hospital.
        boolean isHospitalSelected = position != 0;
        GuestLoginScreen guestLoginScreen = this.screen;
        guestLoginScreen.loginInProgress = isHospitalSelected;
        if (position > 0) {
            ArrayList arrayList = guestLoginScreen.hospitalIdItems;
            // Position 0 is the placeholder entry, so ids are offset by one
            int hospitalIndex = position - 1;
            PreferenceUtils.putInt((Integer) arrayList.get(hospitalIndex), "facility_id");
            PreferenceUtils.putInt((Integer) arrayList.get(hospitalIndex), "selected_facilityId_during_login");
            // Names are indexed by position directly while ids use position - 1, so the name list
            // holds the placeholder and the id list does not. For example, position 3 reads id
            // index 2 and name index 3.
            PreferenceUtils.putString("selected_hospital_during_login", guestLoginScreen.hospitalNameItems.get(position));
            AppUtils.showProgressDialog(guestLoginScreen.getContext());
            guestLoginScreen.loadDocuments((Integer) arrayList.get(hospitalIndex));
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        this.screen.loginInProgress = false;
    }
}
