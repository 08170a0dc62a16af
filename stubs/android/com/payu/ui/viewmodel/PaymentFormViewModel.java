// Stand-in for the payment SDK's payment form view model (the SDK is not served). The stand-in's
// checkout never opens, so no screen reaches it.
package com.payu.ui.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.payu.base.models.PaymentFlowState;
import com.payu.base.models.PaymentType;
import com.payu.base.models.SavedCardOption;

public class PaymentFormViewModel extends AndroidViewModel {

    public final Context context;
    public PaymentType paymentType;
    public PaymentFlowState paymentFlowState;
    public SavedCardOption paymentOption;
    public SavedCardOption selectedOption;
    public boolean isEnabled;
    public boolean isCardFlow;
    public boolean isProcessing;
    public boolean hintPickerShown;
    public final MutableLiveData<Boolean> resetFlag = new MutableLiveData<>();
    public final MutableLiveData<Boolean> enableFlag = new MutableLiveData<>();
    public final MutableLiveData<Boolean> phoneValid = new MutableLiveData<>();
    public final MutableLiveData<Boolean> submitEnabled = new MutableLiveData<>();
    public final MutableLiveData<Boolean> inputValid = new MutableLiveData<>();
    public final MutableLiveData<Boolean> inputRequired = new MutableLiveData<>();
    public final MutableLiveData<String> textValue = new MutableLiveData<>();
    public final MutableLiveData<String> helperText = new MutableLiveData<>();
    public final MutableLiveData<Integer> helperColor = new MutableLiveData<>();

    public PaymentFormViewModel(Application application) {
        super(application);
        context = application;
    }

    /** Pays with the entered text. */
    public void submitInput(String input) {
    }

    /** Handles the pending event. */
    public void handleEvent() {
    }

    /** Looks the card's number details up again. */
    public void refreshCardBinInfo() {
    }
}
