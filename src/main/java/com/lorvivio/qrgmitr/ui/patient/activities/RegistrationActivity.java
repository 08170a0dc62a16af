/*
 * Runs the patient registration form, filling title, gender, marital status, nationality and
 * country spinners from a dashboard response cached in preferences. State, city, area and pin code
 * lists fill either step by step from the country spinner or all at once from a typed pin code.
 * Choices are kept as id strings: "not available" means unchosen and "0" means a level was not
 * required. The item lists are shared with the adapters and with populateLocationFromZip, which
 * edits them in place and notifies the adapters. onSubmit checks every field in a fixed order and,
 * when all pass, requests a registration OTP.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.OtpApi;
import com.lorvivio.qrgmitr.backend.patient.StateByCountryApi;
import com.lorvivio.qrgmitr.backend.patient.ZipCodeApi;
import com.lorvivio.qrgmitr.backend.patient.ZipCodesByAreaRequest;
import com.lorvivio.qrgmitr.models.patient.response.DashboardData;
import com.lorvivio.qrgmitr.models.patient.response.LocationData;
import com.lorvivio.qrgmitr.models.patient.response.ZipReverseCascadingData;
import com.lorvivio.qrgmitr.ui.patient.adapters.DashboardAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.CustomDatePickerDialog;
import com.lorvivio.qrgmitr.utils.EmailCharFilter;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class RegistrationActivity extends AppCompatActivity {

    /**
     * Static, so every instance shares it. It is set true in onStart and false in onStop and
     * onSaveInstanceState. Failure paths check it before hiding progress.
     */
    public static boolean isVisible;
    public Spinner spinner_title;
    /**
     * Id of the chosen title as a string; "not available" is the unchosen sentinel that onSubmit
     * rejects.
     */
    public String spinner_title_position="not available";
    public Spinner spinner_gender;
    /**
     * patient_gender caches the gender value matched for a Mr., Mrs. or Ms. title, so the
     * single-row gender spinner can report it.
     */
    public String spinner_gender_position="not available",patient_gender = "";
    public Spinner spinner_marital_status;
    /**
     * dob stays empty until a date is picked and is then stored as yyyy-MM-dd; onSubmit treats the
     * empty string as no date.
     */
    public String marital = "not available",dob = "";
    public Spinner spinner_country,spinner_state,spinner_district, spinner_area,spinner_nationality;
    /**
     * Location ids as strings. "not available" blocks submission, while "0" is set when a zip
     * lookup returned nothing for that level, and onSubmit accepts it.
     */
    public String spinner_country_position = "not available",spinner_state_position = "not available",
            spinner_district_position = "not available", spinner_area_position = "not available",
            nationality_position = "not available";
    public LinearLayout ll_spinner_pin_code,ll_pin_code;
    /**
     * Starts null, is set to the typed pin code when a lookup starts, and is reset to "not
     * available" when the field is cleared. For that reason onSubmit checks it both for empty and
     * for the sentinel.
     */
    public String pin_code_position;
    public Spinner spinner_pin_code;
    public RelativeLayout parentLayout;
    public EditText et_pin_code,et_name,et_email,et_mobile,et_address;
    public String first_name = "not available", last_name = "not available",
                 mobile, address, email;
    public TextView toolbar_text;
    public TextView notification_count_text;
    public FrameLayout imgToolbarNotification;

    @BindView(R.id.et_dob)
    EditText et_dob;

    /**
     * Holds the last picked date; it starts at the current time in onCreate.
     */
    public Calendar myCalendar;

    /**
     * True after a zip lookup has filled the location levels. While it is set, the country
     * spinner's listener ignores selections and the upper spinners stay disabled.
     */
    public boolean isSearchByPinCode;

    /**
     * Each adapter wraps one of the *Items lists below, so a spinner is updated by editing that
     * list in place and calling notifyDataSetChanged.
     */
    public ArrayAdapter<String> countryAdapter,stateAdapter,districtAdapter,
                               areaAdapter, pinCodeAdapter;

    /**
     * Capitalised display names for each level, copied into the matching *Items list after its
     * hint row.
     */
    public final ArrayList<String> stateNames = new ArrayList<>();
    public final ArrayList<String> cityNames = new ArrayList<>();
    public final ArrayList<String> areaNames = new ArrayList<>();
    public final ArrayList<String> pinCodeNames = new ArrayList<>();

    /**
     * Server rows for each level. populateLocationFromZip replaces area with the lookup's areas
     * when there are several, and a new country selection clears all four.
     */
    public List<LocationData> state = new ArrayList<>();
    public List<LocationData> city = new ArrayList<>();
    public List<LocationData> area = new ArrayList<>();
    public List<LocationData> pinCode = new ArrayList<>();

    /**
     * Final, so the adapters built in onCreate keep pointing at the same lists. Index 0 of each
     * list is normally a hint row naming the level.
     */
    public final ArrayList<String> areaItems = new ArrayList<>();
    public final ArrayList<String> cityItems = new ArrayList<>();
    public final ArrayList<String> pinCodeItems = new ArrayList<>();
    public final ArrayList<String> stateItems = new ArrayList<>();
    public final ArrayList<String> countryItems = new ArrayList<>();

    /**
     * Parsed in onCreate from the cached dashboard response; it supplies the titles, genders,
     * marital statuses, nationalities and countries.
     */
    public DashboardData dashboardData;

    public RegistrationActivity() {
        new ContextThemeWrapper(
                this,
                android.R.style.Theme_Holo_Light_Dialog
        );
    }

    /**
     * Requests the pin codes for one area of a city and replies through
     * RegistrationMessageCallback; the request takes areaId before cityId. A JSONException while
     * building it is printed, and progress is hidden only if the activity is visible.
     */
    public static void requestZipCodes(RegistrationActivity activity, String cityId, String areaId) {
        try {
            ZipCodesByAreaRequest.fetchZipCodesByArea(activity, areaId, cityId, new RegistrationMessageCallback(activity));
        } catch (org.json.JSONException e) {
            e.printStackTrace();
            if (isVisible)
                AppUtils.hideProgress();
        }
    }

    /**
     * Shows a one-button "Ok" dialog with the given message; MessageDialogCallback receives the
     * button events.
     */
    public static void showMessageDialog(RegistrationActivity activity, String message) {
        MyAlertDialog dialog = new MyAlertDialog();
        dialog.message = message;
        dialog.buttonText = "Ok";
        dialog.showDialog(activity.getSupportFragmentManager(),
                RegistrationActivity.class.getName(),
                new MessageDialogCallback(dialog));
    }

    /* Fills country, state, city and area from the pin code lookup */
    public static void populateLocationFromZip(RegistrationActivity activity, ZipReverseCascadingData data) {
        // With data, each level is forced to the lookup's result: either its single name and id,
        // or a not-mandatory row with id "0" when the lookup has nothing for it. With null data,
        // only the city, area and pin code lists fall back to their hint rows.
        ArrayList<String> cityItems = activity.cityItems;
        ArrayList<String> areaItems = activity.areaItems;
        if (data != null) {
            // No areas: the id becomes "0", so onSubmit's area check passes without a choice.
            if (data.getAreas().size() == 0) {
                activity.spinner_area_position = "0";
                areaItems.clear();
                areaItems.add(activity.getString(R.string.area_not_mandatory));
            } else if (data.getAreas().size() == 1) {
                areaItems.clear();
                areaItems.add(data.getAreas().get(0).getText());
                activity.spinner_area_position = data.getAreas().get(0).getValue().toString();
            } else {
                activity.area = data.getAreas();
                activity.spinner_area_position = "not available";
                areaItems.clear();
                areaItems.add(activity.getString(R.string.area));
                ArrayList<String> areaNames = activity.areaNames;
                areaNames.clear();
                for (LocationData location : data.getAreas()) {
                    areaNames.add(org.apache.commons.lang3.StringUtils.capitalize(location.getText()));
                }
                areaItems.addAll(areaNames);
            }
            // The spinner only redraws from the edited list after this notification.
            activity.areaAdapter.notifyDataSetChanged();

            // City, state and country each show only the lookup's name with its id. When the name
            // is empty or null, they show a not-mandatory row with id "0" instead.
            if (org.apache.commons.lang3.StringUtils.isEmpty(data.getCityName())) {
                activity.spinner_district_position = "0";
                cityItems.clear();
                cityItems.add(activity.getString(R.string.city_not_mandatory));
            } else {
                cityItems.clear();
                cityItems.add(data.getCityName());
                activity.spinner_district_position = data.getCityId().toString();
            }
            activity.districtAdapter.notifyDataSetChanged();

            boolean noStateName = org.apache.commons.lang3.StringUtils.isEmpty(data.getStateName());
            ArrayList<String> stateItems = activity.stateItems;
            if (noStateName) {
                activity.spinner_state_position = "0";
                stateItems.clear();
                stateItems.add(activity.getString(R.string.state_not_mandatory));
            } else {
                stateItems.clear();
                stateItems.add(data.getStateName());
                activity.spinner_state_position = data.getStateId().toString();
            }
            activity.stateAdapter.notifyDataSetChanged();

            boolean noCountryName = org.apache.commons.lang3.StringUtils.isEmpty(data.getCountryName());
            ArrayList<String> countryItems = activity.countryItems;
            if (noCountryName) {
                activity.spinner_country_position = "0";
                countryItems.clear();
                countryItems.add(activity.getString(R.string.country_not_mandatory));
            } else {
                countryItems.clear();
                countryItems.add(data.getCountryName());
                activity.spinner_country_position = data.getCountryId().toString();
            }
            activity.countryAdapter.notifyDataSetChanged();

            // The upper levels are locked to the lookup, while the area spinner stays enabled so
            // one of several areas can be chosen. isSearchByPinCode makes the country listener
            // ignore selections until the pin field is cleared.
            activity.spinner_country.setEnabled(false);
            activity.spinner_state.setEnabled(false);
            activity.spinner_district.setEnabled(false);
            activity.isSearchByPinCode = true;
        } else {
            cityItems.clear();
            cityItems.add(activity.getString(R.string.city));
            activity.districtAdapter.notifyDataSetChanged();

            areaItems.clear();
            areaItems.add(activity.getString(R.string.area));
            activity.areaAdapter.notifyDataSetChanged();

            ArrayList<String> pinCodeItems = activity.pinCodeItems;
            pinCodeItems.clear();
            pinCodeItems.add(activity.getString(R.string.pin_code));
            activity.pinCodeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        toolbar_text = (TextView) findViewById(R.id.txtToolbarText);
        spinner_title = (Spinner) findViewById(R.id.spinner_title);
        spinner_gender = (Spinner) findViewById(R.id.spinner_gender);
        spinner_marital_status = (Spinner) findViewById(R.id.spinner_marital_status);
        spinner_country = (Spinner) findViewById(R.id.spinner_country);
        spinner_state = (Spinner) findViewById(R.id.spinner_state);
        spinner_district = (Spinner) findViewById(R.id.spinner_district);
        spinner_area = (Spinner) findViewById(R.id.spinner_area);
        spinner_pin_code = (Spinner) findViewById(R.id.spinner_pin_code);
        spinner_nationality = findViewById(R.id.spinner_nationality);
        ll_spinner_pin_code = (LinearLayout) findViewById(R.id.ll_spinner_pin_code);
        ll_pin_code = (LinearLayout) findViewById(R.id.ll_pin_code);
        parentLayout = findViewById(R.id.parentLayout);
        ImageView iv_calender = findViewById(R.id.iv_calender);
        et_pin_code = findViewById(R.id.et_pin_code);
        et_name = (EditText) findViewById(R.id.et_name);
        et_mobile = (EditText) findViewById(R.id.et_mobile_no);
        et_address = (EditText) findViewById(R.id.et_address);
        notification_count_text = (TextView) findViewById(R.id.notification_count_text);
        imgToolbarNotification = findViewById(R.id.imgToolbarNotification);
        et_email = findViewById(R.id.et_email);

        // Keeps the keyboard hidden when the form opens.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Binds the @BindView field et_dob and the @OnClick handlers; it must run before et_dob is
        // used below.
        ButterKnife.bind(this);

        myCalendar= Calendar.getInstance();

        toolbar_text.setText(getString(R.string.registration));

        // EmailCharFilter is applied together with a 50-character cap on the email field.
        et_email.setFilters(new InputFilter[]{new EmailCharFilter(), new InputFilter.LengthFilter(50)});

        // The pin code is typed into et_pin_code, so the pin code spinner row starts hidden.
        ll_spinner_pin_code.setVisibility(View.GONE);
        ll_pin_code.setVisibility(View.VISIBLE);

        // et_dob cannot take focus, so its text comes only from the date picker in
        // onCalenderClick.
        et_dob.setFocusable(false);
        et_dob.setClickable(true);

        Gson gson = new Gson();

        // Every list below reads from this object, so onCreate depends on the "dashboard_response"
        // preference holding a dashboard response.
        dashboardData = gson.fromJson(PreferenceUtils.getString(
                "dashboard_response",""),DashboardData.class);

        final ArrayList<String> titleItems = new ArrayList<>();
        // Row 0 is the hint, so row p shows getTitles().get(p - 1).
        titleItems.add(getString(R.string.title));
        for (int i = 0; i < dashboardData.getTitles().size(); i++) {
            titleItems.add
                    (dashboardData.getTitles().get(i).getText());
        }
        ArrayAdapter<String> languageAdapter = new ArrayAdapter<>(this, R.layout.spinner_row, titleItems);
        spinner_title.setAdapter(languageAdapter);

        spinner_title.setOnItemSelectedListener(new RegistrationTitleSelectListener(this));
        // Must run after spinner_title has its adapter. populateGenderSpinner reads the selected
        // title, and getSelectedItem returns null while there is no adapter.
        populateGenderSpinner();


        final ArrayList<String> maritalStatusItems = new ArrayList<>();
        // Same hint-then-entries layout, with each status capitalised.
        maritalStatusItems.add(getString(R.string.marital_status));
        for (int i = 0; i < dashboardData.getMarritalStatus().size(); i++) {
            maritalStatusItems.add
                    (org.apache.commons.lang3.StringUtils.capitalize(dashboardData.getMarritalStatus().get(i).getText()));
        }
        ArrayAdapter<String> maritalStatusAdapter = new ArrayAdapter<>(this, R.layout.spinner_row, maritalStatusItems);
        spinner_marital_status.setAdapter(maritalStatusAdapter);

        spinner_marital_status.setOnItemSelectedListener(new RegistrationMaritalSelectListener(this));

        //load Nationality
        final ArrayList<String> nationalityItems = new ArrayList<>();
        nationalityItems.add(getString(R.string.nationality));
        // Preselects the entry whose text is "Indian", ignoring case; i + 1 skips the hint row, so
        // a match at index 4 selects row 5. With no match the hint row stays selected, and if
        // several entries match, the last one wins.
        int position = 0;
        for (int i = 0; i < dashboardData.getNationality().size(); i++) {
            nationalityItems.add
                    (org.apache.commons.lang3.StringUtils.capitalize(dashboardData.getNationality().get(i).getText()));

            if (dashboardData.getNationality().get(i).getText().equalsIgnoreCase("Indian")) {
                position = i+1;
            }
        }
        ArrayAdapter<String> nationalityAdapter = new ArrayAdapter<>(this, R.layout.spinner_row, nationalityItems);
        spinner_nationality.setAdapter(nationalityAdapter);
        spinner_nationality.setSelection(position);
        spinner_nationality.setOnItemSelectedListener(new RegistrationNationalitySelectListener(this));

        //Country Spinner
        countryItems.add(getString(R.string.country));
        // Each location list is seeded with its hint row before its adapter is built; loadCountry
        // rebuilds the country list itself.
        stateItems.add(getString(R.string.state));
        areaItems.add(getString(R.string.area));
        cityItems.add(getString(R.string.city));
        pinCodeItems.add(getString(R.string.pin_code));

        // Creates the country adapter and listener. The state, city, area and pin code adapters
        // below wrap the lists seeded above.
        loadCountry();

        stateAdapter = new ArrayAdapter<>(this, R.layout.spinner_row, stateItems);
        spinner_state.setAdapter(stateAdapter);
        spinner_state.setOnItemSelectedListener(new StateSelectListener(this));

        districtAdapter = new ArrayAdapter<>(this, R.layout.spinner_row, cityItems);
        spinner_district.setAdapter(districtAdapter);
        spinner_district.setOnItemSelectedListener(new CitySelectListener(this));

        areaAdapter = new ArrayAdapter<>(this, R.layout.spinner_row, areaItems);
        spinner_area.setAdapter(areaAdapter);
        spinner_area.setOnItemSelectedListener(new PinCodeSelectListener(this));

        pinCodeAdapter = new ArrayAdapter<>(this, R.layout.spinner_row, pinCodeItems);
        spinner_pin_code.setAdapter(pinCodeAdapter);
        spinner_pin_code.setOnItemSelectedListener(new RegistrationLocationListener(this));

        imgToolbarNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users whose stored "entry user type" is 1 open NotificationActivity. Any other
                // value, including the default 0, gets the guest OTP ping dialog instead.
                if (PreferenceUtils.getInt(0, "entry user type") == 1) {
                    Intent intent = new Intent(RegistrationActivity.this, NotificationActivity.class);
                    startActivity(intent);
                } else {
                    OTPAlert otpAlert = new OTPAlert();
                    otpAlert.hint = getString(R.string.guest_ping_msg);
                    otpAlert.showPingGuest(getSupportFragmentManager(), DashboardAdapter.class.getName(),
                            new RegistrationOtpListener(RegistrationActivity.this, otpAlert));
                }
            }
        });

        if (et_pin_code!=null){
            et_pin_code.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {

                    // Only the key-down of ENTER or D-pad center starts a lookup, and returning
                    // true consumes it. Any other key passes through with false.
                    if ((event.getAction() == android.view.KeyEvent.ACTION_DOWN) && ((keyCode == android.view.KeyEvent.KEYCODE_ENTER) || (keyCode == android.view.KeyEvent.KEYCODE_DPAD_CENTER)))
                    {

                        // Before a lookup the area list is emptied and its id set to "0", so areas
                        // from an earlier lookup are not shown while waiting.
                        spinner_area_position = "0";
                        areaItems.clear();

                        areaAdapter.notifyDataSetChanged();

                        if (AppUtils.isInternetAvailable(RegistrationActivity.this)) {
                            // An empty field gets a toast instead of a request; without a
                            // connection, the internet dialog is shown instead.
                            if (!org.apache.commons.lang3.StringUtils.isEmpty(et_pin_code.getText())) {
                                AppUtils.showProgress(RegistrationActivity.this);

                                String pinCode = et_pin_code.getText().toString();
                                try {
                                    // RegistrationRetryListener receives the reply. A
                                    // JSONException while building the request is printed, and
                                    // progress is hidden only if the activity is visible.
                                    ZipCodeApi.fetchZipCodeDetails(RegistrationActivity.this, pinCode,
                                            new RegistrationRetryListener(RegistrationActivity.this));
                                } catch (org.json.JSONException e) {
                                    e.printStackTrace();
                                    if (isVisible)
                                        AppUtils.hideProgress();

                                }
                                // The typed code is stored as the pin code before the lookup
                                // answers; in pin mode onSubmit reads the field again anyway.
                                pin_code_position = et_pin_code.getText().toString();
                            } else {
                                Toast.makeText(RegistrationActivity.this, "Please enter Zip code", Toast.LENGTH_LONG).show();

                            }
                        }
                        else
                        {
                            showAlert();
                        }
                        return true;
                    }
                    return false;
                }
            });
        }

        et_pin_code.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        // Only clearing the field entirely leaves pin mode, so partial edits
                        // change nothing here. The upper spinners are re-enabled, the country list
                        // is rebuilt, and every lower level returns to its hint row and "not
                        // available".
                        if (s.length() == 0) {
                            isSearchByPinCode = false;

                            spinner_country.setEnabled(true);
                            spinner_state.setEnabled(true);
                            spinner_district.setEnabled(true);

                            loadCountry();

                            spinner_state_position = "not available";
                            spinner_district_position = "not available";

                            cityItems.clear();
                            cityItems.add(getString(R.string.city));
                            districtAdapter.notifyDataSetChanged();

                            spinner_area_position = "not available";

                            areaItems.clear();
                            areaItems.add(getString(R.string.area));
                            areaAdapter.notifyDataSetChanged();

                            pin_code_position = "not available";

                            pinCodeItems.clear();
                            pinCodeItems.add(getString(R.string.pin_code));
                            pinCodeAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Hides any progress left over when the activity comes back after being stopped.
        AppUtils.hideProgress();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marked invisible here as well as in onStop, so failure paths stop hiding progress once
        // state is saved.
        isVisible = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        isVisible = true;
        // The badge shows counts from 1 to 99 as given and anything from 100 up as "99+", so 150
        // shows "99+". Zero or less hides it.
        int notificationCount = PreferenceUtils.getInt(0, "notification_count");
        if (notificationCount > 0) {
            notification_count_text.setVisibility(View.VISIBLE);
            if (notificationCount < 100) {
                androidx.constraintlayout.core.JsonBadgeHelpers.setCountText(notificationCount, "", notification_count_text);
            } else {
                notification_count_text.setText("99+");
            }
        } else {
            notification_count_text.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Failure paths that run while the activity is stopped skip hiding progress; onRestart
        // hides it on return.
        isVisible = false;
    }

    /**
     * Shows the no-connection message; AlertDismissCallback closes the dialog on either button.
     */
    public void showAlert() {
        MyAlertDialog dialog = new MyAlertDialog();
        dialog.message = getString(R.string.error_internet_connection);
        dialog.buttonText = "Ok";
        dialog.showDialog(getSupportFragmentManager(),
                RegistrationActivity.class.getName(),
                new AlertDismissCallback(dialog));
    }

    /**
     * Rebuilds the country list as a hint row plus capitalised names, and installs a new adapter
     * and listener on each call. It is called from onCreate and whenever the pin field is cleared.
     */
    public void loadCountry() {
        countryItems.clear();
        countryItems.add(getString(R.string.country));
        int position = 0;
        for (int i = 0; i < dashboardData.getCountry().size(); i++) {
            countryItems.add
                    (org.apache.commons.lang3.StringUtils.capitalize(dashboardData.getCountry().get(i).getText()));

            // Preselects the country whose value is 43; i + 1 skips the hint row, so a match at
            // index 0 selects row 1.
            if (dashboardData.getCountry().get(i).getValue() == 43) {
                position = i + 1;
            }
        }
        countryAdapter = new ArrayAdapter<>(this, R.layout.spinner_row, countryItems);
        spinner_country.setAdapter(countryAdapter);
        spinner_country.setSelection(position);
        spinner_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selections are ignored in pin mode, because the lookup has already fixed the
                // country and every level below it.
                if (!isSearchByPinCode) {
                    if (position > 0) {
                        if (AppUtils.isInternetAvailable(RegistrationActivity.this)) {
                            // Row position maps to getCountry().get(position - 1) because row 0 is
                            // the hint, so row 3 sends the id of the third country.
                            spinner_country_position = dashboardData.getCountry().get(position - 1).getValue().toString();
                            AppUtils.showProgress(RegistrationActivity.this);
                            try {
                                // RegistrationErrorCallback receives the states reply. A
                                // JSONException while building the request is printed, and
                                // progress is hidden only if the activity is visible.
                                StateByCountryApi.requestStateByCountry(RegistrationActivity.this, spinner_country_position,
                                        new RegistrationErrorCallback(RegistrationActivity.this));
                            } catch (org.json.JSONException e) {
                                e.printStackTrace();
                                if (isVisible)
                                    AppUtils.hideProgress();

                            }

                            // The cached names and rows of every lower level are dropped once the
                            // request is sent, so nothing from the previous country remains.
                            stateNames.clear();
                            state.clear();
                            cityNames.clear();
                            city.clear();
                            areaNames.clear();
                            area.clear();
                            pinCodeNames.clear();
                            pinCode.clear();
                        } else {
                            showAlert();
                        }
                    } else {
                        // Choosing the hint row leaves pin mode and re-enables the spinners. Every
                        // level is then reset to its hint row and "not available".
                        spinner_country_position = "not available";
                        isSearchByPinCode = false;
                        spinner_country.setEnabled(true);
                        spinner_state.setEnabled(true);
                        spinner_district.setEnabled(true);
                        countryAdapter.notifyDataSetChanged();
                        spinner_country_position = "not available";
                        spinner_state_position  = "not available";
                        stateItems.clear();
                        stateItems.add(getString(R.string.state));
                        stateAdapter.notifyDataSetChanged();

                        spinner_state_position  = "not available";
                        spinner_district_position = "not available";
                        cityItems.clear();
                        cityItems.add(getString(R.string.city));
                        districtAdapter.notifyDataSetChanged();

                        spinner_area_position = "not available";
                        areaItems.clear();
                        areaItems.add(getString(R.string.area));
                        areaAdapter.notifyDataSetChanged();

                        pin_code_position = "not available";
                        pinCodeItems.clear();
                        pinCodeItems.add(getString(R.string.pin_code));
                        pinCodeAdapter.notifyDataSetChanged();

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Builds the gender list from the current title. Mr. gives only MALE and Mrs. or Ms. give only
     * FEMALE, each with no hint row and its value cached in patient_gender; any other title gives
     * a hint row plus all genders. Each call installs a new adapter and listener.
     */
    public void populateGenderSpinner() {
        final ArrayList<String> genderItems = new ArrayList<>();
        if(spinner_title.getSelectedItem().equals("Mr.") || spinner_title.getSelectedItem().equals("Mrs.") || spinner_title.getSelectedItem().equals("Ms.")){
            //do nothing
        }else{
            genderItems.add(getString(R.string.gender));
        }
        for (int j = 0; j < dashboardData.getGender().size(); j++) {
            // Names are capitalised and then compared ignoring case, and the loop stops at the
            // first match. If no gender matches, the list stays empty.
            if(spinner_title.getSelectedItem().equals("Mr.")){
                if(org.apache.commons.lang3.StringUtils.capitalize(dashboardData.getGender().get(j).getText()).equalsIgnoreCase("MALE")){
                    genderItems.add("MALE");
                    patient_gender = dashboardData.getGender().get(j).getValue().toString();
                    break;
                }
            }else if (spinner_title.getSelectedItem().equals("Mrs.") || spinner_title.getSelectedItem().equals("Ms.")){
                if(org.apache.commons.lang3.StringUtils.capitalize(dashboardData.getGender().get(j).getText()).equalsIgnoreCase("FEMALE")){
                    genderItems.add("FEMALE");
                    patient_gender = dashboardData.getGender().get(j).getValue().toString();
                    break;
                }
            }else {
                genderItems.add
                        (org.apache.commons.lang3.StringUtils.capitalize(dashboardData.getGender().get(j).getText()));
            }
        }
        ArrayAdapter<String> genderAdapter = new ArrayAdapter<>(this, R.layout.spinner_row, genderItems);
        spinner_gender.setAdapter(genderAdapter);
        spinner_gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int selectedIndex, long rowId) {
                // With a hint row, position selectedIndex maps to getGender().get(selectedIndex - 1). With a fixed title
                // the list has one item at position 0, so the stored patient_gender is used.
                if (selectedIndex > 0)
                {
                    spinner_gender_position = dashboardData.getGender().get(selectedIndex - 1).getValue().toString();
                }
                else if(spinner_title.getSelectedItem().equals("Mrs.") || spinner_title.getSelectedItem().equals("Ms.") || spinner_title.getSelectedItem().equals("Mr."))
                {
                    spinner_gender_position = patient_gender;
                }
                else{
                    spinner_gender_position = "not available";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @OnClick(R.id.iv_calender)
    public void onCalenderClick() {

        et_dob.setFocusable(false);

        // Stores dob as yyyy-MM-dd and shows dd MMM yyyy. For example, year 1990, monthOfYear 4
        // (months count from 0) and day 7 give dob "1990-05-07" and the field text "07 May 1990".
        DatePickerDialog.OnDateSetListener dateListener = (view, year, monthOfYear, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "yyyy-MM-dd";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            dob=sdf.format(myCalendar.getTime());
            String dobFormatMonth = "dd MMM yyyy";
            DateFormat outputFormat = new SimpleDateFormat(dobFormatMonth, Locale.US);
            et_dob.setText(outputFormat.format(myCalendar.getTime()));
        };

        // The picker opens on myCalendar's date, which is today at first and the last picked date
        // afterwards.
        CustomDatePickerDialog dialog = new CustomDatePickerDialog(this, dateListener, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        // A maximum of the current time blocks future birth dates.
        dialog.getDatePicker().setMaxDate(new Date().getTime());
        dialog.show();
    }

    @OnClick(R.id.txtToolbarBack)
    public void onBackButtonClick() {
        super.onBackPressed();
    }

    @OnClick(R.id.btnSubmit)
    public void onSubmit() {
        // The name is split on single spaces: the first token is the first name, and the rest,
        // rejoined with spaces, is the last name. So "A B C" gives "A" and "B C", a single word
        // leaves last_name empty, and an empty field leaves both empty, which fails the name
        // check.
        String getName = androidx.core.os.InlineHelpers.trimmedText(et_name);
        StringBuilder sb = new StringBuilder();
        String[] setName = getName.split(" ");
        String firstName = "";
        for(int j=0;j<setName.length;j++){
            if(j==0){
                firstName = setName[0];
            }else{
                sb.append(setName[j]).append(" ");
            }
        }
        first_name = firstName;
        last_name = sb.toString().trim();


        mobile = androidx.core.os.InlineHelpers.trimmedText(et_mobile);

        address = androidx.core.os.InlineHelpers.trimmedText(et_address);

        email = androidx.core.os.InlineHelpers.trimmedText(et_email);

        // In pin mode the pin code is re-read from the field, so edits made after the lookup are
        // used.
        if (isSearchByPinCode) {
            pin_code_position = androidx.core.os.InlineHelpers.trimmedText(et_pin_code);
        }

        // Accepts an optional +91 with an optional dash or space, an optional 0 and an optional
        // 91, then a digit 6 to 9 followed by nine more digits. So "+91 9876543210" passes, and
        // "5876543210" fails on its first digit.
        Pattern phonePattern = Pattern.compile("^(\\+91[\\-\\s]?)?[0]?(91)?[6789]\\d{9}$");
        Pattern emailPattern = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}",Pattern.CASE_INSENSITIVE);
        // Checks run in form order, and only the first failure is reported in a Snackbar. The "0"
        // ids from a zip lookup pass the location checks, since only "not available" is rejected.
        if (!spinner_title_position.equals("not available")) {
            if (!org.apache.commons.lang3.StringUtils.isEmpty(first_name+last_name)) {
                if (!spinner_gender_position.equals("not available")) {
                    if (!marital.equals("not available")) {
                        if (!org.apache.commons.lang3.StringUtils.isEmpty(dob)) {
                            if (!org.apache.commons.lang3.StringUtils.isEmpty(mobile)) {
                                if (phonePattern.matcher(mobile).find()) {
                                    if (!org.apache.commons.lang3.StringUtils.isEmpty(email)) {
                                        if (emailPattern.matcher(email).find()) {
                                            if (!org.apache.commons.lang3.StringUtils.isEmpty(address)) {
                                                if (!spinner_country_position.equals("not available")) {
                                                    if (!spinner_state_position.equals("not available")) {
                                                        if (!spinner_district_position.equals("not available")) {
                                                            if (!spinner_area_position.equals("not available")) {
                                                                // pin_code_position is still null if no lookup was
                                                                // started, so it is checked for empty as well as for
                                                                // the sentinel.
                                                                if (!org.apache.commons.lang3.StringUtils.isEmpty(pin_code_position) && !pin_code_position.equals("not available")) {
                                                                    if (!nationality_position.equals("not available")) {
                                                                        //API Call for Registration OTP
                                                                        if (AppUtils.isInternetAvailable(this)) {
                                                                            // Progress is shown before the OTP request;
                                                                            // callRegistrationOtpApi hides it again if the
                                                                            // request throws while the activity is visible.
                                                                            AppUtils.showProgress(this);
                                                                            callRegistrationOtpApi();
                                                                        } else {
                                                                            showAlert();
                                                                        }
                                                                    } else {
                                                                        Snackbar.make(parentLayout, R.string.please_select_nationality, Snackbar.LENGTH_LONG).show();
                                                                    }
                                                                } else {
                                                                    Snackbar.make(parentLayout, R.string.please_select_pin_code, Snackbar.LENGTH_LONG).show();
                                                                }
                                                            } else {
                                                                Snackbar.make(parentLayout, R.string.please_select_area, Snackbar.LENGTH_LONG).show();
                                                            }
                                                        } else {
                                                            Snackbar.make(parentLayout, R.string.please_select_city, Snackbar.LENGTH_LONG).show();
                                                        }
                                                    } else {
                                                        Snackbar.make(parentLayout, R.string.please_select_state, Snackbar.LENGTH_LONG).show();
                                                    }
                                                } else {
                                                    Snackbar.make(parentLayout, R.string.please_select_country, Snackbar.LENGTH_LONG).show();
                                                }
                                            } else {
                                                Snackbar.make(parentLayout, R.string.please_enter_address, Snackbar.LENGTH_LONG).show();
                                            }
                                        } else {
                                            Snackbar.make(parentLayout, R.string.invalid_email, Snackbar.LENGTH_LONG).show();
                                        }
                                    } else {
                                        Snackbar.make(parentLayout, R.string.please_enter_email, Snackbar.LENGTH_LONG).show();
                                    }
                                } else {
                                    Snackbar.make(parentLayout, R.string.invalid_phone, Snackbar.LENGTH_LONG).show();
                                }
                            } else {
                                Snackbar.make(parentLayout, R.string.enter_phone, Snackbar.LENGTH_LONG).show();
                            }
                        } else {
                            Snackbar.make(parentLayout, R.string.please_select_dob, Snackbar.LENGTH_LONG).show();
                        }
                    } else {
                        Snackbar.make(parentLayout, R.string.please_select_marital_status, Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    Snackbar.make(parentLayout, R.string.please_select_gender, Snackbar.LENGTH_LONG).show();
                }
            } else {
                Snackbar.make(parentLayout, R.string.please_enter_name, Snackbar.LENGTH_LONG).show();
            }
        } else {
            Snackbar.make(parentLayout, R.string.please_select_title, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Returns RESULT_OK with the registration id, name, mobile, email and age under fixed extra
     * keys, then closes the activity.
     */
    public final void finishWithResult(final String registrationId, final String firstName,final String phoneNumber,final String email,final String age) {
        Intent intent = new Intent();
        intent.putExtra("registration_id_tag", registrationId);
        intent.putExtra("name_tag", firstName);
        intent.putExtra("mobile_tag",phoneNumber);
        intent.putExtra("email_tag",email);
        intent.putExtra("age_tag",age);
        // The result must be set before finish for the caller to receive these extras.
        setResult(RESULT_OK, intent);
        finish();
    }

    /* Call Registration OTP Api */
    public final void callRegistrationOtpApi(){
        // The full trimmed name is saved under "full_name" before the request, so it is stored
        // even if the request fails.
        PreferenceUtils.putString("full_name", et_name.getText().toString().trim());
        try {
            // Sends the mobile and email together with the stored OTPRequired flag. Any exception
            // only hides progress, and only while the activity is visible.
            OtpApi.requestOtp(103, this, new RegistrationOtpRequestCallback(this), mobile, "", email, PreferenceUtils.getBoolean("OTPRequired"));
        } catch (Exception e) {
            if (isVisible)
                AppUtils.hideProgress();

        }
    }



}
