/*
 * Connects the landing screen's toolbar back and call views to the activity through
 * BackClickListener and CallClickListener, after the base binding has run. unbind detaches both
 * views before handing over to the base unbinding.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;

import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.baseclasses.BaseActivity_ViewBinding;

public class DrLandingActivity_ViewBinding extends BaseActivity_ViewBinding {

    public DrLandingActivity activity2;

    public View backButton, callButton;

    public DrLandingActivity_ViewBinding(DrLandingActivity target, View source) {
        super(target, source);
        activity2 = target;

        // findRequiredView throws when the layout has no view with this id; the string names the
        // bound method for that error.
        View view = Utils.findRequiredView(source, R.id.imgToolbarBack, "method 'onBackClick'");
        backButton = view;
        view.setOnClickListener(new BackClickListener(target));

        View callView = Utils.findRequiredView(source, R.id.imgToolbarCall, "method 'onCallImgClick'");
        callButton = callView;
        callView.setOnClickListener(new CallClickListener(target));
    }

    @Override
    public final void unbind() {
        // A second unbind throws, because the target is already null by then.
        if (this.activity2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity2 = null;
        this.backButton.setOnClickListener(null);
        this.backButton = null;
        this.callButton.setOnClickListener(null);
        this.callButton = null;
        super.unbind();
    }
}
