/*
 * Applies LiveData updates to the net banking fragment's search and bank list UI, with caseId
 * choosing one of six branches. The branches set up the add-new header for UPI ID entry, build a
 * BankListAdapter from each non-null list and attach it to the recycler, and control whether the
 * SearchView is iconified. Others refresh that adapter, clear its selection, or re-run the
 * fragment's search button margin adjustment. Case 1 replaces the fragment's bankAdapter field, so
 * the refresh and clear-selection cases here, and the filter branch of
 * NetBankingSearchAndCurrencyObserver, act on whichever adapter was built last.
 */
package com.payu.ui.view.fragments;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.payu.ui.StringResources;
import com.payu.ui.model.adapters.BankListAdapter;

import java.util.ArrayList;

public final class SearchFragmentObserver implements Observer {
    public final int caseId;
    public final NetBankingFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.caseId;
        NetBankingFragment netBankingFragment = this.fragment;
        switch (i) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int i2 = NetBankingFragment.defaultValue;
                // True sets the header texts to the UPI ID prompt and its secondary line, then
                // hides the details line; false only hides the header.
                if (booleanValue) {
                    View view = netBankingFragment.addNewCardHeader;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                    TextView textView = netBankingFragment.savedOptionText;
                    if (textView != null) {
                        Context context = netBankingFragment.getContext();
                        textView.setText(context == null ? null : context.getString(StringResources.payu_pay_by_upi_id));
                    }
                    TextView textView2 = netBankingFragment.savedOptionDetailsText;
                    if (textView2 != null) {
                        Context context2 = netBankingFragment.getContext();
                        textView2.setText(context2 == null ? null : context2.getString(StringResources.payu_or_phone_number));
                    }
                    // The details text was just set, and is now hidden, so it keeps the
                    // phone-number string while invisible.
                    View view2 = netBankingFragment.savedOptionDetailsText;
                    if (view2 != null) {
                        view2.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                View view3 = netBankingFragment.addNewCardHeader;
                if (view3 != null) {
                    view3.setVisibility(View.GONE);
                    return;
                }
                return;
            case 1:
                ArrayList arrayList = (ArrayList) obj;
                int i3 = NetBankingFragment.defaultValue;
                if (arrayList != null) {
                    // Each non-null list produces a fresh adapter that replaces bankAdapter and
                    // takes the fragment's current paymentType and paymentState; a null list keeps
                    // the old adapter.
                    BankListAdapter bankListAdapter = netBankingFragment.bankAdapter = new BankListAdapter(netBankingFragment.getActivity(), netBankingFragment, netBankingFragment.paymentType, arrayList, netBankingFragment.paymentState);
                    RecyclerView recyclerView = netBankingFragment.allBanksRecycler;
                    if (recyclerView != null) {
                        recyclerView.setAdapter(bankListAdapter);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                Boolean it = (Boolean) obj;
                NetBankingFragment netBankingFragment2 = this.fragment;
                SearchView searchView = netBankingFragment2.searchView;
                if (searchView != null) {
                    // True collapses the SearchView to its icon, and false expands it.
                    searchView.setIconified(it.booleanValue());
                    return;
                }
                return;
            case 3:
                // Runs on any value, including null, because obj is never read.
                BankListAdapter bankListAdapter2 = netBankingFragment.bankAdapter;
                if (bankListAdapter2 != null) {
                    bankListAdapter2.refresh();
                    return;
                }
                return;
            case 4:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                int i5 = NetBankingFragment.defaultValue;
                if (booleanValue2) {
                    BankListAdapter bankListAdapter3 = netBankingFragment.bankAdapter;
                    if (bankListAdapter3 != null) {
                        // clear the selection and update the previously selected item
                        int previousPosition = bankListAdapter3.selectedPosition;
                        bankListAdapter3.selectedPosition = -1;
                        bankListAdapter3.itemObserver.onItemChanged(previousPosition);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Any caseId other than 0 to 4 ignores the value and re-runs
                // adjustSearchButtonMargin.
                int i6 = NetBankingFragment.defaultValue;
                netBankingFragment.adjustSearchButtonMargin();
                return;
        }
    }

    public SearchFragmentObserver(NetBankingFragment netBankingFragment, int i) {
        this.caseId = i;
        this.fragment = netBankingFragment;
    }
}
