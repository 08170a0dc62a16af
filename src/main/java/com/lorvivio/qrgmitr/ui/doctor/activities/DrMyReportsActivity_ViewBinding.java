/*
 * Butter Knife binding for DrMyReportsActivity. The constructor looks up each required view under
 * the source view and stores it in the activity's field. For four of those views it also attaches
 * a debounced click listener that forwards to an activity method. The view fields keep those four
 * views so unbind can detach their listeners. Unbind then nulls the activity's fields and may run
 * only once, after which the binding holds no reference to the activity or its views.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class DrMyReportsActivity_ViewBinding implements Unbinder {
    public DrMyReportsActivity target;

    /**
     * Kept only so unbind can remove this view's click listener.
     */
    public View fromDateView;

    public View toDateView;

    public View backView;

    public View viewReportsView;

    public DrMyReportsActivity_ViewBinding(final DrMyReportsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming this description if the layout lacks
        // et_from_date, so a renamed id fails at bind time rather than at first use.
        view = Utils.findRequiredView(source, R.id.et_from_date, "field 'et_from_date' and method 'onFromDateClick'");
        target.et_from_date = Utils.castView(view, R.id.et_from_date, "field 'et_from_date'", EditText.class);
        fromDateView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still pending
        // in the same frame, so a quick double tap calls onFromDateClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFromDateClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_to_date, "field 'et_to_date' and method 'onToDateClick'");
        target.et_to_date = Utils.castView(view, R.id.et_to_date, "field 'et_to_date'", EditText.class);
        toDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onToDateClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgToolbarBack, "field 'imgToolbarBack' and method 'onFinish'");
        target.imgToolbarBack = Utils.castView(view, R.id.imgToolbarBack, "field 'imgToolbarBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFinish();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_view_reports, "field 'btn_view_reports' and method 'viewReports'");
        target.btn_view_reports = Utils.castView(view, R.id.btn_view_reports, "field 'btn_view_reports'", Button.class);
        viewReportsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.viewReports();
            }
        });
        // Bound without a click listener, so unbind only nulls this field and has no stored view
        // to clear.
        target.btn_dischargersummary = Utils.findRequiredViewAsType(source, R.id.btn_dischargersummary, "field 'btn_dischargersummary'", Button.class);
    }

    @Override
    public final void unbind() {
        DrMyReportsActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_from_date = null;
        target.et_to_date = null;
        target.imgToolbarBack = null;
        target.btn_view_reports = null;
        target.btn_dischargersummary = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer keep the activity reachable.
        fromDateView.setOnClickListener(null);
        fromDateView = null;
        toDateView.setOnClickListener(null);
        toDateView = null;
        backView.setOnClickListener(null);
        backView = null;
        viewReportsView.setOnClickListener(null);
        viewReportsView = null;
    }
}
