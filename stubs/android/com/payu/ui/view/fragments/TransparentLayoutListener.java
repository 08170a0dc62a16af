// Part of the payment SDK stand-in (the SDK is not served): once the saved cards screen is laid
// out again, it stops listening.
package com.payu.ui.view.fragments;

import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

public class TransparentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final Fragment fragment;

    public TransparentLayoutListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        if (fragment.getView() != null) {
            fragment.getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
