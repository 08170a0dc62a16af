/*
 * Shows a doctor's time slots as selectable chips. setSlots replaces the list, marks every index
 * unselected in selectedStates and refreshes, and onBindViewHolder styles each chip from that map
 * and attaches a TimeSlotClickListener built with the holder and position.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.DoctorTiming;
import com.lorvivio.qrgmitr.ui.patient.activities.AppointmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class RescheduleTimeSlotAdapter extends RecyclerView.Adapter {
    /**
     * Position to selected flag; onBindViewHolder unboxes it, so every bound position needs an
     * entry, which setSlots supplies.
     */
    public final HashMap<Integer, Boolean> selectedStates = new HashMap<>();
    public final AppointmentActivity activity;
    public List<DoctorTiming> slots = new ArrayList<>();
    public Context context;

    public RescheduleTimeSlotAdapter(AppointmentActivity activity) {
        this.activity = activity;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public final RescheduleTimeSlotAdapter adapter = RescheduleTimeSlotAdapter.this;
        @BindView(R.id.tv_slot)
        TextView tv_slot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slot_row, parent, false);
        // Kept for the text colour lookup in onBindViewHolder, which can rely on it because a
        // holder is always created before it is bound.
        context = parent.getContext();
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        final String time_slot = slots.get(position).getTimeSlot();
        viewHolder.tv_slot.setText(time_slot);

        // Selected chips get the round button background with white text; the rest get the
        // unselected background and the button text colour.
        if(selectedStates.get(position)) {
            viewHolder.tv_slot.setBackgroundResource(R.drawable.reschedule_round_button);
            viewHolder.tv_slot.setTextColor(Color.WHITE);
        } else {
            viewHolder.tv_slot.setBackgroundResource(R.drawable.unselected_slot);
            viewHolder.tv_slot.setTextColor(context.getResources().getColor(R.color.btn_txt_color));
        }

        TimeSlotClickListener timeSlotClickListener = new TimeSlotClickListener(viewHolder, position);

        viewHolder.tv_slot.setOnClickListener(timeSlotClickListener);
    }

    @Override
    public int getItemCount() {
        return slots.size();
    }

    public final void setSlots(List<DoctorTiming> slots) {
        // Keeps the caller's list reference, not a copy.
        this.slots = slots;
        // Resets indices below the new size to false; keys left over from a longer earlier list
        // remain but are never bound.
        for (int i = 0; i < slots.size(); i++)
            selectedStates.put(i, false);
        notifyDataSetChanged();
    }
}
