/*
 * Handles the reply to reading a notification from NotificationActivity. Both outcomes hide the
 * progress indicator first. An error shows a toast, while success opens
 * ReferralNotificationsActivity, finishes the current screen and toasts the server's friendly
 * message.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.Intent;
import android.widget.Toast;

import com.lorvivio.qrgmitr.backend.patient.NotificationRequester;
import com.lorvivio.qrgmitr.models.patient.response.GetNotificationsPojo;
import com.lorvivio.qrgmitr.ui.doctor.activities.ReferralNotificationsActivity;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class NotificationReferralCallback implements NotificationRequester.ReadNotificationCallback {
    public final NotificationActivity activity;

    public NotificationReferralCallback(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String errorMessage) {
        AppUtils.hideProgress();
        Toast.makeText(this.activity, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(GetNotificationsPojo getNotificationsPojo) {
        AppUtils.hideProgress();
        this.activity.startActivity(new Intent(this.activity, ReferralNotificationsActivity.class));
        this.activity.finish();
        // finish() only schedules the close, so the finishing activity can still serve as the
        // toast's context here.
        Toast.makeText(this.activity, getNotificationsPojo.getFriendlyMessage(), Toast.LENGTH_SHORT).show();
    }
}
