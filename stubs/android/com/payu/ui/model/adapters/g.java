// Stand-in for the payment SDK's saved card list adapter under its shrunk name (the SDK is not served).
package com.payu.ui.model.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.payu.base.models.PaymentMode;

import java.util.ArrayList;

public class g {

    public ArrayList<PaymentMode> g_3 = new ArrayList<>();
    public com.payu.ui.viewmodel.i e_3;
    public Context d_3;

    /** A card row: its progress and text. */
    public static class b {
        public View D;
        public TextView x;
        public int position;

        /** The row's position. */
        public int c() {
            return position;
        }
    }
}
