// Stand-in for the payment SDK's network state manager under its shrunk name (the SDK is not
// served): the receiver a screen registers for connectivity changes.
package com.payu.ui.model.managers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class a {

    /** The receiver registered last. */
    public static a_2 a_4;

    public static class a_2 extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}
