/*
 * Collects the patient for a preventive check-up slot that arrives in intent extras, then books
 * it. The UHID comes either from a spinner of the login's UHIDs or from a typed field. The typed
 * field is looked up once it has nine characters, which fills in the name, a masked phone and the
 * email. Confirming checks the fields in order, requests the package fee and opens the payment
 * summary with the booking fields; a successful payment result is returned to the caller and this
 * screen finishes. UHID and fee replies that arrive while the screen is stopped are parked in
 * pendingReply and replayed on the next onStart, which also refreshes the notification badge.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.DoctorFeesRequester;
import com.lorvivio.qrgmitr.backend.patient.UhidDetailApi;
import com.lorvivio.qrgmitr.models.patient.BookAnApptReqFieldModel;
import com.lorvivio.qrgmitr.models.patient.DoctorHeaderDataModel;
import com.lorvivio.qrgmitr.models.patient.response.GetDoctorFeesPojo;
import com.lorvivio.qrgmitr.models.patient.response.LoginPojo;
import com.lorvivio.qrgmitr.models.patient.response.UhidDetailPojo;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.CircularRoundImage;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;
import com.lorvivio.qrgmitr.utils.UriPathResolver;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Patient details of a preventive health check-up booking, opened by PhcAppointmentActivity with
 * the chosen slot. The patient is one of the login's UHIDs or a typed UHID; confirming looks up
 * the package fee and opens PhcPaymentSummaryActivity, whose payment result is handed back.
 */
public class PreventAppointmentDetails extends AppCompatActivity {

    /**
     * True between onStart and onStop.
     */
    public static boolean isActive;

    public TextView txtToolbarText, notification_count_text, tv_doctor, tv_appointment_time, txtAttachmentCount, txtInstructions;
    public LinearLayout ll_uhid, ll_spinner_uhid, attachment_section, ll_attachment_text, ll_helpsupportinflate;
    public Spinner spinner_uhid;
    public EditText et_uhid, et_name, et_phone, et_email;
    public RelativeLayout rr_parent;
    public CircularRoundImage iv_round;
    public FrameLayout imgToolbarNotification;
    public Button btn_confirm;
    public FrameLayout frameAttachments;
    public CheckBox chInstractions;

