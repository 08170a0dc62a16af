/*
 * Screen that lists the patient's appointment history and lets it be searched, refreshed and
 * cancelled. Each onResume checks the network and either fetches the history or shows an error
 * dialog. The fetch callback stores the full result in appointments and copies it into the
 * adapter's own list, which the search box then filters in place on every keystroke. isStarted is
 * true only between onStart and onStop or a state save, and each network callback checks it before
 * touching views or dialogs. Back handling opens LandingActivity when fromPhcPayment or
 * MyAppointmentDetailActivity.isFromList is set.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.MyApplication;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.AppointmentHistoryApi;
import com.lorvivio.qrgmitr.backend.patient.CancelAppointmentRequest;
import com.lorvivio.qrgmitr.models.patient.CancelAppointmentCallBack;
import com.lorvivio.qrgmitr.models.patient.MyAppointmentsModel;
import com.lorvivio.qrgmitr.models.patient.response.AppointmentHistoryData;
import com.lorvivio.qrgmitr.models.patient.response.AppointmentHistoryPojo;
import com.lorvivio.qrgmitr.models.patient.response.DashboardData;
import com.lorvivio.qrgmitr.ui.patient.adapters.AppointmentHistoryAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.ui.patient.fragments.LoginFragment;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class MyAppointmentActivity extends AppCompatActivity implements CancelAppointmentCallBack {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Bound by MyAppointmentActivity_ViewBinding, which also routes its clicks to
     * onBackButtonClick; the other views are looked up with findViewById.
     */
    @BindView(R.id.imgToolbarBack)
    ImageView imgToolbarBack;

    public TextView toolbarTitle;
    public EditText searchEdit;
    public TextView noRecordText;
    public RecyclerView appointmentsList;
    public AppointmentHistoryAdapter appointmentAdapter;
    public Unbinder unbinder;
    /**
     * Full, unfiltered result of the last successful fetch; the search filter reads from here,
     * never from the adapter's list.
     */
    public List<AppointmentHistoryData> appointments = new ArrayList<>();
    public FrameLayout notificationContainer;
    public TextView notificationCountView;
    /**
     * Guards the async callbacks below: responses that arrive after onStop or onSaveInstanceState
     * are dropped without touching the UI.
     */
    public boolean isStarted;
    /**
     * Read from the IsFromPhcPayment intent extra, false when absent; it selects the
     * LandingActivity branch of back navigation.
     */
    public boolean fromPhcPayment = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_appointments);
        toolbarTitle = findViewById(R.id.txtToolbarText);
        appointmentsList = findViewById(R.id.rv_my_appointment);
        noRecordText = findViewById(R.id.tv_no_record);
        searchEdit = findViewById(R.id.et_search);
        notificationCountView = findViewById(R.id.notification_count_text);
        notificationContainer = findViewById(R.id.imgToolbarNotification);
        // bind returns the Unbinder that onDestroy releases; it wires imgToolbarBack and its
        // debounced back listener.
        unbinder = ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        toolbarTitle.setText(R.string.screen_title_my_appointment);
        noRecordText.setVisibility(View.GONE);
        DashboardData data = new Gson().fromJson(PreferenceUtils.getString("dashboard_response", ""),
                DashboardData.class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(MyAppointmentActivity.this.getApplicationContext(),
                RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        appointmentsList.setLayoutManager(layoutManager);
        appointmentsList.setItemAnimator(new DefaultItemAnimator());
        List<MyAppointmentsModel> list = new ArrayList<>();
        new MyAppointmentsModel();
        appointmentAdapter = new AppointmentHistoryAdapter(this);
        appointmentsList.setAdapter(appointmentAdapter);
        fromPhcPayment = getIntent().getBooleanExtra("IsFromPhcPayment", false);
        notificationContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyAppointmentActivity.this, NotificationActivity.class));
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int replacedCount, int afterLength) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int beforeLength, int addedCount) {
                // Pattern.quote treats the typed text literally and (?i) ignores case, so typing
                // "card" matches "Cardiology Package" anywhere in a field; cleared text matches
                // everything, so emptying the box restores the full list.
                Pattern pattern = Pattern.compile("(?i)" + Pattern.quote(charSequence.toString()));
                ArrayList<AppointmentHistoryData> filteredList = new ArrayList<>();

                // An appointment is kept if any of five fields (doctor name, UHID, patient name,
                // appointment time, package name) contains the text; the scan starts again from
                // the full list on each keystroke.
                for (int j = 0; j < appointments.size(); j++) {
                    if (pattern.matcher(appointments.get(j).getDoctorName()).find()
                            || pattern.matcher(appointments.get(j).getUHID()).find()
                            || pattern.matcher(appointments.get(j).getPatientName()).find()
                            || pattern.matcher(appointments.get(j).getAppointmentOn()).find()
                            || pattern.matcher(appointments.get(j).getPackageName()).find()) {
                        filteredList.add(appointments.get(j));
                    }
                }
                // The adapter's list is cleared and refilled in place rather than replaced, so the
                // adapter keeps the same list object before notifyDataSetChanged redraws it.
                ArrayList<AppointmentHistoryData> adapterItems = appointmentAdapter.appointments;
                adapterItems.clear();
                adapterItems.addAll(filteredList);
                appointmentAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick(R.id.imgToolbarBack)
    public void onBackButtonClick() {
        // Same three-way rule as onBackPressed: either flag starts LandingActivity with
        // IsFromPhcPayment set to false, without finishing this screen; otherwise normal back
        // handling runs.
        if (fromPhcPayment){
            Intent i = new Intent(MyAppointmentActivity.this, LandingActivity.class);
            i.putExtra("IsFromPhcPayment",false);
            startActivity(i);
        }else if (MyAppointmentDetailActivity.isFromList) {
            Intent i = new Intent(MyAppointmentActivity.this, LandingActivity.class);
            i.putExtra("IsFromPhcPayment",false);
            startActivity(i);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        // Unbinds before super so the toolbar view drops its listener; calling unbind a second
        // time would throw from the binding.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Cleared here as well as in onStop, so callbacks that land after the state is saved
        // neither show dialogs nor update views.
        isStarted = false;
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        AppUtils.hideProgress();
    }

    @Override
    public final void onResume() {
        super.onResume();
        MyApplication application = (MyApplication) getApplication();

        // Runs on every resume, so the list refreshes each time the user returns to this screen;
        // without a connection only the error dialog appears and the old list stays.
        if (AppUtils.isNetworkAvailable(this)) {
            AppUtils.clearNetworkError(this);
            loadAppointments();
        } else {
            showInternetErrorDialog();
        }
    }

    public final void loadAppointments() {
        try {
            AppointmentHistoryApi.fetchAppointmentHistory(this, new AppointmentHistoryApi.AppointmentHistoryListener() {
                @Override
                public void onSuccess(AppointmentHistoryPojo historyPojo) {
                    if (isStarted) {
                        AppUtils.hideProgress();
                        // The full list is kept for the search filter; the adapter shows a copy.
                        appointments = historyPojo.getData() != null ? historyPojo.getData() : new ArrayList<>();
                        appointmentAdapter.appointments.clear();
                        appointmentAdapter.appointments.addAll(appointments);
                        appointmentAdapter.notifyDataSetChanged();
                        noRecordText.setText(R.string.no_records_found);
                        // Exactly one of the empty message and the list is visible, chosen by
                        // whether the fetched history is empty.
                        noRecordText.setVisibility(appointments.isEmpty() ? View.VISIBLE : View.GONE);
                        appointmentsList.setVisibility(appointments.isEmpty() ? View.GONE : View.VISIBLE);
                    }
                }

                @Override
                public void onError(String message) {
                    if (isStarted) {
                        AppUtils.hideProgress();
                        // On failure the error message takes the empty-text slot and the list is
                        // hidden; appointments keeps the previous result, so searching still
                        // filters it.
                        noRecordText.setVisibility(View.VISIBLE);
                        noRecordText.setText(message);
                        appointmentsList.setVisibility(View.GONE);
                    }
                }
            });
        } catch (final JSONException e) {
            e.printStackTrace();
            if (isStarted) {
                AppUtils.hideProgress();
                String message = getString(R.string.error_response);
                noRecordText.setVisibility(View.VISIBLE);
                noRecordText.setText(message);
                appointmentsList.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        isStarted = true;

        // Badge rule: zero or less hides it, 1 to 99 show the number, and 100 or more show "99+";
        // for example 7 shows "7" and 150 shows "99+".
        int notificationCount = PreferenceUtils.getInt(DEFAULT_VALUE, "notification_count");
        if (notificationCount > 0) {
            notificationCountView.setVisibility(View.VISIBLE);
            if (notificationCount < 100) {
                notificationCountView.setText(String.format("%s", notificationCount));
            } else {
                notificationCountView.setText("99+");
            }
        } else {
            notificationCountView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        isStarted = false;
    }

    public final void showInternetErrorDialog() {
        MyAlertDialog alertDialog = new MyAlertDialog();
        alertDialog.message = getString(R.string.error_internet_connection);
        alertDialog.buttonText = "Ok";
        // Shown under LoginFragment's class name as its tag; AppointmentDialogDismissListener only
        // closes it on either button.
        alertDialog.showDialog(getSupportFragmentManager(), LoginFragment.class.getName(),
                new AppointmentDialogDismissListener(alertDialog));
    }

    /**
     * General titled message dialog, used here for cancellation errors; its listener only
     * dismisses it.
     */
    public final void showMessageDialog(String message, String title) {
        MyAlertDialog alertDialog = new MyAlertDialog();
        alertDialog.message = message;
        alertDialog.buttonText = getString(R.string.ok);
        alertDialog.title = title;
        alertDialog.showDialog(getSupportFragmentManager(), MyAppointmentActivity.class.getName(),
                new AppointmentHistoryDialogDismissListener(alertDialog));
    }

    /**
     * Called through CancelAppointmentCallBack with the appointment details and the OTP dialog
     * that asked for it; each outcome that runs while started hides the progress and dismisses
     * otpAlert, and title is reused for the result dialog.
     */
    @Override
    public final void cancelAppointmentApi(String appointmentNO, String doctorID, String date, String time, final OTPAlert otpAlert, final String title) {
        try {
            CancelAppointmentRequest.cancelAppointment(this, appointmentNO, doctorID, date, time, new CancelAppointmentRequest.CancelAppointmentCallback() {
                @Override
                public void onSuccess() {
                    if (isStarted) {
                        otpAlert.dismiss();
                        AppUtils.hideProgress();
                        String message = getString(R.string.appointment_cancelled);
                        MyAlertDialog alertDialog = new MyAlertDialog();
                        alertDialog.message = message;
                        alertDialog.buttonText = getString(R.string.ok);
                        alertDialog.title = title;
                        // The confirmation uses MyAppointmentDialogListener with this activity,
                        // unlike the plain dismiss listeners used by the other dialogs here.
                        alertDialog.showDialog(getSupportFragmentManager(), MyAppointmentActivity.class.getName(), new MyAppointmentDialogListener(MyAppointmentActivity.this, alertDialog));
                    }
                }

                @Override
                public void onError(String error) {
                    if (isStarted) {
                        AppUtils.hideProgress();
                        showMessageDialog(error , title);
                        otpAlert.dismiss();
                    }
                }
            });
        } catch (JSONException e) {
            // A JSONException while building the request closes the OTP dialog with no message
            // shown.
            e.printStackTrace();
            if (isStarted) {
                AppUtils.hideProgress();
                otpAlert.dismiss();
            }
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppUtils.hideProgress();
        // Only request code 12 triggers a refresh. Clearing the search first fires onTextChanged,
        // which refills the adapter from the current appointments before the new fetch replaces
        // them.
        if (requestCode == 12) {
            searchEdit.setText("");
            if (AppUtils.isNetworkAvailable(this)) {
                AppUtils.clearNetworkError(this);
                loadAppointments();
            } else {
                showInternetErrorDialog();
            }
        }
    }

    @Override
    public final void onBackPressed() {

        // Mirrors onBackButtonClick, so the toolbar arrow and the system back key behave the same.
        if (fromPhcPayment) {
            Intent i = new Intent(this, LandingActivity.class);
            i.putExtra("IsFromPhcPayment", false);
            startActivity(i);
        } else if (MyAppointmentDetailActivity.isFromList) {
            Intent i = new Intent(this, LandingActivity.class);
            i.putExtra("IsFromPhcPayment", false);
            startActivity(i);
        } else {
            super.onBackPressed();
        }
    }
}
