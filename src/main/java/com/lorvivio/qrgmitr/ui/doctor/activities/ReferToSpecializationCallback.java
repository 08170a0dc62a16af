/*
 * Stores the specialisation list returned to ReferToActivity on the activity. A null or empty list
 * leaves the previous value in place, and an error shows the message as a toast before the loader
 * is hidden.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.widget.Toast;

import com.lorvivio.qrgmitr.backend.patient.SpecializationApi;
import com.lorvivio.qrgmitr.models.patient.response.SpecializationPojo;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.ArrayList;

public final class ReferToSpecializationCallback implements SpecializationApi.SpecializationListener {
    public final ReferToActivity activity;

    public ReferToSpecializationCallback(ReferToActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(SpecializationPojo specializationPojo) {
        AppUtils.hideLoader();
        if (specializationPojo.getData() != null && specializationPojo.getData().size() > 0) {
            activity.specialisations = new ArrayList<>();
            activity.specialisations = specializationPojo.getData();
        }
    }

    @Override
    public final void onError(String message) {
        int data = ReferToActivity.defaultIndex;
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        AppUtils.hideLoader();
    }
}
