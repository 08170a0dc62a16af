// Stand-in for the payment SDK's fragment request under its shrunk name (the SDK is not served).
package com.payu.ui.model.models;

import androidx.fragment.app.Fragment;

public class a {

    public Fragment a;
}
