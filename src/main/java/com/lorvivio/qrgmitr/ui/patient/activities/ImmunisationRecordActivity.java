/*
 * Lets a user request a one-time code for a UHID and then open that UHID's immunisation chart.
 * onCreate reads the stored entry user type and login response to choose between a typed UHID and
 * a spinner of the account's UHIDs. The Get OTP and View Details buttons, wired by
 * ImmunisationRecordActivity_ViewBinding, read the chosen UHID, validate the input and call
 * requestOTP, verifyOTP or loadImmunisationRecords. When isGuest is false the chart loads
 * directly; otherwise a 4-character code must be verified first. The isStarted flag, kept by the
 * lifecycle methods, gates the result and failure handlers in this class.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.lorvivio.qrgmitr.MyApplication;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.ImmunizationChartApi;
import com.lorvivio.qrgmitr.backend.patient.OtpApi;
import com.lorvivio.qrgmitr.models.patient.response.ImmunizationPojo;
import com.lorvivio.qrgmitr.models.patient.response.LoginPojo;
import com.lorvivio.qrgmitr.ui.patient.adapters.DashboardAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;

import java.util.ArrayList;

public class ImmunisationRecordActivity extends AppCompatActivity
{
    public static final int DEFAULT_VALUE=0;
    public TextView toolbarTitle;
    @BindView(R.id.imgToolbarBack)
    ImageView imgToolbarBack;
    @BindView(R.id.btn_get_otp)
    Button btn_get_otp;
    @BindView(R.id.btn_view_details)
    Button btn_view_details;
    public EditText  uhidInput,otpInput;
    /**
     * True from onStart or onRestart until onStop or onSaveInstanceState; the result and failure
     * handlers check it before hiding progress or showing a dialog, so callbacks that arrive while
     * the activity is stopped touch no UI.
     */
    public boolean isStarted;
    /**
     * isGuest routes View Details through code verification instead of a direct chart load;
     * hasUhidList makes both button handlers read the UHID from selectedUhid instead of uhidInput.
     */
    public boolean isGuest, hasUhidList;
    public TextView notificationCountText;
    public FrameLayout notificationLayout;
    /**
     * Holds the UHID last read by either button handler; the guest branch of onCreate resets it to
     * an empty string.
     */
    public String uhid;
    public LinearLayout enterOtpLayout, spinnerUhidLayout;
    public LinearLayout uhidLayout;
    public Unbinder unbinder;
    public ConstraintLayout parentLayout;
    public Spinner uhidSpinner;
    /**
     * One-element holder, so the reference stays final while slot 0 can change; both button
     * handlers read slot 0 when hasUhidList is true, and a null or empty value there shows
     * select_uhid.
     */
    public final String[] selectedUhid = new String[1];
    /**
     * Reset to false at the start of every Get OTP click; while true, onRestart re-enables View
     * Details for guests.
     */
    public boolean otpRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or each lookup would return null.
        setContentView(R.layout.activity_immunisation);
        toolbarTitle = findViewById(R.id.txtToolbarText);
        uhidInput = findViewById(R.id.et_uhid);
        otpInput = findViewById(R.id.et_enter_otp);
        parentLayout = findViewById(R.id.ll_parent);
        TextView notification = findViewById(R.id.notification_count_text);
        notificationCountText = notification;
        notificationLayout = findViewById(R.id.imgToolbarNotification);
        enterOtpLayout = findViewById(R.id.ll_enter_otp);
        spinnerUhidLayout = findViewById(R.id.ll_spinner_uhid);
        uhidSpinner = findViewById(R.id.spinner_uhid);
        uhidLayout = findViewById(R.id.ll_uhid);
        // Keeps the soft keyboard hidden when the window opens, even though the guest branch below
        // requests focus on uhidInput.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Binding must follow setContentView, because the binding looks up required views in the
        // inflated layout and fails if they are missing.
        unbinder = ButterKnife.bind(this);
        // btn_view_details is only assigned by the bind above, so this must come after it; View
        // Details stays off until onRestart enables it.
        btn_view_details.setEnabled(false);
        // Entry user type 1 takes the account branch; any other value reaches the final else and
        // is treated as a guest.
        if (PreferenceUtils.getInt(DEFAULT_VALUE, "entry user type") == 1)
        {
            isGuest = false;
            // The login response is stored as JSON in preferences; only the first data entry's
            // UHIDs are used below.
            LoginPojo loginPojo = new Gson().fromJson(PreferenceUtils.getString("LoginResponse", ""),
                    LoginPojo.class);
            if (loginPojo.getData() != null && loginPojo.getData().size() > 0)
            {
                int uhidSize = loginPojo.getData().get(0).getUHIDs().size();
                // With no UHIDs on the account the user types one, but isGuest stays false, so
                // View Details later loads the chart without a code.
                if (uhidSize == 0)
                {
                    uhidLayout.setVisibility(View.VISIBLE);
                    spinnerUhidLayout.setVisibility(View.GONE);
                } else if (uhidSize >= 1)
                {
                    uhidLayout.setVisibility(View.GONE);
                    spinnerUhidLayout.setVisibility(View.VISIBLE);
                    // The spinner position saved in preferences is applied before the listener is
                    // attached; the listener also receives it along with the list and the parsed
                    // login.
                    int selectedPosition = PreferenceUtils.getInt(DEFAULT_VALUE,
                            "selected_uhid_position");
                    ArrayList<String> uhidList = new ArrayList<>();
                    uhidList.clear();
                    for (int i = 0; i < loginPojo.getData().get(0).getUHIDs().size(); i++)
                    {
                        String uhidWithName = loginPojo.getData().get(0).getUHIDs().get(i).getuHID() + " - "
                                + loginPojo.getData().get(0).getUHIDs().get(i).getName();
                        uhidList.add(uhidWithName);
                    }
                    // OTHERS is always appended last, after rows formatted as UHID, " - ", name;
                    // two account UHIDs give three rows, with OTHERS at index 2.
                    uhidList.add("OTHERS");
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.spinner_row, uhidList);
                    uhidSpinner.setAdapter(dataAdapter);
                    uhidSpinner.setSelection(selectedPosition);
                    hasUhidList = true;
                    uhidSpinner.setOnItemSelectedListener(new ImmunisationUhidSpinnerListener(this, uhidList,
                            loginPojo, selectedPosition));
                }
            } else
            {
                // A stored login with no data entries is handled like a guest: a typed UHID, no
                // spinner, and code verification required.
                uhidLayout.setVisibility(View.VISIBLE);
                spinnerUhidLayout.setVisibility(View.GONE);
                hasUhidList = false;
                isGuest = true;
            }
        } else
        {
            // Guests start with an empty UHID field that holds focus and an empty uhid value.
            uhidLayout.setVisibility(View.VISIBLE);
            spinnerUhidLayout.setVisibility(View.GONE);
            hasUhidList = false;
            uhid = "";
            uhidInput.getText()
                     .clear();
            uhidInput.requestFocus();
            isGuest = true;
        }
        // The user type is read again at click time: type 1 opens NotificationActivity, any other
        // value shows the guest ping dialog with guest_ping_msg, whose result goes to
        // ImmunisationOtpListener.
        notificationLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (PreferenceUtils.getInt(DEFAULT_VALUE, "entry user type") == 1)
                {
                    Intent intent = new Intent(ImmunisationRecordActivity.this, NotificationActivity.class);
                    startActivity(intent);
                } else
                {
                    OTPAlert otpAlert = new OTPAlert();
                    otpAlert.hint = getString(R.string.guest_ping_msg);
                    otpAlert.showPingGuest(getSupportFragmentManager(), DashboardAdapter.class.getName(),
                            new ImmunisationOtpListener(ImmunisationRecordActivity.this, otpAlert));
                }
            }
        });
        toolbarTitle.setText(R.string.immunisation_record);
    }

    @Override
    public void onDestroy()
    {
        // Unbind runs before super to clear the bound fields and click listeners; a second unbind
        // would throw, so this must run only once.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        // Hides any progress left from a request whose handler ran while isStarted was false,
        // since those handlers skip hiding it.
        AppUtils.hideProgress();
        isStarted = true;
        // On return, View Details is enabled for non-guests, and for guests only when otpRequested
        // has been set since the last Get OTP click.
        if (otpRequested || !isGuest)
        {
            btn_view_details.setEnabled(true);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MyApplication myApplication = (MyApplication) getApplication();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Marks the activity as stopped once state is saved, so later callbacks skip progress and
        // dialogs.
        isStarted = false;
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        isStarted = true;
        // Badge: a count of 0 or less hides it, 7 shows "7", 99 shows "99", and 100 or more shows
        // "99+".
        int counter = PreferenceUtils.getInt(DEFAULT_VALUE, "notification_count");
        if (counter > 0)
        {
            notificationCountText.setVisibility(View.VISIBLE);
            if (counter < 100)
            {
                notificationCountText.setText(counter + "");
            } else
            {
                notificationCountText.setText("99+");
            }
        } else notificationCountText.setVisibility(View.GONE);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        isStarted = false;
    }

    @OnClick(R.id.imgToolbarBack)
    public void onBackButtonClick()
    {
        // Performs the platform back handling; reached through BackButtonClickListener's debounced
        // click.
        super.onBackPressed();

    }

    @OnClick(R.id.btn_get_otp)
    public void getOtpBtnClick()
    {
        // Reset before any validation, so a rejected or failed request leaves the flag false.
        otpRequested = false;
        // Spinner users take slot 0 of selectedUhid; others use the trimmed text of uhidInput.
        if (hasUhidList)
        {
            uhid = selectedUhid[0];
        } else
        {
            uhid = androidx.core.os.InlineHelpers.trimmedText(uhidInput);
        }
        // Checks run in order: network, then a non-empty UHID, then exactly 9 characters. A
        // 9-character UHID shows progress and reaches requestOTP; an 8-character one only shows
        // invalid_uhid.
        if (AppUtils.isNetworkConnected(this))
        {
            if (!org.apache.commons.lang3.StringUtils.isEmpty(uhid))
            {
                if (uhid.length() == 9)
                {
                    AppUtils.showProgress(this);
                    requestOTP(uhid);
                } else
                {
                    Snackbar.make(parentLayout, getString(R.string.invalid_uhid), Snackbar.LENGTH_LONG)
                            .show();
                }
            } else
            {
                // The empty-UHID message depends on the input mode: select_uhid for the spinner,
                // enter_uhid for the text field.
                if (hasUhidList)
                {
                    Snackbar.make(parentLayout, getString(R.string.select_uhid), Snackbar.LENGTH_LONG)
                            .show();
                } else
                {
                    Snackbar.make(parentLayout, getString(R.string.enter_uhid), Snackbar.LENGTH_LONG)
                            .show();
                }
            }
        } else
        {
            showNoInternetDialog();
        }
        // The code field is cleared on every path, including failed validation, so any earlier
        // code must be typed again.
        otpInput.getText()
                .clear();
    }

    @OnClick(R.id.btn_view_details)
    public void onViewDetailButtonClick()
    {
        // The code and UHID are read the same way as in getOtpBtnClick, so both buttons see the
        // same UHID source.
        String otp = androidx.core.os.InlineHelpers.trimmedText(otpInput);
        if (hasUhidList)
        {
            uhid = selectedUhid[0];
        } else
        {
            uhid = androidx.core.os.InlineHelpers.trimmedText(uhidInput);
        }
        // Guests go through verifyOTP; everyone else loads the chart directly after a network
        // check.
        if (isGuest)
        {
            if (!org.apache.commons.lang3.StringUtils.isEmpty(uhid))
            {
                if (!org.apache.commons.lang3.StringUtils.isEmpty(otp))
                {
                    // Only the length is checked: "1234" passes, while "123" or "12345" shows
                    // enter_valid_otp.
                    if (otp.length() == 4)
                    {
                        AppUtils.showProgress(this);
                        verifyOTP(otp, uhid);
                    } else
                    {
                        Snackbar.make(parentLayout, getString(R.string.enter_valid_otp), Snackbar.LENGTH_LONG)
                                .show();
                    }
                } else
                {
                    Snackbar.make(parentLayout, getString(R.string.enter_otp), Snackbar.LENGTH_LONG)
                            .show();
                }
            } else
            {
                if (hasUhidList)
                {
                    Snackbar.make(parentLayout, getString(R.string.select_uhid), Snackbar.LENGTH_LONG)
                            .show();
                } else
                {
                    Snackbar.make(parentLayout, getString(R.string.enter_uhid), Snackbar.LENGTH_LONG)
                            .show();
                }
            }
        } else
        {
            // Non-guests need a connection and a non-empty UHID; the length rule used for Get OTP
            // is not applied here.
            if (AppUtils.isNetworkConnected(this))
            {
                if (!org.apache.commons.lang3.StringUtils.isEmpty(uhid))
                {
                    AppUtils.showProgress(this);
                    loadImmunisationRecords(uhid);
                } else
                {
                    if (hasUhidList)
                    {
                        Snackbar.make(parentLayout, getString(R.string.select_uhid), Snackbar.LENGTH_LONG)
                                .show();
                    } else
                    {
                        Snackbar.make(parentLayout, getString(R.string.enter_uhid), Snackbar.LENGTH_LONG)
                                .show();
                    }
                }
            } else
            {
                showNoInternetDialog();
            }
        }
    }

    private void requestOTP(String uhid)
    {
        try {
            // The stored mobile number and the OTPRequired flag are passed with the UHID; an empty
            // string fills the remaining text argument.
            String mobile = PreferenceUtils.getString("mobile_no", "");
            boolean isOtpRequiredForImmunisation = PreferenceUtils.getBoolean("OTPRequired");

            // ImmunisationOtpCallback keeps the otp code that verifyOtp sends back and enables
            // View Details.
            OtpApi.requestOtp(105, this, new ImmunisationOtpCallback(this), mobile, uhid, "", isOtpRequiredForImmunisation);

        }catch(Exception exception){
            // An exception while starting the request hides the progress shown by getOtpBtnClick,
            // only while started, and shows no message.
            if (isStarted) {
                AppUtils.hideProgress();
            }
        }
    }

    private void verifyOTP(String otp, String uhid)
    {
        try {
            boolean isOTPRequiredForImmunisation = PreferenceUtils.getBoolean("OTPRequired");

            // A verified code loads the chart (ImmunisationCallback).
            OtpApi.verifyOtp(105, this, new ImmunisationCallback(this), otp, "", uhid,
                    isOTPRequiredForImmunisation);

        }catch(Exception exception){

            // A failure to start verification hides progress and shows error_request_failed; both
            // are skipped while the activity is stopped.
            if (isStarted)
            {
                AppUtils.hideProgress();
                showMessageDialog(getString(R.string.error_request_failed));
            }

        }
    }

    public void loadImmunisationRecords(String uhid)
    {
        try
        {
            // The facility id is read with -1 as the first argument and sent as text, so a stored
            // 12 is sent as "12".
            int facilityId = PreferenceUtils.getInt(-1, "facility_id");
            ImmunizationChartApi.getImmunizationChart(this, uhid,facilityId+"", new ImmunizationChartApi.ImmunizationChartListener() {
                @Override
                public void onSuccess(ImmunizationPojo immunizationPojo) {

                    // Like onError, this does nothing unless isStarted is true.
                    if (!isStarted)
                    {
                        return;
                    }
                    AppUtils.hideProgress();

                    // Only the first data entry is used: a non-empty URL is opened through
                    // AppUtils.openUrl, otherwise its message is shown; an empty list shows
                    // immunization_no_record.
                    if (immunizationPojo.getData().size() > 0)
                    {
                        if (!org.apache.commons.lang3.StringUtils.isEmpty(immunizationPojo.getData().
                                get(0).getUrl()))
                        {
                            AppUtils.openUrl(ImmunisationRecordActivity.this, immunizationPojo.getData()
                                    .get(0).getUrl());

                        } else
                        {
                            showMessageDialog(immunizationPojo.getData()
                                    .get(0)
                                    .getMessage());
                        }

                    } else
                    {

                        showMessageDialog(getString(R.string.immunization_no_record));
                    }
                    // After any handled result both text fields are cleared and View Details is
                    // turned off, so a further view needs onRestart to enable it again.
                    uhidInput.getText()
                            .clear();
                    otpInput.getText()
                            .clear();
                    btn_view_details.setEnabled(false);
                }

                @Override
                public void onError(String errorMessage) {
                    // Errors are shown in the message dialog only while started; otherwise
                    // onRestart later hides the progress.
                    if (isStarted) {
                        AppUtils.hideProgress();
                        showMessageDialog(errorMessage);
                    }
                }
            });
        } catch (JSONException jsonException)
        {
            // A JSONException from building the request is logged and, while started, only hides
            // progress without a dialog.
            jsonException.printStackTrace();
            if (isStarted)
            {
                AppUtils.hideProgress();
            }
        }
    }


    public void showNoInternetDialog()
    {
        // Shows a single-button Ok dialog with error_internet_connection; NoInternetDialogCallback
        // dismisses it on either button.
        MyAlertDialog myAlertDialog = new MyAlertDialog();
        myAlertDialog.message = getString(R.string.error_internet_connection);
        myAlertDialog.buttonText = "Ok";
        myAlertDialog.showDialog(getSupportFragmentManager(), RegistrationActivity.class.getName(), new NoInternetDialogCallback(myAlertDialog));
    }

    public void showMessageDialog(String msg)
    {
        // Same dialog as showNoInternetDialog with the caller's text, tagged with
        // RegistrationActivity's class name; MessageDialogCallback dismisses it.
        MyAlertDialog myAlertDialog = new MyAlertDialog();
        myAlertDialog.message = msg;
        myAlertDialog.buttonText = "Ok";
        myAlertDialog.showDialog(getSupportFragmentManager(), RegistrationActivity.class.getName(), new MessageDialogCallback(myAlertDialog));
    }
}
