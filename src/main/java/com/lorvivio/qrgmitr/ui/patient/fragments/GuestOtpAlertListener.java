/*
 * Connects the OTP dialog to GuestLoginScreen for one mobile number. Entering an OTP sends the
 * login request. Resending requests a new OTP for the stored number and closes the dialog.
 * Cancelling only closes it. The two network actions check connectivity first and show the
 * no-internet dialog when offline.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;

public final class GuestOtpAlertListener implements OTPAlert.OtpListener {

    public final GuestLoginScreen screen;

    public final OTPAlert alert;

    public final String mobileNumber;

    public GuestOtpAlertListener(GuestLoginScreen guestLoginScreen, OTPAlert oTPAlert, String mobile) {
        this.screen = guestLoginScreen;
        this.alert = oTPAlert;
        this.mobileNumber = mobile;
    }

    @Override
    public final void onOtpEntered(String otp) {
        GuestLoginScreen guestLoginScreen = this.screen;
        if (guestLoginScreen.activity.isInternetConnected(guestLoginScreen.getContext())) {
            guestLoginScreen.activity.showLoader();
            // This listener leaves the dialog open after sending the login request.
            guestLoginScreen.sendLoginRequest(otp);
        } else {
            int otpDefaultIndex = GuestLoginScreen.defaultIndex;
            guestLoginScreen.showNoInternetDialog();
        }
    }

    @Override
    public final void onResend() {
        GuestLoginScreen guestLoginScreen = this.screen;
        if (guestLoginScreen.activity.isInternetConnected(guestLoginScreen.getContext())) {
            guestLoginScreen.activity.showLoader();
            int resendDefaultIndex = GuestLoginScreen.defaultIndex;
            // The loader is shown before the request, and the dialog is dismissed after it.
            guestLoginScreen.sendOtpRequest(this.mobileNumber);
            this.alert.dismiss();
            return;
        }
        int offlineDefaultIndex = GuestLoginScreen.defaultIndex;
        guestLoginScreen.showNoInternetDialog();
    }

    @Override
    public final void onCancel() {
        this.alert.dismiss();
    }
}
