// Stand-in for the payment SDK's add card screen under its shrunk name (the SDK is not served).
package com.payu.ui.view.fragments;

import androidx.fragment.app.Fragment;

public class f extends Fragment {

    /** Its view model. */
    public Object o0;
}
