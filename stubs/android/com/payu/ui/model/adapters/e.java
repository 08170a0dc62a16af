// Stand-in for the payment SDK's payment mode list adapter under its shrunk name (the SDK is not served).
package com.payu.ui.model.adapters;

import com.payu.base.models.PaymentMode;

import java.util.ArrayList;

public class e {

    public ArrayList<PaymentMode> e_3 = new ArrayList<>();
    public com.payu.ui.viewmodel.i d_3;

    /** A row. */
    public static class a {
        /** The shortest time between two accepted clicks, ms. */
        public static int C = 1000;
        /** When the last click was accepted (elapsed ms). */
        public long B;
        public int position;

        /** The row's position. */
        public int c() {
            return position;
        }
    }
}