    /**
     * True while the UHID comes from the spinner, whose choice is kept in selectedUhidHolder[0].
     */
    public boolean hasUhidSelection;
    public final String[] selectedUhidHolder = new String[1];
    /**
     * email tracks the field's live text. mobile and invoiceMobile hold the unmasked number from
     * the UHID lookup and uhidAge holds its age, so these stay empty until a lookup succeeds.
     */
    public String selectedUhid = "", uhidAge = "", email = "", mobile = "", invoiceMobile = "";
    /**
     * Both permissions are requested together, and the file picker opens only once each of them is
     * granted.
     */
    public final String[] cameraPermissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * A UHID or fee reply that came while the screen was stopped, handed on when it starts again.
     */
    public Runnable pendingReply;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prevent_appointment_details);
        ButterKnife.bind(this);

        // The same title extra labels both the toolbar and the package line, and date_to_show is
        // used only for display; the booking itself sends date_to_pass.
        txtToolbarText.setText(getIntent().getStringExtra("title"));
        tv_doctor.setText(getIntent().getStringExtra("title"));
        tv_appointment_time.setText(getIntent().getStringExtra("date_to_show"));
        // A missing or failing icon falls back to the preventive placeholder image, which also
        // shows while loading.
        Glide.with(this).load("https://patientapp.clinic.example/Files/Icon/" + getIntent().getStringExtra("icon"))
                .error(R.mipmap.preventive_holder_image).placeholder(R.mipmap.preventive_holder_image).into(iv_round);
        // Instructions open through openDocument, so like the terms they need a connection.
        txtInstructions.setOnClickListener(view -> openDocument(AppConstants.phcInstructionsUrl, "Instructions"));
        imgToolbarNotification.setOnClickListener(view -> {
            // Entry user type 1 opens notifications; any other value, including the default 0,
            // gets the guest prompt instead.
            if (PreferenceUtils.getInt(0, "entry user type") == 1) {
                startActivity(new Intent(this, NotificationActivity.class));
            } else {
                OTPAlert alert = new OTPAlert();
                alert.hint = getString(R.string.guest_ping_msg);
                // Guests get the ping prompt carrying the guest message rather than the
                // notification list.
                alert.showPingGuest(getSupportFragmentManager(), PreventAppointmentDetails.class.getName(),
                        new PreventAppointmentOtpListener(this, alert));
            }
        });
        et_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps email in step with every edit, including the setText made by a UHID
                // lookup, so confirmation checks what the field shows.
                email = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // A typed UHID is looked up as soon as it has its 9 characters.
        et_uhid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an exact length of nine starts a lookup, the same length
                // onConfirmButtonClick requires. This also fires when onActivityResult sets a
                // nine-character registration id, and again on any later edit that lands on nine
                // characters.
                if (s.length() == 9) {
                    if (AppUtils.isNetworkAvailable(PreventAppointmentDetails.this)) {
                        // The progress shown here is hidden by whichever lookup callback answers,
                        // or by the catch in fetchUhidDetails.
                        AppUtils.showProgress(PreventAppointmentDetails.this);
                        fetchUhidDetails(s.toString());
                    } else {
                        showNoInternetDialog();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        setupPatientSelection();
    }

    /**
     * A logged-in user picks one of the login's UHIDs, with "others" last for a typed UHID; anyone
     * else types the UHID.
     */
    public final void setupPatientSelection() {
        // An absent LoginResponse preference parses from an empty string to null and falls through
        // to the typed-UHID branch.
        LoginPojo pojo = new Gson().fromJson(PreferenceUtils.getString("LoginResponse", ""), LoginPojo.class);
        if (PreferenceUtils.getInt(0, "entry user type") == 1 && pojo != null && pojo.getData() != null
                && pojo.getData().size() > 0 && pojo.getData().get(0).getUHIDs().size() > 0) {
            ll_uhid.setVisibility(View.GONE);
            ll_spinner_uhid.setVisibility(View.VISIBLE);
            ArrayList<String> uhids = new ArrayList<>();
            for (int i = 0; i < pojo.getData().get(0).getUHIDs().size(); i++) {
                uhids.add(pojo.getData().get(0).getUHIDs().get(i).getuHID());
            }
            // Others is appended last so the login's UHIDs keep their indexes.
            uhids.add(getString(R.string.others));
            int position = PreferenceUtils.getInt(0, "selected_uhid_position");
            // A stored index on "others" or past it is reset to the first UHID. With two UHIDs the
            // list has three entries, so a stored 2 becomes 0 while a stored 1 is kept.
            if (position >= uhids.size() - 1) {
                position = 0;
            }
            spinner_uhid.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_row, uhids));
            hasUhidSelection = true;
            spinner_uhid.setOnItemSelectedListener(new LoginUhidSpinnerListener(this, uhids, pojo, position));
            spinner_uhid.setSelection(position);
        } else {
            ll_uhid.setVisibility(View.VISIBLE);
            ll_spinner_uhid.setVisibility(View.GONE);
            hasUhidSelection = false;
        }
    }

    public final void fetchUhidDetails(String uhid) {
        try {
            // A request that can't be built throws JSONException before any callback runs, so only
            // the catch hides the progress then.
            UhidDetailApi.requestUhidDetails(this, uhid, new UhidDetailApi.UhidDetailListener() {
                @Override
                public void showDetails(UhidDetailPojo response) {
                    // While stopped, the reply is wrapped in pendingReply; onStart later calls
                    // this same method again with isActive true.
                    if (isActive) {
                        AppUtils.hideProgress();
                        if (response.getData() != null && response.getData().size() > 0) {
                            // Only the first record is used. The phone field shows the masked
                            // number, while mobile and invoiceMobile keep it in full for the
                            // booking.
                            et_name.setText(response.getData().get(0).getName());
                            et_phone.setText(maskPhone(response.getData().get(0).getMobileNumber()));
                            et_email.setText(response.getData().get(0).getEmailId());
                            mobile = invoiceMobile = response.getData().get(0).getMobileNumber();
                            email = response.getData().get(0).getEmailId();
                            uhidAge = response.getData().get(0).getAge();
                            // Name and phone are locked to the looked-up values; email stays
                            // editable.
                            et_name.setEnabled(false);
                            et_phone.setEnabled(false);
                        } else {
                            // With no record, the fields and the stored values stay as they were.
                            Toast.makeText(PreventAppointmentDetails.this, getString(R.string.no_user_found), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        pendingReply = () -> showDetails(response);
                    }
                }

                @Override
                public void showError(String message) {
                    if (isActive) {
                        AppUtils.hideProgress();
                        // A lookup error leaves the fields unchanged and shows the message in a
                        // dialog.
                        showMessageDialog(message);
                    } else {
                        pendingReply = () -> showError(message);
                    }
                }
            });
        } catch (org.json.JSONException e) {
            e.printStackTrace();
            AppUtils.hideProgress();
        }
    }

    /**
     * Keeps the last four characters and stars the rest: "9876543210" becomes "******3210".
     */
    public final String maskPhone(String number) {
        // Null or fewer than four characters comes back unchanged, and exactly four characters
        // gives no stars: "3210" stays "3210".
        if (number == null || number.length() < 4) {
            return number;
        }
        StringBuilder mask = new StringBuilder();
        for (int i = 0; i < number.length() - 4; i++) {
            mask.append('*');
        }
        return mask + number.substring(number.length() - 4);
    }

    public void onConfirmButtonClick() {
        // The UHID is read at click time from whichever source is shown: the spinner choice or the
        // trimmed typed text.
        selectedUhid = hasUhidSelection ? selectedUhidHolder[0] : et_uhid.getText().toString().trim();
        Pattern emailPattern = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}", Pattern.CASE_INSENSITIVE);
        // Checks run in this order and only the first failure is reported: UHID present, nine
        // characters, name, instructions accepted, then email.
        if (org.apache.commons.lang3.StringUtils.isEmpty(selectedUhid)) {
            Snackbar.make(rr_parent, R.string.enter_uhid_otherwise_register_msg, Snackbar.LENGTH_LONG).show();
        } else if (selectedUhid.length() != 9) {
            Snackbar.make(rr_parent, R.string.invalid_uhid, Snackbar.LENGTH_LONG).show();
        } else if (org.apache.commons.lang3.StringUtils.isEmpty(et_name.getText().toString().trim())) {
            Snackbar.make(rr_parent, R.string.enter_name, Snackbar.LENGTH_LONG).show();
        } else if (!chInstractions.isChecked()) {
            Snackbar.make(rr_parent, "Please accept the instructions", Snackbar.LENGTH_LONG).show();
        } else if (org.apache.commons.lang3.StringUtils.isEmpty(email)) {
            // Without an email the user confirms first; closing the prompt books.
            OTPAlert alert = new OTPAlert();
            alert.title = getIntent().getStringExtra("hospital_name");
            alert.hint = getString(R.string.email_confirmation);
            alert.showPingGuest(getSupportFragmentManager(), PreventAppointmentDetails.class.getName(),
                    new PreventAppointmentOtpVerifier(this, alert));
        } else if (!emailPattern.matcher(email).find()) {
            Snackbar.make(rr_parent, R.string.invalid_email, Snackbar.LENGTH_LONG).show();
        } else {
            bookAppointment(selectedUhid);
        }
    }

    /**
     * Books for the given UHID: the package fee is looked up, then the payment screen opens.
     */
    public final void bookAppointment(String uhid) {
        // Stored here so that submitAppointment and openPaymentSummary, which read the field, use
        // this UHID whoever made the call.
        selectedUhid = uhid;
        if (AppUtils.isNetworkAvailable(this)) {
            // The loader is hidden by the fee callbacks or by the catch in submitAppointment.
            AppUtils.showLoader(this);
            submitAppointment();
        } else {
            showNoInternetDialog();
        }
    }

    public final void submitAppointment() {
        try {
            // The doctor id comes from preferences and the facility id from the extras, each
            // defaulting to 0 and sent as a string; the slot fields and the package id come from
            // the intent.
            DoctorFeesRequester.requestDoctorFees(this, "" + PreferenceUtils.getInt(0, "phc_docter_id"),
                    "" + getIntent().getIntExtra("facility_id", 0), selectedUhid, "0",
                    getIntent().getStringExtra("time_slot"), getIntent().getStringExtra("time_slot_id"),
                    getIntent().getStringExtra("date_to_pass"), getIntent().getIntExtra("pkId", 0), new DoctorFeesRequester.DoctorFeesCallback() {
                        @Override
                        public void onSuccess(GetDoctorFeesPojo fees) {
                            // Deferred through pendingReply like the UHID lookup, so
                            // openPaymentSummary runs only while the screen is started.
                            if (isActive) {
                                AppUtils.hideLoader();
                                if (fees.getData() != null && fees.getData().size() > 0) {
                                    openPaymentSummary(fees);
                                } else {
                                    // An empty fee list stops the booking here.
                                    showMessageDialog("Fees not found for this package");
                                }
                            } else {
                                pendingReply = () -> onSuccess(fees);
                            }
                        }

                        @Override
                        public void onError(String message) {
                            if (isActive) {
                                AppUtils.hideLoader();
                                showMessageDialog(message);
                            } else {
                                pendingReply = () -> onError(message);
                            }
                        }
                    });
        } catch (org.json.JSONException e) {
            e.printStackTrace();
            AppUtils.hideLoader();
            // A request that can't be built hides the loader and shows the generic error-response
            // message.
            showMessageDialog(getString(R.string.error_response));
        }
    }

    /**
     * Package bookings pass the package id where doctor bookings pass the speciality id.
     */
    public final void openPaymentSummary(GetDoctorFeesPojo fees) {
        Intent intent = new Intent(this, PhcPaymentSummaryActivity.class);
        intent.putExtra("module_type", 1101);
        // invoiceMobile is the unmasked number from the lookup and stays empty when no UHID was
        // looked up; email is the field's current text.
        intent.putExtra("book_an_appointment_request_model", new BookAnApptReqFieldModel(
                "" + PreferenceUtils.getInt(0, "phc_docter_id"), "" + getIntent().getIntExtra("facility_id", 0),
                selectedUhid, getIntent().getStringExtra("date_to_pass"), getIntent().getStringExtra("time_slot"),
                getIntent().getStringExtra("time_slot_id"), getIntent().getStringExtra("time_slot_interval"),
                getIntent().getStringExtra("reschedule_time_slot"), getIntent().getStringExtra("reschedule_time_slot_id"),
                getIntent().getStringExtra("reschedule_time_slot_interval"), "0", "0", "0",
                getString(R.string.appointment), et_name.getText().toString().trim(), email, invoiceMobile,
                getIntent().getStringExtra("hospital_name"), "" + getIntent().getIntExtra("pkId", 0), uhidAge));
        intent.putExtra("doctor_header_data", new DoctorHeaderDataModel(
                "https://patientapp.clinic.example/Files/Icon/" + getIntent().getStringExtra("icon"),
                getIntent().getStringExtra("title"), getIntent().getStringExtra("date_to_show")));
        // The fee entries are passed on as the list of services to pay.
        intent.putParcelableArrayListExtra("services_to_pay_list", (ArrayList) fees.getData());
        // Request code 12 is matched in onActivityResult, which passes the payment result back.
        startActivityForResult(intent, 12);
    }

    public void onAttachmentClick() {
        // The first missing permission asks for both at once under code 1991 and returns; the
        // picker below is reached only when each is granted.
        for (String permission : cameraPermissions) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, cameraPermissions, 1991);
                return;
            }
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any MIME type is accepted; code 101 routes the pick to onActivityResult.
        intent.setType("*/*");
        startActivityForResult(intent, 101);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 1991) {
            return;
        }
        // Any single denial shows the alert and stops. When all are granted, onAttachmentClick
        // runs again and its checks now pass. An empty result array skips the loop and re-enters
        // it as well, so the permissions are checked and requested again.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                alertDialog.setTitle("Alert");
                alertDialog.setMessage("App needs camera permissions to run functionalities !!!");
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Do not Allow", new DoNotAllowListener(this));
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Allow", new PreventAppointmentCallPermissionListener(this));
                alertDialog.show();
                return;
            }
        }
        onAttachmentClick();
    }

    public void onRegistrationClick() {
        Intent intent = new Intent(this, RegistrationActivity.class);
        intent.putExtra("facility_id", getIntent().getIntExtra("facility_id", 0));
        // Code 1000 brings the new registration id back into onActivityResult.
        startActivityForResult(intent, 1000);
    }

    public void onTermsClick() {
        openDocument(AppConstants.termsAndConditionsUrl, "Terms & Conditions");
    }

    public final void openDocument(String url, String title) {
        // Instructions and terms both open through here, and only with a connection.
        if (AppUtils.isNetworkAvailable(this)) {
            Intent intent = new Intent(this, TermsAndConditionActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            startActivity(intent);
        } else {
            showNoInternetDialog();
        }
    }

    public void onBackButtonClick() {
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12 && resultCode == RESULT_OK) {
            // The payment result goes back to the slot screen.
            setResult(RESULT_OK, data);
            // Finishing here returns the result just set to the activity that opened this screen.
            finish();
        } else if (requestCode == 1000 && resultCode == RESULT_OK && data != null) {
            // A new registration is booked as a typed UHID.
            hasUhidSelection = false;
            ll_uhid.setVisibility(View.VISIBLE);
            ll_spinner_uhid.setVisibility(View.GONE);
            et_uhid.setText(data.getStringExtra("registration_id_tag"));
        } else if (requestCode == 101 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // A picked content URI is copied into a file of the app's own.
            String path = UriPathResolver.getPath(this, data.getData());
            // When UriPathResolver gives no path, no File is made and nothing is added.
            File file = path == null ? null : new File(path);
            // The shared attachedFiles list skips a file whose path is already in it, since File
            // equality compares paths.
            if (file != null && !AppConstants.attachedFiles.contains(file)) {
                AppConstants.attachedFiles.add(file);
            }
            // The count shows the list size after each pick, even when nothing was added.
            txtAttachmentCount.setVisibility(View.VISIBLE);
            txtAttachmentCount.setText("" + AppConstants.attachedFiles.size());
        }
    }

    public final void showMessageDialog(String message) {
        MyAlertDialog dialog = new MyAlertDialog();
        // Titled with the hospital name, whereas the no-internet dialog below has no title.
        dialog.title = getIntent().getStringExtra("hospital_name");
        dialog.message = message;
        dialog.buttonText = getString(R.string.ok);
        dialog.showDialog(getSupportFragmentManager(), PreventAppointmentDetails.class.getName(), new DismissAlertListener(dialog));
    }

    public final void showNoInternetDialog() {
        MyAlertDialog dialog = new MyAlertDialog();
        dialog.message = getString(R.string.error_internet_connection);
        dialog.buttonText = getString(R.string.ok);
        dialog.showDialog(getSupportFragmentManager(), PreventAppointmentDetails.class.getName(), new NoInternetDialogListener(dialog));
    }

    @Override
    public void onStart() {
        super.onStart();
        // isActive must be set before the replay, or the replayed callback would see a stopped
        // screen and park itself again.
        isActive = true;
        if (pendingReply != null) {
            // Cleared before running so the parked reply is handled once.
            Runnable reply = pendingReply;
            pendingReply = null;
            reply.run();
        }
        int count = PreferenceUtils.getInt(0, "notification_count");
        notification_count_text.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // A count of 7 shows "7", 100 or more shows "99+", and zero hides the badge.
        notification_count_text.setText(count < 100 ? "" + count : "99+");
    }

    @Override
    public void onStop() {
        super.onStop();
        // From here on, UHID and fee replies are parked in pendingReply instead of touching the
        // views.
        isActive = false;
    }
}
