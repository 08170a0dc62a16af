/*
 * Handles the specializations reply for the hospital picked in NewSpecialitiesFragment. A reply
 * replaces the stored list and is drawn through showSpecialities. An error puts its message in the
 * hint, hides the list and hides the progress.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import android.view.View;

import com.lorvivio.qrgmitr.backend.patient.SpecializationApi;
import com.lorvivio.qrgmitr.models.patient.response.SpecializationPojo;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class SpecialitiesCallback implements SpecializationApi.SpecializationListener {
    public final NewSpecialitiesFragment fragment;

    public SpecialitiesCallback(NewSpecialitiesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(SpecializationPojo response) {
        // Set before showSpecialities so that an empty reply shows the no-records hint instead of
        // leaving the views alone.
        fragment.hasResponded = true;
        // A null or empty reply clears the previous specializations and shows "no records".
        fragment.specializations.clear();
        if (response.getData() != null && response.getData().size() > 0) {
            fragment.specializations.addAll(response.getData());
        }
        fragment.showSpecialities(response.getData());
        if (fragment.isStarted) {
            AppUtils.hideProgress();
        }
    }

    @Override
    public void onError(String message) {
        fragment.hospitalHint.setVisibility(View.VISIBLE);
        fragment.hospitalHint.setText(message);
        NewSpecialitiesFragment.specialitiesRecycler.setVisibility(View.GONE);
        AppUtils.hideProgress();
    }
}
