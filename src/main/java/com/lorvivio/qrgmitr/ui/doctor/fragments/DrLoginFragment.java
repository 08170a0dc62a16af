/*
 * Doctor login screen. onCreateView fills a hospital spinner and matching facility and user-type
 * lists, taking them from fragment arguments or, when those are missing, from JSON saved in
 * preferences, and seeds the facility preferences. onLoginClick then validates the email and
 * password and calls DrLoginApi.login with the stored facility id, reporting to LoginCallback.
 * Spinner selections go to FacilitySpinnerListener, which is handed this fragment, and
 * togglePasswordVisibility switches password masking. onCreateView must run before any click
 * handler, since it binds the views and sets spinnerReady.
 */
package com.lorvivio.qrgmitr.ui.doctor.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.doctor.DrLoginApi;
import com.lorvivio.qrgmitr.baseclasses.BaseActivity;
import com.lorvivio.qrgmitr.baseclasses.BaseFragment;
import com.lorvivio.qrgmitr.ui.doctor.activities.DoctorActionClickListener;
import com.lorvivio.qrgmitr.ui.patient.activities.OnlinePaymentActivity;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.EmailCharFilter;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;
import com.lorvivio.qrgmitr.utils.TextInputFilter;

import java.util.ArrayList;
import java.util.List;

public class DrLoginFragment extends BaseFragment {

    @BindView(R.id.spHospital)
    Spinner mSpinnerHospital;

    @BindView(R.id.et_email)
    EditText et_email;

    @BindView(R.id.et_password)
    EditText et_password;

    @BindView(R.id.im_psw_s_h)
    ImageView im_psw_s_h;

    private ArrayList<String> hospitals = new ArrayList<>();
    /**
     * Raw-typed working lists behind the spinner and login. onCreateView clears and refills them
     * on each view creation, from arguments or from preferences.
     */
    public final ArrayList spinnerHospitals = new ArrayList<>();
    public final ArrayList facilityIds = new ArrayList<>();
    public final ArrayList userTypes = new ArrayList<>();
    public final ArrayList userTypeIds = new ArrayList<>();

    private ArrayList<String> storedHospitals = new ArrayList<>();
    /**
     * Lists decoded from preferences in the fallback path, then copied into the working lists.
     */
    public final ArrayList<String> storedHospitalNames = new ArrayList<>();
    public final ArrayList<Integer> storedFacilityIds = new ArrayList<>();
    public final ArrayList storedUserTypes = new ArrayList<>();
    public final ArrayList storedUserTypeIds = new ArrayList<>();

