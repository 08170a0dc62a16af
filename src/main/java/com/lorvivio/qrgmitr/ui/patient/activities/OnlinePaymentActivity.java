/*
 * Runs an online advance-payment form: it fetches active hospitals, gets the patient's UHID either
 * from a spinner of the logged-in user's UHIDs or from a typed 9-character UHID looked up through
 * UhidDetailApi, and takes a hospital, advance type, amount and email. Selection listeners and
 * lookup callbacks write shared fields (uhid, hospitalId, hospitalName, email, mobileNumber, age),
 * and onSubmit and proceedToPayment later read them. onSubmit checks the input step by step, then
 * proceedToPayment starts PaymentSummaryActivity with request code 12, and that result resets the
 * form. Async callbacks check isActive, which is set in onStart and cleared in onStop and
 * onSaveInstanceState, before they touch dialogs or views.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.DocumentsAndLoginApi;
import com.lorvivio.qrgmitr.backend.patient.HospitalListApi;
import com.lorvivio.qrgmitr.backend.patient.UhidDetailApi;
import com.lorvivio.qrgmitr.models.patient.BookAnApptReqFieldModel;
import com.lorvivio.qrgmitr.models.patient.response.AdvanceType;
import com.lorvivio.qrgmitr.models.patient.response.DashboardData;
import com.lorvivio.qrgmitr.models.patient.response.GetDoctorFeesData;
import com.lorvivio.qrgmitr.models.patient.response.HospListData;
import com.lorvivio.qrgmitr.models.patient.response.LoginPojo;
import com.lorvivio.qrgmitr.models.patient.response.PGatewayDetails;
import com.lorvivio.qrgmitr.models.patient.response.UhidDetailPojo;
import com.lorvivio.qrgmitr.ui.patient.adapters.DashboardAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.EmailCharFilter;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * online payment activity
 */

public class OnlinePaymentActivity extends AppCompatActivity {

