/*
 * Searchable RecyclerView adapter of surgery services. A copy of the starting list is kept in
 * allSurgeries, and the filter rebuilds the shown surgeries list from that copy, so an earlier
 * search never narrows a later one. Each row shows a service name, and clicks go through
 * AdapterClickListener with kind 0, which reports the row's id and name to ServiceSelectListener.
 * The list passed to the constructor is itself the shown list, and every filter run clears and
 * refills it.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.doctor.response.DrSurgeryPojo;

import java.util.ArrayList;
import java.util.List;

public final class SurgeryAdapter extends RecyclerView.Adapter implements Filterable {
    public final ServiceSelectListener listener;
    public final List<DrSurgeryPojo> surgeries;
    public final ArrayList<DrSurgeryPojo> allSurgeries;
    public final Filter filter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence keyword) {
            List list = new ArrayList();
            // A null or empty keyword brings back every item from the copy.
            if (keyword == null || keyword.length() == 0) {
                list.addAll(allSurgeries);
            } else {
                // Matching is a case-insensitive substring test on the trimmed keyword: " KNEE"
                // matches "Total knee replacement".
                keyword = keyword.toString().toLowerCase().trim();
                for (DrSurgeryPojo drSurgeryPojo : allSurgeries) {
                    if (drSurgeryPojo.getServiceName().toLowerCase().contains(keyword)) {
                        list.add(drSurgeryPojo);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = list;
            return results;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Under Android's Filter, performFiltering runs on a worker thread and only builds a
            // new list; the shown list changes here, on the UI thread, before the rows are
            // refreshed.
            surgeries.clear();
            surgeries.addAll((List) filterResults.values);
            notifyDataSetChanged();
        }
    };

    public SurgeryAdapter(List<DrSurgeryPojo> surgeries, ServiceSelectListener listener) {
        this.surgeries = surgeries;
        this.listener = listener;
        // The copy is taken once, so items added to the caller's list after construction cannot be
        // found by a search.
        allSurgeries = new ArrayList<DrSurgeryPojo>(surgeries);
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServiceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.example_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServiceViewHolder actualHolder = (ServiceViewHolder) holder;
        actualHolder.nameView.setText(surgeries.get(position).getServiceName());
        holder.itemView.setOnClickListener(new AdapterClickListener(position, 0, SurgeryAdapter.this));
    }

    @Override
    public int getItemCount() {
        return surgeries.size();
    }

    public interface ServiceSelectListener {
        void onServiceSelected(int id, String name);
    }

    public final class ServiceViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public ServiceViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_advice_name);
        }
    }
}
