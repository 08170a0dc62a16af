package com.lorvivio.qrgmitr.backend.patient.services;

/** Result of an attachment upload (AppointmentUploadApi, through SaveProfileResponseHandler). */
public interface UploadCallback {
    void onSuccess();

    void onError(String message);
}
