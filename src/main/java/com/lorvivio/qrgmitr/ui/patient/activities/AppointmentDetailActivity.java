/*
 * Confirms a doctor appointment booking. The doctor, slot and hospital come in as intent extras.
 * The patient is chosen from a spinner of saved UHIDs for logged-in users, or typed as a
 * 9-character UHID that is looked up on the server. The confirm button checks the form, then books
 * at once, shows a pay-now/pay-later dialog, or fetches the doctor's fees and opens the payment
 * summary, whose result is passed back through finishWithResult. In booking mode 4 the patient can
 * attach images or PDFs from the camera or the document picker. These are kept in three
 * index-aligned lists and copied into AppConstants.attachedFiles after every add. Network
 * callbacks check the static isScreenVisible flag before touching views, and a fee reply that
 * arrives while the screen is stopped is held in pendingFeesReply until onStart.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.AppointmentRequester;
import com.lorvivio.qrgmitr.backend.patient.DoctorFeesRequester;
import com.lorvivio.qrgmitr.backend.patient.OptionalPaymentApi;
import com.lorvivio.qrgmitr.backend.patient.UhidDetailApi;
import com.lorvivio.qrgmitr.models.patient.BookAnApptReqFieldModel;
import com.lorvivio.qrgmitr.models.patient.DoctorHeaderDataModel;
import com.lorvivio.qrgmitr.models.patient.NameUhid;
import com.lorvivio.qrgmitr.models.patient.response.DashboardData;
import com.lorvivio.qrgmitr.models.patient.response.GetDoctorFeesData;
import com.lorvivio.qrgmitr.models.patient.response.GetDoctorFeesPojo;
import com.lorvivio.qrgmitr.models.patient.response.LoginData;
import com.lorvivio.qrgmitr.models.patient.response.LoginPojo;
import com.lorvivio.qrgmitr.models.patient.response.LoginUHID;
import com.lorvivio.qrgmitr.models.patient.response.PGatewayDetails;
import com.lorvivio.qrgmitr.models.patient.response.TakeAppointmentPojo;
import com.lorvivio.qrgmitr.models.patient.response.UhidDetailPojo;
import com.lorvivio.qrgmitr.ui.doctor.activities.TargetAndExtraClickDispatcher;
import com.lorvivio.qrgmitr.ui.doctor.activities.DialogButtonClickListener;
import com.lorvivio.qrgmitr.ui.doctor.activities.MultiActionClickListener;
import com.lorvivio.qrgmitr.ui.patient.adapters.DashboardAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.CircularRoundImage;
import com.lorvivio.qrgmitr.utils.EmailCharFilter;
import com.lorvivio.qrgmitr.utils.FileUriHelper;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;
import com.lorvivio.qrgmitr.utils.UriPathResolver;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

public class AppointmentDetailActivity extends AppCompatActivity {
    /**
     * Static, so every instance of this activity shares it. onStart sets it true; onStop and
     * onSaveInstanceState set it false. The UHID and fee callbacks read it to decide whether they
     * may update views or show dialogs.
     */
    public static boolean isScreenVisible;
    /**
     * A fee reply that came while the screen was stopped, handed on when it starts again.
     */
    public Runnable pendingFeesReply;
    /**
     * ButterKnife fills these views in onCreate, right after setContentView. No view field may be
     * used before that bind call.
     */
    @BindView(R.id.imgToolbarNotification)
    FrameLayout imgToolbarNotification;
    @BindView(R.id.iv_round)
    CircularRoundImage iv_round;
    @BindView(R.id.tv_appointment_time)
    TextView tv_appointment_time;
    @BindView(R.id.tv_doctor)
    TextView tv_doctor;
    @BindView(R.id.et_uhid)
    EditText et_uhid;
    @BindView(R.id.txtToolbarText)
    TextView txtToolbarText;
    @BindView(R.id.rr_parent)
    RelativeLayout rr_parent;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.notification_count_text)
    TextView notification_count_text;

    @BindView(R.id.spinner_uhid)
    Spinner spinner_uhid;

    @BindView(R.id.ll_spinner_uhid)
    LinearLayout ll_spinner_uhid;

    @BindView(R.id.ll_uhid)
    LinearLayout ll_uhid;

    @BindView(R.id.attachment_section)
    LinearLayout attachment_section;

    @BindView(R.id.ll_attachment_text)
    LinearLayout ll_attachment_text;

    @BindView(R.id.txtAttachment)
    TextView txtAttachmentCount;

    @BindView(R.id.ll_helpsupportinflate)
    LinearLayout ll_helpsupportinflate;

    @BindView(R.id.frameAttachments)
    FrameLayout frameAttachments;

    /**
     * Tag stored in attachmentType for files added through request code 101. It is neither "img"
     * nor "pdf", so showAttachments draws those rows with the document icon.
     */
    public final String attachmentTag = "";

    /**
     * Filled from the RegistrationActivity result (request code 1000). setupPatientSelection reads
     * them only while pendingUhidSave is set.
     */
    public String registered_uhid;
    public String registered_name;
    public String registered_mobile;
    public String registered_email;
    public String registered_age;


    /**
     * Requested together under code 1991 by onAttachmentClick. onRequestPermissionsResult decides
     * from the answers whether the attachment chooser opens.
     */
    public final String[] perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Parallel to attachedFiles: index i in each list describes the same attachment.
     * showAttachments pairs file i with attachmentType.get(i), and the delete button removes the
     * same index from all three lists and from AppConstants.attachedFiles. Any add or remove that
     * skips one list breaks that pairing.
     */
    public ArrayList<String> attachmentUris, attachmentType;
    /**
     * FileProvider URI handed to the camera as EXTRA_OUTPUT. The camera result (request code 1040)
     * reads it back as the duplicate check and, on Android R and later, as the source of the file
     * path. It must still hold the value set when the camera was launched.
     */
    public Uri cameraImageUri;
    /**
     * Limit in whole megabytes. Each add path computes bytes / (1024 * 1024) with integer division
     * and accepts the file only when the result is below this value. For example, 2,000,000 bytes
     * gives 1 and is accepted, while 2,097,152 bytes gives 2 and is refused.
     */
    public final int maxAttachmentSize = 2;
    /**
     * Sent as the slot field in both the fee request and the booking request model.
     */
    public final String defaultSlotId = "0";
    /**
     * These two flags steer onConfirmButtonClick. Facility-optional payment books straight away.
     * Doctor-optional payment shows the pay-now/pay-later dialog, except in booking mode 4. With
     * neither flag set, the fees are fetched. Both flags are also forwarded to
     * DoctorProfileActivity.
     */
    public boolean facilityPayOptional;
    public boolean paymentOptional;
    /**
     * Parsed in onCreate from the cached "dashboard_response" preference. fetchFeesAndProceed
     * reads its gateway list for the invoice email fallback.
     */
    public DashboardData dashboardData;

    /**
     * Built by setupPatientSelection with one entry per saved UHID, in the same order as the
     * spinner rows. It has no entry for the trailing "Others" row.
     */
    public final ArrayList<NameUhid> spinnerList = new ArrayList<>();
    /**
     * One-element holder for the selected spinner row text. It becomes bookingUhid when IsSpiclick
     * is true. setupPatientSelection seeds it with the text of the selected row, which has the
     * form "UHID - Name".
     */
    public final String[] SpinnerArrays = new String[1];
    private final ArrayList<String> uhid_arrays = new ArrayList<>();
    /**
     * True while the saved-UHID spinner is showing instead of the free-text UHID field. It tells
     * onConfirmButtonClick which of the two to read.
     */
    public boolean IsSpiclick;
    /**
     * Set by the key listener when delete is pressed and cleared by any other key. The UHID text
     * watcher clears the looked-up fields when the text drops to 8 characters while it is set.
     */
    public boolean reenter_uhid = false;

    /**
     * Fixed on each confirm click. showPaymentScreen and bookAppointmentRequest both send this
     * value, not the current field text.
     */
    public String bookingUhid;
    /**
     * Age from the last successful UHID lookup. It is passed as the last argument of the booking
     * request model.
     */
    public String patient_age;

    /**
     * Runs the checks in a fixed order, and the first one that fails shows its message and ends
     * the click. The order is: UHID present, UHID exactly 9 characters, name, phone present, phone
     * pattern, email present, email pattern, then network. Only when every check passes is a
     * booking or payment path started.
     */
    @OnClick(R.id.btn_pay)
    public void onConfirmButtonClick() {
        // The spinner holder is used for logged-in users with saved UHIDs; otherwise the trimmed
        // text of the UHID field is used.
        if (IsSpiclick)
            bookingUhid = SpinnerArrays[0];
        else bookingUhid = et_uhid.getText().toString().trim();

        // Accepts an optional "+91" with an optional dash or space, an optional leading 0, an
        // optional "91", then ten digits starting with 6, 7, 8 or 9. For example, "9876543210" and
        // "+91 9876543210" match, and "5876543210" fails. It is tested against phone_number, the
        // full number kept from a lookup or registration, because the phone field can show a
        // masked number.
        Pattern numberPat = Pattern.compile("^(\\+91[\\-\\s]?)?[0]?(91)?[6789]\\d{9}$");
        // Tested with find(), so any well-formed address inside the text passes. It is matched
        // against email, which the text watchers keep equal to the email field.
        Pattern emailPat = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}", Pattern.CASE_INSENSITIVE);

        if (org.apache.commons.lang3.StringUtils.isEmpty(bookingUhid))
            Snackbar.make(rr_parent, R.string.enter_uhid_otherwise_register_msg, Snackbar.LENGTH_LONG).show();
        else if (bookingUhid.length() != 9) {
            if (IsSpiclick)
                Snackbar.make(rr_parent, R.string.please_enter_uhid, Snackbar.LENGTH_LONG).show();
            else Snackbar.make(rr_parent, R.string.invalid_uhid, Snackbar.LENGTH_LONG).show();
        } else if (org.apache.commons.lang3.StringUtils.isEmpty(et_name.getText().toString().trim()))
            Snackbar.make(rr_parent, getString(R.string.enter_name), Snackbar.LENGTH_LONG).show();
        else if (org.apache.commons.lang3.StringUtils.isEmpty(et_phone.getText().toString().trim()))
            Snackbar.make(rr_parent, getString(R.string.enter_phone), Snackbar.LENGTH_LONG).show();
        else if (!(numberPat.matcher(phone_number).find()))
            Snackbar.make(rr_parent, getString(R.string.invalid_phone), Snackbar.LENGTH_LONG).show();
        else if (org.apache.commons.lang3.StringUtils.isEmpty(et_email.getText().toString().trim())) {
            final OTPAlert mlert = new OTPAlert();
            mlert.title = getIntent().getStringExtra("hospital_name");
            mlert.hint = getString(R.string.email_confirmation);
            mlert.showPingGuest(getSupportFragmentManager(), DashboardAdapter.class.getName(), new AppointmentOtpCallback(this, mlert));
        } else if (!(emailPat.matcher(email).find()))
            Snackbar.make(rr_parent, getString(R.string.invalid_email), Snackbar.LENGTH_LONG).show();
        else if (AppUtils.isNetworkAvailable(this)) {
            AppUtils.showProgress(this);
            if (facilityPayOptional) {
                AppUtils.showProgress(this);
                // Facility-level optional payment books straight away, with no fee lookup and no
                // payment screen.
                bookAppointmentRequest();
            } else if (paymentOptional) {
                // Booking mode 4 goes through the fee lookup and payment screen even when payment
                // is optional for the appointment; other modes offer pay now or pay later.
                if (AppConstants.bookingMode == 4) {
                    fetchFeesAndProceed(bookingUhid);
                } else {
                    showOptionalPaymentDialog();
                }
            } else {
                fetchFeesAndProceed(bookingUhid);
            }
        } else showNoInternetDialog();
    }

    /**
     * email mirrors the email field through its text watchers. payerMobile holds the full,
     * unmasked number sent with the booking or payment.
     */
    public String payerMobile = "", email = "";
    /**
     * Set by fetchFeesAndProceed, either from the email field or from the facility's invoice
     * email, and then sent in the booking model.
     */
    public String payerEmail = "";
    /**
     * Full number checked by the phone pattern on confirm. clearFormFields empties it, so confirm
     * fails until a lookup or registration sets it again.
     */
    public String phone_number = "";

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_appointment_detail);
        // Keeps the soft keyboard closed when the screen opens. showAttachments sets the same mode
        // again after each rebuild.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ButterKnife.bind(this);
        // Created here because the image attachment paths call fileHelper.resolvePath while adding
        // files.
        fileHelper = new FileUriHelper(this);

        dashboardData = new Gson().fromJson(PreferenceUtils.getString("dashboard_response", ""), DashboardData.class);

        txtToolbarText.setText(getString(R.string.book_appointment));
        // The email field allows only what EmailCharFilter lets through, and at most 50
        // characters. setFilters replaces any filters already on the field.
        int maxLength = 50;
        InputFilter[] emailFilters = new InputFilter[2];
        emailFilters[0] = new EmailCharFilter();
        emailFilters[1] = new InputFilter.LengthFilter(maxLength);
        et_email.setFilters(emailFilters);

        // TextWatcher callbacks also fire for setText and clear calls made in code. This keeps
        // email equal to the field whether the user typed it or a lookup filled it.
        et_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                email = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        imgToolbarNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entry user type 1 opens the notification list; every other type gets the guest
                // ping dialog instead.
                if (PreferenceUtils.getInt(0, "entry user type") == 1) {
                    startActivity(new Intent(AppointmentDetailActivity.this, NotificationActivity.class));
                } else {
                    final OTPAlert mlert = new OTPAlert();
                    mlert.hint = getString(R.string.guest_ping_msg);
                    mlert.showPingGuest(getSupportFragmentManager(), DashboardAdapter.class.getName(),
                            new AppointmentDetailGuestPingListener(AppointmentDetailActivity.this, mlert));
                }
            }
        });

        tv_doctor.setText(getIntent().getStringExtra("doctor_name"));
        tv_appointment_time.setText(getIntent().getStringExtra("date_to_show"));

        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this)
                .load("https://patientapp.hospital.example/Files/Doctor/" + getIntent().getStringExtra("doc_pic"))
                .error(R.mipmap.profile)).placeholder(R.mipmap.profile)).into(iv_round);

        // Opens the doctor profile with the facility id and both payment flags, so that screen
        // starts with the same payment settings as this one.
        iv_round.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tag = getString(R.string.doctor_profile);
                String doctor_id = getIntent().getStringExtra("doctor_id");
                if (AppUtils.isNetworkAvailable(AppointmentDetailActivity.this)) {
                    Intent i = new Intent(AppointmentDetailActivity.this, DoctorProfileActivity.class);
                    i.putExtra("title", tag);
                    i.putExtra("IsApptPayOptFacility", facilityPayOptional);
                    i.putExtra("IsPaymentOptionalForAppointment", paymentOptional);
                    i.putExtra("hospitalId", getIntent().getIntExtra("facility_id", 0));
                    i.putExtra("doctor_id", doctor_id);
                    startActivity(i);
                } else {
                    showNoInternetDialog();
                }
            }
        });

        // Runs before the UHID watcher below is attached. When onStart runs it again after a
        // registration, setting the UHID field does fire that watcher, so a 9-character registered
        // UHID starts a lookup.
        setupPatientSelection();

        // Reaching exactly 9 characters starts a server lookup with the progress dialog shown.
        // Dropping to 8 after a delete key clears the looked-up name, phone and email, so a
        // half-edited UHID never keeps another patient's details.
        et_uhid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 9)
                    if (AppUtils.isNetworkAvailable(AppointmentDetailActivity.this)) {
                        AppUtils.showProgress(AppointmentDetailActivity.this);
                        fetchUhidDetails(s.toString());
                    } else showNoInternetDialog();
                else if (s.length() == 8 && reenter_uhid) clearFormFields();

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Delete only raises reenter_uhid. Enter on key-down looks the UHID up when it is 9
        // characters and shows the invalid-UHID message otherwise. Any non-delete key lowers the
        // flag afterwards. Returning false lets the EditText still handle the key.
        et_uhid.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL)
                    reenter_uhid = true;
                else {
                    if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER)
                        if (et_uhid.getText().toString().trim().length() == 9) {
                            if (AppUtils.isNetworkAvailable(AppointmentDetailActivity.this)) {
                                AppUtils.showProgress(AppointmentDetailActivity.this);
                                fetchUhidDetails(et_uhid.getText().toString().trim());
                            } else {
                                showNoInternetDialog();
                            }
                        } else {
                            Snackbar.make(rr_parent, R.string.invalid_uhid, Snackbar.LENGTH_LONG).show();
                        }
                    reenter_uhid = false;
                }
                return false;
            }
        });

        et_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                email = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // These lists must exist before any attachment result or click arrives, since
        // onAttachmentClick and onActivityResult read them without null checks.
        attachedFiles = new ArrayList<>();
        attachmentUris = new ArrayList<>();
        attachmentType = new ArrayList<>();
        // Attachments are offered only in booking mode 4; in any other mode both the picker
        // section and its label stay hidden.
        if (AppConstants.bookingMode == 4) {
            attachment_section.setVisibility(View.VISIBLE);
            ll_attachment_text.setVisibility(View.VISIBLE);
        } else {
            attachment_section.setVisibility(View.GONE);
            ll_attachment_text.setVisibility(View.GONE);
        }

        // Fetch the optional-payment settings for the facility and doctor
        String doctor_id = getIntent().getStringExtra("doctor_id");
        // A missing facility_id extra becomes 0, and every request in this screen sends that same
        // value.
        int facilityId = getIntent().getIntExtra("facility_id", 0);

        AppUtils.showProgress(this);
        // doctor_id must be a numeric string, because parseInt runs before the try below.
        int doctorIdValue = Integer.parseInt(doctor_id);
        try {
            // The catch hides the progress dialog only when the call throws right away. On a
            // normal call, dismissing it is left to AppointmentDetailCallback.
            OptionalPaymentApi.getOptionalPayment(this, doctorIdValue, facilityId, new AppointmentDetailCallback(this));
        } catch (Exception e) {
            AppUtils.hideProgress();
        }
    }

    /**
     * Both flags are raised by a successful registration result. onStart re-runs
     * setupPatientSelection only while both are set, then lowers refreshOnStart.
     */
    public boolean refreshOnStart;
    public boolean pendingUhidSave;

    /**
     * Works in two phases. It first applies a pending registration: for a logged-in user it
     * appends the new UHID to the cached login response, and for a guest it fills the text fields.
     * It then rebuilds the UHID spinner from the cached login response for logged-in users.
     */
    public final void setupPatientSelection() {
        // Stored spinner position, 0 when none was saved. A newly registered UHID overrides it
        // below.
        int selectedUhidPosition = PreferenceUtils.getInt(0, "selected_uhid_position");

        // pendingUhidSave is tested first, so registered_mobile is read only after a registration
        // result has set it. The new patient is applied only when the registered mobile equals the
        // stored login mobile.
        if (pendingUhidSave && registered_mobile.equals(PreferenceUtils.getString("mobile_no", ""))) {
            if (PreferenceUtils.getInt(0, "entry user type") == 1) {
                // Copies the cached UHIDs and appends the new one as a non-primary entry. It then
                // writes back a login response whose single LoginData has only its UHID list set.
                LoginPojo pojo = new Gson().fromJson(PreferenceUtils.getString("LoginResponse", ""), LoginPojo.class);

                LoginUHID maps = new LoginUHID();
                maps.setMobileNumber(registered_mobile);
                maps.setuHID(registered_uhid);
                maps.setName(registered_name);
                maps.setEmailId(registered_email);
                maps.setAge(registered_age);
                maps.setPrimary(false);

                ArrayList<LoginUHID> mUhidList = new ArrayList<>();
                mUhidList.addAll(pojo.getData().get(0).getUHIDs());
                mUhidList.add(maps);

                LoginData mLoginData = new LoginData();
                mLoginData.setUHIDs(mUhidList);

                ArrayList<LoginData> dataList = new ArrayList<>();
                dataList.add(mLoginData);

                pojo = new LoginPojo();
                pojo.setData(dataList);

                String myjson = new Gson().toJson(pojo);
                PreferenceUtils.putString("LoginResponse", myjson);

                // Points the selection at the appended entry, the last index. For example, 3 saved
                // UHIDs plus the new one give a size of 4 and a position of 3.
                selectedUhidPosition = pojo.getData().get(0).getUHIDs().size() - 1;
            } else {
                // Guests have no saved list, so the registered details go straight into the text
                // fields. Both payerMobile and phone_number get the full number, so validation and
                // payment use it.
                ll_uhid.setVisibility(View.VISIBLE);
                ll_spinner_uhid.setVisibility(View.GONE);
                IsSpiclick = false;
                et_uhid.setText(registered_uhid);
                et_name.setText(registered_name);
                et_phone.setText(registered_mobile);
                et_email.setText(registered_email);

                email = registered_email;
                payerMobile = phone_number = registered_mobile;
            }

            // Cleared only when the mobile matched. On a mismatch it stays set, and onStart skips
            // it because refreshOnStart has been lowered.
            pendingUhidSave = false;
        }

        // Only logged-in users (entry type 1) get the spinner; for other users the layout keeps
        // its default fields.
        if (PreferenceUtils.getInt(0, "entry user type") == 1) {
            LoginPojo pojo = new Gson().fromJson(PreferenceUtils.getString("LoginResponse", ""), LoginPojo.class);

            if (pojo.getData() != null && pojo.getData().size() > 0) {
                if (pojo.getData().get(0).getUHIDs().size() != 0) {
                    ll_uhid.setVisibility(View.GONE);
                    ll_spinner_uhid.setVisibility(View.VISIBLE);

                    ArrayList<String> mainStringList = new ArrayList<>();
                    mainStringList.clear();
                    // Each row reads "UHID - Name", and spinnerList gets a matching NameUhid in
                    // the same order.
                    for (int i = 0; i < pojo.getData().get(0).getUHIDs().size(); i++) {
                        mainStringList.add(pojo.getData().get(0).getUHIDs().get(i).getuHID() + " - " + pojo.getData().get(0).getUHIDs().get(i).getName());
                        spinnerList.add(new NameUhid(pojo.getData().get(0).getUHIDs().get(i).getuHID(),
                                pojo.getData().get(0).getUHIDs().get(i).getName(),
                                pojo.getData().get(0).getUHIDs().get(i).getMobileNumber())
                        );
                    }
                    // The trailing "Others" row makes the row count one more than the number of
                    // saved UHIDs.
                    mainStringList.add(getString(R.string.others));
                    ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.spinner_row, mainStringList);
                    spinner_uhid.setAdapter(adapter);
                    // The name field is taken from the saved UHID at the same position, so the
                    // position must point at a saved UHID and not at the "Others" row.
                    spinner_uhid.setSelection(selectedUhidPosition);
                    et_name.setText(pojo.getData().get(0).getUHIDs().get(selectedUhidPosition).getName());
                    IsSpiclick = true;
                    SpinnerArrays[0] = mainStringList.get(selectedUhidPosition);
                    spinnerList.get(selectedUhidPosition).getName();
                    spinnerList.get(selectedUhidPosition).getMobile();
                    // The listener receives the row texts, the parsed login response and the
                    // starting position, so it can react to later selection changes.
                    spinner_uhid.setOnItemSelectedListener(new AppointmentUhidSelectListener(this, mainStringList, pojo, selectedUhidPosition));
                } else {
                    ll_uhid.setVisibility(View.VISIBLE);
                    ll_spinner_uhid.setVisibility(View.GONE);
                }
            } else {
                ll_uhid.setVisibility(View.VISIBLE);
                ll_spinner_uhid.setVisibility(View.GONE);
                IsSpiclick = false;
            }
        }
    }

    /**
     * Sends the UHID to UhidDetailApi. On a reply with at least one record, the first record fills
     * the form and locks name and phone. An empty reply, a server error, or a JSON error while
     * building the request clears the form instead. Nothing in the UI is touched while the screen
     * is not visible.
     */
    public final void fetchUhidDetails(String referenceKey) {
        try {
            UhidDetailApi.requestUhidDetails(this, referenceKey, new UhidDetailApi.UhidDetailListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void showDetails(UhidDetailPojo response) {
                    if (isScreenVisible) {
                        AppUtils.hideProgress();
                        if (response.getData() != null && response.getData().size() > 0) {
                            et_name.setText(response.getData().get(0).getName());
                            // The field shows the masked number, while payerMobile and
                            // phone_number keep the full one that payment and validation need.
                            et_phone.setText(maskMobileNumber(response.getData().get(0).getMobileNumber()));
                            payerMobile = response.getData().get(0).getMobileNumber();
                            et_email.setText(response.getData().get(0).getEmailId());
                            payerMobile = phone_number = response.getData().get(0).getMobileNumber();
                            email = response.getData().get(0).getEmailId();
                            // Name and phone are locked once they come from the server;
                            // clearFormFields unlocks them.
                            et_name.setEnabled(false);
                            et_phone.setEnabled(false);
                            patient_age = response.getData().get(0).getAge();


                        } else {
                            clearFormFields();
                            Toast.makeText(AppointmentDetailActivity.this, getString(R.string.no_user_found), Toast.LENGTH_LONG).show();
                        }
                    }
                }

                // Server failure clears any earlier lookup and shows the server's message in a
                // single-button dialog.
                @Override
                public void showError(String errorMessage) {
                    if (isScreenVisible) {
                        clearFormFields();
                        AppUtils.hideProgress();
                        final MyAlertDialog mAlert = new MyAlertDialog();
                        mAlert.message = errorMessage;
                        mAlert.buttonText = "Ok";
                        mAlert.showDialog(getSupportFragmentManager(), OnlinePaymentActivity.class.getName(), new MyAlertDialog.DialogCallback() {
                            @Override
                            public void onPositiveClick() {
                                mAlert.dismiss();
                            }

                            @Override
                            public void onNegativeClick() {
                                mAlert.dismiss();
                            }
                        });
                    }
                }
            });
        } catch (org.json.JSONException e) {
            e.printStackTrace();
            if (isScreenVisible) {
                AppUtils.hideProgress();
                clearFormFields();

            }
        }
    }

    /**
     * Replaces every character except the last four with '*'. For example, "9876543210" gives
     * "******3210". String.replace swaps every occurrence of the leading part, not only the first
     * one. An input shorter than four characters makes substring throw
     * StringIndexOutOfBoundsException.
     */
    public final String maskMobileNumber(String s) {
        StringBuffer mask = new StringBuffer();
        for (int i = 0; i < s.length() - 4; i++)
            mask.append("*");

        return s.replace(s.substring(0, s.length() - 4), mask);
    }

    /**
     * Undoes a lookup: empties the email, name and phone fields, unlocks name and phone, and
     * empties phone_number. Clearing the email field also empties email through its watchers. The
     * UHID field and payerMobile are left as they are.
     */
    public final void clearFormFields() {
        et_email.getText().clear();
        et_name.getText().clear();
        et_phone.getText().clear();
        et_email.getText().clear();
        et_name.setEnabled(true);
        et_phone.setEnabled(true);
        phone_number = "";
    }

    /**
     * Opens the terms page inside the app, using the URL from AppConstants, and only when the
     * network is available.
     */
    @OnClick(R.id.cb_tnc)
    public void onTermsClick() {
        if (AppUtils.isNetworkAvailable(this)) {
            Intent mTermsIntent = new Intent(AppointmentDetailActivity.this, TermsAndConditionActivity.class);
            mTermsIntent.putExtra("url", AppConstants.termsAndConditionsUrl);
            mTermsIntent.putExtra("title", "Terms & Conditions");
            startActivity(mTermsIntent);
        } else showNoInternetDialog();
    }

    @OnClick(R.id.ll_back)
    public void onBackButtonClick() {
        super.onBackPressed();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppUtils.hideProgress();
        // The registration details are stored here and applied later by setupPatientSelection,
        // which onStart runs once both flags are set.
        if (requestCode == 1000 && resultCode == RESULT_OK) { //Uhid Registration Successful
            registered_name = data.getStringExtra("name_tag");
            registered_uhid = data.getStringExtra("registration_id_tag");
            registered_mobile = data.getStringExtra("mobile_tag");
            registered_email = data.getStringExtra("email_tag");
            registered_age = data.getStringExtra("age_tag");
            pendingUhidSave = true;
            refreshOnStart = true;
            et_email.getText().clear();
        } else if (requestCode == 12 && resultCode == RESULT_OK) {
            // The payment screen's outcome is passed straight on to this screen's caller.
            finishWithResult(data.getBooleanExtra("is_payment_successful", false));
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            if (data != null && data.getData() != null) {
                try {
                    String p = "";
                    // The file path is taken from the part of the URI path after its first colon.
                    // "/storage/emulated/0/" is put in front unless it is already there. For
                    // example, "/document/primary:Docs/a.pdf" gives
                    // "/storage/emulated/0/Docs/a.pdf". A path with no colon throws
                    // ArrayIndexOutOfBoundsException, which the catch below prints, and the file
                    // is skipped.
                    if (data.getData().getPath().split(":")[1].contains("/storage/emulated/0/")) {
                        p = data.getData().getPath().split(":")[1];
                    } else {
                        p = "/storage/emulated/0/" + data.getData().getPath().split(":")[1];
                    }
                    File file = new File(p);
                    // Duplicates are found by File equality, which compares paths.
                    if (!attachedFiles.contains(file)) {
                        int file_size = Integer.parseInt(String.valueOf(file.length() / (1024 * 1024)));
                        if (file_size < maxAttachmentSize) {
                            attachedFiles.add(file);
                            attachmentUris.add(data.getData().toString());
                            attachmentType.add(attachmentTag);
                            // The shared selection is replaced by a full copy after every add.
                            // Other screens reading AppConstants.attachedFiles then see the
                            // same files in the same order.
                            AppConstants.attachedFiles.clear();
                            AppConstants.attachedFiles.addAll(attachedFiles);
                        } else {
                            Toast.makeText(this, "File should be less than " + maxAttachmentSize + " MB !", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "You have already selected this file", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The list is rebuilt whenever at least one file is attached; the count label is
            // hidden in both branches.
            if (attachedFiles.size() > 0) {
                txtAttachmentCount.setVisibility(View.GONE);
                Uri uri = data.getData();
                showAttachments(attachedFiles);
            } else {
                txtAttachmentCount.setVisibility(View.GONE);

            }
        } else if (requestCode == GALLERY_REQUEST_CODE && resultCode == RESULT_OK) {
            String FilePath;
            if (data.getData() != null) {
                Uri uri = data.getData();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    FilePath = com.payu.upisdk.util.FilePathAndTokenHelpers.resolveFilePath(this, uri);
                    String extension = FilePath.substring(FilePath.length() - 3, FilePath.length());
                    if (extension.equals("pdf")) {
                        if (!attachmentUris.contains(FilePath)) {
                            File file = new File(FilePath);
                            int file_size = Integer.parseInt(String.valueOf(file.length() / (1024 * 1024)));
                            if (file_size < maxAttachmentSize) {
                                attachmentUris.add(FilePath);
                                attachedFiles.add(file);
                                attachmentType.add("pdf");
                                AppConstants.attachedFiles.clear();
                                AppConstants.attachedFiles.addAll(attachedFiles);
                            } else {
                                Toast.makeText(this, "File should be less than " + maxAttachmentSize + " MB !", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        if (!attachmentUris.contains(FilePath)) {
                            // Images go through fileHelper.resolvePath and getFileFromUri, while
                            // PDFs use the path directly. The File stored in attachedFiles comes
                            // from a second resolution of the same path.
                            File file = getFileFromUri(Uri.parse("file:///" + fileHelper.resolvePath(FilePath)));
                            int file_size = Integer.parseInt(String.valueOf(file.length() / (1024 * 1024)));
                            if (file_size < maxAttachmentSize) {
                                attachmentUris.add(FilePath);
                                attachedFiles.add(getFileFromUri(Uri.parse("file:///" + fileHelper.resolvePath(FilePath))));
                                attachmentType.add("img");
                                AppConstants.attachedFiles.clear();
                                AppConstants.attachedFiles.addAll(attachedFiles);
                            } else {
                                Toast.makeText(this, "File should be less than " + maxAttachmentSize + " MB !", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    FilePath = getRealPathFromUri(AppointmentDetailActivity.this, uri);
                    // Before Android R, an unresolvable path attaches nothing and returns before
                    // the list is rebuilt.
                    if (org.apache.commons.lang3.StringUtils.isEmpty(FilePath)) {
                        Toast.makeText(this, "Unable to attach the selected file", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String extension = FilePath.substring(FilePath.length() - 3, FilePath.length());
                    if (extension.equals("pdf")) {
                        if (!attachmentUris.contains(FilePath)) {
                            File file = new File(FilePath);
                            int file_size = Integer.parseInt(String.valueOf(file.length() / (1024 * 1024)));
                            if (file_size < maxAttachmentSize) {
                                attachmentUris.add(FilePath);
                                attachedFiles.add(file);
                                attachmentType.add("pdf");
                                AppConstants.attachedFiles.clear();
                                AppConstants.attachedFiles.addAll(attachedFiles);
                            } else {
                                Toast.makeText(this, "File should be less than " + maxAttachmentSize + " MB !", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        if (!attachmentUris.contains(FilePath)) {

                            File file = getFileFromUri(Uri.parse("file:///" + fileHelper.resolvePath(FilePath)));
                            int file_size = Integer.parseInt(String.valueOf(file.length() / (1024 * 1024)));
                            if (file_size < maxAttachmentSize) {
                                attachmentUris.add(FilePath);
                                attachedFiles.add(getFileFromUri(Uri.parse("file:///" + fileHelper.resolvePath(FilePath))));
                                attachmentType.add("img");
                                AppConstants.attachedFiles.clear();
                                AppConstants.attachedFiles.addAll(attachedFiles);
                            } else {
                                Toast.makeText(this, "File should be less than " + maxAttachmentSize + " MB !", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
                // Single picks have no cap check here. onAttachmentClick opens the chooser only
                // when fewer than five files are attached, so one more file keeps the total at
                // five at most.
                showAttachments(attachedFiles);
            } else if (data.getClipData() != null) {
                // count starts at the number of picked items and goes down by one for each file
                // added. Duplicates and files that are too large leave it unchanged.
                int count = data.getClipData().getItemCount();
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    Uri uri = data.getClipData().getItemAt(i).getUri();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        FilePath = com.payu.upisdk.util.FilePathAndTokenHelpers.resolveFilePath(this, uri);
                        // Five is the attachment cap, the same one as in onAttachmentClick.
                        // The check stops the whole batch at the first file that would break
                        // it. Files earlier in the same batch are already added.
                        if (data.getClipData().getItemCount() > 5) {
                            showAttachmentLimitDialog();
                            return;
                        }
                        // count shrinks as files are added, so the remaining-slot test
                        // follows the batch. With 3 already attached and 3 picked, 2 < 3, so
                        // the batch is refused.
                        if (5 - attachedFiles.size() < count) {
                            showAttachmentLimitDialog();
                            return;
                        }
                        String extension = FilePath.substring(FilePath.length() - 3, FilePath.length());
                        if (extension.equals("pdf")) {
                            if (!attachmentUris.contains(FilePath)) {
                                File file = new File(FilePath);
                                int file_size = Integer.parseInt(String.valueOf(file.length() / (1024 * 1024)));
                                if (file_size < maxAttachmentSize) {
                                    attachmentUris.add(FilePath);
                                    attachedFiles.add(file);
                                    attachmentType.add("pdf");
                                    count--;
                                    AppConstants.attachedFiles.clear();
                                    AppConstants.attachedFiles.addAll(attachedFiles);
                                } else {
                                    Toast.makeText(this, "File should be less than " + maxAttachmentSize + " MB !", Toast.LENGTH_SHORT).show();
                                }
                            }

                        } else {
                            if (!attachmentUris.contains(FilePath)) {
                                File file = getFileFromUri(Uri.parse("file:///" + fileHelper.resolvePath(FilePath)));
                                int file_size = Integer.parseInt(String.valueOf(file.length() / (1024 * 1024)));
                                if (file_size < maxAttachmentSize) {
                                    attachmentUris.add(FilePath);
                                    attachedFiles.add(getFileFromUri(Uri.parse("file:///" + fileHelper.resolvePath(FilePath))));
                                    attachmentType.add("img");
                                    count--;
                                    AppConstants.attachedFiles.clear();
                                    AppConstants.attachedFiles.addAll(attachedFiles);
                                } else {
                                    Toast.makeText(this, "File should be less than " + maxAttachmentSize + " MB !", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } else {
                        FilePath = getRealPathFromUri(AppointmentDetailActivity.this, uri);
                        if (org.apache.commons.lang3.StringUtils.isEmpty(FilePath)) {
                            Toast.makeText(this, "Unable to attach the selected file", Toast.LENGTH_SHORT).show();
                            // Before Android R, an unresolvable item is skipped with a toast, and
                            // the rest of the batch goes on.
                            continue;
                        }
                        // Before Android R, both cap checks run here, after the path is resolved,
                        // and a failure ends the whole batch with the limit dialog.
                        if (data.getClipData().getItemCount() > 5 || 5 - attachedFiles.size() < count) {
                            showAttachmentLimitDialog();
                            return;
                        }
                        String extension = FilePath.substring(FilePath.length() - 3, FilePath.length());
                        if (extension.equals("pdf")) {
                            if (!attachmentUris.contains(FilePath)) {
                                File file = new File(FilePath);
                                int file_size = Integer.parseInt(String.valueOf(file.length() / (1024 * 1024)));
                                if (file_size < maxAttachmentSize) {
                                    attachmentUris.add(FilePath);
                                    attachedFiles.add(file);
                                    attachmentType.add("pdf");
                                    count--;
                                    AppConstants.attachedFiles.clear();
                                    AppConstants.attachedFiles.addAll(attachedFiles);
                                } else {
                                    Toast.makeText(this, "File should be less than " + maxAttachmentSize + " MB !", Toast.LENGTH_SHORT).show();
                                }
                            }

                        } else {
                            if (!attachmentUris.contains(FilePath)) {
                                File file = getFileFromUri(Uri.parse("file:///" + fileHelper.resolvePath(FilePath)));
                                int file_size = Integer.parseInt(String.valueOf(file.length() / (1024 * 1024)));
                                if (file_size < maxAttachmentSize) {
                                    attachmentUris.add(FilePath);
                                    attachedFiles.add(getFileFromUri(Uri.parse("file:///" + fileHelper.resolvePath(FilePath))));
                                    attachmentType.add("img");
                                    count--;
                                    AppConstants.attachedFiles.clear();
                                    AppConstants.attachedFiles.addAll(attachedFiles);
                                } else {
                                    Toast.makeText(this, "File should be less than " + maxAttachmentSize + " MB !", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                    // The list is rebuilt after every item, so files added before a later item
                    // fails are already on screen.
                    showAttachments(attachedFiles);
                }
            }
        } else if (requestCode == 1040 && resultCode == RESULT_OK) {
            String FilePath;
            // The duplicate check uses the path of the camera URI.
            if (!attachmentUris.contains(cameraImageUri.getPath())) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // On Android R and later, the path is resolved from the FileProvider URI.
                    // Earlier versions use cameraImagePath, which createTempImageFile recorded.
                    FilePath = com.payu.upisdk.util.FilePathAndTokenHelpers.resolveFilePath(this, cameraImageUri);

                    File file = getFileFromUri(Uri.parse("file:///" + fileHelper.resolvePath(FilePath)));

                    int file_size = Integer.parseInt(String.valueOf(file.length() / (1024 * 1024)));
                    if (file_size < maxAttachmentSize) {
                        attachmentUris.add(cameraImageUri.getPath());
                        attachedFiles.add(file);
                        attachmentType.add("img");
                        AppConstants.attachedFiles.clear();
                        AppConstants.attachedFiles.addAll(attachedFiles);
                    } else {
                        Toast.makeText(this, "File should be less than " + maxAttachmentSize + " MB !", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    File file = getFileFromUri(Uri.parse("file:///" + fileHelper.resolvePath(cameraImagePath)));
                    int file_size = Integer.parseInt(String.valueOf(file.length() / (1024 * 1024)));
                    if (file_size < maxAttachmentSize) {
                        attachmentUris.add(cameraImagePath);
                        attachedFiles.add(getFileFromUri(Uri.parse("file:///" + fileHelper.resolvePath(cameraImagePath))));
                        attachmentType.add("img");
                        AppConstants.attachedFiles.clear();
                        AppConstants.attachedFiles.addAll(attachedFiles);
                    } else {
                        Toast.makeText(this, "File should be less than " + maxAttachmentSize + " MB !", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            // The list is rebuilt even when the photo was a duplicate or too large, so the visible
            // rows always match attachedFiles.
            showAttachments(attachedFiles);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void showMessageDialog(String message, final boolean closeScreen) {
        final MyAlertDialog alert = new MyAlertDialog();
        alert.message = message;
        alert.title = getIntent().getStringExtra("hospital_name");
        alert.buttonText = "Ok";
        alert.showDialog(getSupportFragmentManager(), OnlinePaymentActivity.class.getName(), new MyAlertDialog.DialogCallback() {
            @Override
            public void onPositiveClick() {
                alert.dismiss();
                if (closeScreen) {
                    finishWithResult(false);
                }
            }

            @Override
            public void onNegativeClick() {
                alert.dismiss();
                if (closeScreen) {
                    finishWithResult(false);
                }

            }
        });
    }

    /**
     * The result code is always RESULT_OK, so the caller has to read is_payment_successful to
     * learn the outcome.
     */
    public final void finishWithResult(boolean isPaymentSuccessful) {
        Intent intent = new Intent();
        intent.putExtra("is_payment_successful", isPaymentSuccessful);
        setResult(RESULT_OK, intent);
        finish();
    }

    public final void showNoInternetDialog() {
        final MyAlertDialog alert = new MyAlertDialog();
        alert.message = getString(R.string.error_internet_connection);
        alert.buttonText = "Ok";
        alert.showDialog(getSupportFragmentManager(), AppointmentDetailActivity.class.getName(), new MyAlertDialog.DialogCallback() {
            @Override
            public void onPositiveClick() {
                alert.dismiss();
            }

            @Override
            public void onNegativeClick() {
                alert.dismiss();
            }
        });
    }

    // To fetch the doctor's fees and proceed for the appropriate flow.
    public final void fetchFeesAndProceed(String uhid) {
        if (!org.apache.commons.lang3.StringUtils.isEmpty(et_email.getText().toString().trim())) {
            payerEmail = email;
        } else {
            for (PGatewayDetails pGatewayDetailsList : dashboardData.getpGatewayDetails()) {
                if (("" + pGatewayDetailsList.getHId()).equalsIgnoreCase("" + getIntent().getIntExtra("facility_id", 0))) {
                    payerEmail = (pGatewayDetailsList.getInvoice_email());
                }
            }
        }

        try {
            DoctorFeesRequester.requestDoctorFees(this, getIntent().getStringExtra("doctor_id"),
                    "" + getIntent().getIntExtra("facility_id", 0),
                    uhid,
                    "" + defaultSlotId,
                    getIntent().getStringExtra("time_slot"),
                    getIntent().getStringExtra("time_slot_id"),
                    getIntent().getStringExtra("date_to_pass"),
                    0, new DoctorFeesRequester.DoctorFeesCallback() {
                        @Override
                        public void onSuccess(GetDoctorFeesPojo tempData) {
                            // A reply that comes while the screen is not visible is handed on
                            // when it starts again.
                            if (isScreenVisible) {
                                AppUtils.hideProgress();
                                // A non-empty fee list opens the payment summary. A null or empty
                                // list keeps the user on this screen with a message.
                                if (tempData.getData() != null && tempData.getData().size() > 0)
                                    showPaymentScreen(tempData.getData());
                                else {
                                    AppUtils.hideProgress();
                                    showMessageDialog("Fees not found for this doctor", false);
                                }
                            } else {
                                // The lambda keeps the reply and replays it from onStart, where
                                // isScreenVisible is already true, so it takes the visible branch.
                                // A later deferred reply replaces an earlier one, and only the
                                // latest is kept.
                                pendingFeesReply = () -> onSuccess(tempData);
                            }
                        }

                        @Override
                        public void onError(String errorMessage) {
                            if (isScreenVisible) {
                                AppUtils.hideProgress();
                                showMessageDialog(errorMessage, false);
                            } else {
                                pendingFeesReply = () -> onError(errorMessage);
                            }
                        }
                    });
        } catch (org.json.JSONException e) {
            e.printStackTrace();
            if (isScreenVisible) {
                AppUtils.hideProgress();
                showMessageDialog(getString(R.string.error_response), false);
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    private void showPaymentScreen(List<GetDoctorFeesData> feeList) {
        try {
            Intent intent = new Intent(AppointmentDetailActivity.this, PaymentSummaryActivity.class);
            intent.putExtra("module_type", 1101);
            BookAnApptReqFieldModel requestModel = new BookAnApptReqFieldModel(getIntent().getStringExtra("doctor_id"),
                    "" + getIntent().getIntExtra("facility_id", 0),
                    bookingUhid,
                    getIntent().getStringExtra("date_to_pass"),
                    getIntent().getStringExtra("time_slot"),
                    getIntent().getStringExtra("time_slot_id"),
                    getIntent().getStringExtra("time_slot_interval"),
                    getIntent().getStringExtra("reschedule_time_slot"),
                    getIntent().getStringExtra("reschedule_time_slot_id"),
                    getIntent().getStringExtra("reschedule_time_slot_interval"),
                    defaultSlotId,
                    "0", "0",
                    getString(R.string.appointment),
                    et_name.getText().toString().trim(),
                    payerEmail,
                    payerMobile,
                    getIntent().getStringExtra("hospital_name"),
                    getIntent().getStringExtra("selected_doctor_speciality"),
                    patient_age); // passing patient age
            intent.putExtra("book_an_appointment_request_model", requestModel);
            intent.putExtra("doctor_header_data", new DoctorHeaderDataModel("https://patientapp.hospital.example/Files/Doctor/" + getIntent().getStringExtra("doc_pic"), getIntent().getStringExtra("doctor_name"), getIntent().getStringExtra("date_to_show")));
            intent.putParcelableArrayListExtra("services_to_pay_list", (ArrayList) feeList);
            startActivityForResult(intent, 12);
        } catch (Exception ex) {
            String message = ex.getMessage();
        }

    }

    @SuppressLint("SimpleDateFormat")
    public final void showOptionalPaymentDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(AppointmentDetailActivity.this);
            builder.setCancelable(false);
            LayoutInflater inflater = getLayoutInflater();
            @SuppressLint("InflateParams")
            View dialogView = inflater.inflate(R.layout.optional_payment, null);
            builder.setView(dialogView);
            final AlertDialog dialog = builder.create();

            TextView tv_top_txt = dialogView.findViewById(R.id.tv_top_txt);
            TextView txtMessage = dialogView.findViewById(R.id.tv_bottom_txt);
            DateFormat desiredFormat;

            // The date_to_pass extra must be in "yyyy-MM-dd" form. It is shown again as day, short
            // month name and year.
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(getIntent().getStringExtra("date_to_pass"));
            desiredFormat = new SimpleDateFormat("dd MMM yyyy");
            tv_top_txt.setText("You are about to book an appointment with " + getIntent().getStringExtra("doctor_name") + " for " + (desiredFormat.format(date)) + " " + formatTimeSlot(getIntent().getStringExtra("time_slot")) + " at " + getIntent().getStringExtra("hospital_name"));
            txtMessage.setText("Click on Pay now, to confirm your appointment with the doctor. You may choose to Pay later, but the appointment shall remain unconfirmed.");
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogView.findViewById(R.id.img_ip_cross).setOnClickListener(new DialogButtonClickListener(dialog, 6));
            dialogView.findViewById(R.id.btn_pay_now).setOnClickListener(new MultiActionClickListener(3, this, dialog));
            dialogView.findViewById(R.id.btn_pay_later).setOnClickListener(new TargetAndExtraClickDispatcher(5, this, dialog));
            dialog.show();
        } catch (Exception exception) {
            String message = exception.getMessage();
        }

    }

    /**
     * Turns a 24-hour "HH:mm" time into "h:mm a", so "14:30" becomes "2:30 PM" in the default
     * locale. parse reads only the leading part, so "14:30:00" gives the same result. Text that
     * cannot be parsed returns null, and string concatenation then shows it as "null".
     */
    public final String formatTimeSlot(String userTime) {
        String formatedTime = null;
        DateFormat displayFormat = new SimpleDateFormat("h:mm a");
        DateFormat parseFormat = new SimpleDateFormat("HH:mm");
        try {
            Date date = parseFormat.parse(userTime);
            formatedTime = displayFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatedTime;
    }

    /**
     * Books without collecting payment, sending the same slot and reschedule extras as the payment
     * model plus the final true flag. A successful reply shows the payment-at-reception dialog,
     * whose submit and invoice buttons both finish with a successful result. onError shows the
     * message and closes the screen with an unsuccessful result.
     */
    public final void bookAppointmentRequest() {
        try {
            AppointmentRequester.requestAppointment(this, getIntent().getStringExtra("doctor_id"),
                    "" + getIntent().getIntExtra("facility_id", 0),
                    bookingUhid,
                    getIntent().getStringExtra("date_to_pass"),
                    getIntent().getStringExtra("time_slot"),
                    getIntent().getStringExtra("time_slot_id"),
                    getIntent().getStringExtra("time_slot_interval"),
                    getIntent().getStringExtra("reschedule_time_slot"),
                    getIntent().getStringExtra("reschedule_time_slot_id"),
                    getIntent().getStringExtra("reschedule_time_slot_interval"),
                    defaultSlotId,
                    getString(R.string.appointment),
                    et_name.getText().toString().trim(),
                    payerEmail,
                    payerMobile,
                    true, new AppointmentRequester.AppointmentCallback() {
                        @Override
                        public void onSuccess(TakeAppointmentPojo tempData) {
                            // AppointmentRequester sends an unsuccessful response to onError, so
                            // only successful ones arrive here.
                            if (tempData.getIsSuccessful()) {
                                AppUtils.hideProgress();
                                    try {
                                        final OTPAlert mlert = new OTPAlert();
                                        mlert.title = "";
                                        mlert.title = getIntent().getStringExtra("hospital_name");
                                        mlert.showPaymentSuccess(getSupportFragmentManager(), "", new OTPAlert.PaymentListener() {
                                            @Override
                                            public void onSubmit() {
                                                mlert.dismiss();
                                                finishWithResult(true);
                                            }

                                            @Override
                                            public void onInvoiceLink() {
                                                mlert.dismiss();
                                                finishWithResult(true);
                                            }

                                            @Override
                                            public void onClose() {

                                            }
                                        });

                                        Date date = new SimpleDateFormat("yyyy-MM-dd").parse(getIntent().getStringExtra("date_to_pass"));
                                        DateFormat desiredFormat = new SimpleDateFormat("dd MMM yyyy");
                                        // The message is set on the alert after showPaymentSuccess
                                        // is called. It names the doctor, the reformatted date and
                                        // time, and the hospital.
                                        mlert.successMessage = "Your appointment has been booked for " + getIntent().getStringExtra("doctor_name") + " for " + '\n' + (desiredFormat.format(date)) + " " + formatTimeSlot(getIntent().getStringExtra("time_slot")) + " at " + getIntent().getStringExtra("hospital_name") + ". Payment for the appointment will be collected at the time of check-in at the reception.";
                                    } catch (Exception e) {
                                        String message = e.getMessage();
                                    }

                            }
                        }

                        @Override
                        public void onError(String errorMessage) {
                            AppUtils.hideProgress();
                            showMessageDialog(errorMessage, true);
                        }
                    });
        } catch (Exception ex) {
            AppUtils.hideProgress();
            String message = ex.getMessage();
        }
    }

    /**
     * Main attachment list, index-aligned with attachmentUris and attachmentType. Every add copies
     * it whole into AppConstants.attachedFiles.
     */
    public ArrayList<File> attachedFiles;
    public FileUriHelper fileHelper;


    @OnClick(R.id.att_img)
    public void onAttachmentClick() {
        if (attachedFiles.size() < 5) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED
                    && androidx.core.content.ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                showAttachmentChooser();
            } else {
                androidx.core.app.ActivityCompat.requestPermissions(this,
                        perms, 1991);
            }
        } else {
            showAttachmentLimitDialog();
        }

    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final File getFileFromUri(Uri uri) {
        try {
            String filev = UriPathResolver.getPath(this, uri);
            if (filev != null && !filev.trim().isEmpty()) {
                File resolvedFile = new File(filev);
                File file;
                file = new File(filev);
                return file;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            String documentId = DocumentsContract.getDocumentId(uri);
            InputStream mfile = null;
            File cachedFile = null;
            try {
                mfile = getContentResolver().openInputStream(uri);
                cachedFile = new File(getCacheDir(), new File(documentId).getName());
                copyStreamToFile(cachedFile, mfile);
                cachedFile.getAbsolutePath();
                return cachedFile;
            } catch (FileNotFoundException ex) {
                ex.printStackTrace();
                return null;
            }
        }
    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }


    @SuppressLint("NewApi")
    public final String getRealPathFromUri(final Context context, final Uri uri) {
        String filePath = "";
        Uri contentUri = uri;
        String selection = null;
        String[] selectionArgs = null;
        // DocumentProvider
        if (DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");

                return Environment.getExternalStorageDirectory() + "/" + split[1];

            } else if (isDownloadsDocument(uri)) {

                final String id = DocumentsContract.getDocumentId(uri);
                String str_id = id.replace("raw:", "");
                try {
                    // The copy is named by the current time, to the second, plus the extension.
                    final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                    File mediaStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                    if (!mediaStorageDir.exists()) {
                        mediaStorageDir.mkdirs();
                    }
                    // The copy takes the extension of the picked file's MIME type, or .pdf when
                    // the type is unknown.
                    String ext = android.webkit.MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
                    File tempFile = new File(mediaStorageDir, timeStamp + "." + (ext != null ? ext : "pdf"));
                    InputStream in = getContentResolver().openInputStream(uri);
                    copyStreamToFile(tempFile, in);
                    return tempFile.getAbsolutePath();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                final String type = split[0];
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // Types other than image, video and audio keep the original URI but still carry
                // this id selection.
                selection = "_id=?";
                selectionArgs = new String[]{split[1]};
            }
        }
        // contentUri may have been switched to a MediaStore table above. The DATA column of the
        // first row is parsed as a URI, and its path is returned. A failed query is swallowed and
        // leaves the result "".
        if ("content".equalsIgnoreCase(contentUri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(contentUri, projection, selection, selectionArgs, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    Uri dataUri = Uri.parse(cursor.getString(column_index));
                    filePath = dataUri.getPath();
                }
            } catch (Exception e) {
            } finally {
                if (cursor != null) cursor.close();
            }
        } else if ("file".equalsIgnoreCase(contentUri.getScheme())) {
            filePath = contentUri.getPath();
        }
        return filePath;
    }


    /**
     * Copies in 1 KB chunks until read returns 0 or -1, then closes both streams whether or not
     * the copy worked. Errors are printed, not thrown, so callers cannot tell a partial copy from
     * a full one.
     */
    public final void copyStreamToFile(File outputFile, InputStream inputStream) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(outputFile);
            byte[] buf = new byte[1024];
            int len;
            while ((len = inputStream.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * getRealPathFromUri sends a URI to its storage, downloads or media branch by matching its
     * authority exactly with one of these three checks.
     */
    public boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }


    public boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }


    public boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }


    /**
     * Creates an empty .jpg in the app's external Documents folder for the camera to write into.
     * createTempFile adds random characters between the timestamped prefix and the suffix, so two
     * photos in the same second still get different names. The absolute path is stored in
     * cameraImagePath for the camera result branch used before Android R.
     */
    public static File createTempImageFile(AppointmentDetailActivity context) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "QRGMitra_" + timeStamp + "_";
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        context.cameraImagePath = image.getAbsolutePath();
        return image;
    }

    public String cameraImagePath;


    /**
     * The number in this message must match the cap of five used by onAttachmentClick and the
     * multi-pick checks.
     */
    public final void showAttachmentLimitDialog() {
        final MyAlertDialog myAlertDialog = new MyAlertDialog();
        myAlertDialog.message = "You can add 5 attachments only.";
        myAlertDialog.buttonText = getString(R.string.ok);

        myAlertDialog.showDialog(getSupportFragmentManager(), AppointmentDetailActivity.class.getName(), new MyAlertDialog.DialogCallback() {
            @Override
            public void onPositiveClick() {
                myAlertDialog.dismiss();
            }

            @Override
            public void onNegativeClick() {
                myAlertDialog.dismiss();
            }
        });
    }


    /**
     * Offers Camera on the negative button and Gallery on the positive one. Camera launches
     * request 1040 only when some app handles image capture and the temp file was created;
     * otherwise the dialog just closes. Its FileProvider authority is the package name plus
     * ".provider". Gallery opens the document picker for images and PDFs, with multi-select, under
     * request 1030; only documents it returns can have their read grant persisted.
     */
    public final void showAttachmentChooser() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog chooserDialog = builder.create();
        chooserDialog.setCancelable(true);
        chooserDialog.setMessage("Please select one");
        chooserDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Camera",
                (cameraDialog, which) -> {

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    try {  // createTempImageFile() creates the file the camera writes into.
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            File imageFile = null;
                            try {
                                imageFile = createTempImageFile(this);
                            } catch (IOException ex) {
                                // Error occurred while creating the File
                            }
                            // Continue only if the File was successfully created
                            if (imageFile != null) {
                                cameraImageUri = FileProvider.getUriForFile(this, this.getPackageName() + ".provider", imageFile);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                                startActivityForResult(intent, 1040);
                            }
                        }
                    } catch (ActivityNotFoundException e) {
                        cameraDialog.dismiss();
                    }
                    cameraDialog.dismiss();
                });
        chooserDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Gallery",
                (galleryDialog, which) -> {
                    String[] mimetypes = {"image/*", "application/pdf"};
                    Intent photoPickerIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    photoPickerIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    photoPickerIntent.setType("image/*|application/pdf");
                    photoPickerIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
                    photoPickerIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    startActivityForResult(photoPickerIntent, GALLERY_REQUEST_CODE);
                    galleryDialog.dismiss();
                });
        chooserDialog.show();
    }

    /**
     * Request code shared by the Gallery launch and the matching branch of onActivityResult.
     */
    private static final int GALLERY_REQUEST_CODE = 1030;

    /**
     * Reassigned to each row's image view while the list is built; the delete handlers do not use
     * it.
     */
    public ImageView mAttachment;

    @SuppressLint({"SetTextI18n", "NewApi"})
    public final void showAttachments(List<File> filename) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        ll_helpsupportinflate.removeAllViews();
        for (int i = 0; i < filename.size(); i++) {

            LayoutInflater ll = getLayoutInflater();
            View v = ll.inflate(R.layout.attachment_row, null);
            mAttachment = (ImageView) v.findViewById(R.id.imgAttached);
            final TextView tv = v.findViewById(R.id.tv);
            ImageView attM = v.findViewById(R.id.imgdeleteIcon);
            tv.setText(String.valueOf(i));
            attM.setVisibility(View.VISIBLE);

            // Rows of type "img" get a decoded thumbnail, with the no_image drawable when reading
            // fails. Every other type shows the no_doc drawable.
            if (attachmentType.get(i).trim().equals("img")) {
                Bitmap bitmap;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), Uri.fromFile(filename.get(i)));
                    if (bitmap == null) {
                        Uri uri = Uri.fromFile(filename.get(i));
                        if (uri.getAuthority() != null) {
                            InputStream mInputStream = null;
                            try {
                                mInputStream = getContentResolver().openInputStream(uri);
                                bitmap = BitmapFactory.decodeStream(mInputStream);
                                mAttachment.setImageBitmap(bitmap);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    mInputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } catch (NullPointerException ignored) {
                                }
                            }
                        }
                    }
                    mAttachment.setImageBitmap(bitmap);
                } catch (IOException e) {
                    mAttachment.setImageResource(R.drawable.no_image);
                }
            } else {
                mAttachment.setImageResource(R.drawable.no_doc);
            }

            attM.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        ll_helpsupportinflate.removeViewAt(Integer.parseInt(tv.getText().toString().trim()));
                        attachedFiles.remove(Integer.parseInt(tv.getText().toString()));
                        attachmentUris.remove(Integer.parseInt(tv.getText().toString()));
                        attachmentType.remove(Integer.parseInt(tv.getText().toString()));
                        // Removing by the same index is correct only because every add path copies
                        // attachedFiles into the shared list in the same order.
                        AppConstants.attachedFiles.remove(Integer.parseInt(tv.getText().toString()));
                        showAttachments(attachedFiles);

                    } catch (NullPointerException e) {
                        ll_helpsupportinflate.removeAllViews();
                    } catch (ArrayIndexOutOfBoundsException e) {
                        ll_helpsupportinflate.removeAllViews();
                    } catch (IndexOutOfBoundsException e) {
                        ll_helpsupportinflate.removeAllViews();
                    }
                }
            });
            ll_helpsupportinflate.addView(v);
        }
    }

    @OnClick(R.id.ll_registration)
    public void onRegistrationClick() {
        Intent mfIntent = new Intent(this, RegistrationActivity.class);
        mfIntent.putExtra("facility_id", getIntent().getIntExtra("facility_id", 0));
        startActivityForResult(mfIntent, 1000);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1991) {
            // The chooser opens once, when the camera is allowed: newer Android never grants the
            // storage permission.
            boolean cameraGranted = false;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    String permission = permissions[i];
                    boolean showRationale = androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                    if (showRationale) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        final AlertDialog rationaleDialog = builder.create();
                        rationaleDialog.setTitle("Alert");
                        rationaleDialog.setMessage("App needs all required permissions to run functionalities !!!");
                        rationaleDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Do not Allow", new AllPermissionsDeniedListener(this));
                        rationaleDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Allow", new AppointmentCameraRetryListener(this));
                        rationaleDialog.show();
                    }
                } else if (Manifest.permission.CAMERA.equals(permissions[i])) {
                    cameraGranted = true;
                }
            }
            if (cameraGranted) showAttachmentChooser();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        isScreenVisible = false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        isScreenVisible = true;
        if (pendingFeesReply != null) {
            Runnable reply = pendingFeesReply;
            pendingFeesReply = null;
            reply.run();
        }
        if (pendingUhidSave && refreshOnStart) {
            setupPatientSelection();
            refreshOnStart = false;
        }
        int notificationCount = PreferenceUtils.getInt(0, "notification_count");
        if (notificationCount > 0) {
            notification_count_text.setVisibility(View.VISIBLE);
            if (notificationCount < 100)
                notification_count_text.setText("" + notificationCount);
            else notification_count_text.setText("99+");
        } else notification_count_text.setVisibility(View.GONE);
    }

    @Override
    public final void onStop() {
        super.onStop();
        isScreenVisible = false;
    }
}
