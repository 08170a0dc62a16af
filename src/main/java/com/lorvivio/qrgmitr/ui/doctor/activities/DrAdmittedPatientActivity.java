/*
 * Doctor-facing screen that lists admitted patients by doctor category and, for a chosen date
 * range, planned discharges, and lets the doctor set or change a patient's estimated discharge
 * date. onCreate finds the views, adds a case-insensitive search over the patients list, sets the
 * two range fields to the current date and requests the doctor categories, which fill a spinner.
 * The from and to fields hold dd-MM-yyyy text, and each request parses it and sends yyyy-MM-dd.
 * The showAdmitted flag records which view was loaded last, and onResume and a successful date
 * save both use it to choose between loadDoctorCategories and loadPlannedDischarges.
 * saveDischargeDate sends one converted date, and DischargeDateCallback closes its dialog and
 * reloads the current view.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.doctor.DischargeApi;
import com.lorvivio.qrgmitr.backend.doctor.DoctorApi;
import com.lorvivio.qrgmitr.models.doctor.response.DoctorCategoryListModel;
import com.lorvivio.qrgmitr.models.doctor.response.DoctorCategoryModel;
import com.lorvivio.qrgmitr.models.doctor.response.DrPatientDetailData;
import com.lorvivio.qrgmitr.models.doctor.response.DrPlannedDisChargerData;
import com.lorvivio.qrgmitr.models.doctor.response.SaveDisChargerDatePojo;
import com.lorvivio.qrgmitr.models.doctor.response.PlannedDisChargerPojo;
import com.lorvivio.qrgmitr.ui.doctor.adapters.DrAdmittedPatientAdapter;
import com.lorvivio.qrgmitr.ui.doctor.adapters.PlannedDischargeAdapter;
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
import java.util.regex.Pattern;

public class DrAdmittedPatientActivity extends AppCompatActivity {
    /**
     * Passed with every PreferenceUtils.getInt call in this class, next to the key being read.
     */
    public static final int INITIAL_VALUE = 0;
    /**
     * Full patient list that the search box filters; row toggles also index into this list by
     * adapter position.
     */
    public List<DrPatientDetailData> patients = new ArrayList<>();
    public Button searchButton;
    public DrAdmittedPatientAdapter patientAdapter;
    public Unbinder unbinder;

    public EditText searchEdit;



    /**
     * Assigned to plannedDischarges when the search button is pressed, so both fields then point
     * at the same list object.
     */
    public ArrayList<DrPlannedDisChargerData> pendingDischarges =
            new ArrayList<>();

    public TextView plannedNameText;



    public TextView notificationCountText;
    public FrameLayout notificationFrame;
    public FrameLayout referralNotificationFrame;



    /**
     * Raw list of category names shown by the spinner; final, so it is cleared and refilled on
     * each successful category load instead of being replaced.
     */
    public final ArrayList doctorCategories =new ArrayList();
    /**
     * Back the two date pickers; each is reset from its text field every time its picker opens, so
     * the text fields stay the source of truth.
     */
    public Calendar fromCalendar,toCalendar;

    public Spinner shortcutsSpinner;


    public EditText toDateEdit, fromDateEdit;

    public LinearLayout dateLayout,buttonLayout,dropDownLayout;
    public RecyclerView admittedList;
/**
 * True shows the admitted-patient view, false the planned-discharge view; onResume and
 * DischargeDateCallback read it to choose which list to reload.
 */
