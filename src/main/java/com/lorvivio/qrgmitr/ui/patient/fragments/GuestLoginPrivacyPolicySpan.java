/*
 * Clickable span on the guest login screen that opens the privacy policy URL under the title
 * "Privacy Policy" when a network is available, and shows the no-internet dialog when it is not.
 * The span's text is drawn underlined in the colour passed to the constructor.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class GuestLoginPrivacyPolicySpan extends ClickableSpan {
    public final GuestLoginScreen screen;
    public final int color;

    public GuestLoginPrivacyPolicySpan(GuestLoginScreen guestLoginScreen, int i) {
        this.screen = guestLoginScreen;
        this.color = i;
    }

    @Override
    public final void onClick(View view) {
        if (AppUtils.isNetworkAvailable(this.screen.getContext())) {
            this.screen.activity.openTermsAndConditions(AppConstants.privacyPolicyUrl, "Privacy Policy");
        } else {
            int defaultIndex = GuestLoginScreen.defaultIndex;
            this.screen.showNoInternetDialog();
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // The colour and underline come after the base call, so they override the standard link
        // styling that the base call sets.
        super.updateDrawState(textPaint);
        textPaint.setColor(this.color);
        textPaint.setUnderlineText(true);
    }
}
