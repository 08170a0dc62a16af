/*
 * Drives the OTPAlert's right-hand button as a resend countdown. Each tick writes the remaining
 * whole seconds into it as a wait label, and finishing restores the resend text and enables the
 * button. Like any CountDownTimer, it runs only after start() is called.
 */
package com.lorvivio.qrgmitr.ui.patient.dialogs;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.lorvivio.qrgmitr.R;

// Counts down 61 seconds, ticking every second, before OTP resend is enabled again.
public final class ResendOtpTimer extends CountDownTimer {
    public final OTPAlert alert;

    public ResendOtpTimer(OTPAlert alert) {
        super(61000, 1000);
        this.alert = alert;
    }

    public final void onFinish() {
        TextView textView = this.alert.btn_right;
        if (textView != null) {
            textView.setText(this.alert.getString(R.string.resend_otp));
            this.alert.btn_right.setEnabled(true);
        }
    }

    public final void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 45900 ms left shows as 45.
        long secondsLeft = millisUntilFinished / 1000;
        if (this.alert.btn_right != null) {
            // Single digits get a leading zero, so 7 seconds reads "Wait(0:07)", and the return
            // skips the two-digit form.
            if (secondsLeft < 10) {
                TextView textView = this.alert.btn_right;
                StringBuilder sb = new StringBuilder();
                sb.append("Wait(0:0");
                sb.append(secondsLeft);
                sb.append(")");
                textView.setText(sb.toString());
                return;
            }
            TextView textView = this.alert.btn_right;
            StringBuilder sb = new StringBuilder();
            sb.append("Wait(0:");
            sb.append(secondsLeft);
            sb.append(")");
            textView.setText(sb.toString());
        }
    }
}
