// Stand-in for the payment SDK's option list view model under its shrunk name (the SDK is not
// served). The stand-in's checkout never opens, so no screen reaches it.
package com.payu.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class f extends ViewModel {

    /** The search text. */
    public final MutableLiveData<String> a_4 = new MutableLiveData<>();
    public final MutableLiveData<Boolean> d_3 = new MutableLiveData<>();
    public final MutableLiveData<Boolean> f = new MutableLiveData<>();
    public final MutableLiveData<Boolean> g = new MutableLiveData<>();
    /** The selected position, -1 for none. */
    public final MutableLiveData<Integer> h_3 = new MutableLiveData<>();
    public final MutableLiveData<Boolean> i = new MutableLiveData<>();
    public final MutableLiveData<Boolean> o = new MutableLiveData<>();
    public final MutableLiveData<Boolean> K0 = new MutableLiveData<>();
}
