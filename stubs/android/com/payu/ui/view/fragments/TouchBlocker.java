// Part of the payment SDK stand-in (the SDK is not served): swallows every touch on a view.
package com.payu.ui.view.fragments;

import android.view.MotionEvent;
import android.view.View;

public class TouchBlocker implements View.OnTouchListener {

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
