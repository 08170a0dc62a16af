/*
 * Connects a preventive health checkup row's toggle area to its holder: the constructor looks up
 * ll_toggle_wellness and attaches a GroupViewClickListener, which calls onGroupViewClick, and
 * unbind removes that listener and drops the references.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class RV_PreventiveHealthCheckupAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RV_PreventiveHealthCheckupAdapter.ViewHolder target;

  public View toggleView;

  @UiThread
  public RV_PreventiveHealthCheckupAdapter$ViewHolder_ViewBinding(final RV_PreventiveHealthCheckupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_toggle_wellness, "method 'onGroupViewClick'");
    toggleView = view;
    view.setOnClickListener(new GroupViewClickListener(target));
  }

  @Override
  public void unbind() {
    // Clearing twice throws because target is already null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    toggleView.setOnClickListener(null);
    toggleView = null;
  }
}
