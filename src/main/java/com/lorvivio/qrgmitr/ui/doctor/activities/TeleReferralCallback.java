/*
 * Receives the result of the referral deactivate request made from the tele-consultation screen,
 * with the same handling as the admitted-patient version. Both outcomes hide the loader. An error
 * leaves the dialog open and toasts the server's message. A reply closes the dialog and toasts a
 * success or retry message.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.app.AlertDialog;
import android.widget.Toast;

import com.lorvivio.qrgmitr.backend.doctor.ReferralApi;
import com.lorvivio.qrgmitr.models.doctor.response.ReferToPojo;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class TeleReferralCallback implements ReferralApi.ReferDetailsCallback {
    public final DrTeleConsultationActivity activity;
    /**
     * Confirmation dialog that started the request; it is dismissed only when a reply arrives.
     */
    public final AlertDialog dialog;

    public TeleReferralCallback(DrTeleConsultationActivity drTeleConsultationActivity, AlertDialog alertDialog) {
        this.activity = drTeleConsultationActivity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onError(String errorMessage) {
        AppUtils.hideLoader();
        Toast.makeText(this.activity, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(ReferToPojo referToPojo) {
        AppUtils.hideLoader();
        this.dialog.dismiss();
        // getSuccessful() is unboxed to pick the message: true gives "InActivated successfully",
        // false gives "Please try again later.".
        Toast.makeText(this.activity, referToPojo.getSuccessful().booleanValue() ? "InActivated successfully" : "Please try again later.", Toast.LENGTH_SHORT).show();
    }
}
