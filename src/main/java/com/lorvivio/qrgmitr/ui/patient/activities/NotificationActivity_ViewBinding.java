/*
 * Wires the toolbar back button to NotificationActivity.onBackClick through BackClickListener when
 * ButterKnife.bind in onCreate creates this binding, and keeps the view so unbind can remove that
 * listener.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class NotificationActivity_ViewBinding implements Unbinder {
    public NotificationActivity target;
    public View backButton;

    public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imgToolbarBack, "method 'onBackClick'");
        backButton = view;
        view.setOnClickListener(new BackClickListener(target));
    }

    @Override
    public final void unbind() {
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        backButton.setOnClickListener(null);
        backButton = null;
    }
}
