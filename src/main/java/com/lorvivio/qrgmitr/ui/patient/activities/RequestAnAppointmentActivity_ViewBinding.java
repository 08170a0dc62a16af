/*
 * Binds RequestAnAppointmentActivity's toolbar back image to its imgToolbarBack field and attaches
 * a debouncing click listener that calls onBackButtonClick. unbind runs once: it clears the field
 * and detaches the listener.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class RequestAnAppointmentActivity_ViewBinding implements Unbinder {
  public RequestAnAppointmentActivity target;

  public View toolbarBackView;

  public RequestAnAppointmentActivity_ViewBinding(final RequestAnAppointmentActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgToolbarBack, "field 'imgToolbarBack' and method 'onBackButtonClick'");
    // The cast fails if the layout's view for this id is not an ImageView.
    target.imgToolbarBack = Utils.castView(view, R.id.imgToolbarBack, "field 'imgToolbarBack'", ImageView.class);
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
    RequestAnAppointmentActivity target = this.target;
    // Nulling target after this check makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgToolbarBack = null;

    // The listener captures the activity, so it is removed before the reference is dropped.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
