/*
 * Binds DoctorProfileActivity's back button and doctor image. The constructor looks up each
 * required view in the source view, casts it into the activity's field and gives it a debouncing
 * click listener that calls onFinish or onDoctorImageClick. The view references are kept so unbind
 * can detach the listeners and clear the fields; unbind may run only once.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.utils.CircularRoundImage;

public class DoctorProfileActivity_ViewBinding implements Unbinder {
    public DoctorProfileActivity target;

    public View toolbarBackView, doctorImageView;

    public DoctorProfileActivity_ViewBinding(final DoctorProfileActivity target, View source) {
        this.target = target;

        // The description string goes into the error raised when the layout has no view with this
        // id.
        View view = Utils.findRequiredView(source, R.id.imgToolbarBack, "field 'imgToolbarBack' and method 'onFinish'");
        target.imgToolbarBack = Utils.castView(view, R.id.imgToolbarBack, "field 'imgToolbarBack'", ImageView.class);
        toolbarBackView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFinish();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_doctor, "field 'iv_doctor' and method 'onDoctorImageClick'");
        target.iv_doctor = Utils.castView(view, R.id.iv_doctor, "field 'iv_doctor'", CircularRoundImage.class);
        doctorImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDoctorImageClick();
            }
        });
    }

    @Override
    public void unbind() {
        DoctorProfileActivity target = this.target;
        // target is nulled on the first call, so a second unbind fails here instead of clearing
        // already-released views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.imgToolbarBack = null;
        target.iv_doctor = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        doctorImageView.setOnClickListener(null);
        doctorImageView = null;
    }
}
