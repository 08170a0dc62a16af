/*
 * Fills the hospital spinner of MyReportsActivity from the hospital list reply. Both callbacks act
 * only while isActive is set. Success rebuilds the display list with a select-hospital prompt
 * first, then each facility name, and records each facility id. It then attaches an adapter and
 * MyReportsTypeSelectedListener and preselects the facility saved in preferences. An error shows
 * the message in a MyAlertDialog closed by DismissDialogListener.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.ArrayAdapter;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.HospitalListApi;
import com.lorvivio.qrgmitr.models.patient.response.Hospital;
import com.lorvivio.qrgmitr.models.patient.response.HospitalListPojo;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public final class ReportsHospitalCallback implements HospitalListApi.HospitalListListener {
    public final MyReportsActivity activity;

    public ReportsHospitalCallback(MyReportsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        if (activity.isActive) {
            AppUtils.hideProgressDialog();
            MyAlertDialog alertDialog = new MyAlertDialog();
            alertDialog.message = message;
            alertDialog.buttonText = activity.getString(R.string.ok);
            alertDialog.showDialog(activity.getSupportFragmentManager(), OnlinePaymentActivity.class.getName(), new DismissDialogListener(alertDialog));
        }
    }

    @Override
    public void onSuccess(HospitalListPojo response) {
        if (activity.isActive) {
            AppUtils.hideProgressDialog();
            ArrayList<String> reportTypeList = activity.reportTypeList;
            // The display list is cleared and the prompt sits at position 0, so facility i appears
            // at spinner position i + 1.
            reportTypeList.clear();
            reportTypeList.add(activity.getString(R.string.select_hospital));
            if (response.getData() != null && response.getData().size() > 0) {
                List<Hospital> data = response.getData().get(0).getHospitals();
                int spinnerPosition = 0;
                for (int i = 0; i < data.size(); i++) {
                    reportTypeList.add(data.get(i).getFacilityName());
                    activity.reportItems.add(data.get(i).getFacilityId());
                    // The preference default of -1 matches no facility, leaving the prompt
                    // selected. If the saved id equals facility 2, spinnerPosition becomes 3, and
                    // if several match, the last one wins.
                    if (PreferenceUtils.getInt(-1, "facility_id") == data.get(i).getFacilityId()) {
                        spinnerPosition = i + 1;
                    }
                }
                ArrayAdapter<String> facilityAdapter = new ArrayAdapter<>(activity, R.layout.spinner_row,
                        reportTypeList);
                activity.hospitalSpinner.setAdapter(facilityAdapter);
                // The listener is attached before setSelection, so the preselected position is
                // reported to it.
                activity.hospitalSpinner.setOnItemSelectedListener(new MyReportsTypeSelectedListener(activity));
                activity.hospitalSpinner.setSelection(spinnerPosition);
                // The radiology contact text is shown only when the preselected position is 3.
                // Nothing here hides it again for other positions.
                if (spinnerPosition == 3) {
                    activity.radiologyCallText.setVisibility(View.VISIBLE);
                    activity.radiologyCallText.setText(R.string.rediology_contact);
                }
            }
        }
    }
}
