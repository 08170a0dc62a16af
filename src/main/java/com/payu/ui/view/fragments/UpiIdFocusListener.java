/*
 * Reacts to the search field losing focus by publishing state to NetBankingViewModel. When the
 * field has text, it sets the input-entered flag; when empty, it raises the empty, hide-error and
 * reset flags and sets a wrap-content width.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;

import com.payu.ui.viewmodel.NetBankingViewModel;

public final class UpiIdFocusListener implements View.OnFocusChangeListener {
    public final NetBankingFragment fragment;

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        // Only focus loss acts; gaining focus does nothing.
        if (!z) {
            NetBankingFragment netBankingFragment = this.fragment;
            NetBankingViewModel netBankingViewModel = netBankingFragment.fragmentViewModel;
            if (netBankingViewModel != null) {
                EditText editText = netBankingFragment.searchEditText;
                if (String.valueOf(editText == null ? null : editText.getText()).length() > 0) {
                    netBankingViewModel.inputEnteredLiveData.setValue(Boolean.TRUE);
                } else {
                    MutableLiveData<Boolean> inputEmptyLiveData = netBankingViewModel.inputEmptyLiveData;
                    Boolean value = Boolean.TRUE;
                    inputEmptyLiveData.setValue(value);
                    // -2 equals ViewGroup.LayoutParams.WRAP_CONTENT, which case 4 of
                    // NetBankingSearchAndCurrencyObserver writes into the search view's width.
                    netBankingViewModel.widthLiveData.setValue(-2);
                    netBankingViewModel.hideErrorLiveData.setValue(value);
                    netBankingViewModel.resetLiveData.setValue(value);
                }
            }
        } else {
            int i2 = NetBankingFragment.defaultValue;
        }
    }

    public UpiIdFocusListener(NetBankingFragment netBankingFragment) {
        this.fragment = netBankingFragment;
    }
}
