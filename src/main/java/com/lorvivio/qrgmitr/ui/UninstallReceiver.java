package com.lorvivio.qrgmitr.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver that LandingActivity creates at start. Nothing registers it and no intent filter names
 * it, so it never receives a broadcast.
 */
public class UninstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
