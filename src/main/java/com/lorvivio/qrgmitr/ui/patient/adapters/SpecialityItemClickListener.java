/*
 * Toggles whether a speciality row's doctor list is expanded, and records the new state by adapter
 * position in the adapter's collapsedStates map.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.View;

import com.lorvivio.qrgmitr.R;

/**
 * Listener for toggling speciality expansion.
 */
public final class SpecialityItemClickListener implements View.OnClickListener {

    public final SpecialityAdapter adapter;
    public final SpecialityAdapter.ViewHolder holder;

    public SpecialityItemClickListener(SpecialityAdapter adapter, SpecialityAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.resetState();
        // A visible list is collapsed and stored as true. A hidden one is stored as false and
        // expanded through the view holder's expand helper. Afterwards every row is rebound.
        if (holder.ll_doctors_by_speciality.getVisibility() == View.VISIBLE) {
            adapter.collapsedStates.put(holder.getAdapterPosition(), true);
            holder.ll_doctors_by_speciality.setVisibility(View.GONE);
            holder.img_plus.setImageResource(R.drawable.arrowdown);
        } else {
            adapter.collapsedStates.put(holder.getAdapterPosition(), false);
            holder.getAdapterPosition();
            SpecialityAdapter.ViewHolder.expand(holder);
        }
        adapter.notifyDataSetChanged();
    }
}
