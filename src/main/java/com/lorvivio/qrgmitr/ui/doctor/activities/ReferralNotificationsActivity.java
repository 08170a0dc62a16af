/*
 * Screen that lists acknowledgement notifications. onCreate wires the back and toolbar
 * notification buttons, shows the loader and requests the notifications, and NotificationsCallback
 * handles the result. onStart refreshes the unread badge from the stored count each time the
 * screen becomes visible.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.doctor.AckNotificationsApi;
import com.lorvivio.qrgmitr.ui.doctor.adapters.NotificationAdapter;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;
import android.view.View;

public class ReferralNotificationsActivity extends AppCompatActivity {
   public static final int defaultValue = 0;
   public TextView noRecordText;
   public RecyclerView notificationsList;
   public NotificationAdapter notificationsAdapter;
   public TextView notificationCountText;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_referral_notifications);
      this.findViewById(R.id.im_referral_notification_back).setOnClickListener(new DoctorActionClickListener(7, this));
      this.notificationsList = (RecyclerView)this.findViewById(R.id.rv_recycler_view);
      this.noRecordText = (TextView)this.findViewById(R.id.tv_no_record);
      this.notificationCountText = (TextView)this.findViewById(R.id.notification_count_text);
      this.findViewById(R.id.imgToolbarNotification).setOnClickListener(new DispatchingClickListener(8, this));
      // If the fetch call throws, the loader shown just above is hidden here. The exception is
      // otherwise dropped, and the list stays empty.
      AppUtils.showLoader(this);
      try {
         AckNotificationsApi.fetchAckNotifications(this, new NotificationsCallback(this));
      } catch (Exception e) {
         AppUtils.hideLoader();
         e.getMessage();
      }

   }

   @Override
   public final void onStart() {
      super.onStart();
      // Badge rule: 1 to 99 shows the number (for example, 7 shows "7"), 100 or more shows "99+",
      // and 0 or a negative value hides the badge.
      int count = PreferenceUtils.getInt(0, "notification_count");
      if (count > 0) {
         this.notificationCountText.setVisibility(View.VISIBLE);
         if (count < 100) {
            this.notificationCountText.setText("" + count);
         } else {
            this.notificationCountText.setText("99+");
         }
      } else {
         this.notificationCountText.setVisibility(View.GONE);
      }

   }
}
