/*
 * ButterKnife binding for TimeSlotAdapter.ViewHolder. It finds the slot label by id, assigns it to
 * tv_slot, and clears that field again when unbind is called.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class TimeSlotAdapter$ViewHolder_ViewBinding implements Unbinder {
    public TimeSlotAdapter.ViewHolder target;

    public TimeSlotAdapter$ViewHolder_ViewBinding(TimeSlotAdapter.ViewHolder target, View source) {
        this.target = target;

        // If tv_slot is missing from the layout or is not a TextView, the lookup fails with an
        // exception naming the field.
        target.tv_slot = Utils.findRequiredViewAsType(source, R.id.tv_slot, "field 'tv_slot'", TextView.class);
    }

    @Override
    public final void unbind() {
        TimeSlotAdapter.ViewHolder target = this.target;
        // A second call to unbind throws, because the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_slot = null;
    }
}
