/*
 * Binds AddDialog's views for ButterKnife. The constructor looks up the indicator list and the
 * pager by id and wires the cross icon to onCrossImageClick. unbind clears those references again.
 */
package com.lorvivio.qrgmitr.ui.patient.dialogs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.demono.AutoScrollViewPager;
import com.lorvivio.qrgmitr.R;

public class AddDialog_ViewBinding implements Unbinder {
    public AddDialog target;
    public View viewImgCross;

    public AddDialog_ViewBinding(final AddDialog addDialog, View view) {
        this.target = addDialog;
        addDialog.rv_promotion_indicator = Utils.findRequiredViewAsType(view, R.id.rv_promotion_indicator, "field 'rv_promotion_indicator'", RecyclerView.class);
        addDialog.promotion_Pager = Utils.findRequiredViewAsType(view, R.id.promotion_Pager, "field 'promotion_Pager'", AutoScrollViewPager.class);
        // The cross icon is needed only for its click handler, so no dialog field receives it; it
        // is kept here so unbind can detach its listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.img_cross, "method 'onCrossImageClick'");
        this.viewImgCross = findRequiredView;
        // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                addDialog.onCrossImageClick();
            }
        });
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        AddDialog addDialog = this.target;
        if (addDialog != null) {
            this.target = null;
            addDialog.rv_promotion_indicator = null;
            addDialog.promotion_Pager = null;
            this.viewImgCross.setOnClickListener(null);
            this.viewImgCross = null;
            return;
        }
        // target is nulled on the first unbind, so a second call lands here and throws; each
        // binding can be unbound once.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
