/*
 * Handles two click actions on the dashboard, chosen by the id given at construction. Id 0 is the
 * get-OTP button: it takes the UHID from the spinner holder or the typed field, checks network,
 * emptiness and length, then shows a progress dialog and passes the UHID and the stored mobile
 * number to OtpApi with an OtpCallback. Any other id is the to-date field and opens a date picker
 * bounded by the fragment's minDate and the current time. The listener reads and writes the
 * fragment's public fields directly, so the fragment's views and calendars must exist before a
 * click arrives.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.OtpApi;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.CustomDatePickerDialog;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.Date;
import java.util.Calendar;

public final class DashboardClickListener
        implements View.OnClickListener {
    /**
     * Picks the branch in onClick; DashboardFragment passes 0 for the OTP button and 1 for the
     * to-date field.
     */
    public final int actionId;
    public final DashboardFragment fragment;

    public DashboardClickListener(DashboardFragment dashboardFragment, int n) {
        this.actionId = n;
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onClick(View view) {
        int n = this.actionId;
        DashboardFragment dashboardFragment = this.fragment;
        // 0 requests an OTP for the UHID; any other id opens the to-date picker
        switch (n) {
            default: {
                // The field is made non-focusable so a tap keeps going to this click handler
                // rather than into text editing.
                dashboardFragment.toDateInput.setFocusable(false);
                DateSetListener dateSetListener = new DateSetListener(dashboardFragment);
                // The picker opens on pickerDate, which initDateRange sets to today, and hands the
                // chosen date to DateSetListener.
                CustomDatePickerDialog customDatePickerDialog = new CustomDatePickerDialog(dashboardFragment.getActivity(), dateSetListener, dashboardFragment.pickerDate.get(Calendar.YEAR), dashboardFragment.pickerDate.get(Calendar.MONTH), dashboardFragment.pickerDate.get(Calendar.DAY_OF_MONTH));
                // The upper bound is the current time and the lower bound is minDate, which
                // initDateRange places 30 days back, so the to-date can't be in the future or
                // earlier than that bound.
                customDatePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                customDatePickerDialog.getDatePicker().setMinDate(dashboardFragment.minDate.getTimeInMillis());
                customDatePickerDialog.show();
                return;
            }
            // Case 0 leaves the switch and runs the OTP request code that follows it.
            case 0:
        }
        // With a spinner list the UHID comes from selectedUhidHolder[0], filled by
        // UhidSelectListener; otherwise it is the trimmed text of the typed field.
        if (dashboardFragment.hasUhidList) {
            dashboardFragment.selectedUhid = dashboardFragment.selectedUhidHolder[0];
        } else {
            dashboardFragment.selectedUhid = androidx.core.os.InlineHelpers.trimmedText(dashboardFragment.uhidInput);
        }
        if (AppUtils.isNetworkAvailable(dashboardFragment.getActivity())) {
            if (!org.apache.commons.lang3.StringUtils.isEmpty(dashboardFragment.selectedUhid)) {
                // a valid UHID has exactly nine characters
                if (dashboardFragment.selectedUhid.length() == 9) {
                    AppUtils.showProgressDialog(dashboardFragment.getActivity());
                    String uhid = dashboardFragment.selectedUhid;
                    try {
                        OtpCallback otpCallback = new OtpCallback(dashboardFragment);
                        OtpApi.requestOtp(104, dashboardFragment.getActivity(), otpCallback, PreferenceUtils.getString("mobile_no", ""), uhid, "", PreferenceUtils.getBoolean("OTPRequired"));
                    }
                    catch (Exception exception) {
                        if (dashboardFragment.isAttached) {
                            AppUtils.hideProgressDialog();
                        }
                    }
                } else {
                    Snackbar.make(dashboardFragment.parentLayout, dashboardFragment.getString(R.string.invalid_uhid), Snackbar.LENGTH_LONG).show();
                }
            } else if (dashboardFragment.hasUhidList) {
                Snackbar.make(dashboardFragment.parentLayout, dashboardFragment.getString(R.string.select_uhid), Snackbar.LENGTH_LONG).show();
            } else {
                Snackbar.make(dashboardFragment.parentLayout, dashboardFragment.getString(R.string.enter_uhid), Snackbar.LENGTH_LONG).show();
            }
        } else {
            dashboardFragment.showNoInternetDialog();
        }
        // These resets run on every id-0 click, including when validation failed or there was no
        // network, so old results and any typed OTP are always cleared.
        dashboardFragment.reportsList.setVisibility(View.GONE);
        dashboardFragment.dateTitleText.setVisibility(View.GONE);
        dashboardFragment.noRecordText.setVisibility(View.GONE);
        dashboardFragment.otpInput.getText().clear();
    }
}
