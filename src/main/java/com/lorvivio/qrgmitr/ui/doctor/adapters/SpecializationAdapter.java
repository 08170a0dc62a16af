/*
 * Each row is inflated from sp_list_item and shows one specialisation name. Binding attaches an
 * AdapterClickListener to the whole row view, passing the position and the code 2. Unlike the
 * advice adapter, no holder is passed. The selection listener field is kept for the caller's
 * callback.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.SpecializationData;

import java.util.List;

/**
 * Lists specialisation names. A row tap goes through AdapterClickListener together with this
 * adapter.
 */
public final class SpecializationAdapter extends RecyclerView.Adapter {
    public final SpecializationSelectListener listener;
    /**
     * Not final, so the list can be swapped; getItemCount and binding read the field on every
     * call, and a swap takes effect only after the adapter is notified.
     */
    public List<? extends SpecializationData> specializations;

    public SpecializationAdapter(List<? extends SpecializationData> specializations, SpecializationSelectListener listener) {
        this.listener = listener;
        this.specializations = specializations;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sp_list_item, parent, false);
        return new SpecializationHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final SpecializationHolder centerHolder = (SpecializationHolder) holder;
        centerHolder.nameView.setText(specializations.get(position).getSpecialisationName());
        // The listener is rebuilt on each bind so that the captured position matches the name now
        // shown.
        AdapterClickListener specialisationNameClickListener = new AdapterClickListener(position, 2, this);
        centerHolder.itemView.setOnClickListener(specialisationNameClickListener);
    }

    @Override
    public int getItemCount() {
        return specializations.size();
    }

    /**
     * Static because it only looks up the name view and needs nothing from the adapter instance.
     */
    public static final class SpecializationHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public SpecializationHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_sp_name);
        }
    }

    /**
     * Receives a row index and its specialisation name.
     */
    public interface SpecializationSelectListener {
        void onSpecializationSelected(int i, String specializationName);
    }
}
