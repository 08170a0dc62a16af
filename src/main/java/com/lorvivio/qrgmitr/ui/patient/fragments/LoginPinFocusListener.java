/*
 * Recolors the underline of LoginFragment's PIN field according to focus: focusedColor while the
 * field holds focus, and unfocusedColor once it loses focus. Both colors are fixed when the
 * listener is built.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import android.view.View;

public final class LoginPinFocusListener implements View.OnFocusChangeListener {

    public final LoginFragment fragment;

    public final int focusedColor;

    public final int unfocusedColor;

    public LoginPinFocusListener(LoginFragment loginFragment, int activeColor, int inactiveColor) {
        this.fragment = loginFragment;
        this.focusedColor = activeColor;
        this.unfocusedColor = inactiveColor;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.fragment.pv_pinview.setLineColor(this.focusedColor);
        } else {
            this.fragment.pv_pinview.setLineColor(this.unfocusedColor);
        }
    }
}
