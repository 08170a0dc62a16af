/*
 * Closes the sign-up OTP dialogs. Submit dismisses every tracked dialog and pops the activity back
 * stack, while close takes one of two exits depending on the fragment's isLoading flag.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

public final class SignUpOtpDismissListener implements OTPAlert.SuccessListener {
    public final SignUpBackendCallback signUpHolder;
    public final OTPAlert alert;

    public SignUpOtpDismissListener(SignUpBackendCallback signUpHolder, OTPAlert alert) {
        this.signUpHolder = signUpHolder;
        this.alert = alert;
    }

    @Override
    public void onSubmit() {
        for (int i = 0; i < signUpHolder.fragment.otpAlerts.size(); i++) {
            signUpHolder.fragment.otpAlerts.get(i).dismiss();
        }
        signUpHolder.fragment.requireActivity().getSupportFragmentManager().popBackStack();
        alert.dismiss();
    }

    @Override
    public void onClose() {
        if (signUpHolder.fragment.isLoading) {
            // Writes 1 under the key that NewDashBoardActivity.onBackPressed reads before deciding
            // to clear preferences.
            PreferenceUtils.setInt(1, "entry user type");
            signUpHolder.fragment.requireActivity().getSupportFragmentManager().popBackStack();
            alert.dismiss();
        } else {
            for (int i = 0; i < signUpHolder.fragment.otpAlerts.size(); i++) {
                signUpHolder.fragment.otpAlerts.get(i).dismiss();
            }
            // When the fragment is not loading, all tracked dialogs are closed first and then the
            // host activity handles Back itself.
            signUpHolder.fragment.mainActivity.onBackPressed();
            alert.dismiss();
        }
    }
}
