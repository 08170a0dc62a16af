/*
 * Runs the guest login screen, which has name and phone fields, a terms checkbox, a hospital
 * spinner and a terms sentence with three clickable, bold links. When the activity is created, the
 * screen either fetches active hospitals or shows a no-internet dialog. Dismissing either dialog
 * rebuilds the hospital and user-type lists from JSON stored in preferences. sendOtpRequest asks
 * for an OTP and then either shows an OTP alert or goes straight to sendLoginRequest, which
 * verifies the OTP and then logs in. The started flag is set in onStart and cleared in onStop and
 * onSaveInstanceState, and it gates the network callbacks so that they touch no UI while the
 * fragment is stopped.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.DocumentsAndLoginApi;
import com.lorvivio.qrgmitr.backend.patient.HospitalListApi;
import com.lorvivio.qrgmitr.backend.patient.OtpApi;
import com.lorvivio.qrgmitr.baseclasses.BaseActivity;
import com.lorvivio.qrgmitr.baseclasses.BaseFragment;
import com.lorvivio.qrgmitr.models.patient.response.DocumentsPojo;
import com.lorvivio.qrgmitr.models.patient.response.GetOtpPojo;
import com.lorvivio.qrgmitr.ui.doctor.activities.DispatchingClickListener;
import com.lorvivio.qrgmitr.ui.doctor.adapters.LoginScreenClickListener;
import com.lorvivio.qrgmitr.ui.patient.activities.OnlinePaymentActivity;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class GuestLoginScreen extends BaseFragment {
    /**
     * Created by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;

    public EditText guestPhone, guestName;

    public CheckBox termsCheckBox;

    /**
     * Picks the first entry of the documents response in loadDocuments.
     */
    public static final int defaultIndex = 0;

    /**
     * started is true only between onStart and onStop or onSaveInstanceState, and callbacks check
     * it before hiding loaders or showing dialogs.
     */
    public boolean loginInProgress, started;

    public Spinner hospitalSpinner;

    /**
     * These Items lists are second copies of the lists below, and refreshHospitalLists clears and
     * refills both sets on every call.
     */
    public final ArrayList<String> hospitalNameItems = new ArrayList<>();
    public final ArrayList<Integer> hospitalIdItems = new ArrayList<>();
    public final ArrayList userTypeItems = new ArrayList<>();
    public final ArrayList userTypeIdItems = new ArrayList<>();

    /**
     * The raw user-type lists hold whatever Gson parsed from preferences, so their elements are
     * Strings, Doubles or other JSON types.
     */
    public final ArrayList<String> hospitalNames = new ArrayList<>();
    public final ArrayList<Integer> hospitalIds = new ArrayList<>();
    public final ArrayList userTypes = new ArrayList<>();
    public final ArrayList userTypeIds = new ArrayList<>();
    public TextView termsText, privacyPolicyText;


    public GuestLoginScreen() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guest_login_screen, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The token request completes asynchronously, and its result goes to the listener, not to
        // this method.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new com.google.android.datatransport.runtime.GuestFcmTokenListener(12));
        guestPhone = view.findViewById(R.id.et_guest_phone);
        guestName = view.findViewById(R.id.et_guest_name);
        privacyPolicyText = view.findViewById(R.id.tv_new_privacy_a_polices);
        termsText = view.findViewById(R.id.tv_terms_n_conditions);
        termsCheckBox = view.findViewById(R.id.cb_terms);
        hospitalSpinner = view.findViewById(R.id.spHospital);
        view.findViewById(R.id.btn_guest_login).setOnClickListener(new DispatchingClickListener(19, this));

        privacyPolicyText.setOnClickListener(new LoginScreenClickListener(1));

        termsText.setOnClickListener(new ViewClickListener(0));

        String String = "I have read, understood and agree to " +
                "the Terms and Conditions, Privacy Policy and compliance towards DPDPAct.";
        SpannableString ss = new SpannableString(String);

        // Both colours are resolved from getActivity(), so this view setup needs the fragment to
        // be attached.
        int color = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        int blackColor = ContextCompat.getColor(getActivity(), R.color.black);

        // Span offsets are fixed against the 109-character sentence: "Terms and Conditions" covers
        // 41 to 60 (end 61 exclusive), "Privacy Policy" covers 63 to 76, and "DPDPAct" covers 101
        // to 107. Rewording the text means recomputing every offset, and an end beyond the length
        // makes setSpan throw. This first span colours the whole sentence black, from 0 to 109.
        ss.setSpan(new ForegroundColorSpan(blackColor), 0, 109, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //Terms and Conditions
        ss.setSpan(new TermsAndConditionsSpan(this, color), 41, 61, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 41, 61, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //Privacy Policy
        ss.setSpan(new GuestLoginPrivacyPolicySpan(this, color), 63, 77, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 63, 77, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // DpdpPolicy
        ss.setSpan(new DpdpPolicySpan(this, color), 101, 108, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 101, 108, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        termsText.setText(ss);
        // Without LinkMovementMethod the clickable spans would draw but never receive taps.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no connection, no fetch is tried, and the dialog's buttons fall back to the lists
        // stored in preferences.
        if (!BaseActivity.isInternetConnected(getContext())) {
            showNoInternetDialog();
        } else {
            activity.showLoader();
            try {
                HospitalListApi.fetchActiveHospitals("1", getContext(), new GuestLoginHospitalCallback(this));
            } catch (Exception e) {
                e.getMessage();
                activity.hideLoader();
                showErrorDialog(getString(R.string.error_response));
            }
        }
    }

    /**
     * Rebuilds the hospital and user-type lists from JSON arrays in preferences and then dismisses
     * the dialog that triggered it. A malformed stored string makes Gson throw before dismiss is
     * reached.
     */
    public void refreshHospitalLists(MyAlertDialog dialog) {
        hospitalNameItems.clear();
        hospitalIdItems.clear();
        userTypeItems.clear();
        userTypeIdItems.clear();

        String hospitalListKey = "hospital_list";
        // Gson returns null for the empty-string default, so a missing preference becomes a null
        // list here.
        List hospitalNameList = new Gson().fromJson(PreferenceUtils.getString(hospitalListKey, ""), List.class);
        // Untyped Gson parsing turns JSON numbers into Doubles, so a stored "[3,7]" gives 3.0 and
        // 7.0, which the loop below converts to the ids 3 and 7.
        List<Double> hospitalIdList = new Gson().fromJson(PreferenceUtils.getString("facility_list", ""), List.class);
        String selectHospitalLabel = "Select Hospital";
        ArrayList<Integer> hospitalIds = new ArrayList<>();

        // If either list is missing, names become just the "Select Hospital" placeholder and the
        // id list stays empty, even when names were stored.
        if (hospitalIdList == null || hospitalNameList == null) {
            hospitalNameList = new ArrayList<>();
            hospitalNameList.add(selectHospitalLabel);
        } else for (Double temp : hospitalIdList)
            hospitalIds.add(temp.intValue());
        // A missing user-type list stays null and is then skipped by the null checks below,
        // leaving the field lists empty.
        List userTypes = new Gson().fromJson(PreferenceUtils.getString("userTypes_list", ""), List.class);
        List userTypeIds = new Gson().fromJson(PreferenceUtils.getString("userTypeID_list", ""), List.class);

        // The lists are cleared before addAll, so repeated refreshes replace the contents instead
        // of accumulating them.
        this.hospitalNames.clear();
        this.hospitalIds.clear();
        this.userTypes.clear();
        this.userTypeIds.clear();

        this.hospitalNames.addAll(hospitalNameList);
        this.hospitalIds.addAll(hospitalIds);
        if (userTypes != null) {
            this.userTypes.addAll(userTypes);
        }
        if (userTypeIds != null) {
            this.userTypeIds.addAll(userTypeIds);
        }
        this.hospitalNameItems.addAll(this.hospitalNames);
        this.hospitalIdItems.addAll(this.hospitalIds);
        this.userTypeItems.addAll(this.userTypes);
        this.userTypeIdItems.addAll(this.userTypeIds);
        // The dialog is dismissed only after all lists are rebuilt.
        dialog.dismiss();
    }

    /**
     * Both buttons of the no-internet dialog end in refreshHospitalLists, which also dismisses
     * this dialog.
     */
    public void showNoInternetDialog() {
        final MyAlertDialog dialog = new MyAlertDialog();
        dialog.message = getString(R.string.error_internet_connection);
        dialog.buttonText = "Ok";
        dialog.showDialog(getFragmentManager(), LoginFragment.class.getName(), new MyAlertDialog.DialogCallback() {
            @Override
            public void onPositiveClick() {
                refreshHospitalLists(dialog);
            }

            @Override
            public void onNegativeClick() {
                refreshHospitalLists(dialog);
            }
        });
    }

    /**
     * Both buttons reload the stored lists and close the dialog, the same as the no-internet
     * dialog but under a different fragment tag.
     */
    public void showErrorDialog(String message) {
        final MyAlertDialog dialog = new MyAlertDialog();
        dialog.message = message;
        dialog.buttonText = "Ok";
        dialog.showDialog(getFragmentManager(), OnlinePaymentActivity.class.getName(), new MyAlertDialog.DialogCallback() {
            @Override
            public void onPositiveClick() {
                refreshHospitalLists(dialog);
            }

            @Override
            public void onNegativeClick() {
                refreshHospitalLists(dialog);
            }
        });
    }

    /**
     * The phone number sent comes from the "mobile_no" preference, not from the guestPhone field.
     * fullName is saved only after a successful response.
     */
    public void sendOtpRequest(final String fullName) {
        try {
            OtpApi.requestOtp(102, getContext(), new OtpApi.OtpCallback() {
                @Override
                public void onSuccess(GetOtpPojo getOtpPojo) {
                    // A response arriving while the fragment is stopped is dropped entirely,
                    // including the loader hide.
                    if (started) {
                        // A detached fragment has no context, so the preference writes and the OTP
                        // dialog are skipped, but the loader is still hidden.
                        if (getContext() != null) {
                            String fullNameKey = "full_name";
                            PreferenceUtils.putString(fullNameKey, fullName);
                            if (getOtpPojo.getData() != null) {
                                // Only the code of the first returned entry is kept, and
                                // sendLoginRequest later reads it back under "otp_code".
                                PreferenceUtils.putString("otp_code", getOtpPojo.getData().get(0).getOTPCode());
                            }
                            // When the OTPRequired preference is set, the user types the code into
                            // OTPAlert, whose listener continues the flow. Otherwise login
                            // proceeds at once.
                            if (PreferenceUtils.getBoolean("OTPRequired")) {
                                OTPAlert otpAlert = new OTPAlert();
                                String string = getString(R.string.enter_otp);
                                otpAlert.title = string;
                                otpAlert.showOtpBlock(getFragmentManager(), LoginFragment.class.getName(),
                                        new GuestOtpAlertListener(GuestLoginScreen.this, otpAlert, fullName));
                            } else {
                                // With no OTP required, the fixed "1234" is passed as the otp
                                // argument.
                                sendLoginRequest("1234");
                            }
                        }
                        activity.hideLoader();
                    }
                }

                @Override
                public void onError(String message) {
                    if (started) {
                        showErrorDialog(message);
                        activity.hideLoader();
                    }
                }
            }, PreferenceUtils.getString("mobile_no", ""), "", "", PreferenceUtils.getBoolean("OTPRequired"));
        } catch (Exception e) {
            // A failure while starting the request only hides the loader, and no dialog is shown.
            if (started) {
                activity.hideLoader();
            }
        }
    }

    /**
     * Fetches the documents for a facility, passing the id as a string. On a non-empty response it
     * writes the URLs of the first entry into static AppConstants fields, which are shared state
     * for the rest of the app. Every path hides the AppUtils progress, not the activity loader.
     */
    public void loadDocuments(Integer id) {
        try {
            DocumentsAndLoginApi.fetchDocumentsByFacility(getContext(), id + "", new DocumentsAndLoginApi.DocumentsCallback() {
                @Override
                public void onSuccess(DocumentsPojo documentsData) {
                    AppUtils.hideProgress();
                    if (documentsData.getData().size() > 0) {
                        // Each stored file name is appended to this base, so a file name
                        // "terms.pdf" becomes the base followed by "terms.pdf".
                        String portalBaseUrl = "https://patientapp.portal.example/";
                        AppConstants.termsAndConditionsUrl = portalBaseUrl + documentsData.getData().get(defaultIndex).getTermsandConditionFileName();
                        AppConstants.consentUrl = portalBaseUrl + documentsData.getData().get(defaultIndex).getConsentFileName();
                        AppConstants.refundPolicyUrl = portalBaseUrl + documentsData.getData().get(defaultIndex).getRefundPolicyFileName();
                        AppConstants.privacyPolicyUrl = portalBaseUrl + documentsData.getData().get(defaultIndex).getPrivacyPolicyFileName();
                        // privacyPolicyUrl and privacyPolicyFileUrl receive the same value.
                        AppConstants.privacyPolicyFileUrl = portalBaseUrl + documentsData.getData().get(defaultIndex).getPrivacyPolicyFileName();
                        // The hospital tour URL is stored as given, without the base prefix.
                        AppConstants.hospitalTourUrl = documentsData.getData().get(defaultIndex).getHospitalTourUrl();
                        AppConstants.dpdpDocumentUrl = portalBaseUrl + documentsData.getData().get(defaultIndex).getDpdpDocument();
                    }
                }

                @Override
                public void onError(String message) {
                    AppUtils.hideProgress();
                    // Unlike the OTP callbacks, this error dialog is not gated by started.
                    showErrorDialog(message);
                }
            });
        } catch (Exception e) {
            AppUtils.hideProgress();
            e.getMessage();
        }
    }

    /**
     * Verifies the OTP against the stored mobile number. On success it calls
     * DocumentsAndLoginApi.login with the code saved under "otp_code", not with the otp argument,
     * and GuestLoginListener handles the login result.
     */
    public void sendLoginRequest(String otp) {
        try {
            OtpApi.verifyOtp(102, getContext(), new OtpApi.OtpCallback() {
                @Override
                public void onSuccess(GetOtpPojo getOtpPojo) {
                    if (started) {
                        if (!userTypeIdItems.isEmpty())
                            PreferenceUtils.putString("", (String) userTypeIdItems.get(0));
                        String otpCode = PreferenceUtils.getString("otp_code", "");
                        try {
                            DocumentsAndLoginApi.login(getContext(), "",
                                    otpCode, 0, new GuestLoginListener(GuestLoginScreen.this));
                        } catch (Exception e) {
                            // Only a failure to start the login call hides the loader here.
                            if (started) {
                                activity.hideLoader();
                            }
                        }
                    }
                }

                @Override
                public void onError(String message) {
                    if (started) {
                        showErrorDialog(message);
                        activity.hideLoader();
                    }
                }
            }, otp, PreferenceUtils.getString("mobile_no", ""), "", PreferenceUtils.getBoolean("OTPRequired"));
        } catch (Exception exception) {
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing started once state is saved keeps later callbacks from showing dialogs, because
        // fragment transactions after state saving throw.
        started = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // From here on, network callbacks are allowed to update the UI.
        started = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        started = false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, which detaches the back-button
        // listener.
        unbinder.unbind();
    }

    /**
     * Hides the soft keyboard, if a view holds focus, before navigating back.
     */
    @OnClick({R.id.ll_back})
    public void onBackToLoginClick() {
        Activity activity = getActivity();
        View currentFocusView = activity.getCurrentFocus();
        // getCurrentFocus is null when nothing is focused, and then there is no window token to
        // hide the keyboard with.
        if (currentFocusView != null) {
            ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        mainActivity.onBackPressed();
    }
}
