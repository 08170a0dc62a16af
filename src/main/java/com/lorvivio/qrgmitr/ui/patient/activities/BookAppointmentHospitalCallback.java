/*
 * Fills BookAppointmentActivity's hospital spinner from the hospital list response. hospitalNames
 * is rebuilt with a select-hospital placeholder at position 0 followed by each facility name, and
 * each facility id is appended to doctorBuffer in the same order. The spinner then preselects the
 * hospital whose id matches the stored facility_id and gets a BookAppointmentSpinnerListener.
 * Errors show a one-button MyAlertDialog. Both paths act only while the activity is active.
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

import java.util.List;

public final class BookAppointmentHospitalCallback implements HospitalListApi.HospitalListListener {
    public final BookAppointmentActivity activity;

    public BookAppointmentHospitalCallback(BookAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(HospitalListPojo result) {
        if (activity.isActive) {
            AppUtils.hideProgress();
            List<String> hospitalBuffer = activity.hospitalNames;
            hospitalBuffer.clear();
            hospitalBuffer.add(activity.getString(R.string.select_hospital));
            int currentSelection = 0;
            if (result.getData() != null && result.getData().size() > 0) {
                // Only the first data entry's hospital list is read.
                List<Hospital> rawHospitals = result.getData().get(0).getHospitals();
                for (int i = 0; i < rawHospitals.size(); i++) {
                    hospitalBuffer.add(rawHospitals.get(i).getFacilityName());
                    activity.doctorBuffer.add(rawHospitals.get(i).getFacilityId());
                    // Position i + 1 skips the placeholder at index 0. If the stored facility_id
                    // equals the third hospital's id (i = 2), currentSelection becomes 3. With no
                    // match it stays 0, the placeholder, and if several hospitals share the id the
                    // last one wins.
                    if (PreferenceUtils.getInt(-1, "facility_id") == rawHospitals.get(i).getFacilityId())
                        currentSelection = i + 1;
                }
                // The adapter, listener and selection are set only when hospitals came back. An
                // empty response does not replace the spinner adapter and leaves hospitalsLoaded
                // unchanged.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.spinner_row, hospitalBuffer);
                activity.hospitalSpinner.setAdapter(adapter);
                // The listener is attached before setSelection, so the preselected hospital
                // reaches it as a selection.
                activity.hospitalSpinner.setOnItemSelectedListener(new BookAppointmentSpinnerListener(activity));
                activity.hospitalSpinner.setSelection(currentSelection);
                activity.hospitalHintView.setVisibility(View.VISIBLE);
                activity.hospitalsLoaded = true;
            }
        }
    }

    @Override
    public final void onError(String error) {
        if (activity.isActive) {
            AppUtils.hideProgress();
            MyAlertDialog alertDialog = new MyAlertDialog();
            alertDialog.message = error;
            alertDialog.buttonText = activity.getString(R.string.ok);
            alertDialog.showDialog(activity.getSupportFragmentManager(), OnlinePaymentActivity.class.getName(), new BookAppointmentAlertListener(alertDialog));
        }
    }
}
