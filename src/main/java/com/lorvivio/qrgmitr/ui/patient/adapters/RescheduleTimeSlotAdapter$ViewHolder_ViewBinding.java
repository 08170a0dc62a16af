/*
 * Fills a time slot holder's tv_slot field from the row view, requiring that view to exist, and
 * unbind clears the field again.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class RescheduleTimeSlotAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RescheduleTimeSlotAdapter.ViewHolder target;

  @UiThread
  public RescheduleTimeSlotAdapter$ViewHolder_ViewBinding(RescheduleTimeSlotAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_slot = Utils.findRequiredViewAsType(source, R.id.tv_slot, "field 'tv_slot'", TextView.class);
  }

  @Override
  public void unbind() {
    RescheduleTimeSlotAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target is null once cleared; the holder is read into a local
    // first so its field can still be nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_slot = null;
  }
}
