/*
 * Selects a reschedule time slot. It clears every slot's selected state, marks the tapped one,
 * redraws the list, and copies the slot's time, id and interval to the appointment activity. When
 * neither the already selected time nor the new one is "00:00", the new slot is accepted only if
 * isTimeBefore(selected, new) is true. Otherwise a reschedule alert is shown and the selection
 * flag is reset to false.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.View;

import com.lorvivio.qrgmitr.ui.patient.activities.AppointmentActivity;

public final class TimeSlotClickListener implements View.OnClickListener {
    public final RescheduleTimeSlotAdapter.ViewHolder holder;

    public final int position;

    public TimeSlotClickListener(RescheduleTimeSlotAdapter.ViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        RescheduleTimeSlotAdapter.ViewHolder holder1 = holder;
        RescheduleTimeSlotAdapter adapter = holder1.adapter;
        for (int i = 0; i < adapter.slots.size(); i++)
            adapter.selectedStates.put(i, false);
        int position1 = position;
        adapter.selectedStates.put(position1, true);

        adapter.notifyDataSetChanged();

        AppointmentActivity activity = adapter.activity;

        adapter = holder1.adapter;

        String timeSlot = adapter.slots.get(position1).getTimeSlot();

        String timeSlotId = adapter.slots.get(position1).getSlotId().toString();
        String interval = adapter.slots.get(position1).getInterval();

        // The flag is set to true up front, so it stays true when either time is "00:00" and the
        // comparison is skipped.
        activity.isRescheduleSelected = true;

        activity.rescheduleTimeSlot = timeSlot;
        activity.rescheduleTimeSlotId = timeSlotId;
        activity.rescheduleTimeSlotInterval = interval;

        if (!(activity.selectedTimeSlot.equalsIgnoreCase("00:00")) &&
                !(activity.rescheduleTimeSlot.equalsIgnoreCase("00:00"))) {

            if (activity.isTimeBefore(activity.selectedTimeSlot, activity.rescheduleTimeSlot)) {
                activity.isRescheduleSelected = true;
            } else {
                activity.showRescheduleAlert();
                activity.isRescheduleSelected = false;
            }
        }
    }
}
