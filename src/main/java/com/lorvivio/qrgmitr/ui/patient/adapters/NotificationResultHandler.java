/*
 * Reports the outcome of a notification read request back to the UI. Both callbacks dismiss the
 * shared loader through AppUtils, and an error also shows its message as a short toast on the
 * adapter's activity.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.widget.Toast;

import com.lorvivio.qrgmitr.backend.patient.NotificationRequester;
import com.lorvivio.qrgmitr.models.patient.response.GetNotificationsPojo;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class NotificationResultHandler implements NotificationRequester.ReadNotificationCallback {
    public final NotificationAdapter adapter;

    public NotificationResultHandler(NotificationAdapter notificationAdapter) {
        this.adapter = notificationAdapter;
    }

    @Override // com.lorvivio.qrgmitr.backend.patient.NotificationRequester.ReadNotificationCallback
    public final void onError(String errorMessage) {
        AppUtils.hideLoader();
        // Shows the error text passed to onError.
        Toast.makeText(this.adapter.activity, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override // com.lorvivio.qrgmitr.backend.patient.NotificationRequester.ReadNotificationCallback
    public final void onSuccess(GetNotificationsPojo getNotificationsPojo) {
        // On success only the loader is dismissed; the returned notifications object is not read
        // here.
        AppUtils.hideLoader();
    }
}
