// Part of the payment SDK stand-in (the SDK is not served): the list adapters' shared form, one
// line of text per payment option or mode.
package com.payu.ui.model.adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;

import java.util.ArrayList;

abstract class TextRowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The rows: payment options or modes. */
    public ArrayList<? extends PaymentOption> options;

    TextRowsAdapter(ArrayList<? extends PaymentOption> options) {
        this.options = options == null ? new ArrayList<>() : options;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PaymentOption option = options.get(position);
        String text = option instanceof PaymentMode && ((PaymentMode) option).getType() != null
                ? ((PaymentMode) option).getType().name() : option.getBankName();
        ((TextView) holder.itemView).setText(text);
    }
}
