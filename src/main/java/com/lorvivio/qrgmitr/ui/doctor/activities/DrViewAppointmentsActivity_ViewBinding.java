/*
 * Binds the two date fields and the toolbar back image of DrViewAppointmentsActivity, each with a
 * debounced click that forwards to onFromDateClick, onToDateClick or onFinish. ButterKnife.bind in
 * the activity's onCreate creates it, so et_from_date and et_to_date stay null until then. The
 * clicked views are kept so unbind can remove their listeners, and unbind throws once the bindings
 * are cleared.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class DrViewAppointmentsActivity_ViewBinding implements Unbinder {
    public DrViewAppointmentsActivity target;

    public View viewFromDate;

    public View viewToDate;

    public View viewToolbarBack;

    public DrViewAppointmentsActivity_ViewBinding(final DrViewAppointmentsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.et_from_date, "field 'et_from_date' and method 'onFromDateClick'");
        // castView checks that the found view is an EditText, so a layout with another widget
        // under this id fails at bind time rather than on first use.
        target.et_from_date = Utils.castView(view, R.id.et_from_date, "field 'et_from_date'", EditText.class);
        viewFromDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFromDateClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_to_date, "field 'et_to_date' and method 'onToDateClick'");
        target.et_to_date = Utils.castView(view, R.id.et_to_date, "field 'et_to_date'", EditText.class);
        viewToDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onToDateClick();
            }
        });
        // Only the click is bound for the back image; the activity's onFinish decides whether to
        // open the landing screen or close.
        view = Utils.findRequiredView(source, R.id.imgToolbarBack, "method 'onFinish'");
        viewToolbarBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFinish();
            }
        });
    }

    @Override
    public void unbind() {
        DrViewAppointmentsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_from_date = null;
        target.et_to_date = null;

        viewFromDate.setOnClickListener(null);
        viewFromDate = null;
        viewToDate.setOnClickListener(null);
        viewToDate = null;
        viewToolbarBack.setOnClickListener(null);
        viewToolbarBack = null;
    }
}
