/*
 * Shows a doctor's time slots as tappable labels, with each position's selection kept in
 * selectionMap. A selected slot gets a filled background and white text, and an unselected one
 * gets the unselected background and a text colour from resources. setTimeSlots replaces the list
 * and marks every index as unselected. Each bind attaches a SlotClickListener with the holder and
 * position.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.DoctorTiming;
import com.lorvivio.qrgmitr.ui.patient.activities.AppointmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.graphics.Color;

public final class TimeSlotAdapter extends RecyclerView.Adapter {
    public final AppointmentActivity activity;
    /**
     * Taken from the parent in onCreateViewHolder and used to look up the colour for unselected
     * rows.
     */
    public Context context;
    /**
     * Keyed by row position. Every position that is bound needs an entry, because the Boolean
     * value is unboxed in onBindViewHolder. setTimeSlots provides those entries.
     */
    public final HashMap<Integer, Boolean> selectionMap;
    public List<DoctorTiming> timeSlots;

    public TimeSlotAdapter(AppointmentActivity activity) {
        this.timeSlots = new ArrayList<>();
        this.selectionMap = new HashMap<>();
        this.activity = activity;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TimeSlotAdapter.ViewHolder holder = (TimeSlotAdapter.ViewHolder) viewHolder;
        holder.tv_slot.setText(this.timeSlots.get(position).getTimeSlot());
        if (this.selectionMap.get(position)) {
            holder.tv_slot.setBackgroundResource(R.drawable.logout_round_button);
            holder.tv_slot.setTextColor(Color.WHITE);
        } else {
            holder.tv_slot.setBackgroundResource(R.drawable.unselected_slot);
            holder.tv_slot.setTextColor(this.context.getResources().getColor(R.color.btn_txt_color));
        }

        holder.tv_slot.setOnClickListener(new SlotClickListener(holder, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = androidx.appcompat.widget.InflateJsonHelpers.inflateItem(parent, R.layout.slot_row, parent, false);
        // RecyclerView creates a holder before it binds one, so context is set before
        // onBindViewHolder uses it.
        this.context = parent.getContext();
        return new TimeSlotAdapter.ViewHolder(itemView);
    }

    public final void setTimeSlots(List<DoctorTiming> slots) {
        this.timeSlots = slots;

        // For example, three slots give the keys 0, 1 and 2, each set to false. The map is not
        // cleared, so keys left over from a longer earlier list remain but lie past getItemCount.
        for (int index = 0; index < slots.size(); ++index) {
            this.selectionMap.put(index, false);
        }

        this.notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.timeSlots.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives click listeners that receive only the holder a way to reach this adapter.
         */
        public final TimeSlotAdapter adapter = TimeSlotAdapter.this;
        @BindView(R.id.tv_slot)
        TextView tv_slot;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
