/*
 * Reacts to the UHID spinner on ImmunisationRecordActivity. The last spinner entry switches the
 * screen to manual UHID entry with the OTP controls shown and guest mode on. Any other entry takes
 * the UHID at that position from the login data and enables viewing details right away. The
 * view-details button is disabled first on every selection and is re-enabled only for a listed
 * UHID.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.AdapterView;

import com.lorvivio.qrgmitr.models.patient.response.LoginPojo;

import java.util.ArrayList;

public final class ImmunisationUhidSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final ImmunisationRecordActivity activity;
    public final ArrayList<String> list;
    public final LoginPojo pojo;
    public final int index;

    public ImmunisationUhidSpinnerListener(ImmunisationRecordActivity activity,
                                    ArrayList<String> list,
                                    LoginPojo pojo,
                                    int index) {
        this.activity = activity;
        this.list = list;
        this.pojo = pojo;
        this.index = index;
    }

    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view, final int position,
                               final long id) {
        activity.btn_view_details.setEnabled(false);
        // The spinner list must end with the manual-entry item. For example, with 4 items,
        // position 3 means manual entry and positions 0 to 2 map to login UHID records 0 to 2.
        if (position == list.size() - 1) {
            // Last entry: the UHID is typed in by hand and verified by OTP
            activity.uhidLayout.setVisibility(View.VISIBLE);
            activity.hasUhidList = false;
            activity.uhid = "";
            // The typed UHID is cleared and the field focused, so the user starts from an empty
            // input each time manual entry is chosen.
            activity.uhidInput.getText().clear();
            activity.uhidInput.requestFocus();
            activity.btn_get_otp.setVisibility(View.VISIBLE);
            activity.enterOtpLayout.setVisibility(View.VISIBLE);
            activity.btn_view_details.setEnabled(false);
            activity.isGuest = true;
        } else {
            // Case of UHID selection
            activity.uhid = "";
            activity.uhidLayout.setVisibility(View.GONE);
            activity.hasUhidList = true;
            // The spinner position indexes the login UHID list directly, so both lists must be in
            // the same order. The value goes into slot 0 of the shared selectedUhid array, not
            // into the uhid string.
            activity.selectedUhid[0] = pojo.getData().get(0).getUHIDs().get(position).getuHID();
            activity.btn_get_otp.setVisibility(View.GONE);
            activity.enterOtpLayout.setVisibility(View.GONE);
            activity.btn_view_details.setEnabled(true);
            activity.isGuest = false;
        }
    }

    @Override
    public void onNothingSelected(final AdapterView<?> parent) {
        // With nothing selected, the UHID comes from the spinner text at the constructor's index,
        // not from the login record.
        activity.selectedUhid[0] = list.get(index);
        }
    }
