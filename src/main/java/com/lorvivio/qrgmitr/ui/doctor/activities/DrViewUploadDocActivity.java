/*
 * Lets a doctor search uploaded patient documents by UHID or by a date range, and narrow the
 * loaded list by hospital or doctor. onCreate binds the views and reads the intent extras. It then
 * fills the from and to date fields and starts the hospital list request: the dates are the intent
 * date and seven days later when dateFlag is set, otherwise today and seven days later. The date
 * pickers write both the text fields and fromCalendar/toCalendar, and onSearchClick turns those
 * calendars into yyyy-MM-dd strings for loadDocuments. filterDocuments either filters
 * doctorDataList in memory or, when both dates are filled, runs a new search instead; onStart
 * refreshes the two notification badges from preferences.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.doctor.ViewDocumentsApi;
import com.lorvivio.qrgmitr.backend.patient.HospitalListApi;
import com.lorvivio.qrgmitr.models.doctor.response.DrDetailViewUploadData;
import com.lorvivio.qrgmitr.models.patient.response.HospitalListPojo;
import com.lorvivio.qrgmitr.ui.doctor.adapters.DrViewUploadAdapter;
import com.lorvivio.qrgmitr.ui.patient.activities.NotificationActivity;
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

public class DrViewUploadDocActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Read from the IsFromViewDocuments extra, defaulting to true, and passed unchanged to every
     * documents request.
     */
    public boolean isFromViewDocuments = true;
    public String filterText = "";
    public String filterCode = "";
    public DrViewUploadAdapter docAdapter;
    /**
     * Formats the calendars as yyyy-MM-dd for requests; Locale.US keeps the digits ASCII whatever
     * the device locale.
     */
    public SimpleDateFormat apiDateFormat;
    /**
     * fromCalendar and toCalendar hold the dates a search actually sends. They are read back from
     * the date fields only when a picker opens, and start out matching the text shown.
     */
    public Calendar fromCalendar;
    public Calendar toCalendar;
    public HospitalListPojo selectedHospital;
    public SimpleDateFormat displayDateFormat;
    public RelativeLayout doctorSelectionLayout;
    /**
     * Starts with the select-hospital prompt at index 0, added in onCreate before the hospital
     * request runs.
     */
    public final ArrayList<String> hospitalNames = new ArrayList<>();
    public Spinner hospitalSpinner;
    public Spinner docSelectionSpinner;
    public AppCompatEditText searchEditText;
    public AppCompatButton searchButton;
    public AppCompatTextView noRecordTextView;
    public RecyclerView docRecycler;
    public SimpleDateFormat parseFormat;
    public LinearLayoutCompat toolbarItemLayout;
    public String message = "";
    public FrameLayout notificationLayout;
    public int notificationCount = 0;
    public TextView notificationCountText;
    public TextView pendingNotifyText;
    public RelativeLayout sortLayout;
    public Spinner sortSpinner;
    /**
     * The loaded document list that filterDocuments filters locally; loadDocuments' error path
     * empties it.
     */
    public List<DrDetailViewUploadData> doctorDataList = new ArrayList<>();
    public final ArrayList<String> sortOptions = new ArrayList<>();
    public FrameLayout referralNotificationLayout;
    public String formatDate;

    /**
     * Assigned by DrViewUploadDocActivity_ViewBinding during ButterKnife.bind, which also routes
     * clicks on this field to onFromDateClick.
     */
    @BindView(R.id.et_from_date)
    EditText et_from_date;

    @BindView(R.id.et_to_date)
    EditText et_to_date;

    @BindView(R.id.imgToolbarBack)
    ImageView imgToolbarBack;

    public final ArrayList<Integer> docIds = new ArrayList<>();
    public final ArrayList<Object> selectionList = new ArrayList<>();
    public final ArrayList<Object> uploadList = new ArrayList<>();
    /**
     * Read from the isReferal extra (that spelling) and sent with each documents request.
     */
    public boolean isReferral = false;
    public String appointmentUhid;
    /**
     * When true, onCreate seeds the date range from the FormatDate extra instead of from today.
     */
    public Boolean dateFlag;
    public Integer isReferTo;
    public Integer unusedInteger;
    /**
     * Hospital id sent by a search without a UHID; it starts at DEFAULT_VALUE, 0.
     */
    public Integer DEFAULT_COUNT = DEFAULT_VALUE;
    public String placeholderText;
    public Integer referredByDoctorId;

    /***********************************************************************************************
     * Initializes the UI components, sets up listeners, retrieves intent data,
     * and fetches the hospital list.
     ***********************************************************************************************/
    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.view_upload_doc_layout);
        // Must follow setContentView so the @BindView fields and @OnClick handlers can find their
        // views.
        ButterKnife.bind(this);

        docAdapter = new DrViewUploadAdapter(this);
        docRecycler = findViewById(R.id.DocRecyclerview);
        searchEditText = findViewById(R.id.et_search);
        searchButton = findViewById(R.id.btn_Search);
        sortLayout = findViewById(R.id.EtSpinnerSort);
        doctorSelectionLayout = findViewById(R.id.docslection);
        noRecordTextView = findViewById(R.id.tv_no_record);
        docRecycler.setAdapter(docAdapter);
        toolbarItemLayout = findViewById(R.id.toolbar_item);
        notificationLayout = findViewById(R.id.imgToolbarNotification);
        referralNotificationLayout = findViewById(R.id.im_referral_noti);
        hospitalSpinner = findViewById(R.id.spHospital);
        docSelectionSpinner = findViewById(R.id.spDocSelection);
        notificationCountText = findViewById(R.id.notification_count_text);
        pendingNotifyText = findViewById(R.id.tv_notify_text);
        sortSpinner = findViewById(R.id.spSort);
        docRecycler.setLayoutManager(new LinearLayoutManager(this));
        fromCalendar = Calendar.getInstance();
        toCalendar = Calendar.getInstance();
        displayDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // FormatDate is expected as yyyy-MM-dd, the pattern parseFormat uses below.
        formatDate = getIntent().getStringExtra("FormatDate");
        dateFlag = getIntent().getBooleanExtra("dateFlag", false);
        appointmentUhid = getIntent().getStringExtra("Appointment_UHID");
        isReferTo = getIntent().getIntExtra("isReferTo", DEFAULT_VALUE);
        referredByDoctorId = getIntent().getIntExtra("ReferedByDoctorId", DEFAULT_VALUE);
        isReferral = getIntent().getBooleanExtra("isReferal", false);
        isFromViewDocuments = getIntent().getBooleanExtra("IsFromViewDocuments", true);
        parseFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");
        Date currentDate = new Date();
        // A flag of 0 shows the toolbar items and 1 makes them INVISIBLE, which keeps their space;
        // any other value leaves the layout's own visibility.
        if (PreferenceUtils.getInt(0, "IS_SPECIAL_EMPLOYEE") == 0) {
            toolbarItemLayout.setVisibility(View.VISIBLE);
        } else if (PreferenceUtils.getInt(0, "IS_SPECIAL_EMPLOYEE") == 1) {
            toolbarItemLayout.setVisibility(View.INVISIBLE);
        }
        try {
            Calendar calendar = Calendar.getInstance();
            // A null or badly formatted FormatDate throws here, so the catch skips the whole
            // block. With dateFlag true that leaves both fields without the default range. For
            // example, a FormatDate naming day 10 of month 4 puts 10-04-yyyy in the from field and
            // 17-04-yyyy in the to field.
            calendar.setTime(parseFormat.parse(formatDate));
            if (dateFlag) {
                et_from_date.setText(formatDate(calendar));
                // A clone is used so adding seven days does not also move the from date in
                // calendar.
                Calendar tempCalendar = (Calendar) calendar.clone();
                tempCalendar.add(Calendar.DATE, 7);
                et_to_date.setText(formatDate(tempCalendar));
                fromCalendar.setTime(calendar.getTime());
                toCalendar.setTime(tempCalendar.getTime());
            }
        } catch (Exception e) {
            // Missing or invalid date: the default range below is used instead
        }
        // The hint is set only for flag values 0 and 1.
        if (PreferenceUtils.getInt(0, "IS_SPECIAL_EMPLOYEE") == 0) {
            searchEditText.setHint(R.string.search_by_uhid_mobile);
        } else if (PreferenceUtils.getInt(0, "IS_SPECIAL_EMPLOYEE") == 1) {
            searchEditText.setHint(R.string.search_by_uhid_mobile);
        }
        // Not focusable, so a tap opens the date picker instead of the keyboard, and the text
        // changes only through the pickers and onCreate.
        et_from_date.setFocusable(false);
        et_from_date.setClickable(true);
        et_to_date.setFocusable(false);
        et_to_date.setClickable(true);
        Date date = Calendar.getInstance().getTime();
        Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.YEAR, -2);
        // Four days before today.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -4);
        Date date1 = calendar.getTime();
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        String formattedDate = dateFormat.format(date);
        String formattedDate1 = dateFormat.format(date1);
        // fromCalendar is briefly today plus seven days and is used below only for the to-date
        // text. When dateFlag is true it keeps the date from the intent.

        // Default range: the fields show today to today plus seven. The calendars are set to the
        // same dates.
        if (!dateFlag) {
            fromCalendar.add(Calendar.DATE, 7);
            et_from_date.setText(formatDate(Calendar.getInstance()));
            et_to_date.setText(formatDate(fromCalendar));
            toCalendar.setTime(fromCalendar.getTime());
            fromCalendar.setTime(Calendar.getInstance().getTime());
        }
        // Added before the request starts so the prompt stays first whatever the callback appends.
        hospitalNames.add(getString(R.string.select_hospital));
        if (AppUtils.isNetworkAvailable(this)) {
            // The progress dialog is shown before the request; this method hides it only when
            // starting the request throws.
            AppUtils.showProgressDialog(this);
            try {
                HospitalListApi.fetchActiveHospitals("2", this, new DrUploadHospitalCallback(this));
            } catch (Exception e) {
                e.getMessage();
                AppUtils.hideProgressDialog();
            }
        } else {
            showNoInternetDialog();
        }
        // The search button and the referral-notification frame run onSearchClick and
        // filterDocuments.
        searchButton.setOnClickListener(this::onSearchClick);
        referralNotificationLayout.setOnClickListener(this::filterDocuments);
        notificationLayout.setOnClickListener(v -> {
            Intent intent = new Intent(DrViewUploadDocActivity.this, NotificationActivity.class);
            // Opened with request code 13; onStart runs again on return and refreshes the badge
            // counts.
            startActivityForResult(intent, 13);
        });
    }

    /**
     * Produces the same dd-MM-yyyy text that the picker handlers parse back. For example, day 5 of
     * month 3 becomes 05-03-yyyy with the day and month padded to two digits.
     */
    public final String formatDate(Calendar selectedCalendar) {
        SimpleDateFormat outputDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        return outputDateFormat.format(selectedCalendar.getTime());
    }

    /**************************************************************************************************
     * Shows the documents matching the selected hospital or doctor, or runs a new search
     * when both dates are filled in.
     **************************************************************************************************/
    private void filterDocuments(View view) {
        // Position 0 of either spinner counts as no selection. With both at 0, the whole loaded
        // list is shown again.
        ArrayList<DrDetailViewUploadData> filteredData = new ArrayList<>();
        if (hospitalSpinner.getSelectedItemPosition() == DEFAULT_VALUE
                && docSelectionSpinner.getSelectedItemPosition() == DEFAULT_VALUE) {
            filteredData.addAll(doctorDataList);
        } else if (!et_from_date.getText().toString().matches("")
                && !et_to_date.getText().toString().matches("")) {
            onSearchClick(view);
            return;
        } else {
            // An item is kept when it matches the chosen hospital or the chosen doctor. For
            // example, with hospital position 2 chosen and the doctor spinner at 0, only items
            // whose hospital name equals that spinner text remain.
            for (DrDetailViewUploadData data : doctorDataList) {
                if (hospitalSpinner.getSelectedItemPosition() != 0 && data.getHospitalName().equals(hospitalSpinner.getSelectedItem().toString())) {
                    filteredData.add(data);
                } else if (docSelectionSpinner.getSelectedItemPosition() != 0 && data.getDocName().equals(docSelectionSpinner.getSelectedItem().toString())) {
                    filteredData.add(data);
                }
            }
        }
        docAdapter.setUploads(filteredData);
    }

    /************************************************************************************************************************
     * Builds the search filters from the UHID input, the selected hospital and the date range,
     * and loads the first page of documents.
     ************************************************************************************************************************/
    private void onSearchClick(View view) {
        Integer hospitalId;
        // Trimmed, so whitespace alone counts as no UHID.
        String uhid = searchEditText.getText().toString().trim();
        noRecordTextView.setVisibility(View.GONE);
        // With a UHID the search ignores the hospital and the dates: hospitalId goes out as 0 (every
        // hospital) and both dates as null.
        if (uhid.isEmpty()) {
            // Both branches pass the id of the hospital chosen in the spinner (DEFAULT_COUNT, 0
            // until one is chosen).
            if (isReferTo == 1) {
                hospitalId = DEFAULT_COUNT;
            } else {
                hospitalId = DEFAULT_COUNT == DEFAULT_VALUE ? DEFAULT_VALUE : DEFAULT_COUNT;
            }
        } else {
            hospitalId = DEFAULT_VALUE;
        }
        // Dates come from fromCalendar/toCalendar, not from the field text, and an empty field
        // sends null. For example, a calendar on day 5 of month 3 is sent as yyyy-03-05.
        String fromDate = (!uhid.isEmpty() || et_from_date.getText().toString().isEmpty())
                ? null
                : apiDateFormat.format(fromCalendar.getTime());
        String toDate = (!uhid.isEmpty() || et_to_date.getText().toString().isEmpty())
                ? null
                : apiDateFormat.format(toCalendar.getTime());
        int pageIndex;
        // Resetting the adapter's page to 1 makes a new search start from the first page, not from
        // where earlier scrolling left off.
        docAdapter.getPageState().whichPage = pageIndex = 1;

        // The doctor is the one the hospital choice set (the referring doctor for a referral).
        loadDocuments(hospitalId, uhid, fromDate, toDate, unusedInteger);
    }

    /**************************************************************************************************
     * Fetches patient documents from the API using the given filters (UHID, hospital, date range, etc.).
     * On failure, hides the list, shows the error message and clears the loaded data.
     **************************************************************************************************/
    public final void loadDocuments(Integer facilityId, String uhid, String fromDate, String toDate, Integer doctorId) {
        try {
            // Only onError is overridden here.
            ViewDocumentsApi.fetchViewDocuments(this, facilityId, uhid, fromDate, toDate, doctorId, isReferral, isFromViewDocuments, new ViewDocumentsApi.ViewDocumentsListener() {
                @Override
                public void onError(String errorMessage) {
                    // The error path hides sorting, doctor selection and the list, and shows the
                    // message in noRecordTextView. It also empties doctorDataList and uploadList
                    // so a later filterDocuments call cannot show results from an earlier search.
                    noRecordTextView.setVisibility(View.GONE);
                    sortLayout.setVisibility(View.GONE);
                    doctorSelectionLayout.setVisibility(View.GONE);
                    docRecycler.setVisibility(View.GONE);
                    noRecordTextView.setVisibility(View.VISIBLE);
                    noRecordTextView.setText(errorMessage);
                    doctorDataList.clear();
                    uploadList.clear();
                    AppUtils.hideProgressDialog();
                }
            });
        } catch (Exception e) {
            // An exception while starting the request only hides the progress dialog; no message
            // is shown.
            e.getMessage();
            AppUtils.hideProgressDialog();
        }
    }

    /**********************************************************************************************
     * Displays a no-internet connection alert dialog with an "Ok" button.
     * Used when the device has no network connectivity.
     **********************************************************************************************/
    public final void showNoInternetDialog() {
        // The title comes from the message field. AlertDismissListener closes the dialog on either
        // button, and the LoginFragment class name is the fragment tag.
        MyAlertDialog dialog = new MyAlertDialog();
        dialog.message = getString(R.string.error_internet_connection);
        dialog.buttonText = "Ok";
        dialog.title = message;
        dialog.showDialog(getSupportFragmentManager(), LoginFragment.class.getName(), new AlertDismissListener(dialog));
    }

    /**
     * The from date can be picked from two years ago up to today.
     */
    @OnClick(R.id.et_from_date)
    public void onFromDateClick() {
        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.DATE, 0);
        Calendar minDate = Calendar.getInstance();
        minDate.add(Calendar.YEAR, -2);
        et_from_date.setFocusable(false);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        // Parsing the field first makes the picker open on the date shown, not on a date left over
        // from earlier.
        try {
            // An empty or non dd-MM-yyyy field leaves fromCalendar as it is.
            fromCalendar.setTime(dateFormat.parse(et_from_date.getText().toString()));
        } catch (ParseException e) {
            // The picker opens on the current fromCalendar date
        }

        //Creating the datepicker dialog
        DatePickerDialog datePickerDialog = new CustomDatePickerDialog(DrViewUploadDocActivity.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        try {
                            // Only year, month and day change, so fromCalendar keeps its time of
                            // day. monthOfYear is zero-based like Calendar.MONTH, so it is stored
                            // unchanged.
                            fromCalendar.set(Calendar.YEAR, year);
                            fromCalendar.set(Calendar.MONTH, monthOfYear);
                            fromCalendar.set(Calendar.DATE, dayOfMonth);
                            et_from_date.setText(formatDate(fromCalendar));
                            // Set the date in display format
                        } catch (Exception ignored) {

                        }
                    }
                }, fromCalendar.get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH), fromCalendar.get(Calendar.DATE));

        datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Runs each time the activity becomes visible, including on return from NotificationActivity.
     */
    @Override
    public final void onStart() {
        super.onStart();
        int count = PreferenceUtils.getInt(0, "notification_count");
        // Counts from 1 to 99 are shown as the number, 100 or more as 99+, and zero or negative
        // hides the badge. For example, 150 shows 99+.
        if (count > 0) {
            notificationCountText.setVisibility(View.VISIBLE);
            if (count < 100) {
                notificationCountText.setText("" + count);
            } else {
                notificationCountText.setText("99+");
            }
        } else {
            notificationCountText.setVisibility(View.GONE);
        }
        // The pending badge follows the same rule, reading the preference again for each check.
        if (PreferenceUtils.getInt(0, "pending_notification_count") > 0) {
            pendingNotifyText.setVisibility(View.VISIBLE);
            if (PreferenceUtils.getInt(0, "pending_notification_count") < 100) {
                pendingNotifyText.setText("" + PreferenceUtils.getInt(0, "pending_notification_count"));
            } else {
                pendingNotifyText.setText("99+");
            }
        } else {
            pendingNotifyText.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the from date, the to date may be up to six months ahead of today; the lower limit is
     * still two years back.
     */
    @OnClick(R.id.et_to_date)
    public void onToDateClick() {
        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.MONTH, 6);
        Calendar minDate = Calendar.getInstance();
        minDate.add(Calendar.YEAR, -2);
        et_to_date.setFocusable(false);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        try {
            // Same rule as the from date: empty or non dd-MM-yyyy text leaves toCalendar as it is.
            toCalendar.setTime(dateFormat.parse(et_to_date.getText().toString()));
        } catch (ParseException e) {
            // The picker opens on the current toCalendar date
        }
        DatePickerDialog datePickerDialog = new CustomDatePickerDialog(
                DrViewUploadDocActivity.this,
                new DatePickerDialog.OnDateSetListener() {
                    // Writes only the day fields into toCalendar, so the search uses exactly the
                    // date shown in the field.
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        toCalendar.set(Calendar.YEAR, year);
                        toCalendar.set(Calendar.MONTH, monthOfYear);
                        toCalendar.set(Calendar.DATE, dayOfMonth);
                        et_to_date.setText(formatDate(toCalendar));
                    }
                },
                toCalendar.get(Calendar.YEAR),
                toCalendar.get(Calendar.MONTH),
                toCalendar.get(Calendar.DATE)
        );

        datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Bound through FinishClickListener in the view binding, not through a listener set in
     * onCreate.
     */
    @OnClick(R.id.imgToolbarBack)
    public void onFinish() {
        finish();
    }

    /**
     * Sets up the sort spinner with options: "Sort by", "Newest First", "Oldest First".
     * Triggers sorting behavior when an item is selected.
     */
    public static void setupSortSpinner(DrViewUploadDocActivity activity, List<DrDetailViewUploadData> dataList) {
        // Builds its own option list rather than using the sortOptions field; index 0 is the Sort
        // by prompt.
        ArrayList<String> sortOptions = new ArrayList<>();
        sortOptions.add("Sort by");
        sortOptions.add("Newest First");
        sortOptions.add("Oldest First");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.spinner_row, sortOptions);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activity.sortSpinner.setAdapter(adapter);
        // The listener receives the same option list and the given data list that it works on when
        // an option is picked.
        activity.sortSpinner.setOnItemSelectedListener(new UploadSortListener(activity, sortOptions, dataList));
    }
}
