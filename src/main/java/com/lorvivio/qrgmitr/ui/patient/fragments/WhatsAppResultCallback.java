/*
 * Handles the WhatsApp popup request from the dashboard. Only a reply marked successful with API
 * code 1 dismisses the alert dialog and opens ReadOnlyProfileActivity. Any other reply, or an
 * error, leaves the dialog open and does nothing else.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import android.app.AlertDialog;
import android.content.Intent;

import com.lorvivio.qrgmitr.backend.patient.PatientDashboardRequests;
import com.lorvivio.qrgmitr.models.patient.response.WhatsAppModel;
import com.lorvivio.qrgmitr.ui.patient.activities.ReadOnlyProfileActivity;

public final class WhatsAppResultCallback implements PatientDashboardRequests.WhatsAppPopupListener{
    public final DashBoardFragment dashBoard;
    public final AlertDialog alertDialog;

    public WhatsAppResultCallback(DashBoardFragment fragment, AlertDialog alertDialog) {
        this.dashBoard = fragment;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onSuccess(WhatsAppModel s) {
        if (s.getSuccessful() && s.getApiCode() == 1 ) {
            alertDialog.dismiss();
            dashBoard.startActivity(new Intent(dashBoard.getContext(), ReadOnlyProfileActivity.class));
        }
    }

    @Override
    public void onError() {

    }
}
