/*
 * ButterKnife binding for the fragment. The constructor finds the required toolbar back ImageView
 * in the inflated view and assigns it, failing if it is absent. unbind nulls the field and throws
 * if the binding was already cleared.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class NewSpecialitiesFragment_ViewBinding implements Unbinder {
  public NewSpecialitiesFragment target;

  public NewSpecialitiesFragment_ViewBinding(NewSpecialitiesFragment target, View source) {
    this.target = target;

    target.imgToolbarBack = Utils.findRequiredViewAsType(source, R.id.imgToolbarBack, "field 'imgToolbarBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewSpecialitiesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgToolbarBack = null;
  }
}
