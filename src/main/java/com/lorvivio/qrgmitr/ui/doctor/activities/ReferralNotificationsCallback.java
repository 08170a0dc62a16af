/*
 * Runs after a notification is acknowledged. It requests the acknowledged-notifications list again
 * through NotificationsCallback, then toasts the server's message; an error only toasts its text.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.widget.Toast;

import com.lorvivio.qrgmitr.backend.doctor.AckNotificationsApi;
import com.lorvivio.qrgmitr.backend.patient.NotificationRequester;
import com.lorvivio.qrgmitr.models.patient.response.GetNotificationsPojo;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class ReferralNotificationsCallback implements NotificationRequester.AcknowledgeCallback {

    public final ReferralNotificationsActivity activity;

    public ReferralNotificationsCallback(ReferralNotificationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(GetNotificationsPojo pojo) {
        try {
            // If starting the refresh throws, the progress dialog is hidden and the exception is
            // dropped. The success toast below shows either way.
            AckNotificationsApi.fetchAckNotifications(activity, new NotificationsCallback(activity));
        } catch (Exception ignored) {
            AppUtils.hideProgressDialog();
            ignored.getMessage();
        }
        Toast.makeText(activity, pojo.getFriendlyMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onError(String error) {
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
    }

}
