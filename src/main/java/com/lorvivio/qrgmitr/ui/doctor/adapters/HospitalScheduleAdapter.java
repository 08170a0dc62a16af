/*
 * Lists a doctor's hospitals, one row per DoctorProfileFacility in items. Each row holds the
 * hospital name and a nested vertical list of that hospital's schedule. onCreateViewHolder
 * inflates the row and HospitalViewHolder looks up its three views. onBindViewHolder fills them
 * and chooses between the nested list and a no-data text.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.DoctorProfileFacility;
import com.lorvivio.qrgmitr.ui.patient.adapters.DoctorScheduleAdapter;

import java.util.ArrayList;

public final class HospitalScheduleAdapter extends RecyclerView.Adapter {
    /**
     * The list is raw, and onBindViewHolder casts each element to DoctorProfileFacility, so any
     * other type fails with ClassCastException on bind.
     */
    public final ArrayList items = new ArrayList<>();

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HospitalViewHolder hospitalHolder = (HospitalViewHolder) holder;

        String hospitalName = ((DoctorProfileFacility) items.get(position)).getHospitalName();
        hospitalHolder.hospitalNameText.setText(hospitalName);

        // An empty schedule shows tv_no_data instead of the nested list. Both visibilities are set
        // on every bind because a recycled holder keeps the state of the row it showed before.
        if (((DoctorProfileFacility) items.get(position)).getSchedule().size() > 0) {
            hospitalHolder.scheduleList.setVisibility(View.VISIBLE);
            hospitalHolder.noDataText.setVisibility(View.GONE);

            // A new adapter and layout manager are built on each bind, so a recycled row never
            // shows the previous hospital's schedule.
            DoctorScheduleAdapter scheduleAdapter = new DoctorScheduleAdapter(((DoctorProfileFacility) items.get(position)).getSchedule());
            hospitalHolder.scheduleList.setLayoutManager(new LinearLayoutManager(hospitalHolder.scheduleList.getContext(), RecyclerView.VERTICAL, false));
            hospitalHolder.scheduleList.setAdapter(scheduleAdapter);
        } else {
            hospitalHolder.noDataText.setVisibility(View.VISIBLE);
            hospitalHolder.scheduleList.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dr_doctor_time_table_row, parent, false);
        return new HospitalViewHolder(inflatedView);
    }

    public final class HospitalViewHolder extends RecyclerView.ViewHolder {
        public final TextView hospitalNameText;
        public final RecyclerView scheduleList;
        public final TextView noDataText;

        public HospitalViewHolder(View view) {
            super(view);
            // The three fields are set by the findViewById calls that follow the ButterKnife bind.
            ButterKnife.bind(this, view);
            hospitalNameText = view.findViewById(R.id.hospital_name);
            scheduleList = view.findViewById(R.id.rv_item_time_table);
            noDataText = view.findViewById(R.id.tv_no_data);
        }
    }
}
