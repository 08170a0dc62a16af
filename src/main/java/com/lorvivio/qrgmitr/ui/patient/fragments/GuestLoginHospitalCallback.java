/*
 * Handles the hospital-list response for the guest login screen. It rebuilds the screen's hospital
 * and user-type lists, stores them as JSON in preferences, binds the hospital spinner, preselects
 * the first hospital and loads that hospital's documents. The name list starts with a "Select
 * Hospital" entry, so each hospital's name sits one index after its id. The loader is hidden, and
 * errors are shown, only while the screen is started.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.HospitalListApi;
import com.lorvivio.qrgmitr.models.patient.response.HospListData;
import com.lorvivio.qrgmitr.models.patient.response.Hospital;
import com.lorvivio.qrgmitr.models.patient.response.HospitalListPojo;
import com.lorvivio.qrgmitr.models.patient.response.UserType;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public final class GuestLoginHospitalCallback implements HospitalListApi.HospitalListListener {
    public final GuestLoginScreen screen;

    public GuestLoginHospitalCallback(GuestLoginScreen guestLoginFragment) {
        screen = guestLoginFragment;
    }

    @Override
    public final void onSuccess(HospitalListPojo pojo) {
        if (pojo.getData() != null) {
            List<HospListData> data = pojo.getData();

            // The four lists are cleared before refilling, so a repeated response replaces their
            // contents rather than appending to them; with empty data only the "Select Hospital"
            // entry remains and nothing is stored.
            screen.hospitalIdItems.clear();
            screen.hospitalNameItems.clear();
            screen.userTypeItems.clear();
            screen.userTypeIdItems.clear();
            screen.hospitalNameItems.add("Select Hospital");
            if (data != null && data.size() > 0) {
                ArrayList<String> arrayList = screen.hospitalNameItems;
                ArrayList<Integer> arrayList2 = screen.hospitalIdItems;
                for (Hospital hospital : data.get(0).getHospitals()) {
                    arrayList.add(hospital.getFacilityName());
                    arrayList2.add(hospital.getFacilityId());
                }
                for (UserType userType : data.get(0).getUserTypes()) {
                    screen.userTypeIdItems.add(userType.getId());
                    screen.userTypeItems.add(userType.getUserType());
                }

                // The names JSON includes the "Select Hospital" entry, while the id JSON does not.
                String json = new Gson().toJson(arrayList);
                String json2 = new Gson().toJson(arrayList2);
                String json3 = new Gson().toJson(screen.userTypeIdItems);
                String json4 = new Gson().toJson(screen.userTypeItems);
                PreferenceUtils.putString("hospital_list", json);
                PreferenceUtils.putString("facility_list", json2);
                PreferenceUtils.putString("userTypeID_list", json3);
                PreferenceUtils.putString("userTypes_list", json4);

                // arrayList is the same object as screen.hospitalNameItems, so the adapter shows
                // the header entry at position 0.
                ArrayAdapter ad = new ArrayAdapter<String>(screen.requireContext(), R.layout.spinner_row, arrayList);
                screen.hospitalSpinner.setAdapter(ad);
                // Size 2 means the header plus exactly one hospital, so that hospital is selected
                // directly.
                if (arrayList.size() == 2) {
                    screen.hospitalSpinner.setSelection(1);
                }
                screen.hospitalSpinner.setOnItemSelectedListener(new GuestHospitalSelectListener(screen));

                // Preselect the first hospital; names carry a "Select Hospital" entry at index 0
                if (!screen.hospitalIdItems.isEmpty()) {
                    screen.loginInProgress = true;
                    // Example: hospitals A (id 5) and B (id 9) give ids [5, 9] and names ["Select
                    // Hospital", "A", "B"], so id 5 is stored together with the name "A" from
                    // index 1.
                    PreferenceUtils.putInt(screen.hospitalIdItems.get(0), "facility_id");
                    PreferenceUtils.putInt(screen.hospitalIdItems.get(0), "selected_facilityId_during_login");
                    PreferenceUtils.putString("selected_hospital_during_login", screen.hospitalNameItems.get(1));
                    screen.loadDocuments(screen.hospitalIdItems.get(0));
                }
            }
        }

        // This runs after every success, including one with null data.
        if (screen.started) {
            screen.activity.hideLoader();
        }
    }

    @Override
    public final void onError(String errorMessage) {
        if (screen.started) {
            screen.activity.hideLoader();
            screen.showErrorDialog(errorMessage);
        }
    }
}
