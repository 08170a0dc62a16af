/*
 * Shows active hospitals from HospitalListApi in a spinner and lists the chosen hospital's doctors
 * in a RecyclerView through DoctorListAdapter. The search box rebuilds the adapter's list from
 * allDoctors on every change, so allDoctors must keep the full list while the adapter holds only
 * the filtered view. isActive goes up in onStart and down in both onSaveInstanceState and onStop.
 * onRestart retries the hospital load while hospitalsLoaded is still false.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.HospitalListApi;
import com.lorvivio.qrgmitr.models.patient.response.DoctorListData;
import com.lorvivio.qrgmitr.ui.patient.adapters.DashboardAdapter;
import com.lorvivio.qrgmitr.ui.patient.adapters.DoctorListAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.regex.Pattern;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Picks a hospital, lists its doctors for booking (BookAppointmentSpinnerListener,
 * BookAppointmentDoctorCallback) and filters them from the search box. Callbacks touch the views
 * only while isActive is true.
 */
public class BookAppointmentActivity extends AppCompatActivity {
    /**
     * Not private and not looked up by findViewById, because the ButterKnife binding assigns it.
     */
    ImageView imgToolbarBack;
    public TextView toolbarTitle;
    public TextView notificationCountText;
    public FrameLayout notificationButton;
    public Spinner hospitalSpinner;
    public EditText searchInput;
    public RecyclerView doctorListView;
    /**
     * The hint shown while no hospital is picked or the hospital has no doctors.
     */
    public TextView hospitalHintView;
    public DoctorListAdapter doctorAdapter;
    public Unbinder unbinder;
    /**
     * Also cleared in onSaveInstanceState, since fragment transactions such as showing a dialog
     * throw once state is saved, and onStop may come later.
     */
    public boolean isActive;
    /**
     * Read here only in onRestart. While it is false, returning to the screen requests the
     * hospitals again.
     */
    public boolean hospitalsLoaded;
    public boolean doctorsLoaded;
    /**
     * Spinner labels, the placeholder first; doctorBuffer holds the facility ids without it.
     */
    public final ArrayList<String> hospitalNames = new ArrayList<>();
    public final ArrayList<Integer> doctorBuffer = new ArrayList<>();
    /**
     * The full doctor list that the search filters. Only the adapter's list is replaced, so
     * deleting search text brings filtered-out doctors back.
     */
    public final ArrayList<DoctorListData> allDoctors = new ArrayList<>();
    public String selectedHospitalId;
    public int selectedIndex;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_book_appointment);
        toolbarTitle = findViewById(R.id.txtToolbarText);
        notificationCountText = findViewById(R.id.notification_count_text);
        notificationButton = findViewById(R.id.imgToolbarNotification);
        hospitalSpinner = findViewById(R.id.spHospital);
        searchInput = findViewById(R.id.et_search);
        doctorListView = findViewById(R.id.rv_doctors);
        hospitalHintView = findViewById(R.id.select_hosp_page_hint);
        // Binds imgToolbarBack and onBackImageClick (BookAppointmentActivity_ViewBinding).
        unbinder = ButterKnife.bind(this);
        toolbarTitle.setText(R.string.book_appointment);
        doctorAdapter = new DoctorListAdapter(this);
        androidx.core.os.InlineHelpers.setLinearLayout(LinearLayoutManager.VERTICAL, doctorListView);
        doctorListView.setAdapter(doctorAdapter);
        loadHospitals();
        notificationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Entry user type 1 opens notifications. Any other value, including the 0
                // fallback, gets the guest prompt with a BookAppointmentOtpListener.
                if (PreferenceUtils.getInt(0, "entry user type") == 1) {
                    startActivity(new Intent(BookAppointmentActivity.this, NotificationActivity.class));
                } else {
                    OTPAlert otpAlert = new OTPAlert();
                    otpAlert.hint = getString(R.string.guest_ping_msg);
                    otpAlert.showPingGuest(getSupportFragmentManager(), DashboardAdapter.class.getName(), new BookAppointmentOtpListener(BookAppointmentActivity.this, otpAlert));
                }
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
            }

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int replaceStart, int replacedCount, int addedCount) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int changeStart, int removedCount, int insertedCount) {
                // Case-insensitive filter over name, designation and specialisation.
                Pattern pattern = Pattern.compile("(?i)" + Pattern.quote(charSequence.toString()));
                // Pattern.quote makes characters such as '.' or '(' match literally. Empty text
                // matches every doctor, so clearing the box restores the full list. For example,
                // "card" finds a specialisation "Cardiology".
                ArrayList<DoctorListData> matches = new ArrayList<>();
                for (DoctorListData doctor : allDoctors) {
                    // String.valueOf turns a null field into the text "null" instead of throwing,
                    // so doctors with missing fields are still checked.
                    if (pattern.matcher(String.valueOf(doctor.getDoctorName())).find() || pattern.matcher(String.valueOf(doctor.getDesignation())).find()
                            || pattern.matcher(String.valueOf(doctor.getSpecialisationName())).find()) {
                        matches.add(doctor);
                    }
                }
                // The matches are collected before the adapter's list is cleared, then a single
                // notifyDataSetChanged redraws it.
                doctorAdapter.doctors.clear();
                doctorAdapter.doctors.addAll(matches);
                doctorAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Loads the active hospitals into the spinner (BookAppointmentHospitalCallback).
     */
    public final void loadHospitals() {
        // Offline, only the message dialog appears and no progress is shown. An exception while
        // starting the request hides the progress with no message.
        if (AppUtils.isNetworkAvailable(this)) {
            AppUtils.showProgress(this);
            try {
                HospitalListApi.fetchActiveHospitals("1", this, new BookAppointmentHospitalCallback(this));
            } catch (Exception e) {
                AppUtils.hideProgress();
            }
        } else {
            showMessage(getString(R.string.error_internet_connection));
        }
    }

    /**
     * The dialog uses BookAppointmentDialogListener and never closes the screen.
     */
    public final void showMessage(String message) {
        MyAlertDialog dialog = new MyAlertDialog();
        dialog.message = message;
        dialog.buttonText = "Ok";
        dialog.showDialog(getSupportFragmentManager(), BookAppointmentActivity.class.getName(), new BookAppointmentDialogListener(dialog));
    }

    /**
     * Calls super.onBackPressed directly, which skips any onBackPressed override in this class.
     */
    public void onBackImageClick() {
        super.onBackPressed();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Hides any progress left showing when the screen stopped. loadHospitals shows it again if
        // it retries.
        AppUtils.hideProgress();
        if (!hospitalsLoaded) loadHospitals();
    }

    @Override
    public final void onStart() {
        super.onStart();
        isActive = true;
        int count = PreferenceUtils.getInt(0, "notification_count");
        if (count > 0) {
            notificationCountText.setVisibility(View.VISIBLE);
            // Same badge rule as elsewhere: 99 shows "99", and 100 or more shows "99+".
            notificationCountText.setText(count < 100 ? count + "" : "99+");
        } else {
            notificationCountText.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        isActive = false;
    }

    @Override
    public final void onStop() {
        super.onStop();
        isActive = false;
    }

    @Override
    public final void onDestroy() {
        // Released before super.onDestroy, so the binding drops its view references while the
        // activity is being torn down.
        unbinder.unbind();
        super.onDestroy();
    }
}
