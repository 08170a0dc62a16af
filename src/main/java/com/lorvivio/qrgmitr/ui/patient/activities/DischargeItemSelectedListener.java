/*
 * Reacts to a selection in the discharge tracker's spinner. Position 0 is ignored, a missing
 * network shows an error dialog, and any other position takes a uhid and a PHC id from the
 * activity's two lists. A user whose stored entry type is 1 then requests admitted patients with
 * the stored mobile number, handing the result to DischargeTrackerListener; any other user gets
 * the guest login alert.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.AdapterView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.AdmittedPatientsApi;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;

public final class DischargeItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final DischargeTrackerActivity activity;

    public DischargeItemSelectedListener(DischargeTrackerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        DischargeTrackerActivity activity = this.activity;
        int intValue;
        activity.getClass();
        // Position 0 does nothing at all, not even showing progress.
        if (position <= 0) {
            return;
        }
        if (!AppUtils.isNetworkAvailable(activity)) {
            String okLabel = "Ok";
            String message = activity.getString(R.string.error_internet_connection);
            MyAlertDialog dialog = new MyAlertDialog();
            dialog.message = message;
            dialog.buttonText = okLabel;
            dialog.showDialog(activity.getSupportFragmentManager(), BookAppointmentActivity.class.getName(), new DischargeAlertListener(dialog));
            return;
        }
        AppUtils.showProgress(activity);
        // admittedPatients is indexed by position but dischargeSummary by position - 1. Position
        // 2 reads admittedPatients[2] and dischargeSummary[1].
        activity.uhid = activity.admittedPatients.get(position);
        intValue = activity.dischargeSummary.get(position - 1);
        activity.getClass();
        // Progress stays up on the request path for the callback to dismiss; only the JSON failure
        // and guest branches dismiss it here.
        if (PreferenceUtils.getInt(0, "entry user type") == 1) {
            try {
                String mobile = PreferenceUtils.getString("mobile_no", "");
                // The PHC id is sent as a string, so 12 becomes "12"; the mobile number defaults
                // to "" when unset.
                String phcId = "" + intValue;
                DischargeTrackerListener callback = new DischargeTrackerListener(activity);
                AdmittedPatientsApi.requestAdmittedPatients(activity, mobile, phcId, callback);
            } catch (JSONException e2) {
                e2.printStackTrace();
                // Progress is dismissed after a JSON failure only while the activity is still
                // active.
                if (activity.isActive) {
                    AppUtils.dismissProgress();
                }
            }
        } else {
            AppUtils.dismissProgress();
            activity.showGuestLoginAlert();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        activity.getClass();
    }
}
