/*
 * Turns incoming Firebase Cloud Messaging data messages into system notifications that open
 * NotificationActivity when tapped, and saves each new registration token in preferences. On
 * Android O and later, NotificationHelper builds the notification, which is posted with id 102. On
 * older versions, showNotification builds it with NotificationCompat from the "title", "body" and
 * optional "imgUrl" data entries and posts it with id 0. Errors while building or posting are
 * logged instead of thrown.
 */
package com.lorvivio.qrgmitr.pushnotifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.patient.activities.NotificationActivity;
import com.lorvivio.qrgmitr.utils.NotificationHelper;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FcmListenerService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            // Messages with an empty data map post nothing. Any exception from building or posting
            // is caught here, so a bad payload cannot crash the service callback.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationHelper notificationHelper = new NotificationHelper(this);
                    Notification.Builder builder = notificationHelper.buildNotification(remoteMessage);
                    // Because the id is fixed, each new message replaces the previous notification
                    // instead of adding another.
                    notificationHelper.getManager().notify(102, builder.build());
                } else
                    showNotification(remoteMessage);
            } catch (Exception e) {
                Log.e("FcmListenerService", "Failed to show notification", e);
            }
        }
    }

    @Override
    public final void onNewToken(String s) {
        // Overwrites the stored "fcm_token" on every refresh. Nothing here sends the token
        // anywhere.
        PreferenceUtils.putString("fcm_token", s);
    }

    /**
     * Builds and posts the notification without a platform channel. It is reached from
     * onMessageReceived only below Android O.
     */
    public final void showNotification(RemoteMessage remoteMessage) {

        try {
            Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.luncher_icon);
            // Open NotificationActivity on notification click
            Intent intent = new Intent(this, NotificationActivity.class);
            // With CLEAR_TOP and SINGLE_TOP, an existing NotificationActivity is reused rather
            // than stacked again.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            PendingIntent pIntent;
            // Android 12 (S) requires a PendingIntent to declare its mutability. Request code 0
            // with FLAG_UPDATE_CURRENT means every notification shares one PendingIntent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            Uri defaultSoundUri = RingtoneManager
                    .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // Create Notification using NotificationCompat.Builder
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "ANDROID CHANNEL");

            // Set Icon
            builder.setSmallIcon(R.mipmap.luncher_icon);

            builder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                    R.mipmap.luncher_icon));
            // Set Title
            builder.setContentTitle(((ArrayMap<String, String>) remoteMessage.getData()).getOrDefault("title", null));

            // Set Text
            builder.setContentText(((ArrayMap<String, String>) remoteMessage.getData()).getOrDefault("body", null));

            builder.setLargeIcon(icon);
            builder.setAutoCancel(true);
            builder.setSound(defaultSoundUri);
            builder.setContentIntent(pIntent);

            Bitmap bitmap = null;
            // The picture is fetched only when the payload has an "imgUrl" entry.
            if (((ArrayMap<String, String>) remoteMessage.getData()).getOrDefault("imgUrl", null) != null) {

                URL url = null;
                HttpURLConnection connection = null;
                try {
                    url = new URL("https://media.example/" + ((ArrayMap<String, String>) remoteMessage.getData()).getOrDefault("imgUrl", null));
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    try (InputStream input = connection.getInputStream()) {
                        // decodeStream returns null for data it cannot decode, which leaves bitmap
                        // null.
                        bitmap = BitmapFactory.decodeStream(input);
                    }
                } catch (IOException e) {
                    // The image is optional; the notification is shown without it.
                } finally {
                    // Disconnecting in finally releases the connection whether the download
                    // succeeded or failed.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }

                // BigPictureStyle is attached only when a picture was decoded. Otherwise the
                // notification keeps its plain text layout.
                if (bitmap != null) {
                    NotificationCompat.BigPictureStyle bs = new NotificationCompat.BigPictureStyle();
                    bs.bigPicture(bitmap);
                    builder.setStyle(bs);
                }
            }


            // Create Notification Manager
            NotificationManager notificationmanager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Build Notification with Notification Manager
            notificationmanager.notify(0, builder.build());

        } catch (Exception e) {
            // A failure anywhere in building or posting ends here, so no notification appears for
            // that message.
            Log.e("FcmListenerService", "Failed to show notification", e);
        }
    }

}
