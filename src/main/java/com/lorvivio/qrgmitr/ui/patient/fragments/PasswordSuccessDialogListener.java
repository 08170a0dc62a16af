/*
 * Closes the sign-up flow once the user acts on the password-success dialog. Closing and
 * submitting behave the same way: every OTPAlert in the fragment's otpAlerts list is dismissed in
 * list order, then the back stack is popped once.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;

public final class PasswordSuccessDialogListener implements OTPAlert.SuccessListener {

    public final SignUpPasswordCallback callback;

    public PasswordSuccessDialogListener(SignUpPasswordCallback signUpPasswordCallback) {
        this.callback = signUpPasswordCallback;
    }

    @Override
    public final void onClose() {
        int i = 0;
        while (true) {
            SignUpPasswordCallback signUpPasswordCallback = this.callback;
            // The list size is read again on each pass, and an empty list goes straight to
            // popping. Dismissed alerts stay in the list, so a later pass dismisses them again.
            if (i >= signUpPasswordCallback.fragment.otpAlerts.size()) {
                signUpPasswordCallback.fragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            } else {
                signUpPasswordCallback.fragment.otpAlerts.get(i).dismiss();
                i++;
            }
        }
    }

    @Override
    public final void onSubmit() {
        int i = 0;
        while (true) {
            SignUpPasswordCallback signUpPasswordCallback = this.callback;
            if (i >= signUpPasswordCallback.fragment.otpAlerts.size()) {
                signUpPasswordCallback.fragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            } else {
                signUpPasswordCallback.fragment.otpAlerts.get(i).dismiss();
                i++;
            }
        }
    }
}
