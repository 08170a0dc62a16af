/*
 * Reacts to a doctor-category choice on DrNReferToPatientActivity by clearing the search box. When
 * a network is available, it requests ward doctors filtered by that category, the saved facility
 * and doctor ids, and today's date, with results going to a PatientListCallback. Without a network
 * it shows the activity's no-internet message instead.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;
import android.widget.AdapterView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.doctor.DoctorApi;
import com.lorvivio.qrgmitr.models.doctor.response.DoctorCategoryListModel;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class ReferralCategorySpinnerListener implements AdapterView.OnItemSelectedListener {
    public final DrNReferToPatientActivity activity;
    public final List<DoctorCategoryListModel> list;

    public ReferralCategorySpinnerListener(DrNReferToPatientActivity activity, ArrayList<DoctorCategoryListModel> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.searchInPatient.setText("");
        // The spinner position indexes the category list directly, which holds because the spinner
        // entries were built from this same list in the same order.
        String categoryId = list.get(position).getDoctorCategoryId().toString();
        if (AppUtils.isNetworkAvailable(activity)) {
            AppUtils.hideKeyboard(activity);
            activity.totalCount.setText("Total count : 0");
            // Missing preference values fall back to 0 for both the facility and the doctor id.
            int facilityId = PreferenceUtils.getInt(0, "facility_id");
            int doctorId = PreferenceUtils.getInt(0, "DoctorId");
            // The date is formatted as zero-padded year-month-day with the US locale, so the
            // digits do not depend on the device locale; if formatting throws, an empty string is
            // sent.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

            Date date = new Date();

            String formattedDate = "";
            try {
                formattedDate = df.format(date);
            } catch (Exception ignored) {

            }
            try {
                DoctorApi.getWardDoctorsWithFilter(activity, categoryId, facilityId, doctorId, formattedDate, new PatientListCallback(activity));
            } catch (org.json.JSONException e) {
                e.printStackTrace();
                AppUtils.hideLoader();
                activity.showError(activity.getString(R.string.error_response));
            }
        } else {
            activity.showNoInternet();
        }

    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // Do nothing
    }
}
