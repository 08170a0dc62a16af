/*
 * Adds nothing to AppCompatImageView: the three constructors pass their arguments straight on, so
 * the view can be made in code or inflated from layout XML.
 */
package com.lorvivio.qrgmitr.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The loader's image, shown by AppLoader while a request runs.
 */
public class ApppLoaderView extends AppCompatImageView {
    public ApppLoaderView(Context context) {
        super(context);
    }

    public ApppLoaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ApppLoaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
