/*
 * Reacts to the end of an animation on a PaymentFragment by clearing its isAnimating flag and
 * hiding its animatedView; start and repeat events are ignored.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.view.animation.Animation;

public final class AnimationEndListener implements Animation.AnimationListener {
    public final PaymentFragment fragment;

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    public AnimationEndListener(PaymentFragment paymentFragment) {
        this.fragment = paymentFragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Cleared before the null check, so the flag drops even when there is no view to hide.
        this.fragment.isAnimating = false;
        View view = this.fragment.animatedView;
        if (view == null) {
            return;
        }
        view.setVisibility(View.GONE);
    }
}
