/*
 * Displays lab report rows showing the service name, sample id, sample collection date and a
 * status text colored per report. The public reports list starts empty and is read by position in
 * onBindViewHolder. Null text fields show as empty strings, and an empty status color falls back
 * to the view's original colors. A view-reports button appears only for reports that flag it. Its
 * clicks go to a ClickAdapter built from this adapter, the position and the number 5.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.ReportsList;
import com.lorvivio.qrgmitr.ui.doctor.adapters.ClickAdapter;
import com.joanzapata.pdfview.PDFView;

import java.util.ArrayList;

public final class ReportsListAdapter extends RecyclerView.Adapter<ReportsListAdapter.ReportViewHolder> {

    public final ArrayList<ReportsList> reports = new ArrayList<>();
    public final Activity activity;
    public String filter = "";

    public ReportsListAdapter(Activity activity, String filter) {
        this.activity = activity;
        this.filter = filter;
    }
    public final class ReportViewHolder extends RecyclerView.ViewHolder {

        public final TextView serviceNameText;
        public final TextView sampleIdText;
        public final TextView sampleDateText;
        public final TextView statusText;
        /**
         * Captured once from the layout's status text, so a recycled row that had a custom color
         * can be set back to the original colors.
         */
        private final ColorStateList defaultStatusColors;

        public final TextView viewReportsButton;

        public ReportViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            serviceNameText = (TextView) itemView.findViewById(R.id.tv_value_service_name);
            sampleIdText = (TextView) itemView.findViewById(R.id.tv_value_sample_id);
            sampleDateText = (TextView) itemView.findViewById(R.id.tv_value_sample_date);
            statusText = (TextView) itemView.findViewById(R.id.tv_value_status);
            // This must be read before any setTextColor call on this view; read after binding, it
            // would hold a report's color instead.
            defaultStatusColors = statusText.getTextColors();
            viewReportsButton = (TextView) itemView.findViewById(R.id.bt_dr_view_reports_details);
            FrameLayout frameAttachments=(FrameLayout)itemView.findViewById(R.id.frameAttachments);
            PDFView pdfView = (PDFView)itemView.findViewById(R.id.pdfView);
            LinearLayoutCompat layout=(LinearLayoutCompat)itemView.findViewById(R.id.layout);
        }
    }

    @Override
    public ReportsListAdapter.ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.new_my_report_detail_row, parent, false);
        ReportsListAdapter.ReportViewHolder holder = new ReportsListAdapter.ReportViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ReportsListAdapter.ReportViewHolder holder, final int position) {
        String statusString = "";

        // Each text field falls back to "" when null, so a recycled row never keeps text from a
        // previous report.
        if(reports.get(position).getPendingStatus() != null){
            statusString = reports.get(position).getPendingStatus();
        }
        holder.statusText.setText(statusString);

        String statusColorString = "";

        if(reports.get(position).getStatusColor() != null){
            statusColorString = reports.get(position).getStatusColor();
        }
        // A non-empty status color must parse as a color such as "#FF0000". Color.parseColor throws
        // IllegalArgumentException on any other value.
        if (statusColorString.isEmpty()) {
            holder.statusText.setTextColor(holder.defaultStatusColors);
        } else {
            holder.statusText.setTextColor(Color.parseColor(statusColorString));
        }

        String serviceNameString = "";
        if(reports.get(position).getServiceName() != null){
            serviceNameString = reports.get(position).getServiceName();
        }
        holder.serviceNameText.setText(serviceNameString);

        String sampleIdString = "";
        if(reports.get(position).getSampleId() != null){
            sampleIdString = reports.get(position).getSampleId().toString();
        }
        holder.sampleIdText.setText(sampleIdString);

        String sampleCollectionDateStr = "";
        if(reports.get(position).getSampleCollectionDate() != null){
            sampleCollectionDateStr = reports.get(position).getSampleCollectionDate();
        }
        holder.sampleDateText.setText(sampleCollectionDateStr);
        // Both branches set visibility because holders are recycled; without the else, a row bound
        // earlier with a visible button would keep it.
        boolean isShowViewReports = reports.get(position).isReportsUrlShow();
        if (isShowViewReports){
            holder.viewReportsButton.setVisibility(View.VISIBLE);
        }else{
            holder.viewReportsButton.setVisibility(View.GONE);
        }
        // A new listener is attached on each bind, replacing the previous one, so the captured
        // position matches the report now shown.
        holder.viewReportsButton.setOnClickListener(new ClickAdapter(this,position,5));
    }

    @Override
    public int getItemCount() {
        // The count comes from reports, so rows appear only after entries are added to it and the
        // adapter is notified.
        return reports.size();
    }
}
