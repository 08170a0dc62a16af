/*
 * Makes a span of sign-up text act as a privacy-policy link, drawn underlined in the given colour.
 * A tap opens the policy page through the fragment's activity when a connection exists and
 * otherwise shows the fragment's no-internet dialog.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class PrivacyPolicySpan extends ClickableSpan {
  public final SignUpFragment fragment;

  public final int linkColor;

  public PrivacyPolicySpan(SignUpFragment fragment, int linkColor) {
    this.fragment = fragment;
    this.linkColor = linkColor;
  }

  @Override
  public void onClick(View widget) {
    if (AppUtils.isInternetAvailable(fragment.getContext())) {
      fragment.activity.openTermsAndConditions(AppConstants.privacyPolicyUrl, "Privacy Policy");
    } else {
      fragment.showNoInternetDialog();

    }
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    // Colour and underline are set after the default styling, so they replace it.
    super.updateDrawState(ds);
    int color = linkColor;
    ds.setColor(color);
    ds.setUnderlineText(true);
  }
}
