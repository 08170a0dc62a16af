/*
 * Binds each DoctorTiming to a slot_row view, showing its time text and colouring it from
 * selectedStates. The adapter never changes timings or selectedStates itself; it only reads them
 * on bind and hands each row a click listener built from the holder and position. A slot is drawn
 * selected only when its map entry is Boolean.TRUE, so a missing entry draws it unselected.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.DoctorTiming;
import com.lorvivio.qrgmitr.ui.patient.activities.PhcAppointmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.graphics.Color;

/**
 * Time slots of a health check-up day, drawn like TimeSlotAdapter's. The activity fills timings
 * and one selectedStates entry per slot; a tap selects that slot alone (PhcSlotClickListener).
 */
public final class PhcSlotsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final PhcAppointmentActivity activity;
    public List<DoctorTiming> timings = new ArrayList<>();
    /**
     * Keyed by adapter position, so this map has to be rebuilt whenever timings changes order or
     * size.
     */
    public final HashMap<Integer, Boolean> selectedStates = new HashMap<>();

    public PhcSlotsAdapter(PhcAppointmentActivity activity) {
        this.activity = activity;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives code that holds only a holder a way back to the enclosing adapter and its lists.
         */
        public final PhcSlotsAdapter adapter = PhcSlotsAdapter.this;
        public final TextView tv_slot;

        public ViewHolder(View view) {
            super(view);
            tv_slot = view.findViewById(R.id.tv_slot);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(androidx.appcompat.widget.InflateJsonHelpers.inflateItem(parent, R.layout.slot_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.tv_slot.setText(timings.get(position).getTimeSlot());
        // Boolean.TRUE.equals copes with absent keys: get returns null there, which falls to the
        // unselected branch instead of failing on unboxing.
        if (Boolean.TRUE.equals(selectedStates.get(position))) {
            holder.tv_slot.setBackgroundResource(R.drawable.logout_round_button);
            holder.tv_slot.setTextColor(Color.WHITE);
        } else {
            // Both branches set the background and the text colour, so a recycled view never keeps
            // the look of its previous slot.
            holder.tv_slot.setBackgroundResource(R.drawable.unselected_slot);
            holder.tv_slot.setTextColor(activity.getResources().getColor(R.color.btn_txt_color));
        }
        // The listener captures this position at bind time; if timings changes without a notify, a
        // tap acts on the wrong slot.
        holder.tv_slot.setOnClickListener(new PhcSlotClickListener(holder, position));
    }

    @Override
    public int getItemCount() {
        // The count follows timings only, so extra selectedStates entries are ignored.
        return timings.size();
    }
}
