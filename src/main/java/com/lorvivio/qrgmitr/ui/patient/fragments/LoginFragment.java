/*
 * Drives the patient login screen. It fills a hospital spinner from fragment arguments or from
 * JSON lists kept in preferences, and loads policy document addresses into AppConstants. Before
 * either requesting an OTP or calling the password login API, it checks the mobile number, the
 * hospital flag and the terms checkbox. A successful OTP request hides the login layout, shows the
 * PIN layout, sets otpSent and starts a countdown on the resend link; while otpSent is true, the
 * back button and the back-to-login button undo this, and otherwise they pop the back stack.
 * Asynchronous API callbacks check the static isActive flag, set by onStart and cleared by onStop
 * and onSaveInstanceState, before they touch views or show dialogs, and values pass between steps
 * through PreferenceUtils keys such as mobile_no and facility_id.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chaos.view.PinView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.DocumentsAndLoginApi;
import com.lorvivio.qrgmitr.backend.patient.OtpApi;
import com.lorvivio.qrgmitr.backend.patient.OtpLoginApi;
import com.lorvivio.qrgmitr.backend.patient.PrimaryUhidApi;
import com.lorvivio.qrgmitr.baseclasses.BaseFragment;
import com.lorvivio.qrgmitr.models.patient.response.DocumentsPojo;
import com.lorvivio.qrgmitr.models.patient.response.GetOtpPojo;
import com.lorvivio.qrgmitr.models.patient.response.OtpData;
import com.lorvivio.qrgmitr.ui.doctor.activities.ClickDispatcher;
import com.lorvivio.qrgmitr.ui.doctor.activities.DispatchClickListener;
import com.lorvivio.qrgmitr.ui.doctor.adapters.LoginScreenClickListener;
import com.lorvivio.qrgmitr.ui.patient.activities.LandingActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.OnlinePaymentActivity;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.ui.patient.dialogs.UhidSelectionDialog;
import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;
import com.lorvivio.qrgmitr.utils.TextInputFilter;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class LoginFragment extends BaseFragment {

    /**
     * Static, so every instance shares it: it is true between onStart and onStop and is cleared
     * early by onSaveInstanceState. Async callbacks check it so they neither update views nor show
     * a dialog fragment once state is saved, when committing that dialog would throw.
     */
    public static boolean isActive = false;
    @BindView(R.id.im_psw_s_h)
    ImageView im_psw_s_h;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.ll_password)
    LinearLayout ll_password;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.spHospital)
    Spinner mSpinnerHospital;
    @BindView(R.id.cb_terms)
    CheckBox mTermsCheckBox;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.tv_fgt_pass)
    TextView tv_fgt_pass;
    @BindView(R.id.pv_pinview)
    PinView pv_pinview;
    @BindView(R.id.tv_resend_otp)
    TextView tv_resend_otp;
    @BindView(R.id.tv_sign_up)
    TextView tv_sign_up;

    @BindView(R.id.tv_new_privacy_a_polices)
    TextView tv_new_privacy_a_polices;
    @BindView(R.id.tv_terms_n_conditions)
    TextView tv_terms_n_conditions;

    @BindView(R.id.tv_login_with_otp)
    TextView tv_login_with_otp;
    @BindView(R.id.tv_login_with_password)
    TextView tv_login_with_password;
    @BindView(R.id.view_otp_highlight)
    View view_otp_highlight;
    @BindView(R.id.view_password_highlight)
    View view_password_highlight;


    /**
     * The PIN layout and the login layout are shown one at a time: sendOtp swaps to the PIN layout
     * on success, and both back handlers swap back while otpSent is true.
     */
    @BindView(R.id.ll_patient_pin_layout)
    LinearLayoutCompat ll_patient_pin_layout;
    @BindView(R.id.ll_patient_login_layout)
    LinearLayoutCompat ll_patient_login_layout;
    @BindView(R.id.ll_dont_have_account_layout)
    LinearLayoutCompat ll_dont_have_account_layout;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;

    /**
     * Backing lists for the hospital spinner, read by position together: onCreateView stores
     * hospitalNames.get(1) with facilityIds.get(1).
     */
    public final ArrayList<String> hospitalNames = new ArrayList<>();
    public final ArrayList<Integer> facilityIds = new ArrayList<>();
    /**
     * Raw lists of user-type names and ids; the password login casts the first id to String.
     */
    public final ArrayList userTypeNames = new ArrayList<>();
    public final ArrayList userTypeIds = new ArrayList<>();

    /**
     * Each forgot-password alert created by onForgotPasswordClick is appended here; this class
     * never removes any.
     */
    public final ArrayList<OTPAlert> otpAlerts = new ArrayList<>();
    /**
     * Filled by onCreateView; the preference branch clears these lists and copies them into the
     * spinner lists above.
     */
    public final ArrayList<String> hospitalItems = new ArrayList<>();
    public final ArrayList<Integer> facilityItems = new ArrayList<>();
    public final ArrayList userTypeItems = new ArrayList<>();
    public final ArrayList userTypeIdItems = new ArrayList<>();

    /**
     * Checked by onLoginClick before anything is sent; onCreateView sets it to true before any
     * spinner event arrives.
     */
    public boolean hospitalSelected;
    /**
     * True when the login button requests an OTP and false when it submits a password;
     * onCreateView and showOtpLoginMode both set it to true.
     */
    public boolean otpLoginMode;
    /**
     * Code taken from the first data entry of the last successful sendOtp reply.
     */
    public String otpCode;
    /**
     * Boxed flag, unboxed by the back handlers, that is true while the PIN layout is showing after
     * a successful OTP request.
     */
    public Boolean otpSent = Boolean.FALSE;

    public LoginFragment() {
        // Required empty public constructor
    }

    /**
     * The forget-password alert's listener: it keeps the screen that opened the alert and the
     * alert itself, which its submit and close buttons use.
     */
    public abstract static class DialogCallback implements OTPAlert.DialogListener {
        public final LoginFragment fragment;
        public final OTPAlert otpRequester;

        public DialogCallback(LoginFragment fragment, OTPAlert otpRequester) {
            this.fragment = fragment;
            this.otpRequester = otpRequester;
        }
    }

    /**
     * Hides the soft keyboard using the window token of the focused view; when nothing has focus
     * there is no token, so the call is skipped.
     */
    public static void hideKeyboard(FragmentActivity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Each input is checked for null because ButterKnife clears the bound view fields after
     * onDestroyView; once the form is reset, SignUpFragment is opened through mainActivity.
     */
    public static void resetAndOpenSignUp(LoginFragment loginFragment) {
        if (loginFragment.et_mobile != null) {
            loginFragment.et_mobile.setText("");
        }
        if (loginFragment.et_password != null) {
            loginFragment.et_password.setText("");
        }
        if (loginFragment.mSpinnerHospital != null) {
            loginFragment.mSpinnerHospital.setSelection(0);
        }
        if (loginFragment.mTermsCheckBox != null) {
            loginFragment.mTermsCheckBox.setChecked(false);
        }
        loginFragment.mainActivity.addFragment(new SignUpFragment(), SignUpFragment.class.getName(), true);
    }

    /**
     * Sends the OTP again to the number that onLoginClick saved under mobile_no and clears any
     * digits already typed into the PIN view; without a network it only shows the no-internet
     * dialog.
     */
    public static void resendOtp(LoginFragment loginFragment) {
        if (AppUtils.isNetworkAvailable(loginFragment.getContext())) {
            loginFragment.pv_pinview.setText("");
            loginFragment.sendOtp(PreferenceUtils.getString("mobile_no", ""));
        } else {
            loginFragment.showNoInternetDialog();
        }
    }

    /**
     * The listener receives both this fragment and the dialog; loginWithUhid accepts such a dialog
     * and dismisses it after a successful call.
     */
    public static void showUhidSelection(LoginFragment loginFragment) {
        UhidSelectionDialog uhidSelectionDialog = new UhidSelectionDialog();
        uhidSelectionDialog.title = loginFragment.getString(R.string.select_uhid);
        uhidSelectionDialog.showUhidSelection(loginFragment.getFragmentManager(), LoginFragment.class.getName(),
                new LoginUhidSelectionListener(loginFragment, uhidSelectionDialog));
    }

    /**
     * Requests an OTP through OtpApi with the stored mobile_no and OTPRequired preferences and
     * empty strings for the two other text arguments; LoginOtpCallback handles the reply. A
     * synchronous failure hides the loader and shows the generic error, but only while isActive.
     */
    public static void requestLoginStatus(LoginFragment loginFragment) {
        try {
            Context context = loginFragment.getContext();
            String phoneNumber = PreferenceUtils.getString("mobile_no", "");
            boolean isOtpRequired = PreferenceUtils.getBoolean("OTPRequired");
            OtpApi.requestOtp(100, context, new LoginOtpCallback(loginFragment), phoneNumber, "", "", isOtpRequired);
        } catch (Exception e) {
            e.printStackTrace();
            if (isActive) {
                loginFragment.activity.hideLoader();
                loginFragment.showErrorDialog(loginFragment.getString(R.string.error_request_failed));
            }
        }
    }

    /**
     * Starts an asynchronous token request and returns at once, so callers that go straight on to
     * an API call do not wait for FcmTokenListener to store the token.
     */
    public void fetchFcmToken() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FcmTokenListener());
    }

    /**
     * Fetches the policy documents for a facility and, on success, writes their addresses into
     * static AppConstants fields that other screens read.
     */
    public void loadDocumentUrls(Integer facilityId) {
        try {
            DocumentsAndLoginApi.fetchDocumentsByFacility(
                    getContext(),
                    facilityId + "",
                    new DocumentsAndLoginApi.DocumentsCallback() {
                        @Override
                        public void onSuccess(DocumentsPojo documentsPojo) {
                            AppUtils.hideProgressDialog();
                            // Only the first data entry is read, and an empty list leaves earlier
                            // AppConstants values in place. File names are appended to a fixed
                            // base address, the tour URL and virtual-tour flag are copied
                            // unchanged, and both privacy fields get the same address.
                            if (documentsPojo.getData().size() > 0) {
                                String TermsAndConditionUrl = documentsPojo.getData().get(0).getTermsandConditionFileName();
                                String ConsentPUrl = documentsPojo.getData().get(0).getConsentFileName();
                                String RefundPUrl = documentsPojo.getData().get(0).getRefundPolicyFileName();
                                String PrivacyPUrl = documentsPojo.getData().get(0).getPrivacyPolicyFileName();
                                AppConstants.termsAndConditionsUrl = "https://patientapp.hospital.example/" + TermsAndConditionUrl;
                                AppConstants.consentUrl = "https://patientapp.hospital.example/" + ConsentPUrl;
                                AppConstants.refundPolicyUrl = "https://patientapp.hospital.example/" + RefundPUrl;
                                AppConstants.privacyPolicyUrl = "https://patientapp.hospital.example/" + PrivacyPUrl;
                                AppConstants.privacyPolicyFileUrl = "https://patientapp.hospital.example/" + PrivacyPUrl;
                                AppConstants.hospitalTourUrl = documentsPojo.getData().get(0).getHospitalTourUrl();
                                AppConstants.virtualTourEnabled = documentsPojo.getData().get(0).isVirtualtourEnable();
                                AppConstants.phcInstructionsUrl = "https://patientapp.hospital.example/" + documentsPojo.getData().get(0).getPhcInstructions();
                                AppConstants.dpdpDocumentUrl = "https://patientapp.hospital.example/" + documentsPojo.getData().get(0).getDpdpDocument();
                            }
                        }

                        @Override
                        public void onError(String message) {
                            AppUtils.hideProgressDialog();
                            showErrorDialog(message);
                        }
                    });
        } catch (Exception e) {
            // A failure while building the request only hides the progress dialog; no message is
            // shown.
            AppUtils.hideProgressDialog();
            e.getMessage();
        }
    }

    /**
     * Switches the screen to OTP mode. It highlights the OTP tab, hides the password row and the
     * forgot-password link, and relabels the login button, then empties the mobile field, unticks
     * the terms checkbox and selects the spinner's first entry.
     */
    public void showOtpLoginMode() {
        view_otp_highlight.setVisibility(View.VISIBLE);
        view_password_highlight.setVisibility(View.GONE);
        tv_login_with_otp.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_text));
        tv_login_with_password.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        ll_password.setVisibility(View.GONE);
        tv_fgt_pass.setVisibility(View.GONE);
        btn_login.setText(R.string.get_otp_capital);

        et_mobile.setText("");
        otpLoginMode = true;
        mTermsCheckBox.setChecked(false);
        mSpinnerHospital.setSelection(0);
    }

    /**
     * Requests a login OTP for the given number. On a reply holding at least one data entry, and
     * only while isActive, it keeps the code, swaps to the PIN layout, puts the number back in the
     * mobile field and sets otpSent. It then greys out and disables the resend link and starts
     * LoginOtpCountdownTimer. A null or empty data list changes nothing on screen.
     */
    public void sendOtp(String loginMobile) {
        try {
            OtpLoginApi.sendLoginOtp(getContext(), loginMobile,
                    new OtpLoginApi.OtpSendListener() {
                        @Override
                        public void onSuccess(GetOtpPojo getOtpPojo) {
                            if (isActive && getOtpPojo.getData() != null && !getOtpPojo.getData().isEmpty()) {

                                OtpData otpData = getOtpPojo.getData().get(0);
                                otpCode = otpData.getOTPCode();

                                ll_patient_pin_layout.setVisibility(View.VISIBLE);
                                ll_patient_login_layout.setVisibility(View.GONE);
                                et_mobile.setText(loginMobile);
                                otpSent = true;

                                tv_resend_otp.setEnabled(false);
                                tv_resend_otp.setTextColor(getResources().getColor(R.color.ash_text));
                                new LoginOtpCountdownTimer(LoginFragment.this).start();
                            }
                        }

                        @Override
                        public void onError(String message) {
                            if (isActive) {
                                activity.hideLoader();
                                showErrorDialog(message);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            if (isActive) {
                activity.hideLoader();
                showErrorDialog(getString(R.string.error_request_failed));
            }
        }
    }

    /**
     * One-button alert with the no-internet message; NoInternetAlertCallback dismisses it on
     * either button.
     */
    public void showNoInternetDialog() {
        MyAlertDialog alertDialog = new MyAlertDialog();
        alertDialog.message = getString(R.string.error_internet_connection);
        alertDialog.buttonText = "Ok";
        alertDialog.showDialog(getFragmentManager(), LoginFragment.class.getName(),
                new NoInternetAlertCallback(alertDialog));
    }

    /**
     * One-button alert tagged with OnlinePaymentActivity's class name; ErrorAlertCallback
     * dismisses it on either button.
     */
    public void showErrorDialog(String message) {
        MyAlertDialog alertDialog = new MyAlertDialog();
        alertDialog.message = message;
        alertDialog.buttonText = "Ok";
        alertDialog.showDialog(getFragmentManager(), OnlinePaymentActivity.class.getName(), new ErrorAlertCallback(alertDialog));
    }

    /**
     * Marks the chosen UHID as primary. On success, and only while isActive, it hides the loader,
     * starts LandingActivity, dismisses the selection dialog if one was passed, and then finishes
     * the host activity, in that order.
     */
    public void loginWithUhid(String uhid, UhidSelectionDialog uhidSelectionDialog) {
        activity.showLoader();
        try {
            PrimaryUhidApi.setPrimaryUhid(getContext(), uhid, new PrimaryUhidApi.PrimaryUhidListener() {
                @Override
                public void onSuccess() {
                    if (isActive) {
                        activity.hideLoader();
                        Intent intent = new Intent(getContext(), LandingActivity.class);
                        mainActivity.startActivity(intent);
                        if (uhidSelectionDialog != null) {
                            uhidSelectionDialog.dismiss();
                        }
                        mainActivity.finish();
                    }
                }

                @Override
                public void onError(String message) {
                    if (isActive) {
                        activity.hideLoader();
                        showErrorDialog(message);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            AppUtils.hideProgressDialog();
            showErrorDialog(getString(R.string.error_request_failed));
        }
    }

    /**
     * Same steps as the back-press callback in onCreateView. While an OTP has been sent, it
     * returns to number entry with the mobile field, terms checkbox and spinner reset; otherwise
     * it hides the keyboard and pops the back stack.
     */
    @OnClick(R.id.btn_back_to_login)
    public void onBackToLoginClick() {
        if (otpSent) {
            otpSent = false;
            ll_patient_pin_layout.setVisibility(View.GONE);
            ll_patient_login_layout.setVisibility(View.VISIBLE);

            et_mobile.getText().clear();
            mTermsCheckBox.setChecked(false);
            mSpinnerHospital.setSelection(0);

        } else {
            hideKeyboard(getActivity());
            requireActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.login_fragment_new, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Caps the password at 15 characters, the same upper bound that onLoginClick checks;
        // TextInputFilter runs first, in array order.
        et_password.setFilters(new InputFilter[]{new TextInputFilter(), new InputFilter.LengthFilter(15)});

        // Placeholder entry; the preference branch below clears this list again.
        hospitalItems.add(getString(R.string.select_hospital));
        Bundle bundle = this.getArguments();
        // Arguments are used only when they hold non-empty hospital and facility lists; the
        // user-type lists are optional and are copied only when non-empty.
        if (bundle != null
                && bundle.getStringArrayList("hospital_list") != null
                && bundle.getStringArrayList("hospital_list").size() > 0
                && bundle.getIntegerArrayList("facility_list") != null
                && bundle.getIntegerArrayList("facility_list").size() > 0) {
            hospitalNames.clear();
            facilityIds.clear();
            hospitalNames.addAll(bundle.getStringArrayList("hospital_list"));
            facilityIds.addAll(bundle.getIntegerArrayList("facility_list"));
            if (bundle.getStringArrayList("userTypeID_list") != null
                    && bundle.getStringArrayList("userTypeID_list").size() > 0) {
                userTypeIds.clear();
                userTypeIds.addAll(bundle.getStringArrayList("userTypeID_list"));
            }
            if (bundle.getStringArrayList("userTypes_list") != null
                    && bundle.getStringArrayList("userTypes_list").size() > 0) {
                userTypeNames.clear();
                userTypeNames.addAll(bundle.getStringArrayList("userTypes_list"));
            }
        } else {
            hospitalNames.clear();
            facilityIds.clear();
            userTypeIds.clear();
            userTypeNames.clear();
            // Fallback to preferences that hold the lists as JSON. Gson returns null for an empty
            // stored string, so a missing hospital or facility list leaves a single placeholder
            // hospital and no facility ids.
            List hList = new Gson().fromJson(PreferenceUtils.getString("hospital_list", ""), List.class);
            List fList = new Gson().fromJson(PreferenceUtils.getString("facility_list", ""), List.class);
            List<Integer> ids = new ArrayList<>();
            if (fList != null && hList != null) {
                // Gson parses the stored numbers as doubles
                for (Object o : fList) {
                    // For example, a stored 3 is read as 3.0 and becomes 3; an entry that is not a
                    // number makes this cast throw.
                    ids.add(((Double) o).intValue());
                }
            } else {
                hList = new ArrayList<>();
                hList.add("Select Hospital");
            }
            List userTypes = new Gson().fromJson(PreferenceUtils.getString("userTypes_list", ""), List.class);
            List userIds = new Gson().fromJson(PreferenceUtils.getString("userTypeID_list", ""), List.class);
            hospitalItems.clear();
            facilityItems.clear();
            userTypeItems.clear();
            userTypeIdItems.clear();
            hospitalItems.addAll(hList);
            facilityItems.addAll(ids);
            if (userTypes != null) {
                userTypeItems.addAll(userTypes);
            }
            if (userIds != null) {
                userTypeIdItems.addAll(userIds);
            }

            // The spinner lists were cleared at the start of this branch, so they now hold exactly
            // what preferences supplied.
            hospitalNames.addAll(hospitalItems);
            facilityIds.addAll(facilityItems);
            userTypeIds.addAll(userTypeIdItems);
            userTypeNames.addAll(userTypeItems);
        }

        // Document addresses are loaded for the fixed facility id passed here, not for the spinner
        // selection.
        loadDocumentUrls(2);


        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(requireContext(),
                R.layout.spinner_row, hospitalNames);
        mSpinnerHospital.setAdapter(dataAdapter);
        // With exactly two entries the second is preselected, e.g. when the list is a placeholder
        // followed by one hospital.
        if (hospitalNames.size() == 2) {
            mSpinnerHospital.setSelection(1);
        }
        mSpinnerHospital.setOnItemSelectedListener(new LoginSpinnerListener(this));
        hospitalSelected = true;
        // The facility preferences are seeded only when the lists hold a second entry.
        if (facilityIds.size() > 1) {
            // facility_id takes the first id, while the login-time selection takes the second id
            // and name; onLoginClick later sends facility_id and falls back to 0 if it was never
            // stored.
            PreferenceUtils.putInt(facilityIds.get(0), "facility_id");
            PreferenceUtils.putInt(facilityIds.get(1), "selected_facilityId_during_login");
            PreferenceUtils.putString("selected_hospital_during_login", hospitalNames.get(1));
        }

        // The screen starts in OTP mode each time its view is created, and showOtpLoginMode below
        // also resets the form.
        AppConstants.showLoginScreen = true;
        otpLoginMode = true;
        AppConstants.otpLoginEnabled = true;
        im_psw_s_h.setTag("Show");
        tv_sign_up.setOnClickListener(new ClickDispatcher(18, this));
        showOtpLoginMode();

        tv_login_with_otp.setOnClickListener(new LoginClickListener(this, 0));
        tv_login_with_password.setOnClickListener(new LoginModeClickListener(this, 0));
        tv_new_privacy_a_polices.setOnClickListener(new LoginScreenClickListener(2));
        tv_terms_n_conditions.setOnClickListener(new ViewClickListener(1));
        im_psw_s_h.setOnClickListener(new LoginClickListener(this, 1));
        btn_confirm.setOnClickListener(new LoginModeClickListener(this, 1));
        tv_resend_otp.setOnClickListener(new DispatchClickListener(15, this));

        // Ring colours passed to the PIN view's focus listener: black for the OTP ring and
        // transparent for the default ring.
        int defaultOtpRingColor = getResources().getColor(android.R.color.black);
        int defaultRingColor = getResources().getColor(R.color.transparent);
        pv_pinview.setAnimationEnable(true);// start animation when adding text
        pv_pinview.setOnFocusChangeListener(new LoginPinFocusListener(this, defaultRingColor, defaultOtpRingColor));

        // The span offsets below index this exact text. The colour span covers all 109 characters,
        // 41–61 is "Terms and Conditions", 63–77 is "Privacy Policy" and 101–108 is "DPDPAct", and
        // each of these three is clickable and bold. Editing the sentence means recomputing every
        // offset.
        String declarations = "I have read, understood and agree to the Terms and Conditions, Privacy Policy and compliance towards DPDPAct.";
        SpannableString spannableString = new SpannableString(declarations);
        int tcColor = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        int boldColor = ContextCompat.getColor(getActivity(), R.color.black);
        spannableString.setSpan(new ForegroundColorSpan(boldColor), 0, 109, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new LoginTermsSpan(this, tcColor), 41, 61, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 41, 61, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new LoginPrivacySpan(this, tcColor), 63, 77, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 63, 77, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new DpdpSpan(this, tcColor), 101, 108, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 101, 108, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_terms_n_conditions.setText(spannableString);
        // Without LinkMovementMethod, taps on the clickable spans would not reach them.
        tv_terms_n_conditions.setMovementMethod(LinkMovementMethod.getInstance());

        // Registered against the view lifecycle owner, so the callback is removed along with the
        // view; its logic matches onBackToLoginClick.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (otpSent) {
                    otpSent = false;
                    ll_patient_pin_layout.setVisibility(View.GONE);
                    ll_patient_login_layout.setVisibility(View.VISIBLE);

                    et_mobile.getText().clear();
                    mTermsCheckBox.setChecked(false);
                    mSpinnerHospital.setSelection(0);

                } else {
                    hideKeyboard(getActivity());
                    requireActivity().getSupportFragmentManager().popBackStack();
                }

            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which is why the reset code elsewhere
        // checks them for null.
        unbinder.unbind();
    }

    /**
     * Creates a new forgot-password OTPAlert on every click and records it in otpAlerts. The alert
     * is shown only when it is neither visible nor added and a fragment manager exists, and only
     * then is the listener attached.
     */
    @OnClick(R.id.tv_fgt_pass)
    public void onForgotPasswordClick() {
        OTPAlert dialog = new OTPAlert();
        otpAlerts.add(dialog);
        dialog.title = getString(R.string.forget_pass_title);
        FragmentManager fragmentManager = getFragmentManager();
        String tag = LoginFragment.class.getName();
        OTPAlert.DialogListener listener = new DialogCallback(this, dialog) {
            @Override
            public void onOtpVerify(String otpvalue) {
            }

            @Override
            public void onOtpResend(String message) {
            }

            @Override
            public void onError(String message) {
            }

            @Override
            public void onSuccess(int mode) {
            }
        };
        dialog.mode = 2;
        if (!dialog.isVisible() && !dialog.isAdded() && fragmentManager != null) {
            dialog.show(fragmentManager, tag);
            dialog.dialogListener = listener;
        }

    }

    /**
     * Checks the inputs in a fixed order and reports only the first failure by snackbar. The order
     * is: non-empty number, number pattern, then in password mode a non-empty password of 8 to 15
     * trimmed characters, then the hospital flag, the terms checkbox and connectivity. On every
     * click the FCM token fetch starts before any check.
     */
    @OnClick(R.id.btn_login)
    public void onLoginClick() {
        if (otpLoginMode) {
            String loginMobile = et_mobile.getText().toString().trim();
            fetchFcmToken();
            // Accepts an optional +91 with an optional dash or space, an optional 0 and an
            // optional 91, followed by a digit from 6 to 9 and nine more digits; ten digits
            // starting with 5 fail.
            Pattern pattern = Pattern.compile("^(\\+91[\\-\\s]?)?[0]?(91)?[6789]\\d{9}$");
            if (!org.apache.commons.lang3.StringUtils.isEmpty(et_mobile.getText().toString().trim())) {
                if (pattern.matcher(et_mobile.getText().toString().trim()).find()) {
                    if (hospitalSelected) {
                        if (mTermsCheckBox.isChecked()) {
                            if (!activity.isInternetConnected(getContext())) {
                                showNoInternetDialog();
                            } else {
                                // Stored before sending, so resendOtp can reuse the same number.
                                PreferenceUtils.putString("mobile_no",
                                        et_mobile.getText().toString().trim()
                                );
                                hideKeyboard(getActivity());
                                sendOtp(loginMobile);
                            }
                        } else {
                            Snackbar.make(getView(), R.string.terms_error, Snackbar.LENGTH_LONG).show();
                        }
                    } else {
                        Snackbar.make(getView(), R.string.select_hosp, Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    Snackbar.make(getView(), getString(R.string.invalid_phone), Snackbar.LENGTH_LONG)
                            .show();
                }
            } else {
                Snackbar.make(getView(), getString(R.string.enter_phone),
                        Snackbar.LENGTH_LONG).show();
            }
        } else {
            fetchFcmToken();
            Pattern pattern = Pattern.compile("^(\\+91[\\-\\s]?)?[0]?(91)?[6789]\\d{9}$");
            if (!org.apache.commons.lang3.StringUtils.isEmpty(et_mobile.getText().toString().trim())) {
                if (pattern.matcher(et_mobile.getText().toString().trim()).find()) {
                    if (!org.apache.commons.lang3.StringUtils.isEmpty(et_password.getText().toString().trim())) {
                        // Length is measured after trimming, so a seven-character password gets
                        // invalid_length; the input filter already stops raw input at 15.
                        if (et_password.getText().toString().trim().length() >= 8 && et_password.getText().toString().trim().length() <= 15) {
                            if (hospitalSelected) {
                                if (mTermsCheckBox.isChecked()) {
                                    if (!activity.isInternetConnected(getContext())) {
                                        showNoInternetDialog();
                                    } else {
                                        PreferenceUtils.putString("mobile_no",
                                                et_mobile.getText().toString().trim()
                                        );
                                        if (!userTypeIds.isEmpty()) {
                                            PreferenceUtils.putString("",
                                                    (String) userTypeIds.get(0)
                                            );
                                        }
                                        // The loader appears before the login call and
                                        // LoginResultCallback receives the result. A synchronous
                                        // failure hides the loader only while isActive and shows
                                        // no message.
                                        activity.showLoader();
                                        try {
                                            DocumentsAndLoginApi.login(getContext(),
                                                    et_password.getText().toString().trim(),
                                                    "",
                                                    PreferenceUtils.getInt(0, "facility_id"),
                                                    new LoginResultCallback(this));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            if (isActive) {
                                                activity.hideLoader();
                                            }
                                        }
                                    }
                                } else {
                                    Snackbar.make(getView(), R.string.terms_error, Snackbar.LENGTH_LONG).show();
                                }
                            } else {
                                Snackbar.make(getView(), R.string.select_hosp, Snackbar.LENGTH_LONG).show();
                            }
                        } else {
                            Snackbar.make(getView(), R.string.invalid_length, Snackbar.LENGTH_LONG).show();
                        }
                    } else {
                        Snackbar.make(getView(), getString(R.string.enter_psw),
                                Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    Snackbar.make(getView(), getString(R.string.invalid_phone),
                            Snackbar.LENGTH_LONG).show();
                }

            } else {
                Snackbar.make(getView(), getString(R.string.enter_phone),
                        Snackbar.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Each resume clears the form, for example when returning from SignUpFragment, so an earlier
     * number or password is not shown again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (et_mobile != null) {
            et_mobile.setText("");
        }
        if (et_password != null) {
            et_password.setText("");
        }
        if (mSpinnerHospital != null) {
            mSpinnerHospital.setSelection(0);
        }
        if (mTermsCheckBox != null) {
            mTermsCheckBox.setChecked(false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // State can be saved before onStop, so isActive is cleared here to stop callbacks from
        // showing dialogs from this point on.
        isActive = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Marks the fragment active and refreshes the FCM token each time it starts.
        isActive = true;
        fetchFcmToken();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Replies that arrive after this point are dropped by their isActive checks.
        isActive = false;
    }

}
