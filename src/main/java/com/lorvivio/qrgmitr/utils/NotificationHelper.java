/*
 * Registers two notification channels and builds notifications from Firebase data messages. The
 * constructor, which needs API 26 or later, creates both channels through the NotificationManager
 * that getManager fetches lazily. buildNotification then makes a builder on the default-importance
 * channel. It takes the title and body from the message data, sets a tap action that opens
 * NotificationActivity and, when the data names an image, adds a big-picture style from an image
 * downloaded over HTTP. The caller must post the returned builder itself.
 */
package com.lorvivio.qrgmitr.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.google.firebase.messaging.RemoteMessage;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.patient.activities.NotificationActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class NotificationHelper extends ContextWrapper {

    /**
     * Stays null until the first getManager call caches it, so read it through getManager.
     */
    public NotificationManager mManager;
    private static final String ANDROID_CHANNEL_ID = "com.lorvivio.qrgmitr.ANDROID";
    private static final String ANDROID_CHANNEL_NAME = "ANDROID CHANNEL";

    private static final String iOS_CHANNEL_ID = "com.lorvivio.qrgmitr.IOS";
    private static final String iOS_CHANNEL_NAME = "IOS CHANNEL";


    @RequiresApi(api = Build.VERSION_CODES.O)
    public NotificationHelper(Context base) {
        super(base);

        NotificationChannel androidChannel = new NotificationChannel(ANDROID_CHANNEL_ID,
                ANDROID_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        androidChannel.enableLights(true);
        androidChannel.enableVibration(true);
        androidChannel.setLightColor(Color.GREEN);
        androidChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        // Creating a channel with an ID that already exists does not add a second channel, so
        // building this helper again does not duplicate channels.
        getManager().createNotificationChannel(androidChannel);

        // High-importance channel that is registered here but never used by buildNotification.
        NotificationChannel iOSChannel = new NotificationChannel(iOS_CHANNEL_ID,
                iOS_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
        iOSChannel.enableLights(true);
        iOSChannel.enableVibration(true);
        iOSChannel.setLightColor(Color.GRAY);
        iOSChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        getManager().createNotificationChannel(iOSChannel);
    }

    public NotificationManager getManager() {
        if (mManager == null) {
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder buildNotification(RemoteMessage message)
    {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.luncher_icon);

        Intent intent = new Intent(this, NotificationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent;
        // From Android 12 a PendingIntent must declare mutability, hence FLAG_IMMUTABLE on that
        // path, while older versions use a one-shot intent. Request code 0 makes every
        // notification share the same PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        }

        // getData() is cast to androidx ArrayMap so getOrDefault can be used. A different Map type
        // would throw ClassCastException, and a missing title or body key leaves that field null.
        Notification.Builder builder = new Notification.Builder(getApplicationContext(), ANDROID_CHANNEL_ID).setContentTitle(((androidx.collection.ArrayMap<String, String>) message.getData()).getOrDefault("title", null))
                .setContentIntent(pendingIntent)
                .setBadgeIconType(8)
                .setContentText(((androidx.collection.ArrayMap<String, String>) message.getData()).getOrDefault("body", null))
                .setSmallIcon(R.mipmap.small_luncher_icon)
                .setLargeIcon(bitmap)
                .setAutoCancel(true);

        if(((androidx.collection.ArrayMap<String, String>) message.getData()).getOrDefault("imgUrl", null)!=null) {
            // The image key holds a path that is appended to a fixed base URL.
            String url = "https://patientapp.example/" + ((androidx.collection.ArrayMap<String, String>) message.getData()).getOrDefault("imgUrl", null);
            Bitmap myBitmap = null;
            HttpURLConnection connection = null;
            // An IOException while connecting or reading is swallowed, so the notification is
            // built without the picture. The finally block disconnects in every case.
            try {
                URL uri = new URL(url);
                connection = (HttpURLConnection) uri.openConnection();
                connection.setDoInput(true);
                // The download runs on the calling thread, so buildNotification returns only after
                // it finishes or fails.
                connection.connect();
                try (InputStream input = connection.getInputStream()) {
                    myBitmap = BitmapFactory.decodeStream(input);
                }
            } catch (IOException e) {
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }

            // decodeStream gives null for data it cannot decode, so the big-picture style is set
            // only when a bitmap came back.
            if (myBitmap!=null)
                builder.setStyle(new Notification.BigPictureStyle().bigPicture(myBitmap));
        }

        return builder;
    }
}
