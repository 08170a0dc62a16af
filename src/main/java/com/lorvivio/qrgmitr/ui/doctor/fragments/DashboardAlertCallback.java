/*
 * Handles the reply to the dashboard's notification-list request. After hiding the loader, it
 * stores the first data entry's badge count and shows it on the landing activity's counter, capped
 * at "99+". It then starts a pending-notification fetch whose reply goes to
 * PendingNotificationCallback. Every step, errors included, runs only while the fragment's
 * isActive flag is set, so a reply that arrives after that flag is cleared changes nothing.
 */
package com.lorvivio.qrgmitr.ui.doctor.fragments;

import android.util.Log;
import com.lorvivio.qrgmitr.backend.doctor.AckNotificationsApi;
import com.lorvivio.qrgmitr.backend.patient.NotificationRequester;
import com.lorvivio.qrgmitr.models.patient.response.GetNotificationsPojo;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;
import android.view.View;

public final class DashboardAlertCallback implements NotificationRequester.AlertListCallback {
  public final DrDashBoardFragment fragment;

  public DashboardAlertCallback(DrDashBoardFragment drDashBoardFragment) {
    this.fragment = drDashBoardFragment;
  }

  @Override
  public final void onError(String errorMessage) {
    if (this.fragment.isActive) {
      this.fragment.activity.hideLoader();
    }
  }

  @Override
  public final void onSuccess(GetNotificationsPojo getNotificationsPojo) {
    if (this.fragment.isActive) {
      this.fragment.activity.hideLoader();
      // A null or empty data list skips both the badge update and the follow-up fetch, though the
      // loader has already been hidden.
      if (getNotificationsPojo.getData() != null && getNotificationsPojo.getData().size() > 0) {
        int badgeCount = getNotificationsPojo.getData().get(0).getBadgeCount();
        PreferenceUtils.putInt(badgeCount, "notification_count");
        if (badgeCount > 0) {
          this.fragment.drLandingActivity.notificationCountText.setVisibility(View.VISIBLE);
          // Counts from 1 to 99 are shown as digits, and 100 or more shows "99+". For example, 250
          // gives "99+", while zero or below hides the counter.
          if (badgeCount < 100) {
            this.fragment.drLandingActivity.notificationCountText.setText(String.valueOf(badgeCount));
          } else {
            this.fragment.drLandingActivity.notificationCountText.setText("99+");
          }
        } else {
          this.fragment.drLandingActivity.notificationCountText.setVisibility(View.GONE);
          this.fragment.drLandingActivity.notificationCountText.setText(String.valueOf(badgeCount));
        }
        // If starting the follow-up fetch throws, the error is logged and swallowed, and the
        // counter set above stays as it is.
        try {
          AckNotificationsApi.fetchAckNotifications(this.fragment.getContext(), new PendingNotificationCallback(this.fragment));
        } catch (Exception exception) {
          AppUtils.logInfo();
          Log.e("DashboardAlertCallback", "Pending notification fetch failed", exception);
        }
      }
    }
  }
}
