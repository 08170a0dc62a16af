// Stand-in for the payment SDK's option lookups under their shrunk names (the SDK is not served).
package com.payu.ui.model.utils;

import com.payu.base.models.PaymentType;

import java.util.Map;

public class c {

    /** The value under the key, if the map has one. */
    public static Object b(String key, Map<?, ?> params) {
        return params == null ? null : params.get(key);
    }

    /** Whether an offer applies to the option; the stand-in has no offers. */
    public static Boolean f(PaymentType type, String bankCode) {
        return false;
    }

    /** Whether offers are to be checked; the stand-in has no offers. */
    public static boolean i() {
        return false;
    }

    /** The stored card for the code; the stand-in stores none. */
    public static Object j(String code) {
        return null;
    }
}
