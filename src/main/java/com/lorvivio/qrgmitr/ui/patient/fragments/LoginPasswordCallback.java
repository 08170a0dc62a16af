/*
 * Runs after the OTP has been verified and asks for a new password in an OTPAlert shown in mode 3.
 * The entered password is sent to RegisterUserApi.registerUser together with the stored
 * "otp_code", and LoginOtpListener takes the result. Cancelling closes every dialog the login
 * fragment has tracked.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.OtpApi;
import com.lorvivio.qrgmitr.backend.patient.RegisterUserApi;
import com.lorvivio.qrgmitr.baseclasses.BaseActivity;
import com.lorvivio.qrgmitr.models.patient.response.GetOtpPojo;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

public final class LoginPasswordCallback implements OtpApi.OtpCallback {
    public final LoginFragment fragment;

    public LoginPasswordCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(GetOtpPojo otpResponse) {
        // Fragment.getString needs an attached fragment and would throw otherwise, so a detached
        // fragment ends the flow here and leaves the loader as it is.
        if (!fragment.isAdded())
            return;
        fragment.activity.hideLoader();
        OTPAlert alert = new OTPAlert();
        fragment.otpAlerts.add(alert);

        alert.title = fragment.getString(R.string.set_password);

        androidx.fragment.app.FragmentManager fragmentManager = fragment.getFragmentManager();
        String name = LoginFragment.class.getName();
        OTPAlert.MessageListener listener = new OTPAlert.MessageListener() {
            @Override
            public void onCancel() {
                // Also closes the earlier OTP entry dialog, since every dialog of this flow is in
                // otpAlerts.
                for (int i = 0; i < fragment.otpAlerts.size(); i++) {
                    fragment.otpAlerts.get(i).dismiss();
                }
            }

            @Override
            public void onMessage(String message) {
                if (BaseActivity.isInternetConnected(fragment.getContext())) {
                    fragment.activity.showLoader();
                    try {
                        RegisterUserApi.registerUser(fragment.getContext(),
                                "UP", message, PreferenceUtils.getString("otp_code", ""),
                                new LoginOtpListener(fragment));
                    } catch (Exception e) {
                        // As with the OTP request, only a synchronous failure reaches this block,
                        // and the dialog is shown only while the login screen is active.
                        if (LoginFragment.isActive) {
                            fragment.activity.hideLoader();
                            fragment.showErrorDialog(fragment.getString(R.string.error_request_failed));
                        }
                    }
                } else
                    fragment.showNoInternetDialog();
            }
        };
        alert.mode = 3;
        // Guards against showing the same dialog twice or showing it without a manager. When the
        // guard fails, the dialog is not shown and no message listener is set.
        if (!alert.isVisible() && !alert.isAdded() && fragmentManager != null) {
            alert.show(fragmentManager, name);
            alert.messageListener = listener;
        }
    }

    @Override
    public void onError(String error) {
        if (LoginFragment.isActive) {
            fragment.activity.hideLoader();
            fragment.showErrorDialog(error);
        }
    }
}
