// Stand-in for the payment SDK's analytics call under its shrunk name (the SDK is not served):
// events go nowhere.
package com.payu.olamoney.utils;

import android.content.Context;

import java.util.Map;

public class a {

    public static void e(Context context, String event, Map<String, ?> attributes) {
    }
}
