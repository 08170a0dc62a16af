// Stand-in for the payment SDK's overlay layout listener (the SDK is not served): it keeps the
// overlay view as tall as the layout it covers, and hands itself to the caller through the Ref.
package com.payu.ui.model.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import kotlin.jvm.internal.Ref;

public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View layout;
    private final View overlay;

    public GlobalLayoutListener(Ref.ObjectRef<ViewTreeObserver.OnGlobalLayoutListener> ref, View layout, View overlay) {
        this.layout = layout;
        this.overlay = overlay;
        ref.element = this;
    }

    @Override
    public void onGlobalLayout() {
        if (layout != null && overlay != null) {
            ViewGroup.LayoutParams params = overlay.getLayoutParams();
            if (params != null && params.height != layout.getHeight()) {
                params.height = layout.getHeight();
                overlay.setLayoutParams(params);
            }
        }
    }
}
