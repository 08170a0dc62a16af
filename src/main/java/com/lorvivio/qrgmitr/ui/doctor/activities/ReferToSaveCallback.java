/*
 * Handles the result of saving a referral from ReferToActivity. A successful response shows a
 * confirmation toast and finishes the activity, and an error shows its message as a toast.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.widget.Toast;

import com.lorvivio.qrgmitr.backend.doctor.ReferralApi;
import com.lorvivio.qrgmitr.models.doctor.response.ReferToPojo;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class ReferToSaveCallback implements ReferralApi.ReferDetailsCallback {
    public final ReferToActivity activity;

    public ReferToSaveCallback(ReferToActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(ReferToPojo referToPojo) {
        AppUtils.hideLoader();
        // A response whose getSuccessful is false only hides the loader, so the screen stays open
        // with no message.
        if (referToPojo.getSuccessful()) {
            Toast.makeText(activity, "Referral advice has been saved successfully.", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }

    @Override
    public final void onError(String error) {
        AppUtils.hideLoader();
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
    }
}
