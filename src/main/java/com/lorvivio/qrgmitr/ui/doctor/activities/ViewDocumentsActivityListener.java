package com.lorvivio.qrgmitr.ui.doctor.activities;

import com.lorvivio.qrgmitr.backend.doctor.ViewDocumentsApi;

/**
 * Listener of the documents request made by DrViewUploadDocActivity: the reply fills the activity
 * through ViewDocumentsCallback, and showError tells the screen of a failed request.
 */
public abstract class ViewDocumentsActivityListener implements ViewDocumentsApi.ViewDocumentsListener {
    public final DrViewUploadDocActivity activity;

    public ViewDocumentsActivityListener(DrViewUploadDocActivity activity) {
        this.activity = activity;
    }

    public abstract void showError(String errorMessage);
}
