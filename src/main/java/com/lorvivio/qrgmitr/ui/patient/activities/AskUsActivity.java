/*
 * Collects a mobile number and a question, checks them, and posts them with the stored facility id
 * through AskUsApi, handing the reply to an AskUsCallback. Every error and result message goes
 * through showMessage, which picks a dialog listener that either only dismisses or also finishes
 * the screen. The toolbar badge is refreshed from preferences on each onStart, and the bell opens
 * notifications for entry user type 1 and a guest prompt otherwise.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.AskUsApi;
import com.lorvivio.qrgmitr.ui.patient.adapters.DashboardAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;

/**
 * Sends a question with a mobile number to the hospital chosen at login (adduserquestions).
 * AskUsResponseHandler reports the result here while isRunning is true.
 */
public class AskUsActivity extends AppCompatActivity {
    /**
     * Used as the fallback for every PreferenceUtils.getInt read here. An unset facility_id is
     * therefore sent as "0", and an unset entry user type reads as 0, which takes the guest
     * branch.
     */
    public static final int DEFAULT_VALUE = 0;
    public EditText mobileNumberInput;
    public EditText queryInput;
    public TextView toolbarTitle;
    public TextView notificationCountText;
    public FrameLayout notificationButton;
    /**
     * True between onStart and onStop.
     */
    public boolean isRunning;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_us);
        toolbarTitle = findViewById(R.id.txtToolbarText);
        notificationCountText = findViewById(R.id.notification_count_text);
        notificationButton = findViewById(R.id.imgToolbarNotification);
        mobileNumberInput = findViewById(R.id.et_mobile);
        queryInput = findViewById(R.id.edit_query);
        Button submitButton = findViewById(R.id.btn_submit);
        findViewById(R.id.imgToolbarBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onBackPressed();
            }
        });
        toolbarTitle.setText("Ask Us");
        // Prefills the number saved under mobile_no, or leaves the field empty when none is
        // stored. The user can still edit it before submitting.
        mobileNumberInput.setText(PreferenceUtils.getString("mobile_no", ""));

        notificationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Only entry user type 1 opens notifications; anyone else gets the guest prompt.
                if (PreferenceUtils.getInt(DEFAULT_VALUE, "entry user type") == 1) {
                    startActivity(new Intent(AskUsActivity.this, NotificationActivity.class));
                } else {
                    OTPAlert otpAlert = new OTPAlert();
                    otpAlert.hint = getString(R.string.guest_ping_msg);
                    otpAlert.showPingGuest(getSupportFragmentManager(), DashboardAdapter.class.getName(), new AskUsOtpListener(AskUsActivity.this, otpAlert));
                }
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                submitQuestion();
            }
        });
    }

    /**
     * Needs a 10 digit mobile number and a question, and a connection.
     */
    public final void submitQuestion() {
        // Checks run in a fixed order and only the first failure is reported: length, then an
        // empty query, then connectivity. The request goes out only when all three pass.
        String mobileNumber = androidx.core.os.InlineHelpers.trimmedText(mobileNumberInput);
        String query = androidx.core.os.InlineHelpers.trimmedText(queryInput);
        // The rule is on length alone. For example, "9876543210" passes, while "98765 43210" has
        // 11 characters and gets the toast.
        if (mobileNumber.length() != 10) {
            Toast.makeText(this, "Please enter a valid mobile number", Toast.LENGTH_SHORT).show();
        } else if (query.isEmpty()) {
            Toast.makeText(this, "Please enter your query", Toast.LENGTH_SHORT).show();
        } else if (!AppUtils.isNetworkAvailable(this)) {
            showMessage(getString(R.string.error_internet_connection), false);
        } else {
            try {
                // The facility id is sent as text via + "". A JSONException raised while building
                // the request shows the request-failed dialog and leaves the screen open.
                AskUsApi.submitUserQuestion(this, mobileNumber, query,
                        PreferenceUtils.getInt(DEFAULT_VALUE, "facility_id") + "", new AskUsCallback(this));
            } catch (JSONException e) {
                showMessage(getString(R.string.error_request_failed), false);
            }
        }
    }

    /**
     * Shows message in a dialog; with closeScreen the screen finishes when it is confirmed.
     */
    public final void showMessage(String message, boolean closeScreen) {
        MyAlertDialog dialog = new MyAlertDialog();
        dialog.message = message;
        dialog.buttonText = "Ok";
        // The new AskUsCallback only carries this activity. AskUsDialogListener reads its activity
        // field and finishes it on the button, while DismissDialogListener only closes the dialog.
        dialog.showDialog(getSupportFragmentManager(), AskUsActivity.class.getName(),
                closeScreen ? new AskUsDialogListener(new AskUsCallback(this), dialog) : new DismissDialogListener(dialog));
    }

    @Override
    public final void onStart() {
        super.onStart();
        isRunning = true;
        // The count is reread on every start, so changes made on other screens show on return.
        // Values 1 to 99 are shown as-is, so 42 shows "42" and 150 shows "99+". Zero or a negative
        // value hides the badge.
        int count = PreferenceUtils.getInt(DEFAULT_VALUE, "notification_count");
        if (count > 0) {
            notificationCountText.setVisibility(View.VISIBLE);
            notificationCountText.setText(count < 100 ? count + "" : "99+");
        } else
            notificationCountText.setVisibility(View.GONE);
    }

    @Override
    public final void onStop() {
        super.onStop();
        isRunning = false;
    }
}
