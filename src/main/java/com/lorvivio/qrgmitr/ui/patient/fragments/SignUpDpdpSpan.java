/*
 * Turns a piece of SignUpFragment text into a tappable link to AppConstants.dpdpDocumentUrl,
 * opened through the activity under the title "DPDPAct". Without a network, a tap shows the
 * fragment's no-internet dialog instead.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class SignUpDpdpSpan extends ClickableSpan {

    public final SignUpFragment fragment;

    public final int linkColor;

    public SignUpDpdpSpan(SignUpFragment signUpFragment, int i) {
        this.fragment = signUpFragment;
        this.linkColor = i;
    }

    @Override
    public final void onClick(View view) {
        SignUpFragment signUpFragment = this.fragment;
        if (AppUtils.isNetworkAvailable(signUpFragment.getContext())) {
            signUpFragment.activity.openTermsAndConditions(AppConstants.dpdpDocumentUrl, "DPDPAct");
        } else {
            int i = SignUpFragment.DEFAULT_VALUE;
            signUpFragment.showNoInternetDialog();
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
