/*
 * Shows the details of one report that another screen passes in as a parcelable extra. The
 * report's fields become label/value rows in a vertical list, and a button opens the report's
 * download link when the report is marked enabled. The toolbar notification icon opens
 * NotificationActivity for one user type and shows a guest ping dialog for every other type.
 * onStart refreshes the notification badge each time the screen becomes visible, and onRestart
 * rechecks the session.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.MyReportsDetailModel;
import com.lorvivio.qrgmitr.models.patient.response.MyReportsData;
import com.lorvivio.qrgmitr.ui.patient.adapters.DashboardAdapter;
import com.lorvivio.qrgmitr.ui.patient.adapters.ReportDetailAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.ArrayList;

public class MyReportsDetailActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public Button viewReportButton;
    public TextView toolbarText;
    public TextView notificationCountText;
    public FrameLayout notificationContainer;

    /**
     * Filled once in onCreate with seven rows in a fixed order, then copied into the adapter.
     */
    public final ArrayList<MyReportsDetailModel> reportDetails = new ArrayList<>();
    /**
     * Set from the "report_selected_item" extra in onCreate. The view-report click listener reads
     * it later to get the download URL.
     */
    public MyReportsData report;
    public ReportDetailAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_reports_detail);

        recyclerView = findViewById(R.id.rv_reports_detail);
        viewReportButton = findViewById(R.id.btn_view_report);
        toolbarText = findViewById(R.id.txtToolbarText);
        notificationCountText = findViewById(R.id.notification_count_text);
        notificationContainer = findViewById(R.id.imgToolbarNotification);

        // The view fields are found with findViewById above. The generated binding for this class
        // only wires the toolbar back arrow to onBackImagePress.
        ButterKnife.bind(this);

        toolbarText.setText(getString(R.string.screen_title_my_reports));
        adapter = new ReportDetailAdapter();
        recyclerView.setLayoutManager((new LinearLayoutManager(this, RecyclerView.VERTICAL, false)));
        recyclerView.setAdapter(adapter);

        report = getIntent().getParcelableExtra("report_selected_item");

        // Each row pairs a fixed label with a report value. Registration and lab numbers go
        // through toString, while the other values are passed as returned.
        reportDetails.add(new MyReportsDetailModel("UHID", report.getRegistrationNo().toString()));
        reportDetails.add(new MyReportsDetailModel("Lab No", report.getLabNo().toString()));
        reportDetails.add(new MyReportsDetailModel("Sample collection date", report.getSampleCollectionDate()));
        reportDetails.add(new MyReportsDetailModel("Invoice No", report.getInvoiceNo()));
        reportDetails.add(new MyReportsDetailModel("Source", report.getSource()));
        reportDetails.add(new MyReportsDetailModel("Service Name", report.getServiceName()));
        reportDetails.add(new MyReportsDetailModel("Status", report.getPendingStatus()));

        // Replace the adapter's rows with the report details and refresh the list
        ArrayList<MyReportsDetailModel> adapterItems = adapter.details;
        adapterItems.clear();
        adapterItems.addAll(reportDetails);
        adapter.notifyDataSetChanged();

        // The comparison ignores case, so "TRUE" or "True" shows the button. Any other value,
        // including an empty string, hides it with GONE, so it takes no space in the layout.
        if (report.getIsEnable().equalsIgnoreCase("true")) {
            viewReportButton.setVisibility(View.VISIBLE);
        } else {
            viewReportButton.setVisibility(View.GONE);
        }

        viewReportButton.setOnClickListener(v -> {
            // The download URL is opened only when a network is available. Otherwise an alert with
            // the internet-connection message and an OK button is shown instead.
            if (AppUtils.isNetworkAvailable(this))
                AppUtils.openUrl(this, report.getDownLoadReport());
            else {
                MyAlertDialog dialog = new MyAlertDialog();
                dialog.message = getString(R.string.error_internet_connection);
                dialog.buttonText = getString(R.string.ok);
                dialog.showDialog(getSupportFragmentManager(), PaymentHistoryDetailActivity.class.getName(), new AlertCancelCallback(dialog));
            }
        });

        notificationContainer.setOnClickListener(v -> {
            // The user type is read from preferences with a default of 0. Only the value 1 opens
            // NotificationActivity; the default and every other value show the OTPAlert guest ping
            // dialog.
            if (PreferenceUtils.getInt(0, "entry user type") == 1)
                startActivity(new Intent(this, NotificationActivity.class));
            else {
                OTPAlert dialog = new OTPAlert();
                dialog.hint = getString(R.string.guest_ping_msg);
                dialog.showPingGuest(getSupportFragmentManager(), DashboardAdapter.class.getName(), new MyReportsOtpListener(this, dialog));
            }

        });

    }

    @Override
    public void onRestart() {
        super.onRestart();
        // onRestart runs when the activity comes back after being stopped, so the session is
        // checked again before the user continues.
        AppUtils.checkSession();
    }

    @OnClick(R.id.imgToolbarBack)
    public void onBackImagePress() {
        super.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The badge count defaults to 0 when nothing is stored. A count of 42 shows "42"; 100 or
        // more shows "99+"; zero or a negative value hides the badge.
        int count = PreferenceUtils.getInt(0, "notification_count");

        if (count > 0) {
            notificationCountText.setVisibility(View.VISIBLE);
            if (count < 100)
                notificationCountText.setText(count + "");
            else
                notificationCountText.setText("99+");
        } else {
            notificationCountText.setVisibility(View.GONE);
        }
    }
}
