/*
 * Validates the guest name and phone from an OTPAlert on submit, checking name presence, then
 * phone presence, then phone format. It shows a Snackbar for the first check that fails, and a
 * phone that passes is saved under "mobile_no" in preferences.
 */
package com.lorvivio.qrgmitr.ui.patient.dialogs;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.regex.Pattern;

public final class GuestDetailsSubmitListener implements View.OnClickListener {
    public final OTPAlert alert;

    public GuestDetailsSubmitListener(OTPAlert alert) {
        this.alert = alert;
    }

    public final void onClick(View view) {
        String name = androidx.core.os.InlineHelpers.trimmedText(this.alert.et_guest_name);
        String phone = androidx.core.os.InlineHelpers.trimmedText(this.alert.et_guest_phone);
        // This has the same shape as the forget-password pattern, but the ten digits must start
        // with 7, 8 or 9, so "6123456789" is rejected here.
        Pattern pattern = Pattern.compile("^(\\+91[\\-\\s]?)?[0]?(91)?[789]\\d{9}$");
        // The name is checked first, so when both fields are empty only the enter-name prompt
        // appears.
        if (org.apache.commons.lang3.StringUtils.isEmpty(name)) {
            Snackbar.make(this.alert.rootView.getRootView(), this.alert.getString(R.string.enter_name), Snackbar.LENGTH_LONG).show();
        } else if (org.apache.commons.lang3.StringUtils.isEmpty(phone)) {
            Snackbar.make(this.alert.rootView.getRootView(), this.alert.getString(R.string.enter_phone), Snackbar.LENGTH_LONG).show();
        } else if (pattern.matcher(phone).find()) {
            PreferenceUtils.saveString("mobile_no", phone);
            this.alert.getClass();
            // Always throws NullPointerException.
            throw null;
        } else {
            Snackbar.make(this.alert.rootView.getRootView(), this.alert.getString(R.string.invalid_phone), Snackbar.LENGTH_LONG).show();
        }
    }
}
