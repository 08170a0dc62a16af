/*
 * Draws a row of page indicator dots, one for each position below itemCount, and marks each dot
 * selected or not from a position-to-flag map. updateSelection swaps in a new count and map
 * together and redraws all dots.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.R;

import java.util.HashMap;

/**
 * Adapter for page indicator dots.
 */
public final class IndicatorAdapter extends RecyclerView.Adapter {

    public int itemCount;
    /**
     * Holds a copy of the caller's entries, so later changes to the caller's map show only after
     * updateSelection.
     */
    public final HashMap<Integer, Boolean> selectedMap = new HashMap<>();

    public IndicatorAdapter(int itemCount, HashMap<Integer, Boolean> selectedMap) {
        this.itemCount = itemCount;
        this.selectedMap.putAll(selectedMap);
    }

    public final class IndicatorViewHolder extends RecyclerView.ViewHolder {

        public IndicatorViewHolder(View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.indicator_item, parent, false);
        return new IndicatorViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecyclerView.ViewHolder indicatorHolder = (IndicatorViewHolder) holder;
        // Each position below itemCount needs an entry, because a missing key yields null and
        // fails when unboxed to boolean.
        if (selectedMap.get(position)) {
            indicatorHolder.itemView.setSelected(true);
        } else {
            indicatorHolder.itemView.setSelected(false);
        }
    }

    public void updateSelection(int selected, HashMap<Integer, Boolean> selectionMap) {
        // The first argument becomes the dot count. For example, updateSelection(3, {0=false,
        // 1=true, 2=false}) draws three dots with only the second selected.
        itemCount = selected;
        selectedMap.clear();
        selectedMap.putAll(selectionMap);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }
}
