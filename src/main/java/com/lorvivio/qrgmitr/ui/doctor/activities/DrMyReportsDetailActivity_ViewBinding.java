/*
 * Butter Knife binding for DrMyReportsDetailActivity that wires only the toolbar back image to
 * onBackImagePress through a debounced listener. It keeps that view so unbind can remove the
 * listener.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class DrMyReportsDetailActivity_ViewBinding implements Unbinder {
    public DrMyReportsDetailActivity target;

    public View backView;

    public DrMyReportsDetailActivity_ViewBinding(final DrMyReportsDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imgToolbarBack, "method 'onBackImagePress'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBackImagePress();
            }
        });
    }

    @Override
    public final void unbind() {
        // Unbind works once and a second call throws. Clearing the listener releases the anonymous
        // class that captures the activity.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
