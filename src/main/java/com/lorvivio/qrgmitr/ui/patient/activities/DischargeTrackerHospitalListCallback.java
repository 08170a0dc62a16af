/*
 * Receives the hospital list for the discharge tracker and either fills its hospital spinner or
 * shows the failure message in a dialog. Both paths act only while activity.isActive is set, so a
 * reply arriving after that flag is cleared changes nothing. The spinner shows names from
 * admittedPatients, dischargeSummary gets the matching facility ids in the same order, and the
 * previously saved facility is preselected.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.widget.ArrayAdapter;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.HospitalListApi;
import com.lorvivio.qrgmitr.models.patient.response.Hospital;
import com.lorvivio.qrgmitr.models.patient.response.HospitalListPojo;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.List;

public final class DischargeTrackerHospitalListCallback implements HospitalListApi.HospitalListListener {
    public final DischargeTrackerActivity activity;

    public DischargeTrackerHospitalListCallback(DischargeTrackerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String failureMessage) {
        if (activity.isActive) {
            AppUtils.hideProgressDialog();
            MyAlertDialog myAlertDialog = new MyAlertDialog();
            myAlertDialog.message = failureMessage;
            myAlertDialog.buttonText = activity.getString(R.string.ok);
            myAlertDialog.showDialog(activity.getSupportFragmentManager(), OnlinePaymentActivity.class.getName(), new ErrorDialogListener(myAlertDialog));
        }
    }

    @Override
    public final void onSuccess(HospitalListPojo hospitalListPojo) {
        // This stays 0, the "select hospital" row, when no saved facility matches.
        int position = 0;
        if (activity.isActive) {
            AppUtils.hideProgressDialog();
            activity.admittedPatients.clear();
            // The hint row goes in first, so hospital i sits at spinner row i + 1.
            activity.admittedPatients.add(activity.getString(R.string.select_hospital));
            if (hospitalListPojo.getData() != null) {
                if (hospitalListPojo.getData().size() > 0) {
                    List<Hospital> hospitalList = hospitalListPojo.getData().get(0).getHospitals();
                    for (int i = 0; i < hospitalList.size(); i++) {
                        activity.admittedPatients.add(hospitalList.get(i).getFacilityName());
                        activity.dischargeSummary.add(hospitalList.get(i).getFacilityId());
                        // Example: if the saved facility id equals the third hospital's id (i =
                        // 2), the spinner opens on row 3.
                        if (PreferenceUtils.getInt(-1, "facility_id") == hospitalList.get(i).getFacilityId()) {
                            position = i + 1;
                        }
                    }
                    ArrayAdapter<String> countryAdapter = new ArrayAdapter<>(activity, R.layout.spinner_row, activity.admittedPatients);
                    activity.hospitalSpinner.setAdapter(countryAdapter);
                    // The listener is attached before setSelection, so it is already in place when
                    // the preselected row is applied.
                    activity.hospitalSpinner.setOnItemSelectedListener(new DischargeItemSelectedListener(activity));
                    activity.hospitalSpinner.setSelection(position);
                }
            }
        }
    }
}
