/*
 * Reacts to OTPAlert buttons on the appointment details screen: the left and right buttons only
 * dismiss the alert, while closing it books the appointment for the activity's selectedUhid and
 * then dismisses.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;

public final class PreventAppointmentOtpVerifier implements OTPAlert.PingListener {
	public final PreventAppointmentDetails details;
	public final OTPAlert alert;

	public PreventAppointmentOtpVerifier(PreventAppointmentDetails details, OTPAlert alert) {
		this.details = details;
		this.alert = alert;
	}

	@Override
	public final void onLeftClick() {
		this.alert.dismiss();
	}

	@Override
	public final void onRightClick() {
		this.alert.dismiss();
	}

	@Override
	public final void onClose() {
		this.details.bookAppointment(this.details.selectedUhid);
		this.alert.dismiss();
	}
}
