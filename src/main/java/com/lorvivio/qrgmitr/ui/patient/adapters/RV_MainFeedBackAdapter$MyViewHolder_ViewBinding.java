/*
 * Connects a feedback category row's group view to its holder: the constructor looks up
 * rl_group_view, keeps it and attaches a RatingToggleClickListener, and unbind detaches that
 * listener and drops both references.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class RV_MainFeedBackAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public RV_MainFeedBackAdapter.MyViewHolder target;

  public View groupView;

  @UiThread
  public RV_MainFeedBackAdapter$MyViewHolder_ViewBinding(final RV_MainFeedBackAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_group_view, "method 'onRatingToggleClicked'");
    groupView = view;
    view.setOnClickListener(new RatingToggleClickListener(target));
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    groupView.setOnClickListener(null);
    groupView = null;
  }
}
