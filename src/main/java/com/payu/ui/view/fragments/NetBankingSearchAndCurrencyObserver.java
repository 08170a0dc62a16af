/*
 * Routes LiveData changes on the net banking screen to one of six behaviours, chosen by the caseId
 * fixed at construction, so one instance is registered for each observed stream. Each branch casts
 * the incoming value to the type its stream carries (Boolean, Integer or String). It then reads or
 * writes fields of the shared NetBankingFragment and skips any view that is still null. The
 * currency branch builds a display amount from the SDK-wide payment parameters plus the fragment's
 * additional charge. The options branch writes lists and flags into the fragment's
 * NetBankingViewModel LiveData fields.
 */
package com.payu.ui.view.fragments;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;
import com.payu.ui.DrawableResources;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.StringResources;
import com.payu.ui.model.adapters.BankListAdapter;
import com.payu.ui.model.adapters.OptionsAdapter;
import com.payu.ui.model.utils.PaymentUtils;
import com.payu.ui.viewmodel.NetBankingViewModel;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class NetBankingSearchAndCurrencyObserver implements Observer {
    /**
     * Selects the branch in onChanged: values 0 to 4 each have their own case, and any other value
     * falls to the search-filter default.
     */
    public final int caseId;
    public final NetBankingFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.caseId;
        // Only case 2 changes it, to View.VISIBLE, and only when its flag is false.
        int visibility = View.GONE;
        // Starts true and is cleared in case 3 when either UPI check fails, so upiEnabledLiveData
        // receives the AND of both checks.
        boolean z = true;
        NetBankingFragment netBankingFragment = this.fragment;
        switch (i) {
            case 0: {
                Boolean it = (Boolean) obj;
                int i3 = NetBankingFragment.defaultValue;
                // Focus is requested only on true; false leaves focus where it is, and a missing
                // edit text is ignored.
                if (it.booleanValue()) {
                    View editText = netBankingFragment.searchEditText;
                    if (editText != null) {
                        editText.requestFocus();
                    }
                }
                return;
            }
            case 1: {
                Boolean show = (Boolean) obj;
                int i4 = NetBankingFragment.defaultValue;
                // True fills in and shows the currency header; false only hides the header,
                // leaving its texts and icon as last set.
                if (show.booleanValue()) {
                    BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
                    String amountText = null;
                    Double parsedAmount;
                    PayUPaymentParams payUPaymentParams;
                    String amount;
                    if (apiLayer != null && (payUPaymentParams = apiLayer.getPayUPaymentParams()) != null && (amount = payUPaymentParams.getAmount()) != null) {
                        parsedAmount = StringsKt.toDoubleOrNull(amount);
                    } else {
                        parsedAmount = null;
                    }
                    Double valueOf;
                    if (parsedAmount == null) {
                        valueOf = null;
                    } else {
                        // Adds the fragment's extra charge: an amount of 100.0 with
                        // additionalCharge 2.5 gives 102.5. Unboxing is possible here because
                        // parsedAmount was checked for null.
                        valueOf = parsedAmount + netBankingFragment.additionalCharge;
                    }
                    View view = netBankingFragment.addNewCardHeader;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                    TextView titleText = netBankingFragment.savedOptionText;
                    if (titleText != null) {
                        Context context = netBankingFragment.getContext();
                        // Without an attached context the title is set to null rather than left
                        // unchanged.
                        titleText.setText(context == null ? null : context.getString(StringResources.payu_choose_currency_to_pay));
                    }
                    TextView detailsText = netBankingFragment.savedOptionDetailsText;
                    if (detailsText != null) {
                        Context context = netBankingFragment.getContext();
                        if (context != null) {
                            Object[] formatArgs = new Object[1];
                            // amountText stays null when no amount could be parsed, so
                            // PaymentUtils.formatAmount receives null in that case.
                            if (valueOf != null) {
                                amountText = valueOf.toString();
                            }
                            formatArgs[0] = PaymentUtils.formatAmount(amountText);
                            amountText = context.getString(StringResources.payu_equivalent_to_amount, formatArgs);
                        }
                        // amountText now holds the formatted sentence; when there is no context it
                        // was never assigned, so the details text is set to null.
                        detailsText.setText(amountText);
                    }
                    View view2 = netBankingFragment.savedOptionDetailsText;
                    if (view2 != null) {
                        view2.setVisibility(View.VISIBLE);
                    }
                    ImageView imageView = netBankingFragment.addIcon;
                    if (imageView != null) {
                        imageView.setImageResource(DrawableResources.payu_all_currencies);
                    }
                    ImageView imageView2 = netBankingFragment.rightArrow;
                    if (imageView2 != null) {
                        imageView2.setVisibility(View.GONE);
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
            }
            case 2: {
                Boolean show2 = (Boolean) obj;
                int i5 = NetBankingFragment.defaultValue;
                View view4 = netBankingFragment.searchViewLayout;
                // The mapping is inverse: true hides the search layout (GONE), and false shows it
                // (VISIBLE).
                if (show2.booleanValue()) {
                    if (view4 == null) {
                        return;
                    }
                } else {
                    if (view4 == null) {
                        return;
                    }
                    visibility = View.VISIBLE;
                }
                view4.setVisibility(visibility);
                return;
            }
            case 3: {
                // The observed value is not read; this re-publishes the view model's current
                // paymentOptions list, and does nothing when the payment type or the view model is
                // missing.
                PaymentType paymentType = netBankingFragment.paymentType;
                if (paymentType != null) {
                    NetBankingViewModel netBankingViewModel = netBankingFragment.fragmentViewModel;
                    if (netBankingViewModel != null) {
                        int ordinal = paymentType.ordinal();
                        MutableLiveData<ArrayList<PaymentOption>> optionsLiveData = netBankingViewModel.paymentOptionsLiveData;
                        ArrayList<PaymentOption> arrayList = netBankingViewModel.paymentOptions;
                        // Only the PaymentType constant with ordinal 2 gets UPI handling, and
                        // every other type publishes the unfiltered list. The check depends on the
                        // declaration order of PaymentType, so reordering its constants changes
                        // which type takes this path.
                        if (ordinal != 2) {
                            optionsLiveData.setValue(arrayList);
                            return;
                        }
                        // The three flags are set before the options list, and setValue dispatches
                        // synchronously, so observers of the list already see the new flag values.
                        netBankingViewModel.upiAvailableLiveData.setValue(Boolean.valueOf(PaymentUtils.hasPaymentType(PaymentType.UPI, arrayList)));
                        netBankingViewModel.tezOmniAvailableLiveData.setValue(Boolean.valueOf(PaymentUtils.hasPaymentOption("TEZOMNI", arrayList)));
                        MutableLiveData<Boolean> mutableLiveData = netBankingViewModel.upiEnabledLiveData;
                        if (!PaymentUtils.isUpiEnabled() || !PaymentUtils.isPaymentModeEnabled(PaymentType.UPI, "UPI")) {
                            z = false;
                        }
                        mutableLiveData.setValue(Boolean.valueOf(z));
                        optionsLiveData.setValue(PaymentUtils.filterPaymentOptions(arrayList));
                        return;
                    }
                    return;
                }
                return;
            }
            case 4: {
                Integer newWidth = (Integer) obj;
                View view6 = netBankingFragment.searchView;
                if (view6 != null) {
                    // Writes the width straight into the existing layout params without requesting
                    // a layout, so it applies on the next layout pass; for example -2 from
                    // UpiIdFocusListener is LayoutParams.WRAP_CONTENT.
                    view6.getLayoutParams().width = newWidth.intValue();
                    return;
                }
                return;
            }
            // Any caseId outside 0 to 4 filters by the query string. The bank adapter takes
            // priority, and the quick options adapter is used only when no bank adapter exists.
            default: {
                String it3 = (String) obj;
                BankListAdapter bankListAdapter = netBankingFragment.bankAdapter;
                if (bankListAdapter != null) {
                    new BankListAdapter.PaymentOptionFilter(bankListAdapter).filter(it3);
                    return;
                }
                OptionsAdapter optionsAdapter = netBankingFragment.quickOptionsAdapter;
                if (optionsAdapter != null) {
                    new OptionsAdapter.SearchableFilter(optionsAdapter).filter(it3);
                    return;
                }
                return;
            }
        }
    }

    /**
     * caseId must match the stream this instance observes, because onChanged casts obj to that
     * case's type and a mismatch throws ClassCastException.
     */
    public NetBankingSearchAndCurrencyObserver(NetBankingFragment netBankingFragment, int i) {
        this.caseId = i;
        this.fragment = netBankingFragment;
    }
}
