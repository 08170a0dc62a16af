/*
 * Handles the WhatsApp setting result on the read-only profile screen: the progress dialog is
 * hidden in every case, and the profile is reloaded only for a fully accepted response.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.backend.patient.PatientProfileApi;
import com.lorvivio.qrgmitr.models.patient.response.WhatsAppModel;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class ReadOnlyProfileWhatsAppListener implements PatientProfileApi.WhatsAppListener {
    public final ReadOnlyProfileActivity activity;

    public ReadOnlyProfileWhatsAppListener(ReadOnlyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(WhatsAppModel model) {
        AppUtils.hideProgressDialog();
        // Both conditions must hold, so a successful response with any api code other than 1
        // leaves the profile as it is.
        if (model.getSuccessful() && model.getApiCode() == 1) {
            activity.loadProfile();
        }
    }

    @Override
    public void onError() {
        AppUtils.hideProgressDialog();
    }
}
