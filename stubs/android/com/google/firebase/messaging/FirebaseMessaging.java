// Stand-in for Firebase Cloud Messaging (its client needs Google's servers, which no run may reach):
// hands out a registration token made on this machine, kept for the process, and delivers push
// messages to the app's messaging service as the device would.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.UUID;

public class FirebaseMessaging {

    /** The action the app's messaging service declares in its manifest intent filter. */
    public static final String MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private String token = UUID.randomUUID().toString().replace("-", "");

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }

    /**
     * Delivers a push message: creates the service that the app's manifest registers for
     * MESSAGING_EVENT, hands it the message and destroys it again.
     * @return false when the app registers no such service
     */
    public static boolean deliver(Context context, RemoteMessage message) throws ReflectiveOperationException {
        Intent intent = new Intent(MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services.isEmpty()) {
            return false;
        }
        FirebaseMessagingService service = (FirebaseMessagingService)
                Class.forName(services.get(0).serviceInfo.name).getDeclaredConstructor().newInstance();
        service.attach(context.getApplicationContext());
        service.onCreate();
        service.onMessageReceived(message);
        service.onDestroy();
        return true;
    }

    /**
     * Renews the registration token as the device does now and then, and hands the new one to the
     * app's messaging service (onNewToken).
     * @return the new token
     */
    public static String renewToken(Context context) throws ReflectiveOperationException {
        INSTANCE.token = UUID.randomUUID().toString().replace("-", "");
        Intent intent = new Intent(MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        FirebaseMessagingService service = (FirebaseMessagingService)
                Class.forName(services.get(0).serviceInfo.name).getDeclaredConstructor().newInstance();
        service.attach(context.getApplicationContext());
        service.onCreate();
        service.onNewToken(INSTANCE.token);
        service.onDestroy();
        return INSTANCE.token;
    }
}
