/*
 * Handles submit in the forget-password alert. It reads the trimmed phone number, checks it
 * against an Indian mobile pattern and stores it under "mobile_no". When online, it shows a loader
 * and asks the LoginFragment behind the alert's dialogListener to request the login status. Empty
 * or non-matching input only produces a Snackbar, and the cast requires dialogListener to be a
 * LoginFragment.DialogCallback.
 */
package com.lorvivio.qrgmitr.ui.patient.dialogs;

import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.baseclasses.BaseActivity;
import com.lorvivio.qrgmitr.ui.patient.fragments.LoginFragment;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.regex.Pattern;

public final class ForgetPasswordSubmitListener implements View.OnClickListener {
    public final OTPAlert alert;

    public ForgetPasswordSubmitListener(OTPAlert alert) {
        this.alert = alert;
    }

    public final void onClick(View view) {
        String phone = androidx.core.os.InlineHelpers.trimmedText(this.alert.et_forget_psw_phone);
        // The pattern accepts an optional +91 with an optional dash or space, an optional 0 and an
        // optional 91, then ten digits starting with 6 to 9. "+91 9876543210" matches and
        // "5876543210" does not.
        Pattern pattern = Pattern.compile("^(\\+91[\\-\\s]?)?[0]?(91)?[6789]\\d{9}$");
        if (!org.apache.commons.lang3.StringUtils.isEmpty(phone)) {
            if (pattern.matcher(phone).find()) {
                // The number is saved before the connectivity check, so it is kept even when the
                // no-internet dialog is shown.
                PreferenceUtils.saveString("mobile_no", phone);
                LoginFragment.DialogCallback callback = (LoginFragment.DialogCallback) this.alert.dialogListener;
                LoginFragment loginFragment = callback.fragment;
                BaseActivity baseActivity = loginFragment.activity;
                Context context = callback.fragment.getContext();
                baseActivity.getClass();
                if (BaseActivity.isInternetConnected(context)) {
                    loginFragment.activity.showLoader();
                    LoginFragment.requestLoginStatus(loginFragment);
                } else {
                    boolean active = LoginFragment.isActive;
                    loginFragment.showNoInternetDialog();
                }
            } else {
                Snackbar.make(this.alert.rootView.getRootView(), this.alert.getString(R.string.invalid_phone), Snackbar.LENGTH_LONG).show();
            }
        } else {
            Snackbar.make(this.alert.rootView.getRootView(), this.alert.getString(R.string.enter_phone), Snackbar.LENGTH_LONG).show();
        }
    }
}
