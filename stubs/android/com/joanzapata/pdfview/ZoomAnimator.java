// Stand-in for the PDF view library's zoom animation (the library is not served): the running
// animator, and the listener that applies its value to the view's zoom.
package com.joanzapata.pdfview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public class ZoomAnimator {

    private final PDFView pdfView;
    public ValueAnimator animator;

    public ZoomAnimator(PDFView pdfView) {
        this.pdfView = pdfView;
    }

    public class ZoomAnimation extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            pdfView.zoom = (Float) animation.getAnimatedValue();
            pdfView.onZoomChanged();
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            pdfView.moveTo(0, 0);
        }
    }
}
