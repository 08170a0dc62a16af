/*
 * Reacts to the OTP alert on the appointment detail screen: the left and right buttons only
 * dismiss the alert, while closing it moves the booking forward.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class AppointmentOtpCallback implements OTPAlert.PingListener {

    public final AppointmentDetailActivity appointmentActivity;
    public final OTPAlert otpAlert;

    public AppointmentOtpCallback(AppointmentDetailActivity appointmentActivity, OTPAlert otpAlert) {
        this.appointmentActivity = appointmentActivity;
        this.otpAlert = otpAlert;
    }

    @Override
    public final void onLeftClick() {
        otpAlert.dismiss();
    }

    @Override
    public final void onRightClick() {
        otpAlert.dismiss();
    }

    @Override
    public final void onClose() {
        // The flags are checked in order: facilityPayOptional books at once behind a progress
        // dialog; otherwise paymentOptional opens the optional-payment dialog unless the booking
        // mode is 4; booking mode 4 and every other case fetch fees for bookingUhid.
        if (appointmentActivity.facilityPayOptional) {
            AppUtils.showProgressDialog(appointmentActivity);
            appointmentActivity.bookAppointmentRequest();
        } else if (appointmentActivity.paymentOptional) {
            if (AppConstants.bookingMode == 4) {
                appointmentActivity.fetchFeesAndProceed(appointmentActivity.bookingUhid);
            } else {
                appointmentActivity.showOptionalPaymentDialog();
            }
        } else {
            appointmentActivity.fetchFeesAndProceed(appointmentActivity.bookingUhid);
        }
        // The alert is dismissed last, after whichever step above has been started.
        otpAlert.dismiss();
    }
}
