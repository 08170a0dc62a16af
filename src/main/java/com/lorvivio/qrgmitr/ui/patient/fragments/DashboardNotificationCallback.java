/*
 * Turns a notification response into the landing screen's notification badge, using the badge
 * count of the first item. Both outcomes act only while the dashboard fragment is visible to the
 * user; otherwise the callback returns without touching the loader, the stored count or the badge.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import android.view.View;

import com.lorvivio.qrgmitr.backend.patient.NotificationRequester;
import com.lorvivio.qrgmitr.models.patient.response.GetNotificationsPojo;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

public final class DashboardNotificationCallback implements NotificationRequester.AlertListCallback {
    public final DashBoardFragment fragment;

    public DashboardNotificationCallback(DashBoardFragment dashBoardFragment) {
        this.fragment = dashBoardFragment;
    }

    @Override
    public final void onSuccess(GetNotificationsPojo getNotificationsPojo) {
        DashBoardFragment dashBoardFragment = this.fragment;
        if (dashBoardFragment.isVisibleToUser) {
            dashBoardFragment.activity.hideLoader();
            // With null or empty data the loader is still hidden, but the badge and the stored
            // count keep their previous values.
            if (getNotificationsPojo.getData() != null && getNotificationsPojo.getData().size() > 0) {
                int intValue = getNotificationsPojo.getData().get(0).getBadgeCount();
                PreferenceUtils.putInt(intValue, "notification_count");
                // Counts are capped for display: 7 shows "7", 99 shows "99" and 150 shows "99+".
                if (intValue > 0) {
                    dashBoardFragment.landingActivity.notificationText2.setVisibility(View.VISIBLE);
                    if (intValue < 100) {
                        dashBoardFragment.landingActivity.notificationText2.setText(String.valueOf(intValue));
                    } else {
                        dashBoardFragment.landingActivity.notificationText2.setText("99+");
                    }
                } else {
                    // A zero or negative count hides the badge; the text is still set so that it
                    // matches the stored value.
                    dashBoardFragment.landingActivity.notificationText2.setVisibility(View.GONE);
                    dashBoardFragment.landingActivity.notificationText2.setText(String.valueOf(intValue));
                }
            }
        }
    }

    @Override
    public final void onError(String errorMessage) {
        DashBoardFragment dashBoardFragment = this.fragment;
        if (dashBoardFragment.isVisibleToUser) {
            dashBoardFragment.activity.hideLoader();
        }
    }
}
