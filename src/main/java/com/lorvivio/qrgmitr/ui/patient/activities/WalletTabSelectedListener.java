/*
 * Switches the wallet history list when a tab is chosen. Tab 0 shows
 * transactionHistory.getHistoryData(), tab 1 shows allHistory and tab 2 shows filteredHistory. A
 * non-empty source makes transactionList visible, hides noDataText and binds a new
 * WalletHistoryAdapter over a vertical linear layout. An empty source hides the list and shows
 * noDataText. The views are null-checked on every use but the history sources are not, so each
 * source must be non-null before its tab is selected.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.lorvivio.qrgmitr.ui.patient.adapters.WalletHistoryAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

public final class WalletTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final WalletActivity activity;
    public WalletTabSelectedListener(WalletActivity activity) {
        this.activity = activity;
    }
    /**
     * Only onTabSelected acts on a tab; the other two callbacks are empty.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {

        // Positions other than 0, 1 and 2 match no case and leave the list as it is.
        switch (tab.getPosition()) {
            case 0:
                if (activity.transactionHistory.getHistoryData().size() > 0) {
                    if (activity.transactionList != null) {
                        activity.transactionList.setVisibility(View.VISIBLE);
                    }
                    if (activity.noDataText != null) {
                        activity.noDataText.setVisibility(View.GONE);
                    }
                    // A new adapter is built on every selection, so the list is bound to the
                    // source again each time the tab is chosen.
                    WalletHistoryAdapter walletHistoryAdapter = new WalletHistoryAdapter(activity, activity.transactionHistory.getHistoryData());

                    if (activity.transactionList != null) {
                        // A RecyclerView shows nothing without a layout manager, so one is set
                        // before the adapter on each selection.
                        androidx.core.os.InlineHelpers.setLinearLayout(LinearLayoutManager.VERTICAL, activity.transactionList);
                    }

                    if(activity.transactionList != null) {
                        activity.transactionList.setAdapter(walletHistoryAdapter);
                    }


                } else {
                    // An empty source hides the list but leaves its previous adapter attached.
                    if (activity.transactionList != null) {
                        activity.transactionList.setVisibility(View.GONE);
                    }
                    if (activity.noDataText != null) {
                        activity.noDataText.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 1:
                if (activity.allHistory.size() > 0) {
                    if (activity.transactionList != null) {
                        activity.transactionList.setVisibility(View.VISIBLE);
                    }
                    if (activity.noDataText != null) {
                        activity.noDataText.setVisibility(View.GONE);
                    }
                    // Tabs 1 and 2 pass the activity's own list to the adapter, whereas tab 0
                    // passes whatever getHistoryData() returns.
                    WalletHistoryAdapter walletHistoryAdapter = new WalletHistoryAdapter(activity, activity.allHistory);
                    if (activity.transactionList != null) {
                        androidx.core.os.InlineHelpers.setLinearLayout(LinearLayoutManager.VERTICAL, activity.transactionList);
                    }
                    if (activity.transactionList != null) {
                        activity.transactionList.setAdapter(walletHistoryAdapter);
                    }
                }
                else {
                    if (activity.transactionList != null) {
                        activity.transactionList.setVisibility(View.GONE);
                    }
                    if (activity.noDataText != null) {
                        activity.noDataText.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 2:
                // An empty filteredHistory shows noDataText; it does not fall back to allHistory.
                if (activity.filteredHistory.size() > 0) {
                    if (activity.transactionList != null) {
                        activity.transactionList.setVisibility(View.VISIBLE);
                    }
                    if (activity.noDataText != null) {
                        activity.noDataText.setVisibility(View.GONE);
                    }
                    WalletHistoryAdapter walletHistoryAdapter = new WalletHistoryAdapter(activity, activity.filteredHistory);
                    if (activity.transactionList != null) {
                        androidx.core.os.InlineHelpers.setLinearLayout(LinearLayoutManager.VERTICAL, activity.transactionList);
                    }
                    if (activity.transactionList != null) {
                        activity.transactionList.setAdapter(walletHistoryAdapter);
                    }
                }
                else {
                    if (activity.transactionList != null) {
                        activity.transactionList.setVisibility(View.GONE);
                    }
                    if (activity.noDataText != null) {
                        activity.noDataText.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }
}
