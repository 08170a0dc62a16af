/*
 * Receives the admitted-patient reply for the referral screen. A non-empty list is stored on the
 * activity, counted in the total label and handed to the list adapter. An empty reply or an error
 * shows a message instead.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.doctor.DoctorApi;
import com.lorvivio.qrgmitr.models.doctor.response.AdmittedPatientPojo;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class PatientListCallback implements DoctorApi.AdmittedPatientListener {

    public final DrNReferToPatientActivity activity;

    public PatientListCallback(DrNReferToPatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(AdmittedPatientPojo pojo) {
        // A null list and an empty list are treated alike and show the no-records message.
        if (pojo.getData() != null && pojo.getData().size() > 0) {
            activity.inPatientList = pojo.getData();
            activity.totalCount.setText("Total count : " + activity.inPatientList.size());
            activity.errorText.setVisibility(View.GONE);
            activity.referToPatientList.setVisibility(View.VISIBLE);
            // Every path in this callback hides the progress dialog, so it does not stay up after
            // a reply. In this branch it is hidden before the adapter refresh.
            AppUtils.hideProgressDialog();
            activity.referToPatientAdapter.notifyAdapter(activity.inPatientList);
        } else {
            AppUtils.hideProgressDialog();
            activity.showError(activity.getString(R.string.no_records_found));
        }
    }

    @Override
    public final void onError(String errors) {
        AppUtils.hideProgressDialog();
        activity.showError(errors);
    }

}
