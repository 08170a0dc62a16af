/*
 * Links the back view in a GuestLoginScreen layout to its onBackToLoginClick handler and detaches
 * that handler on unbind. Only the click is bound, so no fragment fields are assigned here, and
 * the fragment looks up its other views itself with findViewById.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class GuestLoginScreen_ViewBinding implements Unbinder {
  public GuestLoginScreen target;

  public View backView;

  public GuestLoginScreen_ViewBinding(final GuestLoginScreen target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onBackToLoginClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackToLoginClick();
      }
    });
  }

  @Override
  public void unbind() {
    GuestLoginScreen target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The anonymous listener holds the fragment, so it is removed before the reference is dropped.
    backView.setOnClickListener(null);
    backView = null;
  }
}
