package com.lorvivio.qrgmitr.ui.patient.fragments;

import android.view.View;

public final class SignUpPinFocusListener implements View.OnFocusChangeListener {

    public final SignUpFragment fragment;

    public final int focusedColor;

    public final int unfocusedColor;

    public SignUpPinFocusListener(SignUpFragment signUpFragment, int i, int i2) {
        this.fragment = signUpFragment;
        this.focusedColor = i;
        this.unfocusedColor = i2;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        if (z) {
            this.fragment.pv_pinview.setLineColor(this.focusedColor);
        } else {
            this.fragment.pv_pinview.setLineColor(this.unfocusedColor);
        }
    }
}
