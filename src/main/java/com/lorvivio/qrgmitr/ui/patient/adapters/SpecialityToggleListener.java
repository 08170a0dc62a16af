/*
 * Toggles one speciality row's doctor list. Every row's state is first set to true; then the
 * tapped row is set true and hidden if its list was showing, or set false and passed to
 * ViewHolder.collapse otherwise. The whole list is redrawn afterwards so that every row picks up
 * its state.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.View;

import com.lorvivio.qrgmitr.R;

public final class SpecialityToggleListener implements View.OnClickListener {
    public final NewSpecialityAdapter adapter;
    public final NewSpecialityAdapter.ViewHolder holder;

    public SpecialityToggleListener(NewSpecialityAdapter adapter,
            NewSpecialityAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        NewSpecialityAdapter adapter = this.adapter;
        for (int i = 0; i < adapter.specialityList.size(); i++) {
            adapter.itemStates.put(i, Boolean.valueOf(true));
        }
        // 0 is View.VISIBLE; because all states are reset first, at most one row is left marked
        // false.
        if (this.holder.ll_doctors_by_speciality.getVisibility() == 0) {
            this.adapter.itemStates.put(this.holder.getAdapterPosition(), Boolean.valueOf(true));
            this.holder.ll_doctors_by_speciality.setVisibility(View.GONE);
            this.holder.img_plus.setImageResource(R.drawable.arrowdown);
        } else {
            this.adapter.itemStates.put(this.holder.getAdapterPosition(), Boolean.valueOf(false));
            this.holder.getAdapterPosition();
            NewSpecialityAdapter.ViewHolder.collapse(this.holder);
        }
        this.adapter.notifyDataSetChanged();
    }
}
