/*
 * Shows a doctor's timetable, one row for each DoctorProfileSchedule with a day and a from-to
 * shift time. The constructor's list replaces the default empty list, and the adapter keeps that
 * same list object, so changes the caller makes show after a notify. Each bind clears both text
 * views first, which stops a recycled row from keeping the previous row's text.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.DoctorProfileSchedule;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public final class DoctorScheduleAdapter extends RecyclerView.Adapter {
    /**
     * The empty default is replaced in the constructor. A null argument would make getItemCount
     * throw.
     */
    public List<DoctorProfileSchedule> schedules = new ArrayList<>();

    public final class ScheduleViewHolder extends RecyclerView.ViewHolder {
        public final TextView dayText;
        public final TextView timeText;

        public ScheduleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.dayText = (TextView) view.findViewById(R.id.tv_day_of_month);
            this.timeText = (TextView) view.findViewById(R.id.tv_time_from_to);
        }
    }

    public DoctorScheduleAdapter(List<DoctorProfileSchedule> list) {
        this.schedules = list;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ScheduleViewHolder scheduleViewHolder = (ScheduleViewHolder) viewHolder;
        DoctorProfileSchedule doctorProfileSchedule = this.schedules.get(i);
        // A null day and an empty day are treated alike: both leave the day text empty.
        scheduleViewHolder.dayText.setText("");
        if (!(doctorProfileSchedule.getDay() != null ? doctorProfileSchedule.getDay() : "").equals("")) {
            TextView dayTextView = scheduleViewHolder.dayText;
            CharSequence day = doctorProfileSchedule.getDay() != null ? doctorProfileSchedule.getDay() : "";
            dayTextView.setText(day);
        }
        // The time line is written only when both shift ends are non-empty. Otherwise the view
        // is left empty.
        scheduleViewHolder.timeText.setText("");
        if (!(doctorProfileSchedule.getShiftTo() != null ? doctorProfileSchedule.getShiftTo() : "").equals("")) {
            // The from time is checked only after the to time, and both must be non-empty.
            if (!(doctorProfileSchedule.getShiftFrom() != null ? doctorProfileSchedule.getShiftFrom() : "").equals("")) {
                TextView timeTextView = scheduleViewHolder.timeText;
                StringBuilder sb = new StringBuilder();
                // Each end goes through AppUtils.convertDateFormat with input pattern HH:mm:ss and
                // output pattern hh:mm a, which in date-pattern terms turns 14:30:00 into 02:30
                // PM.
                sb.append(AppUtils.convertDateFormat(doctorProfileSchedule.getShiftFrom() != null ? doctorProfileSchedule.getShiftFrom() : "", "HH:mm:ss", "hh:mm a"));
                // With a start of 09:00:00 and an end of 13:00:00, the line reads 09:00 AM TO
                // 01:00 PM.
                sb.append(" TO ");
                sb.append(AppUtils.convertDateFormat(doctorProfileSchedule.getShiftTo() != null ? doctorProfileSchedule.getShiftTo() : "", "HH:mm:ss", "hh:mm a"));
                timeTextView.setText(sb.toString());
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int i) {
        return new ScheduleViewHolder(androidx.appcompat.widget.InflateJsonHelpers.inflateItem(recyclerView, R.layout.item_time_table, recyclerView, false));
    }

    @Override
    public final int getItemCount() {
        return this.schedules.size();
    }
}
