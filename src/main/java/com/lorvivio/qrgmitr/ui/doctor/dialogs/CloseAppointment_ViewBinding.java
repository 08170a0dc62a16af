/*
 * Binds CloseAppointment's views from an inflated layout and routes taps on the close icon and the
 * submit button to onCloseClick and closeAppointment. The constructor looks up each required view
 * and fails with the given description if an id is missing or has the wrong type. It keeps the two
 * clickable views so unbind can remove their listeners later. unbind clears the target's view
 * fields, the listeners and the target itself, so it can succeed only once per binding.
 */
package com.lorvivio.qrgmitr.ui.doctor.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class CloseAppointment_ViewBinding implements Unbinder {
    public CloseAppointment target;

    public View closeIconView;

    public View submitView;

    public CloseAppointment_ViewBinding(CloseAppointment target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a missing view reports
        // everything that depends on it.
        view = Utils.findRequiredView(source, R.id.imgCloseIcon, "field 'imgCloseIcon' and method 'onCloseClick'");
        target.imgCloseIcon = Utils.castView(view, R.id.imgCloseIcon, "field 'imgCloseIcon'", ImageView.class);
        closeIconView = view;
        // The debouncing listener filters rapid repeated taps before they reach the dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
        target.edtDescription = Utils.findRequiredViewAsType(source, R.id.edtDescription, "field 'edtDescription'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'closeAppointment'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeAppointment();
            }
        });
    }

    @Override
    public void unbind() {
        CloseAppointment target = this.target;
        // A null target means unbind has already run. A second call fails here instead of touching
        // views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgCloseIcon = null;
        target.spinner = null;
        target.edtDescription = null;
        target.btnSubmit = null;

        closeIconView.setOnClickListener(null);
        closeIconView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