    /**
     * Set once the spinner has its adapter and listener. onLoginClick refuses to log in until
     * then.
     */
    public boolean spinnerReady;
    // True between onStart and onStop/onSaveInstanceState; guards hiding the loader.
    public static boolean isStarted;
    public Unbinder unbinder;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.login_fragment_dr, container, false);
        // The fields must be bound before anything below touches them. The Unbinder is released in
        // onDestroyView.
        this.unbinder = ButterKnife.bind((Object) this, rootView);
        // Password input runs through TextInputFilter and is capped at 15 characters.
        this.et_password.setFilters(new InputFilter[]{new TextInputFilter(), new InputFilter.LengthFilter(15)});
        this.storedHospitalNames.add(getString(R.string.select_hospital));
        Bundle bundle = getArguments();
        // Arguments are used only when both the hospital and facility lists are present and
        // non-empty. Otherwise every working list is rebuilt from preferences.
        if (bundle == null || bundle.getStringArrayList("hospital_list") == null || bundle.getStringArrayList("hospital_list").size() <= 0 || bundle.getIntegerArrayList("facility_list") == null || bundle.getIntegerArrayList("facility_list").size() <= 0) {
            this.spinnerHospitals.clear();
            this.facilityIds.clear();
            this.userTypeIds.clear();
            this.userTypes.clear();
            // Gson decodes into a raw List, so JSON numbers arrive as Double. That is why facility
            // ids are read as Double and cut to int below.
            List<String> tempHospitalList = new Gson().fromJson(PreferenceUtils.getString("hospital_list", ""), List.class);
            List<Double> tempfacilityIds = new Gson().fromJson(PreferenceUtils.getString("facility_list", ""), List.class);
            List<Integer> tempFacilityInt = new ArrayList<>();
            // If either list is null, the spinner gets a lone "Select Hospital" entry and no
            // facility ids. For example, stored names with no stored ids still lose the names.
            if (tempfacilityIds == null || tempHospitalList == null) {
                tempHospitalList = new ArrayList<>();
                tempHospitalList.add("Select Hospital");
            } else {
                // For example, a stored 12.0 becomes 12.
                for (Double i : tempfacilityIds) {
                    tempFacilityInt.add(i.intValue());
                }
            }
            // The user-type lists are optional; a null one leaves its stored list empty.
            List<String> tempuserTypes = new Gson().fromJson(PreferenceUtils.getString("userTypes_list", ""), List.class);
            List<String> tempuserTypesIds = new Gson().fromJson(PreferenceUtils.getString("userTypeID_list", ""), List.class);
            this.storedHospitalNames.clear();
            this.storedFacilityIds.clear();
            this.storedUserTypes.clear();
            this.storedUserTypeIds.clear();
            this.storedHospitalNames.addAll(tempHospitalList);
            this.storedFacilityIds.addAll(tempFacilityInt);
            if (tempuserTypes != null) {
                this.storedUserTypes.addAll(tempuserTypes);
            }
            if (tempuserTypesIds != null) {
                this.storedUserTypeIds.addAll(tempuserTypesIds);
            }
            this.spinnerHospitals.addAll(this.storedHospitalNames);
            this.facilityIds.addAll(this.storedFacilityIds);
            this.userTypeIds.addAll(this.storedUserTypeIds);
            this.userTypes.addAll(this.storedUserTypes);
        } else {
            // The hospital and facility lists always replace the old contents. Each user-type list
            // is replaced only when present and non-empty; otherwise it keeps what it already
            // held.
            this.spinnerHospitals.clear();
            this.facilityIds.clear();
            this.spinnerHospitals.addAll(bundle.getStringArrayList("hospital_list"));
            this.facilityIds.addAll(bundle.getIntegerArrayList("facility_list"));
            if (bundle.getStringArrayList("userTypeID_list") != null && bundle.getStringArrayList("userTypeID_list").size() > 0) {
                this.userTypeIds.clear();
                this.userTypeIds.addAll(bundle.getStringArrayList("userTypeID_list"));
            }
            if (bundle.getStringArrayList("userTypes_list") != null && bundle.getStringArrayList("userTypes_list").size() > 0) {
                this.userTypes.clear();
                this.userTypes.addAll(bundle.getStringArrayList("userTypes_list"));
            }
        }
        this.mSpinnerHospital.setAdapter(new ArrayAdapter(getContext(), R.layout.spinner_row, this.spinnerHospitals));
        // Exactly two entries preselect index 1; any other count leaves index 0 showing.
        if (this.spinnerHospitals.size() == 2) {
            this.mSpinnerHospital.setSelection(1);
        }
        this.mSpinnerHospital.setOnItemSelectedListener(new FacilitySpinnerListener(this));
        this.spinnerReady = true;
        // Index 0 seeds the facility and hospital preferences; the facility ones only when
        // facilityIds holds at least one entry.
        if (!this.facilityIds.isEmpty()) {
            PreferenceUtils.putInt((Integer) this.facilityIds.get(0), "facility_id");
            PreferenceUtils.putInt((Integer) this.facilityIds.get(0), "selected_facilityId_during_login");
        }
        // get(0) needs spinnerHospitals to be non-empty, which the arguments path checks above.
        PreferenceUtils.putString("selected_hospital_during_login", (String) this.spinnerHospitals.get(0));
        // togglePasswordVisibility reads this tag, and starting at "Show" makes the first tap
        // reveal the password.
        this.im_psw_s_h.setTag("Show");
        // Email input runs through EmailCharFilter and is capped at 50 characters.
        this.et_email.setFilters(new InputFilter[]{new EmailCharFilter(), new InputFilter.LengthFilter(50)});
        this.im_psw_s_h.setOnClickListener(new DoctorActionClickListener(10, this));
        return rootView;
    }

    @OnClick({R.id.btn_login})
    public void onLoginClick() {
        // A token request starts on every tap, before validation, with its completion handed to
        // FilePathAndTokenHelpers. The login below does not wait for it.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new com.payu.upisdk.util.FilePathAndTokenHelpers());
        // Checks run in order, and the first failure shows a snackbar and stops: empty email, no
        // "@", no ".", empty password, spinner not ready, then no connection. For example, "a@b"
        // passes the "@" check but fails the "." one.
        if (this.et_email != null && org.apache.commons.lang3.StringUtils.isEmpty(this.et_email.getText().toString().trim())) {
            Snackbar.make(getView(), getString(R.string.enter_email), Snackbar.LENGTH_LONG).show();
        } else if (this.et_email != null && !this.et_email.getText().toString().trim().contains("@")) {
            Snackbar.make(getView(), getString(R.string.invalid_email), Snackbar.LENGTH_LONG).show();
        } else if (this.et_email != null && !this.et_email.getText().toString().trim().contains(".")) {
            Snackbar.make(getView(), getString(R.string.invalid_email), Snackbar.LENGTH_LONG).show();
        } else if (org.apache.commons.lang3.StringUtils.isEmpty(this.et_password.getText().toString().trim())) {
            Snackbar.make(getView(), getString(R.string.enter_psw), Snackbar.LENGTH_LONG).show();
        } else if (!this.spinnerReady) {
            Snackbar.make(getView(), R.string.select_hosp, Snackbar.LENGTH_LONG).show();
        } else if (!BaseActivity.isInternetConnected(getContext())) {
            // When offline, a dialog is shown instead of a snackbar and no request is made.
            MyAlertDialog dialog = new MyAlertDialog();
            dialog.message = getString(R.string.error_internet_connection);
            dialog.buttonText = "Ok";
            dialog.showDialog(getFragmentManager(), DrLoginFragment.class.getName(), new LoginAlertListener(dialog));
        } else {
            // Only after every check passes is the trimmed email stored under "mobile_no", and
            // this happens before the request starts.
            PreferenceUtils.putString("mobile_no", this.et_email.getText().toString().trim());
            // The second user-type id is stored only when at least two exist.
            if (this.userTypeIds.size() > 1)
                PreferenceUtils.putString("", (String) this.userTypeIds.get(1));
            // The loader is shown before the request and is hidden below only if starting the
            // request throws while the fragment is started.
            this.activity.showLoader();
            try {
                // The facility id is read back from preferences, or 0 when unset, such as the
                // value seeded in onCreateView.
                DrLoginApi.login(getContext(), this.et_password.getText().toString().trim(), PreferenceUtils.getInt(0, "facility_id"), new LoginCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
                // The loader is hidden and the error shown only while the fragment is started,
                // which keeps UI work off a stopped or saved fragment.
                if (isStarted) {
                    this.activity.hideLoader();
                    showErrorDialog(this, getString(R.string.error_request_failed));
                }
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        isStarted = true;
        // Each start also requests the messaging token, as onLoginClick does.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new com.payu.upisdk.util.FilePathAndTokenHelpers());
    }

    @Override
    public final void onStop() {
        super.onStop();
        isStarted = false;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving state also clears the flag, so a failed login start between saving and the next
        // onStart shows no dialog.
        isStarted = false;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; onCreateView binds them again when the view is recreated.
        this.unbinder.unbind();
    }

    @OnClick({R.id.ll_back})
    public void onBackToLoginClick() {
        Activity activity = getActivity();
        // "input_method" is the input-method service name. The keyboard is hidden only when some
        // view has focus, since its window token is needed.
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService("input_method");
        View currentFocusedView = activity.getCurrentFocus();
        if (currentFocusedView != null) {
            // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS, so a keyboard the user opened
            // explicitly stays up.
            inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 2);
        }
        this.mainActivity.onBackPressed();
    }

    // Switches the password field between plain and masked text and updates the eye icon.
    public static void togglePasswordVisibility(DrLoginFragment fragment) {
        // The tag, not the field, decides the direction. "Show" reveals plain text and flips the
        // tag to "Hide"; any other tag masks the text and resets the tag to "Show".
        if (fragment.im_psw_s_h.getTag().equals("Show")) {
            fragment.et_password.setTransformationMethod(null);
            fragment.im_psw_s_h.setTag("Hide");
            fragment.im_psw_s_h.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(fragment.getContext(), R.drawable.hide));
            return;
        }
        fragment.et_password.setTransformationMethod(new PasswordTransformationMethod());
        fragment.im_psw_s_h.setTag("Show");
        fragment.im_psw_s_h.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(fragment.getContext(), R.drawable.show));
    }

    /**
     * Static so it can be called with any DrLoginFragment. The dialog's button goes to
     * DashBoardAlertListener, and the dialog is tagged with OnlinePaymentActivity's class name.
     */
    public static void showErrorDialog(final DrLoginFragment fragment, String message) {
        final MyAlertDialog alertDialog = new MyAlertDialog();
        alertDialog.message = message;
        alertDialog.buttonText = "Ok";
        alertDialog.showDialog(fragment.getFragmentManager(), OnlinePaymentActivity.class.getName(), new DashBoardAlertListener(alertDialog));
    }
}
