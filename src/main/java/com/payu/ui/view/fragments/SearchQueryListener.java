package com.payu.ui.view.fragments;

import androidx.appcompat.widget.SearchView;

/**
 * Keeps a reference to the fragment whose search view it serves.
 */
public final class SearchQueryListener implements SearchView.m {
    public final NetBankingFragment fragment;

    public SearchQueryListener(NetBankingFragment netBankingFragment) {
        this.fragment = netBankingFragment;
    }
}
