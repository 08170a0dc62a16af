/*
 * Callback for requesting an appointment cancellation: it takes appointment, patient, doctor and
 * facility ids, an OTPAlert and a date string.
 */
package com.lorvivio.qrgmitr.models.patient;

import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;

public interface CancelAppointmentCallBack {
    void cancelAppointmentApi(String appntmntId,String uhdId,String DoctId,String FacilityId,
                              OTPAlert otpAlert,String updatedDate);
}
