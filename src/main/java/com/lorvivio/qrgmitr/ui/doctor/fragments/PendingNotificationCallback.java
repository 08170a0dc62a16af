/*
 * Handles the reply to the pending-notification fetch that DashboardAlertCallback starts. When the
 * first data entry has notifications, it stores that entry's badge count under
 * "pending_notification_count" and shows it on the landing activity's pending counter, capped at
 * "99+". Errors are only logged.
 */
package com.lorvivio.qrgmitr.ui.doctor.fragments;

import com.lorvivio.qrgmitr.backend.doctor.AckNotificationsApi;
import com.lorvivio.qrgmitr.models.patient.response.GetNotificationsPojo;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;
import android.view.View;

public final class PendingNotificationCallback implements AckNotificationsApi.AckNotificationsListener {
  public final DrDashBoardFragment fragment;

  public PendingNotificationCallback(DrDashBoardFragment drDashBoardFragment) {
    this.fragment = drDashBoardFragment;
  }

  @Override
  public final void onError(String errorMessage) {
    AppUtils.logInfo();
  }

  @Override
  public final void onSuccess(GetNotificationsPojo getNotificationsPojo) {
    AppUtils.logInfo();
    // Needs a non-null data list with at least one entry that has a notifications list. An empty
    // notifications list leaves the stored count and the counter unchanged, even when the badge
    // count is nonzero.
    if (getNotificationsPojo.getData().get(0).getNotifications().size() > 0) {
      PreferenceUtils.putInt(getNotificationsPojo.getData().get(0).getBadgeCount(), "pending_notification_count");
      if (getNotificationsPojo.getData().get(0).getBadgeCount().intValue() > 0) {
        this.fragment.drLandingActivity.pendingNotificationText.setVisibility(View.VISIBLE);
        // For example, 7 shows "7" and 100 shows "99+"; zero or below hides the counter.
        if (getNotificationsPojo.getData().get(0).getBadgeCount().intValue() < 100) {
          this.fragment.drLandingActivity.pendingNotificationText.setText(String.valueOf(getNotificationsPojo.getData().get(0).getBadgeCount()));
        } else {
          this.fragment.drLandingActivity.pendingNotificationText.setText("99+");
        }
      } else {
        this.fragment.drLandingActivity.pendingNotificationText.setVisibility(View.GONE);
        this.fragment.drLandingActivity.pendingNotificationText.setText(String.valueOf(getNotificationsPojo.getData().get(0).getBadgeCount()));
      }
    }
  }
}
