/*
 * On submit, passes the OTPAlert's pin text to otpListener.onOtpEntered, or shows a
 * please-enter-OTP Snackbar when the pin view is empty.
 */
package com.lorvivio.qrgmitr.ui.patient.dialogs;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.lorvivio.qrgmitr.R;

public final class OtpSubmitListener implements View.OnClickListener {
    public final OTPAlert alert;

    public OtpSubmitListener(OTPAlert alert) {
        this.alert = alert;
    }

    public final void onClick(View view) {
        // Emptiness is tested on the untrimmed text, while the trimmed text is what is passed on.
        if (!this.alert.pv_pinview.getText().toString().isEmpty()) {
            this.alert.otpListener.onOtpEntered(this.alert.pv_pinview.getText().toString().trim());
        } else {
            Snackbar.make(this.alert.rootView.getRootView(), R.string.please_enter_otp, Snackbar.LENGTH_LONG).show();
        }
    }
}
