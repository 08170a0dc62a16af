/*
 * Filters the doctor picker as the user types. Each doctor name in adapter.doctors is matched
 * against the query, and the matches are pushed into the stored DoctorListAdapter.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.lorvivio.qrgmitr.models.patient.response.DoctorListData;

import java.util.ArrayList;
import java.util.Locale;

public final class TrackPatientDoctorSearchWatcher implements TextWatcher {
    public final TrackPatientAdapter adapter;

    public TrackPatientDoctorSearchWatcher(TrackPatientAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence cs, int start, int before, int count) {}

    @Override
    public void onTextChanged(CharSequence cs, int start, int before, int count) {
        String query = cs.toString();
        TrackPatientAdapter parent = adapter;
        ArrayList<DoctorListData> filtered = new ArrayList<>();

        for (DoctorListData item : parent.doctors) {
            // Both sides are lowercased with the default locale, so matching ignores case; for
            // example, sha matches a name containing SHA.
            String docName = item.getDoctorName().toLowerCase(Locale.getDefault());
            String searchText = query.toLowerCase(Locale.getDefault());
            if (kotlin.text.StringsKt.contains(docName, searchText, false)) {
                filtered.add(item);
            }
        }

        // With no match the toast appears and the list keeps its previous contents instead of
        // emptying. An empty query matches every doctor and restores the full list.
        if (filtered.isEmpty()) {
            Toast.makeText(parent.activity, "No Data Found..", Toast.LENGTH_SHORT).show();
        } else {
            DoctorListAdapter doctorAdapter = parent.doctorAdapter;
            if (doctorAdapter != null) {
                doctorAdapter.doctors = filtered;
                doctorAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable e) {}
}
