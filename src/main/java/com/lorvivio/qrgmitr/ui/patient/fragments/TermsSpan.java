/*
 * Clickable, underlined span for the sign-up screen. It opens the terms and conditions page when a
 * network is available, and otherwise shows the sign-up fragment's no-internet dialog.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class TermsSpan extends ClickableSpan {
    public final SignUpFragment fragment;
    public final int color;

    public TermsSpan(SignUpFragment fragment, int color) {
        this.fragment = fragment;
        this.color = color;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (AppUtils.isNetworkAvailable(fragment.getContext()))
            fragment.activity.openTermsAndConditions(AppConstants.termsAndConditionsUrl, "Terms & Conditions");
        else
            fragment.showNoInternetDialog();
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Calls the base setup first so the custom color and the forced underline are what the
        // text finally uses.
        super.updateDrawState(ds);
        ds.setColor(color);
        ds.setUnderlineText(true);
    }
}
