// Stand-in for the payment SDK's analytics timestamps (the SDK is not served).
package com.payu.ui.model.utils;

public class AnalyticsState {

    public static long lastActionTime;
    public static long lastEventTime;
    public static long loadedTime;
}
