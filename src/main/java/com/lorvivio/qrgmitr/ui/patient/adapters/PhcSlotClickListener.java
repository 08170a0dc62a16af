/*
 * Handles a tap on a slot in a PhcSlotsAdapter list. It marks the tapped position as the only
 * selected slot, copies that slot's time, id and interval into the activity, and flags the slot as
 * chosen. If neither the chosen time nor the activity's reschedule time is "00:00", the slot stays
 * chosen only when it is earlier than the reschedule time. Otherwise the flag is cleared and an
 * alert dialog is shown.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.app.AlertDialog;
import android.view.View;

import com.lorvivio.qrgmitr.ui.patient.activities.DismissClickListener;
import com.lorvivio.qrgmitr.ui.patient.activities.PhcAppointmentActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import android.content.DialogInterface;

public final class PhcSlotClickListener implements View.OnClickListener {
    public final int position;
    public final PhcSlotsAdapter.ViewHolder holder;

    @Override
    public final void onClick(View view) {
        PhcSlotsAdapter adapter = this.holder.adapter;
        boolean slotBeforeReschedule = false;

        // Every position is set to FALSE before the tapped one is set to TRUE, so at most one slot
        // is selected. notifyDataSetChanged then redraws all rows with the new states.
        for (int index = 0; index < adapter.timings.size(); ++index) {
            adapter.selectedStates.put(index, Boolean.FALSE);
        }

        adapter.selectedStates.put(this.position, Boolean.TRUE);
        adapter.notifyDataSetChanged();
        PhcAppointmentActivity activity = adapter.activity;
        String timeSlot = adapter.timings.get(this.position).getTimeSlot();
        String slotId = adapter.timings.get(this.position).getSlotId().toString();
        String interval = adapter.timings.get(this.position).getInterval();
        // The selection is accepted first, and the reschedule check below may clear it again.
        activity.slotSelected = true;
        activity.selectedTimeSlot = timeSlot;
        activity.selectedSlotId = slotId;
        activity.slotInterval = interval;
        if (!timeSlot.equalsIgnoreCase("00:00")) {
            String rescheduleTimeSlot = activity.rescheduleTimeSlot;
            if (!rescheduleTimeSlot.equalsIgnoreCase("00:00")) {
                String selectedTimeSlot = activity.selectedTimeSlot;
                // Both times are parsed with HH:mm onto the same day, so before() compares only
                // the time of day. For example, "09:30" against "11:00" stays selected, while
                // "12:00" against "11:00" clears the selection. Equal times also clear it, because
                // before() is strict.
                DateFormat format = new SimpleDateFormat("HH:mm");
                try {
                    if (format.parse(selectedTimeSlot).before(format.parse(rescheduleTimeSlot))) {
                        slotBeforeReschedule = true;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (!slotBeforeReschedule) {
                    activity.slotSelected = false;
                    AlertDialog dialog = new AlertDialog.Builder(activity).create();
                    dialog.setTitle("Alert");
                    dialog.setMessage("Reschedule time should be greater than selected time slot");
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DismissClickListener());
                    dialog.show();
                } else {
                    activity.slotSelected = true;
                }
            }
        }
    }

    public PhcSlotClickListener(PhcSlotsAdapter.ViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }
}
