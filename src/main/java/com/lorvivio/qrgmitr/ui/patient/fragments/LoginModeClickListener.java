/*
 * Serves two controls of LoginFragment, chosen by the type given at construction. Type 0 returns
 * the form to password login and clears it. Any other type submits the entered login OTP for
 * verification, and LoginSuccessCallback receives the result.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.OtpLoginApi;

public final class LoginModeClickListener implements View.OnClickListener {

    public final int type;

    public final LoginFragment fragment;

    public LoginModeClickListener(LoginFragment loginFragment, int i) {
        this.type = i;
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        LoginFragment loginFragment = this.fragment;
        switch (this.type) {
            case 0:
                // Resetting restores the password tab's highlight and colors and shows the
                // password row and the forgot-password link. It also clears the mobile number,
                // password, terms box and hospital choice, so nothing typed in OTP mode carries
                // over.
                loginFragment.view_password_highlight.setVisibility(View.VISIBLE);
                loginFragment.view_otp_highlight.setVisibility(View.GONE);
                TextView textView = loginFragment.tv_login_with_password;
                textView.setTextColor(ContextCompat.getColor(loginFragment.getContext(), R.color.blue_text));
                loginFragment.tv_login_with_otp.setTextColor(ContextCompat.getColor(loginFragment.getContext(), R.color.black));
                loginFragment.ll_password.setVisibility(View.VISIBLE);
                loginFragment.tv_fgt_pass.setVisibility(View.VISIBLE);
                loginFragment.btn_login.setText(R.string.login_btn);
                loginFragment.et_mobile.setText("");
                loginFragment.et_password.setText("");
                loginFragment.otpLoginMode = false;
                loginFragment.mTermsCheckBox.setChecked(false);
                loginFragment.mSpinnerHospital.setSelection(0);
                break;
            default:
                String otpText = loginFragment.pv_pinview.getText().toString();
                // The mobile number is trimmed, while the PIN text is sent exactly as typed.
                String asString = androidx.core.os.InlineHelpers.trimmedText(loginFragment.et_mobile);
                if (!otpText.isEmpty()) {
                    try {
                        // otpCode is passed along with the typed OTP and the mobile number; an
                        // empty PIN never reaches this call.
                        OtpLoginApi.verifyLoginOtp(loginFragment.getContext(), otpText, asString, loginFragment.otpCode, new LoginSuccessCallback(loginFragment));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If starting the request throws, the loader is hidden only when the
                        // static isActive flag reports the fragment as active.
                        if (LoginFragment.isActive) {
                            loginFragment.activity.hideLoader();
                        }
                    }
                } else {
                    Toast.makeText(loginFragment.getContext(), "Please Enter OTP ", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
