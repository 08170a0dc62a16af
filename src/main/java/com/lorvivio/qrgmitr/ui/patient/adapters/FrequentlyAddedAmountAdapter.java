/*
 * Lists preset wallet top-up amounts as tappable rows. Each row shows its amount as text and gets
 * an AdapterClickListener built from its position, the number 6 and this adapter. The constructor
 * takes a WalletAmountListener and stores it as the AmountSelectListener field.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.FrequentlyAddedAmounts;
import com.lorvivio.qrgmitr.ui.doctor.adapters.AdapterClickListener;
import com.lorvivio.qrgmitr.ui.patient.activities.WalletAmountListener;

import java.util.ArrayList;

public final class FrequentlyAddedAmountAdapter extends RecyclerView.Adapter<FrequentlyAddedAmountAdapter.AmountViewHolder> {

    public final ArrayList<FrequentlyAddedAmounts> amounts;

    /**
     * Assigned from the constructor's WalletAmountListener, so that type must be a subtype of
     * AmountSelectListener.
     */
    public final AmountSelectListener listener;

    public FrequentlyAddedAmountAdapter(ArrayList<FrequentlyAddedAmounts> amounts,
                                        WalletAmountListener listener) {
        this.amounts = amounts;
        this.listener = listener;
    }

    public final class AmountViewHolder extends RecyclerView.ViewHolder {
        public final TextView amountText;

        public AmountViewHolder(View itemView) {
            super(itemView);
            amountText = (TextView) itemView.findViewById(R.id.tv_w_amount);
        }
    }


    @Override
    public FrequentlyAddedAmountAdapter.AmountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recently_added_amount_view, parent, false);
        return new AmountViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FrequentlyAddedAmountAdapter.AmountViewHolder holder, int position) {
        // When the list or the element is null, getAmount is not called.
        String amount = String.valueOf(amounts != null && amounts.get(position) != null ?
                amounts.get(position).getAmount() : null);

        holder.amountText.setText(amount);
        holder.itemView.setOnClickListener(new AdapterClickListener(position, 6, this));
    }

    @Override
    public int getItemCount() {
        return amounts.size();
    }

    /**
     * Receives the chosen amount as a string.
     */
    public interface AmountSelectListener {
        void onAmountSelected(String amount);
    }
}
