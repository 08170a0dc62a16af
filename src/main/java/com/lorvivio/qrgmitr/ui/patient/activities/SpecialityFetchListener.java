/*
 * Delivers the specialization response to SpecialityActivity. Success replaces the specialities
 * list and shows the new entries, or hides the recycler when none arrive. An error shows the
 * message in the hospital hint text and hides the recycler.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.backend.patient.SpecializationApi;
import com.lorvivio.qrgmitr.models.patient.response.SpecializationPojo;
import com.lorvivio.qrgmitr.utils.AppUtils;
import android.view.View;

public final class SpecialityFetchListener implements SpecializationApi.SpecializationListener {
    public final SpecialityActivity activity;

    public SpecialityFetchListener(SpecialityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SpecializationPojo response) {
        SpecialityActivity activity = this.activity;
        // Set on every success, including an empty one.
        activity.showEmptyState = true;
        // A null or empty list clears the previous specialities and hides the recycler.
        activity.specialities.clear();
        if (response.getData() != null && response.getData().size() > 0) {
            activity.specialities.addAll(response.getData());
            activity.showSpecialities(response.getData());
        } else {
            activity.specialityRecyclerView.setVisibility(View.GONE);
        }
        // Success dismisses progress only while the activity is started, whereas onError always
        // dismisses it and does not check either flag.
        if (activity.isStarted) {
            AppUtils.dismissProgress();
        }
    }

    @Override
    public void onError(String error) {
        SpecialityActivity activity = this.activity;
        int defaultValue = SpecialityActivity.DEFAULT_VALUE;
        activity.hospitalHintText.setVisibility(View.VISIBLE);
        activity.hospitalHintText.setText(error);
        activity.specialityRecyclerView.setVisibility(View.GONE);
        AppUtils.dismissProgress();
    }
}
