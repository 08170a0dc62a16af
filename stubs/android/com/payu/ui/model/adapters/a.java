// Stand-in for the payment SDK's selectable list adapter under its shrunk name (the SDK is not served).
package com.payu.ui.model.adapters;

public class a {

    /** The position waiting to be reported, -1 for none. */
    public int i_2 = -1;
    public Listener a_4;

    public interface Listener {
        void c(int position);
    }
}
