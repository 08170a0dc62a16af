/*
 * Renders a report's details as key/value rows, one my_report_detail_row per MyReportsDetailModel
 * in details.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.MyReportsDetailModel;

import java.util.ArrayList;

public final class ReportDetailAdapter extends RecyclerView.Adapter<ReportDetailAdapter.ReportDetailViewHolder> {

    /**
     * Starts empty and has no setter here. Entries go straight into this public list, and
     * RecyclerView picks them up after a notify call on the adapter.
     */
    public final ArrayList<MyReportsDetailModel> details = new ArrayList<>();

    @NonNull
    @Override
    public ReportDetailViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_report_detail_row, viewGroup, false);
        return new ReportDetailViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ReportDetailViewHolder holder, int position) {
        // Both texts are set on every bind, so recycled rows never show stale values; a null key
        // or value clears the text.
        String key = details.get(position).getKey();
        holder.keyText.setText(key);

        String value = details.get(position).getValue();
        holder.valueText.setText(value);
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    /**
     * Inner class, so each holder references its adapter; ButterKnife.bind runs before the two
     * explicit lookups.
     */
    public final class ReportDetailViewHolder extends RecyclerView.ViewHolder {
        public final TextView keyText;
        public final TextView valueText;

        public ReportDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            keyText = itemView.findViewById(R.id.report_detail_key);
            valueText = itemView.findViewById(R.id.report_detail_value);
        }
    }
}
