/*
 * Lists medical specialities with their doctors, for either the know-your-doctor or the
 * book-appointment flow chosen by the is_from extra. onCreate requests the active hospitals
 * through HospitalListApi with a SpecialityListener. populateHospitals fills the hospital spinner
 * from a HospitalListPojo and hands selections to SpecialityItemSelectedListener, and
 * showSpecialities pushes a list into NewSpecialityAdapter. The search box filters the
 * specialities field into the adapter's list, and onStart resets the screen unless a returned
 * activity result asks it to keep its state. isStarted is cleared on stop and on state saving, and
 * showSpecialities and the failure paths check it before touching the UI.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.HospitalListApi;
import com.lorvivio.qrgmitr.models.patient.response.DoctorListData;
import com.lorvivio.qrgmitr.models.patient.response.Hospital;
import com.lorvivio.qrgmitr.models.patient.response.HospitalListPojo;
import com.lorvivio.qrgmitr.models.patient.response.SpecializationData;
import com.lorvivio.qrgmitr.ui.patient.adapters.NewSpecialityAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.ui.patient.fragments.LoginFragment;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import androidx.recyclerview.widget.LinearLayoutManager;

public class SpecialityActivity extends AppCompatActivity {

    /**
     * Spinner position of the placeholder row; selectedHospitalPosition returns to this value on
     * destroy.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Unfiltered list the search filter reads from; each search refills the adapter's list, not
     * this one.
     */
    public final ArrayList specialities = new ArrayList<>();
    /**
     * Spinner labels; index 0 is always the select-hospital placeholder, so hospital names start
     * at index 1.
     */
    public final ArrayList<String> hospitalNames = new ArrayList<>();
    /**
     * Facility ids with no placeholder: the id for spinner position p sits at index p - 1.
     */
    public final ArrayList<Integer> hospitalIds = new ArrayList<>();
    @BindView(R.id.imgToolbarBack)
    ImageView imgToolbarBack;
    /**
     * True from onStart until onStop or state saving.
     */
    public boolean isStarted;
    /**
     * When true, an empty or null list in showSpecialities shows the no-records message; onCreate
     * starts it as false.
     */
    public boolean showEmptyState;
    public RecyclerView specialityRecyclerView;
    public Unbinder unbinder;
    /**
     * Set by onActivityResult so that the next onStart keeps the search text and lists; that
     * onStart clears it again.
     */
    public boolean resultReturned = false;
    public Spinner hospitalSpinner;
    public TextView hospitalHintText;
    public TextView toolbarTitle, notificationCountText;
    public FrameLayout notificationLayout;
    public EditText searchEditText;
    public LinearLayout hospitalLayout;
    public String fromScreen;
    public String searchQuery = "";
    public HospitalListPojo hospitalListResponse;
    /**
     * Handed to the adapter with each list update. onStart rebuilds the spinner only while this
     * equals DEFAULT_VALUE.
     */
    public int selectedHospitalPosition = DEFAULT_VALUE;
    public NewSpecialityAdapter specialityAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speciality);

        specialityRecyclerView = findViewById(R.id.rv_speciality);
        hospitalSpinner = findViewById(R.id.spHospital);
        toolbarTitle = findViewById(R.id.txtToolbarText);
        notificationCountText = findViewById(R.id.notification_count_text);
        notificationLayout = findViewById(R.id.imgToolbarNotification);
        hospitalHintText = findViewById(R.id.select_hosp_page_hint);
        searchEditText = findViewById(R.id.et_search);
        hospitalLayout = findViewById(R.id.ll_hospital);
        // Keeps the soft keyboard closed when the screen opens, even though the screen has a
        // search field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        unbinder = ButterKnife.bind(this);
        showEmptyState = false;
        // is_from must be present: the equalsIgnoreCase calls below and in onStart dereference it.
        fromScreen = getIntent().getStringExtra("is_from");

        specialityAdapter = new NewSpecialityAdapter(this);
        androidx.core.os.InlineHelpers.setLinearLayout(LinearLayoutManager.VERTICAL, specialityRecyclerView);
        specialityRecyclerView.setAdapter(specialityAdapter);

        // The placeholder is added before any hospital data arrives; populateHospitals adds it
        // again after clearing the list.
        hospitalNames.add(getString(R.string.select_hospital));

        // Progress is shown before the request and is hidden again only while the activity is
        // started, if the call throws. An is_from value other than the two flows only shows a
        // toast.
        if (AppUtils.isNetworkAvailable(this)) {
            AppUtils.showProgress(this);
            if (fromScreen.equalsIgnoreCase("for_speciality")) {
                hospitalLayout.setVisibility(View.VISIBLE);
                toolbarTitle.setText(getString(R.string.screen_title_know_your_doctor));
                try {
                    // Both flows make the same request for active hospitals and differ only in the
                    // toolbar title.
                    HospitalListApi.fetchActiveHospitals("1", this, new SpecialityListener(this));
                } catch (Exception e) {
                    e.getMessage();
                    if (isStarted) {
                        AppUtils.hideProgress();
                    }
                }
            } else if (fromScreen.equalsIgnoreCase("for_appointment")) {
                hospitalLayout.setVisibility(View.VISIBLE);
                toolbarTitle.setText(getString(R.string.book_appointment));
                try {
                    HospitalListApi.fetchActiveHospitals("1", this, new SpecialityListener(this));
                } catch (Exception e) {
                    e.getMessage();
                    if (isStarted) {
                        AppUtils.hideProgress();
                    }
                }
            } else {
                Toast.makeText(this, "Some Error Occurred", Toast.LENGTH_LONG).show();
            }
        } else {
            showNetworkError();
        }

        // A stored entry user type of 1 opens notifications for a result with request code 13, and
        // the return sets resultReturned; any other value shows the guest ping alert with
        // SpecialityOtpListener.
        notificationLayout.setOnClickListener(view -> {
            if (PreferenceUtils.getInt(DEFAULT_VALUE, "entry user type") == 1) {
                startActivityForResult(new Intent(SpecialityActivity.this, NotificationActivity.class), 13);
            } else {
                OTPAlert alert = new OTPAlert();
                alert.hint = getString(R.string.guest_ping_msg);
                alert.showPingGuest(getSupportFragmentManager(), SpecialityActivity.class.getName(),
                        new SpecialityOtpListener(this, alert));
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilt on each keystroke from the full specialities list, so deleting
                // characters widens the results again.
                ArrayList filteredSpecialities = new ArrayList<>();
                // Search text is matched literally, ignoring case
                Pattern pattern = Pattern.compile("(?i)" + Pattern.quote(s.toString()));
                // A speciality whose name matches is kept whole with all its doctors. An empty
                // query matches every name, so clearing the box restores the full list.
                for (int i = 0; i < specialities.size(); i++) {
                    Matcher matcher = pattern.matcher(((SpecializationData) specialities.get(i)).getSpecialisationName());
                    if (matcher.find()) {
                        filteredSpecialities.add(specialities.get(i));
                    } else {
                        // Otherwise only its matching doctors are kept: typing part of one
                        // doctor's name yields a copy of the speciality with the same id, name and
                        // url that holds just that doctor.
                        ArrayList<DoctorListData> doctors = new ArrayList<>();
                        for (int j = 0; j < ((SpecializationData) specialities.get(i)).getDoctorList().size(); j++) {
                            Matcher docMatcher = pattern.matcher((((SpecializationData) specialities.get(i)).getDoctorList().get(j)).getDoctorName());
                            if (docMatcher.find()) {
                                doctors.add(((SpecializationData) specialities.get(i)).getDoctorList().get(j));
                            }
                        }
                        // A speciality with neither a name match nor any doctor match is dropped.
                        if (doctors.size() > 0) {
                            filteredSpecialities.add(new SpecializationData(
                                    (((SpecializationData) specialities.get(i)).getSpecialisationId()),
                                    (((SpecializationData) specialities.get(i)).getSpecialisationName()),
                                    (((SpecializationData) specialities.get(i)).getSpecialisationUrl()),
                                    doctors));
                        }
                    }
                }
                // The adapter's own list is cleared and refilled in place, then
                // notifyDataSetChanged redraws it.
                ArrayList dataList = specialityAdapter.specialityList;
                dataList.clear();
                dataList.addAll(filteredSpecialities);
                specialityAdapter.isFrom = fromScreen;
                specialityAdapter.selectedHospitalPosition = selectedHospitalPosition;
                specialityAdapter.searchQuery = searchQuery;
                // Every row from index 0 to size - 1 gets the state TRUE.
                for (int i = 0; i < dataList.size(); i++) {
                    specialityAdapter.itemStates.put(i, Boolean.TRUE);
                }
                specialityAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned result, not only request code 13, marks that the next onStart should keep
        // the current state.
        super.onActivityResult(requestCode, resultCode, data);
        resultReturned = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // After the ButterKnife views are unbound, the hospital position goes back to the
        // placeholder value.
        selectedHospitalPosition = DEFAULT_VALUE;
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // With isStarted cleared once state is saved, later showSpecialities calls and failure
        // paths skip UI work.
        isStarted = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same reset for the one-argument overload.
        isStarted = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        isStarted = false;
        // A progress indicator left up by a pending request is hidden when the screen stops.
        AppUtils.hideProgress();
    }

    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;
        // Normal start: the search text is cleared and, in the speciality flow, the full list is
        // shown again.
        if (!resultReturned) {
            searchEditText.getText().clear();
            // In either mode the spinner is rebuilt only while no hospital is picked and the
            // hospital list has arrived.
            if (selectedHospitalPosition == DEFAULT_VALUE && (fromScreen.equalsIgnoreCase("for_appointment") || fromScreen.equalsIgnoreCase("for_speciality"))) {
                // hospitalListResponse is still null until a hospital response is stored, and the
                // spinner is then left as it is.
                if (hospitalListResponse != null) {
                    populateHospitals(hospitalListResponse);
                }
            }
            if (fromScreen.equalsIgnoreCase("for_speciality")) {
                // Since isStarted is true here, this changes the list only if specialities is
                // non-empty or showEmptyState is set.
                showSpecialities(specialities);
            }
        } else {
            // Coming back from a result keeps the current search and lists this once, and the flag
            // is cleared for the next start.
            resultReturned = false;
        }
        int notifCount = PreferenceUtils.getInt(0, "notification_count");
        // Counts from 1 to 99 are shown as the number, and 150, for example, shows as 99+. Zero or
        // less hides the badge.
        if (notifCount > 0) {
            notificationCountText.setVisibility(View.VISIBLE);
            if (notifCount < 100) {
                notificationCountText.setText(notifCount + "");
            } else {
                notificationCountText.setText("99+");
            }
        } else {
            notificationCountText.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds both hospital lists from the first data entry of the response and installs a new
     * spinner adapter and listener. A null or empty data list leaves only the placeholder in
     * hospitalNames and leaves the spinner untouched.
     */
    public void populateHospitals(HospitalListPojo response) {
        hospitalNames.clear();
        hospitalIds.clear();
        hospitalNames.add(getString(R.string.select_hospital));

        if (response.getData() != null && response.getData().size() > 0) {
            List<Hospital> hospitals = response.getData().get(0).getHospitals();
            int defaultPosition = 0;
            for (int i = 0; i < hospitals.size(); i++) {
                hospitalNames.add(hospitals.get(i).getFacilityName());
                hospitalIds.add(hospitals.get(i).getFacilityId());
                // Preselects the hospital whose id matches the stored facility_id. With no match
                // the spinner stays on the placeholder, and with several matches the last one
                // wins.
                if (PreferenceUtils.getInt(-1, "facility_id")
                        == hospitals.get(i).getFacilityId()) {
                    // Offset by one for the placeholder: a match at i = 2 selects spinner position
                    // 3.
                    defaultPosition = i + 1;
                }
            }

            ArrayAdapter adapter = new ArrayAdapter<>(SpecialityActivity.this, R.layout.spinner_row, hospitalNames);
            hospitalSpinner.setAdapter(adapter);
            hospitalSpinner.setOnItemSelectedListener(new SpecialityItemSelectedListener(this));
            hospitalSpinner.setSelection(defaultPosition);
            // The hint stays visible until showSpecialities swaps it for a non-empty list.
            hospitalHintText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows an OK-only no-internet alert whose button just dismisses it through
     * SpecialityDialogListener.
     */
    public void showNetworkError() {
        MyAlertDialog dialog = new MyAlertDialog();
        dialog.message = getString(R.string.error_internet_connection);
        dialog.buttonText = "Ok";
        dialog.showDialog(getSupportFragmentManager(), LoginFragment.class.getName()
                , new SpecialityDialogListener(dialog));
    }

    /**
     * Copies a non-empty list into the adapter together with the flow, hospital position and
     * search query, marks each row TRUE and swaps the hint for the list; exceptions in this step
     * are swallowed.
     */
    public void showSpecialities(List<SpecializationData> specializationDataList) {
        if (isStarted) {
            if (specializationDataList != null && specializationDataList.size() > 0) {
                try {
                    ArrayList dataList = specialityAdapter.specialityList;
                    dataList.clear();
                    dataList.addAll(specializationDataList);
                    specialityAdapter.isFrom = fromScreen;
                    specialityAdapter.selectedHospitalPosition = selectedHospitalPosition;
                    specialityAdapter.searchQuery = searchQuery;
                    for (int i = 0; i < dataList.size(); i++) {
                        specialityAdapter.itemStates.put(i, Boolean.TRUE);
                    }
                    specialityAdapter.notifyDataSetChanged();
                    hospitalHintText.setVisibility(View.GONE);
                    specialityRecyclerView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.getMessage();
                }
            } else if (showEmptyState) {
                hospitalHintText.setVisibility(View.VISIBLE);
                hospitalHintText.setText(getString(R.string.no_records_found));
                specialityRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Bound to the toolbar back icon; it runs the default back handling.
     */
    @OnClick(R.id.imgToolbarBack)
    public void onBackButtonClick() {
        super.onBackPressed();
    }
}
