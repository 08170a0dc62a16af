/*
 * ButterKnife binding for TermsAndConditionActivity. It looks up the required back view, casts it
 * into imgToolbarBack and attaches a FinishClickListener; unbind clears the field and the click
 * listener.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class TermsAndConditionActivity_ViewBinding implements Unbinder {
    public TermsAndConditionActivity target;

    public View backButtonView;

    public TermsAndConditionActivity_ViewBinding(final TermsAndConditionActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imgToolbarBack, "field 'imgToolbarBack' and method 'onFinish'");
        target.imgToolbarBack = Utils.castView(view, R.id.imgToolbarBack, "field 'imgToolbarBack'", ImageView.class);
        backButtonView = view;
        view.setOnClickListener(new FinishClickListener(target));
    }

    @Override
    public void unbind() {
        TermsAndConditionActivity target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgToolbarBack = null;

        // Detaching the listener releases the view's hold on the activity through
        // FinishClickListener.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
