/*
 * Lists a doctor's appointment history for one chosen hospital and date range, and filters the
 * fetched list by UHID or patient name as the user types. onCreate looks up the views, binds the
 * ButterKnife fields, asks HospitalListApi for hospitals, sets both date fields to today and
 * attaches the adapter. Every onResume then selects the appointments tab and calls
 * fetchAppointments. fetchAppointments turns the spinner choice into a facility id and the
 * dd-MM-yyyy field texts into yyyy-MM-dd before calling DoctorAppointmentApi with an
 * AppointmentHistoryCallback. Typed search text is matched against cachedAppointments, showError
 * empties both caches, and the toolbar back and system back share one exit rule.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.R.id;
import com.lorvivio.qrgmitr.backend.doctor.DoctorAppointmentApi;
import com.lorvivio.qrgmitr.backend.patient.HospitalListApi;
import com.lorvivio.qrgmitr.models.doctor.response.DrAppointmentHistoryData;
import com.lorvivio.qrgmitr.models.patient.response.Hospital;
import com.lorvivio.qrgmitr.models.patient.response.HospitalListPojo;
import com.lorvivio.qrgmitr.ui.doctor.adapters.AppointmentHistoryAdapter;
import com.lorvivio.qrgmitr.ui.patient.activities.NotificationActivity;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.ui.patient.fragments.LoginFragment;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.CustomDatePickerDialog;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import android.view.WindowManager;

public class DrViewAppointmentsActivity extends AppCompatActivity {
    /**
     * Filled by the ButterKnife binding rather than findViewById, so these stay null until
     * ButterKnife.bind runs in onCreate.
     */
    @BindView(id.et_from_date)
    EditText et_from_date;
    @BindView(id.et_to_date)
    EditText et_to_date;
    /**
     * Hold the dates the pickers open on; onCreate creates them before setDateRange writes into
     * them, and each picker click re-reads them from the field text.
     */
    public Calendar fromCalendar;
    public Calendar toCalendar;

    /**
     * Spinner position treated as no hospital chosen; fetchAppointments only sends a request for
     * positions above it.
     */
    public static final int INITIAL_INDEX;
    public FrameLayout notificationContainer;
    public FrameLayout referralNotificationContainer;
    public HospitalListPojo selectedHospital;
    public Spinner hospitalSpinner;
    public TextView toolbarText;
    public EditText searchEdit;
    public Button searchButton;
    public RelativeLayout appointmentsLayout;
    public TextView noRecordText;
    public TextView notificationCountText;
    public TextView notifyText;
    public RecyclerView appointmentsRecycler;
    public AppointmentHistoryAdapter appointmentsAdapter;
    public RadioButton referralsRadio;
    public RadioButton appointmentsRadio;
    public RadioGroup typeGroup;
    public RadioGroup tabGroup;
    public final ArrayList pendingItems;
    public final ArrayList allAppointments;
    public List<DrAppointmentHistoryData> appointments;
    /**
     * Local list that the search text watcher filters; showError clears it together with
     * cachedReferrals.
     */
    public final ArrayList cachedAppointments;
    public final ArrayList cachedReferrals;
    public List<Hospital> hospitals;
    /**
     * onCreate adds the select-hospital prompt as the first entry, at index 0.
     */
    public final ArrayList hospitalNames;
    public TextView totalCountText;
    public Boolean isInitialized;
    public Unbinder unbinder;

    public DrViewAppointmentsActivity() {
        this.pendingItems = new ArrayList<>();
        this.allAppointments = new ArrayList<>();
        this.appointments = new ArrayList<>();
        this.cachedAppointments = new ArrayList<>();
        this.cachedReferrals = new ArrayList<>();
        this.hospitals = new ArrayList<>();
        this.hospitalNames = new ArrayList<>();
        this.isInitialized = true;
        ContextThemeWrapper newContext = new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog);
    }

    /**
     * Shared rule with onBackPressed: when the screen was opened with IsFromTeleConsultation true,
     * it starts DrLandingActivity with that extra reset to false and does not finish this
     * activity; otherwise it just finishes.
     */
    @OnClick(id.imgToolbarBack)
    public void onFinish() {
        if (Boolean.valueOf(getIntent().getBooleanExtra("IsFromTeleConsultation", false))) {
            Intent intent = new Intent(this, DrLandingActivity.class);
            intent.putExtra("IsFromTeleConsultation", false);
            startActivity(intent);
        } else
            this.finish();
    }

    /**
     * Locale.US fixes the output to plain dd-MM-yyyy digits whatever the device locale, so the
     * text parses back with the same pattern in the picker handlers and fetchAppointments.
     */
    public final String formatDate(Calendar calendar) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        return simpleDateFormat.format(calendar.getTime());
    }

    @OnClick(id.et_to_date)
    public void onToDateClick() {
        // The end-date picker allows today through 60 days ahead; calendar marks the lower limit
        // and calendar1 the upper.
        Calendar calendar = Calendar.getInstance();
        Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.DAY_OF_MONTH, 60);

        // Keeping the field non-focusable makes a tap open the picker instead of the keyboard.
        et_to_date.setFocusable(false);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        try {
            // The picker opens on the date already in the field; text not in dd-MM-yyyy form
            // raises a RuntimeException here, before any dialog is shown.
            toCalendar.setTime(simpleDateFormat.parse(et_to_date.getText().toString()));
        } catch (ParseException throwables) {
            throw new RuntimeException(throwables);
        }

        // Writes the chosen day back into toCalendar and the field, so the next click and
        // fetchAppointments both see it.
        final DatePickerDialog.OnDateSetListener to_date = (datePicker, year1, month1, day1) -> {
            toCalendar.set(Calendar.YEAR, year1);
            toCalendar.set(Calendar.MONTH, month1);
            toCalendar.set(Calendar.DAY_OF_MONTH, day1);
            et_to_date.setText(formatDate(toCalendar));
        };

        CustomDatePickerDialog customToDatePickerDialog = new CustomDatePickerDialog(
                DrViewAppointmentsActivity.this,
                to_date,
                toCalendar.get(Calendar.YEAR),
                toCalendar.get(Calendar.MONTH),
                toCalendar.get(Calendar.DAY_OF_MONTH));

        // The limits are set on the dialog's DatePicker before show, so days outside them cannot
        // be picked.
        customToDatePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        customToDatePickerDialog.getDatePicker().setMaxDate(calendar1.getTimeInMillis());
        customToDatePickerDialog.show();
    }

    @OnClick(id.et_from_date)
    public void onFromDateClick() {
        // Unlike the end date, the start date may lie up to 60 days back as well as up to 60 days
        // ahead of today.
        final Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 60);
        Calendar minDateToday = Calendar.getInstance();
        minDateToday.add(Calendar.DAY_OF_MONTH, -60);

        et_from_date.setFocusable(false);

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        try {
            fromCalendar.setTime(dateFormat.parse(et_from_date.getText().toString()));
        } catch (ParseException throwables) {
            throw new RuntimeException(throwables);
        }

        ActivityDateSetListener from_date = new ActivityDateSetListener(this, 0);
        CustomDatePickerDialog customPickerDialog = new CustomDatePickerDialog(
                DrViewAppointmentsActivity.this,
                from_date,
                fromCalendar.get(Calendar.YEAR),
                fromCalendar.get(Calendar.MONTH),
                fromCalendar.get(Calendar.DAY_OF_MONTH));

        customPickerDialog.getDatePicker().setMinDate(minDateToday.getTimeInMillis());
        customPickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        customPickerDialog.show();
    }

    /**
     * Makes both date fields tap-only, so input goes through the pickers, and fills both from
     * endDateCalendar, which is today plus currentDate days. With the 0 passed from onCreate, both
     * fields read today and both calendars hold the current time; a negative currentDate moves the
     * end date back.
     */
    public final void setDateRange(int currentDate) {
        et_from_date.setFocusable(false);
        et_from_date.setClickable(true);
        et_to_date.setFocusable(false);
        et_to_date.setClickable(true);

        String startDateStr, endDateStr;

        Calendar calendar = Calendar.getInstance();
        Date startCalendarDate = calendar.getTime();

        Calendar minusDay = Calendar.getInstance();
        minusDay.add(Calendar.DAY_OF_MONTH, -4);
        startCalendarDate = minusDay.getTime();

        Date endCalendarDate = calendar.getTime();

        Calendar endDateCalendar = Calendar.getInstance();

        endDateCalendar.add(Calendar.DAY_OF_MONTH, currentDate);
        endCalendarDate = endDateCalendar.getTime();

        String DATE_FORMAT_USING = "dd-MM-yyyy";

        DateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT_USING);

        startDateStr = simpleDateFormat.format(startCalendarDate);
        endDateStr = simpleDateFormat.format(endCalendarDate);

        et_to_date.setText(formatDate(endDateCalendar));
        et_from_date.setText(formatDate(endDateCalendar));

        // The picker handlers overwrite these calendars from the field text before opening, so
        // these values only matter until the first click.
        fromCalendar.setTime(Calendar.getInstance().getTime());
        toCalendar.setTime(endDateCalendar.getTime());
    }

    /**
     * Does nothing beyond a hint until a hospital is picked; the Snackbar appears only when more
     * than one hospital is loaded, so with zero or one hospital it returns silently.
     */
    public final void fetchAppointments() {
        int selectedPos = hospitalSpinner.getSelectedItemPosition();
        if (selectedPos > INITIAL_INDEX) {
            // Compares the spinner's label with each hospital's facility name; a request is sent
            // for every hospital whose name matches.
            for (int j = 0; j < hospitals.size(); j++) {
                if (hospitalSpinner.getSelectedItem().equals(hospitals.get(j).getFacilityName())) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    Date from_date = new Date();
                    Date to_date = new Date();
                    String fromDate = "";
                    String toDate;
                    // Converts the dd-MM-yyyy field text to the yyyy-MM-dd form sent to the API.
                    // If the from text fails to parse, both dates end up empty; if only the to
                    // text fails, fromDate keeps its converted value and toDate is empty.
                    try {
                        fromDate = simpleDateFormat1.format(simpleDateFormat.parse(et_from_date.getText().toString().trim()));
                        toDate = simpleDateFormat1.format(simpleDateFormat.parse(et_to_date.getText().toString().trim()));
                    } catch (Exception e) {
                        toDate = "";
                    }
                    if (AppUtils.isNetworkAvailable(this)) {
                        AppUtils.showProgress(this);
                        // The total is reset before the request, so the previous total is not
                        // shown while the request is pending.
                        totalCountText.setText("Total count : 0");
                        int facilityId = hospitals.get(j).getFacilityId();
                        // Falls back to 0 when no DoctorId is stored.
                        int doctorId = PreferenceUtils.getInt(0, "DoctorId");
                        String s = searchEdit.getText().toString();
                        try {
                            DoctorAppointmentApi.getAppointmentTypesHistory(
                                    this,
                                    facilityId,
                                    doctorId,
                                    s,
                                    fromDate,
                                    toDate,
                                    new AppointmentHistoryCallback(this));
                        } catch (JSONException e) {
                            // A JSONException while building the request ends the progress started
                            // above and replaces the list with the error text.
                            e.printStackTrace();
                            AppUtils.hideProgress();
                            showError(getString(R.string.error_response));
                        }
                    } else {
                        showNoInternetDialog();
                    }
                }
            }
        } else if (hospitals.size() > 1) {
            Snackbar.make(appointmentsLayout, getString(R.string.pls_select_facility), Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * AlertDialogCallback dismisses on either button, so the dialog only informs; its tag is
     * LoginFragment's class name.
     */
    public final void showNoInternetDialog() {
        MyAlertDialog alertDialog = new MyAlertDialog();
        alertDialog.message = getString(R.string.error_internet_connection);
        alertDialog.buttonText = "Ok";
        alertDialog.showDialog(getSupportFragmentManager(), LoginFragment.class.getName(), new AlertDialogCallback(alertDialog));
    }

    /**
     * Clearing both caches means a later search finds nothing until they are filled again.
     */
    public final void showError(String error) {
        appointmentsRecycler.setVisibility(View.GONE);
        noRecordText.setVisibility(View.VISIBLE);
        noRecordText.setText(error);
        cachedAppointments.clear();
        cachedReferrals.clear();
    }

    @Override
    public final void onBackPressed() {
        if (Boolean.valueOf(getIntent().getBooleanExtra("IsFromTeleConsultation", false))) {
            Intent intent = new Intent(this, DrLandingActivity.class);
            intent.putExtra("IsFromTeleConsultation", false);
            startActivity(intent);
        } else {
            this.finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_appointments);

        hospitalSpinner = findViewById(id.spHospital);
        toolbarText = findViewById(id.txtToolbarText);
        searchEdit = findViewById(id.et_search);
        noRecordText = findViewById(id.tv_no_record);
        notificationContainer = findViewById(id.imgToolbarNotification);
        referralNotificationContainer = findViewById(id.im_referral_noti);
        ImageView imgToolbarBack = findViewById(id.imgToolbarBack);
        searchButton = findViewById(id.btn_Search);
        appointmentsLayout = findViewById(id.rl_myappointments);
        notificationCountText = findViewById(id.notification_count_text);
        notifyText = findViewById(id.tv_notify_text);
        tabGroup = findViewById(id.rg_group);
        typeGroup = findViewById(id.rg_group_one);
        referralsRadio = findViewById(id.rb_referrals);
        appointmentsRadio = findViewById(id.rb_appointments);
        isInitialized = Boolean.TRUE;
        totalCountText = findViewById(id.tv_total_count);
        totalCountText.setText("Total count : 0");
        // The keyboard stays closed on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Must run before setDateRange and the picker handlers, which use the et_ fields it fills;
        // it also attaches the click handlers for both date fields and the back image.
        unbinder = ButterKnife.bind(this);

        toolbarText.setText(R.string.view_appointments);

        // The prompt sits at index 0, matching INITIAL_INDEX.
        hospitalNames.add(getString(R.string.select_hospital));

        tabGroup.setOnCheckedChangeListener(new RadioCheckedListener(1, this));
        typeGroup.setOnCheckedChangeListener(new CheckedChangeListener(0, this));

        if (AppUtils.isNetworkAvailable(this)) {
            AppUtils.showProgress(this);
            try {
                // The reply goes to DrViewAppointmentsHospitalCallback; any exception while
                // sending only hides the progress indicator.
                HospitalListApi.fetchActiveHospitals(
                        "2",
                        this,
                        new DrViewAppointmentsHospitalCallback(this));
            } catch (Exception e) {
                String s = e.getMessage();
                AppUtils.hideProgress();
            }
        } else {
            showNoInternetDialog();
        }

        // The calendars must exist before setDateRange writes into them.
        fromCalendar = Calendar.getInstance();
        toCalendar = Calendar.getInstance();
        setDateRange(0);

        referralNotificationContainer.setOnClickListener(v -> startActivityForResult(new Intent(DrViewAppointmentsActivity.this, ReferralNotificationsActivity.class), 14));

        notificationContainer.setOnClickListener(v -> {
            Intent intent = new Intent(DrViewAppointmentsActivity.this, NotificationActivity.class);
            startActivityForResult(intent, 13);
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters the cached appointments locally. UHID is checked before name, so
                // each item is added at most once. Empty text matches every item.
                ArrayList searchArrayList = new ArrayList();
                // Case-insensitive literal match on UHID or patient name
                Pattern p = Pattern.compile("(?i)" + Pattern.quote(s.toString()));

                for (int i = 0; i < cachedAppointments.size(); i++) {
                    // find() matches substrings, so typing part of a UHID or name is enough; for
                    // example, ab matches Abcd.
                    if (p.matcher(((DrAppointmentHistoryData) cachedAppointments.get(i)).getUHID()).find()) {
                        searchArrayList.add((DrAppointmentHistoryData) cachedAppointments.get(i));
                    } else if (p.matcher(((DrAppointmentHistoryData) cachedAppointments.get(i)).getPatientName()).find()) {
                        searchArrayList.add((DrAppointmentHistoryData) cachedAppointments.get(i));
                    }
                }

                // Only the filtered list reaches the adapter; cachedAppointments is left intact,
                // so deleting text brings earlier matches back.
                appointmentsAdapter.updateAppointments("Ap", searchArrayList);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Fetches, then forces the appointments tab; the callback given to the adapter below
        // repeats these same three steps.
        searchButton.setOnClickListener(v -> {
            fetchAppointments();
            referralsRadio.setChecked(false);
            appointmentsRadio.setChecked(true);
        });

        appointmentsRecycler = findViewById(id.rv_appointments);
        appointmentsRecycler.setNestedScrollingEnabled(false);
        appointmentsRecycler.setAdapter((appointmentsAdapter =
                new AppointmentHistoryAdapter(
                        this,
                        appointments, () -> {
                    fetchAppointments();
                    referralsRadio.setChecked(false);
                    appointmentsRadio.setChecked(true);
                })));

        // A one-span grid lays the rows out as a single column.
        appointmentsRecycler.setLayoutManager(new GridLayoutManager(this, 1));
    }

    /**
     * Runs after onCreate and on every return to the screen, so each return queries again with the
     * current hospital, dates and search text; if hospitals is still empty at that point, the loop
     * sends nothing.
     */
    @Override
    public final void onResume() {
        super.onResume();
        referralsRadio.setChecked(false);
        appointmentsRadio.setChecked(true);
        fetchAppointments();
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Badge rule: 0 or less hides it, 1 to 99 shows the number, and 100 or more shows 99+; for
        // example, 150 gives 99+ and 42 gives 42.
        int notificationCount = PreferenceUtils.getInt(0, "notification_count");
        if (notificationCount > 0) {
            notificationCountText.setVisibility(View.VISIBLE);
            if (notificationCount < 100) {
                notificationCountText.setText(notificationCount + "");
            } else {
                char ch = '+';
                notificationCountText.setText("99" + ch);
            }
        } else {
            notificationCountText.setVisibility(View.GONE);
        }
        // The same badge rule applies to the pending referral count.
        int referralCount = PreferenceUtils.getInt(0, "pending_notification_count");
        if (referralCount > 0) {
            notifyText.setVisibility(View.VISIBLE);
            if (PreferenceUtils.getInt(0, "pending_notification_count") < 100) {
                notifyText.setText("" + PreferenceUtils.getInt(0, "pending_notification_count"));
            } else {
                notifyText.setText("99+");
            }
        } else {
            notifyText.setVisibility(View.GONE);
        }
    }

    static {
        INITIAL_INDEX = 0;
    }
}
