/*
 * Links an optional-payment listener to AppointmentDetailActivity; it overrides nothing, so the
 * defaults of OptionalPaymentListener, if it has any, decide its behaviour.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.backend.patient.OptionalPaymentApi;

public final class AppointmentDetailCallback implements OptionalPaymentApi.OptionalPaymentListener {

    public final AppointmentDetailActivity activity;

    public AppointmentDetailCallback(AppointmentDetailActivity activity) {
        this.activity = activity;
    }
}
