/*
 * Holds the sign-up fragment for the registration OTP listener; SignUpOtpDismissListener reaches
 * the fragment through it.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import com.lorvivio.qrgmitr.backend.patient.RegisterUserOtpRequest;

public final class SignUpBackendCallback implements RegisterUserOtpRequest.RegisterUserOtpListener {
    public final SignUpFragment fragment;

    public SignUpBackendCallback(SignUpFragment fragment) {
this.fragment = fragment;
    }
}
