// Stand-in for the payment SDK's bank account screen under its shrunk name (the SDK is not served).
package com.payu.ui.view.fragments;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class u extends Fragment {

    public com.payu.ui.viewmodel.h h0;
    /** The checked account type button. */
    public int n0;
    /** The checked account type's text. */
    public String m0;
    public TextView e0;
}
