/*
 * Doctor screen with In Patient and Out Patient tabs that connects search fields, date fields,
 * radio groups and a facility spinner to listener objects which call back into this activity.
 * onCreate builds the views and tabs, attaches the adapters, and loads doctor categories when a
 * network is available. The out-patient search turns the chosen facility and the dd-MM-yyyy date
 * fields into an appointment-history request whose result goes to ReferAppointmentsLoadCallback.
 * showError and showNoInternet are the two failure paths, and onStart refreshes the notification
 * badges from stored counts.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.doctor.DoctorApi;
import com.lorvivio.qrgmitr.backend.doctor.DoctorAppointmentApi;
import com.lorvivio.qrgmitr.models.doctor.response.DrAppointmentHistoryData;
import com.lorvivio.qrgmitr.models.doctor.response.DrPatientDetailData;
import com.lorvivio.qrgmitr.models.patient.response.Hospital;
import com.lorvivio.qrgmitr.models.patient.response.HospitalListPojo;
import com.lorvivio.qrgmitr.ui.doctor.adapters.AppointmentHistoryAdapter;
import com.lorvivio.qrgmitr.ui.doctor.adapters.PatientListAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.ui.patient.fragments.LoginFragment;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DrNReferToPatientActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public Spinner hospitalSpinner;
    public EditText searchInPatient;
    public TextView totalCount;
    public TextView errorText;
    public TabLayout tabLayout;
    public View appAppointService;
    public LinearLayout inPatientLayout;
    public LinearLayout outPatientLayout;
    public RadioButton referralsRadio;
    public RadioButton appointmentsRadio;
    public HospitalListPojo hospitalList;
    public RecyclerView outPatientList;
    public EditText fromDate;
    public EditText toDate;
    public Calendar toCalendar;
    public Calendar fromCalendar;
    public AppointmentHistoryAdapter outPatientAdapter;
    public TextView notificationCount;
    public TextView outPatientTotalCount;
    public TextView notificationPendingCount;
    public RadioGroup appointmentGroup, referralGroup;
    public Button searchButton;
    public EditText outPatientSearch;
    public RecyclerView referToPatientList;
    public PatientListAdapter referToPatientAdapter;
    public Spinner shortcutsSpinner;
    public List<DrPatientDetailData> inPatientList = new ArrayList<>();
    public final ArrayList outPatientItems = new ArrayList<>();
    public List<Hospital> hospitals = new ArrayList<>();
    public final ArrayList outPatientCache = new ArrayList<>();
    public final ArrayList categoryNames = new ArrayList<>();
    public List<DrAppointmentHistoryData> appointmentHistory = new ArrayList<>();
    public final ArrayList referralItems = new ArrayList<>();
    public final ArrayList appointmentItems = new ArrayList<>();
    public Boolean isReferralSelected = Boolean.TRUE;
    public final ArrayList appointmentDetailsItems = new ArrayList<>();

    /**
     * The dialog uses AlertRetryListener, which dismisses on either button, so it only informs the
     * user and retries nothing. The LoginFragment class name is passed as the second argument to
     * showDialog.
     */
    public final void showNoInternet() {
        MyAlertDialog dialog = new MyAlertDialog();
        dialog.message = getString(R.string.error_internet_connection);
        dialog.buttonText = "Ok";
        dialog.showDialog(getSupportFragmentManager(), LoginFragment.class.getName(), new AlertRetryListener(dialog));
    }

    /**
     * Empties the referral and appointment item lists and hides both result lists, leaving the
     * message in errorText as the only visible result.
     */
    public final void showError(String message) {
        this.referralItems.clear();
        this.appointmentItems.clear();
        this.referToPatientList.setVisibility(View.GONE);
        this.errorText.setVisibility(View.VISIBLE);
        this.errorText.setText(message);
        this.outPatientList.setVisibility(View.GONE);
    }

    /**
     * Locale.US keeps the digits Latin whatever the device locale. Day 7 of month 9 becomes
     * "07-09-" followed by the four-digit year, the same pattern searchOutPatients parses back.
     */
    public final String formatDate(Calendar calendar) {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime());
    }

    /**
     * Makes both date fields click-only, with no keyboard focus. toCalendar and fromCalendar must
     * already be assigned, because their setTime calls would otherwise throw NullPointerException.
     */
    public final void setDateRange(int days) {
        this.fromDate.setFocusable(false);
        this.fromDate.setClickable(true);
        this.toDate.setFocusable(false);
        this.toDate.setClickable(true);
        Date currentDate = Calendar.getInstance().getTime();
        Calendar Pastcalendar = Calendar.getInstance();
        // These add() calls move the date by whole days.
        Pastcalendar.add(Calendar.DAY_OF_MONTH, -4);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.add(Calendar.DAY_OF_MONTH, days);
        Date currentToDate = calendar2.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        simpleDateFormat.format(currentDate);
        simpleDateFormat.format(currentToDate);
        // Both fields get calendar2's date, today shifted by days, so the displayed range covers
        // one day. With days = -30, both fields show the date thirty days back.
        this.toDate.setText(formatDate(calendar2));
        this.fromDate.setText(formatDate(calendar2));
        // toCalendar holds the current time, and fromCalendar holds today plus days.
        this.toCalendar.setTime(Calendar.getInstance().getTime());
        this.fromCalendar.setTime(calendar2.getTime());
    }

    /**
     * Loads the appointment history of the selected facility for the entered date range.
     */
    public final void searchOutPatients() {
        // Spinner position 0 counts as no facility chosen. In that case a toast appears only when
        // more than one hospital is loaded; with zero or one, nothing happens.
        if (this.hospitalSpinner.getSelectedItemPosition() > 0) {
            // Facilities are matched by name against the spinner text, and each matching entry
            // sends its own request, so duplicate names give duplicate calls.
            for (int i = 0; i < this.hospitals.size(); i++) {
                if (this.hospitalSpinner.getSelectedItem().equals(this.hospitals.get(i).getFacilityName())) {
                    DateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy");
                    DateFormat apiFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    new Date();
                    new Date();
                    String from = "";
                    String to;
                    // Each field is parsed as dd-MM-yyyy and reformatted as yyyy-MM-dd, so
                    // "07-09-" plus a year becomes the year followed by "-09-07". If the from date
                    // fails to parse, both values stay empty. If only the to date fails, from
                    // keeps its converted value and to is empty.
                    try {
                        from = apiFormat.format(displayFormat.parse(this.fromDate.getText().toString().trim()));
                        to = apiFormat.format(displayFormat.parse(this.toDate.getText().toString().trim()));
                    } catch (Exception e) {
                        to = "";
                    }
                    if (AppUtils.isNetworkAvailable(this)) {
                        AppUtils.showProgress(this);
                        // The count label is reset to zero before the request, so an earlier total
                        // is not shown while loading.
                        this.outPatientTotalCount.setText("Total count : 0");
                        int facilityId = this.hospitals.get(i).getFacilityId();
                        // DoctorId falls back to 0 when no value is stored.
                        int doctorId = PreferenceUtils.getInt(0, "DoctorId");
                        String searchText = androidx.core.os.InlineHelpers.trimmedText(this.outPatientSearch);
                        // A JSONException while building the request hides the progress indicator
                        // and shows the error_response text through showError.
                        try {
                            DoctorAppointmentApi.getAppointmentTypesHistory(this, facilityId, doctorId, searchText, from, to,
                                    new ReferAppointmentsLoadCallback(this));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            AppUtils.hideProgress();
                            showError(getString(R.string.error_response));
                        }
                    } else {
                        showNoInternet();
                    }
                }
            }
        } else if (this.hospitals.size() > 1) {
            Toast.makeText(this, getString(R.string.pls_select_facility), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dr_nrefer_to_patient);
        this.shortcutsSpinner = (Spinner) findViewById(R.id.sp_shot_cuts);
        this.searchInPatient = (EditText) findViewById(R.id.et_in_patient_search);
        this.totalCount = (TextView) findViewById(R.id.tv_total_count);
        this.errorText = (TextView) findViewById(R.id.tv_r_to_p_view);
        this.appAppointService = findViewById(R.id.in_out_patient);
        // The in-patient layout is looked up inside the in_in_patient view, and the out-patient
        // layout inside in_out_patient.
        this.inPatientLayout = (LinearLayout) findViewById(R.id.in_in_patient).findViewById(R.id.ll_in_patient);
        this.outPatientLayout = (LinearLayout) this.appAppointService.findViewById(R.id.ll_out_patient);
        this.notificationCount = (TextView) findViewById(R.id.notification_count_text);
        this.notificationPendingCount = (TextView) findViewById(R.id.tv_notify_text);
        this.tabLayout = (TabLayout) findViewById(R.id.refer_to_patient_tabs);
        ViewPager pager = (ViewPager) findViewById(R.id.view_pager);
        // Tabs are added in order, so In Patient is index 0 and Out Patient is index 1 for the tab
        // listener.
        TabLayout.Tab inPatientTab = this.tabLayout.newTab();
        inPatientTab.setText("In Patient");
        this.tabLayout.addTab(inPatientTab);
        TabLayout.Tab outPatientTab = this.tabLayout.newTab();
        outPatientTab.setText("Out Patient");
        this.tabLayout.addTab(outPatientTab);
        // The same listener classes are reused with different integer arguments on different
        // views; DateFieldClickListener gets 0 here for the back icon and 1 for the from-date
        // field.
        findViewById(R.id.im_r_to_p_back).setOnClickListener(new DateFieldClickListener(this, 0));
        findViewById(R.id.im_referral_noti).setOnClickListener(new ReferToPatientClickListener(this, 0));
        findViewById(R.id.imgToolbarNotification).setOnClickListener(new DispatchClickListener(3, this));
        this.tabLayout.addOnTabSelectedListener(new ReferTabSelectedListener(this));
        this.referToPatientList = (RecyclerView) findViewById(R.id.rv_refer_to_patient_list);
        this.referToPatientAdapter = new PatientListAdapter(this);
        this.referToPatientList.setAdapter(this.referToPatientAdapter);
        this.referToPatientList.setLayoutManager(new GridLayoutManager(this, 1));
        this.searchInPatient.addTextChangedListener(new ReferPatientSearchWatcher(this));
        this.hospitalSpinner = (Spinner) findViewById(R.id.spHospital);
        this.outPatientList = (RecyclerView) findViewById(R.id.rv_out_patient_list);
        this.fromDate = (EditText) findViewById(R.id.et_from_date);
        this.toDate = (EditText) findViewById(R.id.et_to_date);
        this.searchButton = (Button) findViewById(R.id.btn_Search);
        this.outPatientSearch = (EditText) findViewById(R.id.et_out_patient_search);
        this.outPatientTotalCount = (TextView) findViewById(R.id.tv_out_patient_total_count);
        this.toDate.setOnClickListener(new ClickDispatcher(6, this));
        this.referralsRadio = (RadioButton) findViewById(R.id.rb_referrals);
        this.appointmentsRadio = (RadioButton) findViewById(R.id.rb_appointments);
        this.fromDate.setOnClickListener(new DateFieldClickListener(this, 1));
        this.searchButton.setOnClickListener(new ReferToPatientClickListener(this, 1));
        this.appointmentGroup = (RadioGroup) findViewById(R.id.rg_group);
        this.referralGroup = (RadioGroup) findViewById(R.id.rg_group_one);
        this.appointmentGroup.setOnCheckedChangeListener(new ReferTypeCheckedListener(this));
        this.referralGroup.setOnCheckedChangeListener(new ReferralDayListener(this));
        this.outPatientSearch.addTextChangedListener(new AppointmentSearchWatcher(this));
        this.outPatientList.setNestedScrollingEnabled(false);
        this.outPatientAdapter = new AppointmentHistoryAdapter(this, this.appointmentHistory, new NoOpItemActionListener());
        this.outPatientList.setAdapter(this.outPatientAdapter);
        this.outPatientList.setLayoutManager(new GridLayoutManager(this, 1));
        // Categories are requested only when online, after the progress indicator is shown. Any
        // exception while starting the call is caught and its message discarded. When offline, the
        // no-internet dialog appears instead.
        if (AppUtils.isNetworkAvailable(this)) {
            AppUtils.showProgress(this);
            try {
                DoctorApi.getDoctorCategories(this, new DoctorCategoryCallback(this));
            } catch (Exception e) {
                e.getMessage();
            }
        } else {
            showNoInternet();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Hides any progress indicator still showing each time the screen returns to the
        // foreground.
        AppUtils.hideProgress();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Badge rule: 0 or below hides the badge, 1 to 99 shows the number, and 100 or more shows
        // "99+".
        int notification_count = PreferenceUtils.getInt(0, "notification_count");
        if (notification_count > 0) {
            this.notificationCount.setVisibility(View.VISIBLE);
            if (notification_count < 100) {
                this.notificationCount.setText("" + notification_count);
            } else {
                this.notificationCount.setText("99+");
            }
        } else {
            this.notificationCount.setVisibility(View.GONE);
        }
        // The pending count uses the same thresholds. The early returns keep the final hide from
        // running when the badge is shown.
        if (PreferenceUtils.getInt(0, "pending_notification_count") > 0) {
            this.notificationPendingCount.setVisibility(View.VISIBLE);
            if (PreferenceUtils.getInt(0, "pending_notification_count") < 100) {
                this.notificationPendingCount.setText("" + PreferenceUtils.getInt(0, "pending_notification_count"));
                return;
            }
            this.notificationPendingCount.setText("99+");
            return;
        }
        this.notificationPendingCount.setVisibility(View.GONE);
    }
}
