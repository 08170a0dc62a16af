/*
 * Receives the wallet transaction history, keeps the whole reply on the activity and sorts its
 * entries into two lists by transaction type. It then shows every entry through
 * WalletHistoryAdapter, or shows the empty-state text. View references are null-checked before
 * each use, so a missing list or text view is simply skipped. Errors go to the activity's message
 * dialog.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import com.lorvivio.qrgmitr.backend.patient.WalletRequests;
import com.lorvivio.qrgmitr.models.patient.response.TransactionHstoryPojo;
import com.lorvivio.qrgmitr.ui.patient.adapters.WalletHistoryAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

public final class WalletHistoryCallback implements WalletRequests.TransactionHistoryCallback {
    public final WalletActivity activity;

    public WalletHistoryCallback(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(TransactionHstoryPojo transactionHstoryPojo) {
        activity.transactionHistory = transactionHstoryPojo;
        if (activity.allHistory != null) {
            activity.allHistory.clear();
        }
        if (activity.filteredHistory != null) {
            activity.filteredHistory.clear();
        }
        // Entries of type 2 go to allHistory and entries of type 1 or 6 go to filteredHistory. Any
        // other type lands in neither; a type 3 entry, for example, appears only in the adapter's
        // full list.
        if (transactionHstoryPojo.getHistoryData().size() > 0) {
            for (int i = 0; i < transactionHstoryPojo.getHistoryData().size(); i++) {
                if (transactionHstoryPojo.getHistoryData().get(i).getfK_TransactionTypeId() == 2) {
                    activity.allHistory.add(transactionHstoryPojo.getHistoryData().get(i));
                } else if (transactionHstoryPojo.getHistoryData().get(i).getfK_TransactionTypeId() == 1
                        || transactionHstoryPojo.getHistoryData().get(i).getfK_TransactionTypeId() == 6) {
                    activity.filteredHistory.add(transactionHstoryPojo.getHistoryData().get(i));
                }
            }
            if (activity.transactionList != null)
                activity.transactionList.setVisibility(View.VISIBLE);
            if (activity.noDataText != null)
                activity.noDataText.setVisibility(View.GONE);
            // The adapter gets the full unsorted list, not either of the two lists built above.
            WalletHistoryAdapter historyAdapter = new WalletHistoryAdapter(activity, transactionHstoryPojo.getHistoryData());
            if (activity.transactionList != null) {
                androidx.core.os.InlineHelpers.setLinearLayout(LinearLayoutManager.VERTICAL, activity.transactionList);
            }
            if (activity.transactionList != null) {
                activity.transactionList.setAdapter(historyAdapter);
            }
        } else {
            // An empty history hides the list and shows the no-data text, and the two lists stay
            // cleared.
            if (activity.transactionList != null)
                activity.transactionList.setVisibility(View.GONE);
            if (activity.noDataText != null)
                activity.noDataText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onError(String message) {
        int defaultValue = WalletActivity.DEFAULT_VALUE;
        activity.showMessageDialog(String.valueOf(message), false);
    }
}
