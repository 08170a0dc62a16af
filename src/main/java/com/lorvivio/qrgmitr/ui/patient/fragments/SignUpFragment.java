/*
 * Runs patient sign-up by mobile number in two modes, OTP and password, switching tab highlights
 * and layouts inside one fragment rather than moving between screens. onCreateView binds the views
 * and loads the hospital, facility and user-type lists from the arguments or from preferences. It
 * also fetches the facility documents whose addresses fill the static AppConstants fields, and
 * builds the consent text with clickable spans. onSignUpClicked checks the number and the consent
 * box, stores the number under "mobile_no" and asks for an OTP. startResendCountdown switches to
 * PIN entry with a resend timer, and sendOtpAndNavigate verifies the OTP and opens either the
 * landing screen or a set-password dialog. The lifecycle methods keep isStarted, which gates work
 * done in async callbacks, and pause and restart the resend timer.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chaos.view.PinView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.DocumentsAndLoginApi;
import com.lorvivio.qrgmitr.backend.patient.OtpApi;
import com.lorvivio.qrgmitr.backend.patient.SignUpOtpApi;
import com.lorvivio.qrgmitr.baseclasses.BaseFragment;
import com.lorvivio.qrgmitr.models.patient.response.DocumentsPojo;
import com.lorvivio.qrgmitr.models.patient.response.GetOtpPojo;
import com.lorvivio.qrgmitr.ui.doctor.activities.DispatchClickListener;
import com.lorvivio.qrgmitr.ui.doctor.activities.DoctorActionClickListener;
import com.lorvivio.qrgmitr.ui.patient.activities.LandingActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.OnlinePaymentActivity;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class SignUpFragment extends BaseFragment {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Mobile number input, read by both sign-up paths and cleared on every tab switch and form
     * reset.
     */
    @BindView(R.id.et_mobile)
    EditText mMobileNo;
    @BindView(R.id.cb_terms)
    CheckBox mTermsCheckBox;
    @BindView(R.id.tv_terms_n_conditions)
    TextView tv_terms_n_conditions;
    @BindView(R.id.btn_sign_up)
    AppCompatButton btn_sign_up;
    @BindView(R.id.view_password_highlight)
    View view_password_highlight;

    public Unbinder unbinder;
    /**
     * The running resend countdown, or null. Back navigation and onPause cancel it and set it to
     * null, so a later null check means no timer is running.
     */
    public CountDownTimer resendTimer;
    /**
     * True only between an onPause that stopped an unfinished countdown and the next onResume,
     * which restarts the timer and clears this flag.
     */
    private boolean resendPaused;
    /**
     * True between onStart and onStop, and cleared early by onSaveInstanceState. Async callbacks
     * test it before showing dialogs or navigating, because committing a dialog fragment after
     * state is saved throws IllegalStateException.
     */
    public boolean isStarted;
    @BindView(R.id.view_otp_highlight)
    View view_otp_highlight;
    @BindView(R.id.pv_pinview)
    PinView pv_pinview;
    @BindView(R.id.tv_resend_otp)
    TextView tv_resend_otp;
    @BindView(R.id.ll_main_sign_up_layout)
    LinearLayout ll_main_sign_up_layout;
    @BindView(R.id.btn_confirm)
    AppCompatButton btn_confirm;
    @BindView(R.id.tv_sign_up_with_otp)
    TextView tv_sign_up_with_otp;
    @BindView(R.id.tv_signup_with_password)
    TextView tv_signup_with_password;
    @BindView(R.id.ll_signup_enterpin_layout)
    LinearLayout ll_signup_enterpin_layout;
    @BindView(R.id.ll_signupOtp)
    LinearLayout ll_signupOtp;
    @BindView(R.id.ll_signup_layout)
    LinearLayout ll_signup_layout;
    @BindView(R.id.ll_signupPass)
    LinearLayout ll_signupPass;
    @BindView(R.id.tv_new_privacy_a_polices)
    TextView tv_new_privacy_a_polices;


    public boolean isLoading = false;
    /**
     * Each set-password OTPAlert created in sendOtpAndNavigate is appended here. Nothing in this
     * class removes them.
     */
    public final ArrayList<OTPAlert> otpAlerts = new ArrayList<>();
    /**
     * Set true by the resend path in requestOtp. No method here sets it back to false.
     */
    public Boolean isOtpRequested = false;
    public String mobileNumber;
    /**
     * These four lists hold what onCreateView ends with, taken from arguments or preferences. They
     * are raw lists, so their element types follow the source: Gson gives strings or Doubles, and
     * facility ids are converted to Integers before being copied in.
     */
    public final ArrayList hospitalNames = new ArrayList<>();
    public final ArrayList facilityIds = new ArrayList<>();
    public final ArrayList userTypeNames = new ArrayList<>();
    public final ArrayList userTypeIds = new ArrayList<>();
    /**
     * Working copies, filled only on the preferences path of onCreateView and then copied into the
     * four lists above.
     */
    public final ArrayList<String> hospitalList = new ArrayList<>();
    public final ArrayList<Integer> facilityList = new ArrayList<>();
    public final ArrayList userTypeList = new ArrayList<>();
    public final ArrayList userTypeIdList = new ArrayList<>();
    /**
     * These two flags pick the sign-up path. onSignUpClicked tests isOtpMode first, so the OTP
     * path wins whenever both are true. When neither is set, a sign-up click does nothing.
     */
    public boolean isPasswordMode = false;
    public boolean isOtpMode = false;
    /**
     * The reset methods set these false. While either is true, back press and the back-to-login
     * link reset the form instead of popping the fragment.
     */
    public boolean isPasswordScreen = false;
    public boolean isPinScreen = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sign_up_fragment_new, container, false);
        // ButterKnife fills the @BindView fields here, so every view access below must come after
        // this call. onDestroyView releases the binding through unbinder.
        unbinder = ButterKnife.bind(this, view);
        ll_signup_layout.setVisibility(View.VISIBLE);
        resetToOtpTab();

        tv_sign_up_with_otp.setOnClickListener(new SignUpClickListener(this, 0));
        tv_signup_with_password.setOnClickListener(new DoctorActionClickListener(18, this));
        // Both colours are passed to the PIN focus listener, focused colour first and unfocused
        // second.
        int unfocusedColor = getResources().getColor(android.R.color.black);
        int focusedColor = getResources().getColor(R.color.transparent);
        pv_pinview.setAnimationEnable(true);
        pv_pinview.setFocusable(true);
        pv_pinview.setOnFocusChangeListener(new SignUpPinFocusListener(this, focusedColor, unfocusedColor));
        tv_resend_otp.setOnClickListener(new DispatchClickListener(17, this));

        btn_confirm.setOnClickListener(new SignUpClickListener(this, 1));
        // The arguments are used only when both hospital_list and facility_list are present and
        // non-empty. The user-type lists are optional; when either is missing, its field is left
        // as it was instead of being cleared.
        if (getArguments() != null && getArguments().getStringArrayList("hospital_list") != null && getArguments().getStringArrayList("hospital_list").size() > 0 && getArguments().getIntegerArrayList("facility_list") != null && getArguments().getIntegerArrayList("facility_list").size() > 0) {
            hospitalNames.clear();
            facilityIds.clear();
            hospitalNames.addAll(getArguments().getStringArrayList("hospital_list"));
            facilityIds.addAll(getArguments().getIntegerArrayList("facility_list"));
            if (getArguments().getStringArrayList("userTypeID_list") != null && getArguments().getStringArrayList("userTypeID_list").size() > 0) {
                userTypeIds.clear();
                userTypeIds.addAll(getArguments().getStringArrayList("userTypeID_list"));
            }
            if (getArguments().getStringArrayList("userTypes_list") != null && getArguments().getStringArrayList("userTypes_list").size() > 0) {
                userTypeNames.clear();
                userTypeNames.addAll(getArguments().getStringArrayList("userTypes_list"));
            }
        } else {
            // No lists were passed in, so fall back to the ones stored in preferences
            hospitalNames.clear();
            facilityIds.clear();
            userTypeIds.clear();
            userTypeNames.clear();
            String hospitalString = PreferenceUtils.getString("hospital_list", "");
            // Gson returns null for an empty string, so a preference that was never saved gives a
            // null list here.
            List hospitalList = new Gson().fromJson(hospitalString, List.class);
            String facilityString = PreferenceUtils.getString("facility_list", "");
            List facilityList = new Gson().fromJson(facilityString, List.class);
            ArrayList<Integer> facilityListInt = new ArrayList<>();
            // Facility ids are converted only when both stored lists parse. Otherwise the hospital
            // list becomes the single "Select Hospital" entry and facilityListInt stays empty.
            // Example: a stored "[2,5]" parses to 2.0 and 5.0 and becomes 2 and 5.
            if (facilityList != null && hospitalList != null)
                // Gson reads JSON numbers as Double
                for (Double f : (List<Double>) facilityList) {
                    facilityListInt.add(f.intValue());
                }
            else {
                hospitalList = new ArrayList();
                hospitalList.add("Select Hospital");
            }
            String userTypeStrings = PreferenceUtils.getString("userTypes_list", "");
            List userTypeList = new Gson().fromJson(userTypeStrings, List.class);
            String userTypeIdStrings = PreferenceUtils.getString("userTypeID_list", "");
            List userTypeIdList = new Gson().fromJson(userTypeIdStrings, List.class);
            this.hospitalList.clear();
            this.facilityList.clear();
            this.userTypeList.clear();
            this.userTypeIdList.clear();
            // On both branches above, hospitalList is non-null at this point, so addAll cannot get
            // null. The two user-type lists need the null checks below because ArrayList.addAll
            // throws on null.
            this.hospitalList.addAll(hospitalList);
            this.facilityList.addAll(facilityListInt);
            if (userTypeList != null) {
                this.userTypeList.addAll(userTypeList);
            }
            if (userTypeIdList != null) {
                this.userTypeIdList.addAll(userTypeIdList);
            }
            hospitalNames.addAll(this.hospitalList);
            facilityIds.addAll(this.facilityList);
            userTypeIds.addAll(this.userTypeIdList);
            userTypeNames.addAll(this.userTypeList);
        }

        // Documents are fetched for facility 2, sent as the string "2", whatever lists were just
        // loaded.
        fetchDocuments(2);

        // The span offsets below are character positions in this exact 109-character text. Any
        // change to the wording moves them.
        String text = "I have read, understood and agree to the Terms and Conditions, Privacy Policy and compliance towards DPDPAct.";

        SpannableString spannableString = new SpannableString(text);

        int unlinkedColor = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        int linkColor = ContextCompat.getColor(getActivity(), R.color.black);


        // Paints the whole text, offsets 0 to 109, in the black colour held in linkColor. The
        // clickable phrases are then coloured with colorPrimary.
        ForegroundColorSpan unlinkedSpan = new ForegroundColorSpan(linkColor);
        spannableString.setSpan(unlinkedSpan, 0, 109, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        spannableString.setSpan(new TermsSpan(this, unlinkedColor), 41, 61, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 41, 61, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Offsets 63 to 77 cover "Privacy Policy". The comma and space sit at 61 and 62.
        spannableString.setSpan(new PrivacyPolicySpan(this, unlinkedColor), 63, 77, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 63, 77, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Offsets 101 to 108 cover "DPDPAct", which leaves the closing full stop at 108 outside
        // the link.
        spannableString.setSpan(new SignUpDpdpSpan(this, unlinkedColor), 101, 108, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 101, 108, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        tv_terms_n_conditions.setText(spannableString);

        // LinkMovementMethod passes taps on the TextView to the clickable spans in its text.
        // Without it, the spans would not respond.
        tv_terms_n_conditions.setMovementMethod(LinkMovementMethod.getInstance());

        fetchDocuments(2);

        // The callback is tied to the view lifecycle owner, so it is removed when the view is
        // destroyed and a recreated view registers a new one.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new androidx.activity.OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The countdown is cancelled first so it cannot keep ticking against a form that
                // is being reset or popped.
                if (resendTimer != null) {
                    resendTimer.cancel();
                    resendTimer = null;
                }

                if (isPasswordScreen) {
                    resetToPasswordForm();
                } else if (isPinScreen) {
                    resetToPinForm();
                } else {

                    hideKeyboard(getActivity());
                    requireActivity().getSupportFragmentManager().popBackStack();
                }
            }
        });
        return view;
    }

    /**
     * facilityId is sent as its decimal string. Only the first entry of the response data is used.
     * Its file names are joined to a fixed base address and stored in static AppConstants fields.
     * An empty data list leaves those fields unchanged.
     */
    public final void fetchDocuments(Integer facilityId) {
        try {
            DocumentsAndLoginApi.fetchDocumentsByFacility(getContext(), facilityId + "", new DocumentsAndLoginApi.DocumentsCallback() {
                @Override
                public void onSuccess(DocumentsPojo response) {
                    AppUtils.dismissProgressDialog();

                    if (response.getData().size() > 0) {

                        AppConstants.termsAndConditionsUrl = "https://patientapp.hospital.example/" + response.getData().get(0).getTermsandConditionFileName();
                        AppConstants.consentUrl = "https://patientapp.hospital.example/" + response.getData().get(0).getConsentFileName();
                        AppConstants.refundPolicyUrl = "https://patientapp.hospital.example/" + response.getData().get(0).getRefundPolicyFileName();
                        AppConstants.privacyPolicyUrl = "https://patientapp.hospital.example/" + response.getData().get(0).getPrivacyPolicyFileName();
                        // privacyPolicyUrl and privacyPolicyFileUrl are both built from the same
                        // privacy policy file name.
                        AppConstants.privacyPolicyFileUrl = "https://patientapp.hospital.example/" + response.getData().get(0).getPrivacyPolicyFileName();
                        // The tour address and the virtual-tour flag are stored as received,
                        // without the base address in front.
                        AppConstants.hospitalTourUrl = response.getData().get(0).getHospitalTourUrl();
                        AppConstants.virtualTourEnabled = response.getData().get(0).isVirtualtourEnable();
                        AppConstants.phcInstructionsUrl = "https://patientapp.hospital.example/" + response.getData().get(0).getPhcInstructions();
                        AppConstants.dpdpDocumentUrl = "https://patientapp.hospital.example/" + response.getData().get(0).getDpdpDocument();
                    }
                }

                @Override
                public void onError(String error) {
                    AppUtils.dismissProgressDialog();
                    // The error is shown only while the fragment is started, but the progress
                    // dialog is dismissed either way.
                    if (isStarted) {
                        showErrorDialog(SignUpFragment.this, error);
                    }
                }
            });
        } catch (Exception exception) {
            // If starting the request throws, the progress dialog is dismissed and nothing is
            // shown to the user.
            AppUtils.dismissProgressDialog();
            exception.getMessage();
        }
    }

    /**
     * Sets only isOtpMode and leaves isPasswordMode as it was. onSignUpClicked still takes the OTP
     * path because it tests isOtpMode first. Also clears the number, the PIN and the consent box.
     */
    public final void resetToOtpTab() {
        view_password_highlight.setVisibility(View.GONE);
        view_otp_highlight.setVisibility(View.VISIBLE);
        tv_sign_up_with_otp.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_text));
        tv_signup_with_password.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        mMobileNo.setText("");
        pv_pinview.setText("");
        mTermsCheckBox.setChecked(false);
        isOtpMode = true;
    }

    /**
     * Makes the same choice as the back-press callback, except that it does not hide the keyboard
     * before popping.
     */
    @OnClick(R.id.ll_back_to_login)
    public void onBackToLoginClick() {

        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }

        if (isPasswordScreen) {
            resetToPasswordForm();
        } else if (isPinScreen) {
            resetToPinForm();
        } else {
            requireActivity().getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Restores the number form with PIN entry hidden and the OTP tab selected. It differs from
     * resetToPasswordForm only in clearing isPinScreen instead of isPasswordScreen. The PIN text
     * is left as it was.
     */
    public final void resetToPinForm() {
        ll_main_sign_up_layout.setVisibility(View.VISIBLE);
        ll_signup_enterpin_layout.setVisibility(View.GONE);
        ll_signup_layout.setVisibility(View.VISIBLE);
        ll_signupOtp.setVisibility(View.VISIBLE);
        ll_signupPass.setVisibility(View.VISIBLE);
        btn_sign_up.setVisibility(View.VISIBLE);
        mMobileNo.getText().clear();
        mTermsCheckBox.setChecked(false);
        isPinScreen = false;
        view_otp_highlight.setVisibility(View.VISIBLE);
        view_password_highlight.setVisibility(View.GONE);
        tv_sign_up_with_otp.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_text));
        tv_signup_with_password.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        isOtpMode = true;
    }

    /**
     * Clears isPasswordScreen and, like resetToPinForm, returns to the OTP tab rather than the
     * password tab.
     */
    public final void resetToPasswordForm() {
        ll_main_sign_up_layout.setVisibility(View.VISIBLE);
        ll_signup_enterpin_layout.setVisibility(View.GONE);
        ll_signup_layout.setVisibility(View.VISIBLE);
        ll_signupOtp.setVisibility(View.VISIBLE);
        ll_signupPass.setVisibility(View.VISIBLE);
        btn_sign_up.setVisibility(View.VISIBLE);
        mMobileNo.getText().clear();
        mTermsCheckBox.setChecked(false);
        isPasswordScreen = false;
        view_otp_highlight.setVisibility(View.VISIBLE);
        view_password_highlight.setVisibility(View.GONE);
        tv_sign_up_with_otp.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_text));
        tv_signup_with_password.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        isOtpMode = true;
    }

    /**
     * The checks run in order: empty number, number format, consent box, then network. The first
     * one that fails shows a message and ends the click.
     */
    @OnClick(R.id.btn_sign_up)
    public void onSignUpClicked() {
        if (isOtpMode) {
            String mobileNo;
            hideKeyboard(getActivity());
            mobileNo = androidx.core.os.InlineHelpers.trimmedText(mMobileNo);
            // Accepts an optional +91 with an optional hyphen or space, an optional 0 and an
            // optional 91, then a digit from 6 to 9 and nine more digits. Example: "9000000000"
            // and "+91 9000000000" pass, while "5000000000" fails on its first digit. The ^ and $
            // anchors make find() match only the whole string.
            final Pattern pattern = Pattern.compile("^(\\+91[\\-\\s]?)?[0]?(91)?[6789]\\d{9}$");
            Pattern.compile("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890.@_-*");
            if (org.apache.commons.lang3.StringUtils.isEmpty(mobileNo)) {
                Snackbar.make(getView(), getString(R.string.enter_phone), Snackbar.LENGTH_SHORT).show();
            } else if (pattern.matcher(mobileNo).find()) {
                if (!mTermsCheckBox.isChecked()) {
                    Snackbar.make(getView(), R.string.terms_error, Snackbar.LENGTH_LONG).show();
                } else {
                    if (AppUtils.isNetworkAvailable(getContext())) {
                        // The number is stored before the request because the resend path and
                        // sendOtpAndNavigate read it back from preferences under "mobile_no".
                        PreferenceUtils.putString("mobile_no", mMobileNo.getText().toString().trim());
                        try {
                            // OTP mode sends the number read from the field to SignUpOtpApi, with
                            // SignUpPinOtpCallback receiving the result.
                            SignUpOtpApi.requestOtp(getContext(), mobileNo, new SignUpPinOtpCallback(this));

                        } catch (Exception e) {
                            // If starting the request throws, the progress dialog is dismissed
                            // only while the fragment is started.
                            if (isStarted) {
                                AppUtils.dismissProgressDialog();
                            }
                        }
                    } else {
                        showNoInternetDialog();
                    }

                }
            } else {
                Snackbar.make(getView(), getString(R.string.invalid_phone), Snackbar.LENGTH_SHORT).show();
            }
        } else if (isPasswordMode) {
            // Same checks as the OTP branch, but here the keyboard is hidden only after the checks
            // pass.
            final String mobileNo = androidx.core.os.InlineHelpers.trimmedText(mMobileNo);
            final Pattern pattern = Pattern.compile("^(\\+91[\\-\\s]?)?[0]?(91)?[6789]\\d{9}$");
            Pattern.compile("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890.@_-*");
            if (org.apache.commons.lang3.StringUtils.isEmpty(mobileNo)) {
                Snackbar.make(getView(), getString(R.string.enter_phone), Snackbar.LENGTH_SHORT).show();
            } else if (pattern.matcher(mobileNo).find()) {
                if (!mTermsCheckBox.isChecked()) {
                    Snackbar.make(getView(), R.string.terms_error, Snackbar.LENGTH_LONG).show();
                } else {
                    if (AppUtils.isNetworkAvailable(getContext())) {
                        PreferenceUtils.putString("mobile_no", mMobileNo.getText().toString().trim());
                        hideKeyboard(getActivity());
                        try {
                            // Password mode goes through OtpApi with request code 101, using the
                            // number just read back from preferences and the stored OTPRequired
                            // flag.
                            String mobileNumber = PreferenceUtils.getString("mobile_no", "");
                            boolean OTPRequired = PreferenceUtils.getBoolean("OTPRequired");
                            OtpApi.requestOtp(101, getContext(), new SignUpOtpCallback(this), mobileNumber, "", "", OTPRequired);
                        } catch (Exception e) {
                            if (isStarted) {
                                AppUtils.dismissProgressDialog();
                            }
                        }

                    } else {
                        showNoInternetDialog();
                    }

                }
            } else {
                Snackbar.make(getView(), getString(R.string.invalid_phone), Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Swaps the number form for PIN entry and starts the resend countdown. The resend link is
     * disabled and greyed before the timer starts; onPause treats a disabled link as a countdown
     * that is still running. The timer is kept in resendTimer so back navigation and onPause can
     * cancel it.
     */
    public static void startResendCountdown(SignUpFragment fragment) {

        fragment.btn_sign_up.setVisibility(View.GONE);
        fragment.ll_signup_layout.setVisibility(View.GONE);
        fragment.tv_resend_otp.setEnabled(false);
        fragment.tv_resend_otp.setTextColor(fragment.getResources().getColor(R.color.ash_text));
        fragment.resendTimer = new ResendOtpTimer(fragment).start();
        // OTP mode shows the OTP section and hides the password section. Password mode hides the
        // OTP section and highlights the password tab. With neither flag set, only the shared
        // changes above apply.
        if (fragment.isOtpMode) {
            fragment.ll_signup_enterpin_layout.setVisibility(View.VISIBLE);
            fragment.ll_signupOtp.setVisibility(View.VISIBLE);
            fragment.ll_signupPass.setVisibility(View.GONE);
            fragment.view_otp_highlight.setVisibility(View.VISIBLE);
        } else if (fragment.isPasswordMode) {
            fragment.ll_signupOtp.setVisibility(View.GONE);
            fragment.view_password_highlight.setVisibility(View.VISIBLE);
            fragment.ll_signup_enterpin_layout.setVisibility(View.VISIBLE);
            fragment.tv_signup_with_password.setTextColor(fragment.getResources().getColor(R.color.blue_text));
        }
    }

    /**
     * Verifies through OtpApi.verifyOtp with request code 101. It passes the argument first and
     * then the number stored under "mobile_no". The result is acted on only while isStarted; if
     * the fragment is stopped the result is dropped and the progress dialog stays up.
     */
    public final void sendOtpAndNavigate(String mobileNo) {
        try {
            Context context = getContext();
            String mobileNumber = PreferenceUtils.getString("mobile_no", "");
            boolean OTPRequired = PreferenceUtils.getBoolean("OTPRequired");
            OtpApi.verifyOtp(101, context, new OtpApi.OtpCallback() {
                        @Override
                        public void onSuccess(GetOtpPojo response) {
                            if (isStarted) {
                                AppUtils.dismissProgressDialog();
                                // In OTP mode, sign-up ends by opening LandingActivity and
                                // finishing the host activity.
                                if (isOtpMode) {
                                    Intent intent = new Intent(getContext(), LandingActivity.class);
                                    mainActivity.startActivity(intent);
                                    mainActivity.finish();
                                } else if (isPasswordMode) {
                                    // In password mode, a set-password OTPAlert opens in mode 3
                                    // with SignUpOtpAlertListener as its message listener. It is
                                    // shown only if it is not already added or visible and a
                                    // fragment manager exists.
                                    final OTPAlert otpAlert = new OTPAlert();
                                    otpAlerts.add(otpAlert);
                                    otpAlert.title = getString(R.string.set_password);
                                    SignUpOtpAlertListener signUpOtpAlertListener = new SignUpOtpAlertListener(SignUpFragment.this, otpAlert);
                                    final FragmentManager fragmentManager = getFragmentManager();
                                    String className = SignUpFragment.class.getName();
                                    otpAlert.mode = 3;
                                    if (!otpAlert.isVisible() && !otpAlert.isAdded() && fragmentManager != null) {
                                        otpAlert.show(fragmentManager, className);
                                        otpAlert.messageListener = signUpOtpAlertListener;
                                    }
                                }
                                AppUtils.dismissProgressDialog();
                            }
                        }

                        @Override
                        public void onError(String error) {
                            if (isStarted) {
                                showErrorDialog(SignUpFragment.this, error);
                                AppUtils.dismissProgressDialog();
                            }
                        }
                    }, mobileNo,
                    mobileNumber, "", OTPRequired);

        } catch (Exception e) {
            if (isStarted) {
                AppUtils.dismissProgressDialog();
            }
        }
    }

    @OnClick(R.id.tv_terms_n_conditions)
    public void clickOnTermsAndConditionText() {

    }

    @OnClick(R.id.tv_new_privacy_a_polices)
    public void clickPrivacyPolicy() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, after which the bound view fields must not be used.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the countdown whenever the screen leaves the foreground. It is started again on
        // resume while the resend link is still waiting.
        if (resendTimer != null) {
            // A disabled resend link means the countdown had not finished, so it is marked for
            // restart. An enabled link means no restart on resume.
            resendPaused = !tv_resend_otp.isEnabled();
            resendTimer.cancel();
            resendTimer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resendPaused) {
            resendPaused = false;
            // A new ResendOtpTimer is created and started; the cancelled timer is not resumed.
            resendTimer = new ResendOtpTimer(this).start();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Cleared here as well as in onStop because fragment transactions such as showing a dialog
        // are refused once state is saved, and this callback can run before onStop.
        isStarted = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isStarted = false;
    }

    /**
     * Switches to password mode by setting isPasswordMode and clearing isOtpMode. It resets the
     * inputs and shows the number form with PIN entry hidden. Nothing happens while
     * isPasswordScreen is true.
     */
    public static void showPasswordTab(SignUpFragment fragment) {
        if (!fragment.isPasswordScreen) {
            fragment.view_password_highlight.setVisibility(View.VISIBLE);
            fragment.view_otp_highlight.setVisibility(View.GONE);
            fragment.tv_signup_with_password.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.blue_text));
            fragment.tv_sign_up_with_otp.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.black));
            fragment.mMobileNo.setText("");
            fragment.mTermsCheckBox.setChecked(false);
            fragment.isOtpMode = false;
            fragment.isPasswordMode = true;
            fragment.ll_signup_layout.setVisibility(View.VISIBLE);
            fragment.ll_signup_enterpin_layout.setVisibility(View.GONE);
            fragment.btn_sign_up.setVisibility(View.VISIBLE);
            fragment.pv_pinview.setText("");
        }
    }


    /**
     * The resend path sends the number stored at sign-up and clears any PIN already entered before
     * the new request.
     */
    public static void requestOtp(SignUpFragment fragment) {
        // Without a network, nothing is cleared and only the no-internet dialog appears. With a
        // network, the request goes to SignUpOtpApi with SignUpPinOtpCallback, as on the first
        // OTP-mode request.
        if (AppUtils.isNetworkAvailable(fragment.getContext())) {
            fragment.pv_pinview.setText("");
            fragment.isOtpRequested = true;

            try {
                SignUpOtpApi.requestOtp(fragment.getContext(), PreferenceUtils.getString("mobile_no", ""), new SignUpPinOtpCallback(fragment));
            } catch (Exception e) {
                if (fragment.isStarted) {
                    AppUtils.dismissProgressDialog();
                }
            }

        } else {
            fragment.showNoInternetDialog();
        }
    }

    public final void showNoInternetDialog() {
        // DialogDismissListener means either button only closes the dialog. getString needs the
        // fragment to be attached.
        final MyAlertDialog alertDialog = new MyAlertDialog();
        final String message = getString(R.string.error_internet_connection);
        alertDialog.message = message;
        alertDialog.buttonText = "Ok";
        FragmentManager fragmentManager = getFragmentManager();
        String tag = SignUpFragment.class.getName();
        MyAlertDialog.DialogCallback callback = new DialogDismissListener(alertDialog);
        alertDialog.showDialog(fragmentManager, tag, callback);
    }


    public static void showErrorDialog(SignUpFragment fragment, String message) {
        // The dialog is tagged with OnlinePaymentActivity's class name, and
        // SignUpAlertDialogListener answers its buttons. fragment.getContext() must be non-null,
        // so call this only while the fragment is attached.
        final MyAlertDialog alertDialog = new MyAlertDialog();
        alertDialog.message = message;
        alertDialog.buttonText = fragment.getContext().getString(R.string.ok);
        alertDialog.showDialog(fragment.getFragmentManager(), OnlinePaymentActivity.class.getName(), new SignUpAlertDialogListener(fragment, alertDialog));
    }

    public static void hideKeyboard(FragmentActivity activity) {
        // Does nothing when no view has focus. HIDE_NOT_ALWAYS leaves open a keyboard that was
        // shown with SHOW_FORCED.
        InputMethodManager inputManager = (InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocusedView = activity.getCurrentFocus();
        if (currentFocusedView != null) {
            inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
