package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.backend.patient.DoctorTimingsApi2;
import com.lorvivio.qrgmitr.models.patient.PhcDataModelSlots;

/**
 * Receives the check-up slots that PhcAppointmentActivity.loadSlots requests.
 */
public interface PhcAppointmentActivityCallback extends DoctorTimingsApi2.DoctorTimingsListener {
    void onSlotsLoaded(PhcDataModelSlots response);
}
