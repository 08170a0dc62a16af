// Stand-in for the payment SDK's checkout-wide view model (the SDK is not served): what its screens
// share. The stand-in's checkout never opens, so no screen reaches it.
package com.payu.ui.viewmodel;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.payu.base.models.PaymentMode;
import com.payu.ui.model.models.FragmentRequest;

import java.util.ArrayList;

public class AmountViewModel extends AndroidViewModel {

    public final MutableLiveData<Integer> amountVisibility = new MutableLiveData<>();
    public final MutableLiveData<String> amountText = new MutableLiveData<>();
    public final MutableLiveData<String> amountLabel = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<PaymentMode>> refresh = new MutableLiveData<>();
    public final MutableLiveData<FragmentRequest> fragmentRequest = new MutableLiveData<>();
    public final MutableLiveData<FragmentRequest> fragmentRequestLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showLoaderLiveData = new MutableLiveData<>();
    public final MutableLiveData<com.payu.ui.model.models.a> h_3 = new MutableLiveData<>();
    /** The screen level that analytics events name, such as "L2 CARD". */
    public String analyticsState;

    public AmountViewModel(Application application) {
        super(application);
    }

    public void setAnalyticsState(String state) {
        analyticsState = state;
    }

    /** Asks for the screen to be shown under the tag. */
    public void showFragment(Fragment fragment, String tag) {
        FragmentRequest request = new FragmentRequest();
        request.fragment = fragment;
        request.tag = tag;
        fragmentRequest.setValue(request);
    }

    /** Opens the offer choice; the stand-in has no offers. */
    public void onChangeOfferClicked() {
    }

    /** Shows the amount under the key. */
    public void updateAmount(String key, Double amount, boolean withFee) {
        amountText.setValue(amount == null ? null : String.valueOf(amount));
    }

    public void clearAmount(boolean withFee) {
        amountText.setValue(null);
    }
}
