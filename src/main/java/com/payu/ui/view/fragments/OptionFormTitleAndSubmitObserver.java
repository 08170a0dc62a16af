/*
 * Applies observed values to an OptionAdapter's form header and submit controls, with a fixed
 * constructor index choosing one of seven handlers in onChanged: title, error text, progress, note
 * visibility, error shake, subtitle and submit state. Each handler casts the value to String or
 * Boolean, so the index must match the observed source, and any index outside 0 to 5 reaches the
 * submit handler. Null view fields skip the update.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class OptionFormTitleAndSubmitObserver implements Observer {
    public final int index;
    public final OptionAdapter fragment;

    @Override
    public final void onChanged(Object obj) {
        // Visibility defaults to GONE and becomes VISIBLE only for a true flag.
        int i = View.GONE;
        switch (this.index) {
            case 0:
                String it = (String) obj;
                TextView textView = this.fragment.titleTextView;
                if (textView == null) {
                    return;
                }
                textView.setText(it);
                return;
            case 1:
                String it2 = (String) obj;
                TextView textView2 = this.fragment.errorTextView;
                if (textView2 == null) {
                    return;
                }
                textView2.setText(it2);
                return;
            case 2:
                Boolean bool = (Boolean) obj;
                int i2 = OptionAdapter.initMarker;
                boolean booleanValue = bool.booleanValue();
                // True shows the progress view; false leaves i at GONE and hides it.
                View view = this.fragment.progressView;
                if (booleanValue) {
                    if (view == null) {
                        return;
                    }
                    i = View.VISIBLE;
                } else if (view == null) {
                    return;
                }
                view.setVisibility(i);
                return;
            case 3:
                Boolean isVisible = (Boolean) obj;
                int i3 = OptionAdapter.initMarker;
                // Shows or hides the note text.
                if (isVisible.booleanValue()) {
                    View view2 = this.fragment.noteTextView;
                    if (view2 == null) {
                        return;
                    }
                    view2.setVisibility(View.VISIBLE);
                    return;
                }
                View view3 = this.fragment.noteTextView;
                if (view3 == null) {
                    return;
                }
                view3.setVisibility(View.GONE);
                return;
            case 4:
                Boolean bool2 = (Boolean) obj;
                int i4 = OptionAdapter.initMarker;
                // False does nothing, so no shake runs and a shake already running is not
                // cancelled.
                if (bool2.booleanValue()) {
                    // Short horizontal shake of the error text
                    View view4 = this.fragment.errorTextView;
                    if (view4 == null) {
                        return;
                    }
                    // Moves the text from 0 to 25 pixels along x, with no vertical movement.
                    Animation translateAnimation = new TranslateAnimation(0.0f, 25.0f, 0.0f, 0.0f);
                    translateAnimation.setDuration(80L);
                    // Three repeats in reverse mode (2) give four 80 ms passes (right, back,
                    // right, back), so the shake lasts 320 ms and ends at the starting position.
                    translateAnimation.setRepeatCount(3);
                    translateAnimation.setRepeatMode(2);
                    view4.startAnimation(translateAnimation);
                    return;
                }
                return;
            case 5:
                String it3 = (String) obj;
                TextView textView3 = this.fragment.subtitleTextView;
                if (textView3 == null) {
                    return;
                }
                textView3.setText(it3);
                return;
            default:
                Boolean bool3 = (Boolean) obj;
                int i5 = OptionAdapter.initMarker;
                // True restores full opacity and enables the button; false dims it to half opacity
                // and disables it so taps are ignored.
                if (bool3.booleanValue()) {
                    View view5 = this.fragment.submitButton;
                    if (view5 != null) {
                        view5.setAlpha(1.0f);
                    }
                    if (view5 != null) {
                        view5.setEnabled(true);
                    }
                } else {
                    View view6 = this.fragment.submitButton;
                    if (view6 != null) {
                        view6.setAlpha(0.5f);
                    }
                    if (view6 != null) {
                        view6.setEnabled(false);
                    }
                }
                return;
        }
    }

    public OptionFormTitleAndSubmitObserver(OptionAdapter optionAdapter, int i) {
        this.index = i;
        this.fragment = optionAdapter;
    }
}
