// Stand-in for the payment SDK's analytics reporter (the SDK is not served): events go nowhere.
package com.payu.olamoney.utils;

import android.content.Context;

import java.util.Map;

public class AnalyticsReporter {

    public static void logEvent(Context context, String event, Map<String, ?> attributes) {
    }

    public static void sendEvent(Context context, String event, Map<String, ?> attributes) {
    }

    public static void trackEvent(Context context, String event, Map<String, ?> attributes) {
    }
}
