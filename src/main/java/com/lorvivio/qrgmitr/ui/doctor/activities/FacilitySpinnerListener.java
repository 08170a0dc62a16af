/*
 * Reacts to a hospital choice in DrMyReportsActivity's spinner. A real choice (position above 0)
 * sets patientKey to the facility id; when online it also records the chosen name and its adapter
 * position. The hint position hides both result lists and shows the no-record text. If the choice
 * is the current facility for an admitted patient, it prefills search mode, id and date range from
 * the activity's extras. Whenever the id field has text, it shows progress and fetches reports.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.patient.activities.BookAppointmentActivity;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class FacilitySpinnerListener implements AdapterView.OnItemSelectedListener {
    /**
     * The spinner's adapter, used only to look up the position of the chosen name.
     */
    public final ArrayAdapter adapter;
    public final DrMyReportsActivity reportsActivity;

    public FacilitySpinnerListener(DrMyReportsActivity reportsActivity, ArrayAdapter arrayAdapter) {
        this.reportsActivity = reportsActivity;
        this.adapter = arrayAdapter;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int selectedPosition, long rowId) {
        DrMyReportsActivity drMyReportsActivity = this.reportsActivity;
        // Set for any position, including the hint; only onNothingSelected clears it.
        drMyReportsActivity.hospitalSelected = true;
        if (selectedPosition > 0) {
            // Position 0 is the "select hospital" hint, so facility ids are shifted by one
            drMyReportsActivity.patientKey = "" + drMyReportsActivity.facilityIds.get(selectedPosition - 1);
            // When offline, only the alert is shown. patientKey is already updated, and the code
            // below does not run.
            if (!AppUtils.isInternetAvailable(drMyReportsActivity.getApplicationContext())) {
                MyAlertDialog myAlertDialog = new MyAlertDialog();
                myAlertDialog.message = drMyReportsActivity.getString(R.string.error_internet_connection);
                myAlertDialog.buttonText = "Ok";
                myAlertDialog.showDialog(drMyReportsActivity.getSupportFragmentManager(), BookAppointmentActivity.class.getName(), new FacilityDialogDismissListener(myAlertDialog));
                return;
            } else {
                drMyReportsActivity.filterText = drMyReportsActivity.hospitalNames.get(selectedPosition);
                int intValue = drMyReportsActivity.facilityIds.get(selectedPosition - 1).intValue();
                String chosenName = drMyReportsActivity.filterText;
                if (chosenName != null) {
                    // Stores the adapter position of the chosen name. DrMyReportsHospitalListCallback uses
                    // it to restore the selection after the list reloads.
                    drMyReportsActivity.modeIndex = this.adapter.getPosition(chosenName);
                }
            }
        } else {
            drMyReportsActivity.reportsRecycler.setVisibility(View.GONE);
            drMyReportsActivity.dischargeRecycler.setVisibility(View.GONE);
            drMyReportsActivity.noRecordText.setVisibility(View.VISIBLE);
        }
        // patientKey keeps its earlier value when the hint is chosen, so this check can use a
        // previous pick. It must parse as an int, or parseInt throws. The saved id defaults to 0
        // here, not to -1 as in DrMyReportsHospitalListCallback.
        if (drMyReportsActivity.patientKey != null) {
            if (PreferenceUtils.getInt(0, "facility_id") == Integer.parseInt(drMyReportsActivity.patientKey) && drMyReportsActivity.isFromAdmittedPatient) {
                drMyReportsActivity.isCurrentFacility = true;
            } else {
                drMyReportsActivity.isCurrentFacility = false;
            }
        }
        // isCurrentFacility also keeps its earlier value when patientKey is null.
        if (drMyReportsActivity.isCurrentFacility) {
            drMyReportsActivity.ipRadio.setChecked(true);
            drMyReportsActivity.uhidRadio.setChecked(false);
            drMyReportsActivity.uhidEditText.setText(drMyReportsActivity.encounterNo);
            SimpleDateFormat simpleDateFormat;
            // Appointment extras are read as yyyy-MM-dd and check the UHID radio. Other extras are
            // read as dd/MM/yyyy and keep IP checked. Both are shown as dd-MM-yyyy.
            if (drMyReportsActivity.isFromAppointment) {
                drMyReportsActivity.ipRadio.setChecked(false);
                drMyReportsActivity.uhidRadio.setChecked(true);
                drMyReportsActivity.uhidEditText.setText(drMyReportsActivity.encounterNo);
                simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            } else {
                simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            }
            SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            Date date = null;
            Date fromDate = null;
            // A ParseException leaves one or both Dates null, and then the fields and calendars
            // are left unchanged.
            try {
                fromDate = simpleDateFormat.parse(drMyReportsActivity.fromDateExtra);
                date = simpleDateFormat.parse(drMyReportsActivity.toDateExtra);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null && fromDate != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.setTime(fromDate);
                String strFormat = displayFormat.format(fromDate);
                String toDateText = displayFormat.format(date);
                drMyReportsActivity.et_to_date.setText(toDateText);
                drMyReportsActivity.et_from_date.setText(strFormat);
                // fromCalendar and todayCalendar are set to match the range now shown in the
                // fields.
                drMyReportsActivity.fromCalendar.setTime(fromDate);
                drMyReportsActivity.todayCalendar.setTime(date);
            }
        }
        // The fetch runs for any position, including the hint, once the id field has text. The
        // from date is trimmed but the to date is not before toApiDate converts them.
        if (!drMyReportsActivity.uhidEditText.getText().toString().isEmpty()) {
            // The hint of the checked radio button, not its label, names the search type sent to
            // fetchReports.
            RadioButton radioButton = (RadioButton) drMyReportsActivity.searchTypeGroup.findViewById(drMyReportsActivity.searchTypeGroup.getCheckedRadioButtonId());
            AppUtils.showProgress(drMyReportsActivity);
            drMyReportsActivity.fetchReports(drMyReportsActivity.uhidEditText.getText().toString(), drMyReportsActivity.toApiDate(drMyReportsActivity.et_from_date.getText().toString().trim()), drMyReportsActivity.toApiDate(drMyReportsActivity.et_to_date.getText().toString()), radioButton.getHint());
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
        DrMyReportsActivity drMyReportsActivity = this.reportsActivity;
        drMyReportsActivity.hospitalSelected = false;
    }
}
