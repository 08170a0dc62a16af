/*
 * Binds the toolbar back image of PreventiveHealthCheckUpActivity into its imgToolbarBack field
 * and routes its clicks to onBackButtonClick. unbind() reverses this once, and a second call
 * throws.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class PreventiveHealthCheckUpActivity_ViewBinding implements Unbinder {
    public PreventiveHealthCheckUpActivity target;
    public View backButtonView;
    /**
     * The single lookup throws if imgToolbarBack is missing. The same View becomes both the field
     * value and the holder of the debounced click listener.
     */
    public PreventiveHealthCheckUpActivity_ViewBinding(PreventiveHealthCheckUpActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.imgToolbarBack, "field 'imgToolbarBack' and method 'onBackButtonClick'");
        target.imgToolbarBack = Utils.castView(view, R.id.imgToolbarBack, "field 'imgToolbarBack'", ImageView.class);
        this.backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            
            @Override
            public void doClick(View view) {
                target.onBackButtonClick();
            }
        });
    }

    /**
     * Clearing target first means a repeated call fails the null check instead of touching a
     * listener that was already removed.
     */
    @Override
    public void unbind() {
        PreventiveHealthCheckUpActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.imgToolbarBack = null;
        this.backButtonView.setOnClickListener(null);
        this.backButtonView = null;
    }
}
