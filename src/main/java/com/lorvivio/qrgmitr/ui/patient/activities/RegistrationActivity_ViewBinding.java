/*
 * Binds RegistrationActivity's views: et_dob becomes both an EditText field and the trigger for
 * onCalenderClick. The confirm button and the toolbar back image get listeners that call onSubmit
 * and onBackButtonClick. unbind runs once, clearing the field and detaching all three listeners.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class RegistrationActivity_ViewBinding implements Unbinder {
  public RegistrationActivity target;

  public View toolbarBackView;

  public View confirmView;

  public View dobView;

  public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
    this.target = target;

    View view;
    // et_dob is both a field and a click target, so one lookup feeds the cast for the field and
    // the kept reference for the listener.
    view = Utils.findRequiredView(source, R.id.et_dob, "field 'et_dob' and method 'onCalenderClick'");
    target.et_dob = Utils.castView(view, R.id.et_dob, "field 'et_dob'", EditText.class);
    dobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCalenderClick();
      }
    });
    // btn_confirm has no field on the activity; this reference exists only so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onSubmit'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgToolbarBack, "method 'onBackButtonClick'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonClick();
      }
    });
  }

  @Override
  public final void unbind() {
    RegistrationActivity target = this.target;
    // A second unbind finds target null and throws rather than clearing the listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_dob = null;

    dobView.setOnClickListener(null);
    dobView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
