/*
 * Shows a list of reports handed over in the launching intent. onCreate reads the parcelable list,
 * copies it into a ReportsListAdapter shown in a vertical RecyclerView, and changes the title and
 * referral icon when the screen is opened from reports. The notification icon opens
 * NotificationActivity for one entry user type and a guest confirmation dialog for all others.
 * Each onStart refreshes the two toolbar badges from stored counts, and onRestart hides any
 * progress indicator still showing.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.annotation.SuppressLint;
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
import com.lorvivio.qrgmitr.models.patient.response.ReportsList;
import com.lorvivio.qrgmitr.ui.patient.activities.NotificationActivity;
import com.lorvivio.qrgmitr.ui.patient.adapters.DashboardAdapter;
import com.lorvivio.qrgmitr.ui.patient.adapters.ReportsListAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.ArrayList;

import okhttp3.OkHttpClient;

public class DrMyReportsDetailActivity extends AppCompatActivity {
    /**
     * Static flag set to true at the end of onCreate and shared by every instance of this
     * activity.
     */
    public static boolean isScreenActive;
    public ArrayList<ReportsList> allReports = new ArrayList<>();
    public boolean fromReports = false;
    public FrameLayout notificationLayout;
    public ReportsListAdapter reportsAdapter;
    public RecyclerView reportsRecycler;
    public TextView notificationCount, pendingCount, titleText;

    public DrMyReportsDetailActivity() {
        new ArrayList<>();
        new OkHttpClient();
    }

    @Override
    @SuppressLint("MissingInflatedId")
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_reports_detail_dr);
        this.reportsRecycler = (RecyclerView) findViewById(R.id.rv_reports_detail);
        Button button = (Button) findViewById(R.id.btn_view_report);
        this.titleText = (TextView) findViewById(R.id.txtToolbarText);
        this.notificationCount = (TextView) findViewById(R.id.notification_count_text);
        this.pendingCount = (TextView) findViewById(R.id.tv_notify_text);
        this.notificationLayout = (FrameLayout) findViewById(R.id.imgToolbarNotification);
        // Runs after the manual findViewById lookups so the generated binding can attach the
        // back-icon click to onBackImagePress.
        ButterKnife.bind(this);
        this.titleText.setText(getString(R.string.screen_title_my_reports));
        // getExtras() must be non-null, so the launching intent needs at least one extra. A
        // missing "report_selected_item" key yields null, which the check below handles.
        this.allReports = getIntent().getExtras().getParcelableArrayList("report_selected_item");
        this.fromReports = getIntent().getBooleanExtra("FromReports", false);
        String facilityName = getIntent().getStringExtra("hospitelName");
        this.reportsAdapter = new ReportsListAdapter(this, facilityName);
        this.reportsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.reportsRecycler.setAdapter(this.reportsAdapter);
        ArrayList<ReportsList> arrayList = this.allReports;
        if (arrayList != null) {
            // The adapter's own list is cleared and refilled rather than replaced, and
            // notifyDataSetChanged redraws every row. With a null list the adapter stays empty.
            this.reportsAdapter.reports.clear();
            this.reportsAdapter.reports.addAll(arrayList);
            this.reportsAdapter.notifyDataSetChanged();
        }
        // When FromReports is true, the referral icon is hidden and the title set earlier is
        // replaced by my_reports.
        if (this.fromReports) {
            findViewById(R.id.im_referral_noti).setVisibility(View.GONE);
            this.titleText.setText(getString(R.string.my_reports));
        }
        // The click listener is attached even when the icon was just hidden.
        findViewById(R.id.im_referral_noti).setOnClickListener(new ClickDispatcher(5, this));
        this.notificationLayout.setOnClickListener(view -> {
            // Entry user type defaults to 0 when unset, so only a stored value of 1 goes straight
            // to NotificationActivity.
            if (PreferenceUtils.getInt(0, "entry user type") == 1) {
                this.startActivity(new Intent(this, NotificationActivity.class));
                return;
            }
            // Guests are asked to confirm before notifications are shown
            OTPAlert alert = new OTPAlert();
            alert.hint = this.getString(R.string.guest_ping_msg);
            alert.showPingGuest(this.getSupportFragmentManager(), DashboardAdapter.class.getName(),
                    new OtpDialogCallback(this, alert));
        });
        isScreenActive = true;
    }

    @OnClick({R.id.imgToolbarBack})
    public void onBackImagePress() {
        // Calls the superclass back handling directly, the same path the system back button takes.
        super.onBackPressed();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        AppUtils.hideProgress();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Badge rule: a count of 0 or less hides the badge, 42 shows "42", and 150 shows "99+",
        // which keeps the text at most three characters.
        int intPreferenceValue = PreferenceUtils.getInt(0, "notification_count");
        if (intPreferenceValue > 0) {
            this.notificationCount.setVisibility(View.VISIBLE);
            if (intPreferenceValue < 100) {
                this.notificationCount.setText("" + intPreferenceValue);
            } else {
                this.notificationCount.setText("99+");
            }
        } else {
            this.notificationCount.setVisibility(View.GONE);
        }
        // The pending badge follows the same thresholds. The preference is read again for each
        // check, and the early returns skip the final hide.
        if (PreferenceUtils.getInt(0, "pending_notification_count") > 0) {
            this.pendingCount.setVisibility(View.VISIBLE);
            if (PreferenceUtils.getInt(0, "pending_notification_count") < 100) {
                this.pendingCount.setText("" + PreferenceUtils.getInt(0, "pending_notification_count"));
                return;
            }
            this.pendingCount.setText("99+");
            return;
        }
        this.pendingCount.setVisibility(View.GONE);
    }
}
