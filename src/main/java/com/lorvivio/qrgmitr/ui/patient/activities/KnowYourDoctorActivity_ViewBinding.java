/*
 * Connects the activity's back image. The constructor finds imgToolbarBack in the given root view
 * and stores it in the activity's field. It then attaches a debouncing click listener that calls
 * onBackButtonClick. unbind reverses these steps and can run only once per binding.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class KnowYourDoctorActivity_ViewBinding implements Unbinder {
    public KnowYourDoctorActivity target;
    public View imgToolbarBackView;

    public KnowYourDoctorActivity_ViewBinding(final KnowYourDoctorActivity knowYourDoctorActivity, View view) {
        this.target = knowYourDoctorActivity;
        // Throws if the view is missing, and the description string names the field and method in
        // that error.
        View findRequiredView = Utils.findRequiredView(view, R.id.imgToolbarBack, "field 'imgToolbarBack' and method 'onBackButtonClick'");
        knowYourDoctorActivity.imgToolbarBack = Utils.castView(findRequiredView, R.id.imgToolbarBack, "field 'imgToolbarBack'", ImageView.class);
        this.imgToolbarBackView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                knowYourDoctorActivity.onBackButtonClick();
            }
        });
    }

    @Override
    public final void unbind() {
        KnowYourDoctorActivity knowYourDoctorActivity = this.target;
        // A second call finds target already null and throws IllegalStateException.
        if (knowYourDoctorActivity != null) {
            this.target = null;
            knowYourDoctorActivity.imgToolbarBack = null;
            // Removing the listener drops the reference it holds to the activity.
            this.imgToolbarBackView.setOnClickListener(null);
            this.imgToolbarBackView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
