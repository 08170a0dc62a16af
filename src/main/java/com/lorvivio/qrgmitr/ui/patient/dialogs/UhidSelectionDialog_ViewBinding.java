/*
 * ButterKnife binding for UhidSelectionDialog. The constructor finds the recycler view, submit
 * button, cross icon, title and parent layout in the source view and assigns them to the dialog's
 * fields, and unbind clears them again. Each instance supports one bind followed by one unbind.
 */
package com.lorvivio.qrgmitr.ui.patient.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class UhidSelectionDialog_ViewBinding implements Unbinder {
    public UhidSelectionDialog target;

    public UhidSelectionDialog_ViewBinding(UhidSelectionDialog target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the id is missing or the view
        // has a different type.
        target.uhid_recycler_view = Utils.findRequiredViewAsType(source, R.id.uhid_recycler_view, "field 'uhid_recycler_view'", RecyclerView.class);
        target.mButtonSingleSubmit = Utils.findRequiredViewAsType(source, R.id.btn_single_submit, "field 'mButtonSingleSubmit'", Button.class);
        target.img_cross = Utils.findRequiredViewAsType(source, R.id.img_cross, "field 'img_cross'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    }

    @Override
    public final void unbind() {
        UhidSelectionDialog target = this.target;
        // A second unbind throws, because target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.uhid_recycler_view = null;
        target.mButtonSingleSubmit = null;
        target.img_cross = null;
        target.tv_title = null;
        target.ll_parent = null;
    }
}
