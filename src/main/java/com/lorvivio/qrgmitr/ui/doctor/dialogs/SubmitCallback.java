/*
 * Holds the CloseAppointment dialog that a SaveAppointmentRemark request was made for, and is
 * passed along with that request as its callback.
 */
package com.lorvivio.qrgmitr.ui.doctor.dialogs;

import com.lorvivio.qrgmitr.backend.doctor.SaveAppointmentRemark;

public final class SubmitCallback implements SaveAppointmentRemark.SaveRemarkCallback {
    public final CloseAppointment appointment;

    public SubmitCallback(CloseAppointment paramCloseAppointment) {
        this.appointment = paramCloseAppointment;
    }
}
