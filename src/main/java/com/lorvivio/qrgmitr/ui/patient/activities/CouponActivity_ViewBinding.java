/*
 * Routes clicks on CouponActivity's toolbar back view to onBackButtonClick through a debouncing
 * listener; no field is injected. unbind detaches the listener and throws IllegalStateException if
 * it is called a second time.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class CouponActivity_ViewBinding implements Unbinder {
    public CouponActivity target;

    public View backView;

    public CouponActivity_ViewBinding(final CouponActivity target, View source) {
        this.target = target;

        View view;
        // Fails at bind time with this description if the layout lacks imgToolbarBack.
        view = Utils.findRequiredView(source, R.id.imgToolbarBack, "method 'onBackButtonClick'");
        backView = view;
        view.setOnClickListener(new CouponBackClickListener(target));
    }

    @Override
    public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
