/*
 * Handles UHID spinner selection on the online payment screen, and disables the submit button on
 * every selection. The last row switches to manual entry: it shows the UHID input layout, clears
 * the stored and typed values and focuses the UHID field. Any other row copies the UHID and age at
 * that position from the first login data record and, when the network is available, shows
 * progress and fetches that user's details.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.snackbar.Snackbar;
import com.lorvivio.qrgmitr.models.patient.response.LoginPojo;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.ArrayList;

public final class UhidSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final OnlinePaymentActivity activity;
    /**
     * Spinner rows in display order; the last row is the manual-entry option.
     */
    public final ArrayList uhidList;
    public final LoginPojo pojo;
    /**
     * Row whose UHID is stored when the spinner reports that nothing is selected.
     */
    public final int index;

    public UhidSpinnerListener(OnlinePaymentActivity activity, ArrayList uhidList, LoginPojo pojo, int index) {
        this.activity = activity;
        this.uhidList = uhidList;
        this.pojo = pojo;
        this.index = index;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
        activity.btn_submit.setEnabled(false);
        // With four rows, position 3 is the manual-entry row.
        if (position == (uhidList.size() - 1)) {
            activity.ll_uhid.setVisibility(View.VISIBLE);
            activity.useUhidSpinner = false;
            // The stored values are cleared as well as the input fields, so nothing from an
            // earlier pick carries over to manual entry.
            activity.uhid = "";
            activity.age = "";
            activity.et_uhid.getText().clear();
            activity.et_patient_name.getText().clear();
            activity.et_email.getText().clear();
            activity.email = "";
            activity.et_uhid.requestFocus();
        } else {
            activity.uhid = "";
            activity.et_email.getText().clear();
            activity.email = "";
            activity.ll_uhid.setVisibility(View.GONE);
            activity.useUhidSpinner = true;
            // The spinner position indexes the login data's UHID list directly, so rows 0 to n-2
            // must match that list in the same order.
            activity.uhidHolder[0] = pojo.getData().get(0).getUHIDs().get(position).getuHID();
            activity.age = pojo.getData().get(0).getUHIDs().get(position).getAge();
            String uhid = activity.uhidHolder[0];

            // An empty UHID shows a snackbar prompt and fetches nothing.
            if (!org.apache.commons.lang3.StringUtils.isEmpty(uhid)) {
                if (AppUtils.isNetworkAvailable(activity)) {
                    AppUtils.showProgressDialog(activity);
                    // The progress dialog is shown first and is left for the details request to
                    // hide.
                    activity.fetchUserDetails(uhid);
                } else {
                    activity.showNoInternetDialog();
                }
            } else {
                Snackbar.make(activity.parentLayout, "Please select UHID", Snackbar.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
        // Falls back to the row at index, so a UHID is stored even when nothing is selected.
        activity.uhidHolder[0] = (String) uhidList.get(index);
    }
}
