package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.backend.patient.DoctorDetailsApi;

/**
 * Carries the check-up screen to the doctor-details reply, which applies the result to it.
 */
public final class PreventiveHealthCheckUpCallback implements DoctorDetailsApi.DoctorDetailsListener {

    public final PreventiveHealthCheckUpActivity activity;

    public PreventiveHealthCheckUpCallback(PreventiveHealthCheckUpActivity activity) {
        this.activity = activity;
    }
}
