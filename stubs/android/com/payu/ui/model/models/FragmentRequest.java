// Stand-in for the payment SDK's request to show a fragment (the SDK is not served).
package com.payu.ui.model.models;

import androidx.fragment.app.Fragment;

public class FragmentRequest {

    public Fragment fragment;
    public boolean addToBackStack = true;
    public String tag;
}
