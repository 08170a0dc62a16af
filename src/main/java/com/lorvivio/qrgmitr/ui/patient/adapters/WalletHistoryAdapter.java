/*
 * Shows wallet transactions in a RecyclerView. Each bind formats the amount and fills the id, date
 * and description. It then picks a direction icon from the transaction type id, and a status icon
 * and text colour from the status string. Because holders are recycled, the bind first resets the
 * status icon and colour to the row's original values and clears the direction icon for unknown
 * types, so no row shows another row's state.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.HistoryData;
import com.lorvivio.qrgmitr.ui.patient.activities.WalletActivity;

import java.util.List;

public final class WalletHistoryAdapter extends RecyclerView.Adapter<WalletHistoryAdapter.TransactionViewHolder> {
    public final Context context;
    /**
     * Held by reference, so size and contents are read live on each call.
     */
    public final List<HistoryData> historyList;

    /**
     * Takes the wallet screen but stores it as a plain Context for loading drawables and colours.
     */
    public WalletHistoryAdapter(WalletActivity context, List<HistoryData> historyList) {
        this.context = context;
        this.historyList = historyList;
    }

    @NonNull
    @Override
    public TransactionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.transaction_view, viewGroup, false);
        return new TransactionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionViewHolder holder, int position) {
        // Short code, a space, the rupee sign and the amount; for example, short code "X" and
        // amount 250 give "X ₹250".
        String price = this.historyList.get(position).getShortCode() + " ₹" + this.historyList.get(position).getAmount();
        holder.amountText.setText(price);

        String orderId = this.historyList.get(position).getTransactionNo();
        holder.orderIdText.setText(orderId);

        // The same transaction date fills both the pay-date and the time-date views.
        String time = this.historyList.get(position).getTransactionDate();
        holder.payDateText.setText(time);

        String time1 = this.historyList.get(position).getTransactionDate();
        holder.timeDateText.setText(time1);

        String description = this.historyList.get(position).getTransactionDescription();
        holder.paymentFromText.setText(description);

        // Type id 2 shows the send icon and 1 the received icon; any other id clears it.
        if (this.historyList.get(position).getfK_TransactionTypeId() == 2) {
            holder.debitedIcon.setImageResource(R.drawable.payment_send);
        } else if (this.historyList.get(position).getfK_TransactionTypeId() == 1) {
            holder.debitedIcon.setImageResource(R.drawable.payment_received);
        } else {
            holder.debitedIcon.setImageDrawable(null);
        }

        // The status string itself is this view's text, styled below.
        String paymentType = this.historyList.get(position).getTransactionStatus();
        holder.debitedFromText.setText(paymentType);

        String status = this.historyList.get(position).getTransactionStatus();
        // Reset before the switch, so a null or unlisted status shows no icon and the layout's
        // default colour instead of a recycled row's.
        holder.statusIcon.setImageDrawable(null);
        holder.debitedFromText.setTextColor(holder.defaultStatusColors);
        if (status != null) {
            // Exact, case-sensitive match on the status: "Success" matches, but "success" falls
            // through with the defaults set above.
            switch (status) {
                case "Success": {
                    // A successful type 2 row gets the white icon and white text; other successful
                    // rows use the green success styling.
                    if (this.historyList.get(position).getfK_TransactionTypeId() == 2) {
                        holder.statusIcon.setImageDrawable(context.getDrawable(R.drawable.white_radius));
                        holder.debitedFromText.setTextColor(context.getColor(R.color.white));
                    } else {
                        holder.statusIcon.setImageDrawable(context.getDrawable(R.drawable.e_success));
                        holder.debitedFromText.setTextColor(context.getColor(R.color.green));
                    }
                }
                break;
                case "Failed": {
                    holder.statusIcon.setImageDrawable(context.getDrawable(R.drawable.e_failed));
                    holder.debitedFromText.setTextColor(context.getColor(R.color.red));
                }
                break;
                // Pending and Cancelled share the same icon and red text.
                case "Pending": {
                    holder.statusIcon.setImageDrawable(context.getDrawable(R.drawable.e_cancelled));
                    holder.debitedFromText.setTextColor(context.getColor(R.color.red));
                }
                break;
                case "Cancelled": {
                    holder.statusIcon.setImageDrawable(context.getDrawable(R.drawable.e_cancelled));
                    holder.debitedFromText.setTextColor(context.getColor(R.color.red));

                }
                break;
                // Received uses the same green styling as a successful row whose type is not 2.
                case "Received": {
                    holder.statusIcon.setImageDrawable(context.getDrawable(R.drawable.e_success));
                    holder.debitedFromText.setTextColor(context.getColor(R.color.green));
                }
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.historyList.size();
    }

    public static final class TransactionViewHolder extends RecyclerView.ViewHolder {
        public final TextView amountText;
        public final TextView orderIdText;
        public final TextView payDateText;
        public final TextView timeDateText;
        public final TextView paymentFromText;
        public final TextView debitedFromText;
        public final ImageView debitedIcon;
        public final ImageView statusIcon;
        /**
         * Captured from the freshly inflated view before any bind changes it, so it holds the
         * layout's own colours for resetting.
         */
        private final ColorStateList defaultStatusColors;


        public TransactionViewHolder(@NonNull View itemView) {
            super(itemView);

            amountText = itemView.findViewById(R.id.tv_payed_amount);
            paymentFromText = itemView.findViewById(R.id.tv_payment_from);
            orderIdText = itemView.findViewById(R.id.tv_order_id);
            payDateText = itemView.findViewById(R.id.tv_pay_date_time);
            timeDateText = itemView.findViewById(R.id.tv_time_date);
            debitedFromText = itemView.findViewById(R.id.tv_debited_from);
            defaultStatusColors = debitedFromText.getTextColors();
            debitedIcon = itemView.findViewById(R.id.im_debited);
            statusIcon = itemView.findViewById(R.id.im_status_icon);
        }
    }
}
