/*
 * Copies an amount tapped in the frequently added amounts list into AddAmountToWalletActivity's
 * amount input. If the activity's amountInput field is still null, the tap is ignored.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.widget.TextView;

import com.lorvivio.qrgmitr.ui.patient.adapters.FrequentlyAddedAmountAdapter;

public final class WalletAmountListener implements FrequentlyAddedAmountAdapter.AmountSelectListener {
    public final AddAmountToWalletActivity activity;

    public WalletAmountListener(AddAmountToWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAmountSelected(String selectedAmount) {
        TextView textView = this.activity.amountInput;
        if (textView != null) {
            textView.setText(selectedAmount);
        }
    }
}
