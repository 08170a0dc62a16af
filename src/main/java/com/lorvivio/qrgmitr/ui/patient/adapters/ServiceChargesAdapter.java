/*
 * RecyclerView adapter that lists doctor service charges, one GetDoctorFeesData entry per row.
 * onCreateViewHolder inflates the row layout and captures the parent's context. onBindViewHolder
 * needs that context to read the prefix string resource and show the name and the formatted
 * amount.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.GetDoctorFeesData;

import java.util.ArrayList;

public final class ServiceChargesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Holds the amount of whichever row was bound most recently; it starts at 0 before any bind.
     */
    public int selectedAmount = 0;
    public final ArrayList<GetDoctorFeesData> services;

    public interface ServiceClickListener {
    }

    public final class ServiceViewHolder extends RecyclerView.ViewHolder {
        public final TextView serviceChargesView;
        public final TextView serviceNameView;

        public ServiceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.serviceNameView = (TextView) view.findViewById(R.id.tv_service_name);
            this.serviceChargesView = (TextView) view.findViewById(R.id.tv_service_charges);
        }
    }

    /**
     * The list is kept by reference, so later changes to it show up once the adapter is notified.
     */
    public ServiceChargesAdapter(ArrayList<GetDoctorFeesData> arrayList, ServiceClickListener serviceClickListener) {
        this.services = arrayList;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ServiceViewHolder serviceViewHolder = (ServiceViewHolder) viewHolder;
        ArrayList<GetDoctorFeesData> arrayList = this.services;
        String serviceName = arrayList.get(i).getServiceName();
        serviceViewHolder.serviceNameView.setText(serviceName);
        this.selectedAmount = arrayList.get(i).getServiceAmount();
        // The amount is printed as the prefix resource, then the integer, then a literal ".00"; an
        // amount of 500 renders as the prefix followed by "500.00".
        serviceViewHolder.serviceChargesView.setText(this.context.getString(R.string.Rs_symbol) + this.selectedAmount + ".00");
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = androidx.appcompat.widget.InflateJsonHelpers.inflateItem(viewGroup, R.layout.payment_service_row, viewGroup, false);
        // context must be set here before any bind, since onBindViewHolder builds the charge text
        // from it.
        this.context = viewGroup.getContext();
        return new ServiceViewHolder(inflate);
    }

    @Override
    public final int getItemCount() {
        return this.services.size();
    }
}
