/*
 * Handles a tap on one time slot by making it the only selected entry in the adapter's selection
 * map, redrawing the list and copying the slot's time, id and interval into AppointmentActivity as
 * the current choice. When neither the chosen slot nor the activity's reschedule slot is 00:00,
 * the choice stands only if isTimeBefore reports it earlier than the reschedule slot.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.View;

import com.lorvivio.qrgmitr.ui.patient.activities.AppointmentActivity;

import java.util.HashMap;

public final class SlotClickListener implements View.OnClickListener {
    public final TimeSlotAdapter.ViewHolder holder;
    public final int position;

    public SlotClickListener(TimeSlotAdapter.ViewHolder viewHolder, int i) {
        this.holder = viewHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // Mark only the tapped slot as selected.
        for (int i = 0; i < this.holder.adapter.timeSlots.size(); i++) {
            this.holder.adapter.selectionMap.put(Integer.valueOf(i), Boolean.FALSE);
        }
        this.holder.adapter.selectionMap.put(Integer.valueOf(this.position), Boolean.TRUE);
        // Redraws every row, so the previous slot's highlight is cleared along with the new one
        // being drawn.
        this.holder.adapter.notifyDataSetChanged();
        TimeSlotAdapter.ViewHolder viewHolder = this.holder;
        AppointmentActivity appointmentActivity = viewHolder.adapter.activity;
        String timeSlot = viewHolder.adapter.timeSlots.get(this.position).getTimeSlot();
        String slotId = viewHolder.adapter.timeSlots.get(this.position).getSlotId().toString();
        String interval = viewHolder.adapter.timeSlots.get(this.position).getInterval();
        // It is cleared again when the reschedule alert is shown below.
        appointmentActivity.isSlotSelected = true;
        appointmentActivity.selectedTimeSlot = timeSlot;
        appointmentActivity.selectedTimeSlotId = slotId;
        appointmentActivity.selectedTimeSlotInterval = interval;
        // If either value equals 00:00 the check is skipped and the slot stays selected.
        if (!timeSlot.equalsIgnoreCase("00:00") && !appointmentActivity.rescheduleTimeSlot.equalsIgnoreCase("00:00")) {
            if (appointmentActivity.isTimeBefore(appointmentActivity.selectedTimeSlot, appointmentActivity.rescheduleTimeSlot)) {
                appointmentActivity.isSlotSelected = true;
            } else {
                // The slot time, id and interval set above stay filled even though the selection
                // flag is cleared.
                appointmentActivity.showRescheduleAlert();
                appointmentActivity.isSlotSelected = false;
            }
        }
    }
}
