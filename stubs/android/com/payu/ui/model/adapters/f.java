// Stand-in for the payment SDK's saved option list adapter under its shrunk name (the SDK is not served).
package com.payu.ui.model.adapters;

import android.view.View;

import com.payu.base.models.PaymentMode;

import java.util.ArrayList;

public class f {

    public ArrayList<PaymentMode> f_3 = new ArrayList<>();
    public com.payu.ui.viewmodel.i e_3;

    /** Marks the row at the position as chosen. */
    public void h(View indicator, View text, int position) {
    }

    /** A row: its indicator and text. */
    public static class a {
        public static int C = 1000;
        public View w;
        public View x;
        public int position;

        /** The row's position. */
        public int c() {
            return position;
        }
    }
}
