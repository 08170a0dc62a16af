// Stand-in for the payment SDK's payment options screen (the SDK is not served): the views its
// observers update. The stand-in's checkout never opens it, so its views stay unset.
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.payu.base.models.PaymentMode;

import java.util.ArrayList;

public class OptionsFragment extends Fragment {

    /** When the screen started loading, ms. */
    public Long startTime;
    public ArrayList<PaymentMode> paymentOptions = new ArrayList<>();
    public RecyclerView recyclerView;
    public View contentLayout;
    public View progressView;
    public TextView titleText;
}
