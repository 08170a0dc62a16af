/*
 * ButterKnife binding for UhidListAdapter.ViewHolder. The constructor assigns the name label, UHID
 * label and radio button by id, and unbind nulls them once, throwing if it is called again.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class UhidListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public UhidListAdapter.ViewHolder target;

    public UhidListAdapter$ViewHolder_ViewBinding(UhidListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the view is missing from
        // uhid_selection_row or has the wrong type.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_uhid = Utils.findRequiredViewAsType(source, R.id.tv_uhid, "field 'tv_uhid'", TextView.class);
        target.radio_button = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'radio_button'", RadioButton.class);
    }

    @Override
    public final void unbind() {
        UhidListAdapter.ViewHolder target = this.target;
        // Clearing target first is what makes a second call to unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_uhid = null;
        target.radio_button = null;
    }
}
