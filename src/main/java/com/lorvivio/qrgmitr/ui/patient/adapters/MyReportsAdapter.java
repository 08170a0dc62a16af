/*
 * Lists lab reports in a RecyclerView. setReports replaces the whole backing list and refreshes
 * the view. Each bind copies one MyReportsData entry's fields into a my_reports_row view and
 * attaches a MyReportClickListener built with the row's position, which opens the detail screen on
 * tap. The adapter owns its list; setReports copies entries in rather than keeping the caller's
 * list.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.MyReportsData;

import java.util.ArrayList;
import java.util.List;

public final class MyReportsAdapter extends RecyclerView.Adapter<MyReportsAdapter.MyReportViewHolder> {
    /**
     * Starts empty, so the view shows no rows until entries are added.
     */
    public final ArrayList<MyReportsData> reports = new ArrayList<>();
    /**
     * Used by the row click listeners to start the detail activity.
     */
    public final Context context;

    public MyReportsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MyReportViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.my_reports_row, viewGroup, false);

        return new MyReportViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyReportViewHolder holder, int position) {
        String serviceName = this.reports.get(position).getServiceName();
        holder.serviceNameText.setText(serviceName);

        // Lab number and registration number are converted with toString(), so both must be
        // non-null or binding throws.
        String labNo = this.reports.get(position).getLabNo().toString();
        holder.labNoText.setText(labNo);

        String encodedDate = this.reports.get(position).getEncodedDate();
        holder.collectionDateText.setText(encodedDate);

        String source = this.reports.get(position).getSource();
        holder.sourceText.setText(source);

        String status = this.reports.get(position).getPendingStatus();
        holder.statusText.setText(status);

        String registrationNo = this.reports.get(position).getRegistrationNo().toString();
        holder.uhidText.setText(registrationNo);

        String invoiceNumber = this.reports.get(position).getInvoiceNo();
        holder.invoiceNoText.setText(invoiceNumber);

        // A new listener per bind captures this position; rebinding on recycle keeps it matching
        // the row shown.
        MyReportClickListener listener = new MyReportClickListener(this, position);
        holder.itemView.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return this.reports.size();
    }

    /**
     * Clears, then adds all, so the caller's list can change later without affecting the adapter.
     * A null list throws at addAll after the old data is already cleared.
     */
    public final void setReports(List<MyReportsData> list) {
        this.reports.clear();
        this.reports.addAll(list);
        // A full refresh, since rows may have been removed, added or changed in any mix.
        this.notifyDataSetChanged();
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public final class MyReportViewHolder extends RecyclerView.ViewHolder {

        public final TextView invoiceNoText;
        public final TextView labNoText;
        public final TextView statusText;
        public final TextView collectionDateText;
        public final TextView sourceText;
        public final TextView uhidText;
        public final TextView serviceNameText;

        public MyReportViewHolder(@NonNull View itemView) {
            super(itemView);

            // ButterKnife.bind runs before the explicit lookups that fill every field.
            ButterKnife.bind(this, itemView);
            this.serviceNameText = itemView.findViewById(R.id.tv_value_report_uhid);
            this.labNoText = itemView.findViewById(R.id.tv_value_report_lab_no);
            this.collectionDateText = itemView.findViewById(R.id.tv_value_sample_collection_date);
            this.sourceText = itemView.findViewById(R.id.tv_value_source);
            this.statusText = itemView.findViewById(R.id.status);
            this.uhidText = itemView.findViewById(R.id.tv_value_uhid);
            this.invoiceNoText = itemView.findViewById(R.id.tv_value_invoice_num);
        }
    }
}
