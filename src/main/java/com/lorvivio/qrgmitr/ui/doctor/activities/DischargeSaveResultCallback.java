/*
 * Handles the outcome of saving a discharge date through DischargeApi for
 * DrDischargesPlannedActivity. An error closes the dialog and shows the generic error-response
 * message. A response flagged successful closes the dialog, reloads the planned discharges and
 * shows the response's friendly message in a toast.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.widget.Toast;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.doctor.DischargeApi;
import com.lorvivio.qrgmitr.models.doctor.response.SaveDisChargerDatePojo;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class DischargeSaveResultCallback implements DischargeApi.DischargeDateCallback {
    public final DrDischargesPlannedActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;

    public DischargeSaveResultCallback(androidx.appcompat.app.AlertDialog dialog, DrDischargesPlannedActivity drDischargesPlannedActivity) {
        this.dialog = dialog;
        this.activity = drDischargesPlannedActivity;
    }

    @Override
    public void onError() {
        AppUtils.hideProgress();
        this.dialog.dismiss();
        DrDischargesPlannedActivity drDischargesPlannedActivity = this.activity;
        drDischargesPlannedActivity.showMessage(drDischargesPlannedActivity.getString(R.string.error_response));
    }

    @Override
    public void onSuccess(SaveDisChargerDatePojo saveDisChargerDatePojo) {
        // When getSuccessful is false the dialog stays open and no message is shown. Only the
        // progress indicator is hidden, at the end.
        if (saveDisChargerDatePojo.getSuccessful()) {
            this.dialog.dismiss();
            DrDischargesPlannedActivity drDischargesPlannedActivity = this.activity;
            drDischargesPlannedActivity.loadPlannedDischarges();
            Toast.makeText(drDischargesPlannedActivity, saveDisChargerDatePojo.getFriendlyMessage(), Toast.LENGTH_SHORT).show();
        }
        AppUtils.hideProgress();
    }
}
