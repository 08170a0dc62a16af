/*
 * Opens the detail screen for one payment history row when it is tapped, provided a network
 * connection is available. The row is looked up by the position captured at construction, so the
 * adapter's payments list must still hold that row at that index when the tap happens.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.content.Intent;
import android.view.View;

import com.lorvivio.qrgmitr.models.patient.response.PaymentHistoryData;
import com.lorvivio.qrgmitr.ui.patient.activities.PaymentHistoryActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.PaymentHistoryDetailActivity;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class PaymentHistoryClickListener implements View.OnClickListener {
    public final PaymentHistoryAdapter adapter;
    public final int position;

    public PaymentHistoryClickListener(PaymentHistoryAdapter paymentHistoryAdapter, int i) {
        this.adapter = paymentHistoryAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // The payment id and transaction id go out as the payment_id and txn_id extras. Without a
        // network, the adapter's context is cast to PaymentHistoryActivity, so the adapter must be
        // built with that activity.
        if (AppUtils.isNetworkAvailable(this.adapter.context)) {
            Intent intent = new Intent(this.adapter.context, PaymentHistoryDetailActivity.class);
            intent.putExtra("payment_id", ((PaymentHistoryData) this.adapter.payments.get(this.position)).getId());
            intent.putExtra("txn_id", ((PaymentHistoryData) this.adapter.payments.get(this.position)).getTransactionID());
            this.adapter.context.startActivity(intent);
            return;
        }
        ((PaymentHistoryActivity) this.adapter.context).showNoInternetDialog();
    }
}
