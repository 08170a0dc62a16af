/*
 * Counts down 31 seconds in one-second ticks before the resend-OTP link on the login screen may be
 * used again. Each tick writes an underlined Wait label into the fragment's tv_resend_otp. When
 * the countdown finishes, the label is replaced with the resend text, enabled and turned blue.
 * Both steps skip the update when the view is null.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;

import com.lorvivio.qrgmitr.R;

public final class LoginOtpCountdownTimer extends CountDownTimer {
    public final LoginFragment loginFragment;

    public LoginOtpCountdownTimer(LoginFragment fragment) {
        super(31000, 1000);
        loginFragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long secondsRemaining = millisUntilFinished / 1000;
        if (loginFragment.tv_resend_otp != null) {
            // Single-digit seconds get a leading zero, so 7 seconds left shows Wait(0:07) and 25
            // shows Wait(0:25).
            if (secondsRemaining < 10) {
                SpannableString content = new SpannableString("Wait(0:0" + (secondsRemaining) + ")");
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                loginFragment.tv_resend_otp.setText(content);
            } else {
                SpannableString content = new SpannableString("Wait(0:" + (secondsRemaining) + ")");
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                loginFragment.tv_resend_otp.setText(content);
            }
        }
    }

    @Override
    public void onFinish() {
        if (loginFragment.tv_resend_otp != null) {
            SpannableString content = new SpannableString(loginFragment.getString(R.string.resend_otpp));
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            loginFragment.tv_resend_otp.setText(content);
            loginFragment.tv_resend_otp.setEnabled(true);
            loginFragment.tv_resend_otp.setTextColor(loginFragment.getResources().getColor(R.color.blue_text));
        }
    }
}
