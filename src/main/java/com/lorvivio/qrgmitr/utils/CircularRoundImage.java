/*
 * Each onDraw rebuilds one reused Path as a centered circle and clips the canvas to it before the
 * image view draws, whatever the scale type.
 */
package com.lorvivio.qrgmitr.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view whose image is drawn clipped to the largest circle that fits the view.
 */
public class CircularRoundImage extends AppCompatImageView {
    private final Path clip = new Path();

    public CircularRoundImage(Context context) {
        super(context);
    }

    public CircularRoundImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularRoundImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        // Example: a 200x120 view gives center (100, 60) and radius 60, so the circle touches top
        // and bottom and the image outside it is not drawn.
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
