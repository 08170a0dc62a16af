/*
 * Handles the doctor-category response for DrNReferToPatientActivity by copying each category name
 * into the activity's name list and binding that list to the shortcuts spinner. It also installs a
 * selection listener that receives the same category list. Names are added in list order, so a
 * spinner position maps straight to the category at that index inside the listener.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.widget.ArrayAdapter;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.doctor.DoctorApi;
import com.lorvivio.qrgmitr.models.doctor.response.DoctorCategoryListModel;
import com.lorvivio.qrgmitr.models.doctor.response.DoctorCategoryModel;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.ArrayList;

public final class DoctorCategoryCallback implements DoctorApi.DoctorCategoryListener {
    public final DrNReferToPatientActivity activity;

    public DoctorCategoryCallback(DrNReferToPatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(DoctorCategoryModel doctorCategoryModel) {

        AppUtils.hideLoader();
        // An empty category list shows the no-records message and leaves the spinner's adapter and
        // listener as they were.
        if (doctorCategoryModel.getData().size() > 0) {
            ArrayList<DoctorCategoryListModel> list = doctorCategoryModel.getData();
            activity.categoryNames.clear();
            for (int i = 0; i < list.size(); i++) {
                activity.categoryNames.add(list.get(i).getDoctorCategory());
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.spinner_row, activity.categoryNames);
            activity.shortcutsSpinner.setAdapter(adapter);
            // The listener gets the model list rather than the names so it can read the category
            // id by position.
            activity.shortcutsSpinner.setOnItemSelectedListener(new ReferralCategorySpinnerListener(activity, list));

        } else {
            activity.showError(activity.getString(R.string.no_records_found));
        }
    }

    @Override
    public final void onError() {

    }
}
