/*
 * Lists a doctor's billable services, each with its name and a charge formatted to two decimals
 * and prefixed with the Rs_symbol string.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.InflateJsonHelpers;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.GetDoctorFeesData;

import java.util.ArrayList;
import java.util.Locale;

public final class PaymentServiceAdapter extends RecyclerView.Adapter {
    public final ArrayList<GetDoctorFeesData> services;

    /**
     * Captured from the parent in onCreateViewHolder; onBindViewHolder needs it for the currency
     * string, and RecyclerView creates a holder before binding it.
     */
    public Context context;

    public PaymentServiceAdapter(ArrayList<GetDoctorFeesData> services) {
        this.services = services;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = InflateJsonHelpers.inflateItem(parent, R.layout.payment_service_row, parent, false);
        context = parent.getContext();
        return new ServiceViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServiceViewHolder serviceViewHolder = (ServiceViewHolder) holder;
        String name = services.get(position).getServiceName();
        serviceViewHolder.serviceNameText.setText(name);
        // intValue drops any fraction before formatting, so an amount of 499.75 shows as 499.00;
        // Locale.US keeps the decimal separator a dot whatever the device locale. A null amount
        // throws NullPointerException.
        String charges = String.format(Locale.US, "%.2f", (float) services.get(position).getServiceAmount().intValue());
        charges = context.getString(R.string.Rs_symbol) + charges;
        serviceViewHolder.serviceChargesText.setText(charges);
    }

    @Override
    public final int getItemCount() {
        return services.size();
    }

    public final class ServiceViewHolder extends RecyclerView.ViewHolder {
        public final TextView serviceNameText;
        public final TextView serviceChargesText;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            serviceNameText = itemView.findViewById(R.id.tv_service_name);
            serviceChargesText = itemView.findViewById(R.id.tv_service_charges);
        }
    }
}