    /**
     * Views from here on are found by findViewById in onCreate, except btn_submit and
     * imgToolbarBack, which ButterKnife fills when bind runs.
     */
    public TextView toolbarText;
    public Spinner sp_hospital_name;
    public Spinner sp_advanced_type;
    public Spinner sp_currency;
    public EditText et_uhid;
    public EditText et_patient_name;
    public EditText et_amount;
    public EditText et_email;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.imgToolbarBack)
    ImageView imgToolbarBack;
    public CoordinatorLayout parentLayout;
    public FrameLayout notificationContainer;
    public LinearLayout ll_spinner_uhid;
    public Spinner spinner_uhid;
    public LinearLayout ll_uhid;
    public TextView notificationTextView;



    /**
     * True only between onStart and onStop or onSaveInstanceState; the network callbacks check it
     * before hiding progress or showing dialogs.
     */
    public boolean isActive;
    //attributes
    public String email = "";
    /**
     * Holds the same entries as hospitalNames but without the hint entry, so hIds.get(k) is the
     * facility id for spinner position k + 1.
     */
    public final ArrayList<String> hIds = new ArrayList<>();
    public String hospitalId;
    //This is Facility id for pre-selecting hospital. Based on UHID/Mobile response.
    public String selectedHId = "0";
    /**
     * Read by proceedToPayment as the single fee entry's service name; no method of this class
     * shown here assigns it.
     */
    public String serviceName; //for service name
    public String advanceType;
    /**
     * Its single slot holds the UHID picked while the UHID spinner is in use; onSubmit copies it
     * into uhid only when useUhidSpinner is true.
     */
    public final String[] uhidHolder = new String[1];
    public String uhid;
    /**
     * Filled from a successful UHID lookup and passed on to the payment request model.
     */
    public String mobileNumber;
    public String hospitalName;
    /**
     * Filled from a successful UHID lookup and passed on to the payment request model.
     */
    public String age = "";
    /**
     * Chosen in proceedToPayment; it keeps its previous value when neither the typed email nor any
     * gateway entry supplies one.
     */
    public String invoiceEmail = "";
    /**
     * populateHospitals reads this without a null check, so it must be assigned before that method
     * runs.
     */
    public HospListData hospListData;
    public final ArrayList<String> hospitalNames = new ArrayList<>();

    public final ArrayList<String> advancedTypeNames = new ArrayList<>();

    public final ArrayList<String> currencyNames = new ArrayList<>();
    /**
     * Parsed in onCreate from the stored "dashboard_response" JSON; proceedToPayment searches its
     * gateway details for an invoice email.
     */
    public DashboardData dashboardData; //response is taken from shared pref
    /**
     * Decides where onSubmit takes the UHID from: the spinner holder when true, the trimmed text
     * field when false.
     */
    public boolean useUhidSpinner;


    /**
     * butter knife's unbinder
     */
    public Unbinder unbinder;
    /**
     * Set only after a lookup returns patient data; while it is false, onRestart fetches the
     * hospital list again.
     */
    public boolean isDetailsLoaded = false;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before the findViewById calls below and before ButterKnife.bind,
        // or the views come back null.
        setContentView(R.layout.activity_online_payment);

        toolbarText = findViewById(R.id.txtToolbarText);
        sp_hospital_name = findViewById(R.id.sp_hospital_name);
        sp_advanced_type = findViewById(R.id.sp_advanced_type);
        sp_currency = findViewById(R.id.sp_currency);
        et_uhid = findViewById(R.id.et_uhid);
        et_patient_name = findViewById(R.id.et_patient_name);
        et_amount = findViewById(R.id.et_amount);
        et_email = findViewById(R.id.et_email);
        parentLayout = findViewById(R.id.parent_layout);
        notificationContainer = findViewById(R.id.imgToolbarNotification);
        ll_spinner_uhid = findViewById(R.id.ll_spinner_uhid);
        spinner_uhid = findViewById(R.id.spinner_uhid);
        ll_uhid = findViewById(R.id.ll_uhid);
        notificationTextView = findViewById(R.id.notification_count_text);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Binding here fills btn_submit, which is needed by the setEnabled call further down and
        // by the OnClick handlers.
        unbinder = ButterKnife.bind(this);
        toolbarText.setText(R.string.online_payment);
        // The patient name can't be typed; only a successful UHID lookup fills it.
        et_patient_name.setEnabled(false);

        //from shared pref
        dashboardData = new Gson().fromJson(PreferenceUtils.getString("dashboard_response", ""), DashboardData.class);

        // Email input is limited by EmailCharFilter and to at most 50 characters.
        et_email.setFilters(new InputFilter[]{new EmailCharFilter(), new InputFilter.LengthFilter(50)});
        notificationContainer.setOnClickListener(view -> {
            // A stored entry user type of 1 opens the notification list; any other value shows the
            // guest ping dialog.
            if (PreferenceUtils.getInt(0, "entry user type") == 1) {
                startActivity(new Intent(this, NotificationActivity.class));
            } else {
                OTPAlert fragment;
                fragment = new OTPAlert();
                fragment.hint = getString(R.string.guest_ping_msg);
                fragment.showPingGuest(getSupportFragmentManager(), DashboardAdapter.class.getName(),
                        new OnlinePaymentOtpListener(this, fragment));
            }
        });
        // Submit stays disabled until fetchUserDetails gets a non-empty patient record.
        btn_submit.setEnabled(false);

        //hospitals
        if (AppUtils.isNetworkAvailable(OnlinePaymentActivity.this)) {
            AppUtils.showProgressDialog(OnlinePaymentActivity.this);
            try {
                // The request runs asynchronously; the callback receives this activity so it can
                // work on its fields and views.
                HospitalListApi.fetchActiveHospitals("1", OnlinePaymentActivity.this, new OnlinePaymentHospitalListCallback(OnlinePaymentActivity.this));
            } catch (JSONException e) {
                e.printStackTrace();
                // The progress dialog is hidden only while the activity is started.
                if (isActive) {
                    AppUtils.hideProgressDialog();
                }
            }
        } else {
            showNoInternetDialog();
        }

        // The hint sits at position 0, so advancedTypeNames is one entry ahead of advanceTypeList:
        // name position p matches advanceTypeList.get(p - 1).
        advancedTypeNames.add(getString(R.string.advanced_type));
        // The launching intent must carry an "advanceType" list, because size() is called on it
        // directly.
        ArrayList<AdvanceType> advanceTypeList = getIntent().getParcelableArrayListExtra("advanceType");
        for (int i = 0; i < advanceTypeList.size(); i++)
            advancedTypeNames.add(advanceTypeList.get(i).getText());

        ArrayAdapter<String> advencedType_adapter = new ArrayAdapter<>(OnlinePaymentActivity.this, R.layout.spinner_row,
                advancedTypeNames);
        sp_advanced_type.setAdapter(advencedType_adapter);
        sp_advanced_type.setOnItemSelectedListener(new AdvanceTypeSelectListener(this, advanceTypeList));

        // The currency spinner holds one entry and is disabled below, so it only shows the default
        // currency.
        currencyNames.add(getString(R.string.default_currency));
        String INR = getString(R.string.inr);

        ArrayAdapter<String> currency_adapter = new ArrayAdapter<>(OnlinePaymentActivity.this, R.layout.spinner_row,
                currencyNames); //selected item will look like a spinner set from XML
        sp_currency.setAdapter(currency_adapter);
        sp_currency.setEnabled(false);
        sp_currency.setOnItemSelectedListener(new NoOpItemSelectedListener());

        // Email text
        et_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int replaceStart, int replacedCount, int addedCount) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int changeStart, int removedCount, int insertedCount) {

                // Mirrors every change to the field, including setText and clear calls made in
                // code, so email always holds the field's raw, untrimmed text.
                email = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick(R.id.imgToolbarChat)
    public void onFabButtonClick() {

    }

    @Override
    public final void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * For entry user type 1 with login data, zero UHIDs shows the text field, and one or more
     * shows a spinner of "UHID - name" rows plus a final "OTHERS" row. For example, two UHIDs give
     * positions 0 and 1 for them and 2 for OTHERS. The last stored position is selected again. Any
     * other user type falls back to the text field and clears the typed UHID, name, email and
     * hospital choice.
     */
    public final void loadUhids() {
        if (PreferenceUtils.getInt(0, "entry user type") == 1) {
            LoginPojo loginPojo = new Gson().fromJson(PreferenceUtils.getString("LoginResponse",
                    ""), LoginPojo.class);
            if (loginPojo.getData() != null && loginPojo.getData().size() > 0) {
                int uhid_size = loginPojo.getData().get(0).getUHIDs().size();
                if (uhid_size == 0) {
                    ll_uhid.setVisibility(View.VISIBLE);
                    ll_spinner_uhid.setVisibility(View.GONE);
                } else if (uhid_size >= 1) {
                    ll_uhid.setVisibility(View.GONE);
                    ll_spinner_uhid.setVisibility(View.VISIBLE);
                    int lastSelectedUhid = PreferenceUtils.getInt(0, "selected_uhid_position");
                    //Spinner for more than 1 uhids
                    ArrayList<String> uhids = new ArrayList<>();
                    uhids.clear();
                    for (int i = 0; i < loginPojo.getData().get(0).getUHIDs().size(); i++) {
                        uhids.add(loginPojo.getData().get(0).getUHIDs().get(i).getuHID() + " - " +
                                loginPojo.getData().get(0).getUHIDs().get(i).getName());
                    }
                    uhids.add("OTHERS");

                    ArrayAdapter<String> uhid_adapter = new ArrayAdapter<>(OnlinePaymentActivity.this, R.layout.spinner_row, uhids);
                    spinner_uhid.setAdapter(uhid_adapter);
                    // Restores the last stored spinner position, which defaults to 0 when nothing
                    // is stored.
                    spinner_uhid.setSelection(lastSelectedUhid);
                    useUhidSpinner = true;

                    // The listener gets the row list, the login data and the restored position.
                    spinner_uhid.setOnItemSelectedListener(new UhidSpinnerListener(this,
                            uhids, loginPojo, lastSelectedUhid));
                }
            } else {
                // Login data is missing or has no entries, so the typed-UHID field is used.
                ll_uhid.setVisibility(View.VISIBLE);
                ll_spinner_uhid.setVisibility(View.GONE);
                useUhidSpinner = false;
            }
        } else {
            // Other user types always type the UHID; the whole patient part of the form is reset.
            ll_uhid.setVisibility(View.VISIBLE);
            ll_spinner_uhid.setVisibility(View.GONE);
            useUhidSpinner = false;
            uhid = "";
            et_uhid.getText().clear();
            et_patient_name.getText().clear();
            et_email.getText().clear();
            email = "";
            et_uhid.requestFocus();
            //clear hospital selection
            sp_hospital_name.setSelection(0);
        }
    }

    /**
     * Shows a one-button alert that the DialogDismissListener closes on either button.
     */
    public final void showNoInternetDialog() {
        MyAlertDialog fragment;
        fragment = new MyAlertDialog();
        fragment.message = getString(R.string.error_internet_connection);
        fragment.buttonText = "Ok";
        fragment.showDialog(getSupportFragmentManager(), OnlinePaymentActivity.class.getName(), new DialogDismissListener(fragment));
    }

    /**
     * The caller shows the progress dialog; each callback path hides it while the activity is
     * started. When data comes back, the first record fills name, email, mobile, hospital id and
     * age, the hospital spinner is rebuilt, and submit is enabled. An empty result or an error
     * clears the inputs and disables submit.
     */
    public final void fetchUserDetails(String uhid) {
        try {
            UhidDetailApi.requestUhidDetails(this, uhid, new UhidDetailApi.UhidDetailListener() {
                @Override
                public void showDetails(UhidDetailPojo uhidDetailPojo) {
                    if (OnlinePaymentActivity.this.isActive) {
                        AppUtils.hideProgressDialog();
                        btn_submit.setEnabled(true);
                        if (uhidDetailPojo.getData() != null && uhidDetailPojo.getData().size() > 0) {
                            et_patient_name.setText(uhidDetailPojo.getData().get(0).getName());
                            et_email.setText(uhidDetailPojo.getData().get(0).getEmailId());
                            // Also set directly, so email is correct even apart from the
                            // TextWatcher update that setText triggers.
                            email = uhidDetailPojo.getData().get(0).getEmailId();
                            mobileNumber = uhidDetailPojo.getData().get(0).getMobileNumber();
                            // Must be set before populateHospitals so that rebuilding the spinner
                            // preselects this patient's hospital.
                            selectedHId = uhidDetailPojo.getData().get(0).getHospitalId();
                            age = uhidDetailPojo.getData().get(0).getAge();
                            populateHospitals();
                            isDetailsLoaded = true;
                        } else {
                            clearInputs();
                            // Undoes the enable done just above, because no record was found.
                            btn_submit.setEnabled(false);
                            //uhid is not present
                            Toast.makeText(OnlinePaymentActivity.this, getString(R.string.no_user_found), Toast.LENGTH_LONG).show();
                        }
                    }

                }

                @Override
                public void showError(String s) {
                    if (OnlinePaymentActivity.this.isActive) {
                        // On error, submit is disabled and the form cleared before the server
                        // message is shown in an alert.
                        btn_submit.setEnabled(false);
                        clearInputs();
                        AppUtils.hideProgressDialog();
                        //Show error alert
                        showDialog(OnlinePaymentActivity.this, s);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            // Submit is disabled even when the activity is no longer started; only the UI cleanup
            // depends on isActive.
            btn_submit.setEnabled(false);
            if (OnlinePaymentActivity.this.isActive) {
                AppUtils.hideProgressDialog();
                clearInputs();
            }
        }
    }

    /**
     * Takes the activity as a parameter because it is static and needs that activity's fragment
     * manager to show the alert.
     */
    public static void showDialog(OnlinePaymentActivity onlinePaymentActivity, String s) {
        MyAlertDialog fragment;
        fragment = new MyAlertDialog();
        fragment.message = s;
        fragment.buttonText = "Ok";
        fragment.showDialog(onlinePaymentActivity.getSupportFragmentManager(), OnlinePaymentActivity.class.getName(), new ErrorDialogListener(fragment));
    }

    /**
     * Rebuilds hospitalNames and hIds together, with a hint row first. Example: hospitals with ids
     * 5 and 8, and a match on 8 at i = 1, give names [hint, A, B] and lastSelectedHId = 2. The
     * listener then maps position 2 back to hIds.get(1) = "8". With no match, lastSelectedHId
     * stays -1 and no selection is forced.
     */
    public final void populateHospitals() {

        // Both lists are cleared because this method runs again after each UHID lookup.
        hospitalNames.clear();
        hIds.clear();
        hospitalNames.add(getString(R.string.hospital_name));
        int lastSelectedHId = -1; //This is the actual list position for spinner
        for (int i = 0; i < hospListData.getHospitals().size(); i++) {
            hospitalNames.add(hospListData.getHospitals().get(i).getFacilityName());
            hIds.add(hospListData.getHospitals().get(i).getFacilityId().toString());

            // User type 0 matches against the facility id from the last UHID lookup; other types
            // match against the stored "facility_id".
            if (PreferenceUtils.getInt(0, "entry user type") == 0) {
                if (selectedHId.equals(hospListData.getHospitals().get(i).getFacilityId().toString()))
                    lastSelectedHId = i + 1; //Adding +1 for the hint entry at the start of the list.
            } else {
                if (PreferenceUtils.getInt(-1, "facility_id") == hospListData.getHospitals().get(i).getFacilityId())
                    lastSelectedHId = i + 1; //Adding +1 for the hint entry at the start of the list.
            }

        }

        ArrayAdapter<String> hospital_adapter = new ArrayAdapter<>(OnlinePaymentActivity.this,
                R.layout.grey_txt_spinner_row, hospitalNames); //selected item will look like a spinner set from XML
        sp_hospital_name.setAdapter(hospital_adapter);
        if (lastSelectedHId != -1)
            sp_hospital_name.setSelection(lastSelectedHId); //auto selecting the hospital


        // The listener is set again on each rebuild, so it always reads the current lists.
        sp_hospital_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the hint, so the hospital is cleared and onSubmit will refuse to
                // continue.
                if (position > 0) {
                    hospitalId = (hIds.get(position - 1)); //-1 is done as hId list doesn't have initial element
                    hospitalName = hospitalNames.get(position);
                    // Each real hospital choice also fetches that facility's documents.
                    fetchDocumentsOnline(hIds.get(position - 1));
                } else {
                    hospitalId = "";
                    hospitalName = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * The trimmed UHID must be non-empty and exactly 9 characters long, and the device must be
     * online, before the lookup starts. For example, an 8-character entry only shows the
     * invalid-UHID snackbar.
     */
    @OnClick(R.id.btn_go)
    public void goButtonClick() {
        String theUhid = androidx.core.os.InlineHelpers.trimmedText(et_uhid);
        if (!org.apache.commons.lang3.StringUtils.isEmpty(theUhid)) {
            if (theUhid.length() == 9) {
                if (AppUtils.isNetworkAvailable(OnlinePaymentActivity.this)) {
                    AppUtils.showProgressDialog(OnlinePaymentActivity.this);
                    fetchUserDetails(theUhid);
                } else {
                    showNoInternetDialog();
                }
            } else {
                Snackbar.make(parentLayout, getString(R.string.invalid_uhid), Snackbar.LENGTH_LONG).show();
            }
        } else {
            Snackbar.make(parentLayout, getString(R.string.please_enter_uhid), Snackbar.LENGTH_LONG).show();
        }

    }

    /**
     * The invoice email is the typed email when there is one; otherwise it comes from the gateway
     * entry whose id matches hospitalId, and the last match wins. The request model and a one-item
     * fee list go to PaymentSummaryActivity under request code 12, which onActivityResult checks.
     */
    public final void proceedToPayment() {
        if (!org.apache.commons.lang3.StringUtils.isEmpty(email)) {
            invoiceEmail = email;
        } else {
            List<PGatewayDetails> pgDetails = dashboardData.getpGatewayDetails();

            for (PGatewayDetails pGatewayDetails : pgDetails) {
                // The gateway id is turned into a string and compared with hospitalId ignoring
                // case.
                if (("" + pGatewayDetails.getHId()).equalsIgnoreCase(hospitalId)) {
                    invoiceEmail = pGatewayDetails.getInvoice_email();
                }
            }
        }

        //Go to payment gateway
        Intent intent = new Intent(OnlinePaymentActivity.this, PaymentSummaryActivity.class);
        // The module type 1102 tells PaymentSummaryActivity what kind of payment request this is.
        intent.putExtra("module_type", 1102);
        intent.putExtra("book_an_appointment_request_model", new BookAnApptReqFieldModel("0", hospitalId,
                uhid, "", "", "", "", "", "", "",
                "0", "0", advanceType, getString(R.string.online_payment_product_info),
                androidx.core.os.InlineHelpers.trimmedText(et_patient_name), invoiceEmail,
                mobileNumber, hospitalName, "0", age));
        ArrayList<GetDoctorFeesData> getDoctorFeesList = new ArrayList<>();
        GetDoctorFeesData doctorFeesData = new GetDoctorFeesData(); //This serviceAmount and serviceName value will change each time whenever user
        //chooses another payment amount or advance type
        doctorFeesData.setServiceId(0);
        doctorFeesData.setServiceName(serviceName);
        // onSubmit has already checked that this text parses to a non-zero value below 200000.
        doctorFeesData.setServiceAmount(Integer.parseInt(et_amount.getText().toString().trim()));
        doctorFeesData.setServiceType("AP");
        getDoctorFeesList.add(doctorFeesData);
        intent.putParcelableArrayListExtra("services_to_pay_list", getDoctorFeesList);
        // Request code 12 must match the check in onActivityResult for the form to reset.
        startActivityForResult(intent, 12);
    }

    @OnClick(R.id.btn_submit)
    public void onSubmit() {

        // The UHID comes from the spinner holder or from the text field, depending on which input
        // loadUhids made visible.
        if (useUhidSpinner) {
            uhid = uhidHolder[0];
        } else {
            uhid = androidx.core.os.InlineHelpers.trimmedText(et_uhid);
        }
        // Checks run in this order: hospital, advance type, amount present, amount non-zero,
        // amount below 200000, network, then email. The first check that fails shows its snackbar
        // and stops.
        if (!org.apache.commons.lang3.StringUtils.isEmpty(hospitalId) && sp_hospital_name.getSelectedItemPosition() > 0) {
            if (!org.apache.commons.lang3.StringUtils.isEmpty(advanceType)) {
                if (!org.apache.commons.lang3.StringUtils.isEmpty(et_amount.getText().toString().trim())) {
                    if (Integer.parseInt(et_amount.getText().toString().trim()) != 0) {
                        if (Integer.parseInt(et_amount.getText().toString().trim()) < 200000) {
                            if (AppUtils.isNetworkAvailable(OnlinePaymentActivity.this)) {
                                String EMAIL_REGEX = "^[A-Z0-9._%+-]+@[A-Z0-9.-]+[A-Z0-9]\\.[A-Z]{2,6}$";

                                Pattern pat = Pattern.compile(EMAIL_REGEX, Pattern.CASE_INSENSITIVE);
                                // Emptiness is checked on the trimmed field, but the pattern below
                                // is matched against email, which holds the untrimmed text.
                                if (!org.apache.commons.lang3.StringUtils.isEmpty(et_email.getText().toString().trim())) {
                                    if (pat.matcher(email).find()) {
                                        proceedToPayment();
                                    } else {
                                        // validate on basis of email pattern
                                        Snackbar.make(parentLayout, "Please enter valid email id", Snackbar.LENGTH_LONG).show();
                                    }

                                } else {
                                    // show dialog for requesting email id
                                    OTPAlert fragment;
                                    // An empty email does not block payment; it opens a prompt
                                    // titled with the hospital name, and the listener handles the
                                    // reply.
                                    fragment = new OTPAlert();
                                    fragment.title = hospitalName;
                                    fragment.hint = getString(R.string.email_confirmation);
                                    fragment.showPingGuest(getSupportFragmentManager(), DashboardAdapter.class.getName(),
                                            new OnlinePaymentEmailPromptListener(this, fragment));
                                }


                            } else {
                                showNoInternetDialog();
                            }
                        } else {
                            Snackbar.make(parentLayout, "Please enter the amount below 200000 lakhs.", Snackbar.LENGTH_LONG).show();
                        }
                    } else {
                        Snackbar.make(parentLayout, "Please enter valid amount", Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    Snackbar.make(parentLayout, "Please enter amount", Snackbar.LENGTH_LONG).show();
                }
            } else {
                Snackbar.make(parentLayout, "Please select Advance Type", Snackbar.LENGTH_LONG).show();
            }
        } else {
            Snackbar.make(parentLayout, "Please select hospital", Snackbar.LENGTH_LONG).show();
        }

    }


    @OnClick(R.id.imgToolbarBack)
    public void onBackButtonClick() {
        // Goes straight to the default back behaviour.
        super.onBackPressed();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 12 resets the form whatever the resultCode: UHID mode is applied
        // again, then the patient fields, advance type and amount are cleared.
        if (requestCode == 12) {
            //reset all the views
            loadUhids();
            uhid = "";
            et_uhid.getText().clear();
            et_patient_name.getText().clear();
            et_email.getText().clear();
            email = "";
            sp_advanced_type.setSelection(0);
            et_amount.getText().clear();
        }

    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Hides any progress dialog still showing from before the activity was stopped.
        AppUtils.hideProgressDialog();
        // The hospital list is fetched again only if no patient lookup has succeeded yet.
        if (!isDetailsLoaded) {
            if (AppUtils.isNetworkAvailable(OnlinePaymentActivity.this)) {
                AppUtils.showProgressDialog(OnlinePaymentActivity.this);
                try {
                    HospitalListApi.fetchActiveHospitals("1", OnlinePaymentActivity.this, new OnlinePaymentHospitalListCallback(OnlinePaymentActivity.this));
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (isActive) {
                        AppUtils.hideProgressDialog();
                    }
                }
            } else {
                showNoInternetDialog();
            }
        }

    }

    @OnClick(R.id.tv_terms)
    public void onTermsClick() {
        // The refund-policy page opens only when the device is online; otherwise the no-internet
        // alert is shown.
        if (AppUtils.isNetworkAvailable(OnlinePaymentActivity.this)) {
            String url = AppConstants.refundPolicyUrl;
            Intent intent = new Intent(this, TermsAndConditionActivity.class);
            intent.putExtra("url", url);

            intent.putExtra("title", "Payment Refund policy");
            startActivity(intent);
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * Closes its alert on either button and does nothing else.
     */
    public static final class DialogDismissListener implements MyAlertDialog.DialogCallback {
        public final MyAlertDialog dialog;

        public DialogDismissListener(MyAlertDialog fragment) {
            dialog = fragment;
        }

        @Override
        public final void onPositiveClick() {
            dialog.dismiss();
        }

        @Override
        public final void onNegativeClick() {
            dialog.dismiss();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Marks the activity active before any callbacks read the flag.
        isActive = true;
        int notificationCount = PreferenceUtils.getInt(0, "notification_count");
        // The badge is hidden when the count is 0 or less, shows the number up to 99, and shows
        // "99+" from 100 on. For example, 150 shows "99+".
        if (notificationCount > 0) {
            notificationTextView.setVisibility(View.VISIBLE);
            if (notificationCount < 100) {
                androidx.constraintlayout.core.JsonBadgeHelpers.setCountText(notificationCount, "", notificationTextView); //shows the count as text
            } else {
                notificationTextView.setText("99+");
            }
        } else {
            notificationTextView.setVisibility(View.GONE);
        }

    }

    @Override
    public final void onStop() {
        super.onStop();
        isActive = false;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Also cleared here because fragment dialogs can't be shown after the state is saved, so
        // later callbacks skip their UI work.
        isActive = false;
    }

    /**
     * Resetting selectedHId to "0" means the next populateHospitals won't preselect the previous
     * patient's hospital; the hospital spinner itself is left as it is.
     */
    public final void clearInputs() {
        et_uhid.getText().clear();
        et_patient_name.getText().clear();
        et_email.getText().clear();
        email = "";
        selectedHId = "0";
    }

    /**
     * The documents request runs asynchronously; if starting it throws, the progress dialog is
     * hidden.
     */
    private void fetchDocumentsOnline(String hId) {
        try {
            DocumentsAndLoginApi.fetchDocumentsByFacility(this, "" + hId, new OnlinePaymentDocsCallback(this));
        } catch (Exception e) {
            AppUtils.hideProgressDialog();
            e.getMessage();
        }
    }
}
