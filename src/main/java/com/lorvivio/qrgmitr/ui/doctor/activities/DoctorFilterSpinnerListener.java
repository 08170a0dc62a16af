/*
 * Filters the uploaded-document list of DrViewUploadDocActivity by the doctor name chosen in a
 * spinner, then refreshes both the document adapter and the sort spinner with the result.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;
import android.widget.AdapterView;

import com.lorvivio.qrgmitr.models.doctor.response.DrDetailViewUploadData;

import java.util.ArrayList;

public final class DoctorFilterSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final DrViewUploadDocActivity activity;

    public DoctorFilterSpinnerListener(DrViewUploadDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String selectedItem = (String) parent.getItemAtPosition(position);
        // The "Select Doctor" entry acts as a reset that restores the full list. Other names match
        // case-insensitively, and when no item matches, the adapter receives an empty list.
        if (!selectedItem.equals("Select Doctor")) {
            ArrayList<DrDetailViewUploadData> filteredList = new ArrayList<>();
            filteredList.clear();
            for (DrDetailViewUploadData item : activity.doctorDataList) {
                if (item.getDoctorName().equalsIgnoreCase(selectedItem)) {
                    filteredList.add(item);
                }
            }
            activity.docAdapter.setUploads(filteredList);
            // The sort spinner is rebuilt from the same list the adapter shows, so sorting applies
            // to the visible subset.
            DrViewUploadDocActivity.setupSortSpinner(activity, filteredList);
        } else {
            activity.docAdapter.setUploads(activity.doctorDataList);
            DrViewUploadDocActivity.setupSortSpinner(activity, activity.doctorDataList);

        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // Do nothing
    }
}
