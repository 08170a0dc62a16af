/*
 * Finishes an inactivation started from a TrackPatientAdapter row. It hides the progress
 * indicator, reports the outcome by toast and, whenever a reply is parsed, closes the dialog and
 * asks the adapter's listener to refresh.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.app.AlertDialog;
import android.widget.Toast;

import com.lorvivio.qrgmitr.backend.doctor.ReferralApi;
import com.lorvivio.qrgmitr.models.doctor.response.ReferToPojo;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class InactivateCallback implements ReferralApi.ReferDetailsCallback {
    public final AlertDialog dialog;
    public final TrackPatientAdapter host;

    public InactivateCallback(AlertDialog dialogRef, TrackPatientAdapter adapterRef) {
        this.dialog = dialogRef;
        this.host = adapterRef;
    }

    @Override
    public final void onError(String errMsg) {
        // On a request error the dialog stays open and only the error text is shown.
        AppUtils.hideProgress();
        Toast.makeText(host.activity, errMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(ReferToPojo pojo) {
        AppUtils.hideProgress();
        // The dialog is dismissed and a refresh requested whether or not the reply marks success;
        // only the toast text differs.
        dialog.dismiss();
        Toast.makeText(host.activity,
                pojo.getSuccessful() ? "InActivated successfully" : "Please try again later.",
                Toast.LENGTH_SHORT).show();
        host.refreshListener.onAction("Refresh");
    }
}
