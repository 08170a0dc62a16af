/*
 * RecyclerView adapter that lists notifications, each row inflated from new_notification_view and
 * wrapped in a NotificationViewHolder that looks up its child views once. onBindViewHolder reads
 * the Notification at the row position and sets the title, message, date and time, a read/unread
 * marker, and a layout chosen by alert type. Coupon rows show the coupon code, while referral rows
 * pick an icon and may show an acknowledge button. The ack button gets a ClickActionListener
 * carrying the adapter, the row position and action code 3.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.Notification;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Notification adapter.
 */
public final class NotificationAdapter extends RecyclerView.Adapter {
    public final NotificationListener listener;
    /**
     * Starts empty, but the constructor replaces it with the caller's list; getItemCount and each
     * bind read this list, so later changes reach the screen only after a RecyclerView notify
     * call.
     */
    public List<Notification> items = new ArrayList<>();

    /**
     * The type Notification view holder.
     */
    public final static class NotificationViewHolder extends RecyclerView.ViewHolder {
        /**
         * The Title view.
         */
        public final TextView titleView;
        /**
         * The Message view.
         */
        public final TextView messageView;
        /**
         * The Date view.
         */
        public final TextView dateView;
        /**
         * The Coupon code view.
         */
        public final TextView couponCodeView;
        /**
         * The Time view.
         */
        public final TextView timeView;
        /**
         * The Status icon.
         */
        public final ImageView statusIcon;
        /**
         * The Picture view.
         */
        public final ImageView pictureView;
        /**
         * The Ack button.
         */
        public final Button ackButton;
        /**
         * The Dot view.
         */
        public final View dotView;
        /**
         * The New label.
         */
        public final TextView newLabel;
        /**
         * The New ack button.
         */
        public final Button newAckButton;

