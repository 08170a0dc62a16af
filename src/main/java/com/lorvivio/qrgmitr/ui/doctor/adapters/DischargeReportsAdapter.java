/*
 * Lists discharge report rows for the reports screen in a RecyclerView. Each bound row shows bed
 * number, encounter number, patient name, UHID and probable discharge date, and gets a summary
 * button handled by a ClickAdapter of kind 4 for that position. The item list is public and starts
 * empty, and getItemCount follows its size, so rows appear only after entries are added and the
 * adapter is notified.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.DisChargerReportsData;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrMyReportsActivity;

import java.util.ArrayList;

public final class DischargeReportsAdapter extends RecyclerView.Adapter {
    public final ArrayList<DisChargerReportsData> items = new ArrayList<>();
    public final DrMyReportsActivity activity;

    public DischargeReportsAdapter(DrMyReportsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        DischargeViewHolder vh = (DischargeViewHolder) holder;

        String bedNumber = items.get(pos).getCurrentBedNo();
        vh.bedNo.setText(bedNumber);

        String encNo = items.get(pos).getEncounterNo();
        vh.encounterNo.setText(encNo);

        String name = items.get(pos).getPatientName();
        vh.patientName.setText(name);

        // Concatenation forces text, so a numeric UHID is not passed to the setText overload that
        // takes a resource id.
        String uhid = "" + items.get(pos).getUhid();
        vh.uhid.setText(uhid);

        String dischDate = items.get(pos).getProbableDischargeDate();
        vh.dischargeDate.setText(dischDate);

        // A new listener on each bind captures this row's position, so a recycled view acts on the
        // item it currently shows.
        ClickAdapter clickAdapter = new ClickAdapter(this, pos, 4);
        vh.summaryButton.setOnClickListener(clickAdapter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = androidx.appcompat.widget.InflateJsonHelpers.inflateItem(parent, R.layout.view_dicharger_view, parent, false);
        return new DischargeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class DischargeViewHolder extends RecyclerView.ViewHolder {
        public final TextView bedNo;
        public final TextView patientName;
        public final TextView uhid;
        public final TextView encounterNo;
        public final TextView summaryButton;
        public final TextView dischargeDate;

        public DischargeViewHolder(View view) {
            super(view);

            bedNo = (TextView) view.findViewById(R.id.tv_bed_no);
            patientName = (TextView) view.findViewById(R.id.tv_name);
            uhid = (TextView) view.findViewById(R.id.tv_value_report_uhid);
            encounterNo = (TextView) view.findViewById(R.id.tv_encounter_no);
            summaryButton = (TextView) view.findViewById(R.id.tv_view_disChargerSummary);
            dischargeDate = (TextView) view.findViewById(R.id.tv_dischargeDate);
        }
    }
}
