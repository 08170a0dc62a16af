/*
 * Shows a searchable list of doctors. On creation the activity finds its views and attaches a
 * KnowDoctorAdapter to the recycler. If the network is available it shows progress and requests
 * doctors from DoctorsApi with a KnowYourDoctorCallback; otherwise it shows a no-connection
 * dialog. Typing in the search box rebuilds the adapter's list from doctorList, which holds the
 * full set the filter reads from. The isStarted flag guards the error views in loadDoctors, and
 * onRestart retries loading while dataLoaded is false.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvivio.qrgmitr.MyApplication;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.DoctorsApi;
import com.lorvivio.qrgmitr.models.patient.response.DoctorListData;
import com.lorvivio.qrgmitr.ui.patient.adapters.DashboardAdapter;
import com.lorvivio.qrgmitr.ui.patient.adapters.KnowDoctorAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.ui.patient.fragments.LoginFragment;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.regex.Pattern;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.WindowManager;

public class KnowYourDoctorActivity extends AppCompatActivity {

    /**
     * Set by ButterKnife.bind in onCreate, not by findViewById, and set back to null when
     * onDestroy unbinds.
     */
    @BindView(R.id.imgToolbarBack)
    ImageView imgToolbarBack;
    public TextView toolbarTitle;
    public RecyclerView doctorsRecyclerView;
    public EditText searchEditText;
    public FrameLayout notificationContainer;
    public TextView pageHintText;
    public TextView notificationCountText;

    /**
     * Its doctors list is what the recycler displays, and the search filter replaces that list's
     * contents in place.
     */
    public KnowDoctorAdapter doctorAdapter;
    public Unbinder unbinder;
    /**
     * Holds the full, unfiltered set of doctors that the search reads from; elements are cast to
     * DoctorListData when read, so only those objects may be added.
     */
    public final ArrayList doctorList = new ArrayList<>();
    /**
     * Checked by onRestart: while it is false, coming back to the activity retries loadDoctors.
     */
    public boolean dataLoaded = false;

    /**
     * True only from onStart until onStop or onSaveInstanceState, so the error path in loadDoctors
     * changes views only while the activity is started.
     */
    public boolean isStarted;
    /**
     * Zero is used as the preference default, the loop start and the request argument; in onStart
     * it is passed as a visibility, where 0 equals View.VISIBLE.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_know_your_doctor);
        toolbarTitle = (TextView) findViewById(R.id.txtToolbarText);
        doctorsRecyclerView = (RecyclerView) findViewById(R.id.rv_doctors);
        searchEditText = (EditText) findViewById(R.id.et_search);
        pageHintText = (TextView) findViewById(R.id.select_hosp_page_hint);
        notificationCountText = (TextView) findViewById(R.id.notification_count_text);
        notificationContainer = (FrameLayout) findViewById(R.id.imgToolbarNotification);
        // Binding runs after setContentView so the back image exists, and onDestroy releases the
        // returned Unbinder.
        unbinder = ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        toolbarTitle.setText(R.string.screen_title_know_your_doctor);
        doctorAdapter = new KnowDoctorAdapter(this);
        androidx.core.os.InlineHelpers.setLinearLayout(LinearLayoutManager.VERTICAL, doctorsRecyclerView);
        doctorsRecyclerView.setAdapter(doctorAdapter);
        if (AppUtils.isNetworkAvailable(this)) {
            AppUtils.showProgress(this);
            loadDoctors();
        } else {
            showNoConnectionDialog();
        }
        notificationContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // If the "entry user type" preference equals 1, NotificationActivity opens; any
                // other value, including the default 0 when unset, shows the guest OTP prompt
                // instead.
                if (PreferenceUtils.getInt(DEFAULT_VALUE, "entry user type") == 1) {
                    startActivity(new Intent(KnowYourDoctorActivity.this, NotificationActivity.class));
                    return;
                }
                OTPAlert otpAlert = new OTPAlert();
                otpAlert.hint = getString(R.string.guest_ping_msg);
                otpAlert.showPingGuest(KnowYourDoctorActivity.this.getSupportFragmentManager(), DashboardAdapter.class.getName(), new KnowYourDoctorOtpListener(KnowYourDoctorActivity.this, otpAlert));
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
            }

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int replaceStart, int replacedCount, int addedCount) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int changeStart, int removedCount, int insertedCount) {
                // Case-insensitive filter over name, designation and specialisation
                ArrayList arrayList = new ArrayList();
                // Pattern.quote makes the typed text match literally, so input such as "C++" or
                // "." is not read as a regex, and (?i) ignores case; for example, "card" finds
                // "Cardiology". An empty query matches every doctor, which restores the full list.
                Pattern compile = Pattern.compile("(?i)" + Pattern.quote(charSequence.toString()));
                for (int index = DEFAULT_VALUE; index < doctorList.size(); index++) {
                    if (compile.matcher(((DoctorListData) doctorList.get(index)).getDoctorName()).find() || compile.matcher(((DoctorListData) doctorList.get(index)).getDesignation()).find() || compile.matcher(((DoctorListData) doctorList.get(index)).getSpecialisationName()).find()) {
                        arrayList.add((DoctorListData) doctorList.get(index));
                    }
                }
                KnowDoctorAdapter adapter = KnowYourDoctorActivity.this.doctorAdapter;
                ArrayList items = adapter.doctors;
                // Clearing and refilling the adapter's own list and then calling
                // notifyDataSetChanged redraws the recycler; doctorList itself is not changed.
                items.clear();
                items.addAll(arrayList);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.imgToolbarBack})
    public void onBackButtonClick() {
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    public final void loadDoctors() {
        try {
            // Only an exception thrown while issuing the request is caught here; the request's
            // results are delivered to KnowYourDoctorCallback.
            DoctorsApi.getDoctorsByHospital(this, DEFAULT_VALUE, false, new KnowYourDoctorCallback(this));
        } catch (Exception e) {
            // When the activity is started, progress is hidden and the hint text shows the
            // request-failed message in place of the list.
            if (isStarted) {
                AppUtils.hideProgress();
                String string = getString(R.string.error_request_failed);
                pageHintText.setVisibility(View.VISIBLE);
                pageHintText.setText(string);
                KnowYourDoctorActivity.this.doctorsRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    public final void showNoConnectionDialog() {
        final MyAlertDialog myAlertDialog = new MyAlertDialog();
        myAlertDialog.message = getString(R.string.error_internet_connection);
        myAlertDialog.buttonText = "Ok";
        // Both buttons only dismiss the dialog; it offers no retry.
        myAlertDialog.showDialog(getSupportFragmentManager(), LoginFragment.class.getName(), new MyAlertDialog.DialogCallback() {
            @Override
            public final void onNegativeClick() {
                myAlertDialog.dismiss();
            }

            @Override
            public final void onPositiveClick() {
                myAlertDialog.dismiss();
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((MyApplication) getApplication()).getClass();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Clearing the flag here keeps the error path in loadDoctors from changing views once
        // state has been saved.
        this.isStarted = false;
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Hides any progress left over from before the stop, then reloads only while dataLoaded is
        // still false.
        AppUtils.hideProgress();
        if (!dataLoaded) {
            if (AppUtils.isNetworkAvailable(this)) {
                AppUtils.showProgress(this);
                loadDoctors();
                return;
            }
            showNoConnectionDialog();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.isStarted = true;
        // The stored count is read on every start, so the badge shows the latest value.
        int notificationCount = PreferenceUtils.getInt(DEFAULT_VALUE, "notification_count");
        if (notificationCount > 0) {
            notificationCountText.setVisibility(DEFAULT_VALUE);
            // Badge shows the exact count below 100, otherwise "99+"
            if (notificationCount < 100) {
                // For example, a count of 5 is passed with an empty suffix, while a count of 150
                // falls to the else branch and shows "99+".
                androidx.constraintlayout.core.JsonBadgeHelpers.setCountText(notificationCount, "", notificationCountText);
            } else {
                notificationCountText.setText("99+");
            }
        } else {
            notificationCountText.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.isStarted = false;
    }
}
