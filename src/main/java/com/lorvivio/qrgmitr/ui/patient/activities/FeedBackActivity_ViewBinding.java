/*
 * Binds FeedBackActivity's toolbar back image. The constructor requires imgToolbarBack, stores it
 * in the activity field and attaches a debounced listener that calls onBackButtonClick. unbind
 * nulls the field and detaches the listener, and throws IllegalStateException on a second call.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  public FeedBackActivity target;

  /**
   * Kept so unbind can remove the listener after the activity's field has been nulled.
   */
  public View backView;

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgToolbarBack, "field 'imgToolbarBack' and method 'onBackButtonClick'");
    target.imgToolbarBack = Utils.castView(view, R.id.imgToolbarBack, "field 'imgToolbarBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new FeedBackActivity_ViewBinding$BackClickListener(target));
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgToolbarBack = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
