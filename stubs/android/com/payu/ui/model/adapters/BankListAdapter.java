// Stand-in for the payment SDK's bank list adapter (the SDK is not served): the banks as lines of
// text, narrowed by a search.
package com.payu.ui.model.adapters;

import android.app.Activity;

import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentState;
import com.payu.base.models.PaymentType;

import java.util.ArrayList;

public class BankListAdapter extends TextRowsAdapter {

    private final ArrayList<PaymentOption> allBanks;
    /** The selected row, -1 for none. */
    public int selectedPosition = -1;
    public final ItemObserver itemObserver = this::notifyItemChanged;

    /** Told of bank choices. */
    public interface BankItemClickListener {
    }

    public interface ItemObserver {
        void onItemChanged(int position);
    }

    public BankListAdapter(Activity activity, BankItemClickListener listener, PaymentType paymentType,
                           ArrayList<PaymentOption> banks, PaymentState paymentState) {
        super(new ArrayList<>(banks));
        allBanks = banks;
    }

    /** Shows all banks again. */
    public void refresh() {
        options = new ArrayList<>(allBanks);
        notifyDataSetChanged();
    }

    /** Narrows the list to the banks whose name holds the query. */
    public static class PaymentOptionFilter {
        private final BankListAdapter adapter;

        public PaymentOptionFilter(BankListAdapter adapter) {
            this.adapter = adapter;
        }

        public void filter(String query) {
            ArrayList<PaymentOption> found = new ArrayList<>();
            for (PaymentOption bank : adapter.allBanks) {
                String name = bank.getBankName();
                if (query == null || (name != null && name.toLowerCase().contains(query.toLowerCase()))) {
                    found.add(bank);
                }
            }
            adapter.options = found;
            adapter.notifyDataSetChanged();
        }
    }
}
