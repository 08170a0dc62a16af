/*
 * Updates the dashboard's notification badge from a notification reply. While the fragment is
 * active it hides the loader, saves the first entry's badge count to preferences and shows or
 * hides the activity's badge text. Errors only hide the loader.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import android.view.View;

import com.lorvivio.qrgmitr.backend.patient.NotificationRequester;
import com.lorvivio.qrgmitr.models.patient.response.GetNotificationData;
import com.lorvivio.qrgmitr.models.patient.response.GetNotificationsPojo;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

public final class NotificationsCallback implements NotificationRequester.AlertListCallback {

    public final NewDashBoardFragment fragment;

    public NotificationsCallback(NewDashBoardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(GetNotificationsPojo response) {
        if (fragment.isActive) {

            fragment.activity.hideLoader();
            // A missing or empty data list leaves the stored count and the badge unchanged.
            if ((response.getData() != null) && (response.getData().size() > 0)) {
                GetNotificationData data = response.getData().get(0);
                int badgeCount = data.getBadgeCount();
                PreferenceUtils.putInt(badgeCount, "notification_count");
                if (badgeCount > 0) {
                    fragment.activity.notificationText.setVisibility(View.VISIBLE);
                    // Counts of 100 or more are capped: 7 shows "7", 150 shows "99+".
                    if (badgeCount < 100) {
                        fragment.activity.notificationText.setText("" + badgeCount);
                    } else {
                        fragment.activity.notificationText.setText("99+");
                    }
                } else {
                    // A zero or negative count hides the badge.
                    fragment.activity.notificationText.setVisibility(View.GONE);
                    fragment.activity.notificationText.setText("" + badgeCount);
                }
            }
        }
    }

    @Override
    public void onError(String message) {
        if (fragment.isActive) {
            fragment.activity.hideLoader();
        }
    }

}