        /**
         * Instantiates a new Notification view holder.
         *
         * @param itemView the item view
         */
        public NotificationViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_notification_title);
            messageView = itemView.findViewById(R.id.tv_notification_description);
            couponCodeView = itemView.findViewById(R.id.tv_notification_coupon_code);
            dateView = itemView.findViewById(R.id.txtNotificationDate);
            timeView = itemView.findViewById(R.id.txtNotificationTime);
            statusIcon = itemView.findViewById(R.id.imgNotificationIcon);
            newLabel = itemView.findViewById(R.id.tv_new_label);
            dotView = itemView.findViewById(R.id.v_dot);
            pictureView = itemView.findViewById(R.id.iv_picture);
            ackButton = itemView.findViewById(R.id.bt_ack);
            newAckButton = itemView.findViewById(R.id.bt_new_ack);
        }
    }

    /**
     * The interface Notification listener.
     */
    public interface NotificationListener {

    }

    /**
     * Instantiates a new Notification adapter.
     *
     * @param notificationList the notification list
     * @param listener         the listener
     */
    public NotificationAdapter(List<Notification> notificationList, com.google.android.datatransport.runtime.scheduling.persistence.NotificationFeedbackListener listener) {
        this.items = notificationList;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached (false), because
        // RecyclerView attaches the row itself.
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.new_notification_view, parent, false);
        return new NotificationViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates NotificationViewHolder.
        NotificationViewHolder viewHolder = (NotificationViewHolder) holder;

        final List<Notification> tempItems = items;

        // To bind title
        final String title = tempItems.get(position).getTitle();
        viewHolder.titleView.setText(title);

        // To bind message
        final String message = tempItems.get(position).getMessage();
        viewHolder.messageView.setText(message);

        // To bind date
        final String date = AppUtils.formatDateTime(tempItems.get(position).getAlertOn(), "yyyy-MM-dd'T'HH:mm:ss.SSS", "dd-MMM-yyyy");
        // Date and time both parse getAlertOn with the pattern yyyy-MM-dd'T'HH:mm:ss.SSS; the date
        // is shown as dd-MMM-yyyy and the time as hh:mm a, so an alert at 14:05 reads 02:05 PM.
        viewHolder.dateView.setText(date);

        // To bind time
        final String time = AppUtils.formatDateTime(tempItems.get(position).getAlertOn(), "yyyy-MM-dd'T'HH:mm:ss.SSS", "hh:mm a");
        viewHolder.timeView.setText(time);

        // To manage visibility of new-label and dot(●)
        final boolean isRead = tempItems.get(position).getIsRead();
        // Unread rows show the new label and an enabled dot; read rows make the label INVISIBLE,
        // which keeps its space in the layout, and disable the dot.
        if (isRead) {
            viewHolder.newLabel.setVisibility(View.INVISIBLE);
            viewHolder.dotView.setEnabled(false);
        } else {
            viewHolder.newLabel.setVisibility(View.VISIBLE);
            viewHolder.dotView.setEnabled(true);
        }

        // To manage the layout for each alert type
        final boolean isCouponType = tempItems.get(position).getAlertType().equals("CN");
        // Coupon rows always use the coupon icon and hide the picture and the ack button.
        if (isCouponType) {   // Coupons type
            viewHolder.statusIcon.setImageResource(R.drawable.coupon);
            viewHolder.couponCodeView.setVisibility(View.VISIBLE);
            viewHolder.pictureView.setVisibility(View.GONE);
            viewHolder.ackButton.setVisibility(View.GONE);
            // newAckButton is set GONE for every alert type, coupon or not, and nothing in this
            // bind shows it.
            viewHolder.newAckButton.setVisibility(View.GONE);

            // A null or empty coupon code hides the code view as well, so the row then shows only
            // title, message, date and time.
            if (null != tempItems.get(position).getCouponCode() && tempItems.get(position).getCouponCode().length() > 0) {
                viewHolder.couponCodeView.setText(tempItems.get(position).getCouponCode());
            } else {
                viewHolder.couponCodeView.setVisibility(View.GONE);
                viewHolder.pictureView.setVisibility(View.GONE);
            }
        } else {    // Referral types
            // Every non-coupon row first hides the coupon code, picture and both ack buttons, so a
            // recycled holder drops what the previous row showed; the switch below may then show
            // only the ack button again.
            viewHolder.couponCodeView.setVisibility(View.GONE);
            viewHolder.pictureView.setVisibility(View.GONE);
            viewHolder.ackButton.setVisibility(View.GONE);
            viewHolder.newAckButton.setVisibility(View.GONE);

            // To manage ACK button based on IsAcknowledge flag
            switch (tempItems.get(position).getAlertType()) {
                // IPREF and OPREF show the ack button only while isAcknowledge is false; IPREFACK
                // and OPREFACK only set their icon, and any other type sets no icon and leaves the
                // button hidden.
                case "IPREF":
                    if (!tempItems.get(position).isAcknowledge()) {    // User didn't acknowledge.
                        viewHolder.ackButton.setVisibility(View.VISIBLE);
                    }

                    viewHolder.statusIcon.setImageResource(R.drawable.ipref);
                    break;
                case "IPREFACK":
                    viewHolder.statusIcon.setImageResource(R.drawable.iprefack);
                    break;
                case "OPREF":
                    if (!tempItems.get(position).isAcknowledge()) {    // User didn't acknowledge.
                        viewHolder.ackButton.setVisibility(View.VISIBLE);
                    }

                    viewHolder.statusIcon.setImageResource(R.drawable.opref);
                    break;
                case "OPREFACK":
                    viewHolder.statusIcon.setImageResource(R.drawable.oprefack);
                    break;
            }
        }

        final int tempPosition = position;
        // Set on every bind, replacing the listener a reused holder carried, so the position sent
        // with action code 3 is this row's; it is attached even while the button is hidden.
        viewHolder.ackButton.setOnClickListener(new ClickActionListener(this, tempPosition, 3));
    }

    @Override
    public int getItemCount() {
        // Counts the current items list directly, so an empty list gives zero rows.
        return items.size();
    }
}
