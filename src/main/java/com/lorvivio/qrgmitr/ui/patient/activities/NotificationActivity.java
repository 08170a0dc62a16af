/*
 * Shows the user's alerts in a RecyclerView and sends a tapped alert to the screen or server call
 * that its alert type calls for. onCreate builds the adapter with a click handler that switches on
 * the alert type, then prompts a guest to log in, loads the list, or shows a no-connection dialog;
 * onRestart repeats that load whenever the screen comes back. loadNotifications asks
 * NotificationRequester for the list and, on success, copies the first data entry's notifications
 * into the adapter's own list and stores its badge count. The isForeground flag, set in onStart
 * and cleared in onStop and onSaveInstanceState, gates the list callbacks, so results that arrive
 * while the screen is hidden leave the views untouched. Referral alerts are marked read or
 * acknowledged through NotificationRequester, with callback classes that are given this activity.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.NotificationRequester;
import com.lorvivio.qrgmitr.models.patient.response.GetNotificationsPojo;
import com.lorvivio.qrgmitr.models.patient.response.Notification;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrLandingActivity;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrTeleConsultationActivity;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrViewAppointmentsActivity;
import com.lorvivio.qrgmitr.ui.patient.adapters.DashboardAdapter;
import com.lorvivio.qrgmitr.ui.patient.adapters.NotificationAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import androidx.recyclerview.widget.LinearLayoutManager;

public class NotificationActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    /**
     * True from onStart until onStop or onSaveInstanceState; the list callbacks and the
     * JSONException path check it before they touch the views or the loader.
     */
    public boolean isForeground;
    /**
     * Passed with the "entry user type" key to PreferenceUtils.getInt in onCreate and onRestart,
     * where a result of 0 is the guest case.
     */
    public static final int DEFAULT_CODE = 0;
    /**
     * Owns the list that is shown; loadNotifications refills that same list in place instead of
     * swapping in a new one, so the adapter keeps its reference.
     */
    public NotificationAdapter adapter;
    public TextView toolbarText, emptyText;
    public ImageView notificationIcon;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        Bundle b = getIntent().getExtras();
        recyclerView = findViewById(R.id.rv_recycler_view);
        toolbarText = findViewById(R.id.txtToolbarText);
        notificationIcon = findViewById(R.id.img_notification);
        emptyText = findViewById(R.id.tv_no_record);
        ButterKnife.bind(this);

        notificationIcon.setVisibility(View.GONE);
        toolbarText.setText(getString(R.string.alerts_and_notifications));


        // The handler gets the tapped Notification and the name of the section it sits in; section
        // is read only for IPREF and OPREF.
        adapter = new NotificationAdapter(this, (selectedObject, section) -> {

            String alertType = selectedObject.getAlertType();

            // A switch on a String throws NullPointerException if getAlertType returns null; types
            // not listed below match no case and do nothing.
            switch (alertType) {

                case "TELEAP":
                case "PAP":
                case "PCA":
                case "RA":
                case "CA":
                case "AP": {
                    // The Integer alert id is turned into a String and passed on as the
                    // appointment id for MyAppointmentDetailActivity.
                    openAppointmentDetails(NotificationActivity.this, selectedObject.getAlertId().toString());
                }
                break;

                case "PRP":
                case "RP": {
                    // These open the whole appointment list rather than one appointment, so the
                    // alert id is not used.
                    openMyAppointmentScreen(NotificationActivity.this);
                }
                break;

                case "OP": {
                    // The alert id goes out as payment_id and the notification's transaction id as
                    // txn_id.
                    openPaymentDetail(NotificationActivity.this, selectedObject.getAlertId().toString(), selectedObject.getTransactionId());
                }
                break;

                // The read flag is set only on the local object and redrawn; no request is sent in
                // this case, so the next loadNotifications replaces it with whatever the server
                // returns.
                case "CN": {
                    //Update Anouncement
                    selectedObject.setIsRead(true);
                    adapter.notifyDataSetChanged();
                }
                break;

                case "MN": {
                    // Both branches mark the alert read and redraw; only a non-empty image path
                    // also opens the prescription, which first checks for a connection.
                    if (!selectedObject.getImgUrl().isEmpty()) {
                        selectedObject.setIsRead(true);
                        adapter.notifyDataSetChanged();
                        openPrescription(NotificationActivity.this, selectedObject.getImgUrl());
                    } else {
                        selectedObject.setIsRead(true);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;

                case "IPREF":
                case "OPREF":
                    // Inside the Referral section a tap marks the alert read and retitles the
                    // toolbar; in any other section it acknowledges the alert instead, and both
                    // paths show the loader before calling NotificationRequester.
                    if(section.equals("Referral")){
                        try{
                            toolbarText.setText(getString(R.string.pending_and_acknowledgement));
                            AppUtils.showLoader(NotificationActivity.this);
                            try {
                                NotificationRequester.markNotificationRead(NotificationActivity.this,
                                        selectedObject.getAlertType(), selectedObject.getAlertId(), new NotificationReferralCallback(NotificationActivity.this));
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }catch (Exception e){
                            e.getMessage();
                        }
                    } else {
                        AppUtils.showLoader(NotificationActivity.this);
                        fetchNotificationAcknowledge(NotificationActivity.this,
                                selectedObject.getAlertType(), selectedObject.getAlertId());
                    }

                    break;

                case "IPREFACK":
                // Acknowledgement alerts are only marked read, whatever section they appear in.
                case "OPREFACK":
                    AppUtils.showLoader(NotificationActivity.this);
                    try {
                        NotificationRequester.markNotificationRead(NotificationActivity.this,
                                selectedObject.getAlertType(), selectedObject.getAlertId(), new NotificationReferralCallback(NotificationActivity.this));
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    break;

                case "TELEDAP":
                case "DRA":
                    // Both the alert id and the doctor id are passed as Integers;
                    // openTeleConsultation puts fixed extras next to them.
                    openTeleConsultation(NotificationActivity.this, selectedObject.getAlertId(), selectedObject.getDoctorId());
                    break;

                case "DAP":
                    openViewAppointments(NotificationActivity.this);
                    break;
            }
        });

        androidx.core.os.InlineHelpers.setLinearLayout(LinearLayoutManager.VERTICAL, recyclerView);
        recyclerView.setAdapter(adapter);

        //Check if it is guest user then prompt user to login
        if (PreferenceUtils.getInt(DEFAULT_CODE, "entry user type") == 0) {
            OTPAlert otpAlert = new OTPAlert();
            otpAlert.hint = getString(R.string.guest_ping_msg);
            otpAlert.showPingGuest(getSupportFragmentManager(),
                    DashboardAdapter.class.getName(), new NotificationOtpListener(NotificationActivity.this, otpAlert));
        } else if (AppUtils.isNetworkConnected(this)) {
            AppUtils.showLoader(this);
            loadNotifications();
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * Static and given the activity explicitly; the screen opened here always gets Type "Ap",
     * AdmissionType "OP" and isTELEDAP true, with the alert and doctor ids under isAlertId and
     * isDoctorId.
     */
    public static void openTeleConsultation(NotificationActivity notificationActivity, Integer alertId,
                                            Integer drId) {
        Intent intent = new Intent(notificationActivity, DrTeleConsultationActivity.class);
        intent.putExtra("isAlertId", alertId);
        intent.putExtra("isDoctorId", drId);
        intent.putExtra("Type", "Ap");
        intent.putExtra("AdmissionType", "OP");
        intent.putExtra("isTELEDAP", true);
        notificationActivity.startActivity(intent);
    }

    /**
     * Used for IPREF and OPREF taps outside the Referral section; NotificationFetchCallback is
     * given the activity to act on the reply.
     */
    private void fetchNotificationAcknowledge(NotificationActivity activity, String nType, Integer alertId) {
        try {
            NotificationRequester.acknowledgeAlert(activity, nType, alertId,
                    new NotificationFetchCallback(activity));
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @OnClick(R.id.imgToolbarBack)
    public void onBackClick() {
        // A screen started with IsFromDrTeleconsultation set to true goes to a new
        // DrLandingActivity and finishes itself instead of popping the back stack; without the
        // extra it defaults to false.
        if (getIntent().getBooleanExtra("IsFromDrTeleconsultation", false)) {
            startActivity(new Intent(this, DrLandingActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Checks the connection first, so an offline tap shows the no-internet dialog instead of
     * launching a viewer for the image.
     */
    private void openPrescription(NotificationActivity notificationActivity, String imgUrl) {
        if (AppUtils.isNetworkConnected(notificationActivity)) {
            showPrescription(notificationActivity, imgUrl);
        } else {
            showNoInternetDialog();
        }
    }

    private void openPaymentDetail(NotificationActivity notificationActivity, String payId, String txId) {
        Intent intent = new Intent(notificationActivity, PaymentHistoryDetailActivity.class);
        intent.putExtra("payment_id", payId);
        intent.putExtra("txn_id", txId);
        notificationActivity.startActivity(intent);
    }

    private void openViewAppointments(NotificationActivity notificationActivity) {
        Intent intent = new Intent(notificationActivity, DrViewAppointmentsActivity.class);
        notificationActivity.startActivity(intent);
    }

    private void openMyAppointmentScreen(NotificationActivity notificationActivity) {
        Intent intent = new Intent(notificationActivity, MyAppointmentActivity.class);
        notificationActivity.startActivity(intent);
    }

    private void openAppointmentDetails(NotificationActivity notificationActivity, String appId) {
        Intent intent = new Intent(notificationActivity, MyAppointmentDetailActivity.class);
        intent.putExtra("appointment_id", appId);
        notificationActivity.startActivity(intent);
    }

    private void showPrescription(NotificationActivity activity, String imgUrl) {
        // imgUrl is appended to a fixed base address exactly as given, with no encoding or
        // checking.
        String weblink = "https://images.clinic.example/" + imgUrl;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(weblink), "image/*");
        // NO_HISTORY keeps the viewer out of the back stack once the user leaves it, and the
        // chooser lets the user pick which app opens the image.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.choose_any_one)));

    }

    public final void showNoInternetDialog() {

        //Show internet connectivity alert
        MyAlertDialog alertDialog = new MyAlertDialog();
        alertDialog.message = getString(R.string.error_internet_connection);
        alertDialog.buttonText = "Ok";
        // The listener only dismisses the dialog, so there is no retry; loading again needs the
        // screen to be left and reopened, which runs onRestart.
        alertDialog.showDialog(getSupportFragmentManager(),
                RegistrationActivity.class.getName(), new InternetAlertListener(alertDialog));
    }

    @Override
    public final void onStart() {
        super.onStart();
        isForeground = true;
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Both overloads clear the flag, so replies that arrive after state is saved but before
        // onStop are ignored too.
        isForeground = false;
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        isForeground = false;
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Clears any loader still up, since callbacks that arrive while isForeground is false
        // return without calling hideLoader.
        AppUtils.hideLoader();
        // A guest gets no reload here, and the login prompt from onCreate is not shown again.
        if (PreferenceUtils.getInt(DEFAULT_CODE, "entry user type") == 0) {
            return;
        }
        if (AppUtils.isNetworkConnected(this)) {
            AppUtils.showLoader(this);
            loadNotifications();
        } else {
            showNoInternetDialog();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        isForeground = false;
    }

    /**
     * Fetches the list and shows it, or puts a message in emptyText in place of the list when the
     * reply is empty, the requester reports an error, or getAlertList throws JSONException.
     */
    public final void loadNotifications() {

        AppUtils.showLoader(NotificationActivity.this);

        try {

            NotificationRequester.getAlertList(NotificationActivity.this, new NotificationRequester.AlertListCallback() {
                @Override
                public void onSuccess(GetNotificationsPojo notifyPojo) {
                    if (isForeground) {
                        AppUtils.hideLoader();

                        // Only the first data entry is read: its notifications and its badge count
                        // both come from get(0), and any further entries are ignored.
                        if (notifyPojo.getData() != null && notifyPojo.getData().size() > 0) {

                            if (notifyPojo.getData().get(0).getNotifications() != null
                                    && notifyPojo.getData().get(0).getNotifications().size() > 0){
                                emptyText.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                // The badge count is saved only when there is at least one
                                // notification; for example, a stored count of 5 stays 5 after a
                                // reply with no notifications and a badge count of 0.
                                PreferenceUtils.putInt(notifyPojo.getData().get(0).getBadgeCount(), "notification_count");
                                List<Notification> notifications = notifyPojo.getData().get(0).getNotifications();
                                // Clearing and refilling the adapter's own list keeps the
                                // reference the adapter holds, and notifyDataSetChanged then
                                // redraws every row.
                                ArrayList<Notification> list = adapter.notifications;
                                list.clear();
                                list.addAll(notifications);
                                adapter.notifyDataSetChanged();
                            } else {
                                emptyText.setVisibility(View.VISIBLE);
                                emptyText.setText(getString(R.string.no_records_found));
                                recyclerView.setVisibility(View.GONE);
                            }

                        } else {
                            emptyText.setVisibility(View.VISIBLE);
                            emptyText.setText(getString(R.string.no_records_found));
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    if (isForeground) {
                        AppUtils.hideLoader();
                        emptyText.setVisibility(View.VISIBLE);
                        // The requester's error text is shown as it is, in place of the list.
                        emptyText.setText(error);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
            if (isForeground) {
                AppUtils.hideLoader();
                String error = getString(R.string.error_request_failed);
                emptyText.setVisibility(View.VISIBLE);
                emptyText.setText(error);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows errorMsg in a one-button dialog; the same MyAlertDialog instance goes to
     * ErrorAlertListener, which dismisses it on either button.
     */
    public final void showErrorDialog(String errorMsg) {
        //Show alert
        MyAlertDialog alertDialog = new MyAlertDialog();
        alertDialog.message = errorMsg;
        alertDialog.buttonText = "Ok";
        alertDialog.showDialog(getSupportFragmentManager(),
                RegistrationActivity.class.getName(), new ErrorAlertListener(alertDialog));
    }
}
