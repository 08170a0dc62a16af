/*
 * Binds the back icon and the doctor photo of DrDoctorProfileActivity. Each required view is
 * looked up in source, stored in the activity field and its own field here, and given a debounced
 * listener that calls onFinish or onDoctorImageClick. unbind undoes all of this once.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.utils.CircularRoundImage;

public class DrDoctorProfileActivity_ViewBinding implements Unbinder {
    public DrDoctorProfileActivity target;

    public View imgToolbarBackView;
    public View ivDoctorView;

    public DrDoctorProfileActivity_ViewBinding(final DrDoctorProfileActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the layout lacks the id.
        view = Utils.findRequiredView(source, R.id.imgToolbarBack, "field 'imgToolbarBack' and method 'onFinish'");
        target.imgToolbarBack = Utils.castView(view, R.id.imgToolbarBack, "field 'imgToolbarBack'", ImageView.class);
        imgToolbarBackView = view;
        view.setOnClickListener(new BackClickListener(target));
        view = Utils.findRequiredView(source, R.id.iv_doctor, "field 'iv_doctor' and method 'onDoctorImageClick'");
        target.iv_doctor = Utils.castView(view, R.id.iv_doctor, "field 'iv_doctor'", CircularRoundImage.class);
        ivDoctorView = view;
        view.setOnClickListener(new DoctorImageClickListener(target));
    }

    @Override
    public final void unbind() {
        DrDoctorProfileActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgToolbarBack = null;
        target.iv_doctor = null;

        // Removing the listeners drops the references the views hold to the activity through
        // BackClickListener and DoctorImageClickListener.
        imgToolbarBackView.setOnClickListener(null);
        imgToolbarBackView = null;
        ivDoctorView.setOnClickListener(null);
        ivDoctorView = null;
    }
}
