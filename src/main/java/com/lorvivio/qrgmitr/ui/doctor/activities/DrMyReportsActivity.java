/*
 * Lets a doctor look up a patient's reports by UHID or IP number over a date range, then filters
 * the loaded list as text is typed into the search box. onCreate binds the views, reads the intent
 * extras, starts the active-hospital request and fills in the date fields. The View Reports button
 * runs viewReports, then submitSearch, which checks the three inputs and either requests UHID
 * details or goes through searchReports to fetchReports. A successful MyReportsApi response is
 * copied into reportsList, which both the adapter update and the search filter read, so filtering
 * works over the most recent successful response. fromCalendar and todayCalendar are shared by the
 * two date pickers and limit each other's selectable range.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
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
import com.lorvivio.qrgmitr.backend.patient.HospitalListApi;
import com.lorvivio.qrgmitr.backend.patient.MyReportsApi;
import com.lorvivio.qrgmitr.backend.patient.UhidDetailApi;
import com.lorvivio.qrgmitr.models.patient.response.HospitalListPojo;
import com.lorvivio.qrgmitr.models.patient.response.MyReportsData;
import com.lorvivio.qrgmitr.models.patient.response.MyReportsPojo;
import com.lorvivio.qrgmitr.models.patient.response.ReportsList;
import com.lorvivio.qrgmitr.ui.doctor.adapters.DischargeReportsAdapter;
import com.lorvivio.qrgmitr.ui.doctor.adapters.DrMyReportsAdapter;
import com.lorvivio.qrgmitr.ui.patient.activities.NotificationActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.RegistrationActivity;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.ui.patient.fragments.LoginFragment;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.CustomDatePickerDialog;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class DrMyReportsActivity extends AppCompatActivity {

    public static final int DEFAULT_MODE = 0;

    public boolean hospitalSelected = false;
    public boolean restoreSelection = false;
    public boolean isCurrentFacility = false;
    public boolean ipNumberSelected = false;

    public String fromDateExtra;
    public String toDateExtra;
    public String uhidExtra;
    public int modeIndex = 0;
    public TextView toolbarText;
    public FrameLayout notificationContainer, referralContainer;
    public Spinner hospitalSpinner;
    public EditText uhidEditText, searchEditText;
    public RadioButton uhidRadio, ipRadio;
    public TextView noRecordText, dateTitleText, notifyText;
    public RelativeLayout searchLayout, parentLayout;
    public TextView notificationCountText;
    public RecyclerView reportsRecycler;
    public RecyclerView dischargeRecycler;
    public RadioGroup searchTypeGroup;

    public Unbinder unbinder;
    public HospitalListPojo hospital;
    /**
     * onCreate puts the "select hospital" prompt into this list as its first entry, before any
     * hospital names are added.
     */
    public final ArrayList<String> hospitalNames = new ArrayList<>();
    public final ArrayList<Integer> facilityIds = new ArrayList<>();
    public String patientKey = "";
    /**
     * Holds the full, unfiltered result of the last successful report request. The search filter
     * builds its subsets from this list, and onApiSuccess replaces its contents.
     */
    public final ArrayList<MyReportsData> reportsList = new ArrayList<>();
    public DrMyReportsAdapter reportsAdapter;
    public DischargeReportsAdapter dischargeAdapter;
    /**
     * Only read in fetchReports. When it is true, a successful non-empty response also fills and
     * shows the date title with the registration number and the date range.
     */
    public boolean uhidSearch = false;
    public boolean serviceMatched = false;
    public final ArrayList<String> services = new ArrayList<>();
    /**
     * fromCalendar is the from-date picker's current value and the to-date picker's minimum.
     * todayCalendar is the to-date picker's current value and the from-date picker's maximum.
     * toCalendar is only set, in initDates.
     */
    public Calendar toCalendar,fromCalendar,todayCalendar;
    public boolean isFromAdmittedPatient = false;
    public boolean isFromAppointment = false;
    public String encounterNo,filterText="";


    @BindView(R.id.btn_dischargersummary)
    Button btn_dischargersummary;

    @BindView(R.id.btn_view_reports)
    Button btn_view_reports;

    @BindView(R.id.et_from_date)
    EditText et_from_date;

    @BindView(R.id.et_to_date)
    EditText et_to_date;

    @BindView(R.id.imgToolbarBack)
    ImageView imgToolbarBack;



    /**
     * Both extras-derived flags are cleared after the default back handling has run.
     */
    @Override

    public final void onBackPressed(){

        super.onBackPressed();
        isFromAdmittedPatient = false;
        isFromAppointment = false;
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dr_my_reports);
        toolbarText =  findViewById(R.id.txtToolbarText);
        notificationContainer =  findViewById(R.id.imgToolbarNotification);
        referralContainer = findViewById(R.id.im_referral_noti);
        hospitalSpinner =  findViewById(R.id.spHospital);
        uhidEditText =  findViewById(R.id.et_uhid);
        noRecordText =  findViewById(R.id.tv_no_record);
        dateTitleText =  findViewById(R.id.tv_date_title);
        searchLayout =  findViewById(R.id.rl_search);

        parentLayout =  findViewById(R.id.ll_parent);
        searchEditText =  findViewById(R.id.et_search);
        notificationCountText =  findViewById(R.id.notification_count_text);
        notifyText =  findViewById(R.id.tv_notify_text);
        searchTypeGroup =  findViewById(R.id.rg_group);
        uhidRadio =  findViewById(R.id.rb_uhid);
        ipRadio =  findViewById(R.id.rb_ip_number);

        // The numeric keypad applies to this field whichever radio button is checked, so IP
        // numbers are entered the same way.
        uhidEditText.setInputType(InputType.TYPE_CLASS_NUMBER);

        Intent myIntent = getIntent(); // gets the previously created intent
        encounterNo = myIntent.getStringExtra("EncounterNo");
        fromDateExtra = myIntent.getStringExtra("FromDate");
        toDateExtra = myIntent.getStringExtra("ToDate");
        uhidExtra = myIntent.getStringExtra("Uhid");
        // The extra key is read exactly as spelled here, so the sender must use the same key
        // string.
        isFromAdmittedPatient = myIntent.getBooleanExtra("isFromAdmitePatient", false);
        isFromAppointment = myIntent.getBooleanExtra("isFromViewAppointment",false);

        // RadioCheckedListener receives this activity and index 0.
        searchTypeGroup.setOnCheckedChangeListener(new RadioCheckedListener(0, this));

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // ButterKnife must bind before initDates runs, because initDates uses et_from_date and
        // et_to_date, which only ButterKnife assigns.
        unbinder = ButterKnife.bind(this);

        toolbarText.setText(R.string.view_reports);

        hospitalNames.add(getString(R.string.select_hospital));

        // The progress dialog is shown before the request. If building the request throws, it is
        // hidden again here, so it does not stay on screen.
        if (AppUtils.isNetworkAvailable(this)) {
            AppUtils.showProgressDialog(this);
            try {
                HospitalListApi.fetchActiveHospitals("2",this, new DrMyReportsHospitalListCallback(this));
            } catch (Exception e) {
                e.getMessage();
                AppUtils.hideProgressDialog();
            }
        } else {

            showNoInternetDialog();
        }

        // These three calendars must exist before initDates, which calls setTime on each of them.
        fromCalendar = Calendar.getInstance();
        todayCalendar = Calendar.getInstance();
        toCalendar = Calendar.getInstance();

        initDates();

        referralContainer.setOnClickListener(new DispatchingClickListener(4,this));

        // Opens the notification screen with request code 13.
        notificationContainer.setOnClickListener(v -> {
            Context context = getApplicationContext();
            Intent intent = new Intent(context, NotificationActivity.class);
            startActivityForResult(intent, 13);
        });

        // Filters the loaded reports on every keystroke without a new request.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A fresh list is built each time, so reportsList itself is never narrowed by
                // filtering.
                final ArrayList<MyReportsData> appointmentData = new ArrayList<>();
                serviceMatched = false;

                // the typed text is matched literally, ignoring case
                final Pattern pattern = Pattern.compile("(?i)" + Pattern.quote(s.toString()));
                // A report is kept if the typed text occurs anywhere in its lab number or in any
                // of its service names. For example, "cbc" keeps a report with a service named
                // "CBC Profile". Empty text matches everything, so clearing the box shows all of
                // reportsList again.
                for (final MyReportsData appointment : reportsList) {
                    boolean match = pattern.matcher(String.valueOf(appointment.getLabNo())).find();
                    final List<ReportsList> reportData = appointment.getReports();
                    for (final ReportsList reports : reportData) {
                        if (pattern.matcher(reports.getServiceName()).find()) {
                            match = true;
                            // serviceMatched is cleared at the start of each filter and set to
                            // true here when any service name matches the current text.
                            serviceMatched = true;
                            break;
                        }
                    }

                    if (match) {
                        appointmentData.add(appointment);
                    }
                }
                // The adapter receives only the matching subset, with filterText and the
                // service-match flag.
                reportsAdapter.updateData(filterText,appointmentData, serviceMatched);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        reportsRecycler =  findViewById(R.id.rv_appointments);
        dischargeRecycler =  findViewById(R.id.rv_disCharger_list);
        // The adapter starts with serviceMatched as it is at this point, which is false.
        reportsAdapter = new DrMyReportsAdapter(this,serviceMatched);
        dischargeAdapter = new DischargeReportsAdapter(this);
        reportsRecycler.setAdapter(reportsAdapter);
        dischargeRecycler.setAdapter(dischargeAdapter);
        reportsRecycler.setLayoutManager(new GridLayoutManager(this, 1));
        dischargeRecycler.setLayoutManager(new GridLayoutManager(this, 1));


        // The discharge summary button is handled by DispatchClickListener with index 2. The
        // referral icon above uses DispatchingClickListener with index 4.
        btn_dischargersummary.setOnClickListener(new DispatchClickListener(2,this));

    }

    /**
     * Shows a single-button alert with the connection error. Its callback dismisses the dialog on
     * either button. The title is whatever filterText holds, which is empty unless set elsewhere.
     */
    public final void showNoInternetDialog()
    {
        MyAlertDialog alertDialog = new MyAlertDialog();
        alertDialog.message = getString(R.string.error_internet_connection);
        alertDialog.buttonText = "Ok";
        alertDialog.title = filterText;
        alertDialog.showDialog(getSupportFragmentManager(), LoginFragment.class.getName(),new ReportDialogCallback(alertDialog));
    }

    @OnClick(R.id.et_from_date)
    public void onFromDateClick() {
        // The field stays non-focusable so a tap opens the picker instead of the keyboard.
        et_from_date.setFocusable(false);
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                fromCalendar.set(Calendar.YEAR, year);
                fromCalendar.set(Calendar.MONTH, monthOfYear);
                fromCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // DatePicker and Calendar both count months from 0, so monthOfYear is stored
                // unchanged. The field shows the date as dd-MM-yyyy.
                et_from_date.setText(formatDate(fromCalendar));
            }
        };

        DatePickerDialog datePickerDialog =  new CustomDatePickerDialog(this, dateSetListener,
                fromCalendar.get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH), fromCalendar.get(Calendar.DAY_OF_MONTH));

        // The from-date cannot pass todayCalendar. The to-date listener overwrites todayCalendar,
        // so once a to-date is picked, the from-date is capped at that to-date instead of today.
        datePickerDialog.getDatePicker().setMaxDate(todayCalendar.getTimeInMillis());
        datePickerDialog.show();
    }

    @OnClick(R.id.et_to_date)
    public void onToDateClick() {
        et_to_date.setFocusable(false);
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // The chosen to-date is stored in todayCalendar, not toCalendar. This changes the
                // from-date picker's maximum.
                todayCalendar.set(Calendar.YEAR, year);
                todayCalendar.set(Calendar.MONTH, monthOfYear);
                todayCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                et_to_date.setText(formatDate(todayCalendar));
            }
        };

        DatePickerDialog datePickerDialog =  new CustomDatePickerDialog(this, dateSetListener,
                todayCalendar.get(Calendar.YEAR), todayCalendar.get(Calendar.MONTH), todayCalendar.get(Calendar.DAY_OF_MONTH));
        // The to-date range runs from the current from-date up to the present moment, so a to-date
        // earlier than the from-date cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.getDatePicker().setMinDate(fromCalendar.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Formats the given calendar as a two-digit day, two-digit month and four-digit year,
     * separated by hyphens. Locale.US keeps the digits ASCII whatever the device locale is. The
     * output matches the pattern that toApiDate parses.
     */
    @SuppressLint("SimpleDateFormat")
    public final String formatDate(Calendar toCalendar) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        return sdf.format(toCalendar.getTime());
    }

    /**
     * Hides the old results, the no-record text and the discharge list before a new search, so
     * stale data is not shown while the request runs.
     */
    @OnClick(R.id.btn_view_reports)
    public void viewReports() {
        noRecordText.setVisibility(View.GONE);
        searchLayout.setVisibility(View.VISIBLE);
        dischargeRecycler.setVisibility(View.GONE);
        reportsRecycler.setVisibility(View.GONE);
        submitSearch();

    }

    /**
     * Checks the ID field, then the from-date, then the to-date, and shows a snackbar for the
     * first one that is empty. The search type is chosen by the checked radio button's hint text,
     * not its ID.
     */
    public final void submitSearch(){
        searchLayout.setVisibility(View.GONE);
        // The checked button's hint ("UHID" or otherwise) decides both the request path and the
        // missing-input message.
        int selectedId =searchTypeGroup.getCheckedRadioButtonId();
        RadioButton selectedButton = searchTypeGroup.findViewById(selectedId);
        if(AppUtils.isNetworkAvailable(this))
        {
            if(!org.apache.commons.lang3.StringUtils.isEmpty(uhidEditText.getText().toString())){
                if(!org.apache.commons.lang3.StringUtils.isEmpty(et_from_date.getText().toString())){
                    if(!org.apache.commons.lang3.StringUtils.isEmpty(et_to_date.getText().toString())){
                        // The progress dialog is shown here for both branches. It is hidden on a
                        // JSON error in the UHID branch and by the report callbacks otherwise.
                        AppUtils.showProgressDialog(this);
                                // With "UHID" (ignoring case) the ID is resolved through
                                // UhidDetailApi and UhidReportCallback. Any other hint goes
                                // straight to the report search.
                                if(selectedButton.getHint().toString().equalsIgnoreCase("UHID")){
                                    String uhid = uhidEditText.getText().toString();
                                    try {
                                        UhidDetailApi.requestUhidDetails(this, uhid, new UhidReportCallback(this));
                                    } catch (org.json.JSONException e) {
                                        e.printStackTrace();
                                        AppUtils.hideProgressDialog();
                                    }

                                }else{
                                    searchReports();
                                }

                    }
                    else {
                        Snackbar.make(parentLayout, getString(R.string.enter_to_date), Snackbar.LENGTH_LONG)
                                .show();
                    }
                }else {
                    Snackbar.make(parentLayout, getString(R.string.enter_from_date), Snackbar.LENGTH_LONG)
                            .show();
                }
            }else {
                // The empty-field message depends on the selected search type.
                String msg = selectedButton.getHint().toString().equalsIgnoreCase("UHID")? getString(R.string.enter_uhid_or_ip) : "Enter IP number";

                Snackbar.make(parentLayout, msg, Snackbar.LENGTH_LONG)
                        .show();
            }
        }
        else {
            showNoInternetDialog();
        }


    }

    /**
     * Runs the same network and field checks again, then converts both dates to the API format. It
     * passes the checked radio button's hint to fetchReports as the search type.
     */
    public final void searchReports() {
        if(AppUtils.isNetworkAvailable(this))
        {
            if(!org.apache.commons.lang3.StringUtils.isEmpty(uhidEditText.getText().toString())){
                if(!org.apache.commons.lang3.StringUtils.isEmpty(et_from_date.getText().toString())){
                    if(!org.apache.commons.lang3.StringUtils.isEmpty(et_to_date.getText().toString())){
                        int selectedId = searchTypeGroup.getCheckedRadioButtonId();
                        RadioButton selectedButton =  searchTypeGroup.findViewById(selectedId);
                        AppUtils.showProgressDialog(this);
                        // The from-date is trimmed before conversion. Both dates are turned from
                        // dd-MM-yyyy into yyyy-MM-dd.
                        fetchReports(uhidEditText.getText().toString(),toApiDate(et_from_date.getText().toString().trim()),toApiDate(et_to_date.getText().toString()),selectedButton.getHint());
                    }
                    else {
                        Snackbar.make(parentLayout, getString(R.string.enter_to_date), Snackbar.LENGTH_LONG)
                                .show();
                    }
                }else {
                    Snackbar.make(parentLayout, getString(R.string.enter_from_date), Snackbar.LENGTH_LONG)
                            .show();
                }
            }else {
                Snackbar.make(parentLayout, getString(R.string.enter_uhid_or_ip), Snackbar.LENGTH_LONG)
                        .show();
            }
        }
        else {
            showNoInternetDialog();
        }

    }

    /**
     * Reorders a dd-MM-yyyy string into yyyy-MM-dd for the API. Day, month and year keep their
     * digits and only change position.
     */
    public final String toApiDate(String date)
    {
        DateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");
        DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);

        Date resultDate = null;
        try {
            resultDate = inputFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputFormat.format(resultDate);
    }

    /**
     * Makes both date fields tap-only and fills them with a default window: the from-field gets
     * today minus 4 days and the to-field gets today. It also syncs the calendars the pickers open
     * on.
     */
    public final void initDates() {

        et_from_date.setFocusable(false);
        et_from_date.setClickable(true);
        et_to_date.setFocusable(false);
        et_to_date.setClickable(true);

        Date date = Calendar.getInstance().getTime();
        Calendar cal = Calendar.getInstance();
        // cal and c are both moved back 4 days. cal fills the from-field and c sets fromCalendar,
        // so the field and the picker agree.
        cal.add(Calendar.DATE, -4);
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        String today = dateFormat.format(date);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH,7);
        Date afterTwoDays = c.getTime();
        c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -4);
        Date beforeTwoDays = c.getTime();
        String minFromDate = dateFormat.format(beforeTwoDays);
        String maxFromdate = dateFormat.format(afterTwoDays);
        // The to-field shows the current day, and todayCalendar is set to now below, so the
        // to-date picker also opens on today.
        et_to_date.setText(formatDate(Calendar.getInstance()));
        et_from_date.setText(formatDate(cal));
        // By this point c has been reassigned to today minus 4 days, so fromCalendar matches the
        // from-field text.
        fromCalendar.setTime(c.getTime());
        toCalendar.setTime(afterTwoDays);
        todayCalendar.setTime(Calendar.getInstance().getTime());
    }

    /**
     * Sends the report request with patientKey, the ID, both API-format dates and the search-type
     * hint. It adjusts visibility on the response, then hands it to onApiSuccess or onApiError.
     */
    public final void fetchReports(final String uhid, final String fromDate, final String toDate, final CharSequence selectedButton) {

        try {
            // The two literal arguments, an empty string and false, are passed unchanged to
            // MyReportsApi.
            MyReportsApi.fetchMyReports(this, patientKey, uhid, fromDate, toDate, selectedButton, "", false, new MyReportsApi.MyReportsCallback() {
                @Override
                public void onSuccess(final MyReportsPojo myReportsPojo) {

                    // A non-null, non-empty data list shows the search box and the results.
                    // Otherwise the search box stays hidden, and onApiSuccess then shows the
                    // no-record text.
                    if(myReportsPojo.getData() != null && myReportsPojo.getData().size() > 0){
                        searchLayout.setVisibility(View.VISIBLE);
                        reportsRecycler.setVisibility(View.VISIBLE);
                        noRecordText.setVisibility(View.GONE);
                        if (uhidSearch) {
                            // The title uses the registration number of the first record only,
                            // plus the raw text of both date fields.
                            dateTitleText.setText("Report for UHID "+myReportsPojo.getData().get(0).getRegistrationNo()+" from "+ et_from_date.getText().toString().trim() + " to "+et_to_date.getText().toString().trim());
                            dateTitleText.setVisibility(View.VISIBLE);
                        }

                    }else {
                        if (uhidSearch) {
                            dateTitleText.setVisibility(View.GONE);
                        }
                        searchLayout.setVisibility(View.GONE);
                    }

                    // Runs after the visibility changes above, for both empty and non-empty
                    // responses.
                    onApiSuccess(myReportsPojo);
                }

                @Override
                public void onError(final String message) {

                    onApiError(message);
                }
            });
        } catch (org.json.JSONException e) {
            e.printStackTrace();
            AppUtils.hideProgressDialog();
        }
    }

    /**
     * Hides the progress dialog and resets serviceMatched, so the adapter receives an unfiltered
     * list with no service match.
     */
    private void onApiSuccess(final MyReportsPojo myReportsPojo) {

        AppUtils.hideProgressDialog();
        serviceMatched = false;
        if (myReportsPojo.getData() != null && myReportsPojo.getData().size() > 0) {
            final MyReportsPojo myReportsPojo1 = new MyReportsPojo();
            // Copies the response into the shared reportsList and clears it first, so reports from
            // an earlier search do not remain for the text filter.
            reportsList.clear();
            for (int i = 0; i < myReportsPojo.getData().size(); i++) {
                reportsList.add(myReportsPojo.getData().get(i));
            }
            myReportsPojo1.setData(reportsList);
            reportsAdapter.updateData(filterText,myReportsPojo1.getData(), serviceMatched);
        } else {
            // An empty response also empties reportsList, so typing in the search box then shows
            // nothing.
            reportsList.clear();
            reportsAdapter.updateData(filterText,reportsList, serviceMatched);
            noRecordText.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the progress dialog and the results, shows the server message in a dialog, and leaves
     * the no-record text visible behind it. reportsList is not cleared here.
     */
    private void onApiError(final String message) {

        AppUtils.hideProgressDialog();
        reportsRecycler.setVisibility(View.GONE);
        dateTitleText.setVisibility(View.GONE);
        showErrorDialog(this, message);
        noRecordText.setVisibility(View.VISIBLE);
    }

    /**
     * Refreshes both notification badges each time the activity becomes visible, so counts changed
     * on the notification screen appear on return. A count of 0 or less hides the badge, 42 shows
     * "42", and 150 shows "99+".
     */
    @Override
    public final void onStart() {
        super.onStart();
        int count = PreferenceUtils.getInt(0, "notification_count");
        if (count > 0) {
            notificationCountText.setVisibility(View.VISIBLE);
            if (count < 100) {
                notificationCountText.setText(count + "");
            } else {
                notificationCountText.setText("99+");
            }

        } else {
            notificationCountText.setVisibility(View.GONE);
        }

        // The pending count is read once for the check and read again for the display.
        int cnt = PreferenceUtils.getInt(0, "pending_notification_count");
        if (cnt > 0) {
            notifyText.setVisibility(View.VISIBLE);
            if (PreferenceUtils.getInt(0, "pending_notification_count") < 100) {
                notifyText.setText(PreferenceUtils.getInt(0, "pending_notification_count") + "");
            } else {
                notifyText.setText("99+");
            }

        } else {
            notifyText.setVisibility(View.GONE);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.imgToolbarBack)
    public void onFinish() {
        finish();
    }

    /**
     * Shows a single-button alert with the given message. It uses the activity's fragment manager
     * and its filterText as the title.
     */
    public static void showErrorDialog( DrMyReportsActivity drMyReportsActivity, String msg) {
        MyAlertDialog alertDialog = new MyAlertDialog();
        alertDialog.message = msg;
        alertDialog.buttonText = "Ok";
        alertDialog.title = drMyReportsActivity.filterText;
        alertDialog.showDialog(drMyReportsActivity.getSupportFragmentManager(), RegistrationActivity.class.getName(), new MyAlertDialogCallback(alertDialog));
    }

}
