/*
 * Shows payment history rows in a RecyclerView. Each bind reads one PaymentHistoryData from the
 * payments list, fills the row's text views, tags the row with its position and attaches a
 * PaymentHistoryClickListener for that position. The view type returned for every position is the
 * row layout resource, which onCreateViewHolder inflates directly.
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
import com.lorvivio.qrgmitr.models.patient.response.PaymentHistoryData;

import java.util.ArrayList;

public final class PaymentHistoryAdapter extends RecyclerView.Adapter<PaymentHistoryAdapter.PaymentViewHolder> {

    /**
     * Raw list: every entry must be a PaymentHistoryData, or the cast in onBindViewHolder throws
     * ClassCastException. No method here adds to it, so rows appear only once entries are placed
     * in this public field.
     */
    public final ArrayList payments = new ArrayList();
    public final Context context;

    public PaymentHistoryAdapter(Context context) {
        this.context = context;
    }


    /**
     * One layout for all rows, so RecyclerView keeps a single pool and any holder can be reused
     * for any position.
     */
    @Override
    public int getItemViewType(int position) {
        return R.layout.item_payment_history;
    }

    @NonNull
    @Override
    public PaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // the view type is the layout resource itself
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new PaymentViewHolder(itemView);
    }


    @Override
    public int getItemCount() {
        return payments.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentViewHolder holder, int position) {

        PaymentHistoryData payment = (PaymentHistoryData) this.payments.get(position);

        // A null or empty invoice number shows as "NA"; any other value is shown as it is.
        String string = org.apache.commons.lang3.StringUtils.isEmpty(payment.getInvoiceNumber()) ? "NA" : payment.getInvoiceNumber();
        holder.recNoText.setText(string);
        holder.uhidText.setText(payment.getuHID());
        holder.titleText.setText(payment.getTitle());
        holder.amountText.setText(payment.getAmount());
        holder.patientNameText.setText(payment.getPatientName());
        holder.transactionDateText.setText(payment.getTransactionOn());


        // rowView is the same object as itemView, so this tag carries the bound position on the
        // clicked view.
        holder.rowView.setTag(position);
        PaymentHistoryClickListener listener = new PaymentHistoryClickListener(this, position);
        holder.itemView.setOnClickListener(listener);
    }


    public final class PaymentViewHolder extends RecyclerView.ViewHolder {
        public final View rowView;
        public final TextView recNoText;
        public final TextView uhidText;
        public final TextView titleText;
        public final TextView amountText;
        public final TextView patientNameText;
        public final TextView transactionDateText;

        public PaymentViewHolder(View itemView) {
            super(itemView);
            this.rowView = itemView;

            ButterKnife.bind(this, itemView);

            recNoText = itemView.findViewById(R.id.tv_value_rec_no);
            uhidText = itemView.findViewById(R.id.tv_value_uhid);
            titleText = itemView.findViewById(R.id.tv_value_title_status);
            amountText = itemView.findViewById(R.id.tv_value_amount);
            patientNameText = itemView.findViewById(R.id.tv_value_patient_name);
            transactionDateText = itemView.findViewById(R.id.tv_value_transaction_date);
        }
    }
}
