/*
 * Debounced click listener that forwards each click it accepts to a preventive health checkup row
 * holder's onGroupViewClick, so the row's toggle runs through that holder.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class GroupViewClickListener extends DebouncingOnClickListener {
  public final RV_PreventiveHealthCheckupAdapter.ViewHolder holder;

  public GroupViewClickListener(RV_PreventiveHealthCheckupAdapter.ViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onGroupViewClick();
  }
}
