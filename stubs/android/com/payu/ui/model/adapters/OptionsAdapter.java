// Stand-in for the payment SDK's quick options adapter (the SDK is not served): the options as
// lines of text, with the amount they show.
package com.payu.ui.model.adapters;

import android.app.Activity;

import com.payu.base.models.PaymentOption;
import com.payu.ui.viewmodel.AmountViewModel;

import java.util.ArrayList;

public class OptionsAdapter extends TextRowsAdapter {

    private final ArrayList<PaymentOption> allOptions;
    public Integer amountVisibility;
    public String amountText;
    public String amountLbl;

    /** Told of quick option choices. */
    public interface QuickOptionClickListener {
    }

    public OptionsAdapter(Activity activity, QuickOptionClickListener listener, ArrayList<PaymentOption> options,
                          AmountViewModel viewModel) {
        super(options == null ? null : new ArrayList<>(options));
        allOptions = options == null ? new ArrayList<>() : options;
    }

    /** Narrows the list to the options whose name holds the query. */
    public static class SearchableFilter {
        private final OptionsAdapter adapter;

        public SearchableFilter(OptionsAdapter adapter) {
            this.adapter = adapter;
        }

        public void filter(String query) {
            ArrayList<PaymentOption> found = new ArrayList<>();
            for (PaymentOption option : adapter.allOptions) {
                String name = option.getBankName();
                if (query == null || (name != null && name.toLowerCase().contains(query.toLowerCase()))) {
                    found.add(option);
                }
            }
            adapter.options = found;
            adapter.notifyDataSetChanged();
        }
    }
}
