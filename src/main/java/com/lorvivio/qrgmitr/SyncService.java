package com.lorvivio.qrgmitr;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The payment screens stop it before a payment starts; it does no work of its own. */
public class SyncService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
