/*
 * Handles the reply to a notification acknowledgement for NotificationActivity. On success it
 * reloads the list and toasts the server's friendly message; on error it toasts the message it
 * receives.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.widget.Toast;

import com.lorvivio.qrgmitr.backend.patient.NotificationRequester;
import com.lorvivio.qrgmitr.models.patient.response.GetNotificationsPojo;

public final class NotificationFetchCallback implements NotificationRequester.AcknowledgeCallback {
    public final NotificationActivity activity;

    public NotificationFetchCallback(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String errorMessage) {
        // No progress indicator is hidden on either path here.
        Toast.makeText(this.activity, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(GetNotificationsPojo getNotificationsPojo) {
        this.activity.loadNotifications();
        Toast.makeText(this.activity, getNotificationsPojo.getFriendlyMessage(), Toast.LENGTH_SHORT).show();
    }
}
