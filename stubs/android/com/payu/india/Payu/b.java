// Stand-in for the payment SDK's entry point (the SDK is not served).
package com.payu.india.Payu;

import android.content.Context;

public class b {

    /** Sets the SDK up for the context; the stand-in talks to no payment service, so there is nothing to set up. */
    public static void a(Context context) {
    }
}
