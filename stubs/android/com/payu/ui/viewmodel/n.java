// Stand-in for the payment SDK's saved cards view model under its shrunk name (the SDK is not
// served). The stand-in's checkout never opens, so no screen reaches it.
package com.payu.ui.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.payu.base.models.PaymentMode;
import com.payu.base.models.SavedCardOption;

import java.util.ArrayList;

public class n extends AndroidViewModel {

    public final Context r;
    /** The card waiting to be deleted. */
    public SavedCardOption s;
    /** All saved cards. */
    public ArrayList<PaymentMode> t = new ArrayList<>();
    /** The cards shown. */
    public final MutableLiveData<ArrayList<PaymentMode>> w = new MutableLiveData<>();
    /** The view-more button's label. */
    public final MutableLiveData<String> c_3 = new MutableLiveData<>();
    /** Whether all cards show. */
    public final MutableLiveData<Boolean> d = new MutableLiveData<>();
    /** A delete is in progress. */
    public final MutableLiveData<Boolean> h_3 = new MutableLiveData<>();

    public n(Application application) {
        super(application);
        r = application;
    }
}
