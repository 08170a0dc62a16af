/*
 * Shows a patient's medical reports for one UHID over a date range. onCreate reads the stored user
 * type and login data to choose between a UHID spinner and a free-text UHID field, and it marks
 * the user as a guest when no login data applies. It then sets the default dates and starts the
 * hospital and report-type loads. Logged-in users press view details and go straight to
 * fetchReports. Guests first request an OTP in getOtpBtnClick and then submit it through
 * OtpApi.verifyOtp in onViewDetailButtonClick. The isActive flag is kept by the lifecycle methods
 * and tells async callbacks whether they may hide progress or show dialogs.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.lorvivio.qrgmitr.MyApplication;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.GetOtpPojo;
import com.lorvivio.qrgmitr.backend.patient.HospitalListApi;
import com.lorvivio.qrgmitr.backend.patient.MyReportsApi;
import com.lorvivio.qrgmitr.backend.patient.OtpApi;
import com.lorvivio.qrgmitr.backend.patient.ReportTypesApi;
import com.lorvivio.qrgmitr.models.patient.SelectReportsTypeDataModel;
import com.lorvivio.qrgmitr.models.patient.response.LoginPojo;
import com.lorvivio.qrgmitr.models.patient.response.MyReportsData;
import com.lorvivio.qrgmitr.models.patient.response.MyReportsPojo;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrMyReportsDetailActivity;
import com.lorvivio.qrgmitr.ui.patient.adapters.DashboardAdapter;
import com.lorvivio.qrgmitr.ui.patient.adapters.MyReportsAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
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

public class MyReportsActivity extends AppCompatActivity {
    @BindView(R.id.imgToolbarBack)
    ImageView imgToolbarBack;
    @BindView(R.id.btn_view_details)
    Button btn_view_details;
    @BindView(R.id.btn_get_otp)
    Button btn_get_otp;
    @BindView(R.id.et_from_date)
    EditText et_from_date;
    @BindView(R.id.et_to_date)
    EditText et_to_date;
    public Unbinder unbinder;
    public EditText uhidEditText, otpEditText;
    public RelativeLayout parentLayout;
    public String uhid, reportSource;
    public TextView toolbarTitle;
    /**
     * True between onStart/onRestart and onStop/onSaveInstanceState; API callbacks check it before
     * touching progress or dialogs.
     */
    public boolean isActive;
    public TextView noRecordText;
    public TextView dateTitleText, radiologyCallText;

    /**
     * fromCalendar holds the chosen start date. todayCalendar starts as now but is overwritten by
     * the to-date picker, so after a pick it holds the chosen end date.
     */
    public Calendar fromCalendar, toCalendar, todayCalendar;
    public RecyclerView reportsRecycler;
    public MyReportsAdapter reportsAdapter;
    public final ArrayList reportTypeList = new ArrayList<>();

    public Spinner reportTypeSpinner;
    public Spinner hospitalSpinner;
    public LinearLayout uhidSpinnerLayout;
    public LinearLayout uhidLayout;
    public LinearLayout enterOtpLayout;
    public Spinner uhidSpinner;
    /**
     * True only when the logged-in user has at least one stored UHID; the UHID is then read from
     * selectedUhidHolder instead of the text field.
     */
    public boolean isUhidSpinnerMode;
    /**
     * One-element array whose slot is read as the chosen UHID in spinner mode; it is passed by
     * reference through the activity.
     */
    public final String[] selectedUhidHolder = new String[1];
    /**
     * True when the user type is not 1 or the stored login has no data; guests must pass OTP
     * verification before reports load.
     */
    public boolean isGuestMode;
    public FrameLayout notificationLayout;
    public TextView notificationCountText;
    public boolean otpVerificationPending;


    /**
     * Sent to the reports API as a string; nothing in this class changes it from 0.
     */
    public int reportsPage = 0;
    public final ArrayList<Integer> reportItems = new ArrayList<>();
    public final ArrayList<String> reportTypeNames = new ArrayList<>();
    public final ArrayList<Boolean> reportTypeEnabled = new ArrayList<>();

    public Boolean isAllReports = false;
    /**
     * An empty value selects the title without a report type in fetchReports.
     */
    public String selectedReportType = "";

    public MyReportsActivity() {
        final ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog);
    }

    /**
     * Formats in day-month-year with Locale.US, so day 5 of month index 2 gives "05-03-" followed
     * by the four-digit year, whatever the device locale.
     */
    public final String formatDate(Calendar fromCalendar) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        return sdf.format(fromCalendar.getTime());
    }

    /**
     * Turns the dd-MM-yyyy text shown in the date fields into the yyyy-MM-dd form sent to the
     * reports API, e.g. "25-06-YYYY" becomes "YYYY-06-25".
     */
    public final String convertDateFormat(String date) {

        DateFormat originalFormat = new SimpleDateFormat("dd-MM-yyyy");
        DateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date1 = null;
        try {
            date1 = originalFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String date2 = targetFormat.format(date1);
        return date2;
    }

    /**
     * Must run after the three Calendar fields are created in onCreate, because it writes into
     * them. The default range is 30 days ago to today.
     */
    public final void initDateFields() {


        // Not focusable, so a tap fires the @OnClick date pickers instead of opening the keyboard.
        et_from_date.setFocusable(false);
        et_from_date.setClickable(true);
        et_to_date.setFocusable(false);
        et_to_date.setClickable(true);


        Date today = Calendar.getInstance().getTime();
        Calendar calendar = Calendar.getInstance();
        Calendar calendar1 = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -30);
        calendar1.add(Calendar.DAY_OF_MONTH, 7);


        Date past = calendar.getTime();
        Date future = calendar1.getTime();
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        String todaysDate = dateFormat.format(today);
        String fromDate1 = dateFormat.format(past);
        String toDate1 = dateFormat.format(future);

        Calendar endCalender = Calendar.getInstance();

        // The "to" field shows today, while toCalendar below is set 7 days ahead.
        et_to_date.setText(formatDate(endCalender));

        et_from_date.setText(formatDate(calendar));

        fromCalendar.setTime(calendar.getTime());
        toCalendar.setTime(calendar1.getTime());
        // The from-date picker uses this as its max date, so the start date can't be after today.
        todayCalendar.setTime(Calendar.getInstance().getTime());

    }

    /**
     * Loads reports through MyReportsApi and rebuilds the list on success. The dates must already
     * be in yyyy-MM-dd form, which onViewDetailButtonClick supplies through convertDateFormat.
     */
    public final void fetchReports(final String uhid, final String fromDate, final String toDate) {
        try {
            MyReportsApi.fetchMyReports(this, reportsPage + "", uhid, fromDate, toDate, "", reportSource, isAllReports, new MyReportsApi.MyReportsCallback() {
                @Override
                public void onSuccess(MyReportsPojo pojo) {
                    // The bound views are null once onDestroy has unbound them.
                    if (btn_view_details == null) {
                        return;
                    }
                    // The title always includes the UHID and the two date texts, and it adds the
                    // report type only when one is set.
                    if (selectedReportType != null && !selectedReportType.isEmpty()) {
                        dateTitleText.setText("Reports for UHID " + MyReportsActivity.this.uhid + " - " + selectedReportType + " from " + et_from_date.getText().toString().trim() + " to " + et_to_date.getText().toString().trim());
                    }
                    //All Reports
                    else {
                        dateTitleText.setText("Reports for UHID " + MyReportsActivity.this.uhid + " from " + et_from_date.getText().toString().trim() + " to " + et_to_date.getText().toString().trim());
                    }
                    if (isActive) {
                        // A fresh adapter replaces any earlier one, so results from a previous
                        // fetch don't linger.
                        reportsAdapter = new MyReportsAdapter(MyReportsActivity.this);
                        reportsRecycler.setLayoutManager(new LinearLayoutManager(MyReportsActivity.this, LinearLayoutManager.VERTICAL, false));
                        reportsRecycler.setAdapter(reportsAdapter);
                        AppUtils.hideProgress();
                        dateTitleText.setVisibility(View.VISIBLE);
                        if (pojo.getData() != null && pojo.getData().size() > 0) {

                            MyReportsPojo tempPojo = new MyReportsPojo();
                            ArrayList<MyReportsData> reportsData = new ArrayList<>();
                            // Keeps items whose source matches reportSource ignoring case and
                            // surrounding spaces. With reportSource " ipd ", an item with source
                            // "IPD" is kept and one with "OPD" is dropped.
                            for (int i = 0; i < pojo.getData().size(); i++) {
                                if (pojo.getData().get(i).getSource().equalsIgnoreCase(reportSource.trim())) {
                                    reportsData.add(pojo.getData().get(i));
                                }
                            }
                            tempPojo.setData(reportsData);
                            // OPD and IPD show only the reports of that source
                            if (reportSource.trim().equalsIgnoreCase("OPD") || reportSource.trim().equalsIgnoreCase("IPD")) {
                                if (!tempPojo.getData().isEmpty()) {
                                    noRecordText.setVisibility(View.GONE);
                                    reportsRecycler.setVisibility(View.VISIBLE);

                                    reportsAdapter.setReports(tempPojo.getData());
                                } else {
                                    noRecordText.setVisibility(View.VISIBLE);
                                    reportsRecycler.setVisibility(View.GONE);
                                }
                            }
                            //All
                            else {
                                noRecordText.setVisibility(View.GONE);
                                reportsRecycler.setVisibility(View.VISIBLE);

                                reportsAdapter.setReports(pojo.getData());
                            }
                        } else {
                            // The recycler's visibility is left as it was; getOtpBtnClick hides it
                            // before each new request.
                            noRecordText.setVisibility(View.VISIBLE);
                        }
                    }
                    // Runs even when the activity is inactive. The button is disabled and both
                    // fields are wiped, so another view needs a fresh UHID entry or selection and,
                    // for guests, a new OTP.
                    btn_view_details.setEnabled(false);
                    uhidEditText.getText().clear();
                    otpEditText.getText().clear();
                }

                @Override
                public void onError(String message) {
                    if (isActive) {
                        AppUtils.hideProgress();
                        showErrorDialog(message);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            if (isActive) {
                AppUtils.hideProgress();
            }
        }
    }

    /**
     * Fills the report type spinner for the given facility. The two lists are cleared first, so
     * repeated calls don't duplicate entries.
     */
    public final void loadReportTypes(int Facilityid) {
        try {
            ReportTypesApi.getReportTypes(String.valueOf(Facilityid), this, new ReportTypesApi.ReportTypesListener() {
                @Override
                public void onSuccess(final SelectReportsTypeDataModel model) {
                    reportTypeNames.clear();
                    reportTypeEnabled.clear();
                    if (btn_view_details != null) {
                        // Loading the types also enables the view button, for guests as well, once
                        // the view is still bound.
                        btn_view_details.setEnabled(true);
                    }
                    // reportTypeNames and reportTypeEnabled stay index-aligned: entry i in each
                    // comes from the same server item.
                    for (int i = 0; i < model.getData().size(); i++) {
                        reportTypeNames.add(model.getData().get(i).getReportName());
                        reportTypeEnabled.add(model.getData().get(i).isEnableForIPD());
                    }

                    ArrayAdapter<?> adapterReportType = new ArrayAdapter<>(MyReportsActivity.this, R.layout.spinner_row, reportTypeNames);
                    reportTypeSpinner.setAdapter(adapterReportType);

                    // Preselects the third type (index 2) before the selection listener is
                    // attached.
                    reportTypeSpinner.setSelection(2);

                    reportTypeSpinner.setOnItemSelectedListener(new MyReportsSelectionListener(MyReportsActivity.this));
                }

                @Override
                public void onError() {

                }
            });
        } catch (Exception e) {
            String ex = e.getMessage();
            if (isActive) {
                AppUtils.hideProgress();
            }
        }
    }

    /**
     * Both dialogs are closed by either button through their callbacks and take no further action.
     */
    public final void showNoInternetDialog() {
        final MyAlertDialog noInternetDialog = new MyAlertDialog();
        noInternetDialog.message = getString(R.string.error_internet_connection);
        noInternetDialog.buttonText = "Ok";
        noInternetDialog.showDialog(getSupportFragmentManager(), RegistrationActivity.class.getName(), new NoInternetDialogCallback(noInternetDialog));
    }

    public final void showErrorDialog(String message) {
        final MyAlertDialog errorDialog = new MyAlertDialog();
        errorDialog.message = message;
        errorDialog.buttonText = "Ok";
        errorDialog.showDialog(getSupportFragmentManager(), RegistrationActivity.class.getName(), new ReportsErrorDialogCallback(errorDialog));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_reports);
        toolbarTitle = findViewById(R.id.txtToolbarText);
        uhidEditText = findViewById(R.id.et_uhid);
        otpEditText = findViewById(R.id.et_enter_otp);
        parentLayout = findViewById(R.id.ll_parent);
        reportsRecycler = findViewById(R.id.rv_reports);
        noRecordText = findViewById(R.id.tv_no_record);
        dateTitleText = findViewById(R.id.tv_date_title);
        notificationCountText = findViewById(R.id.notification_count_text);
        notificationLayout = findViewById(R.id.imgToolbarNotification);
        enterOtpLayout = findViewById(R.id.ll_enter_otp);
        uhidSpinnerLayout = findViewById(R.id.ll_spinner_uhid);
        uhidSpinner = findViewById(R.id.spinner_uhid);
        uhidLayout = findViewById(R.id.ll_uhid);
        reportTypeSpinner = findViewById(R.id.spinner_type);
        hospitalSpinner = findViewById(R.id.spHospital);
        radiologyCallText = findViewById(R.id.txtRediologyCall);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        unbinder = ButterKnife.bind(this);

        fromCalendar = Calendar.getInstance();
        toCalendar = Calendar.getInstance();
        todayCalendar = Calendar.getInstance();

        dateTitleText.setVisibility(View.GONE);
        // Stays disabled until a date is picked, report types load, or the activity restarts.
        btn_view_details.setEnabled(false);

        initDateFields();

        reportsAdapter = new MyReportsAdapter(this);
        reportsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        reportsRecycler.setAdapter(reportsAdapter);

        // User type 1 is the only value that reads the stored login; any other value, including
        // the default 0, goes down the guest path.
        int entryUserType = PreferenceUtils.getInt(0, "entry user type");
        LoginPojo pojo;
        if (entryUserType == 1) {
            isGuestMode = false;

            String profileJson = PreferenceUtils.getString("LoginResponse", "");
            // Restores the login response saved as JSON so the user's UHIDs can be listed.
            pojo = new Gson().fromJson(profileJson, LoginPojo.class);
            if (pojo.getData() != null && pojo.getData().size() > 0) {
                int uhidCount = pojo.getData().get(0).getUHIDs().size();
                if (uhidCount == 0) {
                    uhidLayout.setVisibility(View.VISIBLE);
                    uhidSpinnerLayout.setVisibility(View.GONE);
                } else if (uhidCount >= 1) {
                    uhidLayout.setVisibility(View.GONE);
                    uhidSpinnerLayout.setVisibility(View.VISIBLE);
                    int selectedPosition = PreferenceUtils.getInt(0, "selected_uhid_position");

                    ArrayList<String> uhidNames = new ArrayList<>();
                    uhidNames.clear();

                    for (int i = 0; i < pojo.getData().get(0).getUHIDs().size(); i++) {
                        uhidNames.add(pojo.getData().get(0).getUHIDs().get(i).getuHID() + " - " + pojo.getData().get(0).getUHIDs().get(i).getName());
                    }
                    uhidNames.add("OTHERS");
                    ArrayAdapter<?> adapter = new ArrayAdapter<>(this, R.layout.spinner_row, uhidNames);
                    uhidSpinner.setAdapter(adapter);
                    // Restores the last chosen row from preferences, which defaults to the first
                    // UHID.
                    uhidSpinner.setSelection(selectedPosition);
                    isUhidSpinnerMode = true;
                    uhidSpinner.setOnItemSelectedListener(new MyReportsSpinnerListener(this, uhidNames, pojo, selectedPosition));
                }
            } else {
                uhidLayout.setVisibility(View.VISIBLE);
                uhidSpinnerLayout.setVisibility(View.GONE);

                isUhidSpinnerMode = false;
                isGuestMode = true;
            }
        } else {
            uhidLayout.setVisibility(View.VISIBLE);
            uhidSpinnerLayout.setVisibility(View.GONE);

            isUhidSpinnerMode = false;

            // Guests start with an empty UHID and the cursor in the UHID field.
            uhid = "";
            uhidEditText.getText().clear();
            uhidEditText.requestFocus();

            isGuestMode = true;
        }

        try {
            String hospitalEntityType1 = "1";
            // Requests the active hospitals of entity type "1"; ReportsHospitalCallback receives
            // the result.
            HospitalListApi.fetchActiveHospitals(hospitalEntityType1, this, new ReportsHospitalCallback(this));
        } catch (Exception ex) {
            String ex1 = ex.getMessage();
            if (isActive) {
                AppUtils.hideProgress();
            }
        }


        // Uses the stored facility id, or 0 when none is saved.
        loadReportTypes(PreferenceUtils.getInt(0, "facility_id"));


        notificationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user type is read again on each tap rather than taken from isGuestMode.
                int entryUserType = PreferenceUtils.getInt(0, "entry user type");
                if (entryUserType == 1) {
                    Intent i = new Intent(MyReportsActivity.this, NotificationActivity.class);
                    startActivity(i);
                } else {
                    // guests get a prompt instead of the notification list
                    final OTPAlert otpDialog = new OTPAlert();
                    otpDialog.hint = getString(R.string.guest_ping_msg);

                    otpDialog.showPingGuest(getSupportFragmentManager(), DashboardAdapter.class.getName(), new ReportsOtpListener(MyReportsActivity.this, otpDialog));
                }
            }
        });

        toolbarTitle.setText(R.string.my_reports);
    }

    @Override
    public final void onDestroy() {

        // Unbinding nulls the @BindView fields; the btn_view_details null check in fetchReports
        // relies on this.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        AppUtils.hideProgress();
        isActive = true;

        //Guest mode : btn_view_details is only re-enabled once an OTP has been requested.
        if (otpVerificationPending || !isGuestMode) {
            // While the static DrMyReportsDetailActivity.isScreenActive flag is set, the button
            // stays disabled after returning here.
            if (DrMyReportsDetailActivity.isScreenActive) {
                btn_view_details.setEnabled(false);
            } else {
                btn_view_details.setEnabled(true);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        MyApplication application = (MyApplication) getApplication();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marks the screen inactive once state is saved, so late callbacks don't try to show
        // dialogs or hide progress.
        isActive = false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        isActive = true;

        // The badge is capped: 42 shows "42", 150 shows "99+", and 0 or less hides it.
        int notificationCount = PreferenceUtils.getInt(0, "notification_count");
        if (notificationCount > 0) {
            notificationCountText.setVisibility(View.VISIBLE);
            if (notificationCount < 100) {
                notificationCountText.setText(String.valueOf(notificationCount));
            } else {
                notificationCountText.setText("99+");
            }
        } else {
            notificationCountText.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        isActive = false;
    }

    /**
     * Updates fromCalendar and the from field. The picker can't go past todayCalendar, which is
     * today at first and the chosen end date after a to-date pick.
     */
    @OnClick(R.id.et_from_date)
    public void onFromDateClick() {

        et_from_date.setFocusable(false);
        DatePickerDialog.OnDateSetListener fromDateListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                fromCalendar.set(Calendar.YEAR, year);
                fromCalendar.set(Calendar.MONTH, monthOfYear);
                fromCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                et_from_date.setText(formatDate(fromCalendar));
                // Guests don't get the button back from a date change; it waits on the OTP step.
                if (!isGuestMode) {
                    btn_view_details.setEnabled(true);
                }
            }

        };
        CustomDatePickerDialog fromDateDialog = new CustomDatePickerDialog(this, fromDateListener, fromCalendar.get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH), fromCalendar.get(Calendar.DAY_OF_MONTH));
        fromDateDialog.getDatePicker().setMaxDate(todayCalendar.getTimeInMillis());
        fromDateDialog.show();
    }

    /**
     * The chosen end date is stored in todayCalendar, not toCalendar. The picker is limited to
     * between the chosen start date and now.
     */
    @OnClick(R.id.et_to_date)
    public void onToDateClick() {
        et_to_date.setFocusable(false);
        DatePickerDialog.OnDateSetListener toDateListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                todayCalendar.set(Calendar.YEAR, year);
                todayCalendar.set(Calendar.MONTH, monthOfYear);
                todayCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                et_to_date.setText(formatDate(todayCalendar));
                if (!isGuestMode) {
                    btn_view_details.setEnabled(true);
                }
            }

        };

        CustomDatePickerDialog DatePickerDialog = new CustomDatePickerDialog(this, toDateListener, todayCalendar.get(Calendar.YEAR), todayCalendar.get(Calendar.MONTH),
                todayCalendar.get(Calendar.DAY_OF_MONTH));
        DatePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        DatePickerDialog.getDatePicker().setMinDate(fromCalendar.getTimeInMillis());
        DatePickerDialog.show();


    }

    /**
     * Requests an OTP for the UHID from the spinner holder or the text field, depending on mode.
     * The UHID must be exactly 9 characters, so an 8-character entry only shows the invalid-UHID
     * snackbar.
     */
    @OnClick(R.id.btn_get_otp)
    public void getOtpBtnClick() {
        // Cleared on every press, so onRestart won't re-enable a guest's view button until a new
        // request changes it.
        otpVerificationPending = false;

        if (isUhidSpinnerMode) {
            uhid = selectedUhidHolder[0];
        } else {
            uhid = uhidEditText.getText().toString();
        }

        if (AppUtils.isNetworkAvailable(this)) {
            if (!org.apache.commons.lang3.StringUtils.isEmpty(uhid)) {
                if (uhid.length() == 9) {
                    AppUtils.showProgress(this);
                    try {

                        String mobileNumber = PreferenceUtils.getString("mobile_no", "");
                        boolean isMobileNo = PreferenceUtils.getBoolean("OTPRequired");
                        // Uses request code 104, the stored mobile number and the stored
                        // OTPRequired flag; MyReportsOtpVerifyCallback handles the reply.
                        OtpApi.requestOtp(104, this, new MyReportsOtpVerifyCallback(this), mobileNumber, uhid, "", isMobileNo);
                    } catch (Exception e) {
                        if (isActive) {
                            AppUtils.hideProgress();
                        }
                    }
                } else {
                    Snackbar.make(parentLayout, getString(R.string.invalid_uhid), Snackbar.LENGTH_LONG).show();
                }
            } else {
                if (isUhidSpinnerMode) {
                    Snackbar.make(parentLayout, getString(R.string.select_uhid), Snackbar.LENGTH_LONG).show();
                } else {
                    Snackbar.make(parentLayout, getString(R.string.enter_uhid), Snackbar.LENGTH_LONG).show();
                }
            }
        } else {
            showNoInternetDialog();
        }
        // Whatever the outcome, earlier results and the OTP field are cleared, so an old list is
        // never shown for a new UHID.
        reportsRecycler.setVisibility(View.GONE);
        dateTitleText.setVisibility(View.GONE);
        noRecordText.setVisibility(View.GONE);
        otpEditText.getText().clear();
    }

    /**
     * Guests send the entered OTP to OtpApi.verifyOtp with MyReportsOtpFetchCallback. Logged-in
     * users skip OTP and call fetchReports with both dates converted to yyyy-MM-dd.
     */
    @OnClick(R.id.btn_view_details)
    public void onViewDetailButtonClick() {
        String otp = "";

        otp = otpEditText.getText().toString();

        if (isUhidSpinnerMode) {
            uhid = selectedUhidHolder[0];
        } else {
            uhid = uhidEditText.getText().toString();
        }
        // guests must verify an OTP before reports are fetched
        if (isGuestMode) {
            if (!org.apache.commons.lang3.StringUtils.isEmpty(uhid)) {
                if (!org.apache.commons.lang3.StringUtils.isEmpty(otp)) {
                    // The OTP must be exactly 4 characters; "123" or "12345" gets the invalid-OTP
                    // snackbar.
                    if (otp.length() == 4) {
                        AppUtils.showProgress(this);
                        try {
                            boolean isMobileNo = PreferenceUtils.getBoolean("OTPRequired");
                            OtpApi.verifyOtp(104, this, new MyReportsOtpFetchCallback(this), otp, "", uhid, isMobileNo);
                        } catch (Exception e) {
                            if (isActive) {
                                AppUtils.hideProgress();
                                showErrorDialog(getString(R.string.error_request_failed));
                            }
                        }
                    } else {
                        Snackbar.make(parentLayout, getString(R.string.enter_valid_otp), Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    Snackbar.make(parentLayout, getString(R.string.enter_otp), Snackbar.LENGTH_LONG).show();
                }
            } else {
                if (isUhidSpinnerMode) {
                    Snackbar.make(parentLayout, getString(R.string.select_uhid), Snackbar.LENGTH_LONG).show();
                } else {
                    Snackbar.make(parentLayout, getString(R.string.enter_uhid), Snackbar.LENGTH_LONG).show();
                }
            }
        } else {
            if (AppUtils.isNetworkAvailable(this)) {
                if (!org.apache.commons.lang3.StringUtils.isEmpty(uhid)) {
                    AppUtils.showProgress(this);
                    // Progress is shown here and hidden by fetchReports' success or error
                    // handling.
                    fetchReports(uhid, convertDateFormat(et_from_date.getText().toString().trim()), convertDateFormat(et_to_date.getText().toString().trim()));
                } else {
                    if (isUhidSpinnerMode) {
                        Snackbar.make(parentLayout, getString(R.string.select_uhid), Snackbar.LENGTH_LONG).show();
                    } else {
                        Snackbar.make(parentLayout, getString(R.string.enter_uhid), Snackbar.LENGTH_LONG).show();
                    }
                }
            } else {
                showNoInternetDialog();
            }
        }
    }

    @OnClick(R.id.imgToolbarBack)
    public void onBackButtonClick() {
        super.onBackPressed();
    }

}
