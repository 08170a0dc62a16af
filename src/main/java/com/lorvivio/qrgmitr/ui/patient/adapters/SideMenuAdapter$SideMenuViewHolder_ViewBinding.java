/*
 * Binds a side menu row's views into its holder: the label as a TextView, the next icon as a plain
 * View and the row container as a LinearLayout, each looked up as required so a layout without one
 * fails at bind time. unbind nulls all three fields.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class SideMenuAdapter$SideMenuViewHolder_ViewBinding implements Unbinder {
  public SideMenuAdapter.SideMenuViewHolder target;

  @UiThread
  public SideMenuAdapter$SideMenuViewHolder_ViewBinding(SideMenuAdapter.SideMenuViewHolder target, View source) {
    this.target = target;

    target.txtMenuItem = Utils.findRequiredViewAsType(source, R.id.txtMenuItem, "field 'txtMenuItem'", TextView.class);
    target.imgMenuNextIcon = Utils.findRequiredView(source, R.id.imgMenuNextIcon, "field 'imgMenuNextIcon'");
    target.llMenuItems = Utils.findRequiredViewAsType(source, R.id.llMenuItem, "field 'llMenuItems'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SideMenuAdapter.SideMenuViewHolder target = this.target;
    // Throws on a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMenuItem = null;
    target.imgMenuNextIcon = null;
    target.llMenuItems = null;
  }
}
