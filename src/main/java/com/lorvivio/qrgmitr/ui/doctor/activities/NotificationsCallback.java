/*
 * Shows the notifications returned for ReferralNotificationsActivity. When the first data record
 * has notifications, it stores the badge count in preferences, shows the list and binds a new
 * NotificationAdapter; otherwise it shows the no-record text. Errors hide the loader and appear as
 * a short toast.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;
import android.widget.Toast;

import com.lorvivio.qrgmitr.backend.doctor.AckNotificationsApi;
import com.lorvivio.qrgmitr.models.patient.response.GetNotificationsPojo;
import com.lorvivio.qrgmitr.ui.doctor.adapters.NotificationAdapter;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;
import androidx.recyclerview.widget.LinearLayoutManager;

public final class NotificationsCallback implements AckNotificationsApi.AckNotificationsListener {
    public final ReferralNotificationsActivity activity;

    public NotificationsCallback(ReferralNotificationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(GetNotificationsPojo getNotificationsPojo) {
        AppUtils.hideLoader();
        // Only the first data record is read. The badge count is saved under
        // "pending_notification_count" only when at least one notification exists, so an empty
        // response leaves the stored count unchanged.
        if (getNotificationsPojo.getData().get(0).getNotifications().size() > 0) {
            PreferenceUtils.putInt(getNotificationsPojo.getData().get(0).getBadgeCount(), "pending_notification_count");
            activity.notificationsList.setVisibility(View.VISIBLE);
            activity.noRecordText.setVisibility(View.GONE);
            // A new adapter is created on each success and kept on the activity before being
            // attached to the list.
            activity.notificationsAdapter = new NotificationAdapter(getNotificationsPojo.getData().get(0).getNotifications(), new com.google.android.datatransport.runtime.scheduling.persistence.NotificationFeedbackListener(7, this));
            androidx.core.os.InlineHelpers.setLinearLayout(LinearLayoutManager.VERTICAL, activity.notificationsList);
            activity.notificationsList.setAdapter(activity.notificationsAdapter);
        } else {
            activity.notificationsList.setVisibility(View.GONE);
            activity.noRecordText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onError(String error) {
        AppUtils.hideLoader();
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
    }
}
