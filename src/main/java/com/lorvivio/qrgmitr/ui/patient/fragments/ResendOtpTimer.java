/*
 * Runs the 60-second wait before SignUpFragment may resend an OTP. Every second it writes an
 * underlined "Wait(0:ss)" label into tv_resend_otp. On finish it replaces the label with the
 * underlined resend text, enables the view and applies the blue_text color. Both steps skip the
 * update when the view is null.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;

import com.lorvivio.qrgmitr.R;

public final class ResendOtpTimer extends CountDownTimer {

    public final SignUpFragment fragment;

    public ResendOtpTimer(SignUpFragment signUpFragment) {
        super(60000, 1000L);
        this.fragment = signUpFragment;
    }

    @Override
    public final void onFinish() {
        SignUpFragment signUpFragment = this.fragment;
        if (signUpFragment.tv_resend_otp != null) {
            SpannableString spannableString = new SpannableString(signUpFragment.getString(R.string.resend_otpp));
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
            signUpFragment.tv_resend_otp.setText(spannableString);
            signUpFragment.tv_resend_otp.setEnabled(true);
            signUpFragment.tv_resend_otp.setTextColor(signUpFragment.getResources().getColor(R.color.blue_text));
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division rounds down, so 9400 ms left gives 9 and the label "Wait(0:09)", while
        // 45000 ms gives "Wait(0:45)".
        long secondsLeft = millisUntilFinished / 1000;
        SignUpFragment signUpFragment = this.fragment;
        if (signUpFragment.tv_resend_otp != null) {
            // Single digits get an extra 0 so the seconds always show two places.
            if (secondsLeft < 10) {
                SpannableString spannableString = new SpannableString("Wait(0:0" + secondsLeft + ")");
                spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
                signUpFragment.tv_resend_otp.setText(spannableString);
            } else {
                SpannableString waitText = new SpannableString("Wait(0:" + secondsLeft + ")");
                waitText.setSpan(new UnderlineSpan(), 0, waitText.length(), 0);
                signUpFragment.tv_resend_otp.setText(waitText);
            }
        }
    }
}
