// Stand-in for the payment SDK's crash logger (the SDK is not served): writes to the Android log.
package com.payu.crashlogger;

import android.util.Log;

public class Logger {

    public static void e(String message) {
        Log.e("crashlogger", message);
    }
}
