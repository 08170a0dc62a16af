/*
 * Injects DischargeTrackerActivity's toolbar back image into imgToolbarBack and routes its clicks
 * to onBackButtonClick through a debouncing listener. The activity keeps this binding from
 * ButterKnife.bind and calls unbind in onDestroy, which clears the field and the listener and
 * throws if it is repeated.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class DischargeTrackerActivity_ViewBinding implements Unbinder {
    public DischargeTrackerActivity target;

    public View backView;

    public DischargeTrackerActivity_ViewBinding(final DischargeTrackerActivity target, View source) {
        this.target = target;

        View view;
        // Throws with this description if the layout has no imgToolbarBack view.
        view = Utils.findRequiredView(source, R.id.imgToolbarBack, "field 'imgToolbarBack' and method 'onBackButtonClick'");
        target.imgToolbarBack = Utils.castView(view, R.id.imgToolbarBack, "field 'imgToolbarBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DischargeTrackerBackClickListener(target));
    }

    @Override
    public final void unbind() {
        DischargeTrackerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgToolbarBack = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
