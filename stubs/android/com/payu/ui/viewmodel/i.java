// Stand-in for the payment SDK's checkout view model under its shrunk name (the SDK is not served):
// the state its screens share. The stand-in's checkout never opens, so no screen reaches it and
// its actions do nothing.
package com.payu.ui.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;
import com.payu.ui.model.models.e;

public class i extends AndroidViewModel {

    public final Context V;
    /** An offer is being looked up. */
    public boolean T;
    /** Whether an offer can apply. */
    public boolean i0;
    /** The offer message. */
    public String h0;
    /** The selected offer's index, -1 for none. */
    public int U = -1;
    /** The selected EMI option. */
    public PaymentOption I0;
    public final MutableLiveData<Double> f = new MutableLiveData<>();
    public final MutableLiveData<Double> h_3 = new MutableLiveData<>();
    public final MutableLiveData<String> H = new MutableLiveData<>();
    public final MutableLiveData<Boolean> G = new MutableLiveData<>();
    public final MutableLiveData<String> L0 = new MutableLiveData<>();
    public final MutableLiveData<String> M0 = new MutableLiveData<>();
    public final MutableLiveData<Boolean> K0 = new MutableLiveData<>();
    public final MutableLiveData<Boolean> N0 = new MutableLiveData<>();
    public final MutableLiveData<Boolean> O0 = new MutableLiveData<>();
    public final MutableLiveData<String> k_3 = new MutableLiveData<>();
    public final MutableLiveData<Boolean> s = new MutableLiveData<>();
    public final MutableLiveData<Boolean> t = new MutableLiveData<>();
    public final MutableLiveData<Boolean> i_2 = new MutableLiveData<>();
    public final MutableLiveData<Boolean> F = new MutableLiveData<>();
    public final MutableLiveData<e> E = new MutableLiveData<>();

    public i(Application application) {
        super(application);
        V = application;
    }

    /** Whether an offer is selected. */
    public boolean j() {
        return U >= 0;
    }

    /** Recomputes the amounts. */
    public void r() {
    }

    /** Recomputes the amounts, with or without the offer. */
    public void r(boolean withOffer) {
    }

    /** Pays with the option. */
    public void e(PaymentOption option) {
    }

    /** Chooses the option of the mode. */
    public void f(PaymentType type, PaymentOption option) {
    }

    public void l(PaymentMode mode) {
    }

    public void q(PaymentMode mode) {
    }

    /** Shows or hides the progress of an offer check. */
    public void o(boolean show) {
        s.setValue(show);
    }

    /** Goes back. */
    public void b() {
    }

    /** Opens the other payment options. */
    public void t() {
    }
}
