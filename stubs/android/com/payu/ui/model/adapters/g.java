// Stand-in for the payment SDK's saved card list adapter under its shrunk name (the SDK is not served):
// the cards as lines of text.
package com.payu.ui.model.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.payu.base.models.PaymentMode;

import java.util.ArrayList;

public class g extends TextRowsAdapter {

    public final ArrayList<PaymentMode> g_3;
    public com.payu.ui.viewmodel.i e_3;
    public Context d_3;

    public g(ArrayList<PaymentMode> cards) {
        super(cards);
        g_3 = cards == null ? new ArrayList<>() : cards;
    }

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
