/*
 * Applies the doctor list response to KnowYourDoctorActivity. It either shows the doctors in the
 * recycler view or puts a hint text in its place, and it hides the progress indicator on both
 * outcomes.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.DoctorsApi;
import com.lorvivio.qrgmitr.models.patient.response.DoctorsListPojo;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class KnowYourDoctorCallback implements DoctorsApi.DoctorsListener {
    public final KnowYourDoctorActivity activity;

    public KnowYourDoctorCallback(KnowYourDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(DoctorsListPojo result) {
        // Success results are ignored unless isStarted is true. A non-empty list replaces
        // doctorList and fills the adapter; a null or empty list shows the no-records text.
        if (activity.isStarted) {
            if (result.getData() != null && result.getData().size() > 0) {
                activity.doctorAdapter.setDoctors(result.getData());
                activity.doctorList.clear();
                activity.doctorList.addAll(result.getData());
                activity.pageHintText.setVisibility(View.GONE);
                activity.doctorsRecyclerView.setVisibility(View.VISIBLE);
            } else {
                activity.pageHintText.setVisibility(View.VISIBLE);
                activity.pageHintText.setText(activity.getString(R.string.no_records_found));
                activity.doctorsRecyclerView.setVisibility(View.GONE);
            }
            AppUtils.hideProgress();
            // dataLoaded is set on both success branches but never on the error path.
            activity.dataLoaded = true;
        }
    }

    @Override
    public final void onError(String error) {
        int defaultValue = KnowYourDoctorActivity.DEFAULT_VALUE;
        // Unlike onSuccess, the error path has no isStarted check, so it updates the views in any
        // state and shows the error text in the hint view.
        activity.pageHintText.setVisibility(View.VISIBLE);
        activity.pageHintText.setText(error);
        activity.doctorsRecyclerView.setVisibility(View.GONE);
        AppUtils.hideProgress();
    }
}