public boolean showAdmitted=false;
    public TextView toolbarText;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(com.lorvivio.qrgmitr.R.layout.dr_admitted_patients);
        // Binds the @OnClick handlers for the back button and both date fields; the returned
        // Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        fromCalendar= Calendar.getInstance();
        toCalendar= Calendar.getInstance();

        plannedNameText = findViewById(R.id.tv_planned_name);
        admittedNameText = findViewById(R.id.tv_admitted_name);
        // Labels start at a count of zero until data arrives.
        admittedNameText.setText("Admitted \nPatient (0)");
        admittedSwitch = findViewById(R.id.sw_admitted_patients);
        TextView totalCountText = findViewById(R.id.tv_total_count);
        totalCountText.setText("Total count : 0");

        fromDateEdit = findViewById(R.id.et_from_date);
        toDateEdit = findViewById(R.id.et_to_date);
        searchButton = findViewById(R.id.btn_Search);
        dateLayout=findViewById(R.id.ll_date);
        buttonLayout=findViewById(R.id.ll_btn);
        searchLayout=findViewById(R.id.ll_search);
        dropDownLayout=findViewById(R.id.ll_admitted_drop_down);
        notificationCountText = findViewById(R.id.notification_count_text);
        notifyText = findViewById(R.id.tv_notify_text);
        toolbarText = findViewById(R.id.txtToolbarText);
        searchEdit = findViewById(R.id.et_search);
        noRecordText = findViewById(R.id.tv_no_record);
        notificationFrame = findViewById(R.id.imgToolbarNotification);

        referralNotificationFrame = findViewById(R.id.im_referral_noti);
        ImageView imgToolbarBack = findViewById(R.id.imgToolbarBack);
        myAppointmentsLayout = findViewById(R.id.rl_myappointments);
        shortcutsSpinner = findViewById(R.id.sp_shot_cuts);
        admittedList=  findViewById(R.id.rv_admitted_patients);


        // Keeps the keyboard closed on entry even though the screen has a search field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        toolbarText.setText(R.string.admitted_patients);
        // Makes the first onResume, which runs right after onCreate, load doctor categories rather
        // than planned discharges.
        showAdmitted=true;

        searchButton.setOnClickListener(v -> {

            // Greys the admitted label before the request; loadPlannedDischarges turns the planned
            // label to the primary colour once a response comes back.
            admittedNameText.setTextColor(ContextCompat.getColor(DrAdmittedPatientActivity.this, R.color.lightGrey));

            plannedDischarges = pendingDischarges;
            // Without a connection no request is sent and only the error dialog appears.
            if (AppUtils.isNetworkAvailable(this)) {
                loadPlannedDischarges();

            } else {
                showInternetErrorDialog();
            }
        });
        // Switching on shows the planned discharges for the date range, off the admitted patients.
        admittedSwitch.setOnCheckedChangeListener(new TabCheckedListener(this, 0));

        // Shows the category dropdown and spinner and hides the appointments block; it loads
        // nothing by itself.
        referralNotificationFrame.setOnClickListener(view -> {
            dropDownLayout.setVisibility(View.VISIBLE);
            shortcutsSpinner.setVisibility(View.VISIBLE);
            myAppointmentsLayout.setVisibility(View.GONE);
        });
        notificationFrame.setOnClickListener(v -> {
            Intent notificationIntent = new Intent(DrAdmittedPatientActivity.this, NotificationActivity.class);
            // Opens the notification screen; its result comes back under request code 13.
            startActivityForResult(notificationIntent, 13);
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Rebuilt from the full patients list on every keystroke, so deleting characters
                // widens the result again; an empty query matches every patient.
                ArrayList<DrPatientDetailData> temp = new ArrayList<>();
                // The typed text is matched literally and case-insensitively
                Pattern pattern = Pattern.compile("(?i)" + Pattern.quote(s.toString()));
                // A patient is kept if the text occurs anywhere in its UHID, name or bed number.
                // For example, typing "12" keeps a patient with bed number "B12" even if neither
                // UHID nor name contains it.
                for (int i = 0; i < patients.size(); i++) {
                    if (pattern.matcher(patients.get(i).getUHID()).find()
                            || pattern.matcher(patients.get(i).getPatientName()).find()
                            || pattern.matcher(patients.get(i).getBedNo()).find()) {
                        temp.add(patients.get(i));
                    }
                }
                // Only the adapter's copy is narrowed; the patients field keeps every loaded
                // patient.
                patientAdapter.setPatients(temp);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A GridLayoutManager with one span lays the rows out as a single column.
        patientAdapter = new DrAdmittedPatientAdapter(this, this, new PatientItemClickListener(this));
        admittedList.setAdapter(patientAdapter);
        admittedList.setLayoutManager(new GridLayoutManager(this, 1));

        // onResume calls this again right after onCreate, so on first start the category request
        // is issued twice.
        loadDoctorCategories();
        // Not focusable but clickable, so a tap reaches the ButterKnife @OnClick handler and opens
        // a date picker instead of the keyboard.
        fromDateEdit.setFocusable(false);
        fromDateEdit.setClickable(true);
        toDateEdit.setFocusable(false);
        toDateEdit.setClickable(true);

        Date today = Calendar.getInstance().getTime(); // Get the current date
        Calendar tomorrowCalendar = Calendar.getInstance();
        Date tomorrow = tomorrowCalendar.getTime();

        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        String todayDate = dateFormat.format(today);
        String tomorrowDate = dateFormat.format(tomorrow);

        // Both ends of the range start at the current date in dd-MM-yyyy, the format the pickers
        // and both load methods parse back.
        toDateEdit.setText(formatDate(tomorrowCalendar));
        fromDateEdit.setText(formatDate(tomorrowCalendar));
    }


    /**
     * Shown when the search button is pressed without a network connection; either dialog button
     * only dismisses it.
     */
    public void showInternetErrorDialog() {
        MyAlertDialog myAlertDialog = new MyAlertDialog();
        myAlertDialog.message = getString(R.string.error_internet_connection);
        myAlertDialog.buttonText = "Ok";
        myAlertDialog.showDialog((getSupportFragmentManager()), LoginFragment.class.getName(), new DialogCloseListener(myAlertDialog));
    }

  /**
   * Row toggle of the admitted list: checked adds a probable discharge date, unchecked changes it.
   */
  public static class PatientItemClickListener implements DrAdmittedPatientAdapter.OnRowToggleListener {
        /**
         * Held so that each toggle reads the current patients list rather than a copy taken at
         * construction.
         */
        private final DrAdmittedPatientActivity activity;

        public PatientItemClickListener(DrAdmittedPatientActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onToggle(int position, boolean isChecked) {
            List<DrPatientDetailData> patients = activity.patients;
            if (isChecked) {
                // Slashes in the stored probable discharge date become dashes before display, so a
                // value shaped like dd/MM/yyyy shows as dd-MM-yyyy. Integer.parseInt throws
                // NumberFormatException if the UHID is not purely numeric.
                showAddDischargeDateDialog(activity, patients.get(position).getProbableDischargeDate().replace("/", "-"), patients.get(position).getEncounterId(), Integer.parseInt(patients.get(position).getUhid()));
            } else {
                // Unchecking a row opens the change dialog with the same converted date, encounter
                // id and UHID.
                showChangeDischargeDateDialog(activity, patients.get(position).getProbableDischargeDate().replace("/", "-"), patients.get(position).getEncounterId(), Integer.parseInt(patients.get(position).getUhid()));
            }

        }
  }

  /**
   * Makes both the positive and the negative button of a MyAlertDialog simply close it.
   */
  public static class DialogCloseListener implements MyAlertDialog.DialogCallback {
        private final MyAlertDialog dialog;

        public DialogCloseListener(MyAlertDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onPositiveClick() {
            dialog.dismiss();
        }

        @Override
        public void onNegativeClick() {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Bindings are released before the activity's own teardown runs.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(showAdmitted) {
            loadDoctorCategories();
        }else {
            loadPlannedDischarges();
        }
    }
    /**
     * Requests the doctor categories; on success with a non-empty list it refills doctorCategories
     * and gives the spinner a new adapter and selection listener. An empty list or an error
     * replaces the patient list with a message.
     */
    public void loadDoctorCategories() {
        try {

            DoctorApi.getDoctorCategories(DrAdmittedPatientActivity.this, new DoctorApi.DoctorCategoryListener() {
                @Override
                public void onSuccess(DoctorCategoryModel DoctorCategoryModel) {

                    // An empty category list leaves the previous spinner contents untouched and
                    // only shows the "no records" message.
                    if (DoctorCategoryModel.getData().size() > 0) {
                        ArrayList<DoctorCategoryListModel> data = DoctorCategoryModel.getData();
                        doctorCategories.clear();
                        for (int i = 0;i<data.size();i++){
                           doctorCategories.add(data.get(i).getDoctorCategory());
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(DrAdmittedPatientActivity.this, R.layout.spinner_row, doctorCategories);
                        shortcutsSpinner.setAdapter(adapter);
                        // Spinner also reports its initial selection to this listener, so
                        // installing an adapter with items loads that category's patients even
                        // without a user tap.
                        shortcutsSpinner.setOnItemSelectedListener(new AdmittedCategorySpinnerListener(DrAdmittedPatientActivity.this, data));

                    } else {
                        showEmptyMessage(getString(R.string.no_records_found));
                    }

                }

                @Override
                public void onError() {
                    showEmptyMessage(getString(R.string.error_response));
                }
            });
        } catch (Exception e){
            showEmptyMessage(getString(R.string.error_response));
        }
    }
    /**
     * Hides the list and shows the message in its place; loadPlannedDischarges makes the list
     * visible again when it has data.
     */
    public void showEmptyMessage(String message) {
        admittedList.setVisibility(View.GONE);
        noRecordText.setVisibility(View.VISIBLE);
        noRecordText.setText(message);
    }
    public TextView noRecordText;
    public TextView admittedNameText;
    public SwitchCompat admittedSwitch;

    public RelativeLayout searchLayout,myAppointmentsLayout;
    public TextView notifyText;


    /**
     * Formats with Locale.US so the digits always come out in ASCII and parse back with the
     * dd-MM-yyyy parsers used elsewhere.
     */
    public String formatDate(Calendar calendar) {
        String format = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        return sdf.format(calendar.getTime());
    }

    /**
     * Reads the range from the two text fields, converts each from dd-MM-yyyy to yyyy-MM-dd and
     * requests planned discharges for the stored doctor and facility. For example, text in the
     * form 03-07-yyyy becomes yyyy-07-03.
     */
    public void loadPlannedDischarges() {
        String dateFormat = "dd-MM-yyyy";
        String dbFormat = "yyyy-MM-dd";
        // Unlike the output formatter, this parser uses the default locale; it must read the same
        // dd-MM-yyyy text that formatDate writes.
        SimpleDateFormat dateFormatter = new SimpleDateFormat(dateFormat);
        SimpleDateFormat dbFormatter = new SimpleDateFormat(dbFormat, Locale.US);
        try {
            String fromDate = fromDateEdit.getText().toString().trim();
            String toDate = toDateEdit.getText().toString().trim();
            Date fromDateTemp = dateFormatter.parse(fromDate);
            Date toDateTemp = dateFormatter.parse(toDate);
            fromDate = dbFormatter.format(fromDateTemp);
            toDate = dbFormatter.format(toDateTemp);

            // Doctor and facility ids come from preferences, with INITIAL_VALUE passed along each
            // key.
            int doctorId = PreferenceUtils.getInt(INITIAL_VALUE, "DoctorId");
            int facilityId = PreferenceUtils.getInt(INITIAL_VALUE, "facility_id");
            DischargeApi.INSTANCE.getPlannedDischarges(DrAdmittedPatientActivity.this, fromDate, toDate, doctorId, facilityId, new DischargeApi.PlannedDischargeCallback() {
                @Override
                public void onError(String response) {
                    // On error the list is hidden and the no-record view is shown, but its text is
                    // left as it was.
                    AppUtils.hideProgressDialog();
                    noRecordText.setVisibility(View.VISIBLE);
                    admittedList.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(PlannedDisChargerPojo response) {
                    // The planned label turns the primary colour and the admitted label grey,
                    // whatever the response says.
                    AppUtils.hideProgressDialog();
                    plannedNameText.setTextColor(ContextCompat.getColor(DrAdmittedPatientActivity.this, R.color.colorPrimary));
                    admittedNameText.setTextColor(ContextCompat.getColor(DrAdmittedPatientActivity.this, R.color.lightGrey));
                    if (response.getIsSuccessful()) {
                        // Replaces the list the search button aliased to pendingDischarges, so the
                        // two fields stop sharing one object from here on.
                        plannedDischarges = response.getData();
                       // A second request, for the count over the same range, is sent each time
                       // planned discharges load successfully; it reads the same text fields
                       // again.
                       loadAdmittedPatients(DrAdmittedPatientActivity.this);
                        // From here on onResume and a successful date save reload planned
                        // discharges instead of categories.
                        showAdmitted=false;
                        // An empty successful response is treated like a failure and shows the
                        // no-record view.
                        if (plannedDischarges.size() > 0) {
                            noRecordText.setVisibility(View.GONE);
                            admittedList.setVisibility(View.VISIBLE);
                            // Replace the adapter's items with the new data and refresh the list
                            dischargeAdapter.items.clear();
                            dischargeAdapter.items.addAll(response.getData());
                            dischargeAdapter.notifyDataSetChanged();
                        } else {
                            noRecordText.setVisibility(View.VISIBLE);
                            admittedList.setVisibility(View.GONE);

                        }
                    } else {
                        noRecordText.setVisibility(View.VISIBLE);
                        admittedList.setVisibility(View.GONE);

                    }
                }
            });
        } catch (Exception e) {
            // A ParseException here means a range field did not hold dd-MM-yyyy text; no request
            // is sent and only the progress dialog is hidden.
            e.getMessage();
            AppUtils.hideProgressDialog();
        }
    }

    public PlannedDischargeAdapter dischargeAdapter;

    @Override
    protected void onStart() {
        super.onStart();

        // Badge rule: zero or less hides it, 1 to 99 shows the number, 100 or more shows "99+".
        // For example, 7 shows "7" and 150 shows "99+".
        int notificationCount = PreferenceUtils.getInt(INITIAL_VALUE, "notification_count");
        if (notificationCount > 0) {
            notificationCountText.setVisibility(View.VISIBLE);
            if (notificationCount < 100) {
                notificationCountText.setText(notificationCount + "");
            } else {
                notificationCountText.setText("99+");
            }
        } else {
            notificationCountText.setVisibility(View.GONE);
        }

        // Same rule for the pending count, which is read from preferences again for each check.
        if (PreferenceUtils.getInt(INITIAL_VALUE, "pending_notification_count") > 0) {
            notifyText.setVisibility(View.VISIBLE);

            if (PreferenceUtils.getInt(INITIAL_VALUE, "pending_notification_count") < 100) {
                notifyText.setText("" + PreferenceUtils.getInt(INITIAL_VALUE, "pending_notification_count"));
            } else {
                notifyText.setText("99+");
            }
        } else {
            notifyText.setVisibility(View.GONE);
        }

    }
    /**
     * Bound through ButterKnife; the back arrow just closes this screen.
     */
    @OnClick(R.id.imgToolbarBack)
    public void onFinish() {
        finish();
    }

    /**
     * Opens a picker starting at the current from-date, limited to 60 days before or after now;
     * the chosen date is written back as dd-MM-yyyy.
     */
    @OnClick(R.id.et_from_date)
    public void onFromDateClick() {
        Calendar nextMonth = Calendar.getInstance();
        nextMonth.add(Calendar.DAY_OF_MONTH, +60);
        Calendar prevMonth = Calendar.getInstance();
        prevMonth.add(Calendar.DAY_OF_MONTH, -60);
        fromDateEdit.setFocusable(false);
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        try {
            // Any text that is not dd-MM-yyyy makes this throw, and the RuntimeException ends the
            // app instead of opening the picker.
            fromCalendar.setTime(sdf.parse(fromDateEdit.getText().toString()));
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        DatePickerDialog.OnDateSetListener fromDateListener = (datePicker, year, monthOfYear, dayOfMonth) -> {
            fromCalendar.set(Calendar.YEAR, year);
            fromCalendar.set(Calendar.MONTH, monthOfYear);
            fromCalendar.set(Calendar.DATE, dayOfMonth);

            fromDateEdit.setText(formatDate(fromCalendar));
        };
        DatePickerDialog datePickerDialog = new CustomDatePickerDialog(
                DrAdmittedPatientActivity.this, fromDateListener, fromCalendar.get(Calendar.YEAR),
                fromCalendar.get(Calendar.MONTH), fromCalendar.get(Calendar.DAY_OF_MONTH));
        // Bounds are taken from the current time, so the window moves with the day the picker is
        // opened.
        datePickerDialog.getDatePicker().setMinDate(prevMonth.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(nextMonth.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Like onFromDateClick, but the earliest selectable day is today rather than 60 days back; the
     * latest is 60 days ahead.
     */
    @OnClick(R.id.et_to_date)
    public void onToDateClick() {
        Calendar prevMonth = Calendar.getInstance();
        Calendar nextMonth = Calendar.getInstance();
        nextMonth.add(Calendar.DAY_OF_MONTH, +60);
        toDateEdit.setFocusable(false);
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        try {
            // Opening on the current field value means a second open starts where the last pick
            // left off.
            toCalendar.setTime(sdf.parse(toDateEdit.getText().toString()));
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        DatePickerDialog.OnDateSetListener toDateListener = (datePicker, year, monthOfYear, dayOfMonth) -> {
            toCalendar.set(Calendar.YEAR, year);
            toCalendar.set(Calendar.MONTH, monthOfYear);
            toCalendar.set(Calendar.DATE, dayOfMonth);
            toDateEdit.setText(formatDate(toCalendar));
        };
        DatePickerDialog datePickerDialog = new CustomDatePickerDialog(DrAdmittedPatientActivity.this, toDateListener, toCalendar.get(Calendar.YEAR),
                toCalendar.get(Calendar.MONTH), toCalendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.getDatePicker().setMinDate(prevMonth.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(nextMonth.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Static picker that starts at today, allows today through 60 days ahead, and writes the pick
     * as dd-MM-yyyy into textView; a null textView drops the result.
     */
    public static void showDatePicker(DrAdmittedPatientActivity activity, TextView textView) {
        try {
            Calendar minDateCalendar = Calendar.getInstance();
            Calendar calendar = Calendar.getInstance();
            Calendar maxDateCalendar = Calendar.getInstance();
            maxDateCalendar.add(Calendar.DAY_OF_MONTH, 60);
            DatePickerDialog.OnDateSetListener dateSetListener = (datePicker, year, month, dayOfMonth) -> {
              SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
              calendar.set(Calendar.YEAR, year);
              calendar.set(Calendar.MONTH, month);
              calendar.set(Calendar.DATE, dayOfMonth);
              if (textView != null)
                textView.setText(sdf.format(calendar.getTime()));
            };
            DatePickerDialog datePickerDialog = new CustomDatePickerDialog(activity, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.getDatePicker().setMinDate(minDateCalendar.getTimeInMillis());
            datePickerDialog.getDatePicker().setMaxDate(maxDateCalendar.getTimeInMillis());
            datePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Built during construction with this activity as its base and the Holo light dialog theme.
     */
    private ContextThemeWrapper cw = new ContextThemeWrapper( this, android.R.style.Theme_Holo_Light_Dialog );




    /**
     * Requests the planned-discharge count over the same range as loadPlannedDischarges, handing
     * the result to an AdmittedPatientListener bound to the activity.
     */
    public static void loadAdmittedPatients(DrAdmittedPatientActivity activity) {
        String dateFormat = "dd-MM-yyyy";
        String dbFormat = "yyyy-MM-dd";
        SimpleDateFormat dateFormatter = new SimpleDateFormat(dateFormat);
        SimpleDateFormat dbFormatter = new SimpleDateFormat(dbFormat, Locale.US);
        try {

            // Reads the activity's text fields directly, so the count covers whatever range is on
            // screen when it is called.
            String fromDate = activity.fromDateEdit.getText().toString().trim();
            String toDate = activity.toDateEdit.getText().toString().trim();
            Date fromDateTemp = dateFormatter.parse(fromDate);
            Date toDateTemp = dateFormatter.parse(toDate);

            fromDate = dbFormatter.format(fromDateTemp);
            toDate = dbFormatter.format(toDateTemp);

            int doctorId = PreferenceUtils.getInt(INITIAL_VALUE, "DoctorId");
            int facilityId = PreferenceUtils.getInt(INITIAL_VALUE, "facility_id");

            DischargeApi.INSTANCE.getPlannedDischargesCount(activity, fromDate, toDate, doctorId,
                    facilityId, new AdmittedPatientListener( activity));

        } catch (Exception e) {
            e.getMessage();
        }
    }
    /**
     * Dialog for setting a new discharge date: shows the given date and lets the doctor pick one
     * through the ll_todate row. Save gets the picked-date view, encounter id, UHID and the dialog
     * itself.
     */
    public static void showAddDischargeDateDialog(DrAdmittedPatientActivity activity, String admittedDate, int encounterId, int uhid) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomAlertDialog);
        // The dialog is created before the view exists, so the builder.setView call below does not
        // reach it; the view arrives through customDialog.setView.
        AlertDialog customDialog = builder.create();
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(R.layout.add_dischargedate_popup, null);
        Button cancelButton = dialogView.findViewById(R.id.btn_dr_date_cancel);
        Button saveButton = dialogView.findViewById(R.id.btn_dr_date_save);
        TextView admittedDateTextView = dialogView.findViewById(R.id.tv_fromDate);
        TextView toDateTextView = dialogView.findViewById(R.id.tv_todate);
        LinearLayout toDateLayout = dialogView.findViewById(R.id.ll_todate);
        LinearLayout closeLayout = dialogView.findViewById(R.id.ll_close);
        toDateLayout.setOnClickListener(new AdmittedDateClickListener(activity,toDateTextView));
        admittedDateTextView.setText(admittedDate);

        builder.setView(dialogView);

        closeLayout.setOnClickListener(new DismissDialogClickListener(customDialog));
        cancelButton.setOnClickListener(new CancelDialogClickListener(customDialog));
        saveButton.setOnClickListener(new DateRangeConfirmClickListener(activity,toDateTextView,encounterId,uhid,customDialog));

        // A tap outside does not close it; the close row, Cancel or a successful save are the ways
        // out.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setView(dialogView);
        customDialog.show();

    }

    /**
     * Converts a dd-MM-yyyy date to yyyy-MM-dd and sends it with the stored doctor id, encounter
     * id and UHID. The given dialog is closed only when the server reports success.
     */
    public static void saveDischargeDate(DrAdmittedPatientActivity activity, String estimatedDate, int encounterId, int uhId, AlertDialog alertDialog1) {
        String originalFormat = "dd-MM-yyyy";
        String desiredFormat = "yyyy-MM-dd";
        SimpleDateFormat originalSdf = new SimpleDateFormat(originalFormat, Locale.US);
        SimpleDateFormat desiredSdf = new SimpleDateFormat(desiredFormat, Locale.US);
        try {
            // Both formatters use Locale.US, so a dd-MM-yyyy value built by formatDate or
            // showDatePicker parses the same way on any device.
            Date date = originalSdf.parse(estimatedDate);

            String selectedDate = desiredSdf.format(date);
            int doctorId = PreferenceUtils.getInt(INITIAL_VALUE, "DoctorId");

        DischargeApi.INSTANCE.updateEstimatedDischargeDate(activity,selectedDate,doctorId,encounterId,uhId, new DischargeDateCallback(activity, alertDialog1));


        } catch (ParseException e) {
            e.printStackTrace();
            activity.showEmptyMessage(activity.getString(R.string.error_response));

        }
    }

    /**
     * Finishes a discharge-date save: hides the progress dialog, then on success closes the date
     * dialog, reloads the current view and shows a toast.
     */
    private static class DischargeDateCallback implements DischargeApi.DischargeDateCallback {
        private final DrAdmittedPatientActivity activity;
        private final AlertDialog alertDialog1;

        public DischargeDateCallback(DrAdmittedPatientActivity activity, AlertDialog alertDialog1) {
            this.activity = activity;
            this.alertDialog1 = alertDialog1;
        }

        @Override
        public void onError() {
            AppUtils.hideProgressDialog();
            // A failed request replaces the list with an error message and leaves the date dialog
            // open.
            activity.showEmptyMessage(activity.getString(R.string.error_response));
        }

        @Override
        public void onSuccess(SaveDisChargerDatePojo data) {
            AppUtils.hideProgressDialog();
            if (data.getSuccessful()) {
                // The null check lets callers save without a dialog to close.
                if (alertDialog1 != null) {
                    alertDialog1.dismiss();
                }
                // The list on screen is reloaded, as onResume does.
                if (activity.showAdmitted) {
                    activity.loadDoctorCategories();
                } else {
                    activity.loadPlannedDischarges();
                }
                Toast.makeText(activity, "Estimated discharge date successfully updated.", Toast.LENGTH_SHORT).show();
            } else {
                // An unsuccessful response keeps the dialog open so the doctor can try again.
                Toast.makeText(activity, activity.getString(R.string.error_response), Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Same dialog structure as showAddDischargeDateDialog using the dr_date_change layout; its
     * save listener also receives the view showing the current date.
     */
    public static void showChangeDischargeDateDialog(DrAdmittedPatientActivity activity, String admittedDate, int encounterId, int UhId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomAlertDialog);
        AlertDialog customDialog = builder.create();
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(R.layout.dr_date_change, null);
        Button cancelButton = dialogView.findViewById(R.id.btn_dr_date_cancel);
        Button saveButton = dialogView.findViewById(R.id.btn_dr_date_save);
        TextView admittedDateTextView = dialogView.findViewById(R.id.tv_fromDate);
        TextView toDateTextView = dialogView.findViewById(R.id.tv_todate);
        LinearLayout toDateLayout = dialogView.findViewById(R.id.ll_todate);
        LinearLayout closeLayout = dialogView.findViewById(R.id.ll_close);
        // The layout row, not the text view, opens the picker, so a tap anywhere on the row works.
        toDateLayout.setOnClickListener(new TextViewClickListener(activity,toDateTextView));
        admittedDateTextView.setText(admittedDate);

        builder.setView(dialogView);

        closeLayout.setOnClickListener(new DischargeDateDialogCloseClickListener(customDialog));
        cancelButton.setOnClickListener(new DismissAppCompatDialogListener(customDialog));
        saveButton.setOnClickListener(new DateRangeClickListener(activity,toDateTextView,admittedDateTextView,encounterId,UhId,customDialog));

        // A tap outside does not close it, as in the add dialog.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setView(dialogView);
        customDialog.show();
    }



  /**
   * Carries a reference to this activity into PlannedDischargeAdapter's listener interface.
   */
  public static class DischargeAdapterListener implements PlannedDischargeAdapter.PlannedDischargeListener{
        public final DrAdmittedPatientActivity activity;

        public DischargeAdapterListener(DrAdmittedPatientActivity activity) {
            this.activity = activity;
        }

    }

    /**
     * Planned discharges shown in the discharge view: aliased to pendingDischarges by the search
     * button, then replaced by each successful response.
     */
    public ArrayList<DrPlannedDisChargerData> plannedDischarges =
            new ArrayList<>();

}
