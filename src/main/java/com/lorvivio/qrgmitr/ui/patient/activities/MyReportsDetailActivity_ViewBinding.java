/*
 * Wires only the toolbar back view of MyReportsDetailActivity, so that a click calls
 * onBackImagePress through a debouncing listener. It sets no fields on the activity. unbind
 * detaches the listener and throws if the binding was already cleared.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class MyReportsDetailActivity_ViewBinding implements Unbinder {
  public MyReportsDetailActivity target;

  public View toolbarBackView;

  public MyReportsDetailActivity_ViewBinding(final MyReportsDetailActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout lacks imgToolbarBack. The description string names the
    // method, because no field is bound here.
    view = Utils.findRequiredView(source, R.id.imgToolbarBack, "method 'onBackImagePress'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackImagePress();
      }
    });
  }

  @Override
  public void unbind() {
    MyReportsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
