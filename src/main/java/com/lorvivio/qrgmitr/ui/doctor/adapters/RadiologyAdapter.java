package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.RadiologyData;

import java.util.ArrayList;

/**
 * Lists radiology services, each with a checkbox. Check changes are reported through the listener
 * along with the row position.
 */
public final class RadiologyAdapter extends RecyclerView.Adapter {
    public final OnRadiologyCheckListener listener;
    public final ArrayList<RadiologyData> items;

    /**
     * The type Radiology view holder.
     */
    public final class RadiologyViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public final TextView label;

        /**
         * Instantiates a new Radiology view holder.
         *
         * @param view the view
         */
        public RadiologyViewHolder(View view) {
            super(view);

            label = view.findViewById(R.id.tv_ra_item);
            checkBox = view.findViewById(R.id.ch_ra_view);
        }
    }

    /**
     * The interface On radiology check listener.
     */
    public interface OnRadiologyCheckListener {
        /**
         * On check changed.
         *
         * @param isChecked the is checked
         * @param position  the position
         * @param item      the item
         */
        void onCheckChanged(Boolean isChecked, int position, RadiologyData item);
    }

    /**
     * Instantiates a new Radiology adapter.
     *
     * @param items    the items
     * @param listener the listener
     */
    public RadiologyAdapter(final ArrayList<RadiologyData> items, final OnRadiologyCheckListener listener) {
        // The list is kept by reference, not copied. Caller changes appear only after the adapter
        // is notified.
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(
            R.layout.radiology_item_view, parent, false
        );
        return new RadiologyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RadiologyViewHolder viewHolder = (RadiologyViewHolder) holder;

        // The position must be valid for items at bind time, because each field is read with
        // get(position).
        final ArrayList<RadiologyData> tempItems = items;

        // To bind label
        final String label = tempItems.get(position).getRadiologyService();
        viewHolder.label.setText(label);

        // To bind CheckBox and its actions
        final boolean isChecked = tempItems.get(position).isChkd();
        // The check state comes from the item's isChkd flag on every bind.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.checkBox.setChecked(isChecked);
        // A new listener is attached on each bind, so it always carries the row's current position
        // rather than a recycled one.
        viewHolder.checkBox.setOnCheckedChangeListener(new RadiologyCheckChangeListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
