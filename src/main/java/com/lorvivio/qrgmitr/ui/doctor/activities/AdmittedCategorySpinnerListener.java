/*
 * Reloads the admitted-patient list whenever a doctor category is picked in the spinner. It clears
 * the search box and reads the category id at the chosen position. When online, it shows a loader,
 * resets the count label and requests ward doctors filtered by category, facility, doctor and
 * today's date; AdmittedPatientsLoadCallback receives the results. Offline, it shows the
 * internet-error dialog instead.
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

public final class AdmittedCategorySpinnerListener implements AdapterView.OnItemSelectedListener {

  public final DrAdmittedPatientActivity activity;
  /**
   * Raw list whose elements are cast to DoctorCategoryListModel; its order must match the spinner
   * items so that position picks the same category.
   */
  public final List list;

  public AdmittedCategorySpinnerListener(DrAdmittedPatientActivity activity, ArrayList list) {
    this.activity = activity;
    this.list = list;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    activity.searchEdit.setText("");
    String value =
        ((DoctorCategoryListModel) list.get(position)).getDoctorCategoryId().toString();

    if (AppUtils.isInternetConnected(activity)) {
      AppUtils.showLoader(activity);
      activity.admittedNameText.setText("Admitted \nPatient (0)");
      // Facility and doctor ids come from preferences, with 0 when nothing is stored.
      int facility_id = PreferenceUtils.getInt(0, "facility_id");
      int doctor_id = PreferenceUtils.getInt(0, "DoctorId");
      // Locale.US keeps the digits in ASCII form whatever the device locale is.
      DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
      Date today = new Date();
      // If formatting fails, the request is still sent, with an empty date string.
      String todayInStr = "";
      try {
        todayInStr = dateFormat.format(today);
      } catch (Exception e) {
      }
      try {
        DoctorApi.getWardDoctorsWithFilter(
            activity,
            value,
            facility_id,
            doctor_id,
            todayInStr,
                new AdmittedPatientsLoadCallback(activity, value));
      } catch (org.json.JSONException e) {
        e.printStackTrace();
        AppUtils.hideLoader();
        activity.showEmptyMessage(activity.getString(R.string.error_response));
      }

    } else {
      activity.showInternetErrorDialog();
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {}
}
