package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.backend.patient.PreventiveHealthCheckUpApi;

/**
 * Listener of PreventiveHealthCheckUpActivity.loadPreventiveData. It carries the screen and the
 * facility the check-ups were requested for; the request's callback fills the screen from them
 * and reports failures through onError.
 */
public abstract class PreventiveHealthCheckUpActivity$CheckUpsListener implements PreventiveHealthCheckUpApi.PreventiveHealthCheckUpListener {
    public final PreventiveHealthCheckUpActivity this$0;
    public final int val$facilityId;

    public PreventiveHealthCheckUpActivity$CheckUpsListener(PreventiveHealthCheckUpActivity activity, int facilityId) {
        this.this$0 = activity;
        this.val$facilityId = facilityId;
    }

    public abstract void onError(String error);
}
