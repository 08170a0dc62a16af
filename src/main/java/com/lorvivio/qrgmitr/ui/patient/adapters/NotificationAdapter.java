/*
 * Shows notifications in notification_row_coupon rows filled from each Notification: title,
 * message, a date and a time both taken from alertOn, and a new label for unread items. Coupon
 * notifications, alert type CN, show their code and hide the picture and buttons. Every other type
 * is mapped to an index by one switch on the type string, then to an icon by a second switch, and
 * a few types also reveal a picture or an acknowledge button. The list starts empty and is filled
 * from outside. Taps go to AdapterClickListener and NotificationClickListener with the row
 * position.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.Notification;
import com.lorvivio.qrgmitr.ui.patient.activities.NotificationActivity;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.ArrayList;

public final class NotificationAdapter extends RecyclerView.Adapter {
    /**
     * Row action callback receiving the notification and a section string; the owner supplies it
     * at construction.
     */
    public interface NotificationRowListener {
        void onAction(Notification notification, String section);
    }

    /**
     * Activity used as the Glide context when a promotion picture is loaded.
     */
    public final NotificationActivity activity;
    /**
     * Backing list, filled from outside; the row count and every bind read it by position.
     */
    public final ArrayList<Notification> notifications = new ArrayList<>();
    public final NotificationRowListener listener;

    public NotificationAdapter(NotificationActivity activity, NotificationRowListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.notifications.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored, so every notification, coupon or not, uses this one layout,
        // and binding has to set every view's visibility itself.
        return new NotificationViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.notification_row_coupon, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        NotificationViewHolder viewHolder = (NotificationViewHolder) holder;
        ArrayList<Notification> notificationList = this.notifications;
        // The same list element is fetched again for each field; i must be a valid index into
        // notifications.
        String title = notificationList.get(i).getTitle();
        TextView titleView = viewHolder.titleView;
        titleView.setText(title);
        String message = notificationList.get(i).getMessage();
        TextView descriptionView = viewHolder.descriptionView;
        descriptionView.setText(message);
        // Date and time both come from the same alertOn string, parsed with the pattern
        // yyyy-MM-dd'T'HH:mm:ss.SSS. The date is shown as day, short month name and year, and the
        // time on a 12-hour clock with AM or PM.
        String date = AppUtils.convertDateFormat(notificationList.get(i).getAlertOn(), "yyyy-MM-dd'T'HH:mm:ss.SSS", "dd-MMM-yyyy");
        TextView dateView = viewHolder.dateView;
        dateView.setText(date);
        String time = AppUtils.convertDateFormat(notificationList.get(i).getAlertOn(), "yyyy-MM-dd'T'HH:mm:ss.SSS", "hh:mm a");
        TextView timeView = viewHolder.timeView;
        timeView.setText(time);
        boolean isRead = notificationList.get(i).getIsRead();
        // Starts at 4 because the TELEDAP case leaves it unchanged, so TELEDAP ends at index 4 and
        // gets the booking_an_appointment_doc icon; unknown types set -1 and get the launcher
        // image.
        int alertIndex = 4;
        View view = viewHolder.dotView;
        TextView newLabelView = viewHolder.newLabelView;
        // Read items hide the new label and disable the dot view, and unread ones show and enable
        // them; both branches set the state because a recycled row keeps whatever the previous
        // item left.
        if (isRead) {
            newLabelView.setVisibility(View.INVISIBLE);
            view.setEnabled(false);
        } else {
            newLabelView.setVisibility(View.VISIBLE);
            view.setEnabled(true);
        }
        // Coupon rows are split off here, before the type switch; getAlertType must not be null,
        // because equals here and the string switch below are both called on it.
        boolean equals = notificationList.get(i).getAlertType().equals("CN");
        Button button = viewHolder.newAckButton;
        TextView couponCodeView = viewHolder.couponCodeView;
        ImageView pictureView = viewHolder.pictureView;
        ImageView iconView = viewHolder.iconView;
        // Coupon rows show the code view, hide the picture and both buttons, and use the coupon
        // drawable.
        if (equals) {
            iconView.setImageResource(R.drawable.coupon);
            couponCodeView.setVisibility(View.VISIBLE);
            pictureView.setVisibility(View.GONE);
            viewHolder.ackButton.setVisibility(View.GONE);
            button.setVisibility(View.GONE);
            // A null or empty coupon code hides the code view instead of showing it blank.
            if (notificationList.get(i).getCouponCode() == null || notificationList.get(i).getCouponCode().length() <= 0) {
                couponCodeView.setVisibility(View.GONE);
                pictureView.setVisibility(View.GONE);
            } else {
                couponCodeView.setText(notificationList.get(i).getCouponCode());
            }
        } else {
            // Non-coupon rows start with the code, picture and both buttons hidden; the cases
            // below reveal only what their type needs, which also undoes anything a recycled row
            // showed before.
            couponCodeView.setVisibility(View.GONE);
            pictureView.setVisibility(View.GONE);
            viewHolder.ackButton.setVisibility(View.GONE);
            button.setVisibility(View.GONE);
            String alertType = notificationList.get(i).getAlertType();
            // Maps the alert type code to an index used only by the next switch. Several codes end
            // up on the same icon: TELEAP, AP and PAP become 0, 5 and 21, and all three show
            // booking_an_appointment.
            switch (alertType) {
                case "TELEAP":
                    alertIndex = 0;
                    break;
                case "UCAPNP":
                    alertIndex = 1;
                    break;
                case "UCAPWP":
                    alertIndex = 2;
                    break;
                case "IPREFACK":
                    alertIndex = 3;
                    break;
                case "TELEDAP":
                    break;
                case "AP":
                    alertIndex = 5;
                    break;
                case "AR":
                    alertIndex = 6;
                    break;
                case "BP":
                    alertIndex = 7;
                    break;
                case "CA":
                    alertIndex = 8;
                    break;
                case "CN":
                    alertIndex = 9;
                    break;
                case "FR":
                    alertIndex = 10;
                    break;
                case "MD":
                    alertIndex = 11;
                    break;
                case "MN":
                    alertIndex = 12;
                    break;
                case "OP":
                    alertIndex = 13;
                    break;
                case "PC":
                    alertIndex = 14;
                    break;
                case "RA":
                    alertIndex = 15;
                    break;
                case "RP":
                    alertIndex = 16;
                    break;
                case "SB":
                    alertIndex = 17;
                    break;
                case "DAP":
                    alertIndex = 18;
                    break;
                case "DRA":
                    alertIndex = 19;
                    break;
                case "MTA":
                    alertIndex = 20;
                    break;
                case "PAP":
                    alertIndex = 21;
                    break;
                case "PAR":
                    alertIndex = 22;
                    break;
                case "PCA":
                    alertIndex = 23;
                    break;
                case "PRP":
                    alertIndex = 24;
                    break;
                case "RWU":
                    alertIndex = 25;
                    break;
                case "TPF":
                    alertIndex = 26;
                    break;
                case "TPI":
                    alertIndex = 27;
                    break;
                case "TPL":
                    alertIndex = 28;
                    break;
                case "TPQ":
                    alertIndex = 29;
                    break;
                case "TPR":
                    alertIndex = 30;
                    break;
                case "IPREF":
                    alertIndex = 31;
                    break;
                case "OPREF":
                    alertIndex = 32;
                    break;
                case "RPHIS":
                    alertIndex = 33;
                    break;
                case "OPREFACK":
                    alertIndex = 34;
                    break;
                default:
                    alertIndex = -1;
                    break;
            }
            // Chooses the icon from the index, with extra visibility rules for indices 12, 31 and
            // 32.
            switch (alertIndex) {
                case 0:
                case 5:
                case 21:
                    iconView.setImageResource(R.drawable.booking_an_appointment);
                    break;
                case 1:
                case 2:
                    iconView.setImageResource(R.drawable.no_calender);
                    break;
                case 3:
                    iconView.setImageResource(R.drawable.iprefack);
                    break;
                case 4:
                case 18:
                    iconView.setImageResource(R.drawable.booking_an_appointment_doc);
                    break;
                case 6:
                case 22:
                    iconView.setImageResource(R.drawable.appointment_reminder);
                    break;
                case 7:
                    iconView.setImageResource(R.drawable.bill_prepared);
                    break;
                case 8:
                case 23:
                    iconView.setImageResource(R.drawable.cancellation_of_appointment);
                    break;
                case 9:
                    iconView.setImageResource(R.drawable.coupons);
                    break;
                case 10:
                    iconView.setImageResource(R.drawable.file_received);
                    break;
                case 11:
                    iconView.setImageResource(R.drawable.marked_for_discharged);
                    break;
                // Index 12, type MN, also shows a picture when the image path is not empty. It is
                // loaded with Glide from a fixed base address plus that path, with the launcher
                // mipmap as both placeholder and error image.
                case 12:
                    iconView.setImageResource(R.drawable.new_promotion);
                    if (!notificationList.get(i).getImgUrl().isEmpty()) {
                        pictureView.setVisibility(View.VISIBLE);
                        ((RequestBuilder) ((RequestBuilder) Glide.with(this.activity)
                                .load("https://app.hospital.example/" + notificationList.get(i).getImgUrl())
                                .placeholder(R.mipmap.image_luncher_image)).error(R.mipmap.image_luncher_image)).into(pictureView);
                        break;
                    }
                    // An empty path hides the picture again; when a picture is loaded, the break
                    // above skips this line.
                    pictureView.setVisibility(View.GONE);
                    break;
                case 13:
                    iconView.setImageResource(R.drawable.advacepayments);
                    break;
                case 14:
                    iconView.setImageResource(R.drawable.pharmacy_clearance);
                    break;
                case 15:
                    iconView.setImageResource(R.drawable.reshedule_appointment);
                    break;
                case 16:
                case 24:
                case 33:
                    iconView.setImageResource(R.drawable.repay_for_appointment);
                    break;
                case 17:
                    iconView.setImageResource(R.drawable.sent_for_billing);
                    break;
                case 19:
                    iconView.setImageResource(R.drawable.reshedule_appointment_doc);
                    break;
                case 20:
                    iconView.setImageResource(R.drawable.send_to_tpa_for_approval);
                    break;
                case 25:
                    iconView.setImageResource(R.drawable.patient_registration_on_his);
                    break;
                case 26:
                    iconView.setImageResource(R.drawable.tpa_final_approval);
                    break;
                case 27:
                    iconView.setImageResource(R.drawable.tpa_initial_approval);
                    break;
                case 28:
                    iconView.setImageResource(R.drawable.tpa_queryreplied);
                    break;
                case 29:
                    iconView.setImageResource(R.drawable.tpa_query);
                    break;
                case 30:
                    iconView.setImageResource(R.drawable.tpa_reject);
                    break;
                // Types IPREF and OPREF show the newer acknowledge button only while the
                // notification is unread; once it is read, the button stays hidden from the reset
                // above.
                case 31:
                    if (!notificationList.get(i).getIsRead()) {
                        button.setVisibility(View.VISIBLE);
                    }
                    iconView.setImageResource(R.drawable.ipref);
                    break;
                case 32:
                    if (!notificationList.get(i).getIsRead()) {
                        button.setVisibility(View.VISIBLE);
                    }
                    iconView.setImageResource(R.drawable.opref);
                    break;
                case 34:
                    iconView.setImageResource(R.drawable.oprefack);
                    break;
                // Reached for index -1, that is, for an alert type none of the string cases knows.
                default:
                    iconView.setImageResource(R.mipmap.image_luncher_image);
                    break;
            }
        }
        // Listeners are reattached on every bind with the current position, so a recycled row
        // never acts on the item it showed earlier; the button listener is set even while the
        // button is hidden.
        button.setOnClickListener(new AdapterClickListener(this, i, 0));
        holder.itemView.setOnClickListener(new NotificationClickListener(this, i));
    }

    /**
     * Holds the row's views; the fields are final, set once in the constructor and read directly
     * by onBindViewHolder.
     */
    public final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final ImageView pictureView;
        public final TextView titleView;
        public final TextView descriptionView;
        public final TextView couponCodeView;
        public final TextView dateView;
        public final TextView timeView;
        public final TextView newLabelView;
        public final View dotView;
        public final Button ackButton;
        /**
         * Shown only for unread IPREF and OPREF notifications; it carries the AdapterClickListener
         * set on every bind.
         */
        public final Button newAckButton;

        /**
         * Looks up all row views once, when the row is created, so binding only changes content
         * and visibility.
         */
        public NotificationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.titleView = (TextView) view.findViewById(R.id.tv_notification_title);
            this.descriptionView = (TextView) view.findViewById(R.id.tv_notification_description);
            this.couponCodeView = (TextView) view.findViewById(R.id.tv_notification_coupon_code);
            this.dateView = (TextView) view.findViewById(R.id.txtNotificationDate);
            this.timeView = (TextView) view.findViewById(R.id.txtNotificationTime);
            this.iconView = (ImageView) view.findViewById(R.id.imgNotificationIcon);
            this.newLabelView = (TextView) view.findViewById(R.id.tv_new_label);
            this.dotView = view.findViewById(R.id.v_dot);
            this.pictureView = (ImageView) view.findViewById(R.id.iv_picture);
            this.ackButton = (Button) view.findViewById(R.id.bt_ack);
            this.newAckButton = (Button) view.findViewById(R.id.bt_new_ack);
        }
    }
}
