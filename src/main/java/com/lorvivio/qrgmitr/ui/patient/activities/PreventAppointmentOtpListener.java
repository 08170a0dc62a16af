/*
 * Reacts to OTPAlert buttons on the appointment details screen: the left and right buttons only
 * dismiss the alert, while closing it also leaves the screen through AppUtils.closeScreen.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class PreventAppointmentOtpListener implements OTPAlert.PingListener {
	public final PreventAppointmentDetails details;
	public final OTPAlert alert;

	public PreventAppointmentOtpListener(PreventAppointmentDetails details, OTPAlert alert) {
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
		this.alert.dismiss();
		AppUtils.closeScreen(this.details);
	}
}
