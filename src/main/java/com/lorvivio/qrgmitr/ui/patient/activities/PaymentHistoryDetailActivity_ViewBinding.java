/*
 * Connects PaymentHistoryDetailActivity to its layout in the way ButterKnife expects. The
 * constructor finds btn_view_report and imgToolbarBack in the source view and stores the button
 * into the activity's field. It then attaches listeners: the receipt listener calls
 * onViewReceiptClick, and the back button gets a BackClickListener for the target. unbind reverses
 * this once, clearing the field, both listeners and the target.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class PaymentHistoryDetailActivity_ViewBinding implements Unbinder {
    public PaymentHistoryDetailActivity target;

    public View viewReportButton;

    public View backButton;

    public PaymentHistoryDetailActivity_ViewBinding(final PaymentHistoryDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description string only appears in that
        // error message.
        view = Utils.findRequiredView(source, R.id.btn_view_report, "field 'btn_view_report' and method 'onViewReceiptClick'");
        target.btn_view_report = Utils.castView(view, R.id.btn_view_report, "field 'btn_view_report'", Button.class);
        viewReportButton = view;
        view.setOnClickListener(new ViewReceiptClickListener(target));
        view = Utils.findRequiredView(source, R.id.imgToolbarBack, "method 'onBackImageClick'");
        backButton = view;
        view.setOnClickListener(new BackClickListener(target));
    }

    @Override
    public final void unbind() {
        PaymentHistoryDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest means a second unbind fails at the null check above.
        this.target = null;

        target.btn_view_report = null;

        viewReportButton.setOnClickListener(null);
        viewReportButton = null;
        backButton.setOnClickListener(null);
        backButton = null;
    }
}
