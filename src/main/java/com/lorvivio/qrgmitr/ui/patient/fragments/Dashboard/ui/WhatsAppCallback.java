/*
 * Handles the reply to a PatientProfileApi WhatsApp request for NewMyProfileFragment. The loader
 * is hidden on every outcome. Only a reply whose getSuccessful returns true calls the fragment's
 * loadProfile to fetch the profile again. An unsuccessful reply or an error ends with no message.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import com.lorvivio.qrgmitr.backend.patient.PatientProfileApi;
import com.lorvivio.qrgmitr.models.patient.response.WhatsAppModel;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class WhatsAppCallback implements PatientProfileApi.WhatsAppListener {
    public final NewMyProfileFragment fragment;

    public WhatsAppCallback(NewMyProfileFragment newMyProfileFragment) {
        this.fragment = newMyProfileFragment;
    }

    @Override
    public void onSuccess(WhatsAppModel whatsAppModel) {
        AppUtils.hideLoader();
        if (whatsAppModel.getSuccessful()) {
            this.fragment.loadProfile();
        }
    }

    @Override
    public void onError() {
        AppUtils.hideLoader();
    }
}
