// Stand-in for the payment SDK's bank list view model (the SDK is not served). The stand-in's
// checkout never opens, so no screen reaches it.
package com.payu.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.payu.base.models.PaymentOption;

import java.util.ArrayList;
import java.util.Map;

public class NetBankingViewModel extends AndroidViewModel {

    /** Whether this is a third-level screen. */
    public final boolean isL3;
    public final ArrayList<PaymentOption> paymentOptions;
    public final MutableLiveData<ArrayList<PaymentOption>> paymentOptionsLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> allBanksVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> allBanksEnabled = new MutableLiveData<>();
    public final MutableLiveData<Boolean> otherOptionsVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> searchActive = new MutableLiveData<>();
    public final MutableLiveData<Boolean> changeOfferVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> inputEnteredLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> inputEmptyLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hideErrorLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> resetLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> upiAvailableLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> tezOmniAvailableLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> upiEnabledLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> widthLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> searchErrorVisibility = new MutableLiveData<>();
    public final MutableLiveData<Integer> siSummaryVisible = new MutableLiveData<>();
    public final MutableLiveData<Integer> allBanksTitleText = new MutableLiveData<>();
    public final MutableLiveData<Integer> bankListState = new MutableLiveData<>();
    public final MutableLiveData<Integer> headerVisible = new MutableLiveData<>();
    public final MutableLiveData<Integer> addCardVisible = new MutableLiveData<>();
    public final MutableLiveData<Integer> savedOptionValue = new MutableLiveData<>();
    public final MutableLiveData<Integer> accessSavedOptionVisible = new MutableLiveData<>();
    public final MutableLiveData<Integer> offerVisible = new MutableLiveData<>();
    public final MutableLiveData<Integer> searchViewVisible = new MutableLiveData<>();
    public final MutableLiveData<Integer> cardsVisibility = new MutableLiveData<>();
    public final MutableLiveData<String> offerTitleText = new MutableLiveData<>();
    public final MutableLiveData<String> searchErrorText = new MutableLiveData<>();
    public final MutableLiveData<String> offerTextValue = new MutableLiveData<>();
    public final MutableLiveData<String> offerDetailsText = new MutableLiveData<>();
    public final MutableLiveData<String> searchQueryValue = new MutableLiveData<>();

    /** args: "allBanksList", "offersList", "paymentType", "paymentState", as the screen gives them. */
    @SuppressWarnings("unchecked")
    public NetBankingViewModel(Application application, Map<String, ?> args) {
        super(application);
        ArrayList<PaymentOption> banks = (ArrayList<PaymentOption>) args.get("allBanksList");
        paymentOptions = banks == null ? new ArrayList<>() : banks;
        isL3 = args.get("offersList") != null;
    }
}
