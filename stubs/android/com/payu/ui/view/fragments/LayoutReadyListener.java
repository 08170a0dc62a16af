// Part of the payment SDK stand-in (the SDK is not served): once the saved cards screen is laid
// out, it stops listening.
package com.payu.ui.view.fragments;

import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

public class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final Fragment fragment;

    public LayoutReadyListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        if (fragment.getView() != null) {
            fragment.getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
