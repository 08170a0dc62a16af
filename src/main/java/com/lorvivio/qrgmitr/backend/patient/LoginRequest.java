package com.lorvivio.qrgmitr.backend.patient;

import com.lorvivio.qrgmitr.models.patient.response.GetOtpPojo;
import com.lorvivio.qrgmitr.models.patient.response.LoginPojo;

/**
 * Listeners of the mobile-number login requests of OtpLoginApi: LoginFragmentOtpCallback hands
 * the OTP request's reply to a LoginOtpListener, LoginCallback the verify reply to a LoginListener.
 */
public final class LoginRequest {

    public interface LoginOtpListener {
        void onOtpReceived(GetOtpPojo getOtpPojo);

        void onError(String message);
    }

    public interface LoginListener {
        void onLoginResponse(LoginPojo loginPojo);

        void showToast(String message);
    }
}
