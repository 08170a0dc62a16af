/*
 * Forwards a side menu row tap to the activity held by the row's adapter, passing the row position
 * captured when the listener was created.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.View;

public final class SideMenuClickListener implements View.OnClickListener {
    public final SideMenuAdapter.SideMenuViewHolder holder;

    public final int position;

    public SideMenuClickListener(SideMenuAdapter.SideMenuViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        SideMenuAdapter.SideMenuViewHolder holder1 = holder;
        holder1.adapter.activity.onSideMenuItemSelected(position);
    }
}
