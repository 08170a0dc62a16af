/*
 * Completes saving conversion remarks from a TrackPatientAdapter row. The progress indicator is
 * hidden on every reply and errors are toasted. Only a successful save closes the remarks dialog,
 * confirms by toast and asks the adapter's listener to refresh.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.app.AlertDialog;
import android.widget.Toast;

import com.lorvivio.qrgmitr.backend.doctor.ConversionRemarksApi;
import com.lorvivio.qrgmitr.models.doctor.response.ReferToPojo;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class RemarksSaveCallback implements ConversionRemarksApi.ConversionRemarksListener {
    public final AlertDialog dialog;
    public final TrackPatientAdapter host;

    public RemarksSaveCallback(AlertDialog dialogRef, TrackPatientAdapter adapterRef) {
        this.dialog = dialogRef;
        this.host = adapterRef;
    }

    @Override
    public final void onError(String errMsg) {
        AppUtils.hideProgress();
        Toast.makeText(host.activity, errMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(ReferToPojo pojo) {
        AppUtils.hideProgress();
        // An unsuccessful reply leaves the dialog and what was entered in it open, with no
        // message.
        if (pojo.getSuccessful()) {
            dialog.dismiss();
            Toast.makeText(host.activity, "Remarks has been saved successfully", Toast.LENGTH_SHORT).show();
            host.refreshListener.onAction("Refresh");
        }
    }
}
