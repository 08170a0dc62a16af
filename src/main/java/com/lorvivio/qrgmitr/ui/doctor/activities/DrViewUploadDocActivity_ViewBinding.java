/*
 * Connects DrViewUploadDocActivity's ButterKnife fields and click handlers to its layout. The
 * constructor looks up the from-date field, to-date field and back image by id, casts them into
 * the activity's fields, and keeps each view so its listener can be removed later. Each view gets
 * a debounced click listener that calls onFromDateClick, onToDateClick or onFinish on the
 * activity. unbind clears the activity's fields and the listeners and may run only once.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class DrViewUploadDocActivity_ViewBinding implements Unbinder {
    public DrViewUploadDocActivity activity;

    public View fromDateView;

    public View toDateView;

    public View backView;

    public DrViewUploadDocActivity_ViewBinding(DrViewUploadDocActivity target, View source) {
        this.activity = target;

        View view;
        // findRequiredView fails if the id is absent from the layout, and its description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.et_from_date, "field 'et_from_date' and method 'onFromDateClick'");
        target.et_from_date = Utils.castView(view, R.id.et_from_date, "field 'et_from_date'", EditText.class);
        this.fromDateView = view;
        view.setOnClickListener(new FromDateClickListener(target));
        view = Utils.findRequiredView(source, R.id.et_to_date, "field 'et_to_date' and method 'onToDateClick'");
        target.et_to_date = Utils.castView(view, R.id.et_to_date, "field 'et_to_date'", EditText.class);
        this.toDateView = view;
        view.setOnClickListener(new ToDateClickListener(target));
        view = Utils.findRequiredView(source, R.id.imgToolbarBack, "field 'imgToolbarBack' and method 'onFinish'");
        target.imgToolbarBack = Utils.castView(view, R.id.imgToolbarBack, "field 'imgToolbarBack'", ImageView.class);
        this.backView = view;
        view.setOnClickListener(new FinishClickListener(target));
    }

    @Override
    public final void unbind() {
        DrViewUploadDocActivity target = this.activity;
        // A second unbind finds activity already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        target.et_from_date = null;
        target.et_to_date = null;
        target.imgToolbarBack = null;
        // Removing the listeners drops their references to the activity held by the views.
        this.fromDateView.setOnClickListener(null);
        this.fromDateView = null;
        this.toDateView.setOnClickListener(null);
        this.toDateView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
