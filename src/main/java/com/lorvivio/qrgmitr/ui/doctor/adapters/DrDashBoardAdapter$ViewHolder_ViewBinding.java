/*
 * Binds three views of a dashboard row to the ViewHolder's fields and sets them back to null on
 * unbind. Each lookup throws if the row has no view with that id and type. target is set to null
 * on the first unbind, so a second call throws IllegalStateException.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class DrDashBoardAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DrDashBoardAdapter.ViewHolder target;

  public DrDashBoardAdapter$ViewHolder_ViewBinding(DrDashBoardAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mItemName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mItemName'", TextView.class);
    target.mDashBoard = Utils.findRequiredViewAsType(source, R.id.iv_dashboard_item, "field 'mDashBoard'", ImageView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  public final void unbind() {
    DrDashBoardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemName = null;
    target.mDashBoard = null;
    target.tv_count = null;
  }
}
