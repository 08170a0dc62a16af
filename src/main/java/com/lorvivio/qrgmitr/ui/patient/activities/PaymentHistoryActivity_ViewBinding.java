/*
 * Connects PaymentHistoryActivity's back image to its field and click handler, and undoes that
 * link on unbind. The constructor looks up the required view and casts it to ImageView. It then
 * attaches a debouncing listener that calls onBackButtonClick.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class PaymentHistoryActivity_ViewBinding implements Unbinder {

    public PaymentHistoryActivity target;
    public View viewImgToolbarBack;

    public PaymentHistoryActivity_ViewBinding(final PaymentHistoryActivity target, View source) {
        this.target = target;

        // If the id is missing from the layout, this throws with the given text.
        View imgToolbarBackView= Utils.findRequiredView(source, R.id.imgToolbarBack,"field 'imgToolbarBack' and method 'onBackButtonClick'");
        target.imgToolbarBack = Utils.castView(imgToolbarBackView, R.id.imgToolbarBack,"field 'imgToolbarBack'", ImageView.class);
        viewImgToolbarBack = imgToolbarBackView;
        viewImgToolbarBack.setOnClickListener(new PaymentHistoryBackClickListener(target));
    }

    @Override
    public final void unbind() {
        // A local copy lets the field be nulled first. Any call after the first finds it null and
        // throws.
        PaymentHistoryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.imgToolbarBack = null;
            viewImgToolbarBack.setOnClickListener(null);
            viewImgToolbarBack = null;
        }
    }


}
