// Stand-in for the payment SDK's option list screen under its shrunk name (the SDK is not served).
package com.payu.ui.view.fragments;

import androidx.fragment.app.Fragment;

public class o extends Fragment {

    public com.payu.ui.viewmodel.i g0;
    public com.payu.ui.viewmodel.f k0;
}
