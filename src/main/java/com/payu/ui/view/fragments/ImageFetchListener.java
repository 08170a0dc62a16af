/*
 * Delivers a bitmap produced through OnFetchImageListener to a PaymentFragment's
 * generatedImageView, doing nothing when that view is null.
 */
package com.payu.ui.view.fragments;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.payu.base.listeners.OnFetchImageListener;

public final class ImageFetchListener implements OnFetchImageListener {
    public final PaymentFragment fragment;

    public ImageFetchListener(PaymentFragment paymentFragment) {
        this.fragment = paymentFragment;
    }

    @Override
    public final void onImageGenerated(Bitmap bitmap) {
        // The view is read when the callback fires, not at construction, so the bitmap goes to
        // whatever view the fragment holds at that moment.
        ImageView imageView = this.fragment.generatedImageView;
        if (imageView == null) {
            return;
        }
        imageView.setImageBitmap(bitmap);
    }
}
