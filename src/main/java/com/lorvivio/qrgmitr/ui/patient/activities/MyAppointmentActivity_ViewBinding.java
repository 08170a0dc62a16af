/*
 * ButterKnife binding for MyAppointmentActivity: the constructor looks up the toolbar back image,
 * stores it in the activity and attaches a debounced listener that calls onBackButtonClick; unbind
 * reverses both steps.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class MyAppointmentActivity_ViewBinding implements Unbinder {
  public MyAppointmentActivity target;

  public View viewImgToolbarBack;

  public MyAppointmentActivity_ViewBinding(final MyAppointmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so a renamed
    // id shows up at bind time.
    view = Utils.findRequiredView(source, R.id.imgToolbarBack, "field 'imgToolbarBack' and method 'onBackButtonClick'");
    target.imgToolbarBack = Utils.castView(view, R.id.imgToolbarBack, "field 'imgToolbarBack'", ImageView.class);
    viewImgToolbarBack = view;
    view.setOnClickListener(new ToolbarBackClickListener(target));
  }

  @Override
  public final void unbind() {
    MyAppointmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw above instead of detaching again.
    this.target = null;

    target.imgToolbarBack = null;

    viewImgToolbarBack.setOnClickListener(null);
    viewImgToolbarBack = null;
  }
}
