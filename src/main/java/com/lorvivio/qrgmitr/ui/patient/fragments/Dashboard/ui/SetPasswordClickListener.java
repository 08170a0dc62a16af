/*
 * Handles clicks by the mode given at construction. Mode 0 opens the appointments screen when
 * online, and any other mode validates the set-password form and registers the new password
 * through RegisterUserApi. Validation reads the new and confirm fields from NewMyProfileFragment
 * and stops at the first failing rule with a Snackbar on the root view. PasswordSetupCallback
 * receives the request's outcome and, on success, leads through PasswordOtpListener back to the
 * change-password form.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import android.content.Intent;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.RegisterUserApi;
import com.lorvivio.qrgmitr.ui.patient.activities.MyAppointmentActivity;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class SetPasswordClickListener implements View.OnClickListener {
    public final int mode;
    public final NewMyProfileFragment fragment;

    @Override
    public void onClick(View view) {
        NewMyProfileFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                if (AppUtils.isNetworkAvailable(fragment.getActivity())) {
                    fragment.startActivity(new Intent(fragment.getContext(), MyAppointmentActivity.class));
                } else {
                    fragment.showNoInternetDialog();
                }
                return;
            default:
                // This form has only two fields; unlike the change form, there is no old password
                // to check.
                String password = androidx.core.os.InlineHelpers.trimmedText(fragment.setNewPasswordField);
                String confirmPassword = androidx.core.os.InlineHelpers.trimmedText(fragment.setConfirmPasswordField);
                // Order: password present, length 8 to 20 inclusive, strength, match, then
                // network. For example, a 21-character password stops at the maximum-length alert
                // even if the confirmation differs.
                if (!org.apache.commons.lang3.StringUtils.isEmpty(password)) {
                    if (password.length() >= 8) {
                        if (password.length() <= 20) {
                            if (com.google.android.gms.common.wrappers.PasswordHashHelpers.isStrongPassword(password)) {
                                // equals is called on the non-empty password, so an empty
                                // confirmation fails the match.
                                if (password.equals(confirmPassword)) {
                                    if (AppUtils.isNetworkAvailable(fragment.getActivity())) {
                                        AppUtils.showLoader(fragment.getActivity());
                                        try {
                                            RegisterUserApi.registerUser(fragment.getContext(), "NP", password,
                                                    "00000000-0000-0000-0000-000000000000",
                                                    new PasswordSetupCallback(fragment));
                                        } catch (Exception e) {
                                            // The loader is hidden if registerUser throws before
                                            // any callback can run. No message is shown in this
                                            // case.
                                            AppUtils.hideLoader();
                                        }
                                    } else {
                                        fragment.showNoInternetDialog();
                                    }
                                } else {
                                    Snackbar.make(fragment.rootView, fragment.getString(R.string.psw_not_mach), Snackbar.LENGTH_LONG).show();
                                }
                            } else {
                                Snackbar.make(fragment.rootView, fragment.getString(R.string.not_a_strong_password), Snackbar.LENGTH_LONG).show();
                            }
                        } else {
                            Snackbar.make(fragment.rootView, fragment.getString(R.string.psw_max_length_alert), Snackbar.LENGTH_LONG).show();
                        }
                    } else {
                        Snackbar.make(fragment.rootView, fragment.getString(R.string.psw_min_length_alert), Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    Snackbar.make(fragment.rootView, fragment.getString(R.string.enter_new_psw), Snackbar.LENGTH_LONG).show();
                }
                return;
        }
    }

    public SetPasswordClickListener(NewMyProfileFragment newMyProfileFragment, int i) {
        this.mode = i;
        this.fragment = newMyProfileFragment;
    }
}
