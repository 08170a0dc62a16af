// Stand-in for the payment SDK's saved cards screen under its shrunk name (the SDK is not served).
package com.payu.ui.view.fragments;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.payu.ui.viewmodel.AmountViewModel;

public class z extends Fragment {

    /** The default card index. */
    public static int I0;
    public com.payu.ui.viewmodel.n a0;
    /** The shared view model. */
    public AmountViewModel Z;
    /** The view-more label. */
    public TextView h0;
    public com.payu.ui.model.widgets.a p0;
    /** Where the screen was opened from. */
    public String s0;
}
