/*
 * Serves two controls of SignUpFragment, chosen by the type given at construction. Type 0 resets
 * the form to the OTP tab unless the PIN screen is showing. Any other type submits the PIN field,
 * either verifying it as an OTP or passing it to sendOtpAndNavigate, depending on which mode flag
 * is set.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import android.view.View;
import android.widget.Toast;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.SignUpOtpApi;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class SignUpClickListener implements View.OnClickListener {

    public final int type;

    public final SignUpFragment fragment;

    public SignUpClickListener(SignUpFragment signUpFragment, int i) {
        this.type = i;
        this.fragment = signUpFragment;
    }

    @Override
    public final void onClick(View view) {
        SignUpFragment signUpFragment = this.fragment;
        switch (this.type) {
            case 0:
                // On the PIN screen this button does nothing.
                if (!signUpFragment.isPinScreen) {
                    signUpFragment.resetToOtpTab();
                    break;
                }
                break;
            default:
                String otpText = signUpFragment.pv_pinview.getText().toString();
                String asString = androidx.core.os.InlineHelpers.trimmedText(signUpFragment.mMobileNo);
                // isOtpMode is tested first, so when both flags are set the OTP branch wins. With
                // neither flag set, the click does nothing.
                if (signUpFragment.isOtpMode) {
                    if (!otpText.isEmpty()) {
                        AppUtils.showProgressDialog(signUpFragment.getContext());
                        try {
                            // The OTP, the trimmed typed number and the fragment's stored
                            // mobileNumber are all sent, and SignUpSendOtpCallback handles the
                            // reply.
                            SignUpOtpApi.verifyOtp(signUpFragment.getContext(), otpText, asString, signUpFragment.mobileNumber, new SignUpSendOtpCallback(signUpFragment));
                            break;
                        } catch (Exception unused) {
                            // If the call throws, the progress dialog is hidden only while the
                            // fragment is started.
                            if (signUpFragment.isStarted) {
                                AppUtils.hideProgressDialog();
                                break;
                            }
                        }
                    } else {
                        Toast.makeText(signUpFragment.getContext(), R.string.enter_otp, Toast.LENGTH_SHORT).show();
                        break;
                    }
                } else if (signUpFragment.isPasswordMode) {
                    if (!otpText.isEmpty()) {
                        AppUtils.showProgressDialog(signUpFragment.getContext());
                        signUpFragment.sendOtpAndNavigate(otpText);
                        break;
                    } else {
                        Toast.makeText(signUpFragment.getContext(), R.string.enter_otp, Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
                break;
        }
    }
}
