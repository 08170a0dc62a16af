/*
 * Attaches the back-arrow click on a PhcCouponsActivity to onBackButtonClick through a debouncing
 * listener. unbind, allowed once, removes that listener and drops both references.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class PhcCouponsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value makes a second unbind throw IllegalStateException.
   */
  public PhcCouponsActivity target;

  public View backButtonView;

  public PhcCouponsActivity_ViewBinding(final PhcCouponsActivity target, View source) {
    this.target = target;

    View view;
    // Only a method is bound, so no activity field receives this view, and a missing
    // imgToolbarBack id throws at bind time.
    view = Utils.findRequiredView(source, R.id.imgToolbarBack, "method 'onBackButtonClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
  }

  @Override
  public final void unbind() {
    PhcCouponsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
