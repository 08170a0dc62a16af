/*
 * ButterKnife binding for SpecialityActivity. The constructor finds the required toolbar back
 * view, stores it in imgToolbarBack and routes its clicks through BackButtonClickListener; unbind
 * reverses both steps.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class SpecialityActivity_ViewBinding implements Unbinder {
    public SpecialityActivity target;

    public View backButtonView;

    public SpecialityActivity_ViewBinding(final SpecialityActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imgToolbarBack, "field 'imgToolbarBack' and method 'onBackButtonClick'");
        target.imgToolbarBack = Utils.castView(view, R.id.imgToolbarBack, "field 'imgToolbarBack'", ImageView.class);
        backButtonView = view;
        view.setOnClickListener(new BackButtonClickListener(target));
    }

    @Override
    public void unbind() {
        SpecialityActivity target = this.target;
        // unbind works once; a second call throws because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgToolbarBack = null;

        // Removing the listener drops the reference that the view holds back to the activity.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
