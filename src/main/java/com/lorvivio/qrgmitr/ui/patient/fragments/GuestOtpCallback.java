/*
 * Receives the result of an OTP request made for GuestOTPFragment. Both handlers only call
 * getClass() on the held fragment, so neither an error nor a success changes any state.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import com.lorvivio.qrgmitr.backend.patient.OtpApi;
import com.lorvivio.qrgmitr.models.patient.response.GetOtpPojo;

public final class GuestOtpCallback implements OtpApi.OtpCallback {

    public final GuestOTPFragment fragment;

    public GuestOtpCallback(GuestOTPFragment guestOTPFragment) {
        this.fragment = guestOTPFragment;
    }

    @Override
    public final void onError(String errorMessage) {
        this.fragment.getClass();
    }

    @Override
    public final void onSuccess(GetOtpPojo getOtpPojo) {
        this.fragment.getClass();
    }
}
