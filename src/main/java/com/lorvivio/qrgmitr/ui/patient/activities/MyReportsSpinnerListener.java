/*
 * Drives the report screen when a UHID spinner entry is picked. The last label switches to guest
 * mode with a typed UHID and the OTP controls. Any other label switches to the chosen account
 * UHID, hides the OTP controls and enables View Details. Labels and the login response's UHID list
 * are read by the same position, so they must line up.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.AdapterView;

import com.lorvivio.qrgmitr.models.patient.response.LoginPojo;

import java.util.ArrayList;

public final class MyReportsSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final MyReportsActivity activity;
    public final ArrayList uhidLabels;
    public final LoginPojo loginPojo;
    public final int defaultPosition;

    public MyReportsSpinnerListener(MyReportsActivity activity, ArrayList uhidLabels,
                                    LoginPojo loginPojo, int defaultPosition) {
        this.activity = activity;
        this.uhidLabels = uhidLabels;
        this.loginPojo = loginPojo;
        this.defaultPosition = defaultPosition;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

        activity.btn_view_details.setEnabled(false);
        // The last entry is the typed-UHID option: with three labels, only position 2 takes this
        // branch.
        if (position == uhidLabels.size() - 1) {
            activity.uhidLayout.setVisibility(View.VISIBLE);
            activity.isUhidSpinnerMode = false;
            activity.uhid = "";
            activity.uhidEditText.getText().clear();
            activity.uhidEditText.requestFocus();
            activity.btn_get_otp.setVisibility(View.VISIBLE);
            activity.enterOtpLayout.setVisibility(View.VISIBLE);
            activity.btn_view_details.setEnabled(false);
            activity.isGuestMode = true;
            // An OTHERS label also clears the results, resets the date fields and hides the date
            // title and no-record text. Any other last label keeps them and takes its report type
            // from the UHID entry at that position, if that entry has a name.
            if (((String) uhidLabels.get(position)).equalsIgnoreCase("OTHERS")) {
                activity.selectedReportType = "";
                activity.reportsRecycler.setAdapter(null);
                activity.initDateFields();
                activity.dateTitleText.setVisibility(View.GONE);
                activity.noRecordText.setVisibility(View.GONE);
            } else {
                if (loginPojo.getData().get(0).getUHIDs().get(position).getName() != null) {
                    activity.selectedReportType = loginPojo.getData().get(0).getUHIDs().get(position).getName();
                }
            }
        } else {
            activity.uhid = "";
            activity.uhidLayout.setVisibility(View.GONE);
            activity.reportsRecycler.setAdapter(null);
            activity.initDateFields();
            activity.dateTitleText.setVisibility(View.GONE);
            activity.noRecordText.setVisibility(View.GONE);
            activity.isUhidSpinnerMode = true;
            // The chosen account UHID goes into slot 0 of selectedUhidHolder, and the typed-UHID
            // field is hidden.
            activity.selectedUhidHolder[0] = loginPojo.getData().get(0).getUHIDs().get(position).getuHID();
            if (loginPojo.getData().get(0).getUHIDs().get(position).getName() != null) {
                activity.selectedReportType = loginPojo.getData().get(0).getUHIDs().get(position).getName();
            }
            activity.btn_get_otp.setVisibility(View.GONE);
            activity.enterOtpLayout.setVisibility(View.GONE);
            activity.btn_view_details.setEnabled(true);
            activity.isGuestMode = false;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // With nothing selected, the holder falls back to the label text at defaultPosition, not
        // to a UHID from the login response.
        activity.selectedUhidHolder[0] = (String) uhidLabels.get(defaultPosition);
    }
}
