/*
 * Receives the result of saving a discharge date for the HTML view screen. A failure hides the
 * loader and shows the error_response text. A reply closes the screen whether or not it reports
 * success, then hides the loader.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.widget.Toast;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.doctor.DischargeApi;
import com.lorvivio.qrgmitr.models.doctor.response.SaveDisChargerDatePojo;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class DischargeSaveCallback implements DischargeApi.DischargeDateCallback {
    public final HTMLViewActivity activity;

    public DischargeSaveCallback(HTMLViewActivity htmlViewActivity) {
        this.activity = htmlViewActivity;
    }

    @Override
    public final void onError() {
        // The loader is hidden before the toast, so the user is not left with a blocking loader
        // over the error.
        AppUtils.hideLoader();
        HTMLViewActivity htmlViewActivity = this.activity;
        Toast.makeText(htmlViewActivity, htmlViewActivity.getString(R.string.error_response), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(SaveDisChargerDatePojo saveDisChargerDatePojo) {
        // Both outcomes finish the activity, so a reply that is not successful gives the user no
        // separate message here.
        if (saveDisChargerDatePojo.getSuccessful()) {
            this.activity.finish();
        } else {
            this.activity.finish();
        }
        AppUtils.hideLoader();
    }
}
