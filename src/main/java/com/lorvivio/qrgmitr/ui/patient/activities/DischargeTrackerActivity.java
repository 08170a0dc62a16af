/*
 * Lets the user pick an admitted patient by UHID and requests that patient's IPD status. onCreate
 * requests the active hospital list through DischargeTrackerHospitalListCallback.
 * populateUhidSpinner fills the UHID spinner from an admitted-patient response; when a patient row
 * is chosen, it stores the UHID in selectedUHID and calls fetchDischargeSummary, whose result goes
 * to DischargeTrackerCallback. Pull-to-refresh repeats that fetch for the stored UHID. isActive is
 * true while the activity is started and is checked before progress is hidden after a failed
 * request.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.HospitalListApi;
import com.lorvivio.qrgmitr.backend.patient.IpdStatusApi;
import com.lorvivio.qrgmitr.models.patient.response.AdmittedPatientUhidPojo;
import com.lorvivio.qrgmitr.ui.patient.adapters.DashboardAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;

import java.util.ArrayList;
import android.view.WindowManager;

public class DischargeTrackerActivity extends AppCompatActivity {
    /**
     * Injected by DischargeTrackerActivity_ViewBinding, which also routes its clicks to
     * onBackButtonClick.
     */
    @BindView(R.id.imgToolbarBack)
    ImageView imgToolbarBack;
    public TextView toolbarTitle;
    public TextView notificationCountText;
    public FrameLayout notificationButton;
    public Spinner uhidSpinner;
    public boolean isActive;
    public TextView dischargeMessageText;
    public ScrollView scrollView;
    public TextView mfdText;
    public TextView sfbText;
    public TextView pcText;
    public TextView frText;
    public TextView staText;
    public TextView bpText;
    public Spinner hospitalSpinner;
    public String uhid;
    public SwipeRefreshLayout refreshLayout;

    /**
     * Holds the UHID of the last patient row chosen; it stays null until then, and pull-to-refresh
     * does nothing while it is null.
     */
    public final String[] selectedUHID = new String[1];
    public final ArrayList<String> admittedPatients = new ArrayList<>();
    public final ArrayList<Integer> dischargeSummary = new ArrayList<>();
    /**
     * Kept so onDestroy can release the ButterKnife bindings.
     */
    public Unbinder butterKnifeUnbinder;

    /**
     * Static, so it takes the activity explicitly. The facility id is read from preferences with a
     * default of -1 and sent as text, so a stored 12 becomes "12" and an unset value becomes "-1".
     */
    public static void fetchDischargeSummary(final DischargeTrackerActivity dischargeTrackerActivity, final String patientUhid) {
        try {
            IpdStatusApi.fetchIpdStatus(dischargeTrackerActivity, patientUhid, PreferenceUtils.getInt(-1, "facility_id") + "", new DischargeTrackerCallback(dischargeTrackerActivity));
        } catch (JSONException e) {
            e.printStackTrace();
            // Progress is hidden only while the activity is started, matching the other failure
            // paths.
            if (dischargeTrackerActivity.isActive) {
                AppUtils.hideProgress();
            }
        }
    }

    /**
     * Shows alertMessage together with the activity's current uhid. The buttons are handled by
     * AlertCloseCallback.
     */
    public static void showRegistrationAlert(DischargeTrackerActivity dischargeTrackerActivity, String alertMessage) {
        MyAlertDialog myAlertDialog = new MyAlertDialog();
        myAlertDialog.uhid = dischargeTrackerActivity.uhid;
        myAlertDialog.message = alertMessage;
        myAlertDialog.buttonText = "Ok";
        myAlertDialog.showDialog(dischargeTrackerActivity.getSupportFragmentManager(), RegistrationActivity.class.getName(), new AlertCloseCallback(myAlertDialog));
    }

    /**
     * Shown to users whose entry user type is not 1. Closing the prompt dismisses it and opens the
     * login screen through AppUtils.openLogin; the left and right buttons only dismiss it.
     */
    public final void showGuestLoginAlert() {
        OTPAlert otpAlert = new OTPAlert();
        otpAlert.hint = getString(R.string.guest_ping_msg);
        otpAlert.showPingGuest(getSupportFragmentManager(), DashboardAdapter.class.getName(), new OTPAlert.PingListener() {
            @Override
            public final void onClose() {
                otpAlert.dismiss();
                AppUtils.openLogin(DischargeTrackerActivity.this);
            }

            @Override
            public final void onRightClick() {
                otpAlert.dismiss();
            }

            @Override
            public final void onLeftClick() {
                otpAlert.dismiss();
            }
        });
    }

    /**
     * Builds the spinner rows and the selection handling from one admitted-patient response; the
     * listener reads the same response later, so row positions and data indices must stay in step.
     */
    public final void populateUhidSpinner(AdmittedPatientUhidPojo admittedPatientUhidPojo) {
        ArrayList arrayList = new ArrayList();
        arrayList.clear();

        // Row 0 is a placeholder, so each patient sits at data index position minus 1: with two
        // patients, picking row 2 selects data.get(1). Each row reads "UHID - name".
        arrayList.add("Select UHID");
        for (int i = 0; i < admittedPatientUhidPojo.getData().size(); i++) {
            arrayList.add(admittedPatientUhidPojo.getData().get(i).getUHID() + " - " + admittedPatientUhidPojo.getData().get(i).getName());
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.spinner_row, arrayList);
        uhidSpinner.setAdapter(arrayAdapter);
        uhidSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public final void onNothingSelected(AdapterView<?> adapterView) {
            }

            @Override
            public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                if (i > 0) {
                    // Index 0 is the "Select UHID" placeholder row
                    selectedUHID[0] = admittedPatientUhidPojo.getData().get(i - 1).getUHID();
                    // With a connection, progress is shown before the fetch. Otherwise an internet
                    // alert handled by DischargeAlertListener is shown, and selectedUHID keeps the
                    // new value, so a later pull-to-refresh can retry.
                    if (AppUtils.isNetworkAvailable(DischargeTrackerActivity.this)) {
                        AppUtils.showProgress(DischargeTrackerActivity.this);
                        fetchDischargeSummary(DischargeTrackerActivity.this, selectedUHID[0]);

                        return;
                    }
                    MyAlertDialog myAlertDialog = new MyAlertDialog();
                    myAlertDialog.message = getString(R.string.error_internet_connection);
                    myAlertDialog.buttonText = "Ok";
                    myAlertDialog.showDialog(getSupportFragmentManager(), RegistrationActivity.class.getName(), new DischargeAlertListener(myAlertDialog));
                    return;
                }
                // Choosing the placeholder hides the details and shows a prompt; a list holding
                // only the placeholder, meaning no patients came back, shows "No admitted patient
                // found" instead.
                scrollView.setVisibility(View.GONE);
                dischargeMessageText.setVisibility(View.VISIBLE);
                if (arrayList.size() > 1) {
                    dischargeMessageText.setText(getString(R.string.discharge_summary));
                } else {
                    dischargeMessageText.setText("No admitted patient found");
                }
            }
        });
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_discharge_tracker);
        toolbarTitle = findViewById(R.id.txtToolbarText);
        LinearLayout linearLayout = findViewById(R.id.ll_parent);
        notificationCountText = findViewById(R.id.notification_count_text);
        notificationButton = findViewById(R.id.imgToolbarNotification);
        LinearLayout linearLayout2 = findViewById(R.id.ll_spinner_uhid);
        uhidSpinner = findViewById(R.id.spinner_uhid);
        dischargeMessageText = findViewById(R.id.tv_discharge_msg);
        scrollView = findViewById(R.id.scrollView_discharge);
        mfdText = findViewById(R.id.tv_mfd);
        sfbText = findViewById(R.id.tv_sfb);
        pcText = findViewById(R.id.tv_pc);
        frText = findViewById(R.id.tv_fr);
        staText = findViewById(R.id.tv_sta);
        bpText = findViewById(R.id.tv_bp);
        refreshLayout = findViewById(R.id.pullToRefresh);
        hospitalSpinner = findViewById(R.id.spHospital);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Bound after the findViewById calls; the returned Unbinder is used in onDestroy.
        butterKnifeUnbinder = ButterKnife.bind(this);
        try {
            // Any exception thrown while starting the hospital request is caught; progress is
            // hidden only if the activity is already marked active.
            HospitalListApi.fetchActiveHospitals("1", this, new DischargeTrackerHospitalListCallback(this));
        } catch (Exception e) {
            e.getMessage();
            if (isActive) {
                AppUtils.hideProgress();
            }
        }
        notificationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Entry user type 1, read with a default of 0, opens NotificationActivity; any
                // other value shows the guest prompt.
                if (PreferenceUtils.getInt(0, "entry user type") == 1) {
                    startActivity(new Intent(DischargeTrackerActivity.this, NotificationActivity.class));
                } else {
                    showGuestLoginAlert();
                }
            }
        });
        toolbarTitle.setText(R.string.discharge_tracker);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe indicator is stopped at once, and the app's own progress indicator is
                // shown instead, but only when a UHID has been chosen.
                refreshLayout.setRefreshing(false);
                if (selectedUHID[0] != null) {
                    AppUtils.showProgress(DischargeTrackerActivity.this);
                    fetchDischargeSummary(DischargeTrackerActivity.this, selectedUHID[0]);
                }
            }
        });
    }

    @OnClick(R.id.imgToolbarBack)
    public void onBackButtonClick() {
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        // Unbinds before super.onDestroy to clear imgToolbarBack and the back click listener; a
        // second unbind would throw IllegalStateException.
        butterKnifeUnbinder.unbind();
        super.onDestroy();
    }

    @Override
    public final void onRestart() {
        // Clears any progress left showing and marks the activity active again as it returns from
        // being stopped.
        super.onRestart();
        AppUtils.hideProgress();
        isActive = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Clearing isActive here keeps failure paths from hiding progress after state has been
        // saved.
        isActive = false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        isActive = true;
        // Badge rules: 0 or less hides it, 1 to 99 shows the number, and 100 or more shows "99+",
        // so 150 shows "99+".
        int i = PreferenceUtils.getInt(0, "notification_count");
        if (i > 0) {
            notificationCountText.setVisibility(View.VISIBLE);
            if (i < 100) {
                notificationCountText.setText(i + "");
                return;
            }
            notificationCountText.setText("99+");
            return;
        }
        notificationCountText.setVisibility(View.GONE);
    }

    @Override
    public final void onStop() {
        super.onStop();
        isActive = false;
    }
}
