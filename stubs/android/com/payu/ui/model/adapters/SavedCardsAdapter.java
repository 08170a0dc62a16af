// Stand-in for the payment SDK's saved cards adapter (the SDK is not served): the cards as lines
// of text, either the saved ones or the ones being managed.
package com.payu.ui.model.adapters;

import android.content.Context;

import com.payu.base.models.PaymentMode;
import com.payu.ui.viewmodel.AmountViewModel;

import java.util.ArrayList;

public class SavedCardsAdapter extends TextRowsAdapter {

    public ArrayList<PaymentMode> displayedCards;
    public boolean manageMode;

    /** Told of card choices. */
    public interface Callback {
    }

    public SavedCardsAdapter(Context context, AmountViewModel viewModel, Callback callback, ArrayList<PaymentMode> cards) {
        super(cards);
        displayedCards = cards;
    }

    /** Shows the cards in options again. */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }
}
