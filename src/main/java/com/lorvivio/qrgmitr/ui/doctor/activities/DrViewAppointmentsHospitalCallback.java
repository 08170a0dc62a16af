/*
 * Loads the hospital list for DrViewAppointmentsActivity and fills its hospital spinner with a
 * prompt followed by facility names. It preselects the facility whose id is saved in preferences.
 * After setting up the spinner it starts the appointment fetch and resets the type radios to
 * appointments. Facility ids are appended to the activity's pendingItems, which this method does
 * not clear, so each successful response adds its ids after any already there.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.widget.ArrayAdapter;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.HospitalListApi;
import com.lorvivio.qrgmitr.models.patient.response.HospitalListPojo;
import com.lorvivio.qrgmitr.ui.patient.activities.OnlinePaymentActivity;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.ArrayList;

public final class DrViewAppointmentsHospitalCallback implements HospitalListApi.HospitalListListener {
    public final DrViewAppointmentsActivity activity;

    public DrViewAppointmentsHospitalCallback(DrViewAppointmentsActivity activity) {
        this.activity = activity;
    }

    /**
     * Failure hides the loader and shows the message in a MyAlertDialog with an OK button, where
     * either button dismisses it.
     */
    @Override
    public final void onError(String error) {
        AppUtils.hideLoader();
        MyAlertDialog myAlertDialog = new MyAlertDialog();
        myAlertDialog.message = error;
        myAlertDialog.buttonText = activity.getString(R.string.ok);
        myAlertDialog.showDialog(activity.getSupportFragmentManager(),
                OnlinePaymentActivity.class.getName(), new UploadAlertDismissListener(myAlertDialog));
    }

    @Override
    public final void onSuccess(HospitalListPojo hospitalListPojo) {
        activity.selectedHospital = hospitalListPojo;
        int hospitalToSelect = 0;
        AppUtils.hideLoader();
        HospitalListPojo pojo = activity.selectedHospital;
        ArrayList<String> array = activity.hospitalNames;
        array.clear();
        array.add(activity.getString(R.string.select_hospital));
        if (pojo.getData() != null) {
            if (pojo.getData().size() > 0) {
                // Only the first data record's hospital list is used, and it is stored on the
                // activity.
                activity.hospitals = pojo.getData().get(0).getHospitals();
                for (int i = 0; i < activity.hospitals.size(); i++) {
                    array.add(activity.hospitals.get(i).getFacilityName());
                    activity.pendingItems.add(activity.hospitals.get(i).getFacilityId());
                    // Position i + 1 skips the prompt at 0: a saved id matching the first hospital
                    // selects position 1, while no match or no saved id (read as -1) keeps the
                    // prompt selected.
                    int selectedId = PreferenceUtils.getInt(-1, "facility_id");
                    if (selectedId == activity.hospitals.get(i).getFacilityId()) {
                        hospitalToSelect = (i + 1);
                    }
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.spinner_row, array);
                activity.hospitalSpinner.setAdapter(adapter);
                activity.hospitalSpinner.setOnItemSelectedListener(new AppointmentFilterSelectListener(activity));
                activity.hospitalSpinner.setSelection(hospitalToSelect);

                // The fetch starts only after the spinner has its adapter and selection; the
                // radios are then set so appointments is the checked type.
                activity.fetchAppointments();
                activity.referralsRadio.setChecked(false);
                activity.appointmentsRadio.setChecked(true);
            }
        }
    }
}
