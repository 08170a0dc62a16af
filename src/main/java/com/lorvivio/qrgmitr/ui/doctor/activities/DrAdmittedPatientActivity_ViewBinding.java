/*
 * Binds three views of the admitted-patients screen to click handlers on the target activity and
 * undoes that on unbind. The constructor looks up each required view by id, keeps it in a field,
 * and installs a debouncing listener that forwards to onFromDateClick, onToDateClick or onFinish.
 * unbind clears the target, detaches each listener and drops the view references.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class DrAdmittedPatientActivity_ViewBinding implements Unbinder {
  public DrAdmittedPatientActivity target;

  public View fromDateView;

  public View toDateView;

  public View backView;

  public DrAdmittedPatientActivity_ViewBinding(final DrAdmittedPatientActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the bound handler for the message given when the view cannot be
    // found.
    view = Utils.findRequiredView(source, R.id.et_from_date, "method 'onFromDateClick'");
    fromDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFromDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_to_date, "method 'onToDateClick'");
    toDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgToolbarBack, "method 'onFinish'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFinish();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    fromDateView.setOnClickListener(null);
    fromDateView = null;
    toDateView.setOnClickListener(null);
    toDateView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
