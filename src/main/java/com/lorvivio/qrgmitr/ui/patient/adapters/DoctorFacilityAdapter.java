/*
 * Shows a doctor's facilities as a list. Each row holds the hospital name, a nested vertical list
 * of that facility's schedule and a booking button. The facilities list is filled from outside the
 * adapter. doctorProfile must be set before a booking click, because FacilityBookClickListener
 * reads it together with the context captured here and the two payment flags passed at
 * construction.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.DoctorProfileData;
import com.lorvivio.qrgmitr.models.patient.response.DoctorProfileFacility;
import com.lorvivio.qrgmitr.ui.patient.activities.DoctorProfileActivity;

import java.util.ArrayList;

public final class DoctorFacilityAdapter extends RecyclerView.Adapter{

    public final DoctorProfileActivity activity;
    /**
     * FacilityBookClickListener passes these unchanged as intent extras when booking starts.
     */
    public final boolean payOptionalFacility,paymentOptional;
    public final ArrayList<DoctorProfileFacility> facilities = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder, so it stays null until the first row is
     * created; the booking listener uses it to build its intent.
     */
    public Context context;
    public DoctorProfileData doctorProfile;

    public DoctorFacilityAdapter(DoctorProfileActivity activity, boolean payOptionalFacility, boolean paymentOptional) {
        this.activity = activity;
        this.payOptionalFacility = payOptionalFacility;
        this.paymentOptional = paymentOptional;
    }

    public final class FacilityViewHolder extends RecyclerView.ViewHolder {

        public final TextView hospitalName;
        public final RecyclerView scheduleList;
        public final TextView noDataView;
        public final Button bookButton;

        public FacilityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            hospitalName = itemView.findViewById(R.id.hospital_name);
            scheduleList = itemView.findViewById(R.id.rv_item_time_table);
            noDataView = itemView.findViewById(R.id.tv_no_data);
            bookButton = itemView.findViewById(R.id.bt_book_an_appointment);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.doctor_time_table_row, parent, false);
        context = parent.getContext();
        return new FacilityViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        FacilityViewHolder viewHolder = (FacilityViewHolder) holder;
        viewHolder.hospitalName.setText(facilities.get(position).getHospitalName());
        // A facility with an empty schedule shows the no-data text and hides both the schedule
        // list and the booking button.
        if (facilities.get(position).getSchedule().size() > 0) {
            viewHolder.scheduleList.setVisibility(View.VISIBLE);
            viewHolder.noDataView.setVisibility(View.GONE);
            DoctorScheduleAdapter doctorScheduleAdapter = new DoctorScheduleAdapter(facilities.get(position).getSchedule());
            // Orientation 1 is vertical. A fresh nested adapter is built on each bind that has a
            // schedule, so a recycled row shows this facility's schedule rather than an earlier
            // one.
            viewHolder.scheduleList.setLayoutManager(new LinearLayoutManager(viewHolder.scheduleList.getContext(), 1, false));
            viewHolder.scheduleList.setAdapter(doctorScheduleAdapter);
            viewHolder.bookButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.noDataView.setVisibility(View.VISIBLE);
            viewHolder.scheduleList.setVisibility(View.GONE);
            viewHolder.bookButton.setVisibility(View.GONE);
        }
        // The listener captures the bound position, so a click books the facility at the position
        // this row had when it was last bound.
        viewHolder.bookButton.setOnClickListener(new FacilityBookClickListener(DoctorFacilityAdapter.this, position));
    }

    @Override
    public int getItemCount() {
        return facilities.size();
    }
}
