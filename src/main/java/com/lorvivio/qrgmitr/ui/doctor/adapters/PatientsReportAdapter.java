/*
 * Each row is inflated from patients_report and shows the service name, lab number, investigation
 * name and investigation date. A tap on the PDF link view is handed to a ReportPdfClickListener
 * built from this adapter and the row position. The owning detail activity is kept in a field so
 * other code can reach it through the adapter.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.doctor.response.DrPatientsReportData;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrAdmittedPatientsDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists lab reports for the detail screen. The row count and row contents come straight from the
 * public reports list, which the owner fills through setPatientReports.
 */
public final class PatientsReportAdapter extends RecyclerView.Adapter {
    /**
     * Owned by the adapter and never reassigned; callers' lists are copied into it, so later
     * changes to their lists don't change the rows.
     */
    public final ArrayList<DrPatientsReportData> reports = new ArrayList<>();
    public final DrAdmittedPatientsDetailActivity activity;

    public PatientsReportAdapter(DrAdmittedPatientsDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Replaces every row at once; calling it with an empty list leaves zero rows.
     */
    public final void setPatientReports(List<DrPatientsReportData> list) {
        reports.clear();
        reports.addAll(list);
        // Without this, RecyclerView keeps its old row count and stale rows after the list is
        // replaced.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.patients_report, parent, false);
        return new ReportHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ReportHolder drugHolder = (ReportHolder) holder;
        drugHolder.serviceNameView.setText(reports.get(position).getServiceName());
        // The lab number is turned into text with toString before it is shown.
        drugHolder.labNoView.setText(reports.get(position).getLabNo().toString());
        drugHolder.investigationNameView.setText(reports.get(position).getInvestigation_name());
        drugHolder.investigationDateView.setText(reports.get(position).getInvestigation_date());
        // A new listener per bind captures the current position, which keeps the link pointing at
        // the right report after the holder is recycled.
        ReportPdfClickListener reportPdfClickListener = new ReportPdfClickListener(this, position);
        drugHolder.pdfLinkView.setOnClickListener(reportPdfClickListener);
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    public final class ReportHolder extends RecyclerView.ViewHolder {
        public final TextView serviceNameView;
        public final TextView labNoView;
        public final TextView investigationDateView;
        public final TextView investigationNameView;
        public final TextView pdfLinkView;

        public ReportHolder(@NonNull View itemView) {
            super(itemView);
            serviceNameView = itemView.findViewById(R.id.tv_service_name);
            labNoView = itemView.findViewById(R.id.tv_labno);
            pdfLinkView = itemView.findViewById(R.id.tv_pdf_link);
            investigationNameView = itemView.findViewById(R.id.tv_investigation_name);
            investigationDateView = itemView.findViewById(R.id.tv_investigation_date);
        }
    }
}
