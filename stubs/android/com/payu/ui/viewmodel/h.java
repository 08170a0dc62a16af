// Stand-in for the payment SDK's bank account form view model under its shrunk name (the SDK is
// not served). The stand-in's checkout never opens, so no screen reaches it.
package com.payu.ui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public class h extends ViewModel {

    /** Whether the chosen account type is a valid one. */
    public boolean t;
    /** The form changed. */
    public final MutableLiveData<Boolean> j = new MutableLiveData<>();

    /** Chooses the payment type by name. */
    public void a(String paymentType) {
    }
}
