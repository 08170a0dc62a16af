// Stand-in for the payment SDK's EMI tenure list adapter under its shrunk name (the SDK is not served).
package com.payu.ui.model.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.payu.base.models.PaymentOption;

import java.util.ArrayList;

public class b {

    /** The selected row. */
    public int g = -1;
    public com.payu.ui.viewmodel.i f_3;
    /** The tenures listed. */
    public ArrayList<PaymentOption> e_3 = new ArrayList<>();

    /** A row: its indicator and tenure text. */
    public static class a {
        public ImageView w;
        public TextView u;
        public int position;

        /** The row's position. */
        public int c() {
            return position;
        }
    }
}
