// Stand-in for the payment SDK's analytics state and events under their shrunk names (the SDK is
// not served): events go nowhere.
package com.payu.ui.model.utils;

import android.content.Context;

import com.payu.base.models.PaymentOption;

public class a {

    /** When the last tracked action happened. */
    public static long a_4;
    /** Whether a card is being added. */
    public static boolean b;

    public static void a(Context context, PaymentOption option, Object extra, int step) {
    }

    public static void b(Context context, PaymentOption option, Object extra, String action) {
    }
}
