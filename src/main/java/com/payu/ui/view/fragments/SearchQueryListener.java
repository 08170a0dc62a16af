/*
 * Forwards every SearchView text change to the net banking fragment's updateSearchResults, passing
 * false as the second argument.
 */
package com.payu.ui.view.fragments;

import androidx.appcompat.widget.SearchView;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final NetBankingFragment fragment;

    public SearchQueryListener(NetBankingFragment netBankingFragment) {
        this.fragment = netBankingFragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets the SearchView carry out its default submit action.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        fragment.updateSearchResults(newText, false);
        return true;
    }
}
