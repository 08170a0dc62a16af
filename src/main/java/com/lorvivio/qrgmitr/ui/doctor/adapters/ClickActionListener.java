/*
 * Dispatches a row click for one of several adapters, choosing the branch by selector and casting
 * target to the adapter type that branch expects. Selector 0 opens the refer screen for an
 * admitted patient, 1 opens report details, 2 shows a document image in a dialog, and 3
 * acknowledges referral notifications. Any other value opens a coupon's terms page, or a
 * no-internet dialog when offline. Each branch reads its row from the adapter's list at position,
 * so that index must still be valid when the click happens.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.NotificationRequester;
import com.lorvivio.qrgmitr.models.patient.response.Notification;
import com.lorvivio.qrgmitr.ui.doctor.activities.DispatchClickListener;
import com.lorvivio.qrgmitr.ui.doctor.activities.ReferralNotificationsActivity;
import com.lorvivio.qrgmitr.ui.doctor.activities.NotificationsCallback;
import com.lorvivio.qrgmitr.ui.doctor.activities.ReferralNotificationsCallback;
import com.lorvivio.qrgmitr.ui.patient.activities.PhcCouponsActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.TermsAndConditionActivity;
import com.lorvivio.qrgmitr.ui.patient.adapters.CouponAdapter;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.ArrayList;
import android.view.WindowManager;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * This must match the adapter passed as target, or the cast in onClick throws
     * ClassCastException.
     */
    public final int selector;
    public final RecyclerView.Adapter target;
    public final int position;

    public ClickActionListener(RecyclerView.Adapter target, int position, int selector) {
        this.selector = selector;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        int position = this.position;
        RecyclerView.Adapter target = this.target;
        switch (selector) {
            case 0:
                DrAdmittedPatientAdapter drAdmittedPatientAdapter = (DrAdmittedPatientAdapter) target;
                Activity activity = drAdmittedPatientAdapter.activity;
                // The progress indicator is shown before the activity starts and is not hidden
                // here.
                AppUtils.showProgress(activity);
                Intent intent = new android.content.Intent(activity, com.lorvivio.qrgmitr.ui.doctor.activities.ReferToActivity.class);
                ArrayList arrayList = drAdmittedPatientAdapter.patients;
                intent.putExtra("PatientName", ((com.lorvivio.qrgmitr.models.doctor.response.DrPatientDetailData) arrayList.get(position)).getPatientName());
                intent.putExtra("UhidNumber", ((com.lorvivio.qrgmitr.models.doctor.response.DrPatientDetailData) arrayList.get(position)).getUHID());
                // The extras use a fixed admission type of IP and zero for both the HIS and online
                // flags. The encounter ID is sent both as AppointmentId and as EncounterId.
                intent.putExtra("AdmissionType", "IP");
                intent.putExtra("AppointmentId", ((com.lorvivio.qrgmitr.models.doctor.response.DrPatientDetailData) arrayList.get(position)).getEncounterId());
                intent.putExtra("IsHIS", 0);
                intent.putExtra("IsOnlineApp", 0);
                intent.putExtra("EncounterId", ((com.lorvivio.qrgmitr.models.doctor.response.DrPatientDetailData) arrayList.get(position)).getEncounterId());
                // The Age extra carries the combined age-and-gender value from the row.
                intent.putExtra("Age", ((com.lorvivio.qrgmitr.models.doctor.response.DrPatientDetailData) arrayList.get(position)).getAgeGender());
                activity.startActivity(intent);
                return;
            case 1:
                DrMyReportsAdapter drMyReportsAdapter = (DrMyReportsAdapter) target;
                Intent reportsIntent = new android.content.Intent(drMyReportsAdapter.activity, com.lorvivio.qrgmitr.ui.doctor.activities.DrMyReportsDetailActivity.class);
                // The key is spelled hospitelName, and any reader must use that exact string.
                reportsIntent.putExtra("hospitelName", drMyReportsAdapter.filterText);
                boolean reportsFlag = drMyReportsAdapter.reportsFlag;
                ArrayList reportItems = drMyReportsAdapter.items;
                if (reportsFlag) {
                    reportsIntent.putParcelableArrayListExtra("report_selected_item", ((com.lorvivio.qrgmitr.models.patient.response.MyReportsData) reportItems.get(position)).getReports());
                } else {
                    reportsIntent.putParcelableArrayListExtra("report_selected_item", ((com.lorvivio.qrgmitr.models.patient.response.MyReportsData) reportItems.get(position)).getReports());
                }
                drMyReportsAdapter.activity.startActivity(reportsIntent);
                return;
            case 2:
                DocumentImageAdapter documentImageAdapter = (DocumentImageAdapter) target;
                Context context = documentImageAdapter.context;
                Dialog dialog = new Dialog(context);
                // FLAG_SECURE keeps the document window out of screenshots, screen recordings and
                // non-secure displays.
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                dialog.setContentView(R.layout.activity_dr_view_upload_detail_doc);
                View findViewById = (ImageView) dialog.findViewById(R.id.imgCross);
                ImageView documentImage = (ImageView) dialog.findViewById(R.id.ImDocImage);
                TextView docNameView = (TextView) dialog.findViewById(R.id.TvDocName);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // The same documentName is shown for every position; only the image depends on the
                // row.
                docNameView.setText(documentImageAdapter.documentName.toString());
                ((RequestBuilder) ((RequestBuilder) Glide.with(context).load("https://patientapp.clinic.example/docs/" + documentImageAdapter.imageUrls.get(position)).error(R.drawable.no_image)).placeholder(R.drawable.no_image)).into(documentImage);
                findViewById.setOnClickListener(new DispatchClickListener(7, dialog));
                dialog.show();
                return;
            case 3:
                NotificationAdapter notificationAdapter = (NotificationAdapter) target;
                Notification notification = notificationAdapter.items.get(position);
                // The adapter's listener is cast to NotificationFeedbackListener to reach its
                // target, which must be a NotificationsCallback; that callback's activity hosts
                // the request.
                NotificationsCallback notificationsCallback = (NotificationsCallback) ((com.google.android.datatransport.runtime.scheduling.persistence.NotificationFeedbackListener) notificationAdapter.listener).target;
                String alertType = notification.getAlertType();
                // Only IPREF and OPREF alerts are acknowledged; a click on any other alert type
                // does nothing.
                if (alertType.equals("IPREF") || alertType.equals("OPREF")) {
                    ReferralNotificationsActivity referralNotificationsActivity = notificationsCallback.activity;
                    AppUtils.showProgress(referralNotificationsActivity);
                    String ackAlertType = notification.getAlertType();
                    Integer alertId = notification.getAlertId();
                    try {
                        // The result goes to a ReferralNotificationsCallback bound to the same
                        // activity. An exception thrown while starting the request is caught, and
                        // the click ends without further action.
                        NotificationRequester.acknowledgeAlert(referralNotificationsActivity, ackAlertType, alertId, new ReferralNotificationsCallback(referralNotificationsActivity));
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    return;
                }
                return;
            default:
                CouponAdapter couponAdapter = (CouponAdapter) target;
                PhcCouponsActivity phcCouponsActivity = couponAdapter.activity;
                // Without a network connection no activity is started, and the coupons activity
                // shows its no-internet dialog instead.
                if (AppUtils.isNetworkConnected(phcCouponsActivity)) {
                    Intent termsIntent = new Intent(phcCouponsActivity, TermsAndConditionActivity.class);
                    // The page URL is a fixed base followed by the coupon's description path, and
                    // the title comes from the coupon_description string resource.
                    termsIntent.putExtra("url", "https://patientapp.clinic.example/" + couponAdapter.coupons.get(position).getDescriptionUrl());
                    termsIntent.putExtra("title", phcCouponsActivity.getString(R.string.coupon_description));
                    phcCouponsActivity.startActivity(termsIntent);
                    return;
                }
                phcCouponsActivity.showNoInternetDialog();
                return;
        }
    }
}
