/*
 * Turns a piece of LoginFragment text into a tappable terms-and-conditions link. A tap opens
 * AppConstants.termsAndConditionsUrl through the activity when a network is available; otherwise
 * it shows the fragment's no-internet dialog.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class LoginTermsSpan extends ClickableSpan {

    public final LoginFragment fragment;

    public final int linkColor;

    public LoginTermsSpan(LoginFragment loginFragment, int i) {
        this.fragment = loginFragment;
        this.linkColor = i;
    }

    @Override
    public final void onClick(View view) {
        LoginFragment loginFragment = this.fragment;
        if (AppUtils.isNetworkAvailable(loginFragment.getContext())) {
            loginFragment.activity.openTermsAndConditions(AppConstants.termsAndConditionsUrl, "Terms & Conditions");
        } else {
            boolean loginFragmentActive = LoginFragment.isActive;
            loginFragment.showNoInternetDialog();
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // The default link styling is applied first, so the fixed color and underline set next
        // take precedence over it.
        super.updateDrawState(textPaint);
        textPaint.setColor(this.linkColor);
        textPaint.setUnderlineText(true);
    }
}
