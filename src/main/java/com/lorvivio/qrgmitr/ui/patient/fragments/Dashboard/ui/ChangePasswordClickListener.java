/*
 * Handles a click on one of two profile-screen controls, chosen by the mode given at construction.
 * Mode 0 opens the payment-history screen when the network is up. Any other mode validates the
 * change-password form and passes the old and new password to the fragment's changePassword.
 * Validation reads three fields from NewMyProfileFragment and stops at the first rule that fails,
 * showing a Snackbar on the fragment's root view, so each tap shows at most one message. The
 * listener keeps no state beyond the mode and the fragment it was built with.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import android.content.Intent;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.patient.activities.PaymentHistoryActivity;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class ChangePasswordClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 opens payment history, and every other value runs the
     * change-password submit. ProfileTabListener builds the submit variant with 1.
     */
    public final int mode;
    public final NewMyProfileFragment fragment;

    @Override
    public void onClick(View view) {
        NewMyProfileFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                if (AppUtils.isNetworkAvailable(fragment.getActivity())) {
                    fragment.startActivity(new Intent(fragment.getContext(), PaymentHistoryActivity.class));
                } else {
                    fragment.showNoInternetDialog();
                }
                return;
            default:
                // Values come from the fragment's three fields through the trimmedText helper, and
                // every check below runs on the returned strings.
                String oldPassword = androidx.core.os.InlineHelpers.trimmedText(fragment.oldPasswordField);
                String newPassword = androidx.core.os.InlineHelpers.trimmedText(fragment.newPasswordField);
                String confirmPassword = androidx.core.os.InlineHelpers.trimmedText(fragment.confirmNewPasswordField);
                // Checks run in a fixed order: old password present, new password present, length
                // 8 to 20, strength, confirmation match, then network. The first failure shows its
                // Snackbar and ends the click. For example, a 7-character new password stops at
                // the minimum-length alert, so the strength and match checks never run.
                if (!org.apache.commons.lang3.StringUtils.isEmpty(oldPassword)) {
                    if (!org.apache.commons.lang3.StringUtils.isEmpty(newPassword)) {
                        // Both bounds are inclusive, so lengths 8 and 20 pass and length 21 shows
                        // the maximum-length alert. length() counts UTF-16 units, not visible
                        // characters.
                        if (newPassword.length() >= 8) {
                            if (newPassword.length() <= 20) {
                                if (com.google.android.gms.common.wrappers.PasswordHashHelpers.isStrongPassword(newPassword)) {
                                    // Only the new password is compared with the confirmation.
                                    // equals is called on the non-empty new password, so a null
                                    // confirmation fails the match instead of throwing.
                                    if (newPassword.equals(confirmPassword)) {
                                        if (AppUtils.isNetworkAvailable(fragment.getActivity())) {
                                            // The loader is shown before changePassword is called
                                            // and is not hidden in this listener, so whatever
                                            // handles changePassword's outcome has to take it
                                            // down.
                                            AppUtils.showLoader(fragment.getActivity());
                                            fragment.changePassword(oldPassword, newPassword);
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
                } else {
                    Snackbar.make(fragment.rootView, fragment.getString(R.string.enter_old_psw), Snackbar.LENGTH_LONG).show();
                }
                return;
        }
    }

    public ChangePasswordClickListener(NewMyProfileFragment newMyProfileFragment, int i) {
        this.mode = i;
        this.fragment = newMyProfileFragment;
    }
}
