/*
 * Responds to a pick in the upload-document spinner by clearing the list and, when online, loading
 * documents for that entry. Position 0 is ignored. Any other position p reads docIds at p - 1 but
 * hospitalNames at p, so hospitalNames holds one extra leading item. The display dates are
 * converted to API format, and the doctor id and search text are resolved. loadDocuments then runs
 * unless the stored special-employee flag is 1; in that case the loader and the sort and doctor
 * panels are hidden. Offline, a no-internet dialog or alert is shown.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;
import android.widget.AdapterView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.Date;
import java.util.Objects;

public final class UploadDocSpinnerListener implements AdapterView.OnItemSelectedListener {

  public final DrViewUploadDocActivity activity;

  public UploadDocSpinnerListener(DrViewUploadDocActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(
      AdapterView<?> parent, View view, int position, long id) {
    // Position 0 triggers nothing, not even the list reset.
    if (position > 0) {
      activity.searchEditText.getText().clear();
      activity.isReferTo = 0;
      activity.uploadList.clear();
      Objects.toString(activity.docIds.get(position - 1));
      if (AppUtils.isInternetConnected(activity.getApplicationContext())) {
        activity.message = activity.hospitalNames.get(position);
        // For example, position 2 selects docIds.get(1) and hospitalNames.get(2).
        activity.DEFAULT_COUNT = activity.docIds.get(position - 1);

        // Arriving with dateFlag set and a UHID prefills the search box, so the query targets that
        // patient.
        if (activity.dateFlag && activity.appointmentUhid != null) {
          activity.searchEditText.setText(activity.appointmentUhid);
        }

        // For special employees the list is emptied and the no-record text is hidden, instead of
        // loading.
        if (PreferenceUtils.getInt(0, "IS_SPECIAL_EMPLOYEE")
            == 1) {
          activity.sortOptions.clear();
          activity.docAdapter.setUploads(activity.sortOptions);
          activity.noRecordTextView.setVisibility(View.GONE);
        }

        // Connectivity is checked a second time, with the activity context; failing here shows
        // showNoInternetDialog, while failing the first check shows the alert below.
        if (AppUtils.isInternetConnected(activity)) {
          AppUtils.showLoader(activity);

          // Parsing stops at the first failure; fields not yet assigned keep their earlier values,
          // and loading still goes ahead.
          try {
            Date fromDate =
                activity.displayDateFormat.parse(
                    activity.et_from_date.getText().toString().trim());
            activity.filterText = activity.apiDateFormat.format(fromDate);

            Date toDate =
                activity.displayDateFormat.parse(
                    activity.et_to_date.getText().toString().trim());
            activity.filterCode = activity.apiDateFormat.format(toDate);
          } catch (Exception e) {
            // Handle parsing error silently
          }

          if (activity.isReferTo != 0) {
            activity.unusedInteger = activity.referredByDoctorId;
          } else {
            activity.unusedInteger = PreferenceUtils.getInt(0, "DoctorId");
          }

          // A UHID from the appointment takes precedence over whatever the search box holds.
          if (activity.dateFlag && activity.appointmentUhid != null) {
            activity.placeholderText = activity.appointmentUhid;
          } else {
            activity.placeholderText = activity.searchEditText.getText().toString();
          }

          // Documents load only when the flag is 0, which is also the default when nothing is
          // stored.
          if (PreferenceUtils.getInt(0, "IS_SPECIAL_EMPLOYEE") == 0) {
            activity.loadDocuments(activity.DEFAULT_COUNT, activity.placeholderText, activity.filterText, activity.filterCode, activity.unusedInteger);
          } else {
            AppUtils.hideLoader();
            activity.sortLayout.setVisibility(View.GONE);
            activity.doctorSelectionLayout.setVisibility(View.GONE);
          }
        } else {
          activity.showNoInternetDialog();

        }
      } else {
        // The alert gets its own dismiss-only listener.
        MyAlertDialog myAlertDialog = new MyAlertDialog();
        myAlertDialog.message =
            activity.getString(R.string.error_internet_connection);
        myAlertDialog.buttonText = "Ok";
        myAlertDialog.showDialog(
            activity.getSupportFragmentManager(),
            DrViewUploadDocActivity.class.getName(),
            new UploadDocDialogListener(myAlertDialog));
      }
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {}
}
