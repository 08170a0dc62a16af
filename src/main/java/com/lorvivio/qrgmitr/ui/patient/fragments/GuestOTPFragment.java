/*
 * Runs the guest OTP entry screen, which binds the OTP field, the resend text and a left button
 * through ButterKnife. It routes the resend tap through one shared dispatcher and the left button,
 * together with the root view, through another. The static verifyOtp accepts only a trimmed
 * four-character entry, shows the loader and sends it with the stored mobile number, and
 * GuestOtpFallbackCallback handles the result. The back view hides the keyboard and then navigates
 * back.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.OtpApi;
import com.lorvivio.qrgmitr.baseclasses.BaseFragment;
import com.lorvivio.qrgmitr.ui.doctor.activities.TargetAndExtraClickDispatcher;
import com.lorvivio.qrgmitr.ui.doctor.activities.DispatchingClickListener;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.ArrayList;

public class GuestOTPFragment extends BaseFragment {

    public Unbinder unbinder;
    public static final int defaultIndex = 0;
    /**
     * These fields are package-private so that the generated binding class in the same package can
     * assign them.
     */
    @BindView(R.id.et_otp)
    EditText et_otp;
    @BindView(R.id.tv_resendOTP)
    TextView tv_resendOTP;
    @BindView(R.id.btn_left)
    Button btn_left;

    public GuestOTPFragment() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guest_o_t_p, container, false);
        // The binding has to run before the listeners below are set, since it fills tv_resendOTP
        // and btn_left.
        unbinder = ButterKnife.bind(this, view);

        tv_resendOTP.setOnClickListener(new DispatchingClickListener(20, this));

        btn_left.setOnClickListener(new TargetAndExtraClickDispatcher(8, this, view));

        return view;
    }

    /**
     * Static, so the fragment is passed in explicitly. The check is on length only, so "1234 " is
     * accepted after trimming, "abcd" is accepted too, and "123" shows the snackbar instead.
     */
    public static void verifyOtp(GuestOTPFragment guestOTPFragment,View view){
        if (guestOTPFragment.et_otp.getText().toString().trim().length() == 4) {
            guestOTPFragment.activity.showLoader();
            String enteredOtp = androidx.core.os.InlineHelpers.trimmedText(guestOTPFragment.et_otp);
            try {
                // The phone number is read from the "mobile_no" preference, and an exception
                // thrown while starting the request is swallowed.
                OtpApi.verifyOtp(102, guestOTPFragment.getContext(), new GuestOtpFallbackCallback(guestOTPFragment), enteredOtp,
                        PreferenceUtils.getString("mobile_no", ""), "",
                        PreferenceUtils.getBoolean("OTPRequired"));
            } catch (Exception exception) {
            }
        } else {
            // The snackbar is anchored to the root of the passed view, so any view in the
            // hierarchy will do.
            Snackbar.make(view.getRootView(), R.string.please_enter_valid_otp, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Hides the soft keyboard, if a view holds focus, before navigating back through the main
     * activity.
     */
    @OnClick({R.id.ll_back})
    public void onBackToLoginClick() {
        Activity activity = getActivity();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View currentFocusView = activity.getCurrentFocus();
        if (currentFocusView != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        mainActivity.onBackPressed();
    }
}
