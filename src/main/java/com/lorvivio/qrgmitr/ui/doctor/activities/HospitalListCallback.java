/*
 * Fills the referral screen's hospital spinner from the hospital-list reply, then starts the
 * outpatient search; an error reply shows a one-button alert instead. Names and facility ids are
 * kept in two parallel lists on the activity. The names list has one extra leading entry, the
 * select-hospital prompt, so spinner position p matches id index p - 1.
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

public final class HospitalListCallback implements HospitalListApi.HospitalListListener {

    public final DrNReferToPatientActivity activity;

    public HospitalListCallback(DrNReferToPatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(HospitalListPojo pojo) {
        activity.hospitalList = pojo;
        AppUtils.hideProgressDialog();
        HospitalListPojo list = activity.hospitalList;
        // Both lists are cleared first, so a repeated reply replaces the hospitals instead of
        // appending duplicates.
        activity.outPatientCache.clear();
        activity.outPatientItems.clear();
        activity.outPatientCache.add(activity.getString(R.string.select_hospital));
        // With null or empty data the method ends after the prompt is added: the adapter, listener
        // and selection stay unchanged and no search starts.
        if (list.getData() != null && list.getData().size() > 0) {
            // Only the first data entry's hospitals are used.
            activity.hospitals = list.getData().get(0).getHospitals();
            int position = 0;
            for (int i = 0; i < activity.hospitals.size(); i++) {
                activity.outPatientCache.add(activity.hospitals.get(i).getFacilityName());
                activity.outPatientItems.add(activity.hospitals.get(i).getFacilityId());
                // The matching position is i + 1 because index 0 holds the prompt. For example, a
                // stored facility id equal to the third hospital's (i = 2) selects position 3;
                // with no match, position stays 0 and the prompt shows.
                if (PreferenceUtils.getInt(-1, "facility_id") == activity.hospitals.get(i).getFacilityId())
                    position = i + 1;
            }
            ArrayAdapter<String> hospitalAdapter = new ArrayAdapter<>(activity, R.layout.spinner_row, activity.outPatientCache);
            activity.hospitalSpinner.setAdapter(hospitalAdapter);
            activity.hospitalSpinner.setOnItemSelectedListener(new ReferSpinnerListener(activity));
            activity.hospitalSpinner.setSelection(position);
            activity.searchOutPatients();
        }
    }

    @Override
    public final void onError(String errors) {
        AppUtils.hideProgressDialog();
        // The alert shows the error text with a single OK button, and DialogOkCallback closes it
        // on either button.
        MyAlertDialog dialog = new MyAlertDialog();
        dialog.message = errors;
        dialog.buttonText = activity.getString(R.string.ok);
        dialog.showDialog(activity.getSupportFragmentManager(), OnlinePaymentActivity.class.getName(),
                new DialogOkCallback(dialog));
    }

}
