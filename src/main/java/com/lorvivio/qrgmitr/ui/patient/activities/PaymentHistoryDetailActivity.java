/*
 * Shows one payment's details. On create and again on each restart it checks connectivity, shows a
 * progress indicator and asks AdvancePaymentDetailApi for the record named by the intent's
 * payment_id and txn_id extras. The first record of the response fills the text views, hides the
 * appointment rows when there is no appointment, and picks a status label, colour and
 * receipt-button visibility. The isActive flag gates both callbacks and the exception path, so
 * results arriving while the screen is stopped touch no views. The receipt button later reads the
 * cancellation fields and paymentDetail stored by the success callback.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.AdvancePaymentDetailApi;
import com.lorvivio.qrgmitr.models.patient.response.PaymentDetailData;
import com.lorvivio.qrgmitr.models.patient.response.PaymentDetailPojo;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

public class PaymentHistoryDetailActivity extends AppCompatActivity {

    /**
     * Assigned by the generated binding when ButterKnife.bind runs, not by findViewById, so it
     * must stay non-private; its clicks go to onViewReceiptClick.
     */
    @BindView(R.id.btn_view_report)
    Button btn_view_report;

    /**
     * First record of the last successful response; stays null until such a response arrives.
     */
    public PaymentDetailData paymentDetail;
    /**
     * hospitalName becomes the error dialog title; cancelMessage is what the receipt button shows
     * for a cancelled record.
     */
    public String hospitalName, cancelMessage;
    /**
     * A value of 1 makes the receipt button show cancelMessage instead of opening the invoice.
     */
    public Integer isCancelled;
    public TextView txtToolbarText;
    public TextView tv_value_rec_no;
    public TextView tv_value_uhid;
    public TextView tv_value_amount;
    public TextView tv_value_title;
    public TextView tv_value_appt_id;
    public TextView tv_value_doctor_name;
    public TextView tv_value_txn_id;
    public TextView tv_value_txn_time;
    public TextView tv_value_hosp_name;
    public TextView tv_value_transaction_status;
    public TextView tv_value_patient_name;
    public LinearLayout ll_doctor_name;
    public LinearLayout ll_appointment_id;
    public TextView notification_count_text;
    public TextView tv_value_source;
    public Unbinder unbinder;
    /**
     * True from onStart until onStop or a state save; asynchronous results that arrive while it is
     * false are dropped.
     */
    public boolean isActive;
    public FrameLayout imgToolbarNotification;
    public TextView userNameView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_history_ditail);
        txtToolbarText = findViewById(R.id.txtToolbarText);
        tv_value_rec_no = findViewById(R.id.tv_value_rec_no);
        tv_value_uhid = findViewById(R.id.tv_value_uhid);
        tv_value_amount = findViewById(R.id.tv_value_amount);
        tv_value_title = findViewById(R.id.tv_value_title);
        tv_value_appt_id = findViewById(R.id.tv_value_appt_id);
        tv_value_doctor_name = findViewById(R.id.tv_value_doctor_name);
        tv_value_txn_id = findViewById(R.id.tv_value_txn_id);
        tv_value_txn_time = findViewById(R.id.tv_value_txn_time);
        tv_value_hosp_name = findViewById(R.id.tv_value_hosp_name);
        tv_value_transaction_status = findViewById(R.id.tv_value_transaction_status);
        tv_value_patient_name = findViewById(R.id.tv_value_patient_name);
        ll_appointment_id = findViewById(R.id.ll_appointment_id);
        ll_doctor_name = findViewById(R.id.ll_doctor_name);
        notification_count_text = findViewById(R.id.notification_count_text);
        tv_value_source = findViewById(R.id.tv_value_source);
        imgToolbarNotification = findViewById(R.id.imgToolbarNotification);
        userNameView =findViewById(R.id.tv_user_name);
        // Must follow setContentView, because the binding looks up btn_view_report and
        // imgToolbarBack in the inflated layout and throws if either is missing.
        unbinder = ButterKnife.bind(this);
        txtToolbarText.setText(R.string.screen_title_payment_history);

        // May be null if the extra is absent; it is handed to the API as is.
        String paymentId = getIntent().getStringExtra("payment_id");
        if (AppUtils.isNetworkAvailable(this)) {
            // The callbacks hide this progress indicator only while isActive is true.
            AppUtils.showProgress(PaymentHistoryDetailActivity.this);
            fetchPaymentDetail(paymentId);
        } else {
            showNoInternetDialog();
        }
        imgToolbarNotification.setOnClickListener(v -> {
            Intent intent = new Intent(PaymentHistoryDetailActivity.this, NotificationActivity.class);
            startActivity(intent);
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears btn_view_report and both click listeners; the binding throws
        // IllegalStateException if this runs twice.
        unbinder.unbind();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // A result that arrived while stopped skipped hideProgress, so any leftover indicator is
        // cleared before the same fetch as onCreate is repeated.
        AppUtils.hideProgress();
        if (AppUtils.isNetworkAvailable(this)) {
            AppUtils.showProgress(PaymentHistoryDetailActivity.this);
            fetchPaymentDetail(getIntent().getStringExtra("payment_id"));
        } else {
            showNoInternetDialog();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Saving state happens as the screen leaves the foreground, so results that come after it
        // are ignored, just as after onStop.
        isActive = false;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        isActive = false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        isActive = true;
        int count = PreferenceUtils.getInt(0, "notification_count");
        if (count > 0) {
            notification_count_text.setVisibility(View.VISIBLE);
            // Large counts are capped for display: 5 shows "5", 99 shows "99", 100 shows "99+"; a
            // count of 0 or less hides the badge.
            if (count < 100) {
                notification_count_text.setText(count + "");
            }else{
                notification_count_text.setText("99+");
            }
        } else {
            notification_count_text.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        isActive = false;
    }

    public final void fetchPaymentDetail(String paymentId) {
        // The transaction reference is always read from the txn_id extra, while paymentId comes
        // from the caller.
        String referenceId = getIntent().getStringExtra("txn_id");
        try {
            AdvancePaymentDetailApi.getAdvancePaymentDetail(PaymentHistoryDetailActivity.this, paymentId, referenceId, new AdvancePaymentDetailApi.AdvancePaymentListener() {
                @Override
                public void onSuccess(PaymentDetailPojo detailPojo) {
                    if (isActive) {
                        AppUtils.hideProgress();
                        // Only element 0 of the data list is used; a null or empty list shows the
                        // server's friendly message as a toast instead.
                        if (detailPojo.getData() != null && detailPojo.getData().size() > 0) {
                            hospitalName = detailPojo.getData().get(0).getHospitalName();
                            isCancelled = detailPojo.getData().get(0).getIsCancelled();
                            cancelMessage = detailPojo.getData().get(0).getCancelMessage();
                            paymentDetail = detailPojo.getData().get(0);
                            // A null or empty invoice number is displayed as "NA".
                            tv_value_rec_no.setText(org.apache.commons.lang3.StringUtils.isEmpty(paymentDetail.getInvoiceNumber()) ? "NA" : paymentDetail.getInvoiceNumber());
                            tv_value_uhid.setText(paymentDetail.getUHID());
                            tv_value_amount.setText(paymentDetail.getAmount());
                            // An appointment id of 0 means there is no appointment, so both the id
                            // and doctor rows are hidden instead of filled; for example, 1234
                            // shows "1234" plus the doctor name.
                            if (paymentDetail.getAppointmentId() != 0) {
                                tv_value_appt_id.setText(paymentDetail.getAppointmentId()+"");
                                tv_value_doctor_name.setText(paymentDetail.getDoctorName());
                            } else {
                                ll_appointment_id.setVisibility(View.GONE);
                                ll_doctor_name.setVisibility(View.GONE);
                            }
                            // Package appointments relabel the tv_user_name label to "Package
                            // Name" and put the package name in the doctor-name value, overwriting
                            // any doctor name set just above.
                            if (paymentDetail.isPackageAppointment()){
                                userNameView .setText("Package Name");
                                tv_value_doctor_name.setText(paymentDetail.getPackageName());
                            }
                            tv_value_txn_id.setText(paymentDetail.getTransactionID());
                            tv_value_txn_time.setText(paymentDetail.getTransactionOn());
                            tv_value_hosp_name.setText(paymentDetail.getHospitalName());
                            tv_value_patient_name.setText(paymentDetail.getPatientName());
                            tv_value_title.setText(paymentDetail.getTitle());
                            // The order of checks decides the status: pending beats refunded,
                            // refunded beats success, and anything else counts as failed. A record
                            // that is both pending and successful shows Pending with the receipt
                            // button hidden; the button is shown only for refunded or successful
                            // records.
                            if (paymentDetail.getIsPendingTransaction()){
                                tv_value_transaction_status.setText(getString(R.string.pending));
                                tv_value_transaction_status.setTextColor(getResources().getColor(R.color.pending_status_color));
                                btn_view_report.setVisibility(View.GONE);
                            }
                            else if (paymentDetail.isRefunded()){
                                tv_value_transaction_status.setText(getString(R.string.refunded));
                                tv_value_transaction_status.setTextColor(getResources().getColor(R.color.slot_green));
                                btn_view_report.setVisibility(View.VISIBLE);
                            }
                            else if (paymentDetail.getTransactionStatus()) {
                                tv_value_transaction_status.setText(getString(R.string.success));
                                tv_value_transaction_status.setTextColor(getResources().getColor(R.color.slot_green));
                                btn_view_report.setVisibility(View.VISIBLE);
                            } else {
                                tv_value_transaction_status.setText(getString(R.string.failed));
                                tv_value_transaction_status.setTextColor(Color.RED);
                                btn_view_report.setVisibility(View.GONE);
                            }
                            tv_value_source.setText(paymentDetail.getPaymentSource());

                        } else {
                            Toast.makeText(PaymentHistoryDetailActivity.this, detailPojo.getFriendlyMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onError(String message) {
                    // The error message goes into a dialog titled with hospitalName, which may
                    // still be null if no success came first.
                    if (isActive) {
                        AppUtils.hideProgress();
                        showErrorDialog(message);
                    }
                }
            });
        } catch (org.json.JSONException e) {
            e.printStackTrace();
            if (isActive) {
                AppUtils.hideProgress();
                showErrorDialog(getString(R.string.error_request_failed));
            }
        }
    }

    @OnClick(R.id.imgToolbarBack)
    public void onBackImageClick() {
        super.onBackPressed();
    }

    @OnClick(R.id.btn_view_report)
    public void onViewReceiptClick() {
        if (AppUtils.isNetworkAvailable(this)) {
            // Relies on isCancelled and paymentDetail having been set by onSuccess; a cancelled
            // record shows its cancellation message instead of the invoice.
            if (isCancelled == 1){
               showErrorDialog(cancelMessage);
            }else{
                // A null or empty invoice URL gives a not-found toast; otherwise the URL is handed
                // to AppUtils.openUrl.
                if (!org.apache.commons.lang3.StringUtils.isEmpty(paymentDetail.getInvoiceURL())) {
                    AppUtils.openUrl(PaymentHistoryDetailActivity.this, paymentDetail.getInvoiceURL());
                } else {
                    Toast.makeText(PaymentHistoryDetailActivity.this, getString(R.string.payment_detail_not_found), Toast.LENGTH_LONG).show();
                }
            }
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * Each call builds a fresh dialog and passes that same instance to its listener, so the
     * listener can act on it.
     */
    public final void showNoInternetDialog() {
        MyAlertDialog alertDialog = new MyAlertDialog();
        alertDialog.message = getString(R.string.error_internet_connection);
        alertDialog.buttonText = getString(R.string.ok);
        alertDialog.showDialog(getSupportFragmentManager(), PaymentHistoryDetailActivity.class.getName(), new NoInternetDialogListener(alertDialog));
    }

    /**
     * Each call builds a fresh dialog whose ErrorDialogListener dismisses it on either button.
     */
    public final void showErrorDialog(String errorMessage) {
        MyAlertDialog alertDialog = new MyAlertDialog();
        alertDialog.title = hospitalName;
        alertDialog.message = errorMessage;
        alertDialog.buttonText = getString(R.string.ok);
        alertDialog.showDialog(getSupportFragmentManager(), PaymentHistoryDetailActivity.class.getName(), new ErrorDialogListener(alertDialog));
    }

}
