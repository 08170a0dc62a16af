/*
 * Handles a tap on a notification row, choosing behaviour by the notification's alert type.
 * Referral alerts IPREF and OPREF do nothing here. Acknowledgement alerts OPREFACK and IPREFACK,
 * when unread, lower the stored notification_count and ask NotificationRequester to mark the alert
 * read. Every other type, when unread, lowers the count and calls BadgeCountApi.updateBadgeCount,
 * then forwards the notification to the adapter's listener with an empty action, read or not.
 * Without a network connection, both non-referral branches show the no-internet dialog instead.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.View;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.BadgeCountApi;
import com.lorvivio.qrgmitr.backend.patient.NotificationRequester;
import com.lorvivio.qrgmitr.ui.patient.activities.NotificationActivity;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;

public final class NotificationClickListener implements View.OnClickListener {
    public final NotificationAdapter adapter;
    public final int position;

    public NotificationClickListener(NotificationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Matching is exact and case-sensitive, and getAlertType must not return null.
        if (this.adapter.notifications.get(this.position).getAlertType().equals("IPREF") || this.adapter.notifications.get(this.position).getAlertType().equals("OPREF")) {
            return;
        }
        if (this.adapter.notifications.get(this.position).getAlertType().equals("OPREFACK") || this.adapter.notifications.get(this.position).getAlertType().equals("IPREFACK")) {
            if (AppUtils.isNetworkAvailable(this.adapter.activity)) {
                this.adapter.notifications.get(this.position).getAlertType();
                if (this.adapter.notifications.get(this.position).getIsRead()) {
                    // A read notification writes the count back unchanged.
                    PreferenceUtils.putInt(PreferenceUtils.getInt(0, "notification_count"), "notification_count");
                } else {
                    // An unread one lowers the count by one, for example 5 becomes 4; there is no
                    // floor, so 0 becomes -1.
                    PreferenceUtils.putInt(PreferenceUtils.getInt(0, "notification_count") - 1, "notification_count");
                    PreferenceUtils.putInt(PreferenceUtils.getInt(0, "notification_count"), "notification_count");
                    String alertType = this.adapter.notifications.get(this.position).getAlertType();
                    int alertId = this.adapter.notifications.get(this.position).getAlertId();
                    // Any exception from starting the request is caught and discarded here.
                    AppUtils.showProgressDialog(this.adapter.activity);
                    try {
                        NotificationRequester.markNotificationRead(this.adapter.activity, alertType, alertId, new NotificationResultHandler(this.adapter));
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            } else {
                this.adapter.activity.showNoInternetDialog();
            }
        } else if (AppUtils.isNetworkAvailable(this.adapter.activity)) {
            this.adapter.notifications.get(this.position).getAlertType();
            if (this.adapter.notifications.get(this.position).getIsRead()) {
                PreferenceUtils.putInt(PreferenceUtils.getInt(0, "notification_count"), "notification_count");
            } else {
                PreferenceUtils.putInt(PreferenceUtils.getInt(0, "notification_count") - 1, "notification_count");
                PreferenceUtils.putInt(PreferenceUtils.getInt(0, "notification_count"), "notification_count");
                String alertType2 = this.adapter.notifications.get(this.position).getAlertType();
                // The same alert id is sent as a String here, while the acknowledgement branch
                // passes it without conversion.
                String alertId2 = this.adapter.notifications.get(this.position).getAlertId().toString();
                try {
                    BadgeCountApi.updateBadgeCount(this.adapter.activity, alertType2, alertId2, new ResultCallbackImpl(this.adapter));
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    // On a JSONException, the dialog is hidden and the error shown only when the
                    // activity is in the foreground.
                    if (this.adapter.activity.isForeground) {
                        AppUtils.hideProgressDialog();
                        this.adapter.activity.showErrorDialog(this.adapter.activity.getString(R.string.error_request_failed));
                    }
                }
            }
            // Runs after the badge update is attempted, whether or not it threw.
            this.adapter.listener.onAction(this.adapter.notifications.get(this.position), "");
        } else {
            this.adapter.activity.showNoInternetDialog();
        }
    }
}
