package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.backend.patient.AppointmentSlotsApi;
import com.lorvivio.qrgmitr.models.patient.CalendarDataModel;

/**
 * Receives the month's available days for AppointmentActivity's calendar (AppointmentSlotsCallback).
 */
public interface AppointmentActivity$SlotsListener extends AppointmentSlotsApi.SlotsRequestListener {
    void onSuccess(CalendarDataModel calendarDataModel);
}
